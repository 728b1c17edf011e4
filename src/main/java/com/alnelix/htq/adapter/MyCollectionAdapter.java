/*
 * Shows a Collection response in a ListView. It passes an OnCancelCollectionListener from the
 * constructor into each MyCollectionHolder it creates. setData stores the response and refreshes.
 * Each holder receives the full response and its position to fill its row. Recycled rows keep the
 * holder, and so the listener, they were created with.
 */
package com.alnelix.htq.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.alnelix.htq.bean.Collection;
import com.alnelix.htq.callback.OnCancelCollectionListener;
import com.alnelix.htq.holder.MyCollectionHolder;

public class MyCollectionAdapter extends BaseAdapter{

    private Collection collection;
    private Activity context;
    /**
     * This is set only in the constructor and handed to every new holder. All rows therefore
     * report to the same listener.
     */
    OnCancelCollectionListener listener;
    public MyCollectionAdapter(Activity context,OnCancelCollectionListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setData(Collection collection) {
        this.collection = collection;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return collection.getData().getList().size();
    }

    @Override
    public Object getItem(int position) {
        return collection.getData().getList().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyCollectionHolder holder;
        if (convertView == null) {
            // Only new holders receive the listener. A recycled view's holder already carries the
            // one it was built with.
            holder = new MyCollectionHolder(listener);
        } else {
            holder = (MyCollectionHolder) convertView.getTag();
        }

        // The whole Collection goes to the holder, so it picks its own entry by position.
        holder.setData(collection,position,context);
        return holder.getContentView();
    }


}
