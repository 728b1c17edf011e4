// Stand-in for Qiniu PLDroid RTC's com.qiniu.pili.droid.rtcstreaming.RTCVideoWindow (a remote user's
// window: its parent view and its surface).
package com.qiniu.pili.droid.rtcstreaming;

import android.view.View;

public class RTCVideoWindow {
    private final RTCSurfaceView surfaceView;

    /**
     * The parent view is dropped here; the SDK shows and hides it as a remote user attaches and
     * detaches.
     */
    public RTCVideoWindow(View parent, RTCSurfaceView surfaceView) {
        this.surfaceView = surfaceView;
    }

    public RTCSurfaceView getRTCSurfaceView() {
        return surfaceView;
    }

    public void setZOrderOnTop(boolean onTop) {
        surfaceView.setZOrderOnTop(onTop);
    }

    public void setRelativeMixOverlayRect(float x, float y, float width, float height) {
        // Mixing happens on the streaming server, which the stand-in does not reach.
    }
}
