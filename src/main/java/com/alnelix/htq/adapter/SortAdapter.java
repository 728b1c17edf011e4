/*
 * Binds SortModelInfo rows to item_sort views and reuses them through a ViewHolder kept in each
 * view's tag. Every row shows its name, and it shows its sort letter as a header only when it is
 * the first row with that letter. getSectionForPosition takes the row's first letter, and
 * getPositionForSection scans from the top for the first row with the same letter, ignoring case.
 * updateListView swaps in another list, such as a filtered one, and redraws.
 */
package com.alnelix.htq.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alnelix.htq.R;
import com.alnelix.htq.bean.SortModelInfo;

import java.util.List;

/**
 * Rows of a list sorted by sort letter; the first row of each letter shows the letter above it.
 */
public class SortAdapter extends BaseAdapter {

    private final Context context;
    private List<SortModelInfo> list;

    public SortAdapter(Context context, List<SortModelInfo> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Shows a new list (e.g. the filtered one).
     */
    public void updateListView(List<SortModelInfo> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list reports no rows, so the list view never asks getView for one.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_sort, parent, false);
            holder = new ViewHolder();
            holder.tvLetter = (TextView) convertView.findViewById(R.id.tv_sort_letter);
            holder.tvName = (TextView) convertView.findViewById(R.id.tv_sort_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        SortModelInfo info = list.get(position);
        // With letters A, A, B, row 1 gives 'A', whose first row is 0, so its header hides; row 2
        // gives 'B', first found at 2, so it shows.
        if (position == getPositionForSection(getSectionForPosition(position))) {
            holder.tvLetter.setVisibility(View.VISIBLE);
            holder.tvLetter.setText(info.getSortLetters());
        } else {
            // Reset explicitly, because a recycled row may still show the header it had before.
            holder.tvLetter.setVisibility(View.GONE);
        }
        holder.tvName.setText(info.getName());
        return convertView;
    }

    /**
     * The letter (as a char value) of the row at position; -1 when it has none.
     */
    private int getSectionForPosition(int position) {
        String letters = list.get(position).getSortLetters();
        // A row without a letter gives -1, which matches no ordinary letter, so the lookup returns
        // -1, which is never a position, and that row shows no header.
        return letters == null || letters.isEmpty() ? -1 : letters.charAt(0);
    }

    /**
     * The first row whose sort letter is the char section (case ignored); -1 when there is none.
     */
    public int getPositionForSection(int section) {
        // A linear scan on every call, so each getView costs time in proportion to the list
        // length.
        for (int i = 0; i < getCount(); i++) {
            String letters = list.get(i).getSortLetters();
            if (letters != null && !letters.isEmpty()
                    && Character.toUpperCase(letters.charAt(0)) == Character.toUpperCase((char) section)) {
                return i;
            }
        }
        return -1;
    }

    private static class ViewHolder {
        TextView tvLetter;
        TextView tvName;
    }
}
