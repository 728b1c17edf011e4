/*
 * Binds an IntentionCooper response to a ListView. setData keeps the response and calls
 * notifyDataSetChanged. The count and items come from getData().getList(). Each
 * IntentionCooperationHolder receives just the entry at its position and the activity, reused
 * through the recycled view's tag when possible. The response must be set before the list first
 * asks for a count.
 */
package com.alnelix.htq.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.alnelix.htq.bean.IntentionCooper;
import com.alnelix.htq.holder.IntentionCooperationHolder;

public class IntentionCooperationAdapter extends BaseAdapter{

    private IntentionCooper intentionCooper;
    private Activity context;

    public IntentionCooperationAdapter(Activity context) {
        this.context = context;
    }

    public void setData(IntentionCooper intentionCooper) {
        this.intentionCooper = intentionCooper;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return intentionCooper.getData().getList().size();
    }

    @Override
    public Object getItem(int position) {
        return intentionCooper.getData().getList().get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id, so ids change meaning whenever the list is replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        IntentionCooperationHolder holder;

        if (convertView == null) {
            holder = new IntentionCooperationHolder();
        } else {
            holder = (IntentionCooperationHolder) convertView.getTag();
        }

        // The entry is fetched fresh on every bind, so a row recycled for another position shows
        // that position's data.
        holder.setData(intentionCooper.getData().getList().get(position),position,context);

        return holder.getContentView();
    }


}
