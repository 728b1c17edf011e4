/*
 * Feeds a Query response to a ListView. setData replaces the response and refreshes. The count and
 * items are read from getData().getList(). Each GuestQueryResultHolder receives the single result
 * at its position together with the activity. setData has to come before the list first lays out.
 */
package com.alnelix.htq.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.alnelix.htq.bean.Query;
import com.alnelix.htq.holder.GuestQueryResultHolder;

public class GuestQueryResultAdapter extends BaseAdapter{

    private Query query;
    private Activity context;

    public GuestQueryResultAdapter(Activity context) {
        this.context = context;
    }

    public void setData(Query query) {
        this.query = query;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return query.getData().getList().size();
    }

    @Override
    public Object getItem(int position) {
        return query.getData().getList().get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an id does not follow a result after a new query replaces the
        // list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GuestQueryResultHolder holder;

        if (convertView == null) {
            holder = new GuestQueryResultHolder();
        } else {
            holder = (GuestQueryResultHolder) convertView.getTag();
        }

        // Only this row's result is passed, so the holder has no access to the rest of the
        // response.
        holder.setData(query.getData().getList().get(position),position,context);

        return holder.getContentView();
    }


}
