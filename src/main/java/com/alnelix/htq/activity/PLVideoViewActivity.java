/*
 * Runs a viewer's roadshow room. onCreate sets up the player, tabs and side menu, then posts an
 * enter-room request. Its reply triggers two more requests: host and roadshow-party info, which
 * builds the tabs, and, unless the room is ended or closed, the stream address, which starts
 * playback. Stream network errors loop through a delayed reconnect on a main-looper handler while
 * the activity is resumed. Event-bus room events update the status label or close the room. Back
 * and the exit button post a leave request and finish. mIsActivityPaused, set in onResume and
 * onPause, gates every start of playback.
 */
package com.alnelix.htq.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alnelix.htq.R;
import com.alnelix.htq.activity.usercenter.guest.IntentionCooperationActivity;
import com.alnelix.htq.api.Http;
import com.alnelix.htq.api.Url;
import com.alnelix.htq.base.BaseEventActivity;
import com.alnelix.htq.bean.GetPlayUrl;
import com.alnelix.htq.bean.GetVideoPerInfo;
import com.alnelix.htq.bean.User;
import com.alnelix.htq.bean.UserInToRoom;
import com.alnelix.htq.receiver.Event;
import com.alnelix.htq.tools.SharedPreferencesUtils;
import com.alnelix.htq.tools.ToastUtil;
import com.alnelix.htq.tools.Utils;
import com.alnelix.htq.view.SMForGuestAndAnchorLive;
import com.alnelix.htq.view.TabManger;
import com.google.gson.Gson;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.PLMediaPlayer;
import com.pili.pldroid.player.widget.PLVideoView;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
 * 观众的路演直播间：
 *
 * 拉流播放路演直播，并带有大厅、白板、洽谈、聊天标签页
 * */
public class PLVideoViewActivity extends BaseEventActivity {

    private static final String TAG = "PLVideoViewActivity";
    /**
     * Message what for the reconnect loop in mHandler; sendReconnectMessage clears any pending one
     * before scheduling another.
     */
    private static final int MESSAGE_ID_RECONNECTING = 1;

    /**
     * The chat tab sets this on every resume; the next unread count is then taken as old messages
     * and keeps the badge hidden.
     */
    public static boolean isFirstInRoom = true;

    TextView tvUnreadMessage;
    ImageView imageRoadshowMaster;
    TextView roadshowMasterName;
    LinearLayout llLabelsOne;
    ImageView imageRoadshowMan;
    TextView tvRoadshowType;
    LinearLayout llLabelsTwo;
    TextView tvLiveRoomRoadshowName;
    RelativeLayout reTwo;
    RelativeLayout reOne;
    ImageView imageInstructions;
    /**
     * Shows the room state text chosen by setRoomStatus, and is hidden and shown with the other
     * overlays on a video tap.
     */
    TextView tvShowStuds;

    private PLVideoView mVideoView;
    private View mLoadingView;
    private CheckBox rb_home, rb_info, rb_chat, rb_message;
    private RelativeLayout relativeLayout;
    private TabManger tabManger;
    private SlidingMenu menu;

