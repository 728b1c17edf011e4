/*
 * A wait dialog whose theme comes from the caller. It shows the wait layout and cannot be closed
 * by tapping outside.
 */
package com.alnelix.htq.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.alnelix.htq.R;

/**
 * "Please wait" spinner dialog shown while a request runs.
 */
public class WaitPorgressDialog extends Dialog {

    public WaitPorgressDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_wait_progress_view);
        // A touch outside does not close the dialog; the caller is expected to dismiss it when the
        // request ends.
        setCanceledOnTouchOutside(false);
    }
}
