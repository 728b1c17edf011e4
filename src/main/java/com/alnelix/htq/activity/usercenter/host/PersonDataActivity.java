/*
 * Shows the signed-in user's profile details. onCreate inflates the layout, binds the views with
 * ButterKnife, tints the status bar with ImmersionBar and then posts the stored token to the
 * user-info endpoint. The reply comes back to the inner handler, which parses it with Gson and
 * fills the email, name, company and FA text views, or shows a toast when the reply is rejected or
 * the network fails. The shared title bar is pointed at this screen again on every onResume.
 */
package com.alnelix.htq.activity.usercenter.host;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alnelix.htq.R;
import com.alnelix.htq.api.Http;
import com.alnelix.htq.api.Url;
import com.alnelix.htq.base.BaseActivity;
import com.alnelix.htq.bean.UserInfo;
import com.alnelix.htq.tools.SharedPreferencesUtils;
import com.alnelix.htq.tools.ToastUtil;
import com.alnelix.htq.view.TitleBarManger;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;

import java.util.HashMap;
import java.util.Map;

public class PersonDataActivity extends BaseActivity {
    @BindView(R.id.back)
    LinearLayout back;
    /**
     * Created in onCreate and released in onDestroy; the null check there covers a teardown that
     * happens before onCreate assigned it.
     */
    private ImmersionBar mImmersionBar;

    @BindView(R.id.view_immersion)
    View viewImmersion;
    @BindView(R.id.tv_real_name)
    TextView tvRealName;
    @BindView(R.id.tv_person_company)
    TextView tvPersonCompany;
    @BindView(R.id.tv_email)
    TextView tvEmail;
    @BindView(R.id.ll_person_Data_one)
    LinearLayout llPersonDataOne;
    @BindView(R.id.titlemsg)
    TextView titlemsg;
    @BindView(R.id.tv_fa)
    TextView tvFa;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_host_data);
        ButterKnife.bind(this);
        mImmersionBar = ImmersionBar.with(this);
        // Asks for dark status-bar text and hands viewImmersion to ImmersionBar as the status-bar
        // view.
        mImmersionBar.statusBarDarkFont(true, 0.2f).statusBarView(viewImmersion).init();
        // The request is sent only after binding, because the handler writes straight into the
        // bound TextViews.
        initDatas();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mImmersionBar != null)
            mImmersionBar.destroy();
    }

    private void initDatas() {
        Map<String, String> props = new HashMap<>();
        // Reads the token from the cached user record; if that record or its data object is null,
        // this chain throws a NullPointerException before any request is made.
        props.put("token", SharedPreferencesUtils.getUserInfo(this).getData().getToken());
        // A new handler is made for each request; it is created on the main thread, so replies are
        // handled there and may touch views.
        Http.POST(new sHandler(), Url.GetUserInfoForUserCenter, props, null);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The title bar manager is a shared instance, so its context, back button and title are
        // set again on every resume to point back at this activity.
        TitleBarManger manager = TitleBarManger.getInsetance();
        manager.setContext(this);
        manager.setBack();
        manager.setTitle(getString(R.string.personal_data));
    }

    private class sHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // Logs the raw response text before it is parsed.
                    Log.e("\u83b7\u53d6\u4e2a\u4eba\u4fe1\u606f", msg.obj.toString());
                    UserInfo userInfo = new Gson().fromJson(msg.obj.toString(), UserInfo.class);
                    // Only code 0 with a non-null data object fills the fields; any other code, or
                    // missing data, shows the failure toast and leaves the layout text as it was.
                    if (userInfo.getCode() == 0&&userInfo.getData()!=null) {
                        // The email label is joined without a separator, while the other three add
                        // ":"; for example an FA value of "abc" shows as "FA:abc".
                        tvEmail.setText(getString(R.string.email) + userInfo.getData().getEmail());
                        tvRealName.setText(getString(R.string.real_name)+":" + userInfo.getData().getUsername());
                        tvPersonCompany.setText(getString(R.string.company_name)+":" + userInfo.getData().getCompany());
                        tvFa.setText("FA:" + userInfo.getData().getFa());

                    } else {
                        ToastUtil.showToast(getString(R.string.Get_the_role_information_failed));
                    }
                    break;
                // A what of 2 only shows the network toast, and the fields keep their layout text.
                case 2:
                    ToastUtil.showToast(getString(R.string.network_disconnected));
                    break;
            }
        }
    }

}
