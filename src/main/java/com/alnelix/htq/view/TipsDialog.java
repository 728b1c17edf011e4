/*
 * Shows a themed dialog with one message and two buttons, passing the choice to a
 * DialogClickListener. The message is set in onCreate from the text given to the constructor.
 * "Sure" always closes the dialog before calling yes(). "Cancel" leaves closing to the listener,
 * and closes the dialog itself only when there is no listener.
 */
package com.alnelix.htq.view;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alnelix.htq.R;

/**
 * Yes/no question. "Sure" closes the dialog and calls yes(); "cancel" calls no(), which closes it.
 */
public class TipsDialog extends Dialog {

    public interface DialogClickListener {
        void yes();

        void no();
    }

    private final String message;
    private final DialogClickListener listener;

    public TipsDialog(Activity activity, String message, DialogClickListener listener) {
        // Every instance uses the MyDialog theme.
        super(activity, R.style.MyDialog);
        this.message = message;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_tips_view);
        ((TextView) findViewById(R.id.dialog_tips_message)).setText(message);
        findViewById(R.id.dialog_tips_yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before yes() runs, so any work done in the callback
                // happens after the dialog is closed.
                dismiss();
                if (listener != null) {
                    listener.yes();
                }
            }
        });
        findViewById(R.id.dialog_tips_no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.no();
                } else {
                    dismiss();
                }
            }
        });
    }
}
