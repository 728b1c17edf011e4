// Stand-in for Qiniu PLDroid streaming's com.qiniu.pili.droid.streaming.AVCodecType (encoder choice).
package com.qiniu.pili.droid.streaming;

public enum AVCodecType {
    HW_VIDEO_WITH_HW_AUDIO_CODEC
}
