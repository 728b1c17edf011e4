/*
 * Runs the second registration step, which collects real name, company and position and submits
 * them with the user id and verify values passed in by the previous screen. A click on commit
 * validates the three inputs and the two intent extras, stores the inputs in fields, and posts
 * them through Http with mHandler. The handler then parses the reply and either moves to login or
 * reports failure. The commit button is enabled only while the agreement checkbox is ticked, and
 * tapping the agreement label opens its page in a web view.
 */
package com.alnelix.htq.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alnelix.htq.R;
import com.alnelix.htq.api.Http;
import com.alnelix.htq.api.Url;
import com.alnelix.htq.base.BaseActivity;
import com.alnelix.htq.bean.Judge;
import com.alnelix.htq.tools.ToastUtils;
import com.alnelix.htq.tools.Utils;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;

import java.util.HashMap;
import java.util.Map;

public class RegisterTwoActivity extends BaseActivity {

    @BindView(R.id.et_register_real_name)
    EditText etRegisterRealName;
    @BindView(R.id.et_company_name)
    EditText etCompanyName;
    @BindView(R.id.et_register_postion)
    EditText etRegisterPostion;
    @BindView(R.id.cb_isagree)
    CheckBox cbIsagree;
    @BindView(R.id.tv_agreement_name)
    TextView tvAgreementName;
    @BindView(R.id.btn_register_commit)
    Button btnRegisterCommit;
    private ImmersionBar mImmersionBar;
    private String realName;
    private String companyName;
    private String position;

    /**
     * Runs on the thread that created the activity. A what of 1 carries a JSON reply body, a what
     * of 2 is handled as a network failure, and any other what is ignored.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    Log.e("RegisterTwoActivity", msg.obj.toString());
                    Gson gson = new Gson();
                    // Code 0 means success: the user is told to check the email to activate the
                    // account, is sent to LoginActivity, and this screen finishes so back does not
                    // return to it. Any other code only shows a failure toast.
                    Judge judge = gson.fromJson(msg.obj.toString(), Judge.class);
                    if (judge.getCode() == 0) {
                        ToastUtils.showToast(getString(R.string.Please_check_the_email_and_activate_the_account));
                        Intent intent = new Intent(RegisterTwoActivity.this, LoginActivity.class);
                        startActivity(intent);
                        finish();
                    } else {
                        ToastUtils.showToast(getString(R.string.fail_to_register));
                    }
                    break;
                case 2:
                    ToastUtils.showToast(getString(R.string.network_disconnected));
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_two);
        ButterKnife.bind(this);
        Utils.setTranslucent(this);
        // Kept in a field so onDestroy can release it.
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarDarkFont(true, 0.2f)
                .init();
        initListener();
    }

    private void initListener() {
        //设置下划线样式
        tvAgreementName.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        // Commit follows the checkbox state, so registration cannot be submitted without accepting
        // the agreement.
        cbIsagree.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    btnRegisterCommit.setEnabled(true);
                } else {
                    btnRegisterCommit.setEnabled(false);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }
    }

    /**
     * Reads realName, companyName and position from fields, so onViewClicked must set them before
     * calling this. The reply arrives later through mHandler.
     */
    private void toRegister(String userId, String verify) {
        Map<String, String> params = new HashMap<>();
        params.put("userid", userId);
        params.put("verify", verify);
        params.put("realname", realName);
        params.put("company", companyName);
        params.put("post", position);
        Http.POST(mHandler, Url.ContactInfo, params, null);
    }

    @OnClick({R.id.btn_register_commit, R.id.tv_agreement_name})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_register_commit:
                // Saved to fields rather than passed as arguments because toRegister reads them
                // from there.
                realName = etRegisterRealName.getText().toString();
                companyName = etCompanyName.getText().toString();
                position = etRegisterPostion.getText().toString();
                // Checks stop at the first empty field and show one toast each. Whitespace-only
                // text counts as filled because TextUtils.isEmpty only tests for null or zero
                // length.
                if (TextUtils.isEmpty(realName)) {
                    ToastUtils.showToast(getString(R.string.Please_enter_your_real_name));
                    return;
                }
                if (TextUtils.isEmpty(companyName)) {
                    ToastUtils.showToast(getString(R.string.Please_enter_company_name));
                    return;
                }
                if (TextUtils.isEmpty(position)) {
                    ToastUtils.showToast(getString(R.string.Please_enter_the_company_position));
                    return;
                }
                String userId = getIntent().getStringExtra("userid");
                String verify = getIntent().getStringExtra("verify");
                // Missing extras mean the screen was opened without data from the first step, so
                // nothing is sent.
                if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(verify)) {
                    ToastUtils.showToast("获取注册一阶段信息失败");
                    return;
                }
                toRegister(userId, verify);
                break;
            case R.id.tv_agreement_name:
                Intent intent = new Intent(this, WebViewActivity.class);
                // The agreement URL comes from the user_protocal extra, and the title is a fixed
                // label for the user registration agreement.
                intent.putExtra("url", getIntent().getStringExtra("user_protocal"));
                intent.putExtra("title", "用户注册协议");
                startActivity(intent);
                break;
            case R.id.img_finsh:
                finish();
                break;
        }
    }
}
