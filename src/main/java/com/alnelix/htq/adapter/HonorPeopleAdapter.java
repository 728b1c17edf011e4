/*
 * Lists the intention entries of one CooperList item rather than a whole response. The row count
 * is the size of that item's getIntention() list; for example, an item with three intentions
 * yields three rows. Each HonorPeopleHolder gets the whole item and its position.
 */
package com.alnelix.htq.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.alnelix.htq.bean.CooperList;
import com.alnelix.htq.holder.HonorPeopleHolder;

public class HonorPeopleAdapter extends BaseAdapter{

    /**
     * This is a single list element from a CooperList response, and its intention list is what
     * gets shown.
     */
    private CooperList.DataBean.ListBean cooper;
    private Activity context;

    public HonorPeopleAdapter(Activity context) {
        this.context = context;
    }

    public void setData(CooperList.DataBean.ListBean listBean) {
        this.cooper = listBean;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return cooper.getIntention().size();
    }

    @Override
    public Object getItem(int position) {
        return cooper.getIntention().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HonorPeopleHolder holder;
        if (convertView == null) {
            holder = new HonorPeopleHolder();
        } else {
            holder = (HonorPeopleHolder) convertView.getTag();
        }

        // The whole item is passed, so the holder reads getIntention() at this position itself.
        holder.setData(cooper,position,context);

        return holder.getContentView();
    }
}
