// Stand-in for Qiniu PLDroid streaming's com.qiniu.pili.droid.streaming.StreamingStateChangedListener.
package com.qiniu.pili.droid.streaming;

public interface StreamingStateChangedListener {
    void onStateChanged(StreamingState state, Object extra);
}
