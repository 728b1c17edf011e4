/*
 * Feeds a list with the intention entries of one query result item. setData stores the item and
 * refreshes, and getCount and getItem read its intention list. getView passes the whole item, not
 * a single intention, together with the row index to a holder, which returns the row view.
 */
package com.alnelix.htq.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.alnelix.htq.bean.ShowerQueryResult;
import com.alnelix.htq.holder.QueryHonorPeopleHolder;

public class QueryHonorPeopleAdapter extends BaseAdapter {

    private Activity context;//上下文
    /**
     * Null until setData is called; getCount reads its intention list, so setData must come first.
     */
    private ShowerQueryResult.DataBean.ListBean queryItem;

    public QueryHonorPeopleAdapter(Activity context) {
        this.context = context;
    }


    public void setData(ShowerQueryResult.DataBean.ListBean list) {
        this.queryItem = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {//数据长度
        return queryItem.getIntention().size();
    }

    @Override
    public Object getItem(int position) {
        return queryItem.getIntention().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        QueryHonorPeopleHolder holder;
        // The recycled view's tag must be a QueryHonorPeopleHolder, or the cast throws
        // ClassCastException.
        if (convertView == null) {//没有可重用的convertView，重新创建holder对象,创建view对象
            holder = new QueryHonorPeopleHolder();
        } else {
            holder = (QueryHonorPeopleHolder) convertView.getTag();//tag 任意对象tag
        }
        //设置数据，就是给盒子填东西。并返回盒子。
        holder.setData(queryItem, position, context);
        return holder.getContentView();
    }


}
