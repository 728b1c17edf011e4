/*
 * Runs the roadshow live room, where a user joins a real-time conference with the camera and the
 * host (type 1) also publishes a mixed stream to a publish URL. onCreate reads the stored user,
 * sets up the camera, conference options and two remote windows, and for the host a streaming
 * profile, then calls prepare. The host's streaming READY or any role's conference READY sends the
 * role's enter-room request through startPublishStreamOrConference. Its reply, handled in
 * hHandler, fills the title and status, starts the conference and, for the host, starts
 * publishing. Shared boolean flags keep these asynchronous callbacks in step with the lifecycle:
 * onPause stops capture, the conference and publishing, and a start that finishes while paused is
 * undone at once.
 */
package com.alnelix.htq.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.opengl.GLSurfaceView;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alnelix.htq.R;
import com.alnelix.htq.activity.usercenter.guest.IntentionCooperationActivity;
import com.alnelix.htq.api.Http;
import com.alnelix.htq.api.Url;
import com.alnelix.htq.base.BaseEventActivity;
import com.alnelix.htq.bean.GetMasterInfo;
import com.alnelix.htq.bean.GetUserInfoResult;
import com.alnelix.htq.bean.GetVideoPerInfo;
import com.alnelix.htq.bean.Judge;
import com.alnelix.htq.bean.User;
import com.alnelix.htq.bean.UserInToRoom;
import com.alnelix.htq.receiver.Event;
import com.alnelix.htq.tools.SharedPreferencesUtils;
import com.alnelix.htq.tools.StreamUtils;
import com.alnelix.htq.tools.ToastUtil;
import com.alnelix.htq.tools.Utils;
import com.alnelix.htq.view.CustomViewPager;
import com.alnelix.htq.view.LoadDialog;
import com.alnelix.htq.view.SMForGuestAndAnchorLive;
import com.alnelix.htq.view.SMForHostLive;
import com.alnelix.htq.view.TabManger;
import com.google.gson.Gson;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.qiniu.pili.droid.rtcstreaming.RTCAudioSource;
import com.qiniu.pili.droid.rtcstreaming.RTCConferenceOptions;
import com.qiniu.pili.droid.rtcstreaming.RTCConferenceState;
import com.qiniu.pili.droid.rtcstreaming.RTCConferenceStateChangedListener;
import com.qiniu.pili.droid.rtcstreaming.RTCMediaStreamingManager;
import com.qiniu.pili.droid.rtcstreaming.RTCRemoteWindowEventListener;
import com.qiniu.pili.droid.rtcstreaming.RTCStartConferenceCallback;
import com.qiniu.pili.droid.rtcstreaming.RTCSurfaceView;
import com.qiniu.pili.droid.rtcstreaming.RTCUserEventListener;
import com.qiniu.pili.droid.rtcstreaming.RTCVideoWindow;
import com.qiniu.pili.droid.streaming.AVCodecType;
import com.qiniu.pili.droid.streaming.CameraStreamingSetting;
import com.qiniu.pili.droid.streaming.MicrophoneStreamingSetting;
import com.qiniu.pili.droid.streaming.StreamingProfile;
import com.qiniu.pili.droid.streaming.StreamingState;
import com.qiniu.pili.droid.streaming.StreamingStateChangedListener;
import com.qiniu.pili.droid.streaming.widget.AspectFrameLayout;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
* 路演大厅：
*
* 包含视频连麦，推流，拉流等
*
* */
public class CapStreamingActivity extends BaseEventActivity {

    private static final String TAG = "CapStreamingActivity";

    /**
     * Drives local capture, the conference and the host's publishing. It is created in onCreate
     * and destroyed in onDestroy, and every lifecycle method below dereferences it.
     */
    RTCMediaStreamingManager mRTCStreamingManager;
    /**
     * Local camera preview. onClickRemoteWindowA/B compare a window's first child id with this
     * view's id to decide which way to swap render views.
     */
    private GLSurfaceView mCameraPreviewFrameView;
    /**
     * Aliases of windowA and windowB. The render-view swaps and the detach handling read the
     * surface views through them.
     */
    private RTCVideoWindow mRTCVideoWindowA;
    private RTCVideoWindow mRTCVideoWindowB;

    private CameraStreamingSetting cameraStreamingSetting;
    /**
     * Ordinal of the current CAMERA_FACING_ID. onClickSwitchCamera advances it modulo the number
     * of cameras.
     */
    private int mCurrentCamFacingIndex;
    /**
     * The what value that mHandler treats as a reconnect request; sendReconnectMessage posts it.
     */
    private static final int MESSAGE_ID_RECONNECTING = 1;

    /**
     * Wrap the RemoteWindowA/B layouts and their surface views. Window B's user is the one kicked
     * out when the "T" event arrives.
     */
    private RTCVideoWindow windowA, windowB;
    private TabManger tabManger;
    private SlidingMenu menu;
    /**
     * One toast is kept, so showToast can cancel the previous message before showing a new one.
     */
    private Toast mToast = null;

    /**
     * The four tab checkboxes. Unchecking all four is how this class closes the tab content area
     * (back key, immersion view tap, preview click).
     */
    CheckBox rb_home, rb_info, rb_chat, rb_message;
    public CustomViewPager viewPager;
    /**
     * Step of the first-entry instruction overlay. 1 shows the nav image next, 2 shows the tab
     * image next, 3 hides the overlay.
     */
    private int picPosition = 1;
    private TextView tvRoleTypeOne, tvRoleTypeTwo, tvRoleTypeThree, tv_name_one, tv_name_two, tv_name_three;
    private ImageView image_icon_one, image_icon_two, image_icon_three;
    /**
     * Reply to the enter-room request, null until hHandler parses one. It supplies the room name
     * and token for the conference and the stream URL for publishing.
     */
    private UserInToRoom userInToRoom;
    private GetMasterInfo getMasterInfo;
    private GetVideoPerInfo getVideoPerInfo;

    /*标签页内容区域，显示时返回键先将其关闭*/
    private RelativeLayout relativeLayout;

    /**
     * Host-only publishing profile. It stays null for other roles, and only the host path reaches
     * startPublishStreaming.
     */
    private StreamingProfile mStreamingProfile;

    /**
     * True until onResume. While true, showToast drops messages, and the conference and publishing
     * success paths stop again right away.
     */
    private boolean mIsActivityPaused = true;
    /**
     * Set only after startStreaming succeeds. It blocks double starts and gates reconnects and
     * muting.
     */
    private boolean mIsPublishStreamStarted = false;
    /**
     * Set in onStartConferenceSuccess and cleared in stopConference. It stops startConference from
     * joining twice.
     */
    private boolean mIsConferenceStarted = false;
    /**
     * Set by streaming READY and SHUTDOWN. startPublishStreaming refuses to run until it is true.
     */
    private boolean mIsInReadyState = false;
    boolean isLandscape = false;
    /**
     * Fixed switches read once in onCreate: debug logging, landscape encoding, the custom AV
     * profile and adaptive bitrate. As written, only debug logging and adaptive bitrate are on.
     */
    boolean isDebugModeEnabled = true;
    boolean isCustomSettingEnabled = false;
    boolean isAdaptiveBitrateEnabled = true;
    boolean audioLevelCallback = false;
    /**
     * Lets the first unread-count callback after entering leave the badge hidden; later increases
     * show it.
     */
    private boolean isFirstInRoom = true;//是否是第一次进入房间


