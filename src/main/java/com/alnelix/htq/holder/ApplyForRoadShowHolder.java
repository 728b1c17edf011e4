/*
 * Binds one roadshow application, picked by position from a GetNotBegin list, into a list row that
 * shows the audit, agreement and payment state and sends taps to other screens. initView inflates
 * the row and caches its child views in fields. refreshView reads the entry at pos from
 * myLunch.getData().getList() on every access, then sets text and visibility from preview_status,
 * protocal_status and pay_status. It then attaches one Click listener to five views. Click reads
 * the same entry again at tap time, so the list held by myLunch must still contain pos when the
 * user taps.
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
import com.alnelix.htq.activity.LunchActivity;
import com.alnelix.htq.activity.ShowManGetDetailsActivity;
import com.alnelix.htq.activity.usercenter.roadshowman.AuditFailureDescriptionActivity;
import com.alnelix.htq.activity.usercenter.roadshowman.PayDetailsActivity;
import com.alnelix.htq.activity.usercenter.roadshowman.SignAgreementActivity;
import com.alnelix.htq.bean.GetNotBegin;
import com.alnelix.htq.tools.SharedPreferencesUtils;
import com.alnelix.htq.tools.ToastUtil;
import com.alnelix.htq.tools.Utils;

import io.rong.imkit.RongIM;

import org.xutils.x;

/**
 * 申请路演部分
 */

public class ApplyForRoadShowHolder extends BaseHolder<GetNotBegin> {
    ImageView itemPic;
    TextView ivTalkFa;
    TextView tvAuditStatus;
    TextView tvTitle;
    TextView tvType;
    TextView tvTime;
    TextView tvUpdataShowInfo;
    TextView tvViewInstructions;
    TextView tvSignAnAgreement;
    LinearLayout llAuditStatusTwo;
    LinearLayout llAuditStatusOne;
    View viewLine;

    @Override
    protected View initView() {
        // The row is inflated from the application context with no parent, so no container applies
        // the layout params of the root element here.
        View view = LayoutInflater.from(x.app()).inflate(R.layout.item_apply_for_roadshow, null);
        itemPic = (ImageView) view.findViewById(R.id.item_pic);
        ivTalkFa = (TextView) view.findViewById(R.id.image_talk_fa);
        tvAuditStatus = (TextView) view.findViewById(R.id.tv_Audit_status);
        tvTitle = (TextView) view.findViewById(R.id.tv_title);
        tvType = (TextView) view.findViewById(R.id.tv_type);
        tvTime = (TextView) view.findViewById(R.id.tv_time);
        tvUpdataShowInfo = (TextView) view.findViewById(R.id.tv_updata_show_info);
        tvViewInstructions = (TextView) view.findViewById(R.id.tv_view_instructions);
        tvSignAnAgreement = (TextView) view.findViewById(R.id.tv_Sign_an_agreement);
        llAuditStatusTwo = (LinearLayout) view.findViewById(R.id.ll_Audit_status_two);
        llAuditStatusOne = (LinearLayout) view.findViewById(R.id.ll_Audit_status_one);
        viewLine = view.findViewById(R.id.view_line);
        // Tagging the row with this holder lets code that holds only the View reach the holder and
        // its cached fields.
        view.setTag(this);
        return view;
    }

