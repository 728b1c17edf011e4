/*
 * Opens from a notification, asks the server for the page tied to the notification's extras, and
 * forwards to HostClickNoticeActivity with the returned URL. actionStart packs the extras,
 * initDatas sends them with the stored token, and pHandler handles the reply; each branch of
 * pHandler finishes this screen, which sets no layout of its own.
 */
package com.alnelix.htq.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.Log;

import com.alnelix.htq.R;
import com.alnelix.htq.api.Http;
import com.alnelix.htq.api.Url;
import com.alnelix.htq.base.BaseActivity;
import com.alnelix.htq.bean.HostWebPager;
import com.alnelix.htq.tools.SharedPreferencesUtils;
import com.alnelix.htq.tools.ToastUtil;
import com.alnelix.htq.view.LoadDialog;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class RecevierIntentActivity extends BaseActivity {

    private static final String EXTRAS = "extras";

    /**
     * 消息通知跳转
     */
    public static void actionStart(Context context, String extras) {
        Intent intent = new Intent(context, RecevierIntentActivity.class);
        // NEW_TASK allows a start from a non-activity context; CLEAR_TOP removes activities above
        // an existing instance of this one.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(EXTRAS, extras);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initDatas();
    }

    protected void initDatas() {
        LoadDialog.show(this);
        Map<String, String> map = new HashMap<>();
        // Requires stored user info with a non-null data object; the token is read from it without
        // checks.
        map.put("token", SharedPreferencesUtils.getUserInfo(this).getData().getToken());
        map.put("extras", getIntent().getStringExtra(EXTRAS));
        Http.POST(pHandler, Url.get_url_by_notice, map, null);
    }


    Handler pHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    Log.e("获取跳转详情页面", msg.obj.toString());
                    HostWebPager hostWebPager = new Gson().fromJson(msg.obj.toString(), HostWebPager.class);
                    // Forwards only when code is 0 and data is present; otherwise the server's
                    // message is shown.
                    if (hostWebPager.getCode() == 0 && hostWebPager.getData() != null) {
                        HostClickNoticeActivity.actionStart(RecevierIntentActivity.this,
                                "通知", hostWebPager.getData().getUrl());
                        finish();
                    } else {
                        ToastUtil.showToast(hostWebPager.getMsg());
                        finish();
                    }
                    break;
                case 2:
                    ToastUtil.showToast(getString(R.string.network_disconnected));
                    finish();
                    break;
            }
        }
    };
}
