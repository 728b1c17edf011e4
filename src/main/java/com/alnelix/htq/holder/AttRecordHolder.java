/*
 * Binds one attendance-record row: a cover image, a roadshow status line, the project title and
 * industry, and an intention button whose state follows the record. When the intention flag is 0,
 * the gold button opens AttRecordDialog for the record's broadcast id. When it is 1, a cancel
 * button appears. The cancel button posts the stored user token and the broadcast id to
 * Url.AttendCancel. The nested mHandler turns the reply into a toast and, on success, posts an
 * EventBus "RefalshList" event.
 */
package com.alnelix.htq.holder;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.alnelix.htq.R;
import com.alnelix.htq.api.Http;
import com.alnelix.htq.api.Url;
import com.alnelix.htq.bean.AttentdanceRecord;
import com.alnelix.htq.bean.Judge;
import com.alnelix.htq.receiver.Event;
import com.alnelix.htq.tools.SharedPreferencesUtils;
import com.alnelix.htq.tools.ToastUtil;
import com.alnelix.htq.tools.Utils;
import com.alnelix.htq.view.AttRecordDialog;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.xutils.x;

public class AttRecordHolder extends BaseHolder<AttentdanceRecord.DataBean.ListBean> {
    ImageView itemProjectBeginPic;
    TextView itemAttrLiveStatus;
    TextView tvSignUp;
    TextView itemProjectBeginTitle;
    TextView itemProjectBeginType;
    Button btnIntention;
    Button btnCancel;
    @Override
    protected View initView() {
        View view=View.inflate(x.app(),R.layout.item_att_record,null);
        itemProjectBeginPic=view.findViewById(R.id.item_project_begin_pic);
        itemAttrLiveStatus=view.findViewById(R.id.item_attr_live_time);
        tvSignUp=view.findViewById(R.id.tv_sign_up_);
        itemProjectBeginTitle=view.findViewById(R.id.item_project_begin_title);
        itemProjectBeginType=view.findViewById(R.id.item_project_begin_type);
        btnIntention=view.findViewById(R.id.btn_intention);
        btnCancel=view.findViewById(R.id.btn_cancel);
        view.setTag(this);
        return view;
    }

    @Override
    protected void refreshView(final AttentdanceRecord.DataBean.ListBean liveRoom, int position, final Activity act) {
        Utils.fill(itemProjectBeginPic,liveRoom.getCover());
        // The plain start time is written first, so a broadcast status other than 0, 1 or 2 still
        // shows it; each of the three known statuses overwrites it below.
        itemAttrLiveStatus.setText(liveRoom.getStarttime());
        if (liveRoom.getBoadcast_status()==0){
            itemAttrLiveStatus.setText(act.getString(R.string.advance_notice)+ liveRoom.getStarttime());
            tvSignUp.setText(R.string.Have_to_sign_up);
        }else if (liveRoom.getBoadcast_status()==1){
            itemAttrLiveStatus.setText(R.string.road_show_ing);
        }else if (liveRoom.getBoadcast_status()==2){
            itemAttrLiveStatus.setText(act.getString(R.string.The_roadshow_is_over)+ liveRoom.getStarttime());
        }
        itemProjectBeginTitle.setText(liveRoom.getName());
        itemProjectBeginType.setText(liveRoom.getIndustry_type());

        // Rows are recycled, so each intention branch sets clickable, enabled and cancel
        // visibility again rather than relying on the previous binding.
        if (liveRoom.getIntention()==0){
            btnCancel.setVisibility(View.GONE);
            btnIntention.setClickable(true);
            btnIntention.setEnabled(true);
            btnIntention.setTextColor(x.app().getResources().getColor(R.color.color_gold));
            btnIntention.setText(act.getString(R.string.click_this_button_if_you_are_interested));
            // A new listener is created on every bind and captures this row's liveRoom and act, so
            // a recycled row opens the dialog for the record it currently shows.
            btnIntention.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new AttRecordDialog(act,R.style.MyDialog, liveRoom.getBoadcastid()).show();
                }
            });
        }else if (liveRoom.getIntention()==1){
            btnIntention.setClickable(false);
            btnIntention.setEnabled(false);
            btnCancel.setVisibility(View.GONE);
            btnIntention.setText(R.string.An_application_for_intent_has_been_issued);
            btnCancel.setVisibility(View.VISIBLE);
        }else {
            btnIntention.setClickable(false);
            btnIntention.setEnabled(false);
            btnCancel.setVisibility(View.GONE);
            btnIntention.setText(R.string.check_the_progress_of_the_project);
        }
        //取消申请
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String,String> map=new HashMap<>();
                map.put("token",SharedPreferencesUtils.getUserInfo(act).getData().getToken());
                map.put("boadcastid",String.valueOf(liveRoom.getBoadcastid()));
                // The mHandler is built inside the click callback, which runs on the main thread,
                // so the handler is bound to the main looper and its toasts run there.
                Http.POST(new mHandler(act), Url.AttendCancel,map,null);
            }
        });
    }
    /**
     * Receives the result of the cancel request: what 1 is read as a reply whose obj holds the
     * JSON text, and what 2 as a lost network.
     */
    public class mHandler extends Handler {
        Context context;
        public mHandler(Context context){
            this.context=context;
        }
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 1:
                    Log.e("取消意向申请",msg.obj.toString());
                    // Gson returns null for an empty body, and then no toast is shown; code 0
                    // means success, and any other code shows the server's msg.
                    Judge judge=new Gson().fromJson(msg.obj.toString(), Judge.class);
                    if (judge!=null){
                        if (judge.getCode()==0){
                            ToastUtil.showToast(context.getString(R.string.Cancel_the_intention));
                            // Posting the event rather than touching an adapter lets any
                            // subscriber to "RefalshList" reload, so the row is bound again with
                            // its new intention state.
                            EventBus.getDefault().post(new Event("RefalshList"));
                        }else {
                            ToastUtil.showToast(judge.getMsg());
                        }
                    }
                    break;
                case 2:
                    ToastUtil.showToast(context.getString(R.string.network_disconnected));
                    break;
            }
        }
    }
}
