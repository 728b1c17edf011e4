/*
 * Shows an OtherProject response in a ListView. setData swaps in the response and calls
 * notifyDataSetChanged. getCount and getItem read getData().getList(). Each OtherProjectHolder is
 * given the entry at its position and the activity. A recycled view's tag supplies the holder so
 * it is not rebuilt.
 */
package com.alnelix.htq.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.alnelix.htq.bean.OtherProject;
import com.alnelix.htq.holder.OtherProjectHolder;

public class OtherProjectAdapter extends BaseAdapter{

    private OtherProject otherProject;
    private Activity context;

    public OtherProjectAdapter(Activity context) {
        this.context = context;
    }

    public void setData(OtherProject otherProject) {
        this.otherProject = otherProject;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // This requires a response to be set. An empty list shows no rows.
        return otherProject.getData().getList().size();
    }

    @Override
    public Object getItem(int position) {
        return otherProject.getData().getList().get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are positions, not project identifiers.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        OtherProjectHolder holder;
        if (convertView == null) {
            holder = new OtherProjectHolder();
        } else {
            holder = (OtherProjectHolder) convertView.getTag();
        }

        // The entry is looked up again from the current response on each bind, so recycled rows
        // show the right project.
        holder.setData(otherProject.getData().getList().get(position),position,context);
        return holder.getContentView();
    }


}