    /**
     * Room id from the intent extra "boadcastid", defaulting to 1. It is sent as "boadcastid" with
     * the room-member and enter-room requests.
     */
    private int roomId;//竞演会的id
    private User userInfo;

    /**
     * Public and static, so other classes can check whether the roadshow room is open. onCreate
     * sets it and finish clears it.
     */
    public static boolean isInCapStreamingActivity = false;//标识是否处于路演大厅的activity


    /**
     * Every exit path here goes through finish, including failed requests, kick-outs and the back
     * key, so the static flag is cleared on all of them.
     */
    @Override

    public void finish() {
        super.finish();
        isInCapStreamingActivity = false;

    }


    @BindView(R.id.re_setting)
    RelativeLayout reSetting;
    @BindView(R.id.ll_labels_one)
    LinearLayout llLabelsOne;
    @BindView(R.id.ll_labels_two)
    LinearLayout llLabelsTwo;
    @BindView(R.id.ll_labels_three)
    LinearLayout llLabelsThree;
    @BindView(R.id.tv_Unread_message)
    TextView tvUnreadMessage;
    @BindView(R.id.tv_show_title)
    TextView tvShowTitle;
    @BindView(R.id.tv_show_studs)
    TextView tvShowStuds;
    @BindView(R.id.image_Instructions)
    ImageView imageInstructions;
    @BindView(R.id.view_immersion)
    View viewImmersion;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cap_streaming);
        ButterKnife.bind(this);

        // The stored user drives every role branch below. getData().getType() is 0 for investor, 1
        // for host and 2 for presenter, matching getRealRoleTypeByCode.
        userInfo = SharedPreferencesUtils.getUserInfo(this);

        isInCapStreamingActivity = true;

        //设置屏幕常亮防止手机息屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        Log.e("onCreat", "---");
        rb_home = (CheckBox) findViewById(R.id.rb_home);
        rb_info = (CheckBox) findViewById(R.id.rb_boad);
        rb_chat = (CheckBox) findViewById(R.id.rb_chat);
        rb_message = (CheckBox) findViewById(R.id.rb_message);

        //未读消息数量回调
        RongIM.getInstance().setOnReceiveUnreadCountChangedListener(new RongIM.OnReceiveUnreadCountChangedListener() {
            @Override
            public void onMessageIncreased(int count) {
                Log.e("CapStreaming未读消息数量", count + "");
                // The first count reported after entering only leaves the badge hidden. Every
                // later increase shows it unless the message tab is checked, which keeps it
                // hidden.
                if (isFirstInRoom) {
                    tvUnreadMessage.setVisibility(View.INVISIBLE);
                } else {
                    tvUnreadMessage.setVisibility(View.VISIBLE);
                }
                isFirstInRoom = false;

                if (rb_message.isChecked()) {
                    tvUnreadMessage.setVisibility(View.INVISIBLE);
                }
            }
        }, Conversation.ConversationType.PRIVATE);

        //预览全屏显示
        AspectFrameLayout afl = (AspectFrameLayout) findViewById(R.id.cameraPreview_afl);
        // FULL mode makes the preview fill the whole layout instead of keeping a letterboxed
        // aspect.
        afl.setShowMode(AspectFrameLayout.SHOW_MODE.FULL);

        // Falls back to room 1 when the caller passes no "boadcastid" extra.
        roomId = getIntent().getIntExtra("boadcastid", 1);//获取id
        mCameraPreviewFrameView = (GLSurfaceView) findViewById(R.id.cameraPreview_surfaceView);
        // cbMute comes from ButterKnife.bind above, so this listener can only be attached after
        // binding.
        cbMute.setOnClickListener(mMuteButtonClickListener);

        relativeLayout = (RelativeLayout) findViewById(R.id.re_hide_or_visible);

        viewPager = (CustomViewPager) findViewById(R.id.vp_content);
        viewPager.setCurrentItem(1, false);

        // TabManger is a shared instance and needs this activity as its context before initViews
        // builds its views.
        tabManger = TabManger.getInsetance();
        tabManger.setContext(this);
        tabManger.initViews();

        // Non-hosts need the host's id and name before the tabs can be built, so their adapter and
        // left menu are created later in initFragmentByRoleType, called from uHandler. The host
        // builds them right here with mode 1.
        if (userInfo.getData().getType() != 1) {
            //投资方和路演方：非主持人
            //获取主持人信息
            Http.POST(uHandler, Url.GetHostInfo, SharedPreferencesUtils.getHaveTokenAndRoomIdMap(CapStreamingActivity.this), null);

        } else {
            //主持人：
            tabManger.setViewPagerAdapter(getSupportFragmentManager(), 1);
            // Making the pager an ignored view keeps page swipes from opening the sliding menu.
            menu = new SMForHostLive(this, this, R.layout.left_menu_host_live);//添加左侧菜单
            menu.addIgnoredView(viewPager);

        }

        //设置为竖屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        //初始化拉流视频上的标签
        initRoleLabelViews();

        //优先使用第三摄像头，其次前置，都没有则使用后置
        CameraStreamingSetting.CAMERA_FACING_ID facingId = chooseCameraFacingId();
        // The ordinal of the chosen camera is stored so that switching cycles on from it.
        mCurrentCamFacingIndex = facingId.ordinal();

        //生成相机参数
        cameraStreamingSetting = new CameraStreamingSetting();

        //相机参数设置，对焦模式，预览大小，对焦延迟
        cameraStreamingSetting.setCameraFacingId(facingId).setContinuousFocusModeEnabled(true).setRecordingHint(false).setResetTouchFocusDelayInMs(3000)
                .setFocusMode("continuous-picture")
                .setCameraPrvSizeLevel(CameraStreamingSetting.PREVIEW_SIZE_LEVEL.MEDIUM).setCameraPrvSizeRatio(CameraStreamingSetting.PREVIEW_SIZE_RATIO.RATIO_16_9);

        //美颜参数
        cameraStreamingSetting.setBuiltInFaceBeautyEnabled(true); // Using sdk built in face beauty algorithm
        cameraStreamingSetting.setFaceBeautySetting(new CameraStreamingSetting.FaceBeautySetting(0.8f, 0.8f, 0.6f));
        cameraStreamingSetting.setVideoFilter(CameraStreamingSetting.VIDEO_FILTER_TYPE.VIDEO_FILTER_BEAUTY);

        // Hardware encoders for both video and audio; the conference options below also turn the
        // hardware codec on.
        AVCodecType codecType = AVCodecType.HW_VIDEO_WITH_HW_AUDIO_CODEC;

        //新建mRTCStreamingManager，传入上下文以及相关界面
        mRTCStreamingManager = new RTCMediaStreamingManager(getApplicationContext(), afl, mCameraPreviewFrameView, codecType);
        //初始化远端视频界面监听
        mRTCStreamingManager.setRemoteWindowEventListener(mRTCRemoteWindowEventListener);

        // Investors (type 0) register no user join/leave listener. The listener only logs.
        if (userInfo.getData().getType() != 0) {//投资方不设置用户监听
            //用户进入房间和离开房间
            mRTCStreamingManager.setUserEventListener(mRTCUserEventListener);
        }
        //是否输出调试日志
        mRTCStreamingManager.setDebugLoggingEnabled(isDebugModeEnabled);

        //进行连麦的配置
        RTCConferenceOptions options = new RTCConferenceOptions();

        // The host encodes at size level 1 and the other roles at level 0. All roles use 16:9, a
        // 300*1024 = 307200 to 800*1024 = 819200 bps range and 15 fps.
        if (userInfo.getData().getType() == 1) {//主持人
            options.setVideoEncodingSizeRatio(RTCConferenceOptions.VIDEO_ENCODING_SIZE_RATIO.RATIO_16_9);
            //设置视频分辨率等级
            options.setVideoEncodingSizeLevel(1);
            options.setVideoBitrateRange(300 * 1024, 800 * 1024); // 视频码率设置
            options.setVideoEncodingFps(15); // 视频 fps 设置
        } else {

            options.setVideoEncodingSizeRatio(RTCConferenceOptions.VIDEO_ENCODING_SIZE_RATIO.RATIO_16_9);

            //设置视频分辨率等级
            options.setVideoEncodingSizeLevel(0);
            options.setVideoBitrateRange(300 * 1024, 800 * 1024); // 视频码率设置
            options.setVideoEncodingFps(15); // 视频 fps 设置
        }
        options.setHWCodecEnabled(true);
        // The options are applied before prepare and before startConference, which read them.
        mRTCStreamingManager.setConferenceOptions(options);

        //设置RemoteGLSurfaceViewA 和 RemoteGLSurfaceViewB父布局用于点击事件
        windowA = new RTCVideoWindow(findViewById(R.id.RemoteWindowA), (RTCSurfaceView) findViewById(R.id.RemoteGLSurfaceViewA));
        windowB = new RTCVideoWindow(findViewById(R.id.RemoteWindowB), (RTCSurfaceView) findViewById(R.id.RemoteGLSurfaceViewB));
        // Only the host puts the remote windows above the preview and places them in the mixed
        // picture. A takes the top-left quarter (x 0, y 0, width 0.5, height 0.5) and B the
        // top-right quarter (x 0.5).
        if (userInfo.getData().getType() == 1) {
            //设置拉流布局
            windowA.setZOrderOnTop(true);
            windowB.setZOrderOnTop(true);
            //设置两个窗口在合流画面中的位置
            windowA.setRelativeMixOverlayRect(0.0f, 0.0f, 0.5f, 0.5f);
            windowB.setRelativeMixOverlayRect(0.5f, 0.0f, 0.5f, 0.5f);
        }
        // Both windows are registered, so remote users who join are attached to them and reported
        // through mRTCRemoteWindowEventListener.
        mRTCStreamingManager.addRemoteWindow(windowA);
        mRTCStreamingManager.addRemoteWindow(windowB);
        mRTCVideoWindowA = windowA;
        mRTCVideoWindowB = windowB;

        //连麦监听
        mRTCStreamingManager.setConferenceStateListener(mRTCStreamingStateChangedListener);

        // Host-only publishing setup; the screen size sets the preferred encoding size.
        if (userInfo.getData().getType() == 1) {//主持人
            WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            int width = wm.getDefaultDisplay().getWidth();
            int height = wm.getDefaultDisplay().getHeight();

            // 创建推流设置
            mStreamingProfile = new StreamingProfile();
            //设置视频质量枚举
            mStreamingProfile.setVideoQuality(11)  //中等视频质量
                    .setAudioQuality(10)  //中等音频质量
                    .setEncoderRCMode(StreamingProfile.EncoderRCModes.BITRATE_PRIORITY)  //视频码率为主导
                    .setPreferredVideoEncodingSize(width, height / 10 * 9) //选择分辨率
                    .setAdaptiveBitrateEnable(isAdaptiveBitrateEnabled)  //自适应码率
                    .setFpsControllerEnable(true).setSendingBufferProfile(new StreamingProfile.SendingBufferProfile(0.2f, 0.8f, 3.0f, 20 * 1000));

            // Off as the field stands. When enabled, the custom audio profile uses 44100 Hz and
            // 96*1024 = 98304 bps.
            if (isCustomSettingEnabled) {
                //是否要进行音视频自定义设置
                //设置自定义音频设置
                StreamingProfile.AudioProfile aProfile = new StreamingProfile.AudioProfile(44100, 96 * 1024);
                //设置自定义视频设置
                StreamingProfile.VideoProfile vProfile = new StreamingProfile.VideoProfile(15, 800 * 1024, 30);
                //设置音视频的自定义配置
                StreamingProfile.AVProfile avProfile = new StreamingProfile.AVProfile(vProfile, aProfile);
                mStreamingProfile.setAVProfile(avProfile);
            }


            // Portrait is used because isLandscape is false, which matches the portrait
            // orientation requested above.
            if (isLandscape) {
                mStreamingProfile.setEncodingOrientation(StreamingProfile.ENCODING_ORIENTATION.LAND);
            } else {
                mStreamingProfile.setEncodingOrientation(StreamingProfile.ENCODING_ORIENTATION.PORT);
            }

            MicrophoneStreamingSetting microphoneStreamingSetting = new MicrophoneStreamingSetting();
            microphoneStreamingSetting.setBluetoothSCOEnabled(false);

            //推流监听
            mRTCStreamingManager.setStreamingStateListener(mStreamingStateChangedListener);

            //准备：传入相机设置，推流的一系列设置
            mRTCStreamingManager.prepare(cameraStreamingSetting, null, null, mStreamingProfile);

        } else {
            //投资方与路演方：
            //准备：传入相机设置
            mRTCStreamingManager.prepare(cameraStreamingSetting, null);

        }

    }


    private void initFragmentByRoleType(String masterId, String masterName) {
        // Builds the tab adapter with the host's id and name and a guest/presenter left menu for
        // types 0 and 2. Type 1 was handled in onCreate, and other codes create nothing.
        switch (userInfo.getData().getType()) {
            case 0:
                //投资方
                tabManger.setViewPagerAdapter(getSupportFragmentManager(), 0, masterId, masterName);
                menu = new SMForGuestAndAnchorLive(this, this, R.layout.left_menu_aud_live);//添加左侧菜单
                menu.addIgnoredView(viewPager);
                break;
            case 2:
                //路演方
                tabManger.setViewPagerAdapter(getSupportFragmentManager(), 2, masterId, masterName);
                menu = new SMForGuestAndAnchorLive(this, this, R.layout.left_menu_aud_live);//添加左侧菜单
                menu.addIgnoredView(viewPager);
                break;
        }
    }

    Handler uHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Reply to GetHostInfo. Code 0 with data builds the tabs. Any other reply, or a
            // network failure (what 2), shows a toast and leaves, because the room cannot be built
            // without the host.
            switch (msg.what) {
                case 1:
                    Log.e("获取主持人信息", msg.obj.toString());
                    getMasterInfo = new Gson().fromJson(msg.obj.toString(), GetMasterInfo.class);
                    if (getMasterInfo.getCode() == 0 && getMasterInfo.getData() != null) {
                        //获取成功
                        //初始化fagment根据当前的type
                        initFragmentByRoleType(getMasterInfo.getData().getId() + "", getMasterInfo.getData().getUsername());

                    } else {
                        ToastUtil.showToast(getString(R.string.Failed_to_obtain_the_host_information));
                        finish();
                    }
                    break;
                case 2:
                    ToastUtil.showToast("获取主持人信息异常，" + getString(R.string.network_disconnected));
                    finish();
                    break;
                default:
            }
        }
    };

    /**
     * 处理获取连麦者信息的返回，按窗口显示头像和姓名
     */
    private class sHandler extends Handler {
        /**
         * Id of the remote surface view that the requested user was attached to. It picks which
         * label set the reply fills.
         */
        private int window;

        public sHandler(int window) {
            this.window = window;
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    Log.e("是否获取到连麦观众信息", msg.obj.toString());
                    GetUserInfoResult getUserInfoResult = new Gson().fromJson(msg.obj.toString(), GetUserInfoResult.class);
                    if (getUserInfoResult.getCode() == 0 && getUserInfoResult.getData() != null) {
                        // Window A's user fills the second label set and window B's user the
                        // third; any other id only shows a toast.
                        if (window == R.id.RemoteGLSurfaceViewA) {
                            Utils.disPlay(image_icon_two, getUserInfoResult.getData().getHeadimg(), true);
                            tv_name_two.setText(getUserInfoResult.getData().getUsername());
                            tvRoleTypeTwo.setText(getRealRoleTypeByCode(getUserInfoResult.getData().getType()));
                        } else if (window == R.id.RemoteGLSurfaceViewB) {
                            Utils.disPlay(image_icon_three, getUserInfoResult.getData().getHeadimg(), true);
                            tv_name_three.setText(getUserInfoResult.getData().getUsername());
                            tvRoleTypeThree.setText(getRealRoleTypeByCode(getUserInfoResult.getData().getType()));
                        } else {
                            ToastUtil.showToast("不存在当前连麦窗口");
                        }
                    } else {
                        ToastUtil.showToast("获取当前连麦人信息失败");
                    }
                    break;
                case 2:
                    ToastUtil.showToast(getString(R.string.network_disconnected));
                    break;
                default:
            }
        }
    }

    /**
     * A new sHandler per request carries the window id, so replies for A and B fill the right
     * labels even when they arrive in either order.
     */
    private void requestWindowUserInfo(String userid, int window) {
        Map<String, String> map = new HashMap<>();
        map.put("userid", userid);
        Http.POST(new sHandler(window), Url.GetUserInfoById, map, null);

    }

    //初始化三个连麦布局
    private void initRoleLabelViews() {
        // The first label set always shows the local user's avatar, name and role.
        tv_name_one = (TextView) findViewById(R.id.tv_rsm_name);
        tvRoleTypeOne = (TextView) findViewById(R.id.tv_rsm_type);
        image_icon_one = (ImageView) findViewById(R.id.image_roadshow_icon);
        Utils.disPlay(image_icon_one, userInfo.getData().getHeadimg(), true);
        tv_name_one.setText(userInfo.getData().getUsername());
        //显示自己的角色
        tvRoleTypeOne.setText(getRealRoleTypeByCode(userInfo.getData().getType()));

        tv_name_two = (TextView) findViewById(R.id.tv_master_name);
        tvRoleTypeTwo = (TextView) findViewById(R.id.tv_master_type);
        image_icon_two = (ImageView) findViewById(R.id.image_roadshow_master);
        tv_name_three = (TextView) findViewById(R.id.tv_aud_name);
        tvRoleTypeThree = (TextView) findViewById(R.id.tv_aud_type);
        image_icon_three = (ImageView) findViewById(R.id.image_roadshow_aud);

        //设置连麦窗口点击监听
        image_icon_one.setOnClickListener(onClickListener);
        image_icon_two.setOnClickListener(onClickListener);
        image_icon_three.setOnClickListener(onClickListener);
        imageInstructions.setOnClickListener(onClickListener);

        // Non-hosts fetch the room members up front to fill labels two and three. The host's
        // labels are filled only as remote users attach.
        if (userInfo.getData().getType() != 1) {
            //获取连麦房间人员信息
            Map map = new HashMap<>();
            map.put("token", userInfo.getData().getToken());
            map.put("boadcastid", roomId + "");
            Http.POST(tHandler, Url.VideoUserInfo, map, null);
        }
    }

    Handler tHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Reply to VideoUserInfo. A presenter (2) sees the host in label two. An investor (0)
            // sees the host in label two and the presenter in label three. The host (1) changes
            // nothing.
            switch (msg.what) {
                case 1:
                    Log.e("VideoUserInfo", msg.obj.toString() + "---------");
                    getVideoPerInfo = new Gson().fromJson(msg.obj.toString(), GetVideoPerInfo.class);
                    if (getVideoPerInfo.getCode() == 0 && getVideoPerInfo.getData() != null) {
                        //获取成功
                        switch (userInfo.getData().getType()) {
                            case 1:
                                break;
                            case 2:
                                //路演方：显示主持人的信息
                                Utils.disPlay(image_icon_two, getVideoPerInfo.getData().getMaster().getHeadimg(), true);
                                tv_name_two.setText(getVideoPerInfo.getData().getMaster().getUsername());
                                tvRoleTypeTwo.setText("主持人");

                                break;
                            case 0:
                                Utils.disPlay(image_icon_two, getVideoPerInfo.getData().getMaster().getHeadimg(), true);
                                tv_name_two.setText(getVideoPerInfo.getData().getMaster().getUsername());

                                tvRoleTypeTwo.setText("主持人");

                                Utils.disPlay(image_icon_three, getVideoPerInfo.getData().getAnchor().getHeadimg(), true);
                                tv_name_three.setText(getVideoPerInfo.getData().getAnchor().getUsername());

                                tvRoleTypeThree.setText("路演方");

                                break;
                        }
                    } else {
                        ToastUtil.showToast("获取当前连麦房间人员信息失败");
                    }
                    break;
                case 2:
                    ToastUtil.showToast(getString(R.string.network_disconnected));
                    break;
                default:
            }
        }
    };

    Handler aHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The loading dialog is dismissed on every reply, success or failure, before the
            // result is examined.
            LoadDialog.dismiss(CapStreamingActivity.this);
            switch (msg.what) {
                case 1:
                    Judge judge = new Gson().fromJson(msg.obj.toString(), Judge.class);
                    // Only code 0 gives feedback. It also posts "RefashListOfPeople" so
                    // subscribers that match that exact string reload the people list. Other codes
                    // stay silent.
                    if (judge.getCode() == 0) {
                        ToastUtil.showToast(getString(R.string.Invitations_have_been_made));
                        EventBus.getDefault().post(new Event("RefashListOfPeople"));
                    }
                    break;
                case 2:
                    ToastUtil.showToast(getString(R.string.network_disconnected));
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 推流状态监听
     */
    private StreamingStateChangedListener mStreamingStateChangedListener = new StreamingStateChangedListener() {

        @Override
        public void onStateChanged(StreamingState streamingState, Object o) {
            // Publishing states; this listener is registered only for the host.
            switch (streamingState) {
                case PREPARING:
                    Log.d(TAG, "onStateChanged state:preparing");
                    break;
                case READY:
                    mIsInReadyState = true;
                    // The host receives both the streaming READY and the conference READY. When
                    // the conference side has already sent the enter-room request, this return
                    // keeps it from being sent again from here. mIsInReadyState is still set
                    // first, so startPublishStreaming can go ahead later, and if the room reply
                    // has already arrived, publishing is started here.
                    if (isConferenceIdReady) {
                        if (userInToRoom != null && userInToRoom.getData() != null) {
                            startPublishStreaming();
                        }
                        return;
                    }
                    // Tells the conference READY branch that the enter request already went out.
                    // Streaming READY first: this sets the flag and posts, and a later conference
                    // READY sees the flag, clears it and skips its own post. Conference READY
                    // first: it posts, and a later streaming READY takes the early return above.
                    mIsEnterRequestedByStreaming = true;
                    startPublishStreamOrConference();
                    break;
                case CONNECTING:
                    Log.d(TAG, "onStateChanged state:connecting");
                    break;
                case STREAMING:
                    Log.d(TAG, "onStateChanged state:streaming");
                    break;
                case SHUTDOWN:
                    // SHUTDOWN also counts as ready, so publishing can be started again after a
                    // stop.
                    mIsInReadyState = true;
                    Log.d(TAG, "onStateChanged state:shutdown");
                    break;
                case IOERROR:
                    Log.d(TAG, "onStateChanged state:io error");
                    showToast(getString(R.string.io_error), Toast.LENGTH_SHORT);
                    // An IO error schedules a delayed reconnect through mHandler instead of
                    // retrying right away.
                    sendReconnectMessage();
                    break;
                case UNKNOWN:
                    Log.d(TAG, "onStateChanged state:unknown");
                    break;
                case SENDING_BUFFER_EMPTY:
                    Log.d(TAG, "onStateChanged state:sending buffer empty");
                    break;
                case SENDING_BUFFER_FULL:
                    Log.d(TAG, "onStateChanged state:sending buffer full");
                    break;
                case AUDIO_RECORDING_FAIL:
                    Log.d(TAG, "onStateChanged state:audio recording failed");
                    break;
                case OPEN_CAMERA_FAIL:
                    Log.d(TAG, "onStateChanged state:open camera failed");
                    break;
                case DISCONNECTED:
                    Log.d(TAG, "onStateChanged state:disconnected");
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Set when conference READY arrives and never cleared afterwards, so the early return in
     * streaming READY stays active for the activity's life.
     */
    private boolean isConferenceIdReady = false;
    /**
     * Set only by streaming READY and cleared by the conference READY that follows it, so exactly
     * one enter request is sent.
     */
    private boolean mIsEnterRequestedByStreaming = false;

    private RTCConferenceStateChangedListener mRTCStreamingStateChangedListener = new RTCConferenceStateChangedListener() {
        @Override
        public void onConferenceStateChanged(RTCConferenceState state, int extra) {
            switch (state) {
                case READY:
                    Log.e("连麦监听执行了", "READY");
                    // Marked before the check so a streaming READY arriving later takes the early
                    // return.
                    isConferenceIdReady = true;
                    if (mIsEnterRequestedByStreaming) {
                        mIsEnterRequestedByStreaming = false;
                        break;
                    }
                    startPublishStreamOrConference();
                    break;
                case OPEN_CAMERA_FAIL:
                    showToast(getString(R.string.failed_open_camera), Toast.LENGTH_SHORT);
                    break;
                case AUDIO_RECORDING_FAIL:
                    break;
                case VIDEO_PUBLISH_SUCCESS:
                    showToast(getString(R.string.success_publish_video_to_rtc), Toast.LENGTH_SHORT);
                    LoadDialog.dismiss(CapStreamingActivity.this);
                    break;
                case AUDIO_PUBLISH_SUCCESS:
                    showToast(getString(R.string.success_publish_audio_to_rtc), Toast.LENGTH_SHORT);
                    break;
                case AUDIO_PUBLISH_FAILED:
                    // The numeric extra from the SDK is appended to the message before the
                    // activity leaves.
                    showToast(getString(R.string.failed_to_publish_av_to_rtc) + extra, Toast.LENGTH_SHORT);
                    finish();
                    break;
                case USER_JOINED_AGAIN:
                    // Being signed in elsewhere and being kicked out by the host both end the
                    // session at once.
                    showToast(getString(R.string.user_join_other_where), Toast.LENGTH_SHORT);
                    finish();
                    break;
                case USER_KICKOUT_BY_HOST:
                    showToast(getString(R.string.user_kickout_by_host), Toast.LENGTH_SHORT);
                    finish();
                    break;
                default:
                    Log.e("default", "未知错误" + state);
                    break;
            }
        }
    };


    /**
     * Runs on the main looper. It retries only while resumed and publishing; a pause or a stop
     * ends the chain.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MESSAGE_ID_RECONNECTING) {
                if (!mIsActivityPaused && mIsPublishStreamStarted) {
                    if (!StreamUtils.isNetworkAvailable(CapStreamingActivity.this)) {
                        // With no network, another 500 ms retry is scheduled. It keeps polling
                        // until the network returns or the activity pauses.
                        sendReconnectMessage();
                        return;
                    }
                    Log.d(TAG, "do reconnecting ...");
                    // Restarts publishing with the profile and URL already applied.
                    mRTCStreamingManager.startStreaming();
                }
            }
        }
    };

    private RTCUserEventListener mRTCUserEventListener = new RTCUserEventListener() {
        @Override
        public void onUserJoinConference(String userId) {
            Log.e(TAG, "onUserJoinConference: " + userId);
        }

        @Override
        public void onUserLeaveConference(String userId) {
            Log.e(TAG, "onUserLeaveConference: " + userId);
        }
    };

    /*
    * 监听远端连麦窗口的加入与离开
    * */
    private RTCRemoteWindowEventListener mRTCRemoteWindowEventListener = new RTCRemoteWindowEventListener() {
        @Override
        public void onRemoteWindowAttached(final RTCVideoWindow rtcVideoWindow, final String remoteId) {
            Log.e("新用户进入房间", "onRemoteWindowAttached: " + remoteId);
            // The UI work and the request are posted to the main thread with runOnUiThread, since
            // they touch views and Handlers.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    //获取头像和姓名
                    requestWindowUserInfo(remoteId, rtcVideoWindow.getRTCSurfaceView().getId());
                    switch (rtcVideoWindow.getRTCSurfaceView().getId()) {
                        case R.id.RemoteGLSurfaceViewA:
                            onClickRemoteWindowA(findViewById(R.id.RemoteWindowA));
                            onClickRemoteWindowA(findViewById((R.id.RemoteWindowA)));
                            break;
                        case R.id.RemoteGLSurfaceViewB:
                            // Window B is hidden whenever its user detaches, so it is made visible
                            // again before swapping.
                            setRemoteWindowBVisibility(View.VISIBLE);
                            onClickRemoteWindowB(findViewById(R.id.RemoteWindowB));
                            onClickRemoteWindowB(findViewById((R.id.RemoteWindowB)));
                            break;
                    }
                }
            });
        }

        @Override
        public void onRemoteWindowDetached(RTCVideoWindow window, String remoteId) {
            Log.d(TAG, "onRemoteWindowDetached: " + remoteId);
            // Only window B is hidden on detach; window A stays visible with no user.
            if (window.getRTCSurfaceView().getId() == R.id.RemoteGLSurfaceViewB) {
                setRemoteWindowBVisibility(View.GONE);
            }
        }

        @Override
        public void onFirstRemoteFrameArrived(String remoteId) {
        }
    };

    /**
     * 用户主动进入房间
     */
    Handler hHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Reply to the role's enter-room request. Success fills the title and status, starts
            // publishing for the host and joins the conference.
            switch (msg.what) {
                case 1:
                    Log.e("用户进入连麦房间", msg.obj.toString());
                    userInToRoom = new Gson().fromJson(msg.obj.toString(), UserInToRoom.class);
                    if (userInToRoom.getCode() == 0 && userInToRoom.getData() != null) {
                        //设置名字
                        tvShowTitle.setText(userInToRoom.getData().getName());
                        //设置房间状态
                        switch (userInToRoom.getData().getStatus()) {
                            case 1:
                                tvShowStuds.setText("路演中...");
                                break;
                            case 2:
                                tvShowStuds.setText("路演已结束");
                                break;
                            case 3:
                                tvShowStuds.setText("密谈中...");
                                break;
                            case 4:
                                tvShowStuds.setText("路演已关闭");
                                break;
                            default:
                                tvShowStuds.setText("待路演方进入...");
                                break;
                        }
                        // If streaming is not READY yet, startPublishStreaming refuses. The
                        // streaming READY branch then starts publishing, because userInToRoom is
                        // now set.
                        if (userInfo.getData().getType() == 1) {
                            //主持人开始推流
                            startPublishStreaming();

                        }

                        // Investors always see the private-talk status and no instructions. Other
                        // roles see the instructions only when novice is 0.
                        if (userInfo.getData().getType() == 0) {//投资方
                            imageInstructions.setVisibility(View.GONE);
                            tvShowStuds.setText("密谈中...");
                        } else {
                            if (userInToRoom.getData().getNovice() == 0) {//第一次进入房间
                                imageInstructions.setVisibility(View.VISIBLE);
                            } else {
                                imageInstructions.setVisibility(View.GONE);
                            }
                        }

                        //进入房间成功后进入连麦
                        startConference();

                    } else {
                        // The server's message is shown and the room is left, since the room data
                        // is needed to join.
                        ToastUtil.showToast(userInToRoom.getMsg());
                        finish();
                    }
                    break;
                case 2:
                    // A network failure clears the status and stays in the activity without
                    // retrying.
                    tvShowStuds.setText("");
                    ToastUtil.showToast(getString(R.string.network_disconnected) + "，请重新尝试进入房间");
                    break;
                default:
            }
        }
    };
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            Log.e("点击了预览窗口", "-----");
            switch (v.getId()) {

                case R.id.cameraPreview_surfaceView:
                    rb_home.setChecked(false);
                    rb_info.setChecked(false);
                    rb_chat.setChecked(false);
                    rb_message.setChecked(false);
                    break;
                // Each tap moves the overlay on: tap one shows the nav image, tap two the tab
                // image, tap three hides it. picPosition stays at 3 afterwards.
                case R.id.image_Instructions:
                    switch (picPosition) {
                        case 1:

                            imageInstructions.setBackgroundResource(R.drawable.oadshow_img_nav);
                            picPosition = 2;
                            return;
                        case 2:
                            imageInstructions.setBackgroundResource(R.drawable.oadshow_img_tab);
                            picPosition = 3;
                            return;
                        case 3:
                            imageInstructions.setVisibility(View.GONE);
                            break;

                    }


            }
        }
    };


    /*
    * 处理房间状态变化的事件
    * */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Event event) {
        // Event messages are matched by exact string, and unknown strings are ignored.
        switch (event.getMsg()) {
            case "STOP_PUBLISH_STREAM":
                // Only publishing stops here; the conference keeps running while the status
                // switches to private talk.
                stopPublishStreaming();
                tvShowStuds.setText("密谈中...");
                break;
            case "ROAD_SHOW_MAN_INTO_ROOM":
                tvShowStuds.setText("路演中...");
                break;
            case "HOST_START_SECOND_STAGE":
                tvShowStuds.setText("密谈中...");
                break;
            case "TheRoadShowIsOver":
                // Investors move to the intention cooperation screen. Other roles stop capture,
                // the conference and publishing. Both paths then finish.
                if (userInfo.getData().getType() == 0) {
                    //跳转到意向协助界面
                    startActivity(new Intent(this, IntentionCooperationActivity.class));
                } else {
                    mRTCStreamingManager.stopCapture();

                    stopConference();

                    stopPublishStreaming();
                }
                finish();
                break;
        }

    }

    //踢出当前连麦者并邀请下一位

    @Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    public void onEventMainThread(Event event) {
        // EventBus delivers every Event to both subscriber methods because both take Event. Only
        // "T" does something here: it kicks out window B's user and asks the server to invite the
        // next one.
        if (event.getMsg().equals("T")) {
            // The user is identified by the id of remote surface view B, the window the next
            // invitee will fill.
            mRTCStreamingManager.kickoutUser(R.id.RemoteGLSurfaceViewB);

            Http.POST(aHandler, Url.InviteTheNextOne, SharedPreferencesUtils.getHaveTokenAndRoomIdMap(CapStreamingActivity.this), null);

        }
    }

    /**
     * 切换到不同的相机位置
     */
    public void onClickSwitchCamera(View v) {
        // With two cameras the index alternates between 0 and 1. Each value is matched against the
        // BACK and FRONT ordinals, and any other value selects the third camera.
        mCurrentCamFacingIndex = (mCurrentCamFacingIndex + 1) % CameraStreamingSetting.getNumberOfCameras();
        CameraStreamingSetting.CAMERA_FACING_ID facingId;
        if (mCurrentCamFacingIndex == CameraStreamingSetting.CAMERA_FACING_ID.CAMERA_FACING_BACK.ordinal()) {
            facingId = CameraStreamingSetting.CAMERA_FACING_ID.CAMERA_FACING_BACK;
        } else if (mCurrentCamFacingIndex == CameraStreamingSetting.CAMERA_FACING_ID.CAMERA_FACING_FRONT.ordinal()) {
            facingId = CameraStreamingSetting.CAMERA_FACING_ID.CAMERA_FACING_FRONT;
        } else {
            facingId = CameraStreamingSetting.CAMERA_FACING_ID.CAMERA_FACING_3RD;

        }
        Log.i(TAG, "switchCamera:" + facingId);
        mRTCStreamingManager.switchCamera(facingId);
    }

    /*
    * 显示左侧标签
    * */
    public void showLeftTabBar(View view) {
        // menu is set in onCreate for the host, and for other roles only after the host info reply
        // reaches initFragmentByRoleType.
        menu.showMenu();
    }

    /*
    * 退出路演大厅
    * */
    public void roadShowFinsh(View view) {
        finish();
    }

    /*
    * 点击了第二个小窗口，交换图像
    * */
    public void onClickRemoteWindowA(View v) {
        Log.e("点击了小窗口1", "-------");
        // The window's first child decides the direction. If it currently holds the local preview,
        // the preview and A's surface swap one way; otherwise they swap the other way.
        if (((FrameLayout) v).getChildAt(0).getId() == mCameraPreviewFrameView.getId()) {
            mRTCStreamingManager.switchRenderView(mCameraPreviewFrameView, mRTCVideoWindowA.getRTCSurfaceView());
        } else {
            mRTCStreamingManager.switchRenderView(mRTCVideoWindowA.getRTCSurfaceView(), mCameraPreviewFrameView);
        }
    }

    /*
       * 点击了第三个小窗口，交换图像
       * */
    public void onClickRemoteWindowB(View v) {
        // Same rule as window A, applied to window B's surface.
        if (((FrameLayout) v).getChildAt(0).getId() == mCameraPreviewFrameView.getId()) {
            mRTCStreamingManager.switchRenderView(mCameraPreviewFrameView, mRTCVideoWindowB.getRTCSurfaceView());
        } else {
            mRTCStreamingManager.switchRenderView(mRTCVideoWindowB.getRTCSurfaceView(), mCameraPreviewFrameView);
        }
    }


    private boolean startConference() {
        // Already in the conference: nothing to do. Otherwise the join runs on a background
        // AsyncTask thread. The method returns true in every case.
        if (mIsConferenceStarted) {
            return true;
        }
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                startConferenceInternal();
            }
        });
        return true;
    }

    private boolean startConferenceInternal() {
        // It reads userInToRoom, which hHandler sets before calling startConference.
        if (userInfo.getData().getToken() == null) {
            return false;
        }

        //连麦参数：用户id，房间名，房间token
        Log.e("连麦参数:", userInfo.getData().getId() + "----" + userInToRoom.getData().getRoom().getName() + "--" + userInToRoom.getData().getRoom().getToken());

        // The conference user id is the numeric user id as a string; the room name and token come
        // from the enter-room reply.
        mRTCStreamingManager.startConference(userInfo.getData().getId() + "", userInToRoom.getData().getRoom().getName(), userInToRoom.getData().getRoom().getToken(), new RTCStartConferenceCallback() {
            @Override
            public void onStartConferenceSuccess() {
                Log.e("连麦回调成功", "Success");
                showToast(getString(R.string.start_conference), Toast.LENGTH_SHORT);
                mIsConferenceStarted = true;
                mRTCStreamingManager.setAudioLevelMonitorEnabled(true);
                // If the activity paused while the join was in flight, the conference is left at
                // once so it does not keep running in the background.
                if (mIsActivityPaused) {
                    stopConference();
                }
            }

            @Override
            public void onStartConferenceFailed(int errorCode) {
                showToast("连麦失败:" + errorCode, Toast.LENGTH_SHORT);
            }
        });
        return true;
    }


    /**
     * Reached from hHandler and from streaming READY, and whichever comes second succeeds. If the
     * reply comes first, this refuses with a toast; READY then finds userInToRoom set and calls
     * again.
     */
    private boolean startPublishStreaming() {
        if (mIsPublishStreamStarted) {
            return true;
        }

        if (!mIsInReadyState) {
            String msg = getString(R.string.please_wait_ready_state_please_try_later);
            showToast(msg, Toast.LENGTH_SHORT);
            return false;
        }

        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                startPublishStreamingInternal();
            }
        });

        return true;
    }

    /**
     * Runs on a background thread; showToast posts its UI work to the main thread.
     */
    private boolean startPublishStreamingInternal() {
        if (userInToRoom.getData() != null && userInToRoom.getData().getStream() == null) {
            showToast("无法获取房间信息/推流地址 !", Toast.LENGTH_SHORT);
            return false;
        }

        try {
            Log.e("开始推流：", userInToRoom.getData().getStream());
            // setPublishUrl throws URISyntaxException for a malformed URL, which ends the attempt.
            mStreamingProfile.setPublishUrl(userInToRoom.getData().getStream());
        } catch (URISyntaxException e) {
            e.printStackTrace();
            showToast("无效的推流地址 !", Toast.LENGTH_SHORT);
            return false;
        }
        // The profile is applied again after its URL changes, so startStreaming uses the new
        // address.
        mRTCStreamingManager.setStreamingProfile(mStreamingProfile);
        if (!mRTCStreamingManager.startStreaming()) {
            showToast(getString(R.string.failed_to_start_streaming), Toast.LENGTH_SHORT);
            return false;
        }
        showToast(getString(R.string.start_streaming), Toast.LENGTH_SHORT);
        mIsPublishStreamStarted = true;
        // Same pause rule as the conference: publishing that started while paused is stopped
        // immediately.
        if (mIsActivityPaused) {
            stopPublishStreaming();
        }
        return true;
    }

    @BindView(R.id.cb_mute)
    CheckBox cbMute;


    private boolean stopPublishStreaming() {
        // Idempotent: when nothing is published, it returns without touching the manager.
        if (!mIsPublishStreamStarted) {
            return true;
        }
        mRTCStreamingManager.stopStreaming();
        mIsPublishStreamStarted = false;
        showToast(getString(R.string.stop_streaming), Toast.LENGTH_SHORT);
        return false;
    }

    private boolean stopConference() {
        // Idempotent, and it also turns off the audio level monitor enabled on join.
        if (!mIsConferenceStarted) {
            return true;
        }
        mRTCStreamingManager.stopConference();
        mRTCStreamingManager.setAudioLevelMonitorEnabled(false);
        mIsConferenceStarted = false;
        return true;
    }

    private void sendReconnectMessage() {
        showToast(getString(R.string.Is_reconnection), Toast.LENGTH_SHORT);
        // Clearing pending messages makes repeated IO errors collapse into one retry 500 ms after
        // the last one.
        mHandler.removeCallbacksAndMessages(null);
        mHandler.sendMessageDelayed(mHandler.obtainMessage(MESSAGE_ID_RECONNECTING), 500);
    }

    private View.OnClickListener mMuteButtonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // A CheckBox toggles itself before onClick runs. Outside the conference and
            // publishing, the toggle is reverted so the box keeps matching the microphone state.
            if (!mIsConferenceStarted && !mIsPublishStreamStarted) {
                cbMute.setChecked(!cbMute.isChecked());
                showToast(getString(R.string.mute_must_in_streaming_status), Toast.LENGTH_SHORT);
                return;
            }
            // The state after the toggle decides: checked mutes the microphone, unchecked unmutes
            // it.
            if (cbMute.isChecked()) {
                mRTCStreamingManager.mute(RTCAudioSource.MIC);
            } else {
                mRTCStreamingManager.unMute(RTCAudioSource.MIC);
            }
        }
    };


    private void setRemoteWindowBVisibility(int visibility) {
        View childView = findViewById(R.id.RemoteWindowB);
        childView.setVisibility(visibility);
    }

    /**
     * Sends one POST to the role's endpoint with the token and room id; every reply goes to
     * hHandler. Type codes other than 0, 1 and 2 send nothing.
     */
    public void startPublishStreamOrConference() {

        Map map = new HashMap<>();
        map.put("token", userInfo.getData().getToken());
        map.put("boadcastid", roomId + "");

        if (userInfo.getData().getType() == 0) {
            //投资方进入竞演会
            Http.POST(hHandler, Url.TolkEnter, map, null);

        } else if (userInfo.getData().getType() == 1) {
            //主持人进入房间
            Http.POST(hHandler, Url.HostEntersRoadshow, map, null);
            Log.e("主持人参数", map.toString());
        } else if (userInfo.getData().getType() == 2) {
            //路演者进入房间
            Http.POST(hHandler, Url.AnchorEntersRoadShow, map, null);
            Log.e("路演者参数", map.toString());
        }

    }

    private void showToast(final String text, final int duration) {
        // Toasts are dropped while paused. Otherwise they are posted to the UI thread, so
        // background tasks and SDK callbacks can call this.
        if (mIsActivityPaused) {
            return;
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mToast != null) {
                    mToast.cancel();
                }
                mToast = Toast.makeText(CapStreamingActivity.this, text, duration);
                mToast.show();
            }
        });
    }

    private CameraStreamingSetting.CAMERA_FACING_ID chooseCameraFacingId() {
        // Preference order: third camera, then front, then back when neither exists.
        if (CameraStreamingSetting.hasCameraFacing(CameraStreamingSetting.CAMERA_FACING_ID.CAMERA_FACING_3RD)) {
            return CameraStreamingSetting.CAMERA_FACING_ID.CAMERA_FACING_3RD;
        } else if (CameraStreamingSetting.hasCameraFacing(CameraStreamingSetting.CAMERA_FACING_ID.CAMERA_FACING_FRONT)) {
            return CameraStreamingSetting.CAMERA_FACING_ID.CAMERA_FACING_FRONT;
        } else {
            return CameraStreamingSetting.CAMERA_FACING_ID.CAMERA_FACING_BACK;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The pause flag clears before capture restarts. The conference and publishing stopped in
        // onPause are not restarted here.
        mIsActivityPaused = false;
        mRTCStreamingManager.startCapture();
    }

    @Override
    protected void onPause() {
        try {
            super.onPause();
        } catch (Exception e) {

        }


        // The flag is set before stopping, so start callbacks still in flight see the pause and
        // undo their start.
        mIsActivityPaused = true;
        mRTCStreamingManager.stopCapture();
        stopConference();
        stopPublishStreaming();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the manager after the activity's own teardown.
        mRTCStreamingManager.destroy();
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Back first closes the open tab content area by unchecking every tab, and only
            // finishes when it is already hidden. Either way the key is consumed.
            if (relativeLayout.getVisibility() == View.INVISIBLE || relativeLayout.getVisibility() == View.GONE) {
                finish();
            } else {
                rb_home.setChecked(false);
                rb_info.setChecked(false);
                rb_chat.setChecked(false);
                rb_message.setChecked(false);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.view_immersion})
    public void onViewClicked() {
        // Closes the tabs, then flips each overlay between visible and invisible on its own. Each
        // view toggles from its current state, so views that differ keep differing.
        rb_home.setChecked(false);
        rb_info.setChecked(false);
        rb_chat.setChecked(false);
        rb_message.setChecked(false);
        if (llLabelsOne.getVisibility() == View.VISIBLE) {
            llLabelsOne.setVisibility(View.INVISIBLE);
        } else {
            llLabelsOne.setVisibility(View.VISIBLE);
        }
        if (llLabelsTwo.getVisibility() == View.VISIBLE) {
            llLabelsTwo.setVisibility(View.INVISIBLE);
        } else {
            llLabelsTwo.setVisibility(View.VISIBLE);
        }
        if (llLabelsThree.getVisibility() == View.VISIBLE) {
            llLabelsThree.setVisibility(View.INVISIBLE);
        } else {
            llLabelsThree.setVisibility(View.VISIBLE);
        }
        if (reSetting.getVisibility() == View.VISIBLE) {
            reSetting.setVisibility(View.INVISIBLE);
        } else {
            reSetting.setVisibility(View.VISIBLE);
        }
        if (tvShowStuds.getVisibility() == View.VISIBLE) {
            tvShowStuds.setVisibility(View.INVISIBLE);
        } else {
            tvShowStuds.setVisibility(View.VISIBLE);
        }
    }

    private String getRealRoleTypeByCode(int code) {
        // Any code other than 0 or 1, including unknown values, is labelled as the presenter.
        if (code == 0) {
            return "投资方";
        } else if (code == 1) {
            return "主持人";
        } else {
            return "路演方";
        }
    }
}
