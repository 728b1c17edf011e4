// Stand-in for Qiniu PLDroid RTC's com.qiniu.pili.droid.rtcstreaming.RTCConferenceStateChangedListener.
package com.qiniu.pili.droid.rtcstreaming;

public interface RTCConferenceStateChangedListener {
    void onConferenceStateChanged(RTCConferenceState state, int extra);
}
