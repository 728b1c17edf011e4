/*
 * Shows one roadshow's details to its roadshow party. onCreate binds the views, hides the
 * agreement link and sends a single info request. The reply handler parses the response, and
 * showInfo fills the text, images and three status labels. The agreement address from the reply is
 * kept in protocal, which the link's click handler passes to WebViewActivity. A missing "token"
 * extra falls back to the stored login's token.
 */
package com.alnelix.htq.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alnelix.htq.R;
import com.alnelix.htq.api.Http;
import com.alnelix.htq.api.Url;
import com.alnelix.htq.base.BaseActivity;
import com.alnelix.htq.bean.GetShowInfoByShowMan;
import com.alnelix.htq.tools.SharedPreferencesUtils;
import com.alnelix.htq.tools.ToastUtil;
import com.alnelix.htq.tools.Utils;
import com.alnelix.htq.view.TitleBarManger;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

/**
 * A roadshow party's own roadshow, read only: the submitted details plus the agreement, payment
 * and broadcast states. Started with String extras "showId" (the roadshow id) and "token".
 */
public class ShowManGetDetailsActivity extends BaseActivity {

    private ImageView imgCover, imgCompanyVerify;
    private TextView tvShowName, tvShowType, tvBoadcastStatus, tvStartTime, tvShowTime, tvChatTime,
            tvHostName, tvProtocalStatus, tvAgreement, tvPayStatus, tvCompanyName, tvDescribe, tvHighlight;
    /**
     * Agreement address from the last reply. Until a non-empty one arrives the link stays hidden,
     * so the click handler only runs once an address is set.
     */
    private String protocal;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_man_details);
        Utils.initActionBarPosition(this, findViewById(R.id.view_immersion));
        imgCover = (ImageView) findViewById(R.id.img_cover);
        imgCompanyVerify = (ImageView) findViewById(R.id.img_company_verify);
        tvShowName = (TextView) findViewById(R.id.tv_show_name);
        tvShowType = (TextView) findViewById(R.id.tv_show_type);
        tvBoadcastStatus = (TextView) findViewById(R.id.tv_boadcast_status);
        tvStartTime = (TextView) findViewById(R.id.tv_start_time);
        tvShowTime = (TextView) findViewById(R.id.tv_show_time);
        tvChatTime = (TextView) findViewById(R.id.tv_chat_time);
        tvHostName = (TextView) findViewById(R.id.tv_host_name);
        tvProtocalStatus = (TextView) findViewById(R.id.tv_protocal_status);
        tvAgreement = (TextView) findViewById(R.id.tv_agreement);
        tvPayStatus = (TextView) findViewById(R.id.tv_pay_status);
        tvCompanyName = (TextView) findViewById(R.id.tv_company_name);
        tvDescribe = (TextView) findViewById(R.id.tv_describe);
        tvHighlight = (TextView) findViewById(R.id.tv_highlight);
        // Shown once the reply carries an agreement address.
        tvAgreement.setVisibility(View.GONE);
        tvAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ShowManGetDetailsActivity.this, WebViewActivity.class);
                intent.putExtra("url", protocal);
                intent.putExtra("title", getString(R.string.Read_the_agreement));
                startActivity(intent);
            }
        });
        // Sent after every view is bound, since the reply fills them.
        initDatas();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reset on each resume because the title bar manager is shared between screens.
        TitleBarManger manger = TitleBarManger.getInsetance();
        manger.setContext(this);
        manger.setTitle(getString(R.string.scrb_road_show_details));
        manger.setBack();
    }

    private void initDatas() {
        String token = getIntent().getStringExtra("token");
        // A null or empty token extra falls back to the stored login, which then must exist.
        if (TextUtils.isEmpty(token)) {
            token = SharedPreferencesUtils.getUserInfo(this).getData().getToken();
        }
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        // Read as a String extra, which is why ShowManQueryActivity passes String.valueOf of the
        // id; an int stored under this key would read back as null.
        map.put("roadshowid", getIntent().getStringExtra("showId"));
        Http.POST(sHandler, Url.get_roadshow_info, map, null);
    }

    Handler sHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // what 1 carries the reply JSON. what 2 only shows a network toast and leaves the
            // fields blank.
            switch (msg.what) {
                case 1:
                    Log.e("路演方获取路演信息", msg.obj.toString());
                    GetShowInfoByShowMan info = new Gson().fromJson(msg.obj.toString(), GetShowInfoByShowMan.class);
                    if (info.getCode() == 0 && info.getData() != null) {
                        showInfo(info.getData());
                    } else {
                        // A non-zero code or missing data shows the server message, and the screen
                        // stays open with empty fields.
                        ToastUtil.showToast(info.getMsg());
                    }
                    break;
                case 2:
                    ToastUtil.showToast(getString(R.string.network_disconnected));
                    break;
            }
        }
    };

    private void showInfo(GetShowInfoByShowMan.DataBean data) {
        Utils.fill(imgCover, data.getCover());
        tvShowName.setText(data.getName());
        tvShowType.setText(data.getIndustry_type());
        tvStartTime.setText(data.getStarttime());
        tvShowTime.setText(data.getBoadcast_time());
        tvChatTime.setText(data.getTalk_time());
        tvHostName.setText(data.getMastername());
        tvCompanyName.setText(data.getCompany_name());
        Utils.fill(imgCompanyVerify, data.getCompany_verify());
        tvDescribe.setText(data.getDescribe());
        tvHighlight.setText(data.getHighlight());
        protocal = data.getProtocal();
        // Each reply decides the link's visibility again from its own address.
        tvAgreement.setVisibility(TextUtils.isEmpty(protocal) ? View.GONE : View.VISIBLE);

        // Broadcast status: 1 live, 2 finished, any other value not started.
        switch (data.getBoadcast_status()) {
            case 1:
                tvBoadcastStatus.setText(R.string.road_show_ing);
                break;
            case 2:
                tvBoadcastStatus.setText(R.string.finished);
                break;
            default:
                tvBoadcastStatus.setText(R.string.have_not_started);
                break;
        }
        // Agreement status: 1 concluded, 2 refused, any other value not signed.
        switch (data.getProtocal_status()) {
            case 1:
                tvProtocalStatus.setText(R.string.Have_been_concluded);
                break;
            case 2:
                tvProtocalStatus.setText(R.string.Refused);
                break;
            default:
                tvProtocalStatus.setText(R.string.Not_signed);
                break;
        }
        // Payment status: 1 awaiting confirmation, 2 confirmed, 3 confirmation failed, any other
        // value unpaid; e.g. 0 shows unpaid.
        switch (data.getPay_status()) {
            case 1:
                tvPayStatus.setText(R.string.Payment_is_to_be_confirmed);
                break;
            case 2:
                tvPayStatus.setText(R.string.confirmed);
                break;
            case 3:
                tvPayStatus.setText(R.string.Confirm_the_failure);
                break;
            default:
                tvPayStatus.setText(R.string.non_payment);
                break;
        }
    }
}
