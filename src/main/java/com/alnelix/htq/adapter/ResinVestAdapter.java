/*
 * Feeds a list with the entries of a GetIntInfo response. setData stores the response and
 * refreshes, getCount and getItem read its data list, and getView passes each entry and its
 * position to a holder. The holder is built with the type given to the adapter's constructor.
 */
package com.alnelix.htq.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.alnelix.htq.bean.GetIntInfo;
import com.alnelix.htq.holder.ResinVestHolder;

public class ResinVestAdapter extends BaseAdapter {

    private Activity context;//上下文
    private GetIntInfo intInfo;
    /**
     * Given only to new holders. Recycled holders keep the type they were built with, which is the
     * same value because it is fixed for the adapter.
     */
    private int type;

    public ResinVestAdapter(Activity context, int type) {
        this.context = context;
        this.type = type;
    }


    public void setData(GetIntInfo list) {
        this.intInfo = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {//数据长度
        return intInfo.getData().size();
    }

    @Override
    public Object getItem(int position) {
        return intInfo.getData().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ResinVestHolder holder;
        if (convertView == null) {//没有可重用的convertView，重新创建holder对象,创建view对象
            // The recycled view's tag in the else branch must be a ResinVestHolder, or the cast
            // throws ClassCastException.
            holder = new ResinVestHolder(type);
        } else {
            holder = (ResinVestHolder) convertView.getTag();//tag 任意对象tag
        }
        //设置数据，就是给盒子填东西。并返回盒子。
        holder.setData(intInfo.getData().get(position), position, context);
        return holder.getContentView();
    }


}
