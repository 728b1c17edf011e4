/*
 * Shows one interested person from a project's intention list, with a link to that person's
 * progress. The holder receives the whole project item plus a position and reads entry number
 * position of getIntention(). A tap opens IndicatorActivityTest with role type 2, that entry's
 * obuserid and status, and the project's broadcast id.
 */
package com.alnelix.htq.holder;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alnelix.htq.R;
import com.alnelix.htq.activity.IndicatorActivityTest;
import com.alnelix.htq.bean.CooperList;

import org.xutils.x;

public class HonorPeopleHolder extends BaseHolder<CooperList.DataBean.ListBean> {
    TextView tvHonorName;
    TextView tvViewProcess;
    @Override
    protected View initView() {
        View view=View.inflate(x.app(), R.layout.item_honor_people_num,null);
        tvHonorName=view.findViewById(R.id.tv_honor_name);
        tvViewProcess=view.findViewById(R.id.tv_view_process);
        view.setTag(this);
        return view;
    }

    @Override
    protected void refreshView(CooperList.DataBean.ListBean data, int position, Activity act) {
        // position must be a valid index into data.getIntention(); here it selects a person, not a
        // project.
        tvHonorName.setText(data.getIntention().get(position).getUsername());
        /**
         * 查看处理
         */
        Click click=new Click(act,data,position);
        tvViewProcess.setOnClickListener(click);
    }
    /**
     * Keeps the project and the position instead of the entry itself, so the entry is read from
     * the list again at the moment of the tap.
     */
    class Click implements View.OnClickListener{
        public Activity activity;
        public CooperList.DataBean.ListBean intentionBean;
        public int pos;
        public Click(Activity act, CooperList.DataBean.ListBean data, int position) {
            this.activity=act;
            this.intentionBean=data;
            this.pos=position;
        }
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.tv_view_process:
                    Intent intent=new Intent(activity, IndicatorActivityTest.class);
                    // Role type 2 here differs from the 0 that IntentionCooperationHolder sends to
                    // the same screen.
                    intent.putExtra("roleType",2);
                    intent.putExtra("obuserid",intentionBean.getIntention().get(pos).getObuserid());
                    intent.putExtra("status",intentionBean.getIntention().get(pos).getStatus());
                    intent.putExtra("boadcastid",intentionBean.getBoadcastid());
                    activity.startActivity(intent);
                    break;
            }
        }
    }
}
