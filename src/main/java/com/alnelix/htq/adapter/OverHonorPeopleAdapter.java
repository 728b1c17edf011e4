/*
 * Feeds a list with the intention entries of one cooperation record. setData stores the record and
 * refreshes the list, and getCount and getItem read the record's intention list. getView passes
 * the whole record and the row index to a holder, which returns the row view.
 */
package com.alnelix.htq.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.alnelix.htq.bean.CooperList;
import com.alnelix.htq.holder.OverHonorPeopleHolder;

public class OverHonorPeopleAdapter extends BaseAdapter {

    private Activity context;//上下文
    /**
     * Stays null until setData is called, so setData must run before the list first asks for
     * getCount.
     */
    private CooperList.DataBean.ListBean cooper;

    public OverHonorPeopleAdapter(Activity context) {
        this.context = context;
    }


    public void setData(CooperList.DataBean.ListBean list) {
        this.cooper = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {//数据长度
        return cooper.getIntention().size();
    }

    @Override
    public Object getItem(int position) {
        return cooper.getIntention().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        OverHonorPeopleHolder holder;
        // With no recycled view a fresh holder is made; otherwise the recycled view's tag is cast
        // back, which throws ClassCastException if the tag is anything but this holder type.
        if (convertView == null) {//没有可重用的convertView，重新创建holder对象,创建view对象
            holder = new OverHonorPeopleHolder();
        } else {
            holder = (OverHonorPeopleHolder) convertView.getTag();//tag 任意对象tag
        }
        //设置数据，就是给盒子填东西。并返回盒子。
        holder.setData(cooper, position, context);
        return holder.getContentView();
    }


}
