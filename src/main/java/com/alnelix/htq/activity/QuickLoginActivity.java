/*
 * Signs a user in with a phone number and an SMS code. Tapping the get-code control validates the
 * number into mapCodeParameters and sends a GET whose reply reaches handler, which starts a
 * countdown on that control when the reply code is 0. Tapping login validates both fields into
 * mapParameters, disables the button and POSTs; mHandler re-enables it, stores the returned User
 * through SharedPreferencesUtils on success and opens a screen chosen by the user's type. Both
 * handlers read msg.what 1 as a reply body in msg.obj and 2 as a network failure.
 */
package com.alnelix.htq.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alnelix.htq.R;
import com.alnelix.htq.api.Http;
import com.alnelix.htq.api.Url;
import com.alnelix.htq.base.BaseActivity;
import com.alnelix.htq.bean.MsgCodeEntity2;
import com.alnelix.htq.bean.User;
import com.alnelix.htq.tools.CountDownTimerUtils;
import com.alnelix.htq.tools.SharedPreferencesUtils;
import com.alnelix.htq.tools.StringUtils;
import com.alnelix.htq.tools.ToastUtils;
import com.alnelix.htq.tools.Utils;
import com.alnelix.htq.view.LoadDialog;
import com.alnelix.htq.view.WaitPorgressDialog;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;

import java.util.HashMap;
import java.util.Map;

/**
 * A login screen that offers login via phone number and SMS code.
 */
public class QuickLoginActivity extends BaseActivity {

