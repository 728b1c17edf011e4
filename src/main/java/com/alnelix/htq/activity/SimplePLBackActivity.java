/*
 * Plays a video stream or recording passed in the launching intent in a PLVideoView, handling
 * player errors by either scheduling a reconnect or closing the screen. onCreate reads the path,
 * live flag and decoder choice from the intent, builds player options through setOptions, attaches
 * the listeners and hands the path to the view, while onResume and onPause start and pause
 * playback and flip mIsActivityPaused. Recoverable errors go through sendReconnectMessage to the
 * main-thread handler, which retries after a 500 ms delay while the screen is active and the
 * network is up. The paused flag is shared state: it mutes toasts and decides whether a pending
 * reconnect restarts playback or ends the activity.
 */
package com.alnelix.htq.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.alnelix.htq.R;
import com.alnelix.htq.base.BaseActivity;
import com.alnelix.htq.tools.Utils;
import com.alnelix.htq.view.MediaController;
import com.alnelix.htq.view.TitleBarManger;
import com.gyf.barlibrary.ImmersionBar;
import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.PLMediaPlayer;
import com.pili.pldroid.player.widget.PLVideoView;

public class SimplePLBackActivity extends BaseActivity {
    private static final String TAG = PLVideoViewActivity.class.getSimpleName();

    /**
     * Only message type posted to mHandler; sendReconnectMessage queues it and handleMessage acts
     * on it.
     */
    private static final int MESSAGE_ID_RECONNECTING = 0x01;

    // 回看
    private boolean isChatVideoPlayBack;


    private Toast mToast = null;
    private String mVideoPath = null;
    private int mDisplayAspectRatio = 1;
    /**
     * Starts true so that no toast or reconnect runs before the first onResume; onResume clears it
     * and onPause sets it again.
     */
    private boolean mIsActivityPaused = true;
    private View mLoadingView;
    private View mCoverView = null;
    private PLVideoView mVideoView;
    private MediaController mMediaController;
    /**
     * 1 means live streaming; it feeds the live-streaming option in setOptions and the last
     * MediaController argument, and is overwritten from the intent in onCreate.
     */
    private int mIsLiveStreaming = 1;
    private ImmersionBar mImmersionBar;

    private PLMediaPlayer.OnInfoListener mOnInfoListener = new PLMediaPlayer.OnInfoListener() {
        @Override
        public boolean onInfo(PLMediaPlayer mp, int what, int extra) {
            Log.d(TAG, "onInfo: " + what + ", " + extra);
            return false;
        }
    };

