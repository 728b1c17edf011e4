/*
 * Shows one string per row: initView inflates the row and caches its single text view, and
 * refreshView sets the given string as its text, ignoring position and activity.
 */
package com.alnelix.htq.holder;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.alnelix.htq.R;

import org.xutils.x;

public class ProcesHolder extends BaseHolder<String> {
    TextView tvProcess;
    @Override
    protected View initView() {
        View view = LayoutInflater.from(x.app()).inflate(R.layout.item_roadshow_proces, null);
        tvProcess = view.findViewById(R.id.tv_process);

        view.setTag(this);

        return view;
    }

    @Override
    protected void refreshView(String s, int position, Activity act) {
        tvProcess.setText(s);
    }
}
