/*
 * Binds one related project entry into a list row and chooses which action area is visible from
 * the selected flag. The row shows the entry's cover, stage, name, industry, start time and type.
 * refreshView maps the numeric status to a stage label through the status array and attaches a
 * Click listener to four views. Click packs the entry's paper, obuserid, type and status, plus a
 * fixed roleType of 2, into an Intent and opens a screen chosen by the tapped view.
 */
package com.alnelix.htq.holder;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alnelix.htq.R;
import com.alnelix.htq.activity.FillInQuotationActivity;
import com.alnelix.htq.activity.IndicatorActivityTest;
import com.alnelix.htq.activity.PlayBackActivity;
import com.alnelix.htq.activity.ProjectPlanningPaperActivity;
import com.alnelix.htq.activity.SignAgreementActivity;
import com.alnelix.htq.bean.RelativeList;
import com.alnelix.htq.tools.Utils;

import org.xutils.x;

/**
 * 关联项目
 */

public class AssociatedItemsHolder extends BaseHolder<RelativeList.DataBean.ListBean> {
    ImageView itemPic;
    TextView tvStage;
    TextView tvTitle;
    TextView tvType;
    TextView tvTime;
    RelativeLayout rePlayback;
    TextView tvViewProcess;
    TextView tvViewProjectPlanBook;
    TextView tvFillInQuotation;
    RelativeLayout reYesInTeam;
    LinearLayout llNoInTeam;
    LinearLayout llNoSelect;
    TextView tvId;

    private int requestCode;

    @Override
    protected View initView() {
        View view = LayoutInflater.from(x.app()).inflate(R.layout.item_associated_items, null);
        itemPic = (ImageView) view.findViewById(R.id.item_pic);
        tvStage = (TextView) view.findViewById(R.id.tv_stage);
        tvTitle = (TextView) view.findViewById(R.id.tv_title);
        tvType = (TextView) view.findViewById(R.id.tv_type);
        tvTime = (TextView) view.findViewById(R.id.tv_time);
        tvId = (TextView) view.findViewById(R.id.tv_id);
        rePlayback = (RelativeLayout) view.findViewById(R.id.re_playback);
        tvViewProcess = (TextView) view.findViewById(R.id.tv_View_process);
        tvViewProjectPlanBook = (TextView) view.findViewById(R.id.tv_view_project_plan_book);
        tvFillInQuotation = (TextView) view.findViewById(R.id.tv_fill_in_quotation);
        reYesInTeam = (RelativeLayout) view.findViewById(R.id.re_yes_in_team);
        llNoInTeam = (LinearLayout) view.findViewById(R.id.ll_no_in_team);
        llNoSelect = (LinearLayout) view.findViewById(R.id.ll_not_chose);
        view.setTag(this);
        return view;
    }

