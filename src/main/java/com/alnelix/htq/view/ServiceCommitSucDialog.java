/*
 * Confirmation dialog shown after an application is submitted. It displays the given phone number,
 * and its Sure button closes both the dialog and the activity passed to the three-argument
 * constructor.
 */
package com.alnelix.htq.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alnelix.htq.R;

/**
 *
 * 提交申请成功  弹窗
 *
 */
public class ServiceCommitSucDialog extends Dialog {
    TextView tvSure;
    /**
     * Set only by the three-argument constructor; the Sure handler finishes this activity.
     */
    Activity context;
    TextView tvPhoneNum;
    String phoneNum;

    public ServiceCommitSucDialog(Context context) {
        super(context);
    }

    public ServiceCommitSucDialog(Activity context, int themeResId,String phoneNum) {
        super(context, themeResId);
        this.context = context;
        this.phoneNum = phoneNum;
        }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_service_commit);
        initViews();
    }

    private void initViews() {

        tvSure = (TextView) findViewById(R.id.tv_sure);
        tvPhoneNum = (TextView) findViewById(R.id.tv_phone_num);
        // Shows the number exactly as passed to the constructor.
        tvPhoneNum.setText(phoneNum);
        tvSure.setOnClickListener(onClickListener);

    }

    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.tv_sure:
                   dismiss();
                    context.finish();
                    break;
            }
        }
    };

}
