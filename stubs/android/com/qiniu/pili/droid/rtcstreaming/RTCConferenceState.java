// Stand-in for Qiniu PLDroid RTC's com.qiniu.pili.droid.rtcstreaming.RTCConferenceState (conference states).
package com.qiniu.pili.droid.rtcstreaming;

public enum RTCConferenceState {
    READY, OPEN_CAMERA_FAIL, AUDIO_RECORDING_FAIL, VIDEO_PUBLISH_SUCCESS, AUDIO_PUBLISH_SUCCESS,
    AUDIO_PUBLISH_FAILED, USER_JOINED_AGAIN, USER_KICKOUT_BY_HOST
}
