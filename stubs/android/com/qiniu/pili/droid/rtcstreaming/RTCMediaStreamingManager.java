// Stand-in for Qiniu PLDroid RTC's com.qiniu.pili.droid.rtcstreaming.RTCMediaStreamingManager (camera,
// publishing and RTC rooms): no camera, encoder or server. Each call succeeds and its states are reported
// on the main looper as the service does: startCapture -> conference READY and streaming READY,
// startStreaming -> STREAMING, stopStreaming -> SHUTDOWN, startConference -> its success callback.
// No remote user ever joins.
package com.qiniu.pili.droid.rtcstreaming;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.qiniu.pili.droid.streaming.AVCodecType;
import com.qiniu.pili.droid.streaming.CameraStreamingSetting;
import com.qiniu.pili.droid.streaming.MicrophoneStreamingSetting;
import com.qiniu.pili.droid.streaming.StreamingProfile;
import com.qiniu.pili.droid.streaming.StreamingState;
import com.qiniu.pili.droid.streaming.StreamingStateChangedListener;
import com.qiniu.pili.droid.streaming.widget.AspectFrameLayout;

public class RTCMediaStreamingManager {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private RTCConferenceStateChangedListener conferenceStateListener;
    private StreamingStateChangedListener streamingStateListener;

    public static void init(Context context, int serverRegion) {
    }

    public static void deinit() {
    }

    public RTCMediaStreamingManager(Context context, AspectFrameLayout previewLayout, GLSurfaceView previewView,
                                    AVCodecType codecType) {
    }

    public void setRemoteWindowEventListener(RTCRemoteWindowEventListener listener) {
        // No remote window is ever attached.
    }

    public void setUserEventListener(RTCUserEventListener listener) {
        // No other user ever joins.
    }

    public void setDebugLoggingEnabled(boolean enabled) {
    }

    public void setConferenceOptions(RTCConferenceOptions options) {
    }

    public void addRemoteWindow(RTCVideoWindow window) {
    }

    public void setConferenceStateListener(RTCConferenceStateChangedListener listener) {
        conferenceStateListener = listener;
    }

    public void setStreamingStateListener(StreamingStateChangedListener listener) {
        streamingStateListener = listener;
    }

    public void setStreamingProfile(StreamingProfile profile) {
    }

    // The third setting (a watermark) is always passed as null.
    public boolean prepare(CameraStreamingSetting cameraSetting, MicrophoneStreamingSetting microphoneSetting,
                           Object watermarkSetting, StreamingProfile profile) {
        return true;
    }

    public boolean prepare(CameraStreamingSetting cameraSetting, MicrophoneStreamingSetting microphoneSetting) {
        return true;
    }

    public boolean startCapture() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (conferenceStateListener != null) {
                    conferenceStateListener.onConferenceStateChanged(RTCConferenceState.READY, 0);
                }
                if (streamingStateListener != null) {
                    streamingStateListener.onStateChanged(StreamingState.READY, null);
                }
            }
        });
        return true;
    }

    public void stopCapture() {
    }

    public boolean startStreaming() {
        postStreamingState(StreamingState.STREAMING);
        return true;
    }

    public boolean stopStreaming() {
        postStreamingState(StreamingState.SHUTDOWN);
        return true;
    }

    private void postStreamingState(final StreamingState state) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (streamingStateListener != null) {
                    streamingStateListener.onStateChanged(state, null);
                }
            }
        });
    }

    /**
     * The room name and token are never checked, so onStartConferenceFailed is never called, while
     * the SDK fails the start with an error code when the server rejects them.
     */
    public void startConference(String userId, String roomName, String roomToken,
                                final RTCStartConferenceCallback callback) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onStartConferenceSuccess();
            }
        });
    }

    public void stopConference() {
    }

    public void setAudioLevelMonitorEnabled(boolean enabled) {
    }

    public boolean kickoutUser(int remoteWindowId) {
        return true;
    }

    public boolean switchCamera(CameraStreamingSetting.CAMERA_FACING_ID facingId) {
        return true;
    }

    // Swaps the two views between their parents, as the SDK does, so each one shows in the other's place.
    public void switchRenderView(GLSurfaceView a, GLSurfaceView b) {
        ViewGroup parentA = (ViewGroup) a.getParent();
        ViewGroup parentB = (ViewGroup) b.getParent();
        if (parentA == null || parentB == null || parentA == parentB) {
            return;
        }
        int indexA = parentA.indexOfChild(a);
        int indexB = parentB.indexOfChild(b);
        ViewGroup.LayoutParams paramsA = a.getLayoutParams();
        ViewGroup.LayoutParams paramsB = b.getLayoutParams();
        parentA.removeView(a);
        parentB.removeView(b);
        parentA.addView(b, indexA, paramsA);
        parentB.addView(a, indexB, paramsB);
    }

    public boolean mute(RTCAudioSource source) {
        return true;
    }

    public boolean unMute(RTCAudioSource source) {
        return true;
    }

    public void destroy() {
        mainHandler.removeCallbacksAndMessages(null);
    }
}
