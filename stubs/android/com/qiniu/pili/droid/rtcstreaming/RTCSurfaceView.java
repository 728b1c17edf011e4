// Stand-in for Qiniu PLDroid RTC's com.qiniu.pili.droid.rtcstreaming.RTCSurfaceView (a remote user's
// video surface): a GLSurfaceView that never gets a renderer.
package com.qiniu.pili.droid.rtcstreaming;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

public class RTCSurfaceView extends GLSurfaceView {

    public RTCSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
