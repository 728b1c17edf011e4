/*
 * Displays a Behalf response in a ListView. setData keeps the whole response and refreshes the
 * list. The count and items come from getData().getList(). Each BehalfHolder is given the full
 * response and its position, so it fetches its own entry.
 */
package com.alnelix.htq.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.alnelix.htq.bean.Behalf;
import com.alnelix.htq.holder.BehalfHolder;

public class BehalfAdapter extends BaseAdapter{

    private Behalf behalf;
    private Activity context;

    public BehalfAdapter(Activity context) {
        this.context = context;
    }

    public void setData(Behalf behalf) {
        this.behalf = behalf;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // This needs setData to have run first, because the field begins null.
        return behalf.getData().getList().size();
    }

    @Override
    public Object getItem(int position) {
        return behalf.getData().getList().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BehalfHolder holder;
        if (convertView == null) {
            holder = new BehalfHolder();
        } else {
            holder = (BehalfHolder) convertView.getTag();
        }

        // The whole response goes to the holder, not just the entry at this position.
        holder.setData(behalf,position,context);
        return holder.getContentView();
    }


}
