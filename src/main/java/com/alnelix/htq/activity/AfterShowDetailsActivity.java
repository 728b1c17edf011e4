/*
 * Shows one roadshow's details and lets the user sign up for it or open a private chat with its
 * host. onCreate binds the views and posts a request with the stored token and the roadshowid from
 * the launching Intent. The reply lands in sHandler, which fills the screen and keeps the parsed
 * SignUpInfo in a field. The sign-up button and the host chat each post their own request,
 * answered by mHandler and cHandler. Each handler treats what 1 as a reply whose obj carries JSON
 * text and what 2 as a network failure, shown by a toast.
 */
package com.alnelix.htq.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alnelix.htq.R;
import com.alnelix.htq.adapter.ProcessAdapter;
import com.alnelix.htq.api.Http;
import com.alnelix.htq.api.Url;
import com.alnelix.htq.base.BaseActivity;
import com.alnelix.htq.bean.GetUserInfoResult;
import com.alnelix.htq.bean.Judge;
import com.alnelix.htq.bean.SignUpInfo;
import com.alnelix.htq.tools.SharedPreferencesUtils;
import com.alnelix.htq.tools.ToastUtil;
import com.alnelix.htq.tools.Utils;
import com.alnelix.htq.view.TitleBarManger;
import com.google.gson.Gson;

import io.rong.imkit.RongIM;

import java.util.HashMap;
import java.util.Map;

/**
 * 路演详情
 */
public class AfterShowDetailsActivity extends BaseActivity {

