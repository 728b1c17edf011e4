/*
 * Shows the replay entries for a broadcast and opens the chosen one in SimplePLBackActivity. On
 * creation it styles the status bar, shows a loading dialog and posts the token and room-id map
 * from shared preferences to the replay endpoint, handing sHandler to Http.POST. The handler
 * closes the dialog, parses the JSON into replay, and then fills or hides the show and chat
 * sections. A later tap on either section reads that same replay field to pick the video URL,
 * while message 2 disables both tap targets instead.
 */
package com.alnelix.htq.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alnelix.htq.R;
import com.alnelix.htq.api.Http;
import com.alnelix.htq.api.Url;
import com.alnelix.htq.base.BaseActivity;
import com.alnelix.htq.bean.Replay;
import com.alnelix.htq.tools.SharedPreferencesUtils;
import com.alnelix.htq.tools.ToastUtil;
import com.alnelix.htq.tools.Utils;
import com.alnelix.htq.view.LoadDialog;
import com.alnelix.htq.view.TitleBarManger;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;

import java.util.Map;

public class PlayBackActivity extends BaseActivity {

    @BindView(R.id.image_show_pic)
    ImageView imageShowPic;
    @BindView(R.id.re_playback_show)
    RelativeLayout rePlaybackShow;
    @BindView(R.id.tv_show_time)
    TextView tvShowTime;
    @BindView(R.id.tv_show_title)
    TextView tvShowTitle;
    @BindView(R.id.tv_show_type)
    TextView tvShowType;
    @BindView(R.id.image_chat_pic)
    ImageView imageChatPic;
    @BindView(R.id.re_playback_chat)
    RelativeLayout rePlaybackChat;
    @BindView(R.id.tv_chat_time)
    TextView tvChatTime;
    @BindView(R.id.tv_chat_title)
    TextView tvChatTitle;
    @BindView(R.id.tv_chat_type)
    TextView tvChatType;
    @BindView(R.id.view_immersion)
    View viewImmersion;
    @BindView(R.id.re_labels_chat)
    RelativeLayout reLabelsChat;
    @BindView(R.id.re_attr_intention)
    RelativeLayout reAttrIntention;
    @BindView(R.id.re_labels_show)
    RelativeLayout reLabelsShow;
    @BindView(R.id.re_show_main)
    RelativeLayout reShowMain;
    private ImmersionBar mImmersionBar;