    @BindView(R.id.view_immersion)
    View viewImmersion;
    @BindView(R.id.img_finsh)
    ImageView imgFinsh;
    @BindView(R.id.et_login_account)
    EditText etLoginAccount;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_get_phone_code)
    TextView tvGetPhoneCode;
    @BindView(R.id.tv_to_account_login)
    TextView tvToAccountLogin;
    @BindView(R.id.tv_forget_password)
    TextView tvForgetPassword;
    @BindView(R.id.btn_login)
    Button btnLogin;

    private WaitPorgressDialog mWaitPorgressDialog;
    /**
     * Login request body, refilled by isCorrectParameters on each valid tap; keys are overwritten,
     * never cleared, so they persist between taps.
     */
    Map<String, String> mapParameters;
    /**
     * Code request body, filled by isCodeParameters just before each GET.
     */
    Map<String, String> mapCodeParameters;
    private ImmersionBar mImmersionBar;
    private SharedPreferences sp;
    private SharedPreferences.Editor editor;
    private CountDownTimerUtils mCountDownTimerUtils;

    /**
     * Receives the code request result on the main thread. The reply is parsed as MsgCodeEntity2,
     * and a code of 0 counts as the SMS being accepted.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    mWaitPorgressDialog.dismiss();
                    Log.e("获取code状态", msg.obj.toString());
                    MsgCodeEntity2 msgCode = new Gson().fromJson(msg.obj.toString(), MsgCodeEntity2.class);
                    if (msgCode.getCode() == 0) {
                        mCountDownTimerUtils.start();
                    } else {
                        // On any nonzero code the timer's finish callback is called directly
                        // instead of starting the timer, then the server's message is shown.
                        mCountDownTimerUtils.onFinish();
                        ToastUtils.showToast(msgCode.getMsg());
                    }

                    break;
                case 2:
                    mWaitPorgressDialog.dismiss();
                    ToastUtils.showToast("网络异常");
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quick_login);
        ButterKnife.bind(this);
        Utils.setTranslucent(this);
        mapCodeParameters = new HashMap<>();
        mapParameters = new HashMap<>();
        mWaitPorgressDialog = new WaitPorgressDialog(this, R.style.CustomDialog);
        // Counts down on the get-code text for 60000 ms in 1000 ms steps, which is 60 ticks; it is
        // started only by handler after a successful reply.
        mCountDownTimerUtils = new CountDownTimerUtils(tvGetPhoneCode, 60000L, 1000L);
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarDarkFont(true, 0.2f).init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mImmersionBar != null)
            mImmersionBar.destroy();
    }

    @OnClick({R.id.img_finsh, R.id.tv_get_phone_code, R.id.tv_to_account_login, R.id.tv_forget_password, R.id.btn_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_finsh:
                finish();
                break;
            case R.id.tv_get_phone_code:
                // The dialog is shown only after validation passes, so a rejected number never
                // opens it.
                if (isCodeParameters()) {
                    mWaitPorgressDialog.show();
                    Http.GET(handler, Url.sendsms, mapCodeParameters, null);
                }
                break;
            case R.id.tv_to_account_login:
                startActivity(new Intent(QuickLoginActivity.this, LoginActivity.class));
                break;
            case R.id.btn_login:
                // Validation both checks input and fills mapParameters, so it must run before
                // toLogin sends that map.
                if (isCorrectParameters()) {
                    toLogin();
                }
                break;
        }
    }

    /**
     * Checks the account field and, when it passes, writes mobile and the fixed type value into
     * mapCodeParameters. Returns false after a toast for an empty or invalid phone number, leaving
     * the map as it was.
     */
    private boolean isCodeParameters() {
        String strAccount = etLoginAccount.getText().toString();
        if (StringUtils.isEmpty(strAccount)) {
            ToastUtils.showToast("账号不能为空");
            return false;
        }
        if (!StringUtils.isPhoneNumberValid(strAccount)) {
            ToastUtils.showToast("请输入正确的手机号");
            return false;
        }
        mapCodeParameters.put("mobile", strAccount);
        mapCodeParameters.put("type", "2");
        return true;
    }


    /**
     * Shows a loading dialog and disables the login button until mHandler runs, which blocks a
     * second POST from repeated taps.
     */
    private void toLogin() {
        LoadDialog.show(this, "正在登录...");
        btnLogin.setEnabled(false);
        Http.POST(mHandler, Url.quickLogin, mapParameters, null);
    }

    /**
     * 参数合法性检查
     */
    private boolean isCorrectParameters() {
        // Checks run in the order empty account, empty code, then phone format, so only the first
        // failure is reported. For example, an empty account with an empty code shows only the
        // account message.
        String strAccount = etLoginAccount.getText().toString();
        String strCode = etCode.getText().toString();
        if (StringUtils.isEmpty(strAccount)) {
            ToastUtils.showToast("账号不能为空");
            return false;
        }
        if (StringUtils.isEmpty(strCode)) {
            ToastUtils.showToast("验证码不能为空");
            return false;
        }
        if (!StringUtils.isPhoneNumberValid(strAccount)) {
            ToastUtils.showToast("请输入正确的手机号");
            return false;
        }
        mapParameters.put("mobile", strAccount);
        mapParameters.put("code", strCode);
        return true;
    }

    /**
     * Receives the login result. The button is re-enabled and the dialog closed before the switch,
     * so both what values unlock the form.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            btnLogin.setEnabled(true);
            LoadDialog.dismiss(QuickLoginActivity.this);
            Log.e("登录结果", msg.obj.toString());
            switch (msg.what) {
                case 1:

                    User user = new Gson().fromJson(msg.obj.toString(), User.class);
                    // Success needs both code 0 and a non-null data object, since the role is read
                    // from data below.
                    if (user.getCode() == 0 && user.getData() != null) {
                        ToastUtils.showToast(getString(R.string.login_success));
                        // Persisted before toOtherActivityByRole finishes this screen.
                        SharedPreferencesUtils.setUserInfo(QuickLoginActivity.this, user);
                        toOtherActivityByRole(user.getData().getType());
                    } else {
                        ToastUtils.showToast(user.getMsg());
                    }
                    break;
                case 2:
                    ToastUtils.showToast(getString(R.string.network_disconnected));
                    break;
            }
        }
    };

    /**
     * Maps the user type to a destination: 0 and 2 open ContentActivity, 1 opens HostActivity. Any
     * other value starts no activity but still finishes this one.
     */
    private void toOtherActivityByRole(int role) {
        Intent intent;
        switch (role) {
            case 0:
                intent = new Intent(QuickLoginActivity.this, ContentActivity.class);
                startActivity(intent);
                break;
            case 1:

                intent = new Intent(QuickLoginActivity.this, HostActivity.class);
                startActivity(intent);
                break;
            case 2:
                intent = new Intent(QuickLoginActivity.this, ContentActivity.class);
                startActivity(intent);
                break;
        }
        finish();
    }
}
