/*
 * Shows a GetNotBegin response in a ListView. setData stores the whole response and asks the list
 * to redraw. getCount and getItem read the response's data list, and an ApplyForRoadShowHolder
 * builds each row. setData must run before the list first asks for its count, because the field
 * starts out null.
 */
package com.alnelix.htq.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.alnelix.htq.bean.GetNotBegin;
import com.alnelix.htq.holder.ApplyForRoadShowHolder;

public class ApplyForRoadShowAdapter extends BaseAdapter{

    private GetNotBegin notBegin;
    private Activity context;

    public ApplyForRoadShowAdapter(Activity context) {
        this.context = context;
    }

    public void setData(GetNotBegin notBegin) {
        this.notBegin = notBegin;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return notBegin.getData().getList().size();
    }

    @Override
    public Object getItem(int position) {
        return notBegin.getData().getList().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A null convertView means there is no row to recycle, so a new holder is built. Otherwise
        // the cast expects the recycled view's tag to be the holder for that row.
        ApplyForRoadShowHolder holder;

        if (convertView == null) {
            holder = new ApplyForRoadShowHolder();
        } else {
            holder = (ApplyForRoadShowHolder) convertView.getTag();
        }

        // The holder receives the whole response plus the position, so it picks its own entry out
        // of the list.
        holder.setData(notBegin,position,context);

        return holder.getContentView();
    }


}
