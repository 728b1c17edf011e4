/*
 * Binds one row naming a person and offering a link to view their process. The row item is a
 * ListBean, and the name is taken from that bean's intention list at the same position used for
 * the row. Tapping the link opens IndicatorActivityTest with role type 2, the person's user id and
 * status, and the broadcast id.
 */
package com.alnelix.htq.holder;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.alnelix.htq.R;
import com.alnelix.htq.activity.IndicatorActivityTest;
import com.alnelix.htq.bean.CooperList;

import org.xutils.x;

/**
 * 过去路演表演者人数
 */

public class OverHonorPeopleHolder extends BaseHolder<CooperList.DataBean.ListBean> {
    TextView tvHonorName;
    TextView tvViewProcess;

    @Override
    protected View initView() {
        View view = LayoutInflater.from(x.app()).inflate(R.layout.item_honor_people_num, null);
        tvHonorName = view.findViewById(R.id.tv_honor_name);
        tvViewProcess = view.findViewById(R.id.tv_view_process);

        view.setTag(this);
        return view;
    }

    @Override
    protected void refreshView(CooperList.DataBean.ListBean intentionBean, int position, Activity act) {
        tvHonorName.setText(intentionBean.getIntention().get(position).getUsername());
        // A new Click is made on each refresh so it carries this row's bean and position.
        tvViewProcess.setOnClickListener(new Click(act,intentionBean,position));
    }

    /**
     * Holds the activity, bean and index captured at bind time, so the click reads the entry that
     * was shown then.
     */
    class Click implements View.OnClickListener {
        public Activity activity;
        public CooperList.DataBean.ListBean intentionBean;
        public int pos;

        public Click(Activity activity, CooperList.DataBean.ListBean intentionBean, int pos) {
            this.activity = activity;
            this.intentionBean = intentionBean;
            this.pos = pos;
        }

        @Override
        public void onClick(View v) {
            // The id check means the listener acts only when attached to the process link view.
            if(v.getId()==R.id.tv_view_process){
                Intent intent = new Intent(activity,IndicatorActivityTest.class);
                intent.putExtra("roleType",2);
                intent.putExtra("obuserid",intentionBean.getIntention().get(pos).getObuserid());
                intent.putExtra("status",intentionBean.getIntention().get(pos).getStatus());
                intent.putExtra("boadcastid",intentionBean.getBoadcastid());
                activity.startActivity(intent);
            }

        }
    }
}
