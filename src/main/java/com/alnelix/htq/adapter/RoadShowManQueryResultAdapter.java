/*
 * Feeds a list with the people found by a query. setData stores the result and refreshes, getCount
 * and getItem read the list under its data part, and getView passes each entry and its position to
 * a holder, which returns the row view.
 */
package com.alnelix.htq.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.alnelix.htq.bean.ShowerQueryResult;
import com.alnelix.htq.holder.RoadShowManQueryResultHolder;

public class RoadShowManQueryResultAdapter extends BaseAdapter {

    private Activity context;//上下文
    /**
     * Null until setData is called; getCount reads through it, so setData must come first.
     */
    private ShowerQueryResult queryResult;

    public RoadShowManQueryResultAdapter(Activity context) {
        this.context = context;
    }


    public void setData(ShowerQueryResult list) {
        this.queryResult = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {//数据长度
        return queryResult.getData().getList().size();
    }

    @Override
    public Object getItem(int position) {
        return queryResult.getData().getList().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RoadShowManQueryResultHolder holder;
        if (convertView == null) {//没有可重用的convertView，重新创建holder对象,创建view对象
            // The recycled view's tag must be a RoadShowManQueryResultHolder, or the cast throws
            // ClassCastException.
            holder = new RoadShowManQueryResultHolder();
        } else {
            holder = (RoadShowManQueryResultHolder) convertView.getTag();//tag 任意对象tag
        }
        //设置数据，就是给盒子填东西。并返回盒子。
        holder.setData(queryResult.getData().getList().get(position), position, context);
        return holder.getContentView();
    }


}
