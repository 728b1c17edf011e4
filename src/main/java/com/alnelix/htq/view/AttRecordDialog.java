/*
 * Sends one request per tap and handles the reply on a Handler. The Sure view is disabled before
 * the POST and enabled again as the first step of every reply message, whatever its outcome, so
 * the user can retry after an error or a network failure. The token is read from the stored user
 * info at tap time; the broadcast id is fixed when the dialog is built.
 */
package com.alnelix.htq.view;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.alnelix.htq.R;
import com.alnelix.htq.api.Http;
import com.alnelix.htq.api.Url;
import com.alnelix.htq.bean.Judge;
import com.alnelix.htq.receiver.Event;
import com.alnelix.htq.tools.SharedPreferencesUtils;
import com.alnelix.htq.tools.ToastUtil;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Confirms an intention application for one attended broadcast. "Sure" posts Url.AttendSend with
 * token and boadcastid; on code 0 the dialog closes and "RefalshList" reloads the attendance list.
 * "Cancel" just closes it.
 */
public class AttRecordDialog extends Dialog {

    private final Activity activity;
    /**
     * Sent as the "boadcastid" form field in decimal text, so 42 goes out as "42".
     */
    private final int boadcastid;
    private TextView tvSure;

    public AttRecordDialog(Activity activity, int themeResId, int boadcastid) {
        super(activity, themeResId);
        this.activity = activity;
        this.boadcastid = boadcastid;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_tips_view);
        ((TextView) findViewById(R.id.dialog_tips_message)).setText(R.string.view_att_record_message);
        tvSure = (TextView) findViewById(R.id.dialog_tips_yes);
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // no second request while one is on its way
                tvSure.setEnabled(false);
                Map<String, String> map = new HashMap<>();
                map.put("token", SharedPreferencesUtils.getUserInfo(activity).getData().getToken());
                map.put("boadcastid", String.valueOf(boadcastid));
                Http.POST(new mHandler(), Url.AttendSend, map, null);
            }
        });
        findViewById(R.id.dialog_tips_no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * what 1 carries the response body, what 2 a network failure.
     */
    class mHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            // This comes before the switch, so every reply frees the button again: success, error
            // code, failure, an unknown what or a body that parses to null.
            tvSure.setEnabled(true);
            switch (msg.what) {
                case 1:
                    Log.e("发出意向申请", msg.obj.toString());
                    // The body is parsed into Judge; if parsing gives null, nothing is shown and
                    // the dialog stays open.
                    Judge judge = new Gson().fromJson(msg.obj.toString(), Judge.class);
                    if (judge != null) {
                        // Code 0 is success: toast, close, then the event, so the list reloads
                        // with the dialog already gone. Any other code shows the server's message
                        // and keeps the dialog open for another try.
                        if (judge.getCode() == 0) {
                            ToastUtil.showToast(activity.getString(R.string.An_application_for_intent_has_been_issued));
                            dismiss();
                            EventBus.getDefault().post(new Event("RefalshList"));
                        } else {
                            ToastUtil.showToast(judge.getMsg());
                        }
                    }
                    break;
                case 2:
                    ToastUtil.showToast(activity.getString(R.string.network_disconnected));
                    break;
                default:
                    break;
            }
        }
    }
}
