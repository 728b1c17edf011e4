/*
 * Factory for two 300 ms vertical slide animations measured in the view's own height. Each call
 * returns a new object, so callers can run them on several views at once.
 */
package com.alnelix.htq.tools;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * Slide animations for panels that come up from the bottom.
 */
public class AnimationUtil {

    private static final long DURATION = 300;

    /**
     * Slides the view in from below its place to its place.
     */
    public static Animation moveToViewLocation() {
        // A from-y of 1.0 relative to self means one full view height below. For example, a 400 px
        // panel starts 400 px down and ends at 0, while x stays 0 throughout.
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        animation.setDuration(DURATION);
        return animation;
    }

    /**
     * Slides the view from its place down out of sight.
     */
    public static Animation moveToViewBottom() {
        // Ends one height down. Without setFillAfter the view jumps back into place when the
        // animation ends, so a caller must change its visibility to keep it hidden.
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f);
        animation.setDuration(DURATION);
        return animation;
    }
}
