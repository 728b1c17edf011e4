/*
 * Shows one person's name in a list of people with an intention toward a roadshow, and opens a
 * progress screen for that person. refreshView reads the entry at position pos from the bean's
 * intention list, so the same ListBean can back every row while pos selects the person; pos must
 * be below that list's size. The Click listener keeps activity, bean and pos so the tap reads the
 * same entry when it fires.
 */
package com.alnelix.htq.holder;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.alnelix.htq.R;
import com.alnelix.htq.activity.IndicatorActivityTest;
import com.alnelix.htq.bean.ShowerQueryResult;

import org.xutils.x;

public class QueryHonorPeopleHolder extends BaseHolder<ShowerQueryResult.DataBean.ListBean> {
    TextView tvHonorName;
    TextView tvViewProcess;


    @Override
    protected View initView() {
        View view = LayoutInflater.from(x.app()).inflate(R.layout.item_honor_people_num, null);
        tvHonorName = (TextView) view.findViewById(R.id.tv_honor_name);
        tvViewProcess = (TextView) view.findViewById(R.id.tv_view_process);
        view.setTag(this);
        return view;
    }

    @Override
    protected void refreshView(ShowerQueryResult.DataBean.ListBean intentionBean, int pos, Activity activity) {
        // Indexed by row position, e.g. pos 2 shows the third intention's username.
        tvHonorName.setText(intentionBean.getIntention().get(pos).getUsername());
        tvViewProcess.setOnClickListener(new Click(activity,intentionBean,pos));
    }

    /**
     * One listener object per bind, dispatching on the tapped view id; only tv_view_process is
     * handled and any other id does nothing.
     */
    class Click implements View.OnClickListener {
        public Activity activity;
        public ShowerQueryResult.DataBean.ListBean intentionBean;
        public int pos;

        public Click(Activity activity, ShowerQueryResult.DataBean.ListBean intentionBean, int pos) {
            this.activity = activity;
            this.intentionBean = intentionBean;
            this.pos = pos;
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()){
                case R.id.tv_view_process:
                    Intent intent = new Intent(activity, IndicatorActivityTest.class);
                    // roleType 2 is sent together with the chosen entry's obuserid and status and
                    // the bean's broadcast id.
                    intent.putExtra("roleType",2);
                    intent.putExtra("obuserid",intentionBean.getIntention().get(pos).getObuserid());
                    intent.putExtra("status",intentionBean.getIntention().get(pos).getStatus());
                    intent.putExtra("boadcastid",intentionBean.getBoadcastid());
                    activity.startActivity(intent);
                    break;
                default:break;
            }
        }
    }
}
