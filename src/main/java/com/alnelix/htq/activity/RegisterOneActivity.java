/*
 * Collects an email account and a password twice, checks them on the device, and POSTs them with a
 * role type to the register endpoint. actionStart stores that type as an int extra,
 * toRegisterByInfo reads it back, and mHandler opens RegisterTwoActivity with the user id, verify
 * value and protocol from the reply on success.
 */
package com.alnelix.htq.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alnelix.htq.R;
import com.alnelix.htq.api.Http;
import com.alnelix.htq.api.Url;
import com.alnelix.htq.base.BaseActivity;
import com.alnelix.htq.bean.Register;
import com.alnelix.htq.tools.ToastUtils;
import com.alnelix.htq.tools.Utils;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;

import java.util.HashMap;
import java.util.Map;

public class RegisterOneActivity extends BaseActivity {

    @BindView(R.id.et_register_account)
    EditText etRegisterAccount;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_password_again)
    EditText etPasswordAgain;


    private ImmersionBar mImmersionBar;
    /**
     * The three inputs are captured on the next tap and kept in fields so toRegisterByInfo sends
     * exactly the values that passed validation.
     */
    private String account;
    private String password;
    private String repassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_one);
        ButterKnife.bind(this);
        Utils.setTranslucent(this);
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarDarkFont(true, 0.2f).init();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mImmersionBar != null)
            mImmersionBar.destroy();
    }

    /**
     * The type is read back in toRegisterByInfo, with a default of 0 when absent.
     */
    public static void actionStart(Context context, int type) {
        Intent intent = new Intent(context, RegisterOneActivity.class);
        intent.putExtra("registerRoleType", type);
        context.startActivity(intent);
    }

    /**
     * Handles only what == 1; any other what value is ignored.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    Log.e("RegisterOneActivity", msg.obj.toString());
                    Register register = new Gson().fromJson(msg.obj.toString(), Register.class);
                    // Moves on only when code is 0 and data is present; this screen then finishes
                    // so back does not return to the filled form.
                    if (register.getCode() == 0 && register.getData() != null) {
                        Intent intent = new Intent();
                        intent.setClass(RegisterOneActivity.this, RegisterTwoActivity.class);
                        // Appending an empty string turns the id, whatever its type, into a String
                        // extra.
                        intent.putExtra("userid", register.getData().getUserid() + "");
                        intent.putExtra("verify", register.getData().getVerify());
                        intent.putExtra("user_protocal",
                                register.getData().getUser_protocal());
                        startActivity(intent);
                        finish();
                    } else {

                        ToastUtils.showToast(register.getMsg());
                    }
                    break;
            }

        }
    };

    @OnClick({R.id.btn_register_next, R.id.img_finsh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_register_next:
                account = etRegisterAccount.getText().toString();
                password = etPassword.getText().toString();
                repassword = etPasswordAgain.getText().toString();
                // Checks run in order and stop at the first failure: empty account, email format,
                // empty password, length, empty confirmation, mismatch. For example, a
                // five-character password such as abc12 fails the length check even when the
                // confirmation matches.
                if (TextUtils.isEmpty(account)) {
                    ToastUtils.showToast(getString(R.string.Account_null));
                    return;
                }
                if (!Utils.isEmail(account)) {
                    ToastUtils.showToast(getString(R.string.Incorrect_email_format));
                    return;
                }
                if (TextUtils.isEmpty(password)) {
                    ToastUtils.showToast(getString(R.string.Please_input_your_password));
                    return;
                }
                // length counts UTF-16 chars, so six characters is the minimum accepted.
                if (password.length() < 6) {
                    ToastUtils.showToast(getString(R.string.Password_length_should_not_be_less_than_six_digits));
                    return;
                }
                if (TextUtils.isEmpty(repassword)) {
                    ToastUtils.showToast(getString(R.string.Please_enter_confirm_password));
                    return;
                }
                if (!password.equals(repassword)) {
                    ToastUtils.showToast(getString(R.string.The_two_passwords_are_inconsistent));
                    return;
                }
                toRegisterByInfo();
                break;
            case R.id.img_finsh:
                finish();
                break;

        }
    }

    /**
     * Register
     */
    private void toRegisterByInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("username", account);
        map.put("password", password);
        // repassword is sent along with password; both are equal here because the tap handler
        // rejects a mismatch.
        map.put("repassword", repassword);
        // Sent as a decimal string, for example 1 becomes "1"; it is 0 when the extra was never
        // set.
        map.put("type", getIntent().getIntExtra("registerRoleType", 0) + "");
        Http.POST(mHandler, Url.Register, map, null);

    }

}