    @BindView(R.id.image_main_pic)
    ImageView imageMainPic;
    @BindView(R.id.tv_sign_title)
    TextView tvSignTitle;
    @BindView(R.id.tv_sign_type)
    TextView tvSignType;
    @BindView(R.id.tv_sign_time)
    TextView tvSignTime;
    @BindView(R.id.lv_sign_process)
    ListView lvSignProcess;
    @BindView(R.id.cb_isagree)
    CheckBox cbIsagree;
    @BindView(R.id.btn_signup)
    Button btnSignup;
    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.titlemsg)
    TextView titlemsg;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    @BindView(R.id.tv_describe)
    TextView tvDescribe;
    @BindView(R.id.tv_highlight)
    TextView tvHighlight;
    @BindView(R.id.ll_agreement)
    RelativeLayout llAgreement;
    @BindView(R.id.view_immersion)
    View viewImmersion;
    @BindView(R.id.ll_black_agreement)
    LinearLayout llBlackAgreement;
    @BindView(R.id.btn_talk)
    Button btnTalk;
    @BindView(R.id.tv_show_time)
    TextView tvShowTime;
    @BindView(R.id.tv_chat_time)
    TextView tvChatTime;
    /**
     * Read once in initDatas and reused by the sign-up request, so both requests name the same
     * roadshow.
     */
    private int roadshowid;
    private ProcessAdapter adapter;
    /**
     * Null until sHandler parses the first reply; the agreement and chat clicks check it before
     * reading the protocol URL or the host id.
     */
    private SignUpInfo signUpInfo;
    /**
     * Built with the no-argument constructor on the thread that creates the activity, so
     * handleMessage runs on that thread and can touch the views directly.
     */
    Handler sHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // request succeeded
                case 1:
                    Log.e("获取项目报名信息", msg.obj.toString());
                    Gson gson = new Gson();
                    signUpInfo = gson.fromJson(msg.obj.toString(), SignUpInfo.class);
                    // Code 0 means success; any other code shows the server's msg instead of
                    // filling the views.
                    if (signUpInfo.getCode() == 0) {
                        if (signUpInfo.getData() != null) {
                            Utils.fill(imageMainPic, signUpInfo.getData().getCover());
                            tvSignTitle.setText(signUpInfo.getData().getName());
                            tvSignType.setText(signUpInfo.getData().getIndustry_type());
                            tvSignTime.setText(signUpInfo.getData().getStarttime());
                            // The label string and the server value are joined with nothing
                            // between them, so the label itself must carry any separator.
                            tvShowTime.setText(getString(R.string.road_show_time) + signUpInfo.getData().getBoadcast_time());
                            tvChatTime.setText(getString(R.string.In_private_time)+signUpInfo.getData().getTalk_time());
                            tvDescribe.setText(signUpInfo.getData().getDescribe());
                            tvHighlight.setText(signUpInfo.getData().getHighlight());


                            // For isenroll 1, 2 and 3, each branch hides the agreement row,
                            // disables sign-up and shows a status text. For 0, the checkbox
                            // listener keeps control of the button. Any other value changes
                            // nothing.
                            if (signUpInfo.getData().getIsenroll() == 0) {

                            } else if (signUpInfo.getData().getIsenroll() == 1) {
                                llAgreement.setVisibility(View.GONE);
                                btnSignup.setEnabled(false);
                                btnSignup.setText(R.string.Signed_up_reviewed);
                            } else if (signUpInfo.getData().getIsenroll() == 2) {
                                llAgreement.setVisibility(View.GONE);
                                btnSignup.setEnabled(false);
                                btnSignup.setText(R.string.Please_wait_for_the_notification);
                            } else if (signUpInfo.getData().getIsenroll() == 3) {
                                llAgreement.setVisibility(View.GONE);
                                btnSignup.setEnabled(false);
                                btnSignup.setText(R.string.non_approval);
                            }
                        }
                    } else {
                        ToastUtil.showToast(signUpInfo.getMsg());
                    }
                    break;
                // request failed
                case 2:
                    ToastUtil.showToast(getString(R.string.network_disconnected));
                    break;
            }
        }
    };
    /**
     * Answers the host lookup from the chat button. On code 0 with data, it opens a RongIM private
     * chat that uses the host's numeric id, turned into a string, as the target and the username
     * as the title.
     */
    Handler cHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    Gson gson = new Gson();
                    GetUserInfoResult getUserInfoResult = gson.fromJson(msg.obj.toString(), GetUserInfoResult.class);
                    if (getUserInfoResult.getCode() == 0 && getUserInfoResult.getData() != null) {
                        RongIM.getInstance().startPrivateChat(AfterShowDetailsActivity.this, getUserInfoResult.getData().getId() + "", getUserInfoResult.getData().getUsername());
                    } else {
                        ToastUtil.showToast(getString(R.string.Failed_to_obtain_the_host_information));
                    }

                    break;
                case 2:
                    ToastUtil.showToast(getString(R.string.network_disconnected));
                    break;
            }
        }
    };
    /**
     * Answers the sign-up request. On success it shows a toast and finishes the activity. A reply
     * that parses to null leaves the screen as it is, with no toast.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    Gson gson = new Gson();
                    Judge judge = gson.fromJson(msg.obj.toString(), Judge.class);
                    if (judge != null) {
                        if (judge.getCode() == 0) {
                            ToastUtil.showToast(getString(R.string.registration_success));
                            finish();

                        } else {
                            ToastUtil.showToast(judge.getMsg());
                        }
                    }
                    break;
                case 2:
                    ToastUtil.showToast(getString(R.string.network_disconnected));
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_after_show_details);
        // Views must be bound before initDatas and initViews touch them.
        ButterKnife.bind(this);
        initDatas();
        initViews();
    }

    private void initDatas() {
        Utils.initActionBarPosition(this, viewImmersion);
        // Falls back to 1 when the launching Intent carries no roadshowid.
        roadshowid = getIntent().getIntExtra("roadshowid", 1);
        Map<String, String> maps = new HashMap<>();
        maps.put("token", SharedPreferencesUtils.getUserInfo(this).getData().getToken());
        maps.put("roadshowid", String.valueOf(roadshowid));
        Log.e("获取项目报名信息的参数", "roadshowid=" + roadshowid);
        // The reply arrives later on sHandler; until then signUpInfo stays null.
        Http.POST(sHandler, Url.GetRoadshowInfo, maps, null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        TitleBarManger tbm = TitleBarManger.getInsetance();
        // The title bar helper is given this activity on every resume, before the title and back
        // action are set.
        tbm.setContext(this);

        tbm.setTitle(getString(R.string.explain));
        tbm.setBack();
    }

    private void initViews() {
        // Ticking the agreement checkbox enables the sign-up button and unticking it disables it.
        cbIsagree.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    btnSignup.setEnabled(true);
                } else {
                    btnSignup.setEnabled(false);
                }
            }
        });
    }

    /**
     * The binding class routes clicks on all three views here, and the switch picks the action by
     * view id.
     */
    @OnClick({R.id.tv_agreement, R.id.btn_signup, R.id.btn_talk})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_agreement:
                // A click before the details reply has arrived does nothing.
                if (signUpInfo == null || signUpInfo.getData() == null) break;
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("url", signUpInfo.getData().getProtocal());
                intent.putExtra("title", getString(R.string.Read_the_agreement));
                startActivity(intent);
                break;
            case R.id.btn_signup:
                Map<String, String> maps = new HashMap<>();
                // The sign-up request needs only the token and roadshowid, so it does not wait for
                // signUpInfo.
                maps.put("token", SharedPreferencesUtils.getUserInfo(this).getData().getToken());
                maps.put("roadshowid", String.valueOf(roadshowid));
                Http.POST(mHandler, Url.EnrollProject, maps, null);
                break;
            case R.id.btn_talk:
                if (signUpInfo == null || signUpInfo.getData() == null) break;
                Map<String, String> map = new HashMap<>();
                // The host is looked up by masterid; the chat opens only after cHandler receives
                // the user record.
                map.put("userid", String.valueOf(signUpInfo.getData().getMasterid()));

                Http.POST(cHandler, Url.GetUserInfoById, map, null);
                break;
        }
    }
}
