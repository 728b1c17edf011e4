/*
 * Routes taps on a list of notices to the screen each notice names, and reports taps back to the
 * server. A tap reads the user type from stored user info. Type 1 users send the notice's extras
 * as JSON to the server and open the URL it returns in a web notice screen. Other users go through
 * the static open method, which maps the msg_content code to an activity. The confirm request
 * carries the token and the notice's msgid, and its success posts an EventBus event for the notice
 * list to refresh. Both server calls reply through Handlers: what 1 carries the JSON body and what
 * 2 means the network failed.
 */
package com.alnelix.htq.callback;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.alnelix.htq.R;
import com.alnelix.htq.activity.CapStreamingActivity;
import com.alnelix.htq.activity.ContentActivity;
import com.alnelix.htq.activity.HostClickNoticeActivity;
import com.alnelix.htq.activity.PLVideoViewActivity;
import com.alnelix.htq.activity.PersonDataActivity;
import com.alnelix.htq.activity.SignUpActivity;
import com.alnelix.htq.activity.usercenter.guest.AssociatedItemsActivity;
import com.alnelix.htq.activity.usercenter.guest.IntentionCooperationActivity;
import com.alnelix.htq.api.Http;
import com.alnelix.htq.api.Url;
import com.alnelix.htq.bean.Extras;
import com.alnelix.htq.bean.HostWebPager;
import com.alnelix.htq.bean.Judge;
import com.alnelix.htq.bean.Notice;
import com.alnelix.htq.fragment.main.notice.NoticeFragment;
import com.alnelix.htq.receiver.Event;
import com.alnelix.htq.tools.SharedPreferencesUtils;
import com.alnelix.htq.tools.ToastUtil;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class OnNoticeClickListener implements AdapterView.OnItemClickListener {
    /**
     * Holds the list model; the tapped position is used as an index into getData().getList(), so
     * it must match the adapter's items.
     */
    private Notice notice;
    private Activity activity;
    /**
     * Set only when a type 2 user taps, and kept across later taps; while null, codes 31 to 33
     * start ContentActivity instead of flipping the pager.
     */
    private ViewPager contentPager;

    public OnNoticeClickListener(Notice notice, Activity activity) {
        this.activity = activity;
        this.notice = notice;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Type 1 users do not open a local screen; the tapped notice's Extras are serialized with
        // Gson and sent to the server, which picks the page to show.
        if (SharedPreferencesUtils.getUserInfo(activity).getData().getType() == 1) {
            getUrl(new Gson().toJson(notice.getData().getList().get(position).getExtra()));
        } else {
            if (SharedPreferencesUtils.getUserInfo(activity).getData().getType() == 2) {
                // Looks up the main screen's pager in the host activity so that open can switch
                // pages in place rather than start a new activity.
                contentPager = activity.findViewById(R.id.vp_content);
            }
            open(activity, notice.getData().getList().get(position).getExtra(), contentPager);

            Map<String, String> map = new HashMap<>();
            map.put("token", SharedPreferencesUtils.getUserInfo(activity).getData().getToken());
            map.put("msgid", notice.getData().getList().get(position).getMsgid());
            Http.POST(mHandler, Url.confirm_notice, map, null);
        }

        // Confirms the tapped notice by its msgid with the stored token; mHandler turns a code 0
        // reply into a refresh event.
        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferencesUtils.getUserInfo(activity).getData().getToken());
        map.put("msgid", notice.getData().getList().get(position).getMsgid());
        Http.POST(mHandler, Url.confirm_notice, map, null);

    }

    /**
     * Opens the screen a notice points to by its msg_content (types 0 and 2): a tap in the notice
     * list and a tapped notification (JPushReceiver) route alike. 31 to 33 go back to the first page
     * of the main screen's pager; with none (a notification), they open the main screen on it.
     */
    public static void open(Context context, Extras extra, ViewPager contentPager) {
        // The code alone picks the target. For example, 34 with roadshowid 7 starts SignUpActivity
        // with extra roadshowid=7, while 10 and 11 carry the broadcast id instead.
        int msg_content = extra.getMsg_content();
        Intent intent = new Intent();
        // NEW_TASK lets this start an activity from a context that is not an Activity, such as a
        // notification receiver. CLEAR_TOP drops the activities above the target if it is already
        // in the task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Codes without a case start nothing and leave the intent unused.
        switch (msg_content) {
            case 11:
                intent.setClass(context, CapStreamingActivity.class);
                intent.putExtra("boadcastid", extra.getBoadcastid());
                context.startActivity(intent);
                break;
            case 10:
                Log.e("点击通知进入路演房间", "---");
                intent.setClass(context, PLVideoViewActivity.class);
                intent.putExtra("boadcastid", extra.getBoadcastid());
                context.startActivity(intent);
                break;
            case 12:
                break;
            case 30:// 点击填写资料页面
                intent.setClass(context, PersonDataActivity.class);
                context.startActivity(intent);
                break;
            case 31:
            case 32:
            case 33:
                if (contentPager != null) {
                    contentPager.setCurrentItem(0);
                } else {
                    intent.setClass(context, ContentActivity.class);
                    context.startActivity(intent);
                }
                break;
            case 34:
                intent.putExtra("roadshowid", extra.getRoadshowid());
                intent.setClass(context, SignUpActivity.class);
                context.startActivity(intent);
                break;
            // Codes 35, 36, 38 to 43 and 57 all open IntentionCooperationActivity with no extras.
            case 35:
                intent.setClass(context, IntentionCooperationActivity.class);
                context.startActivity(intent);
                break;
            case 36:
                intent.setClass(context, IntentionCooperationActivity.class);
                context.startActivity(intent);
                break;
            case 37:
                break;
            case 38:
                intent.setClass(context, IntentionCooperationActivity.class);
                context.startActivity(intent);
                break;
            case 39:
                intent.setClass(context, IntentionCooperationActivity.class);
                context.startActivity(intent);
                break;
            case 40:
                intent.setClass(context, IntentionCooperationActivity.class);
                context.startActivity(intent);
                break;
            case 41:
                intent.setClass(context, IntentionCooperationActivity.class);
                context.startActivity(intent);
                break;
            case 42:
                intent.setClass(context, IntentionCooperationActivity.class);
                context.startActivity(intent);
                break;
            case 43:
                intent.setClass(context, IntentionCooperationActivity.class);
                context.startActivity(intent);
                break;
            case 44://点击报名页面
                intent.putExtra("roadshowid", extra.getRoadshowid());
                intent.setClass(context, SignUpActivity.class);
                context.startActivity(intent);
                break;
            case 56: //点击报名页面
                intent.putExtra("roadshowid", extra.getRoadshowid());
                intent.setClass(context, SignUpActivity.class);
                context.startActivity(intent);
                break;
            case 57:
                intent.setClass(context, IntentionCooperationActivity.class);
                context.startActivity(intent);
                break;
            case 60:
                intent.setClass(context, AssociatedItemsActivity.class);
                context.startActivity(intent);
                break;
        }
    }

    /**
     * 获取跳转URL
     */
    public void getUrl(String extras) {
        // The extras string is the Gson JSON of the tapped notice's Extras, sent together with the
        // user's token.
        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferencesUtils.getUserInfo(activity).getData().getToken());
        map.put("extras", extras);

        Http.POST(pHandler, Url.get_url_by_notice, map, null);

    }

    /**
     * A Handler created with no Looper binds to the thread that builds this listener, so replies
     * are handled on that thread.
     */
    Handler pHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    Log.e("获取跳转详情页面", msg.obj.toString());
                    HostWebPager data = new Gson().fromJson(msg.obj.toString(), HostWebPager.class);
                    // Opens the web notice screen only when the code is 0 and data is present;
                    // otherwise the server's msg is shown as a toast.
                    if (data.getCode() == 0 && data.getData() != null) {
                        HostClickNoticeActivity.actionStart(activity, "通知", data.getData().getUrl());
                    } else {
                        ToastUtil.showToast(data.getMsg());
                    }
                    break;
                case 2:
                    ToastUtil.showToast(activity.getString(R.string.network_disconnected));
                    break;
            }

        }
    };

    /**
     * 确认通知
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    Log.e("确认通知", msg.obj.toString());
                    // The reply is read only for its code and msg; a code 0 posts an Event with
                    // NoticeFragment.refalsh for its subscribers.
                    Judge data = new Gson().fromJson(msg.obj.toString(), Judge.class);
                    if (data.getCode() == 0) {
                        EventBus.getDefault().post(new Event(NoticeFragment.refalsh));
                    } else {
                        ToastUtil.showToast(data.getMsg());
                    }

                    break;
                case 2:
                    ToastUtil.showToast(activity.getString(R.string.network_disconnected));
                    break;
            }

        }
    };

}
