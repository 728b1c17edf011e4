/*
 * Welcome screen that asks for storage, phone-state, camera and audio permissions, then checks for
 * an app update before routing the user on. A denial closes the screen with a toast. A grant posts
 * a version request whose reply, on handler, either starts an update or calls isNewVersionSystem.
 * That method sends the device language, then after one second reads the stored user and opens the
 * screen for their role or the login screen. Each finish, from any of these paths, plays the close
 * animation.
 */
package com.alnelix.htq.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.alnelix.htq.R;
import com.alnelix.htq.api.Http;
import com.alnelix.htq.api.Url;
import com.alnelix.htq.base.BaseEventActivity;
import com.alnelix.htq.bean.User;
import com.alnelix.htq.bean.VersionBean;
import com.alnelix.htq.tools.SharedPreferencesUtils;
import com.alnelix.htq.tools.ToastUtil;
import com.alnelix.htq.tools.Utils;
import com.alnelix.htq.tools.VersionUpdataUtils;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Desc:欢迎页及版本更新
 */
public class WelComeActivity extends BaseEventActivity {
    /**
     * Must equal the case 1 in WelComeActivity$$PermissionProxy and the value in the grant and
     * denied annotations, or results go unrouted.
     */
    private static final int REQUECT_CODE_SDCARD = 1;
    private ImmersionBar mImmersionBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wecome);
        ButterKnife.bind(this);

        Utils.setTranslucent(this);
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarDarkFont(true, 0.2f).init();

        // All four permissions share one request code, so the grant path runs only if the whole
        // request is granted.
        MPermissions.requestPermissions(this, REQUECT_CODE_SDCARD,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mImmersionBar != null)
            mImmersionBar.destroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // MPermissions dispatches the result through the proxy to requestSdcardSuccess or
        // requestSdcardFailed.
        MPermissions.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @PermissionGrant(REQUECT_CODE_SDCARD)
    public void requestSdcardSuccess() {
        checkVersionInformation();//检查版本更新信息
    }


    @PermissionDenied(REQUECT_CODE_SDCARD)
    public void requestSdcardFailed() {
        finish();
        Toast.makeText(this, R.string.permissions, Toast.LENGTH_SHORT).show();
    }

    /**
     * A Handler built without a Looper uses the thread creating the activity, so replies are
     * parsed on the main thread. what 1 carries the response body in obj, and 2 marks failure.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1://数据访问成功
                    Log.e("获取版本更新", msg.obj.toString());
                    VersionBean bean = new Gson().fromJson(msg.obj.toString(), VersionBean.class);
                    // A code of 0 accepts the reply; any other code only shows the server's
                    // message, so the screen stays put without routing.
                    if (bean.getCode() == 0) {
                        // A result of 1 hands the download address to Update and stops here; any
                        // other result goes on to language setup and routing.
                        if (VersionUpdataUtils.versionUpdate(bean.getData().getVersion(), bean.getData().getDownload(), WelComeActivity.this) == 1) {
                            VersionUpdataUtils.Update(bean.getData().getDownload(), WelComeActivity.this, 1);
                        } else {
                            isNewVersionSystem();
                        }
                    } else {
                        ToastUtil.showToast(bean.getMsg());
                    }
                    break;
                case 2://数据访问失败
                    ToastUtil.showToast(getString(R.string.io_error));
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 更新的版本信息
     */
    private void checkVersionInformation() {
        Map<String, String> map = new HashMap<>();
        // The map is empty, so the version request carries no parameters.
        Http.POST(handler, Url.get_version, map, null);
    }

    /**
     * Only logs the language reply or toasts on failure; routing in isNewVersionSystem does not
     * wait for it.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1://数据访问成功
                    Log.e("国际化设置", msg.obj.toString());
                    break;
                case 2://数据访问失败
                    ToastUtil.showToast(getString(R.string.io_error));
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 角色分类
     *
     * @param role
     */
    private void toOtherActivityByRole(int role) {
        // Roles 0 and 2 both open ContentActivity, and role 1 opens HostActivity. Any other value
        // starts nothing, but the timer task's own finish still closes this screen.
        switch (role) {
            case 0://观众
                startActivity(new Intent(this, ContentActivity.class));
                finish();
                break;
            case 1://主持人
                startActivity(new Intent(this, HostActivity.class));
                finish();
                break;
            case 2://委员
                startActivity(new Intent(this, ContentActivity.class));
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 检测版本是属于中文还是英文
     */
    private void isNewVersionSystem() {
        Map<String, String> map = new HashMap<>();
        // Only country code CN sends zh-cn. A zh_TW locale has country TW, so it sends en-us like
        // every other region.
        if (this.getResources().getConfiguration().locale.getCountry().equals("CN")) {
            map.put("lang", "zh-cn");
        } else {
            map.put("lang", "en-us");
        }
        Http.POST(mHandler, Url.set_lang, map, null);
        // The task runs on the Timer's own thread after a fixed 1000 ms, whether or not the
        // set_lang reply has arrived.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                //判断是否登陆进入
                User userInfo = SharedPreferencesUtils.getUserInfo(WelComeActivity.this);
                // A non-empty stored token counts as logged in. For example, token present with
                // type 1 opens HostActivity, and an empty token opens LoginOrRegisterActivity.
                if (!TextUtils.isEmpty(userInfo.getData().getToken())) {
                    toOtherActivityByRole(userInfo.getData().getType());
                } else {
                    Intent intent = new Intent();
                    intent.setClass(WelComeActivity.this, LoginOrRegisterActivity.class);
                    startActivity(intent);
                }
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                finish();
            }
        }, 1000);
    }

    @Override
    public void finish() {
        super.finish();
        // Runs for every finish call here, including the denial path and role routing, so the
        // close animation replaces any earlier transition.
        overridePendingTransition(R.anim.close_left_in, R.anim.close_left_out);
    }
}
