/*
 * Keeps a single Dialog and the context it was shown for in static fields. show reuses the dialog
 * for the same activity; for any other activity it tears the old one down and builds a new one.
 * dismissQuietly clears both fields in every case.
 */
package com.alnelix.htq.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.alnelix.htq.R;

/**
 * The one "loading…" dialog of the app. show puts it over the given activity (or changes its text
 * when it is already showing there); dismiss takes it down. Dismissing without a dialog, or with a
 * null context (a detached fragment's getActivity()), is harmless.
 */
public class LoadDialog {

    private static Dialog dialog;
    private static Context owner;

    public static void show(Context context) {
        show(context, null);
    }

    public static void show(Context context, String msg) {
        // Only a live Activity can host the window, so an application context or a finishing
        // activity makes show do nothing.
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
            return;
        }
        String text = TextUtils.isEmpty(msg) ? context.getString(R.string.loading) : msg;
        // For the same activity only the text changes, and a dialog closed with the back key is
        // shown again.
        if (dialog != null && owner == context) {
            ((TextView) dialog.findViewById(R.id.dialog_load_message)).setText(text);
            if (!dialog.isShowing()) {
                dialog.show();
            }
            return;
        }
        dismissQuietly();
        dialog = new Dialog(context, R.style.CustomDialog);
        dialog.setContentView(R.layout.dialog_load_view);
        // the back key can still close it, should a reply never come
        dialog.setCanceledOnTouchOutside(false);
        ((TextView) dialog.findViewById(R.id.dialog_load_message)).setText(text);
        owner = context;
        dialog.show();
    }

    public static void dismiss(Context context) {
        if (dialog == null) {
            return;
        }
        // only the dialog of this activity, unless that activity is gone
        boolean ownerGone = owner instanceof Activity && ((Activity) owner).isFinishing();
        // A null context closes whatever dialog exists, while a different live activity leaves it
        // open.
        if (context == null || context == owner || ownerGone) {
            dismissQuietly();
        }
    }

    private static void dismissQuietly() {
        if (dialog != null) {
            try {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            } catch (RuntimeException e) {
                // the window of a destroyed activity is already gone
            }
        }
        // Cleared even when dismiss threw, so the next show starts fresh.
        dialog = null;
        owner = null;
    }
}
