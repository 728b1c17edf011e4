/*
 * Binds one roadshow search result and, for the user's own projects, shows where the project
 * stands in a review, agreement, payment and broadcast sequence, with an action button matching
 * that step. refreshView fills cover, title and industry, then for is_own 1 walks preview_status,
 * protocal_status, pay_status and boadcast_status in nested order, setting text, background,
 * visibility and enabled state of the status label, the people count and the action row. Rows with
 * any other is_own value hide all three. The action button and the chat icon share one Click class
 * that re-checks the same status fields at tap time to choose the next screen, so a new status
 * code needs matching changes in both places.
 */
package com.alnelix.htq.holder;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alnelix.htq.R;
import com.alnelix.htq.activity.HonorPeopleActivity;
import com.alnelix.htq.activity.usercenter.roadshowman.AuditFailureDescriptionActivity;
import com.alnelix.htq.activity.usercenter.roadshowman.PayDetailsActivity;
import com.alnelix.htq.activity.usercenter.roadshowman.SignAgreementActivity;
import com.alnelix.htq.bean.ShowerQueryResult;
import com.alnelix.htq.tools.ToastUtil;
import com.alnelix.htq.tools.Utils;

import io.rong.imkit.RongIM;

import org.xutils.x;

public class RoadShowManQueryResultHolder extends BaseHolder<ShowerQueryResult.DataBean.ListBean> {
    ImageView itemPic;
    ImageView imageTalkFa;
    TextView tvAuditStatus;
    TextView tvProjectPeopleNum;
    TextView tvTitle;
    TextView tvType;
    TextView tvDoClick;
    /**
     * Container of the action button tvDoClick; hidden while a project is under review or live.
     */
    LinearLayout llAuditStatusOne;
    TextView tvMyProject;

    @Override
    protected View initView() {
        View view = LayoutInflater.from(x.app()).inflate(R.layout.item_roadshowman_query_result, null);
        itemPic = (ImageView) view.findViewById(R.id.item_pic);
        imageTalkFa = (ImageView) view.findViewById(R.id.image_talk_fa);
        tvAuditStatus = (TextView) view.findViewById(R.id.tv_Audit_status);
        tvProjectPeopleNum = (TextView) view.findViewById(R.id.tv_project_people_num);
        tvTitle = (TextView) view.findViewById(R.id.tv_title);
        tvType = (TextView) view.findViewById(R.id.tv_type);
        tvDoClick = (TextView) view.findViewById(R.id.tv_do_click);
        tvMyProject = (TextView) view.findViewById(R.id.tv_my_project);
        llAuditStatusOne = (LinearLayout) view.findViewById(R.id.ll_Audit_status_one);
        view.setTag(this);
        return view;
    }

