// Stand-in for Qiniu PLDroid RTC's com.qiniu.pili.droid.rtcstreaming.RTCConferenceOptions (conference
// encoding options): nothing is encoded, so the options are taken and not kept.
package com.qiniu.pili.droid.rtcstreaming;

public class RTCConferenceOptions {

    public enum VIDEO_ENCODING_SIZE_RATIO {
        RATIO_16_9
    }

    public void setVideoEncodingSizeRatio(VIDEO_ENCODING_SIZE_RATIO ratio) {
    }

    public void setVideoEncodingSizeLevel(int level) {
    }

    public void setVideoBitrateRange(int minBitrate, int maxBitrate) {
    }

    public void setVideoEncodingFps(int fps) {
    }

    public void setHWCodecEnabled(boolean enabled) {
    }
}
