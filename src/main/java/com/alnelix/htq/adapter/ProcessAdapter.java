/*
 * Shows a list of step strings. setData replaces the list and refreshes, and getView passes each
 * string and its position to a holder, which returns the row view.
 */
package com.alnelix.htq.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.alnelix.htq.holder.ProcesHolder;

import java.util.List;

public class ProcessAdapter extends BaseAdapter {

    private Activity context;//上下文
    /**
     * Null until setData is called, so setData must come before the list asks for getCount.
     */
    private List<String> steps;

    public ProcessAdapter(Activity context) {
        this.context = context;
    }


    public void setData(List<String> list) {
        this.steps = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {//数据长度
        return steps.size();
    }

    @Override
    public Object getItem(int position) {
        return steps.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ProcesHolder holder;
        // The recycled view's tag must be a ProcesHolder, or the cast throws ClassCastException.
        if (convertView == null) {//没有可重用的convertView，重新创建holder对象,创建view对象
            holder = new ProcesHolder();
        } else {
            holder = (ProcesHolder) convertView.getTag();//tag 任意对象tag
        }
        //设置数据，就是给盒子填东西。并返回盒子。
        holder.setData(steps.get(position), position, context);
        return holder.getContentView();
    }


}