    /**
     * Stage labels ordered by status code starting at 1: status n reads index n - 1, so the 23
     * labels cover codes 1 to 23, and any other code makes the array access throw
     * ArrayIndexOutOfBoundsException.
     */
    private String status[] = new String[] {"待签订意向协议", "已拒绝意向协议", "选择是否组建团队", "确认团队报价", "议价中","待支付组建团队一期费用",
            "待确认组建团队一期费用", "团队组建成功","申请尽调","尽调中","待支付组建团队二期费用",
            "待确认组建团队二期费用","查看尽调报告","待签订并购合同","放弃签订并购合同",
            "是否需要融资服务", "待支付服务费", "待确认服务费", "待办理手续","待支付组建团队三期费用", "待确认组建团队三期费用",
            "交易成功","待签订顾问协议"};
    @Override
    protected void refreshView(RelativeList.DataBean.ListBean myLunch, int pos, Activity activity) {
        // selected 2 shows only the not-chosen area, 0 shows only the not-in-team area with the
        // quotation button, and any other value shows only the in-team area.
        if (myLunch.getSelected() == 2) {
            llNoSelect.setVisibility(View.VISIBLE);
            reYesInTeam.setVisibility(View.GONE);
            llNoInTeam.setVisibility(View.GONE);
        } else if (myLunch.getSelected() == 0) {
            llNoSelect.setVisibility(View.GONE);
            reYesInTeam.setVisibility(View.GONE);
            llNoInTeam.setVisibility(View.VISIBLE);
            // is_price 0 labels the button as filling in a quotation; any other value labels it as
            // modifying the quotation.
            if(myLunch.getIs_price() == 0){
                tvFillInQuotation.setText("填写报价");
            }else{
                tvFillInQuotation.setText("修改报价");
            }
        } else {
            llNoSelect.setVisibility(View.GONE);
            reYesInTeam.setVisibility(View.VISIBLE);
            llNoInTeam.setVisibility(View.GONE);

        }

        Utils.fill(itemPic, myLunch.getCover());
        // For example, status 3 reads status[2], which is 选择是否组建团队.
        tvStage.setText(status[myLunch.getStatus() - 1]);
        tvTitle.setText(myLunch.getName());
        tvType.setText(myLunch.getIndustry_type());
        tvTime.setText(myLunch.getStarttime());
        // tvId displays getType(), the same value Click sends as teamType.
        tvId.setText(myLunch.getType());



        Click click = new Click(activity, myLunch);
        rePlayback.setOnClickListener(click);
        tvViewProcess.setOnClickListener(click);
        tvViewProjectPlanBook.setOnClickListener(click);
        tvFillInQuotation.setOnClickListener(click);

    }

    /**
     * Captures the entry bound in refreshView; each bind replaces it with a new instance holding
     * the newly bound entry.
     */
    class Click implements View.OnClickListener {

        RelativeList.DataBean.ListBean liveRoom;
        public Activity activity;

        public Click(Activity activity, RelativeList.DataBean.ListBean liveRoom) {
            this.activity = activity;
            this.liveRoom = liveRoom;

        }

        @Override
        public void onClick(View view) {
            // Extras shared by all four targets are set before the switch; roleType is the fixed
            // value 2, and status is the raw code rather than its label.
            Intent intent = new Intent();
            intent.putExtra("paper",liveRoom.getPaper());
            intent.putExtra("obuserid",liveRoom.getObuserid());
            intent.putExtra("teamType",liveRoom.getType());
            intent.putExtra("roleType",2);
            intent.putExtra("status",liveRoom.getStatus());
            switch (view.getId()) {
                case R.id.re_playback:
                    // Only the playback screen also receives boadcastid.
                    intent.putExtra("boadcastid", liveRoom.getBoadcastid());
                    intent.setClass(activity, PlayBackActivity.class);
                    activity.startActivity(intent);
                    break;
                case R.id.tv_View_process:
                    intent.setClass(activity, IndicatorActivityTest.class);
                    // The process screen also receives investigate_url.
                    intent.putExtra("investigate_url",liveRoom.getInvestigate_url());
                    activity.startActivity(intent);
                    break;
                case R.id.tv_view_project_plan_book:

                    // protocal_status 0 and 2 both open the agreement screen, 1 opens the project
                    // plan paper, and any other value opens nothing.
                    switch (liveRoom.getProtocal_status()){
                        case 0:
                            intent.setClass(activity, SignAgreementActivity.class);
                            activity.startActivity(intent);
                            break;
                        case 1:
                            intent.setClass(activity, ProjectPlanningPaperActivity.class);
                            activity.startActivity(intent);
                            break;
                        case 2:
                            intent.setClass(activity, SignAgreementActivity.class);
                            activity.startActivity(intent);
                            break;
                            default:

                    }


                    break;
                case R.id.tv_fill_in_quotation:
                    requestCode = 1;
                    intent.setClass(activity, FillInQuotationActivity.class);
                    activity.startActivity(intent);
                    break;
            }
        }
    }
}
