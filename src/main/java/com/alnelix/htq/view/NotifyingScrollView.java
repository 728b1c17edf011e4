/*
 * Subclasses ScrollView without changing its behaviour and declares OnScrollChangedListener, whose
 * callback takes the view with its new and old scroll offsets.
 */
package com.alnelix.htq.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView with a scroll-change listener type.
 */
public class NotifyingScrollView extends ScrollView {

    public interface OnScrollChangedListener {
        void OnScrollChanged(ScrollView who, int l, int t, int oldl, int oldt);
    }

    public NotifyingScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
