/*
 * Shows a roadshow agreement in a WebView and records whether the user accepts or refuses it.
 * onCreate posts the showId extra and token to Url.GetProtocal, and xHandler loads the returned
 * URL. The agree button follows the checkbox state. Either button posts a status to
 * Url.UpdateProtocalStatus through a fresh mHandler that remembers which button was pressed.
 * Acceptance opens PayDetailsActivity for the same roadshow and closes this screen; refusal shows
 * a toast and closes it.
 */
package com.alnelix.htq.activity.usercenter.roadshowman;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alnelix.htq.R;
import com.alnelix.htq.api.Http;
import com.alnelix.htq.api.Url;
import com.alnelix.htq.base.BaseActivity;
import com.alnelix.htq.bean.GetSignUrl;
import com.alnelix.htq.bean.Judge;
import com.alnelix.htq.tools.SharedPreferencesUtils;
import com.alnelix.htq.tools.ToastUtil;
import com.alnelix.htq.tools.Utils;
import com.alnelix.htq.view.TitleBarManger;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

/**
 * 签署协议界面
 */
public class SignAgreementActivity extends BaseActivity {


    @BindView(R.id.wv_audit_susscess_Agreement)
    WebView wvAuditSusscessAgreement;
    @BindView(R.id.cb_isagree)
    CheckBox cbIsagree;
    @BindView(R.id.btn_agree)
    Button btnAgree;
    @BindView(R.id.btn_no_agree)
    Button btnNoAgree;
    @BindView(R.id.view_immersion)
    View viewImmersion;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up_rsm_audit_success);
        ButterKnife.bind(this);
        initDatas();

    }



    /**
     * Sends the agreement request and wires the checkbox that gates the agree button.
     */
    private void initDatas() {
        Utils.initActionBarPosition(this, viewImmersion);
        Map<String, String> map = new HashMap<>();
        Intent intent = getIntent();
        map.put("roadshowid", intent.getStringExtra("showId"));
        map.put("token", SharedPreferencesUtils.getUserInfo(this).getData().getToken());
        Http.POST(xHandler, Url.GetProtocal, map, null);

        // Agree is enabled exactly while the box is checked; its state before the first change
        // comes from the layout.
        cbIsagree.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    btnAgree.setEnabled(true);
                } else {
                    btnAgree.setEnabled(false);
                }
            }
        });

    }


    /**
     * Handles only what 1, the GetProtocal reply, whose data field is the agreement URL passed to
     * initUrls.
     */
    Handler xHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    Log.e("获取协议连接", msg.obj.toString());
                    GetSignUrl message = new Gson().fromJson(msg.obj.toString(), GetSignUrl.class);
                    if (message.getCode() == 0) {
                        if (message != null) {
                            initUrls(message.getData());
                        }
                    } else {
                        ToastUtil.showToast(message.getMsg());
                    }
                    break;
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        TitleBarManger mTitleBarManger = TitleBarManger.getInsetance();
        mTitleBarManger.setContext(this);
        mTitleBarManger.setTitle(getString(R.string.sign_an_agreement));
        mTitleBarManger.setBack();
    }
    /**
     * shouldOverrideUrlLoading loads each link itself and returns true, so pages opened from the
     * agreement stay in this WebView.
     */
    private void initUrls(String url) {
        wvAuditSusscessAgreement.loadUrl(url);
        wvAuditSusscessAgreement.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                webView.loadUrl(s);
                return true;
            }
        });
    }


    /**
     * Both buttons share the same request body. Status 1 means agree and 2 means refuse, and the
     * same number goes to mHandler so the reply is read for the button that was pressed.
     */
    @OnClick({R.id.btn_agree, R.id.btn_no_agree})
    public void onViewClicked(View view) {
        Map<String, String> map = new HashMap<>();
        Intent intent = getIntent();
        map.put("roadshowid", intent.getStringExtra("showId"));
        map.put("token", SharedPreferencesUtils.getUserInfo(this).getData().getToken());
        switch (view.getId()) {
            case R.id.btn_agree:
                map.put("status", String.valueOf(1));
                Http.POST(new mHandler(1), Url.UpdateProtocalStatus, map, null);
                break;
            case R.id.btn_no_agree:
                map.put("status", String.valueOf(2));
                Http.POST(new mHandler(2), Url.UpdateProtocalStatus, map, null);
                break;
        }
    }

    /**
     * One instance is made per request, and event holds the status that was sent, so a single
     * class can branch on which choice the server confirmed.
     */
    public class mHandler extends Handler {
        public int event;

        public mHandler(int agree) {
            this.event = agree;
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    Log.e("同意或者拒绝", msg.obj.toString());
                    Judge message = new Gson().fromJson(msg.obj.toString(), Judge.class);
                    switch (event) {
                        case 1:
                            //同意
                            if (message.getCode() == 0) {
                                // Forwards the same showId so PayDetailsActivity asks for this
                                // roadshow's payment info, then finishes so the back button does
                                // not return here.
                                Intent intent = new Intent(SignAgreementActivity.this, PayDetailsActivity.class);
                                intent.putExtra("showId", getIntent().getStringExtra("showId"));
                                intent.putExtra("token", SharedPreferencesUtils.getUserInfo(SignAgreementActivity.this).getData().getToken());
                                startActivity(intent);
                                finish();
                            } else {
                                ToastUtil.showToast(message.getMsg());
                            }
                            break;
                        case 2:
                            //拒绝
                            if (message.getCode() == 0) {
                                ToastUtil.showToast(getString(R.string.Refused));
                                finish();
                            } else {
                                ToastUtil.showToast(message.getMsg());
                            }
                            break;
                    }
                    break;
                case 2:
                    ToastUtil.showToast(SignAgreementActivity.this.getString(R.string.network_disconnected));
                    break;
            }
        }
    }
}
