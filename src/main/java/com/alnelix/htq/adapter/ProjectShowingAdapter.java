/*
 * Feeds a list with the entries inside a Showing response. setData stores the response and
 * refreshes, getCount and getItem read the list under its data part, and getView passes each entry
 * and its position to a holder, which returns the row view.
 */
package com.alnelix.htq.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.alnelix.htq.bean.Showing;
import com.alnelix.htq.holder.ProjectShowingHolder;

public class ProjectShowingAdapter extends BaseAdapter {

    private Activity context;//上下文
    /**
     * Null until setData is called; getCount reads through it, so setData must come first.
     */
    private Showing projectList;

    public ProjectShowingAdapter(Activity context) {
        this.context = context;
    }


    public void setData(Showing list) {
        this.projectList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {//数据长度
        return projectList.getData().getList().size();
    }

    @Override
    public Object getItem(int position) {
        return projectList.getData().getList().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ProjectShowingHolder holder;
        // The recycled view's tag must be a ProjectShowingHolder, or the cast throws
        // ClassCastException.
        if (convertView == null) {//没有可重用的convertView，重新创建holder对象,创建view对象
            holder = new ProjectShowingHolder();
        } else {
            holder = (ProjectShowingHolder) convertView.getTag();//tag 任意对象tag
        }
        //设置数据，就是给盒子填东西。并返回盒子。
        holder.setData(projectList.getData().getList().get(position), position, context);
        return holder.getContentView();
    }


}
