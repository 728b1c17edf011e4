// Stand-in for Qiniu PLDroid streaming's com.qiniu.pili.droid.streaming.MicrophoneStreamingSetting.
package com.qiniu.pili.droid.streaming;

public class MicrophoneStreamingSetting {

    public void setBluetoothSCOEnabled(boolean enabled) {
        // The stand-in records no audio.
    }
}
