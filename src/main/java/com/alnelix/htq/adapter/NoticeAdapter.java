/*
 * Feeds a Notice response into a ListView. setData stores the response and asks for a redraw. The
 * count and items come from getData().getList(). getView gives each NoticeHolder the single notice
 * at its position plus the activity, creating a holder only when no view is recycled.
 */
package com.alnelix.htq.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.alnelix.htq.bean.Notice;
import com.alnelix.htq.holder.NoticeHolder;

public class NoticeAdapter extends BaseAdapter{

    private Notice notice;
    private Activity context;

    public NoticeAdapter(Activity context) {
        this.context = context;
    }

    public void setData(Notice notice) {
        this.notice = notice;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // If setData has not been called, the null field makes this throw. An empty list gives
        // zero rows.
        return notice.getData().getList().size();
    }

    @Override
    public Object getItem(int position) {
        return notice.getData().getList().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        NoticeHolder holder;
        if (convertView == null) {
            holder = new NoticeHolder();
        } else {
            holder = (NoticeHolder) convertView.getTag();
        }

        // Only this row's notice is passed, so the holder cannot see the others.
        holder.setData(notice.getData().getList().get(position),position,context);
        return holder.getContentView();
    }

}
