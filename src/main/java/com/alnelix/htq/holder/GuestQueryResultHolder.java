/*
 * Binds one search result: a cover image, a name, and a status label chosen from the broadcast
 * status.
 */
package com.alnelix.htq.holder;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alnelix.htq.R;
import com.alnelix.htq.bean.Query;
import com.alnelix.htq.tools.Utils;

import org.xutils.x;

public class GuestQueryResultHolder extends BaseHolder<Query.DataBean.ListBean> {
    ImageView imageQueryIcon;
    TextView tvQueryTitle;
    TextView tvQueryStatus;

    @Override
    protected View initView() {
        View view=View.inflate(x.app(),R.layout.item_query_result,null);
        imageQueryIcon=view.findViewById(R.id.image_query_icon);
        tvQueryTitle=view.findViewById(R.id.tv_query_title);
        tvQueryStatus=view.findViewById(R.id.tv_query_status);
        view.setTag(this);
        return view;
    }

    @Override
    protected void refreshView(Query.DataBean.ListBean data, int position, Activity act) {
        Utils.fill(imageQueryIcon,data.getCover());
        tvQueryTitle.setText(data.getName());
        // Statuses 0, 1 and 2 map to the have_not_started, streaming and finished strings. Any
        // other value writes nothing, so the label keeps the text from the row's last binding.
        switch (data.getBoadcast_status()){
            case 0:
                tvQueryStatus.setText(act.getString(R.string.have_not_started));
                break;
            case 1:
                tvQueryStatus.setText(act.getString(R.string.streaming));
                break;
            case 2:
                tvQueryStatus.setText(act.getString(R.string.finished));
                break;
        }
    }
}
