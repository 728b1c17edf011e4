// Stand-in for Qiniu PLDroid RTC's com.qiniu.pili.droid.rtcstreaming.RTCAudioSource (audio sources).
package com.qiniu.pili.droid.rtcstreaming;

public enum RTCAudioSource {
    MIC
}
