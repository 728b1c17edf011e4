/*
 * Binds one cooperation row labelled as investor: cover, title, industry, start time, and a stage
 * label looked up from the record's status. The process link and the playback area share one Click
 * listener. That listener fills an intent with the broadcast id, status, obuserid and role type 0.
 * By view id, it then either opens IndicatorActivityTest or starts playback for the broadcast.
 */
package com.alnelix.htq.holder;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alnelix.htq.R;
import com.alnelix.htq.activity.IndicatorActivityTest;
import com.alnelix.htq.activity.PlayBackActivity;
import com.alnelix.htq.bean.IntentionCooper;
import com.alnelix.htq.tools.Utils;

import org.xutils.x;

public class IntentionCooperationHolder extends BaseHolder<IntentionCooper.DataBean.ListBean> {
    ImageView itemPic;
    TextView tvStage;
    TextView itemProjectBeginTitle;
    TextView itemProjectType;
    TextView tvTime;
    TextView tvId;
    TextView tvViewProcess;
    RelativeLayout rePlayback;

    /**
     * Stage labels indexed by status minus one, with 23 entries for statuses 1 to 23. As an
     * instance field with an initializer, it is assigned after BaseHolder's constructor has run
     * initView, which works because initView does not read it.
     */
    private String[] status = new String[]{
            "待签订意向协议",
            "已拒绝意向协议",
            "选择是否组建团队",
            "确认团队报价",
            "议价中",
            "待支付组建团队一期费用",
            "待确认组建团队一期费用",
            "团队组建成功",
            "申请尽调",
            "尽调中",
            "待支付组建团队二期费用",
            "待确认组建团队二期费用",
            "查看尽调报告",
            "待签订并购合同",
            "放弃签订并购合同",
            "是否需要融资服务",
            "待支付服务费",
            "待确认服务费",
            "待办理手续",
            "待支付组建团队三期费用",
            "待确认组建团队三期费用",
            "交易成功",
            "待签订顾问协议"};

    @Override
    protected View initView() {
        View view=View.inflate(x.app(),R.layout.item_intention_cooperation,null);
        itemPic=view.findViewById(R.id.item_pic);
        tvStage=view.findViewById(R.id.tv_stage);
        itemProjectBeginTitle=view.findViewById(R.id.item_project_begin_title);
        itemProjectType=view.findViewById(R.id.item_project_type);
        tvTime=view.findViewById(R.id.tv_time);
        tvId=view.findViewById(R.id.tv_id);
        tvViewProcess=view.findViewById(R.id.tv_View_process);
        rePlayback=view.findViewById(R.id.re_playback);
        view.setTag(this);
        return view;
    }

    @Override
    protected void refreshView(IntentionCooper.DataBean.ListBean data, int position, Activity act) {
        // Logs the record's status as the tag and the label count as the message.
        Log.e("数组长度:"+data.getStatus(),status.length+"");
        // Status 1 shows the first label and 23 the last; 0, a negative value or anything above 23
        // throws ArrayIndexOutOfBoundsException.
        tvStage.setText(status[(data.getStatus())-1]);
        Utils.fill(itemPic,data.getCover());
        itemProjectBeginTitle.setText(data.getName());
        itemProjectType.setText(data.getIndustry_type());
        tvTime.setText(data.getStarttime());
        tvId.setText(R.string.investor);
        // One listener serves both views and is built on every bind, so it carries this row's
        // data.
        Click click=new Click(act,data);
        tvViewProcess.setOnClickListener(click);
        rePlayback.setOnClickListener(click);
    }
    class Click implements View.OnClickListener{
        public Activity activity;
        IntentionCooper.DataBean.ListBean liveRoom;
        public Click(Activity act, IntentionCooper.DataBean.ListBean data) {
           this.activity=act;
           this.liveRoom=data;
        }

        @Override
        public void onClick(View v) {
            // The extras are filled before the switch, but only the process branch launches this
            // intent.
            Intent intent=new Intent();
            intent.putExtra("boadcastid",liveRoom.getBoadcastid());
            intent.putExtra("status",liveRoom.getStatus());
            intent.putExtra("obuserid",liveRoom.getObuserid());
            intent.putExtra("roleType",0);
            switch (v.getId()){
                case R.id.tv_View_process:
                    intent.setClass(activity, IndicatorActivityTest.class);
                    activity.startActivity(intent);

                    break;
                case R.id.re_playback:
                    // The playback branch passes only the broadcast id and the activity to
                    // actionStart.
                    new PlayBackActivity().actionStart(liveRoom.getBoadcastid(),activity);
                    break;
            }
        }
    }
}
