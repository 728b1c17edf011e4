/*
 * Feeds a list with the projects inside a selection response. setData stores the response and
 * refreshes, getCount and getItem read the list under its data part, and getView passes each
 * project and its position to a holder, which returns the row view.
 */
package com.alnelix.htq.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.alnelix.htq.bean.SelectProject;
import com.alnelix.htq.holder.ProjectSelectHolder;

public class ProjectSelectAdapter extends BaseAdapter {

    private Activity context;//上下文
    /**
     * Null until setData is called; getCount reads through it, so setData must come first.
     */
    private SelectProject selectProject;

    public ProjectSelectAdapter(Activity context) {
        this.context = context;
    }


    public void setData(SelectProject list) {
        this.selectProject = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {//数据长度
        return selectProject.getData().getList().size();
    }

    @Override
    public Object getItem(int position) {
        return selectProject.getData().getList().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ProjectSelectHolder holder;
        // The recycled view's tag must be a ProjectSelectHolder, or the cast throws
        // ClassCastException.
        if (convertView == null) {//没有可重用的convertView，重新创建holder对象,创建view对象
            holder = new ProjectSelectHolder();
        } else {
            holder = (ProjectSelectHolder) convertView.getTag();//tag 任意对象tag
        }
        //设置数据，就是给盒子填东西。并返回盒子。
        holder.setData(selectProject.getData().getList().get(position), position, context);
        return holder.getContentView();
    }


}
