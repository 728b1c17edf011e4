/*
 * Adapts the Umeng share callback. Start, result and cancel are only logged at error level, while
 * a failure is logged and also shown to the user as a toast.
 */
package com.alnelix.htq.callback;

import android.util.Log;

import com.alnelix.htq.tools.ToastUtil;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareListener implements com.umeng.socialize.UMShareListener {
    @Override
    public void onStart(SHARE_MEDIA share_media) {
        Log.e("UMShareListener", "onStart");
    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
        Log.e("UMShareListener", "onResult");
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        Log.e("UMShareListener", throwable.toString());
        // Throwable.toString gives the class name followed by the message, and that raw text is
        // what the user sees.
        ToastUtil.showToast(throwable.toString());
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        Log.e("UMShareListener", "onCancel");
    }
}