    private User userInfo;
    /**
     * Read from the "boadcastid" int extra, with 1 as the default, and passed on to
     * ShowProcessActivity under the same key.
     */
    private int roomId;//竞演会的id
    /**
     * Stream address from the play-url reply. It stays null until then, so onResume starts
     * playback only once it is known, and the reconnect loop reloads it.
     */
    private String mVideoPath;
    /**
     * Starts true, so a play-url reply that comes before the first onResume only sets the path;
     * onResume then starts it.
     */
    private boolean mIsActivityPaused = true;
    /**
     * Step of the instruction overlay: 1 while the first image shows, 2 after the nav image, 3
     * after the tab image; the next tap hides it.
     */
    private int picPosition = 1;
    /**
     * Host id and name from the info reply. masterId stays null until that reply arrives, which
     * onViewClicked checks before opening a private chat.
     */
    private String masterId;
    private String masterName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pl_video_view);
        ButterKnife.bind(this);

        // userInfo is dereferenced later through getData() for role checks, so a stored login is
        // expected here.
        userInfo = SharedPreferencesUtils.getUserInfo(this);
        roomId = getIntent().getIntExtra("boadcastid", 1);
        // Reset on every entry so the first unread-count callback in this room is treated as old
        // messages.
        isFirstInRoom = true;

        //设置屏幕常亮，竖屏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        rb_home = (CheckBox) findViewById(R.id.rb_home);
        rb_info = (CheckBox) findViewById(R.id.rb_boad);
        rb_chat = (CheckBox) findViewById(R.id.rb_chat);
        rb_message = (CheckBox) findViewById(R.id.rb_message);
        relativeLayout = (RelativeLayout) findViewById(R.id.re_hide_or_visible);

        //未读消息数量回调
        RongIM.getInstance().setOnReceiveUnreadCountChangedListener(new RongIM.OnReceiveUnreadCountChangedListener() {
            @Override
            public void onMessageIncreased(int count) {
                Log.e("PLVideoView未读消息数量", count + "");
                // The badge stays hidden while the flag is set or the message tab is open. The
                // flag is then cleared, so a later increase with the tab closed shows the badge.
                if (isFirstInRoom || rb_message.isChecked()) {
                    tvUnreadMessage.setVisibility(View.INVISIBLE);
                } else {
                    tvUnreadMessage.setVisibility(View.VISIBLE);
                }
                isFirstInRoom = false;
            }
        }, Conversation.ConversationType.PRIVATE);

        // Must run before any reply handler fires, since pHandler and the error path use
        // mVideoView and mLoadingView.
        initPlayer();

        // TabManger is a shared instance, so its context is pointed at this activity before
        // initViews. The pager adapter is set only when the host info reply arrives.
        tabManger = TabManger.getInsetance();
        tabManger.setContext(this);
        tabManger.initViews();

        menu = new SMForGuestAndAnchorLive(this, this, R.layout.left_menu_aud_live);//添加左侧菜单
        // The content pager is excluded from the menu's swipe handling, so horizontal swipes reach
        // the pager instead of opening the menu.
        menu.addIgnoredView(findViewById(R.id.vp_content));

        imageInstructions.setOnClickListener(onClickListener);
        mVideoView.setOnClickListener(onClickListener);

        //观众进入房间
        Http.POST(eHandler, Url.SpectatorsEnterRoadshow, SharedPreferencesUtils.getHaveTokenAndRoomIdMap(this), null);
    }

    private void initPlayer() {
        mVideoView = (PLVideoView) findViewById(R.id.VideoView);
        mLoadingView = findViewById(R.id.LoadingView);
        mVideoView.setBufferingIndicator(mLoadingView);
        // The loading view is shown from the start and also given to the player as its buffering
        // indicator. This code hides it itself when there is nothing to play.
        mLoadingView.setVisibility(View.VISIBLE);

        AVOptions options = new AVOptions();
        // the unit of timeout is ms
        options.setInteger("timeout", 10 * 1000);
        options.setInteger("get-av-frame-timeout", 10 * 1000);
        options.setInteger("probesize", 128 * 1024);
        options.setInteger("live-streaming", 1);
        options.setInteger("delay-optimization", 1);
        // 0 -> software decode
        options.setInteger("mediacodec", 0);
        // With start-on-prepared at 0, playback is started explicitly by pHandler, the reconnect
        // handler and onResume, each checking the paused flag first.
        options.setInteger("start-on-prepared", 0);
        mVideoView.setAVOptions(options);
        mVideoView.setOnErrorListener(mOnErrorListener);
    }

    /**
     * Network-type errors schedule a reconnect; any other error only shows a tip and leaves the
     * room open, so chat and the other tabs stay usable.
     */
    private PLMediaPlayer.OnErrorListener mOnErrorListener = new PLMediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(PLMediaPlayer plMediaPlayer, int errorCode) {
            Log.e(TAG, "Error happened, errorCode = " + errorCode);
            switch (errorCode) {
                case -110://Connection timeout
                case -11://Stream disconnected
                case -5://Network IO Error
                case -2001://Prepare timeout
                case -2002://Read frame timeout
                    // Each of these codes cancels any pending retry and schedules one 500 ms
                    // later, so a burst of errors collapses into a single reconnect.
                    sendReconnectMessage();
                    break;
                default:
                    // No toast while paused, since the room is not on screen.
                    if (!mIsActivityPaused) {
                        ToastUtil.showToast(getString(R.string.scrb_play_failed));
                    }
                    break;
            }
            // Returning true marks every error as handled, including the ones that only show a
            // toast.
            return true;
        }
    };

    /**
     * Reconnect loop. It acts only while resumed. With no network it reschedules itself every 500
     * ms; otherwise it reloads mVideoPath and starts. A message arriving while paused is dropped,
     * and onResume restarts playback instead.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MESSAGE_ID_RECONNECTING && !mIsActivityPaused) {
                if (!Utils.isNetworkAvailable(PLVideoViewActivity.this)) {
                    sendReconnectMessage();
                    return;
                }
                mVideoView.setVideoPath(mVideoPath);
                mVideoView.start();
            }
        }
    };

    private void sendReconnectMessage() {
        mLoadingView.setVisibility(View.VISIBLE);
        // Clearing all callbacks first keeps at most one reconnect pending.
        mHandler.removeCallbacksAndMessages(null);
        mHandler.sendMessageDelayed(mHandler.obtainMessage(MESSAGE_ID_RECONNECTING), 500);
    }

    /**
     * 用户进入房间：显示路演名称和状态，然后获取播放地址和主持人、路演方信息
     */
    Handler eHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // what 1 carries the reply JSON text, and what 2 is handled as a network failure. Both
            // failure paths close the room, because nothing can be shown without the entry reply.
            switch (msg.what) {
                case 1:
                    Log.e("观众进入路演", msg.obj.toString());
                    UserInToRoom userInToRoom = new Gson().fromJson(msg.obj.toString(), UserInToRoom.class);
                    if (userInToRoom.getCode() == 0 && userInToRoom.getData() != null) {
                        tvLiveRoomRoadshowName.setText(userInToRoom.getData().getName());
                        setRoomStatus(userInToRoom.getData().getStatus());
                        // A novice value of 0 marks the user's first entry.
                        if (userInToRoom.getData().getNovice() == 0) {
                            imageInstructions.setVisibility(View.VISIBLE);
                        }
                        // Host info is requested for every room status, so tabs and chat are built
                        // even for ended or closed rooms.
                        Http.POST(vHandler, Url.VideoUserInfo, SharedPreferencesUtils.getHaveTokenAndRoomIdMap(PLVideoViewActivity.this), null);
                        // Ended or closed rooms have nothing to play.
                        if (userInToRoom.getData().getStatus() != 2 && userInToRoom.getData().getStatus() != 4) {
                            Http.POST(pHandler, Url.master_get_url, SharedPreferencesUtils.getHaveTokenAndRoomIdMap(PLVideoViewActivity.this), null);
                        } else {
                            // No stream request is made, so nothing else would hide the loading
                            // indicator.
                            mLoadingView.setVisibility(View.GONE);
                        }
                    } else {
                        ToastUtil.showToast(userInToRoom.getMsg());
                        finish();
                    }
                    break;
                case 2:
                    ToastUtil.showToast(getString(R.string.network_disconnected));
                    finish();
                    break;
            }
        }
    };

    /**
     * 获取直播地址并开始播放
     */
    Handler pHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    Log.e("获取直播地址", msg.obj.toString());
                    GetPlayUrl playUrl = new Gson().fromJson(msg.obj.toString(), GetPlayUrl.class);
                    // An empty url is treated the same as an error code: no playback, and a
                    // no-link tip.
                    if (playUrl.getCode() == 0 && playUrl.getData() != null && !TextUtils.isEmpty(playUrl.getData().getUrl())) {
                        mVideoPath = playUrl.getData().getUrl();
                        mVideoView.setVideoPath(mVideoPath);
                        // While paused, only the path is set; onResume starts it later because
                        // mVideoPath is no longer null.
                        if (!mIsActivityPaused) {
                            mVideoView.start();
                        }
                    } else {
                        mLoadingView.setVisibility(View.GONE);
                        ToastUtil.showToast(getString(R.string.No_road_show_video_link));
                    }
                    break;
                case 2:
                    mLoadingView.setVisibility(View.GONE);
                    ToastUtil.showToast(getString(R.string.network_disconnected));
                    break;
            }
        }
    };

    /**
     * 主持人和路演方信息：显示标签，并以主持人建立标签页（聊天对象为主持人）
     */
    Handler vHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    Log.e("VideoUserInfo", msg.obj.toString());
                    GetVideoPerInfo info = new Gson().fromJson(msg.obj.toString(), GetVideoPerInfo.class);
                    if (info.getCode() == 0 && info.getData() != null && info.getData().getMaster() != null) {
                        GetVideoPerInfo.DataBean.MasterBean master = info.getData().getMaster();
                        // The numeric id becomes a string, e.g. 15 gives "15", used as the
                        // private-chat target id.
                        masterId = master.getId() + "";
                        masterName = master.getUsername();
                        Utils.disPlay(imageRoadshowMaster, master.getHeadimg(), true);
                        roadshowMasterName.setText(getString(R.string.scrb_role_and_name, getString(R.string.scrb_host), masterName));
                        if (info.getData().getAnchor() != null) {
                            Utils.disPlay(imageRoadshowMan, info.getData().getAnchor().getHeadimg(), true);
                            tvRoadshowType.setText(getString(R.string.scrb_role_and_name, getString(R.string.road_show_man), info.getData().getAnchor().getUsername()));
                        }
                        // Roadshow parties watching get their own consult tab; everyone else the investor's.
                        int roleType = userInfo.getData().getType() == 2 ? 2 : 0;
                        // The tabs get their adapter only from this reply, with the host as chat
                        // peer, so a failed reply leaves only the toast below.
                        tabManger.setViewPagerAdapter(getSupportFragmentManager(), roleType, masterId, masterName);
                    } else {
                        ToastUtil.showToast(getString(R.string.Failed_to_obtain_the_host_information));
                    }
                    break;
                case 2:
                    ToastUtil.showToast(getString(R.string.network_disconnected));
                    break;
            }
        }
    };

    /**
     * Maps server status codes to the label: 1 live, 2 over, 3 private talk, 4 closed, any other
     * value (e.g. 0) waiting for the roadshow party. Called with the entry reply's status and from
     * room events, which pass 1 or 3.
     */
    private void setRoomStatus(int status) {
        switch (status) {
            case 1:
                tvShowStuds.setText(R.string.road_show_ing);
                break;
            case 2:
                tvShowStuds.setText(R.string.The_roadshow_is_over);
                break;
            case 3:
                tvShowStuds.setText(R.string.scrb_in_private_talk);
                break;
            case 4:
                tvShowStuds.setText(R.string.scrb_road_show_closed);
                break;
            default:
                tvShowStuds.setText(R.string.scrb_waiting_for_road_show_man);
                break;
        }
    }

    /*
     * 处理房间状态变化的事件
     * */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Event event) {
        // The switch on a String compares with equals, so event texts must match exactly; any
        // other message is ignored.
        switch (event.getMsg()) {
            case "ROAD_SHOW_MAN_INTO_ROOM":
                setRoomStatus(1);
                break;
            case "HOST_START_SECOND_STAGE":
                setRoomStatus(3);
                break;
            case "TheRoadShowIsOver":
                // Only users of type 0 are sent to the intention screen; every user leaves the
                // room.
                if (userInfo.getData().getType() == 0) {
                    //跳转到意向协助界面
                    startActivity(new Intent(this, IntentionCooperationActivity.class));
                }
                finish();
                break;
        }
    }

    public void onViewClicked(View view) {
        // Dispatches on view id. The host image opens a private chat with the host, and the
        // roadshow-party image opens the process screen for this room.
        switch (view.getId()) {
            case R.id.image_roadshow_master:
                //与主持人聊天
                if (masterId == null) {
                    ToastUtil.showToast(getString(R.string.Failed_to_obtain_the_host_information));
                    return;
                }
                RongIM.getInstance().startPrivateChat(this, masterId, masterName);
                break;
            case R.id.image_roadshow_man:
                //查看路演详情
                Intent intent = new Intent(this, ShowProcessActivity.class);
                intent.putExtra("boadcastid", roomId);
                startActivity(intent);
                break;
        }
    }

    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.VideoView:
                    // A tap on the video closes the tab panel and toggles the overlays.
                    uncheckTabs();
                    // reOne's current state decides the new value, and the three other views
                    // follow it. For example, VISIBLE gives INVISIBLE for all four, which keeps
                    // them in step.
                    int visibility = reOne.getVisibility() == View.VISIBLE ? View.INVISIBLE : View.VISIBLE;
                    reOne.setVisibility(visibility);
                    llLabelsOne.setVisibility(visibility);
                    llLabelsTwo.setVisibility(visibility);
                    tvShowStuds.setVisibility(visibility);
                    break;
                case R.id.image_Instructions:
                    // The instruction overlay walks through 1 to 2 to 3 and then hides.
                    if (picPosition == 1) {
                        imageInstructions.setBackgroundResource(R.drawable.oadshow_img_nav);
                        picPosition = 2;
                    } else if (picPosition == 2) {
                        imageInstructions.setBackgroundResource(R.drawable.oadshow_img_tab);
                        picPosition = 3;
                    } else {
                        // picPosition stays at 3, so any later tap only hides the overlay again.
                        imageInstructions.setVisibility(View.GONE);
                    }
                    break;
            }
        }
    };

    /**
     * Shared by the video tap and by Back to close the tab panel by unchecking all four tab boxes.
     */
    private void uncheckTabs() {
        rb_home.setChecked(false);
        rb_info.setChecked(false);
        rb_chat.setChecked(false);
        rb_message.setChecked(false);
    }

    /*
     * 显示左侧菜单
     * */
    public void showLeftTabBar(View view) {
        menu.showMenu();
    }

    /*
     * 退出直播间
     * */
    public void roadShowFinsh(View view) {
        leaveRoom();
    }

    /**
     * Tells the server the viewer left (the reply is not waited for) and closes the room.
     */
    private void leaveRoom() {
        // The throwaway Handler has no handleMessage override, so any reply is dropped.
        Http.POST(new Handler(), Url.SpectatorsLeaveRoadshow, SharedPreferencesUtils.getHaveTokenAndRoomIdMap(this), null);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the ACTION_DOWN of Back is consumed; all other keys go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // When the tab panel is showing, Back only closes it.
            if (relativeLayout.getVisibility() == View.VISIBLE) {
                uncheckTabs();
            } else {
                leaveRoom();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Cleared before starting, so the reconnect loop and error toasts act again.
        mIsActivityPaused = false;
        if (mVideoPath != null) {
            mVideoView.start();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Set before pausing the player, so a pending reconnect is dropped and no error toast
        // shows while away.
        mIsActivityPaused = true;
        mVideoView.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending reconnects are removed before playback stops, so none fires after destroy.
        mHandler.removeCallbacksAndMessages(null);
        mVideoView.stopPlayback();
    }
}
