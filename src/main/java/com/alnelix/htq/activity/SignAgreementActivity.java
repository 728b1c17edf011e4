/*
 * Lets the user read an agreement in a WebView and accept or decline it. initViews ties the agree
 * button's enabled state to the checkbox and requests the agreement status and page URL. xHandler
 * then loads that URL and, for status 2, swaps the controls for a "gave up signing" notice. Each
 * agree or decline click posts status 1 or 2 to Url.paper_protocal with a new mHandler that
 * carries the same number. On success, accepting opens ProjectPlanningPaperActivity and declining
 * shows a toast; both then finish this screen. onResume points the shared title bar at this
 * activity.
 */
package com.alnelix.htq.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alnelix.htq.R;
import com.alnelix.htq.api.Http;
import com.alnelix.htq.api.Url;
import com.alnelix.htq.base.BaseActivity;
import com.alnelix.htq.bean.GetProjectPlan;
import com.alnelix.htq.bean.Judge;
import com.alnelix.htq.tools.SharedPreferencesUtils;
import com.alnelix.htq.tools.ToastUtil;
import com.alnelix.htq.tools.Utils;
import com.alnelix.htq.view.TitleBarManger;
import com.google.gson.Gson;

import java.util.Map;

/**
 * 签署协议
 */
public class SignAgreementActivity extends BaseActivity {
    @BindView(R.id.view_immersion)
    View viewImmersion;
    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.titlemsg)
    TextView titlemsg;
    @BindView(R.id.v_seek_top)
    View vSeekTop;
    @BindView(R.id.wv_agreement_want)
    WebView wvAgreementWant;
    @BindView(R.id.cb_isagree)
    CheckBox cbIsagree;
    @BindView(R.id.ll_black_agreement)
    LinearLayout llBlackAgreement;
    @BindView(R.id.ll_agreement)
    RelativeLayout llAgreement;
    @BindView(R.id.btn_agree)
    Button btnAgree;
    @BindView(R.id.btn_no_agree)
    Button btnNoAgree;
    @BindView(R.id.ll_agree_yes_or_no)
    LinearLayout llAgreeYesOrNo;
    @BindView(R.id.tv_have_Sign)
    TextView tvHaveSign;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_agreement);
        ButterKnife.bind(this);
        initViews();

    }

    private void initViews() {
        // The agree button follows the checkbox: checking it enables the button, unchecking
        // disables it again.
        cbIsagree.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    btnAgree.setEnabled(true);
                } else {
                    btnAgree.setEnabled(false);
                }
            }
        });
        Utils.initActionBarPosition(this, viewImmersion);
        //发出网络请求，获取相关数据;协议模板
        Map<String, String> map = SharedPreferencesUtils.getHaveTokenAndObuseridMap(this);
        Http.POST(xHandler, Url.get_paper_protocal, map, null);

    }

    /**
     * Handles only what 1; any other what value, including the network-failure code that other
     * handlers here treat as 2, has no effect.
     */
    Handler xHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1://获取查看项目计划书协议连接
                    Log.e("获取查看项目计划书协议连接", msg.obj.toString());
                    GetProjectPlan getProjectPlan = new Gson().fromJson(msg.obj.toString(), GetProjectPlan.class);
                    if (getProjectPlan.getCode() == 0) {
                        if (getProjectPlan != null) {
                            // Only status 2 changes the layout, hiding the agreement and both
                            // buttons. Any other status keeps them visible, and the URL is loaded
                            // in every case.
                            switch (getProjectPlan.getData().getStatus()) {
                                case 2://拒绝签约协议,页面显示拒绝签约
                                    tvHaveSign.setEnabled(false);
                                    tvHaveSign.setText(R.string.You_have_given_up_on_signing_the_contract);
                                    tvHaveSign.setVisibility(View.VISIBLE);
                                    llAgreement.setVisibility(View.GONE);
                                    llAgreeYesOrNo.setVisibility(View.GONE);
                                    break;
                            }
                            initUrls(getProjectPlan.getData().getUrl());

                        }
                    } else {
                        ToastUtil.showToast(getProjectPlan.getMsg());
                    }
                    break;

            }
        }
    };
    private void initUrls(String url) {
        wvAgreementWant.loadUrl(url);
        // This client makes links tapped inside the page load in the same WebView, by loading the
        // URL and returning true, instead of handing them to another app.
        wvAgreementWant.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
    }

    /**
     * The title bar manager is shared by every screen through getInsetance, so it is set up again
     * on each resume so it points back at this activity after another screen has used it.
     */
    @Override
    protected void onResume() {
        super.onResume();
        TitleBarManger manger = TitleBarManger.getInsetance();
        manger.setContext(this);
        manger.setTitle(getString(R.string.sign_an_agreement));
        manger.setBack();
    }

    @OnClick({R.id.btn_agree, R.id.btn_no_agree})
    public void onViewClicked(View view) {
        // A fresh map is built on each click so the status from an earlier click never carries
        // over.
        Map<String, String> map = SharedPreferencesUtils.getHaveTokenAndObuseridMap(this);
        switch (view.getId()) {
            case R.id.btn_agree://点击同意
                map.put("status", String.valueOf(1));//1表示同意，2表示拒绝
                // The mHandler event number matches the status sent, 1 for agree, so the reply can
                // be matched to the choice that produced it.
                Http.POST(new mHandler(1), Url.paper_protocal, map, null);
                break;
            case R.id.btn_no_agree://点击不同意
                map.put("status", String.valueOf(2));//1表示同意，2表示拒绝
                Http.POST(new mHandler(2), Url.paper_protocal, map, null);
                break;
        }
    }

    /**
     * Inner, not static, so the reply handler can call this activity's getIntent, startActivity
     * and finish.
     */
    public class mHandler extends Handler {
        public int event;

        public mHandler(int event) {
            this.event = event;

        }

        @Override
        public void handleMessage(Message msg) {
            // what 1 carries the server's JSON reply, and what 2 means the request failed to reach
            // the server.
            switch (msg.what) {
                case 1://同意签约协议、拒绝签约协议
                    Log.e("同意或者拒绝", msg.obj.toString());
                    Judge judge = new Gson().fromJson(msg.obj.toString(), Judge.class);
                    switch (event) {
                        case 1:
                            if (judge.getCode() == 0) {
                                Intent intent = new Intent(SignAgreementActivity.this, ProjectPlanningPaperActivity.class);
                                // Passes on the "paper" extra this activity was started with, plus
                                // the stored token, to the plan-paper screen.
                                intent.putExtra("paper", getIntent().getStringExtra("paper"));
                                intent.putExtra("token", SharedPreferencesUtils.getUserInfo(SignAgreementActivity.this).getData().getToken());
                                startActivity(intent);
                                // Finishing removes the agreement screen, so going back from the
                                // paper screen does not show it again.
                                finish();
                            } else {
                                ToastUtil.showToast(judge.getMsg());
                            }
                            break;
                        case 2:
                            if (judge.getCode() == 0) {
                                ToastUtil.showToast(getString(R.string.Refused));
                                finish();
                            } else {
                                ToastUtil.showToast(judge.getMsg());
                            }
                            break;
                    }
                    break;
                case 2:
                    ToastUtil.showToast(getString(R.string.network_disconnected));
                    break;
            }
        }
    }
}