    /**
     * Sorts player error codes into two groups: timeouts, disconnects, IO errors and the decoder
     * case schedule a reconnect, while every other code, including unknown ones, closes the
     * activity after an optional toast.
     */
    private PLMediaPlayer.OnErrorListener mOnErrorListener = new PLMediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(PLMediaPlayer plMediaPlayer, int errorCode) {
            boolean isNeedReconnect = false;
            Log.e(TAG, "Error happened, errorCode = " + errorCode);
            switch (errorCode) {
                case -2:
                    showToastTips("Invalid URL !");
                    break;
                case -875574520:
                    showToastTips("404 resource not found !");
                    break;
                case -111:
                    showToastTips("Connection refused !");
                    break;
                case -110:
                    showToastTips("Connection timeout !");
                    isNeedReconnect = true;
                    break;
                case -541478725:
                    showToastTips("Empty playlist !");
                    break;
                case -11:
                    showToastTips("Stream disconnected !");
                    isNeedReconnect = true;
                    break;
                case -5:
                    showToastTips("Network IO Error !");
                    isNeedReconnect = true;
                    break;
                case -825242872:
                    showToastTips("Unauthorized Error !");
                    break;
                case -2001:
                    showToastTips("Prepare timeout !");
                    isNeedReconnect = true;
                    break;
                case -2002:
                    showToastTips("Read frame timeout !");
                    isNeedReconnect = true;
                    break;
                // Rebuilds the options with codec 0, so the retry queued by sendReconnectMessage
                // uses software decoding even if hardware decoding was requested.
                case -2003:
                    // fall back to software decoding and reconnect
                    setOptions(0);
                    isNeedReconnect = true;
                    break;
                // Code -1 shows no toast but still reaches finish() below, because isNeedReconnect
                // stays false.
                case -1:
                    break;
                default:
                    showToastTips("unknown error !");
                    break;
            }
            if (isNeedReconnect) {
                sendReconnectMessage();
            } else {
                finish();
            }
            // Return true means the error has been handled
            return true;
        }
    };

    /**
     * Playback reaching its end closes the screen; the toast only appears if the activity is not
     * already paused.
     */
    private PLMediaPlayer.OnCompletionListener mOnCompletionListener = new PLMediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(PLMediaPlayer plMediaPlayer) {
            Log.d(TAG, "Play Completed !");
            showToastTips("播放结束 !");
            finish();
        }
    };

    private PLMediaPlayer.OnBufferingUpdateListener mOnBufferingUpdateListener = new PLMediaPlayer.OnBufferingUpdateListener() {
        @Override
        public void onBufferingUpdate(PLMediaPlayer plMediaPlayer, int percent) {
            Log.d(TAG, "onBufferingUpdate: " + percent);
        }
    };

    private PLMediaPlayer.OnSeekCompleteListener mOnSeekCompleteListener = new PLMediaPlayer.OnSeekCompleteListener() {
        @Override
        public void onSeekComplete(PLMediaPlayer plMediaPlayer) {
            Log.d(TAG, "onSeekComplete !");
        }
    };

    private PLMediaPlayer.OnVideoSizeChangedListener mOnVideoSizeChangedListener = new PLMediaPlayer.OnVideoSizeChangedListener() {
        @Override
        public void onVideoSizeChanged(PLMediaPlayer plMediaPlayer, int width, int height, int sarNum, int sarDen) {
            Log.d(TAG, "onVideoSizeChanged: width = " + width + ", height = " + height + ", sar = " + sarNum + ", den = " + sarDen);

        }
    };

    /**
     * Bound to the main looper, so the reconnect work touches mVideoView on the UI thread even
     * when the error callback arrives elsewhere.
     */
    protected Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MESSAGE_ID_RECONNECTING:
                    // A reconnect that fires while paused, or when
                    // Utils.isLiveStreamingAvailable() is false, ends the activity instead of
                    // retrying.
                    if (!mIsActivityPaused && Utils.isLiveStreamingAvailable()) {
                        // With no network the check is deferred by queueing another message 500 ms
                        // later, which repeats until the network returns or the activity pauses.
                        if (!Utils.isNetworkAvailable(SimplePLBackActivity.this)) {
                            sendReconnectMessage();
                            return;
                        }
                        // Setting the path again before start() makes the view reopen the stream
                        // rather than resume the failed session.
                        mVideoView.setVideoPath(mVideoPath);
                        mVideoView.start();
                    } else {
                        finish();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Builds a fresh AVOptions on every call, so a later call such as the software-decoding
     * fallback replaces all options, not just the codec. Both timeouts are 10 * 1000 = 10000 ms,
     * and probesize is 128 * 1024 = 131072.
     */
    private void setOptions(int codec) {
        AVOptions options = new AVOptions();
        // the unit of timeout is ms
        options.setInteger("timeout", 10 * 1000);
        options.setInteger("get-av-frame-timeout", 10 * 1000);
        options.setInteger("probesize", 128 * 1024);
        options.setInteger("live-streaming", mIsLiveStreaming);
        // Delay optimization is only set for live streams; for recordings the key is left unset.
        if (mIsLiveStreaming == 1) {
            options.setInteger("delay-optimization", 1);
        }

        // 1 -> hardware decode, 0 -> software decode
        options.setInteger("mediacodec", codec);
        // whether start play automatically after prepared
        options.setInteger("start-on-prepared", 0);

        mVideoView.setAVOptions(options);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simple_pl_back);
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarDarkFont(true, 0.2f).statusBarView(findViewById(R.id.view_immersion)).init();

        mVideoView = findViewById(R.id.VideoView);
        mCoverView = (ImageView) findViewById(R.id.CoverView);
        mVideoView.setCoverView(mCoverView);
        mLoadingView = findViewById(R.id.LoadingView);
        mVideoView.setBufferingIndicator(mLoadingView);
        mLoadingView.setVisibility(View.VISIBLE);
        // The path is read without a null check; a missing "videoPath" extra reaches Log.e and
        // setVideoPath as null.
        mVideoPath = getIntent().getStringExtra("videoPath");
        // The live flag defaults to 1 and the decoder to 0 when the intent omits them, so a bare
        // launch plays as a live stream with software decoding.
        mIsLiveStreaming = getIntent().getIntExtra("liveStreaming", 1);
        int codec = getIntent().getIntExtra("mediaCodec", 0);
        Log.e("videoPath", mVideoPath);
        Log.e("liveStreaming", mIsLiveStreaming + "");
        Log.e("mediaCodec", codec + "");
        // Options are set before setVideoPath so the first open already uses the chosen decoder
        // and timeouts.
        setOptions(codec);

        // Set some listeners
        mVideoView.setOnInfoListener(mOnInfoListener);
        mVideoView.setOnVideoSizeChangedListener(mOnVideoSizeChangedListener);
        mVideoView.setOnBufferingUpdateListener(mOnBufferingUpdateListener);
        mVideoView.setOnCompletionListener(mOnCompletionListener);
        mVideoView.setOnSeekCompleteListener(mOnSeekCompleteListener);
        mVideoView.setOnErrorListener(mOnErrorListener);

        // Only loads the source; playback begins in onResume, which runs after onCreate.
        mVideoView.setVideoPath(mVideoPath);

        mVideoView.setDisplayAspectRatio(2);


        mMediaController = new MediaController(this, true, mIsLiveStreaming == 1);
        mVideoView.setMediaController(mMediaController);
    }

    public void onClickSwitchScreen(View v) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Cleared before start() so that errors raised while starting can show toasts and schedule
        // reconnects.
        mIsActivityPaused = false;
        mVideoView.start();

        TitleBarManger insetance = TitleBarManger.getInsetance();
        insetance.setContext(this);
        insetance.setTitle(getString(R.string.playback));
        insetance.setBack();

        isChatVideoPlayBack = getIntent().getBooleanExtra("videoType", false);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Dropping the reference means the next showToastTips does not cancel a toast shown before
        // the pause.
        mToast = null;
        mIsActivityPaused = true;
        mVideoView.pause();
    }

    /**
     * Silently skipped while paused. Otherwise any toast still on screen is cancelled first, so
     * rapid errors replace one message rather than stacking them.
     */
    private void showToastTips(final String tips) {
        if (mIsActivityPaused) {
            return;
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mToast != null) {
                    mToast.cancel();
                }
                mToast = Toast.makeText(SimplePLBackActivity.this, tips, Toast.LENGTH_SHORT);
                mToast.show();
            }
        });
    }

    /**
     * Clearing all pending messages first means several errors in quick succession still lead to a
     * single retry 500 ms after the last one. The loading view is shown again because the retry
     * restarts buffering.
     */
    private void sendReconnectMessage() {
        showToastTips(getString(R.string.Is_reconnection));
        mLoadingView.setVisibility(View.VISIBLE);
        mHandler.removeCallbacksAndMessages(null);
        mHandler.sendMessageDelayed(mHandler.obtainMessage(MESSAGE_ID_RECONNECTING), 500);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }
        mVideoView.stopPlayback();
    }
}
