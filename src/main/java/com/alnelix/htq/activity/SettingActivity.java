/*
 * Shows the settings screen. The first three rows open the app introduction, novice guide and
 * change-password screens. The logout row posts the stored token to the logout endpoint behind a
 * loading dialog. The reply handler dismisses the dialog, clears stored preferences and restarts
 * at the login screen in a fresh task; only a network failure keeps the user here.
 */
package com.alnelix.htq.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import com.alnelix.htq.R;
import com.alnelix.htq.api.Http;
import com.alnelix.htq.api.Url;
import com.alnelix.htq.base.BaseActivity;
import com.alnelix.htq.bean.Judge;
import com.alnelix.htq.tools.SharedPreferencesUtils;
import com.alnelix.htq.tools.ToastUtil;
import com.alnelix.htq.view.LoadDialog;
import com.alnelix.htq.view.TitleBarManger;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;

import java.util.HashMap;
import java.util.Map;

/**
 * 系统设置: app introduction, novice guide, change password, and logout.
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Kept so onDestroy can release the status bar setup made in onCreate.
     */
    private ImmersionBar mImmersionBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarDarkFont(true, 0.2f).statusBarView(findViewById(R.id.view_immersion)).init();
        findViewById(R.id.tv_app_details).setOnClickListener(this);
        findViewById(R.id.tv_novice_guidance).setOnClickListener(this);
        findViewById(R.id.tv_updata_password).setOnClickListener(this);
        findViewById(R.id.tv_logout).setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The title bar manager is a shared instance, so it is pointed at this activity on every
        // resume rather than once in onCreate.
        TitleBarManger tbm = TitleBarManger.getInsetance();
        tbm.setContext(this);
        tbm.setTitle(getString(R.string.scra_setting));
        tbm.setBack();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mImmersionBar != null)
            mImmersionBar.destroy();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_app_details:
                startActivity(new Intent(this, AppDetailsActivity.class));
                break;
            case R.id.tv_novice_guidance:
                startActivity(new Intent(this, NoviceGuidanceActivity.class));
                break;
            case R.id.tv_updata_password:
                startActivity(new Intent(this, UpdataPasswordActivity.class));
                break;
            case R.id.tv_logout:
                logout();
                break;
        }
    }

    /**
     * 退出登录
     */
    private void logout() {
        Map<String, String> map = new HashMap<>();
        // Needs a stored login, since getUserInfo(...).getData() is dereferenced directly.
        map.put("token", SharedPreferencesUtils.getUserInfo(this).getData().getToken());
        LoadDialog.show(this);
        Http.POST(mHandler, Url.logout, map, null);
    }

    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Dismissed before the switch, so both success and failure close the dialog.
            LoadDialog.dismiss(SettingActivity.this);
            switch (msg.what) {
                case 1:
                    Log.e("退出登录", msg.obj.toString());
                    Judge judge = new Gson().fromJson(msg.obj.toString(), Judge.class);
                    // Whatever the server says of the token (e.g. already expired), this device logs out.
                    if (judge != null && judge.getCode() != 0) {
                        ToastUtil.showToast(judge.getMsg());
                    }
                    // Stored login data is cleared before the login screen starts.
                    SharedPreferencesUtils.deleteShare(SettingActivity.this);
                    Intent intent = new Intent(SettingActivity.this, LoginOrRegisterActivity.class);
                    // The logged-in screens below this one go too.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    finish();
                    break;
                case 2:
                    // On failure nothing is cleared, so the user stays logged in and can tap
                    // logout again.
                    ToastUtil.showToast(getString(R.string.network_disconnected));
                    break;
            }
        }
    };
}