    /**
     * Parsed replay response, set by the handler and read by onViewClicked; it stays null until a
     * what-1 message has been handled.
     */
    private Replay replay;
    /**
     * Created without a Looper argument, so it attaches to the looper of the thread that builds
     * the activity, the main thread, which is what lets handleMessage touch views directly.
     */
    Handler sHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Dismissed before the switch, so the dialog shown in initDatas closes whichever
            // message kind arrives.
            LoadDialog.dismiss(PlayBackActivity.this);
            switch (msg.what) {
                case 1:
                    Log.e("获取回放信息", msg.obj.toString());
                    // Expects msg.obj to hold the JSON text of the response; the result is kept in
                    // the field so click handling can reuse it.
                    replay = new Gson().fromJson(msg.obj.toString(), Replay.class);
                    // A non-zero code or missing data leaves the layout as it is and only shows
                    // the server's msg as a toast.
                    if (replay.getCode() == 0 && replay.getData() != null) {
                        // Each section is filled only when its replay object exists and has a
                        // non-empty URL; both sections use the same cover, name and industry type
                        // and differ only in their time value.
                        if (replay.getData().getBoadcast_replay() != null && !TextUtils.isEmpty(replay.getData().getBoadcast_replay().getUrl())) {
                            Utils.fill(imageShowPic, replay.getData().getCover());
                            tvShowTitle.setText(replay.getData().getName());
                            tvShowType.setText(replay.getData().getIndustry_type());
                            // Concatenating with an empty string turns the time into a String
                            // whatever its type, so setText receives text.
                            tvShowTime.setText(replay.getData().getBoadcast_replay().getTime() + "");
                        } else {
                            // Hides both the label row and the main block of the show section, so
                            // no empty entry is left on screen to tap.
                            reLabelsShow.setVisibility(View.GONE);
                            reShowMain.setVisibility(View.GONE);
                        }
                        if (replay.getData().getTalk_replay() != null && !TextUtils.isEmpty(replay.getData().getTalk_replay().getUrl())) {
                            Utils.fill(imageChatPic, replay.getData().getCover());
                            tvChatTitle.setText(replay.getData().getName());
                            tvChatType.setText(replay.getData().getIndustry_type());
                            tvChatTime.setText(replay.getData().getTalk_replay().getTime() + "");
                        } else {
                            // The chat section follows the same rule, hiding its label row and its
                            // block when there is no chat URL.
                            reLabelsChat.setVisibility(View.GONE);
                            reAttrIntention.setVisibility(View.GONE);
                        }
                    } else {
                        ToastUtil.showToast(replay.getMsg());
                    }
                    break;
                case 2:
                    // Disabling the two tap areas keeps onViewClicked from being reached after a
                    // what-2 message.
                    rePlaybackChat.setEnabled(false);
                    rePlaybackShow.setEnabled(false);
                    ToastUtil.showToast(getString(R.string.network_disconnected));
                    break;
            }
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_back);
        ButterKnife.bind(this);
        initDatas();
    }

    /**
     * Starts this screen from the given activity with the broadcast id stored under the extra key
     * boadcastid; because it is an instance method, a caller needs a PlayBackActivity object to
     * use it.
     */
    public void actionStart(int boadcastid, Activity activity) {
        Intent intent = new Intent(activity, PlayBackActivity.class);
        intent.putExtra("boadcastid", boadcastid);
        activity.startActivity(intent);
    }

    /**
     * Releases the status-bar helper created in initDatas.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }
    }

    /**
     * Sets up dark status-bar text over the viewImmersion placeholder, then requests the replay
     * data; the dialog shown here is closed in sHandler.
     */
    private void initDatas() {
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarDarkFont(true, 0.2f)
                .statusBarView(viewImmersion)
                .init();
        Map<String, String> map = SharedPreferencesUtils.getHaveTokenAndRoomIdMap(PlayBackActivity.this);
        LoadDialog.show(this);
        Http.POST(sHandler, Url.get_replay, map, null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Points the title bar manager at this activity and sets its title and back action on
        // every resume, not only on creation.
        TitleBarManger mangerInside = TitleBarManger.getInsetance();
        mangerInside.setContext(this);
        mangerInside.setTitle(getString(R.string.playback));
        mangerInside.setBack();
    }

    /**
     * Both sections route here and build the same intent, with videoType false for the show replay
     * and true for the chat replay; when that replay has no URL, a toast is shown instead.
     */
    @OnClick({R.id.re_playback_show, R.id.re_playback_chat})
    public void onViewClicked(View view) {
        Intent intent = new Intent(PlayBackActivity.this, SimplePLBackActivity.class);
        switch (view.getId()) {
            case R.id.re_playback_show:
                if (replay.getData() != null && replay.getData().getBoadcast_replay() != null && replay.getData().getBoadcast_replay().getUrl() != null && !TextUtils.isEmpty(replay.getData().getBoadcast_replay().getUrl())) {
                    intent.putExtra("videoPath", replay.getData().getBoadcast_replay().getUrl());
                    intent.putExtra("videoType", false);
                    startActivity(intent);
                } else {
                    ToastUtil.showToast(getString(R.string.No_road_show_video_link));
                }

                break;
            case R.id.re_playback_chat:
                if (replay.getData() != null && replay.getData().getTalk_replay() != null && replay.getData().getTalk_replay().getUrl() != null && !TextUtils.isEmpty(replay.getData().getTalk_replay().getUrl())) {
                    intent.putExtra("videoPath", replay.getData().getTalk_replay().getUrl());
                    intent.putExtra("videoType", true);
                    startActivity(intent);
                } else {
                    ToastUtil.showToast(getString(R.string.There_is_no_link_to_video));
                }
                break;
            default:
                break;
        }
    }
}
