/*
 * Binds an FAList response to a ListView, with one row per element of getData(), a plain list.
 * setData replaces the response and redraws. Each MyFaHolder receives the full response and its
 * position and reads its own entry. setData must run before the first layout.
 */
package com.alnelix.htq.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.alnelix.htq.bean.FAList;
import com.alnelix.htq.holder.MyFaHolder;

public class MyFaAdapter extends BaseAdapter{

    private FAList faList;
    private Activity context;

    public MyFaAdapter(Activity context) {
        this.context = context;
    }

    public void setData(FAList faList) {
        this.faList = faList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // No second list level here: the count is the size of getData() itself.
        return faList.getData().size();
    }

    @Override
    public Object getItem(int position) {
        return faList.getData().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyFaHolder holder;

        if (convertView == null) {
            holder = new MyFaHolder();
        } else {
            holder = (MyFaHolder) convertView.getTag();
        }

        // The holder gets the whole response rather than the single entry.
        holder.setData(faList,position,context);
        return holder.getContentView();
    }


}
