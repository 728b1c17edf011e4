// Stand-in for Qiniu PLDroid streaming's com.qiniu.pili.droid.streaming.widget.AspectFrameLayout (the
// camera preview's frame): a plain FrameLayout that fills its space.
package com.qiniu.pili.droid.streaming.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AspectFrameLayout extends FrameLayout {

    public enum SHOW_MODE {
        REAL, FULL
    }

    public AspectFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setShowMode(SHOW_MODE mode) {
        // It always shows FULL: the layout's size is kept, with no aspect correction.
    }
}
