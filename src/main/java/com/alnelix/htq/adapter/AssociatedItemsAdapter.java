/*
 * Lists the entries of a RelativeList.DataBean in a ListView. setData stores the inner data part
 * and refreshes the list, and getCount and getItem index its list directly. Each
 * AssociatedItemsHolder receives the single entry for its row together with the activity. The data
 * must be set before the list lays itself out.
 */
package com.alnelix.htq.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.alnelix.htq.bean.RelativeList;
import com.alnelix.htq.holder.AssociatedItemsHolder;

public class AssociatedItemsAdapter extends BaseAdapter{

    /**
     * This holds the inner data part rather than the whole response, so there is one level less to
     * walk than in the other adapters.
     */
    private RelativeList.DataBean relativeList;
    private Activity context;

    public AssociatedItemsAdapter(Activity context) {
        this.context = context;
    }

    public void setData(RelativeList.DataBean relativeList) {
        this.relativeList = relativeList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return relativeList.getList().size();
    }

    @Override
    public Object getItem(int position) {
        return relativeList.getList().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AssociatedItemsHolder holder;

        if (convertView == null) {
            holder = new AssociatedItemsHolder();
        } else {
            holder = (AssociatedItemsHolder) convertView.getTag();
        }

        // The entry is looked up again here rather than through getItem, so both calls depend on
        // the same list.
        holder.setData(relativeList.getList().get(position),position,context);

        return holder.getContentView();
    }


}
