/*
 * Shows a short toast through the xUtils application context, so it works without an activity at
 * hand.
 */
package com.alnelix.htq.tools;

import android.widget.Toast;

import org.xutils.x;

/**
 * Short toast on the application context.
 */
public class ToastUtil {

    public static void showToast(String msg) {
        Toast.makeText(x.app(), msg, Toast.LENGTH_SHORT).show();
    }
}
