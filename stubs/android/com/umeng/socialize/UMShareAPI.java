// Stand-in for Umeng share's com.umeng.socialize.UMShareAPI (share service entry point).
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

public class UMShareAPI {
    private static final UMShareAPI instance = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return instance;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // No platform app is ever started by the stand-in, so no result belongs to it.
    }
}
