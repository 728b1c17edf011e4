/*
 * Login screen: it pre-fills remembered credentials from the "login" preferences, validates input
 * on tap, and posts it with Http.POST. The reply is delivered to a Handler on the main thread; on
 * success the handler stores the user with SharedPreferencesUtils and opens the next screen by
 * user type. The forgot-password link sends the typed phone number to another endpoint through a
 * second Handler. Both handlers treat what 1 as a response whose obj holds a JSON body, and what 2
 * as a network failure.
 */
package com.alnelix.htq.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alnelix.htq.R;
import com.alnelix.htq.api.Http;
import com.alnelix.htq.api.Url;
import com.alnelix.htq.base.BaseActivity;
import com.alnelix.htq.bean.Judge;
import com.alnelix.htq.bean.User;
import com.alnelix.htq.tools.SharedPreferencesUtils;
import com.alnelix.htq.tools.StringUtils;
import com.alnelix.htq.tools.ToastUtils;
import com.alnelix.htq.tools.Utils;
import com.alnelix.htq.view.LoadDialog;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;

import java.util.HashMap;
import java.util.Map;

/**
 *
 * 登录界面
 */

public class LoginActivity extends BaseActivity {

    /**
     * Filled by ButterKnife.bind in onCreate; these fields are null before that call.
     */
    @BindView(R.id.et_login_account)
    EditText etLoginAccount;
    @BindView(R.id.et_login_password)
    EditText etLoginPassword;
    @BindView(R.id.cb_show_password)
    CheckBox cbShowPassword;
    @BindView(R.id.btn_login)
    Button btnLogin;

    /**
     * Opened in initViewMethod and read only for the remembered account and password keys.
     */
    private SharedPreferences sp;
    private SharedPreferences.Editor editor;
    private ImmersionBar mImmersionBar;
    /**
     * Set from the input fields inside onViewClicked just before toLogin runs, and read by toLogin
     * to build the request.
     */
    private String account;
    private String password;

