/*
 * Shows a short toast through the xUtils application context; it behaves exactly like ToastUtil.
 */
package com.alnelix.htq.tools;

import android.widget.Toast;

import org.xutils.x;

/**
 * Short toast on the application context (used by the login and register screens).
 */
public class ToastUtils {

    public static void showToast(String msg) {
        Toast.makeText(x.app(), msg, Toast.LENGTH_SHORT).show();
    }
}
