/*
 * Change-password screen: it validates the three password fields locally, then posts the old, new
 * and confirmation values with the stored token to the server. onViewClicked runs the checks in
 * order and stops at the first failure, showing a toast. toUpdata sends the request through
 * Http.POST, and the reply comes back on mHandler. On a success code, mHandler clears the saved
 * preferences and confirms with a toast; otherwise it shows the server's message.
 */
package com.alnelix.htq.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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

//修改密码
public class UpdataPasswordActivity extends BaseActivity {

    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.titlemsg)
    TextView titlemsg;
    @BindView(R.id.et_old_password)
    EditText etOldPassword;
    @BindView(R.id.et_new_password)
    EditText etNewPassword;
    @BindView(R.id.et_Confirm_new_password)
    EditText etConfirmNewPassword;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.view_immersion)
    View viewImmersion;
    private ImmersionBar mImmersionBar;

    /**
     * Http.POST reports back here: what 1 holds the JSON reply in msg.obj and what 2 is shown as
     * an IO error. The loading dialog opened in onViewClicked is dismissed for both cases.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            LoadDialog.dismiss(UpdataPasswordActivity.this);
            switch (msg.what) {
                case 1:
                    Log.e("修改密码", msg.obj.toString());
                    Judge judge = new Gson().fromJson(msg.obj.toString(), Judge.class);
                    // On success, deleteShare wipes the stored preferences, which include the user
                    // info that supplied the token. The screen itself stays open.
                    if (judge.getCode() == 0) {
                        SharedPreferencesUtils.deleteShare(UpdataPasswordActivity.this);
                        ToastUtil.showToast("密码修改成功");
                    } else {
                        ToastUtil.showToast(judge.getMsg());
                    }
                    break;
                case 2:
                    ToastUtil.showToast(getString(R.string.io_error));
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_updata_password);
        ButterKnife.bind(this);
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarDarkFont(true, 0.2f).statusBarView(viewImmersion).init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        TitleBarManger insetance = TitleBarManger.getInsetance();
        insetance.setContext(this);
        insetance.setTitle(getString(R.string.updata_password));
        insetance.setBack();
    }

    @OnClick(R.id.btn_commit)
    public void onViewClicked() {
        String oldPassword = etOldPassword.getText().toString();
        String newPassword = etNewPassword.getText().toString();
        String confirmNewPassword = etConfirmNewPassword.getText().toString();
        // The checks run in this order and return at the first failure. For example, a new
        // password "abc12" is rejected by the length check even if the confirmation matches.
        if (TextUtils.isEmpty(oldPassword)) {
            ToastUtil.showToast("请输入旧密码");
            return;
        }
        // The length check accepts six characters or more. An empty new password fails here,
        // before the empty-field checks further down are reached.
        if (newPassword.length() < 6) {
            ToastUtil.showToast("密码长度应大于6位");
            return;
        }
        // Compared exactly with equals, so a trailing space in one field counts as a mismatch.
        if (!newPassword.equals(confirmNewPassword)) {

            ToastUtil.showToast("新密码与确认新密码不一致");
            return;
        }
        if (TextUtils.isEmpty(newPassword)) {
            ToastUtil.showToast("请输入新密码");
            return;
        }
        if (TextUtils.isEmpty(confirmNewPassword)) {
            ToastUtil.showToast("请输入确认密码");
            return;
        }
        LoadDialog.show(this);
        toUpdata(oldPassword, newPassword, confirmNewPassword);

    }

    /**
     * The confirmation is sent to the server too, as "con_password", even though it has already
     * been checked locally. No file map is passed, so this is a plain form post.
     */
    private void toUpdata(String oldPassword, String newPassword, String confirmNewPassword) {
        Map<String, String> params = new HashMap<>();
        params.put("token", SharedPreferencesUtils.getUserInfo(this).getData().getToken());
        params.put("old_password", oldPassword);
        params.put("new_password", newPassword);
        params.put("con_password", confirmNewPassword);
        Http.POST(mHandler, Url.update_password, params, null);
    }
}
