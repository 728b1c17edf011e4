/*
 * Binds a GetAppointList response to a ListView, with one row for each element of getData().
 * setData replaces the response and triggers a redraw. getView hands each AppointmentForHostHolder
 * only the single entry at its position. The response must be set before the list is laid out, or
 * getCount reads a null field.
 */
package com.alnelix.htq.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.alnelix.htq.bean.GetAppointList;
import com.alnelix.htq.holder.AppointmentForHostHolder;

public class AppointmentListForHost extends BaseAdapter {

    private GetAppointList list;
    private final Activity activity;

    public AppointmentListForHost(Activity activity) {
        this.activity = activity;
    }

    public void setData(GetAppointList list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.getData().size();
    }

    @Override
    public Object getItem(int position) {
        return list.getData().get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are plain positions, so an id names a slot rather than a particular appointment
        // once the data is replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        AppointmentForHostHolder holder;

        if (convertView == null) {
            holder = new AppointmentForHostHolder();
        } else {
            holder = (AppointmentForHostHolder) convertView.getTag();
        }

        // Only the entry at this position is passed, not the whole response, plus the position and
        // the hosting activity.
        holder.setData(list.getData().get(position), position, activity);

        return holder.getContentView();
    }


}
