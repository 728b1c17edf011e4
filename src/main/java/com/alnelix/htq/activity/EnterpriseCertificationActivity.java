/*
 * Reads the company's certification state on create and lets the user send one photo as proof
 * while the state allows it. getCertifiedInfo feeds sHandler, which calls showStatus to set the
 * text and enable or hide the sending controls, and shows any stored logo. Tapping the image opens
 * a single-choice picker whose result sets imagePath. commit needs that path, encodes the photo as
 * Base64 and sends it, and mHandler closes the screen on success.
 */
package com.alnelix.htq.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.alnelix.htq.R;
import com.alnelix.htq.api.Http;
import com.alnelix.htq.api.Url;
import com.alnelix.htq.base.BaseActivity;
import com.alnelix.htq.bean.CompanyCertifiedInfo;
import com.alnelix.htq.bean.Judge;
import com.alnelix.htq.tools.SharedPreferencesUtils;
import com.alnelix.htq.tools.ToastUtil;
import com.alnelix.htq.tools.Utils;
import com.alnelix.htq.view.LoadDialog;
import com.alnelix.htq.view.TitleBarManger;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.lidong.photopicker.SelectModel;
import com.lidong.photopicker.intent.PhotoPickerIntent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 企业认证: shows the current state (0 unverified, 1 pending, 2 certified, 3 failed) and, while it is
 * 0 or 3, lets the user pick a photo proving the company and send it (Base64 "logo").
 */
public class EnterpriseCertificationActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Ties the picker launch in onClick to the check in onActivityResult.
     */
    private static final int REQUEST_PICK_CODE = 10;
    private TextView tvCertifiedStatus;
    private ImageView imageLogo;
    private Button btnCommit;
    private ImmersionBar mImmersionBar;
    /* local path of the picked photo, null until one is picked */
    private String imagePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enterprise_certification);
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarDarkFont(true, 0.2f).statusBarView(findViewById(R.id.view_immersion)).init();
        tvCertifiedStatus = (TextView) findViewById(R.id.tv_certified_status);
        imageLogo = (ImageView) findViewById(R.id.image_logo);
        btnCommit = (Button) findViewById(R.id.btn_commit);
        imageLogo.setOnClickListener(this);
        btnCommit.setOnClickListener(this);
        getCertifiedInfo();
    }

    @Override
    protected void onResume() {
        super.onResume();
        TitleBarManger tbm = TitleBarManger.getInsetance();
        tbm.setContext(this);
        tbm.setTitle(getString(R.string.scra_enterprise_certification));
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
            case R.id.image_logo:
                PhotoPickerIntent intent = new PhotoPickerIntent(this);
                intent.setSelectModel(SelectModel.SINGLE);
                // Single selection with a camera option; the result comes back through
                // onActivityResult under REQUEST_PICK_CODE.
                intent.setShowCarema(true);
                startActivityForResult(intent, REQUEST_PICK_CODE);
                break;
            case R.id.btn_commit:
                commit();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, another request code or a missing intent leaves the shown photo and
        // imagePath unchanged.
        if (requestCode == REQUEST_PICK_CODE && resultCode == RESULT_OK && data != null) {
            // Only the first path of select_result is used; a null or empty list changes nothing.
            ArrayList<String> paths = data.getStringArrayListExtra("select_result");
            if (paths != null && !paths.isEmpty()) {
                imagePath = paths.get(0);
                Utils.fill(imageLogo, imagePath);
            }
        }
    }

    /**
     * 获取企业认证信息
     */
    private void getCertifiedInfo() {
        Map<String, String> map = new HashMap<>();
        // Only the token is sent; the state and logo come back in the reply handled by sHandler.
        map.put("token", SharedPreferencesUtils.getUserInfo(this).getData().getToken());
        Http.POST(sHandler, Url.get_company_certified, map, null);
    }

    /**
     * 提交企业认证
     */
    private void commit() {
        // imagePath is set only by a successful pick, so sending needs a photo picked on this
        // screen; a logo shown from the server does not count.
        if (imagePath == null) {
            ToastUtil.showToast(getString(R.string.Please_select_upload_images));
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferencesUtils.getUserInfo(this).getData().getToken());
        // The photo is turned into Base64 text from its path, so the request carries the image
        // itself, not the path.
        map.put("logo", Utils.bitmapToBase64(imagePath));
        LoadDialog.show(this);
        Http.POST(mHandler, Url.CompanyCertified, map, null);
    }

    /**
     * Any status other than 1, 2 or 3 shows the unverified text; e.g. 2 shows certified, disables
     * the image and hides the button and tip, while 3 shows the failure text and keeps all three
     * usable so a new photo can be sent.
     */
    private void showStatus(int status) {
        switch (status) {
            case 1:
                tvCertifiedStatus.setText(getString(R.string.Waiting_for_validation));
                break;
            case 2:
                tvCertifiedStatus.setText(getString(R.string.AuthenticationOk));
                break;
            case 3:
                tvCertifiedStatus.setText(getString(R.string.authentication_failure));
                break;
            default:
                tvCertifiedStatus.setText(getString(R.string.unverified));
                break;
        }
        // Pending or certified: nothing more to send.
        boolean canCommit = status == 0 || status == 3;
        // Disabling the image, not just hiding the button, also stops the picker from opening.
        imageLogo.setEnabled(canCommit);
        btnCommit.setVisibility(canCommit ? View.VISIBLE : View.GONE);
        findViewById(R.id.tv_upload_tip).setVisibility(canCommit ? View.VISIBLE : View.GONE);
    }

    private final Handler sHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // what 1 carries the response text, 2 a network failure.
            switch (msg.what) {
                case 1:
                    Log.e("获取企业认证信息", msg.obj.toString());
                    CompanyCertifiedInfo info = new Gson().fromJson(msg.obj.toString(), CompanyCertifiedInfo.class);
                    if (info.getCode() == 0 && info.getData() != null) {
                        showStatus(info.getData().getIscertified());
                        // The server's logo is shown only while no photo has been picked, so a
                        // reply arriving after a pick does not cover the user's choice.
                        if (imagePath == null && !TextUtils.isEmpty(info.getData().getLogo())) {
                            Utils.fill(imageLogo, info.getData().getLogo());
                        }
                    } else {
                        ToastUtil.showToast(info.getMsg());
                    }
                    break;
                case 2:
                    ToastUtil.showToast(getString(R.string.network_disconnected));
                    break;
            }
        }
    };

    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Dismissed before the switch so the loading dialog from commit closes on every reply,
            // network failure included.
            LoadDialog.dismiss(EnterpriseCertificationActivity.this);
            switch (msg.what) {
                case 1:
                    Log.e("提交企业认证", msg.obj.toString());
                    Judge judge = new Gson().fromJson(msg.obj.toString(), Judge.class);
                    // On failure the screen stays open with the picked photo, so the user can send
                    // again.
                    if (judge.getCode() == 0) {
                        ToastUtil.showToast(getString(R.string.Successful_submission_of_certification));
                        // The screens that open this one read the new state again on resume.
                        finish();
                    } else {
                        ToastUtil.showToast(judge.getMsg());
                    }
                    break;
                case 2:
                    ToastUtil.showToast(getString(R.string.network_disconnected));
                    break;
            }
        }
    };
}