    private static final int REQUECT_CODE_SDCARD=1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Must come before initViewMethod, which uses the bound EditText and CheckBox fields.
        ButterKnife.bind(this);
        Utils.setTranslucent(this);
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarDarkFont(true,0.2f).init();
        initViewMethod();
    }



    private void initViewMethod() {

        sp=getSharedPreferences("login",MODE_PRIVATE);
        editor=sp.edit();
        //获取记住的账号
        if (TextUtils.isEmpty(sp.getString("rememberAccount", ""))){
            etLoginAccount.getText().clear();
            etLoginPassword.getText().clear();
        }else{
            etLoginAccount.setText(sp.getString("rememberAccount",""));
            etLoginPassword.setText(sp.getString("rememberPassword",""));
        }
        // Checked shows the password as plain text; unchecked masks it with dots.
        cbShowPassword.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean showPassword) {
                if (showPassword==true){
                    etLoginPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }else {
                    etLoginPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });
        // A new CheckBox is already unchecked, and setChecked with an unchanged value fires no
        // callback. So this call does not by itself apply the masking transformation.
        cbShowPassword.setChecked(false);
    }

    @OnClick({R.id.tv_newuser_register, R.id.btn_login, R.id.tv_forget_password,R.id.img_finsh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_finsh: //取消登录
                finish();
                break;
            case R.id.tv_newuser_register: //注册
                startActivity(new Intent(LoginActivity.this, ChosenIdRegisterActivity.class));
                break;
            case R.id.btn_login: //登录
                account=etLoginAccount.getText().toString();
                password=etLoginPassword.getText().toString();
                if(TextUtils.isEmpty(account)){
                    ToastUtils.showToast("请输入账号");
                    return;
                }
                // The account passes if it is either an email or a valid phone number.
                if(!Utils.isEmail(account) && !StringUtils.isPhoneNumberValid(account)){
                    ToastUtils.showToast(getString(R.string.Account_Error));
                    return;
                }
                if(TextUtils.isEmpty(password)){
                    ToastUtils.showToast(getString(R.string.Please_input_your_password));
                    return;
                }
                if(password.length()<6 ){
                    ToastUtils.showToast(getString(R.string.Password_length_should_not_be_less_than_six_digits));
                    return;
                }
                toLogin();
                break;
            case R.id.tv_forget_password: //忘记密码
                account=etLoginAccount.getText().toString();
                if (TextUtils.isEmpty(account)){
                    ToastUtils.showToast("请输入手机号");
                    return;
                }
                // Forgot password accepts only a phone number; an email address fails here with
                // the same account-error message.
                if(!StringUtils.isPhoneNumberValid(account)){
                    ToastUtils.showToast(getString(R.string.Account_Error));
                    return;
                }
                forgetPassword(account);
                break;
        }
    }

    //忘记密码
    private void forgetPassword(String account) {
        // The dialog stays up until eHandler receives a message of any kind.
        LoadDialog.show(this);
        Map<String,String>  map=new HashMap<>();
        // The phone number is sent under the key "email".
        map.put("email",account);
        Http.POST(eHandler, Url.forget_password, map, null);
    }

    /**
     * Created during field initialization on the main thread, so this Handler delivers messages on
     * the main thread's Looper. That lets it touch views and show toasts.
     */
    Handler eHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            LoadDialog.dismiss(LoginActivity.this);
            switch (msg.what){
                case 1: //网络请求成功
                    Log.e("忘记密码",msg.obj.toString());
                    Judge judge=new Gson().fromJson(msg.obj.toString(),Judge.class);
                    // Both branches show the server's message, so success and failure look the
                    // same to the user.
                    if(judge.getCode()==0){
                        ToastUtils.showToast(judge.getMsg());
                    }else{
                        ToastUtils.showToast(judge.getMsg());
                    }
                    break;
                case 2: //网络请求失败
                    ToastUtils.showToast(getString(R.string.io_error));
                    break;
            }
        }
    };

    /**
     * 登录
     */
     private void toLogin() {
         LoadDialog.show(this,"正在登录...");
         // Disabled so repeated taps cannot send duplicate login requests. mHandler re-enables it
         // on every message, whether the request succeeded or failed.
         btnLogin.setEnabled(false);
         Map<String,String> map=new HashMap<>();
         map.put("username",account);
         map.put("password",password);
         Http.POST(mHandler,Url.Login,map,null);
     }

    Handler mHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            btnLogin.setEnabled(true);
            LoadDialog.dismiss(LoginActivity.this);
            switch (msg.what){
                case 1:
                    User user=new Gson().fromJson(msg.obj.toString(),User.class);
                    // A login counts as successful only if code is 0 and data is present.
                    // Otherwise the server's message is shown and the user stays on this screen.
                    if(user.getCode() == 0 && user.getData()!=null){
                        ToastUtils.showToast(getString(R.string.login_success));
                        //保存用户的基本信息
                        SharedPreferencesUtils.setUserInfo(LoginActivity.this,user);
                        //根据用户角色类型跳转不同界面
                        toOtherActivityByRole(user.getData().getType());
                    }else{
                        ToastUtils.showToast(user.getMsg());
                    }
                    break;
                case 2: //网络请求失败
                    ToastUtils.showToast(getString(R.string.network_disconnected));
                    break;
            }
        }
    };

    /**
     *
     * @param type 用户角色类型，根据不同角色跳转不同界面
     *             0、2：跳转 ContentActivity
     *             1：跳转 HostActivity
     */
    private void toOtherActivityByRole(int type) {
        // Types 0 and 2 open ContentActivity and type 1 opens HostActivity. Any other value opens
        // nothing, but finish still runs, so the login screen closes with no new screen.
        switch (type){
            case 0:
                startActivity(new Intent(LoginActivity.this, ContentActivity.class));
                break;
            case 1:
                startActivity(new Intent(LoginActivity.this, HostActivity.class));
                break;
            case 2:
                startActivity(new Intent(LoginActivity.this, ContentActivity.class));
                break;
        }
        finish();
    }

    //销毁
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ImmersionBar created in onCreate; the null check covers a destroy before
        // onCreate assigned it.
        if (mImmersionBar != null) {mImmersionBar.destroy(); }
    }
}
