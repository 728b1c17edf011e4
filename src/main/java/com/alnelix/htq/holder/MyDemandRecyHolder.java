/*
 * Binds one row of the user's demand list: initHolderViews looks up the four text views once from
 * the item view, and initHolderDatas fills them for one index. Like the other holders here, it
 * receives the whole MyDemand response and picks the entry at position.
 */
package com.alnelix.htq.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.alnelix.htq.R;
import com.alnelix.htq.bean.MyDemand;

/**
 * 我的需求列表项目的holder
 */

public class MyDemandRecyHolder extends BaseRecyHolder<MyDemand> {
    TextView tvMyDemandTitle;
    TextView tvAlreadyCommit;
    TextView tvMyDemandType;
    TextView tvMyDemandTime;

    public MyDemandRecyHolder(Context context, View itemView) {
        super(context, itemView);
    }

    @Override
    public void initHolderViews(View view) {
        tvMyDemandTitle = view.findViewById(R.id.tv_my_demand_title);
        tvAlreadyCommit = view.findViewById(R.id.tv_already_commit);
        tvMyDemandType = view.findViewById(R.id.tv_my_Demand_type);
        tvMyDemandTime = view.findViewById(R.id.tv_my_demand_time);
    }

    @Override
    public void initHolderDatas(Context context, MyDemand demand, int position) {
        // position indexes demand.getData().getList(), while the status text is a fixed resource
        // string that does not depend on the entry.
        tvMyDemandTitle.setText(demand.getData().getList().get(position).getName());
        tvAlreadyCommit.setText(context.getString(R.string.submitted));
        tvMyDemandType.setText(demand.getData().getList().get(position).getDescribe());
        tvMyDemandTime.setText(demand.getData().getList().get(position).getCreatetime());

    }
}
