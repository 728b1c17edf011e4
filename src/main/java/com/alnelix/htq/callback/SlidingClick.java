/*
 * Handles clicks on the menu items of a roadshow room, chosen by view id, for one room. Requests
 * go through Http.POST with one shared parameter map that holds the stored token and the room id
 * as boadcastid. Each request first shows a LoadDialog, and its Handler closes it before reading
 * the reply. In the reply, what 1 carries JSON parsed as Judge and what 2 means a network failure.
 * The sHandler inner class is built per request with a tag that picks what happens on success:
 * posting stopPublishStream on EventBus, finishing the activity, or only a toast.
 */
package com.alnelix.htq.callback;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import com.alnelix.htq.R;
import com.alnelix.htq.activity.ShowProcessActivity;
import com.alnelix.htq.api.Http;
import com.alnelix.htq.api.Url;
import com.alnelix.htq.bean.Judge;
import com.alnelix.htq.receiver.Event;
import com.alnelix.htq.tools.SharedPreferencesUtils;
import com.alnelix.htq.tools.ToastUtil;
import com.alnelix.htq.view.LoadDialog;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * SlidingMenu 点击监听
 */

public class SlidingClick implements View.OnClickListener {

    /**
     * Built once, so every request in this class sends the token as read at construction time,
     * plus the room id as a string.
     */
    private final Map<String, String> map;
    private int roomId;
    private Activity context;
    /**
     * Event key posted after the private chat stage starts; subscribers match on this string.
     */
    public static String stopPublishStream = "STOP_PUBLISH_STREAM";

    public SlidingClick(Activity context, int roomId) {
        this.roomId = roomId;
        this.context = context;
        map = new HashMap<>();
        map.put("token", "" + SharedPreferencesUtils.getParam(context, "token", "String"));
        map.put("boadcastid", "" + roomId);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The invite reply goes to an sHandler whose tag matches neither special case, so
            // success only shows the shared toast.
            case R.id.sl_invate_rsman://邀请路演方
                LoadDialog.show(context);
                Http.POST(new sHandler("邀请路演方"), Url.HostInviteAnchor, map, null);
                break;
            case R.id.sl_road_process://显示路演流程
            case R.id.sl_tv_aud_process://（观众）显示路演流程
                // Both process items open the same screen, passing the room id as an int extra.
                Intent intent = new Intent(context, ShowProcessActivity.class);
                intent.putExtra("boadcastid", roomId);
                context.startActivity(intent);
                break;
            case R.id.sl_tv_aud_info://观众）个人信息
                ToastUtil.showToast("个人信息");

                break;
            case R.id.sl_tv_aud_record://（观众）参加记录
                ToastUtil.showToast("参加记录");

                break;
            case R.id.sl_tv_aud_setting://设置
                ToastUtil.showToast("设置");
                break;
            case R.id.sl_tv_aud_exit_live://退出
                // Type 0 users must tell the server they are leaving, and the room closes only on
                // a code 0 reply. Other types close the room at once without a request.
                if (SharedPreferencesUtils.getUserInfo(context).getData().getType()==0) {
                    LoadDialog.show(context);
                    Http.POST(lHandler, Url.SpectatorsLeaveRoadshow, map, null);
                }else {
                    context.finish();
                }

                break;
            case R.id.sl_tv_aud_cancellation://（观众）注销账号
            case R.id.sl_tv_cancellation://注销
                // Only clears the stored preferences; no screen is started or closed here.
                SharedPreferencesUtils.deleteShare(context);
                break;
            case R.id.sl_tv_turn_type://转换状态
                LoadDialog.show(context);
                // Ends the roadshow through oHandler, which toasts on code 0 and on any other code
                // only closes the dialog.
                Http.POST(oHandler, Url.EndRoadShow, map, null);
                break;
            case R.id.sl_tv_start_second://进入第二阶段
                LoadDialog.show(context);
                // On a code 0 reply, this tag makes sHandler post stopPublishStream before the
                // toast.
                Http.POST(new sHandler("进入私聊阶段"), Url.ConsultationPhase, map, null);
                break;
            case R.id.sl_tv_over_live://结束路演
                LoadDialog.show(context);
                // On a code 0 reply, this tag makes sHandler finish the room activity.
                Http.POST(new sHandler("结束整个路演"), Url.EndTalk, map, null);
                break;

        }
    }


    /**
     * Handles the leave reply for type 0 users, finishing the activity only when the code is 0.
     */
    Handler lHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            LoadDialog.dismiss(context);
            switch (msg.what) {
                case 1:
                    Judge judge = new Gson().fromJson(msg.obj.toString(), Judge.class);
                    if (judge.getCode() == 0) {
                        ToastUtil.showToast("退出直播间成功");
                        context.finish();
                    } else {
                        Log.e("退出直播间异常", "---");
                        ToastUtil.showToast(judge.getMsg());
                    }
                    break;
                case 2:
                    ToastUtil.showToast(context.getString(R.string.network_disconnected));
                    break;
            }
        }
    };
    Handler oHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            LoadDialog.dismiss(context);
            switch (msg.what) {
                case 1:
                    Judge judge = new Gson().fromJson(msg.obj.toString(), Judge.class);
                    if (judge.getCode() == 0) {
                        ToastUtil.showToast("结束路演，开始进入第二阶段");
                    }
                    break;
                case 2:
                    ToastUtil.showToast(context.getString(R.string.network_disconnected));
                    break;
            }

        }
    };

    /**
     * One instance per request; the tag is compared by exact string, so it must equal the literals
     * used in onClick.
     */
    class sHandler extends Handler {
        private String tag;

        public sHandler(String tag) {
            this.tag = tag;
        }

        @Override
        public void handleMessage(Message msg) {
            LoadDialog.dismiss(context);
            switch (msg.what) {
                case 1:
                    Judge judge = new Gson().fromJson(msg.obj.toString(), Judge.class);
                    if (judge.getCode() == 0) {
                        // Only two tags add an action before the common toast; any other tag, such
                        // as 邀请路演方, goes straight to it.
                        if (tag.equals("进入私聊阶段")) {
                            EventBus.getDefault().post(new Event(stopPublishStream));
                        } else if (tag.equals("结束整个路演")) {
                            context.finish();
                        }
                        ToastUtil.showToast("操作成功");
                    }
                    break;
                case 2:
                    ToastUtil.showToast(context.getString(R.string.network_disconnected));
                    break;
            }

        }
    }

}