    @Override
    protected void refreshView(ShowerQueryResult.DataBean.ListBean intentionBean, int pos, Activity activity) {
        Utils.fill(itemPic, intentionBean.getCover())
        ;
        tvTitle.setText(intentionBean.getName());//路演主题
        tvType.setText(intentionBean.getIndustry_type());//行业类型

        // is_own 0 hides the "my project" tag; any other value shows it.
        if (intentionBean.getIs_own() == 0) {
            tvMyProject.setVisibility(View.GONE);
            imageTalkFa.setVisibility(View.GONE);
        } else {
            imageTalkFa.setVisibility(View.VISIBLE);
            tvMyProject.setVisibility(View.VISIBLE);
        }
        if (intentionBean.getMasterid() == 0){
            imageTalkFa.setVisibility(View.VISIBLE);
        }else {
            imageTalkFa.setVisibility(View.VISIBLE);
        }
        //我的项目的部分
        if (intentionBean.getIs_own() == 1) {
            // Made visible first; protocal_status 0 below hides it again.
            tvAuditStatus.setVisibility(View.VISIBLE);
            // preview_status 0 shows the reviewing label with neither the action row nor the
            // count.
            if (intentionBean.getPreview_status() == 0) {
                tvAuditStatus.setText(activity.getString(R.string.Verifying));
                tvAuditStatus.setBackgroundResource(R.drawable.item_intention_roadstuds_yellow);
                llAuditStatusOne.setVisibility(View.GONE);
                tvProjectPeopleNum.setVisibility(View.GONE);
            } else if (intentionBean.getPreview_status() == 1) {
                tvAuditStatus.setText(activity.getString(R.string.The_audit_has_been_approved));
                tvAuditStatus.setBackgroundResource(R.drawable.item_intention_roadstuds_red);
                llAuditStatusOne.setVisibility(View.VISIBLE);
                // Codes outside 0, 1 and 2 match no case, so this call leaves the button's text
                // and enabled state unchanged.
                switch (intentionBean.getProtocal_status()) {
                    case 0://展示签署协议按钮
                        tvProjectPeopleNum.setVisibility(View.GONE);
                        tvAuditStatus.setVisibility(View.GONE);
                        llAuditStatusOne.setVisibility(View.VISIBLE);
                        // Enabled so that Click can open SignAgreementActivity for this row.
                        tvDoClick.setEnabled(true);
                        tvDoClick.setText(activity.getString(R.string.sign_an_agreement));
                        break;
                    case 1://已经签署协议 继续判断 支付状态
                        llAuditStatusOne.setVisibility(View.VISIBLE);
                        tvProjectPeopleNum.setVisibility(View.GONE);
                        switch (intentionBean.getPay_status()) {
                            case 0://展示支付按钮
                                // Enabled so that Click can open PayDetailsActivity for this
                                // state.
                                tvDoClick.setText(activity.getString(R.string.agreement_has_been_signed_to_pay_for_it));
                                tvDoClick.setEnabled(true);
                                break;
                            case 1://已经支付 待管理员审核
                                tvDoClick.setText(activity.getString(R.string.Please_wait_for_confirmation));
                                tvDoClick.setEnabled(false);
                                break;
                            case 2://已经支付，并且支付状态通过
                                tvDoClick.setText(activity.getString(R.string.wait_for_the_roadshow_notification));
                                tvDoClick.setEnabled(false);
                                // Only broadcast codes 1 and 2 change the row further; any other
                                // code keeps the disabled waiting text set just above.
                                switch (intentionBean.getBoadcast_status()) {
                                    case 1://直播中
                                        llAuditStatusOne.setVisibility(View.GONE);
                                        tvAuditStatus.setBackgroundResource(R.drawable.item_project_roadstuds);
                                        tvAuditStatus.setText(activity.getString(R.string.road_show_ing));
                                        tvProjectPeopleNum.setVisibility(View.VISIBLE);
                                        // Same viewer/total format as the live list, e.g. 12 of 30
                                        // shows "12/30".
                                        tvProjectPeopleNum.setText(intentionBean.getCount_view() + "/" + intentionBean.getCount_total());
                                        break;
                                    case 2://直播完成
                                        tvProjectPeopleNum.setVisibility(View.GONE);
                                        tvAuditStatus.setBackgroundResource(R.drawable.item_intention_roadstuds_red);
                                        // Counts the intention entries, e.g. three entries give
                                        // "3人有意向" and zero gives the waiting text; getIntention()
                                        // must not be null here.
                                        if (intentionBean.getIntention().size() == 0) {
                                            tvAuditStatus.setText("等待投资人意向");
                                        } else
                                            tvAuditStatus.setText( intentionBean.getIntention().size()+"人有意向");
                                        llAuditStatusOne.setVisibility(View.VISIBLE);
                                        tvDoClick.setText("查看意向嘉宾");
                                        // Enabled so that Click can open HonorPeopleActivity when
                                        // the intention list is non-empty.
                                        tvDoClick.setEnabled(true);
                                        break;
                                    }
                                break;
                            case 3://支付状态拒绝
                                tvDoClick.setText(activity.getString(R.string.Confirm_the_failure));
                                tvDoClick.setEnabled(false);
                                break;
                            }
                        break;
                    case 2://协议被拒绝
                        llAuditStatusOne.setVisibility(View.VISIBLE);
                        tvDoClick.setText(activity.getString(R.string.Refused));
                        tvDoClick.setEnabled(false);
                        break;
                }
            } else {
                tvAuditStatus.setText(activity.getString(R.string.non_approval));
                tvAuditStatus.setBackgroundResource(R.color.gray);
                tvDoClick.setText(activity.getString(R.string.Look_at_that));
                tvDoClick.setEnabled(true);
                tvProjectPeopleNum.setVisibility(View.GONE);
                llAuditStatusOne.setVisibility(View.VISIBLE);
            }
        } else {
            tvAuditStatus.setVisibility(View.GONE);
            tvProjectPeopleNum.setVisibility(View.GONE);
            llAuditStatusOne.setVisibility(View.GONE);
        }

        // New listeners are made on each bind so each one captures the current bean; one Click
        // class serves both views and branches on the view id.
        tvDoClick.setOnClickListener(new Click(activity, intentionBean));
        imageTalkFa.setOnClickListener(new Click(activity, intentionBean));
    }

    //所有路演管理的响应
    class Click implements View.OnClickListener {
        private Activity context;
        private ShowerQueryResult.DataBean.ListBean liveRoom;

        public Click(Activity context, ShowerQueryResult.DataBean.ListBean liveRoom) {
            this.context = context;
            this.liveRoom = liveRoom;
        }

        @Override
        public void onClick(View view) {
            Intent intent = new Intent();
          // Set before the branch so every screen started below receives the roadshow id, as a
          // String, under "showId".
          intent.putExtra("showId",String.valueOf(liveRoom.getRoadshowid()));
                switch (view.getId()) {
                    //咨询
                    case R.id.image_talk_fa:
                        RongIM.getInstance().startPrivateChat(context, liveRoom.getMasterid() + "", liveRoom.getMastername());
                        break;
                    case R.id.tv_do_click:
                        if (liveRoom.getPreview_status() == 2){
                            intent.setClass(context,AuditFailureDescriptionActivity.class);
                            // Unlike the branches below, this one leaves the current Activity
                            // open.
                            context.startActivity(intent);
                        }else
                        if (liveRoom.getPreview_status() == 1 && liveRoom.getProtocal_status() == 0){
                            intent.setClass(context,SignAgreementActivity.class);
                           context.startActivity(intent);
                            // finish() closes the current screen right after the start, so going
                            // back from the new screen does not return to it.
                            context.finish();
                        }else if (liveRoom.getPreview_status() == 1 && liveRoom.getProtocal_status() == 1 && liveRoom.getPay_status() == 0){
                            intent.setClass(context,PayDetailsActivity.class);
                            context.startActivity(intent);
                            context.finish();
                        }else if (liveRoom.getBoadcast_status() == 2){
                            if (liveRoom.getIntention().size()>0){
                                intent.setClass(context,HonorPeopleActivity.class);
                                // The whole bean is passed under "list"; putExtra accepts it only
                                // because ListBean is Serializable or Parcelable.
                                intent.putExtra("list",liveRoom);
                                context.startActivity(intent);
                                context.finish();
                            }else {
                                // With no intention entries the tap only shows a toast and stays
                                // on this screen.
                                ToastUtil.showToast("暂无意向嘉宾");
                            }
                        }
                        break;
                }
            }
    }
}
