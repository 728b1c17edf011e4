/*
 * Shows the time and text of an audit result for one roadshow. onCreate inflates and binds the
 * views, then initDatas positions the status-bar spacer and posts the token together with the
 * roadshow id from the intent's "showId" extra to the examine-info endpoint. The handler parses
 * the reply with Gson and fills the two text views. The title bar is set up on every resume.
 */
package com.alnelix.htq.activity.usercenter.roadshowman;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alnelix.htq.R;
import com.alnelix.htq.api.Http;
import com.alnelix.htq.api.Url;
import com.alnelix.htq.base.BaseActivity;
import com.alnelix.htq.bean.AuditFailure;
import com.alnelix.htq.tools.SharedPreferencesUtils;
import com.alnelix.htq.tools.Utils;
import com.alnelix.htq.view.TitleBarManger;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class AuditFailureDescriptionActivity extends BaseActivity {


    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.view_immersion)
    View viewImmersion;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audit_failure_description);
        ButterKnife.bind(this);
        initDatas();
    }

    private void initDatas() {
        Utils.initActionBarPosition(this,viewImmersion);
        // The "showId" extra is sent as the "roadshowid" parameter; a missing extra puts a null
        // value into the map.
        String roadShowId = getIntent().getStringExtra("showId");
        // Needs a cached user record with data, otherwise this chain throws a NullPointerException
        // before the request.
        String token = SharedPreferencesUtils.getUserInfo(this).getData().getToken();
        Map<String, String> properties = new HashMap<>();
        properties.put("token", token);
        properties.put("roadshowid", roadShowId);
        Http.POST(mHandler, Url.GetExamineInfo, properties, null);
    }

    /**
     * Created as a field on the main thread, so replies are handled there. Only a what of 1 is
     * handled; any other value, such as the 2 that other screens treat as a network failure, is
     * ignored with no message.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    AuditFailure auditFailure = new Gson().fromJson(msg.obj.toString(), AuditFailure.class);
                    // A reply that parses to null or has no data leaves both views unchanged.
                    if (auditFailure != null && auditFailure.getData() != null) {
                        tvTime.setText(auditFailure.getData().getTime());
                        tvContent.setText(auditFailure.getData().getInfo());
                    }
                    break;
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // The manager is a shared instance, so title and back button are applied again each time
        // this screen returns to the front.
        TitleBarManger manager = TitleBarManger.getInsetance();
        manager.setContext(this);
        manager.setTitle(getString(R.string.explain));
        manager.setBack();
    }
}
