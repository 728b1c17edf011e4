// Stand-in for Umeng share's com.umeng.socialize.media.DingCallBack (the Activity DingTalk returns share results to).
package com.umeng.socialize.media;

import android.app.Activity;
import android.os.Bundle;

public class DingCallBack extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // DingTalk never calls back here, so there is no result to hand on.
        finish();
    }
}
