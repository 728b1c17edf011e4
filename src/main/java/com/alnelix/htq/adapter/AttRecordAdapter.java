/*
 * Feeds an AttentdanceRecord response into a ListView. The row count and items come from
 * getData().getList(). setData swaps in a new response and redraws. getView reuses the holder from
 * a recycled view when one is given and hands it the entry at that position plus the activity.
 */
package com.alnelix.htq.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.alnelix.htq.bean.AttentdanceRecord;
import com.alnelix.htq.holder.AttRecordHolder;

public class AttRecordAdapter extends BaseAdapter{

    private AttentdanceRecord records;
    private Activity context;

    public AttRecordAdapter(Activity context) {
        this.context = context;
    }

    public void setData(AttentdanceRecord records) {
        this.records = records;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // With an empty list this returns 0 and no rows are drawn. With no response set yet, the
        // null field makes the call throw.
        return records.getData().getList().size();
    }

    @Override
    public Object getItem(int position) {
        return records.getData().getList().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AttRecordHolder holder;

        if (convertView == null) {
            holder = new AttRecordHolder();
        } else {
            holder = (AttRecordHolder) convertView.getTag();
        }

        // Each row sees only its own record, so a holder cannot reach its neighbours.
        holder.setData(records.getData().getList().get(position),position,context);

        return holder.getContentView();
    }


}
