/*
 * Validates a user id against the characters the alias pattern allows, then registers it with
 * JPush. Each request carries a sequence number from a process-wide counter that grows with every
 * call, across all instances.
 */
package com.alnelix.htq.tools;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import java.util.regex.Pattern;

/**
 * Sets the push alias of this device (the user id), so pushes can be sent to the user.
 */
public class SetAlias {

    /** What the push service accepts in an alias: letters, digits, Chinese and _!@#$&*+=.| */
    private static final Pattern VALID = Pattern.compile("^[\u4E00-\u9FA50-9a-zA-Z_!@#$&*+=.|]+$");
    /**
     * Shared by all instances. It is pre-incremented, so the first request carries 1 and each
     * later request a new number.
     */
    private static int sequence = 0;

    private final Context context;
    private final String alias;

    public SetAlias(Context context, String alias) {
        // The application context is kept, so this object does not hold on to a screen.
        this.context = context.getApplicationContext();
        this.alias = alias;
    }

    /**
     * Registers the alias with the push service; an empty or invalid alias is skipped.
     */
    public void setAlias() {
        // For example, "1024" passes, while "a b" fails because a space is not in the pattern; in
        // that case nothing is sent.
        if (TextUtils.isEmpty(alias) || !VALID.matcher(alias).matches()) {
            Log.e("SetAlias", "invalid alias, not set");
            return;
        }
        JPushInterface.setAlias(context, ++sequence, alias);
    }
}
