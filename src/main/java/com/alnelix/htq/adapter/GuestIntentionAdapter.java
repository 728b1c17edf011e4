/*
 * Shows a CooperList response in a ListView. setData stores it and triggers a redraw. The count
 * and items come from getData().getList(). getView gives each GuestIntentionHolder only the list
 * entry at its position plus the activity, reusing the holder from a recycled view.
 */
package com.alnelix.htq.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.alnelix.htq.bean.CooperList;
import com.alnelix.htq.holder.GuestIntentionHolder;

public class GuestIntentionAdapter  extends BaseAdapter {

    private CooperList cooperList;
    private Activity context;

    public GuestIntentionAdapter(Activity context) {
        this.context = context;
    }


    public void setData(CooperList cooperList) {
        this.cooperList = cooperList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // An empty list gives zero rows. The call throws if no response has been set yet.
        return cooperList.getData().getList().size();
    }

    @Override
    public Object getItem(int position) {
        return cooperList.getData().getList().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // New views get a new holder. Recycled views are expected to carry their holder as the
        // tag, which the cast relies on.
        GuestIntentionHolder holder;

        if (convertView == null) {
            holder = new GuestIntentionHolder();
        } else {
            holder = (GuestIntentionHolder) convertView.getTag();
        }

        holder.setData(cooperList.getData().getList().get(position),position,context);

        return holder.getContentView();
    }


}