    @Override
    protected void refreshView(GetNotBegin myLunch, int pos, Activity activity) {
        // Cover, title, industry type and time are shown as given; the cover URL is handed to
        // Utils.fill for the picture.
        Utils.fill(itemPic, myLunch.getData().getList().get(pos).getCover());
        tvTitle.setText(myLunch.getData().getList().get(pos).getName());
        tvType.setText(myLunch.getData().getList().get(pos).getIndustry_type());
        tvTime.setText(myLunch.getData().getList().get(pos).getTime());

        // preview_status 0 is the pending audit: the status reads verifying, and the chat button
        // and both action rows are hidden.
        if (myLunch.getData().getList().get(pos).getPreview_status() == 0) {
            tvAuditStatus.setText(activity.getString(R.string.Verifying));
            ivTalkFa.setVisibility(View.GONE);
            llAuditStatusOne.setVisibility(View.GONE);
            llAuditStatusTwo.setVisibility(View.GONE);

        } else if (myLunch.getData().getList().get(pos).getPreview_status() == 1) {
            ivTalkFa.setVisibility(View.VISIBLE);
            tvAuditStatus.setText(activity.getString(R.string.The_audit_has_been_approved));
            llAuditStatusOne.setVisibility(View.VISIBLE);
            llAuditStatusTwo.setVisibility(View.GONE);
            // protocal_status 0 leaves the button enabled for signing, 1 defers to pay_status, and
            // 2 shows refused and disables it; any other value leaves the button text and enabled
            // state as the view last had them.
            switch (myLunch.getData().getList().get(pos).getProtocal_status()) {
                case 0:
                    tvSignAnAgreement.setEnabled(true);
                    tvSignAnAgreement.setText(activity.getString(R.string.sign_an_agreement));
                    break;
                case 1:
                    switch (myLunch.getData().getList().get(pos).getPay_status()) {
                        case 0:
                            tvSignAnAgreement.setText(activity.getString(R.string.agreement_has_been_signed_to_pay_for_it));
                            tvSignAnAgreement.setEnabled(true);
                            break;
                        case 1:
                            tvSignAnAgreement.setText(activity.getString(R.string.Please_wait_for_confirmation));
                            tvSignAnAgreement.setEnabled(false);
                            break;
                        // pay_status 2 hides the action row again and replaces the approved status
                        // text set above with the on-the-threshold string.
                        case 2:
                            llAuditStatusOne.setVisibility(View.GONE);
                            tvAuditStatus.setText(activity.getString(R.string.on_the_threshold_of));
                            tvSignAnAgreement.setText(activity.getString(R.string.wait_for_the_roadshow_notification));
                            tvSignAnAgreement.setEnabled(false);
                            break;
                        case 3:
                            tvSignAnAgreement.setText(activity.getString(R.string.Confirm_the_failure));
                            tvSignAnAgreement.setEnabled(false);
                            break;

                    }
                    break;
                case 2:
                    tvSignAnAgreement.setText(activity.getString(R.string.Refused));
                    tvSignAnAgreement.setEnabled(false);
                    break;
            }
        } else {
            // Any preview_status other than 0 or 1 is treated as not approved; for example 2 hides
            // the chat button and the first row and shows only the second action row.
            tvAuditStatus.setText(activity.getString(R.string.non_approval));
            ivTalkFa.setVisibility(View.GONE);
            llAuditStatusOne.setVisibility(View.GONE);
            llAuditStatusTwo.setVisibility(View.VISIBLE);

        }


        // A new listener is built on each bind so that it captures the current pos; setting it
        // replaces the listener from the previous bind of this row.
        Click click = new Click(activity, myLunch, pos);
        tvSignAnAgreement.setOnClickListener(click);
        tvViewInstructions.setOnClickListener(click);
        tvUpdataShowInfo.setOnClickListener(click);
        ivTalkFa.setOnClickListener(click);
        itemPic.setOnClickListener(click);

    }

    /**
     * Listener shared by the five clickable views of one row; it keeps the list object and index
     * rather than the entry itself.
     */
    class Click implements View.OnClickListener {
        public Activity activity;
        public int pos;
        public GetNotBegin myLunch;

        public Click(Activity activity, GetNotBegin myLunch, int pos) {
            this.activity = activity;
            this.myLunch = myLunch;
            this.pos = pos;

        }

        @Override
        public void onClick(View view) {
            // Every target screen receives the entry id as a string under showId and the stored
            // user token under token; both are read before the view id is checked, including for
            // the chat tap, which does not use them.
            Intent intent = new Intent();
            intent.putExtra("showId", String.valueOf(myLunch.getData().getList().get(pos).getId()));
            intent.putExtra("token", SharedPreferencesUtils.getUserInfo(activity).getData().getToken());
            switch (view.getId()) {
                // Tapping the picture opens the details screen only when preview_status is neither
                // 0 nor 2; those two values show a toast and return before startActivity.
                case R.id.item_pic:
                    if (myLunch.getData().getList().get(pos).getPreview_status() == 0) {
                        ToastUtil.showToast("项目审核中,请等待！");
                        return;
                    }
                    if (myLunch.getData().getList().get(pos).getPreview_status() == 2) {
                        ToastUtil.showToast("项目审核未通过！");
                        return;
                    }
                    intent.setClass(activity, ShowManGetDetailsActivity.class);
                    activity.startActivity(intent);
                    break;
                case R.id.tv_updata_show_info:
                    intent.setClass(activity, LunchActivity.class);
                    activity.startActivity(intent);
                    break;
                case R.id.tv_view_instructions:
                    intent.setClass(activity, AuditFailureDescriptionActivity.class);
                    activity.startActivity(intent);
                    break;
                case R.id.tv_Sign_an_agreement:
                    // The agreement screen opens only for protocal_status 0, and the payment
                    // screen only for status 1 with pay_status 0; every other combination does
                    // nothing, which matches the cases where refreshView disables the button.
                    switch (myLunch.getData().getList().get(pos).getProtocal_status()) {
                        case 0:
                            intent.setClass(activity, SignAgreementActivity.class);
                            activity.startActivity(intent);
                            break;
                        case 1:
                            if (myLunch.getData().getList().get(pos).getPay_status() == 0) {
                                intent.setClass(activity, PayDetailsActivity.class);
                                activity.startActivity(intent);
                            }
                            break;
                    }
                    break;
                case R.id.image_talk_fa:
                    // Opens a private chat through RongIM, with the entry's masterid turned into a
                    // string by appending empty text and mastername as the title.
                    RongIM.getInstance().startPrivateChat(activity, myLunch.getData().getList().get(pos).getMasterid() + "", myLunch.getData().getList().get(pos).getMastername());
                    break;
            }
        }
    }

}
