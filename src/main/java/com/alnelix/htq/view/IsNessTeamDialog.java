/*
 * Dialog that asks a yes/no question and posts the answer to Url.group_status. The status is 1 for
 * yes and 2 for no; the request also carries the stored user token and the hosting activity's
 * boadcastid extra. The four-argument constructor keeps the activity, listener and roomId, and
 * onCreate sets the layout and wires both buttons. Each request gets its own mHandler holding the
 * status sent. When the reply arrives, the handler dismisses the dialog, parses a Judge and passes
 * the status to the listener only when the code is 0; otherwise it shows a toast.
 */
package com.alnelix.htq.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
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
import com.alnelix.htq.callback.TeamDialogDismissListener;
import com.alnelix.htq.tools.SharedPreferencesUtils;
import com.alnelix.htq.tools.ToastUtil;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

/**
 * 是否需要组建团队弹窗
 */

public class IsNessTeamDialog extends Dialog {
    TextView tvSure;
    TextView tvCancel;
    String roomId = null;

    private Activity activity;
    private TeamDialogDismissListener listener;

    public IsNessTeamDialog(Activity context, int themeResId,String roomId, TeamDialogDismissListener listener) {
        super(context, themeResId);
        this.roomId = roomId;
        this.activity = context;
        this.listener = listener;
    }

    /**
     * Leaves activity and listener null; the click and reply paths read both, so only the
     * four-argument constructor prepares them.
     */
    public IsNessTeamDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_is_need_team);
        initViews();
    }

    private void initViews() {
        tvSure = (TextView) findViewById(R.id.tv_sure);
        tvCancel = (TextView) findViewById(R.id.tv_no);
        tvCancel.setOnClickListener(onClickListener);
        tvSure.setOnClickListener(onClickListener);
    }

    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // The request map is built from scratch on each click, so only the tapped answer's
            // status is ever in it.
            Map<String, String> tokenMap = new HashMap<>();
            // The token comes from the stored user info, which must hold data when a button is
            // tapped.
            tokenMap.put("token",SharedPreferencesUtils.getUserInfo(activity).getData().getToken());
            // boadcastid is read from the intent that started the hosting activity; when the extra
            // is absent it is sent as "1".
            tokenMap.put("boadcastid",String.valueOf(activity.getIntent().getIntExtra("boadcastid",1)));
            switch (v.getId()) {
                case R.id.tv_no:
                    tokenMap.put("status", String.valueOf(2));
                    // The handler is created on the click thread and remembers 2, so the reply on
                    // that thread can tell the listener which answer was sent.
                    Http.POST(new mHandler(2), Url.group_status, tokenMap, null);
                    break;
                case R.id.tv_sure:
                    tokenMap.put("status",String.valueOf(1));
                    Http.POST(new mHandler(1),Url.group_status,tokenMap,null);
                    break;

            }
        }
    };

    /**
     * Per-request reply handler; type is the status that was posted, 1 or 2.
     */
    class mHandler extends Handler {
        public int type;

        public mHandler(int type) {
            this.type = type;
        }

        @Override
        public void handleMessage(Message msg) {
            // Dismissed on every reply, including failures and what values the switch does not
            // handle.
            dismiss();
            // A what of 1 carries the response text in obj; a what of 2 means no response and only
            // shows the network-disconnected string.
            switch (msg.what) {
                case 1:
                    Log.e("是否需要组建团队",msg.obj.toString());
                    Judge judgeInfo = new Gson().fromJson(msg.obj.toString(), Judge.class);
                    // A null parse result calls neither the listener nor the toast; the dialog is
                    // already gone either way.
                    if (judgeInfo != null) {
                        int stats = judgeInfo.getCode();
                        // Example: the user taps no, so type is 2; code 0 calls
                        // onDismissListener(2), and any other code shows the server's msg.
                        if (stats == 0) {
                            listener.onDismissListener(type);
                        } else {
                            ToastUtil.showToast(judgeInfo.getMsg());
                        }
                    }
                    break;
                case 2:
                    ToastUtil.showToast(activity.getString(R.string.network_disconnected));
                    break;
            }
        }
    }
}
