/*
 * Shows each entry of a RoadShowHallBean's data list as a row built by GassHolder, and reuses the
 * holder stored on a recycled view.
 */
package com.alnelix.htq.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.alnelix.htq.bean.RoadShowHallBean;
import com.alnelix.htq.holder.GassHolder;

public class UserListAdapter extends BaseAdapter {

    private RoadShowHallBean userList;
    private Activity context;
    public UserListAdapter(Activity context) {
        this.context = context;
    }

    /**
     * Stores the list without calling notifyDataSetChanged. It must therefore be set before the
     * adapter is attached, or be followed by a manual refresh, since getCount reads it directly.
     */
    public void setDatas(RoadShowHallBean userList) {
        this.userList = userList;
    }

    @Override
    public int getCount() {
        return userList.getData().size();
    }

    @Override
    public Object getItem(int position) {
        return userList.getData().get(position);
    }
    @Override
    public long getItemId(int position) {
        return position;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GassHolder   gassHolder = null;
        if ( convertView == null) {
            gassHolder = new  GassHolder ();
        } else {
            gassHolder = (GassHolder) convertView.getTag();
        }
        // The position and the activity are passed along with the item, and the holder's own view
        // is returned instead of convertView.
        gassHolder.setData(userList.getData().get(position),position,context);
        return gassHolder.getContentView();
    }

}
