/*
 * Shows one entry of an FAList response as a row with a name and a code; initView inflates the row
 * and caches the two text views, and refreshView fills them from getData() at position.
 */
package com.alnelix.htq.holder;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.alnelix.htq.R;
import com.alnelix.htq.bean.FAList;

import org.xutils.x;

public class MyFaHolder extends BaseHolder<FAList> {
    private TextView tv_fa_code;
    private TextView tv_name;

    @Override
    protected void refreshView(FAList datas, int position, Activity act) {
        // Reads from the full response list at index position, so position must be in range.
        tv_name.setText(datas.getData().get(position).getName());
        tv_fa_code.setText(datas.getData().get(position).getVerify());
    }

    @Override
    protected View initView() {

        View view = LayoutInflater.from(x.app()).inflate(R.layout.item_my_fa, null);
        tv_fa_code = view.findViewById(R.id.tv_fa_code);
        tv_name = view.findViewById(R.id.tv_fa_name);
        return view;
    }
}
