/*
 * Main-thread Handler that consumes the result of a user-info request. A message with what 1
 * carries the JSON text in obj; any other what is logged as a failure. A reply that Gson parses
 * into GetUserInfoResult with code 0 and data present becomes a RongIM UserInfo, whose id, name
 * and avatar refresh the chat kit's cache.
 */
package com.alnelix.htq.tools;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.alnelix.htq.bean.GetUserInfoResult;
import com.google.gson.Gson;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

/**
 * Receives user/get_user_info for a chat partner (what 1 = JSON in obj, what 2 = error) and puts
 * the name and avatar into the chat kit's user-info cache, so conversations show them.
 */
public class ProviderHandler extends Handler {

    /**
     * Runs on the looper of the calling (main) thread; context is the screen that asked.
     */
    public ProviderHandler(Context context) {
        // super() binds this handler to the looper of the constructing thread, so it must be built
        // on a thread that has one.
        super();
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what != 1) {
            Log.e("ProviderHandler", "user info request failed");
            return;
        }
        GetUserInfoResult result;
        try {
            // obj's toString is taken as the JSON. A null obj throws NullPointerException, which
            // the RuntimeException catch below handles.
            result = new Gson().fromJson(msg.obj.toString(), GetUserInfoResult.class);
        } catch (RuntimeException e) {
            Log.e("ProviderHandler", "bad user info: " + e);
            return;
        }
        // A non-zero code or missing data is dropped without logging.
        if (result == null || result.getCode() != 0 || result.getData() == null) {
            return;
        }
        String headimg = result.getData().getHeadimg();
        // The id is turned into text, because UserInfo takes a String id.
        UserInfo userInfo = new UserInfo(result.getData().getId() + "", result.getData().getUsername(),
                headimg == null ? null : Uri.parse(headimg));
        // Skipped when the chat kit has no instance.
        if (RongIM.getInstance() != null) {
            RongIM.getInstance().refreshUserInfoCache(userInfo);
        }
    }
}
