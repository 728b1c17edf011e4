/*
 * Binds the same GetAppointList response type to a ListView through an
 * AppointmentForRoadShowManHolder. The row count is the size of getData(). Each row's holder
 * receives the full response and its position and reads its own entry. setData stores the response
 * and asks the list to redraw, and it has to come before the first layout.
 */
package com.alnelix.htq.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.alnelix.htq.bean.GetAppointList;
import com.alnelix.htq.holder.AppointmentForRoadShowManHolder;

public class AppointmentListForRoadShowMan extends BaseAdapter {

    private final Activity activity;
    /**
     * This field is public, but only setData also calls notifyDataSetChanged. Assigning the field
     * directly leaves the list showing old rows until something else refreshes it.
     */
    public GetAppointList list;

    public AppointmentListForRoadShowMan(Activity activity) {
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AppointmentForRoadShowManHolder holder;

        if (convertView == null) {
            holder = new AppointmentForRoadShowManHolder();

        } else {
            holder = (AppointmentForRoadShowManHolder) convertView.getTag();

        }

        // Passing the whole response lets the holder reach any entry, not only the one at this
        // position.
        holder.setData(list,position,activity);

        return holder.getContentView();
    }


}
