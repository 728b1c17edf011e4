/*
 * Collects a code in a styled dialog and reports the result through DialogClickListener. Sure
 * trims the text and refuses an empty result with a hint toast; otherwise it passes the code on
 * and leaves the dialog open. Cancel closes the dialog first and then calls no(), so the listener
 * already sees it gone.
 */
package com.alnelix.htq.view;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.alnelix.htq.R;
import com.alnelix.htq.tools.ToastUtil;

/**
 * Asks for an FA's code. "Sure" hands the code to yes(code) and stays open (the caller closes it
 * once the FA is added); "cancel" closes it and calls no().
 */
public class AddFaDialog extends Dialog {

    public interface DialogClickListener {
        void yes(String code);

        void no();
    }

    private final Activity activity;
    private final DialogClickListener listener;

    public AddFaDialog(Activity activity, DialogClickListener listener) {
        super(activity, R.style.MyDialog);
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_add_fa_view);
        final EditText etCode = (EditText) findViewById(R.id.dialog_add_fa_code);
        findViewById(R.id.dialog_add_fa_yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Because of the trim, input of only spaces counts as empty and shows the hint,
                // and " A1 " arrives as "A1".
                String code = etCode.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    ToastUtil.showToast(activity.getString(R.string.view_add_fa_hint));
                    return;
                }
                listener.yes(code);
            }
        });
        findViewById(R.id.dialog_add_fa_no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                listener.no();
            }
        });
    }
}
