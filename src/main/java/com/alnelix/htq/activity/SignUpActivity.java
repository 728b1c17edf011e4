/*
 * Shows one roadshow's sign-up details and lets the user enroll, add it to or remove it from their
 * collection, or open a private chat with its host. The roadshow id comes from a deep-link URI's
 * id parameter or from the roadshowid extra. Each onResume reads the id again and posts a details
 * request, unless the link's boadcast_status sends the user to playback. Each request goes through
 * Http.POST with its own Handler, whose message what 1 carries the response text and what 2 a
 * failure. The parsed details are kept in signUpInfo, which the chat and agreement clicks read, so
 * those clicks do nothing until a details response with data has arrived.
 */
package com.alnelix.htq.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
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
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.umeng.socialize.UMShareAPI;

import io.rong.imkit.RongIM;

import java.util.HashMap;
import java.util.Map;

/****
 *
 *  报名信息界面
 *
 */


public class SignUpActivity extends BaseActivity {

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
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    @BindView(R.id.tv_show_time)
    TextView tvShowTime;
    @BindView(R.id.tv_chat_time)
    TextView tvChatTime;
    @BindView(R.id.tv_describe)
    TextView tvDescribe;
    @BindView(R.id.tv_highlight)
    TextView tvHighlight;
    private ProcessAdapter adapter;
    /**
     * Roadshow id sent with the details, enroll and collection requests; initScheme sets it, and
     * it stays null if neither the URI nor the extra supplies one, in which case String.valueOf
     * sends the text "null".
     */
    private String roadshowid;
    @BindView(R.id.ll_agreement)
    RelativeLayout llAgreement;
    private ImmersionBar mImmersionBar;
    @BindView(R.id.view_immersion)
    View viewImmersion;
    @BindView(R.id.ll_black_agreement)
    LinearLayout llBlackAgreement;
    @BindView(R.id.btn_talk)
    Button btnTalk;
    @BindView(R.id.check_select)
    CheckBox checkSelect;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_fa_name)
    TextView tvFaName;
    @BindView(R.id.tv_fa_code)
    TextView tvFaCode;
    /**
     * Last parsed details response; null until sHandler receives one, and replaced on every
     * reload.
     */
    private SignUpInfo signUpInfo;

    /**
     * Both guards run before any data is loaded: an empty token sends the user to LoginActivity,
     * and a user type of 1 or 2 is refused. finish() does not return, so the second check still
     * runs after the first one fires; loading itself starts later, in onResume.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up);
        ButterKnife.bind(this);
        if (TextUtils.isEmpty(SharedPreferencesUtils.getUserInfo(this).getData().getToken())) {
            ToastUtil.showToast("请先在app内登录");
            startActivity(new Intent(SignUpActivity.this, LoginActivity.class));
            finish();
        }
        if (SharedPreferencesUtils.getUserInfo(this).getData().getType() == 1 || SharedPreferencesUtils.getUserInfo(this).getData().getType() == 2) {
            ToastUtil.showToast("投资人才可以查看相关信息");
            finish();
        }

    }

    /**
     * Runs on every resume, not only at first launch, so the details request is sent again and the
     * screen refilled each time the user comes back.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initScheme();
        initViews();

    }

    /**
     * Posts the token and roadshowid to the details endpoint; sHandler parses the answer and fills
     * the views.
     */
    private void initDatas() {
        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferencesUtils.getUserInfo(SignUpActivity.this).getData().getToken());
        map.put("roadshowid", String.valueOf(roadshowid));
        // the token is left out of the log
        Log.e("请求获取详情数据参数", "roadshowid=" + roadshowid);
        Http.POST(sHandler, Url.GetRoadshowInfo, map, null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }
    }

    /**
     * Sets up the status bar, then decides where the id comes from. With a URI such as
     * ?id=7&boadcast_status=2, the user is sent to ApplyForPlaybackActivity with roadshowid 7 and
     * this screen closes without loading anything; a status such as 0 loads the details here
     * instead. Without a URI, the id comes from the roadshowid extra and the details always load.
     */
    private void initScheme() {
        //状态栏颜色透明设置
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarDarkFont(true, 0.2f).statusBarView(viewImmersion).init();
        Uri uri = getIntent().getData();
        if (uri != null) {
            roadshowid = uri.getQueryParameter("id");
            // An absent or non-numeric boadcast_status is treated like any other status.
            int status;
            try {
                status = Integer.valueOf(uri.getQueryParameter("boadcast_status"));
            } catch (NumberFormatException e) {
                status = 0;
            }
            Log.e("roadshowid", "" + roadshowid);
            Log.e("boadcast_status", "" + status);
            if (status == 1 || status == 2) {
                Intent intent = new Intent(this, ApplyForPlaybackActivity.class);
                intent.putExtra("roadshowid", roadshowid);
                startActivity(intent);
                finish();
            } else {
                initDatas();
            }
        } else {
            roadshowid = getIntent().getStringExtra("roadshowid");
            initDatas();
        }
    }


    /**
     * Ties the sign-up button's enabled state to the agreement checkbox. Running this on each
     * resume replaces the listener rather than stacking another, because a CompoundButton holds
     * only one.
     */
    private void initViews() {
        cbIsagree.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    btnSignup.setEnabled(true);
                } else {
                    btnSignup.setEnabled(false);
                }
            }
        });


    }

    /**
     * Forwards every result to UMShareAPI so the sharing library can complete flows it started
     * from this activity.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Talk looks up the host by masterid, and cHandler then opens the chat. Sign-up posts the
     * token and roadshowid to EnrollProject, and mHandler handles the reply. Agreement opens the
     * protocal URL from the details in WebViewActivity. Talk and agreement are ignored while
     * signUpInfo or its data is null.
     */
    @OnClick({R.id.tv_agreement, R.id.btn_signup, R.id.btn_talk, R.id.image_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_talk:
                if (signUpInfo == null || signUpInfo.getData() == null) break;
                Map<String, String> map = new HashMap<>();
                map.put("userid", String.valueOf(signUpInfo.getData().getMasterid()));
                Http.POST(cHandler, Url.GetUserInfoById, map, null);
                break;
            case R.id.image_back:
                finish();
                break;
            case R.id.btn_signup:
                Map<String, String> map1 = new HashMap<>();
                map1.put("token", SharedPreferencesUtils.getUserInfo(this).getData().getToken());
                map1.put("roadshowid", String.valueOf(roadshowid));
                // the token is left out of the log
                Log.e("报名参数", "roadshowid=" + roadshowid);
                Http.POST(mHandler, Url.EnrollProject, map1, null);
                break;
            case R.id.tv_agreement:
                if (signUpInfo == null || signUpInfo.getData() == null) break;
                Intent intent = new Intent(SignUpActivity.this, WebViewActivity.class);
                intent.putExtra("url", signUpInfo.getData().getProtocal());
                intent.putExtra("title", getString(R.string.Read_the_agreement));
                startActivity(intent);
                break;
        }
    }

    /**
     * Handles the details response. With code 0 and non-null data it fills the views; a nonzero
     * code shows the server's msg, and what 2 shows a network error. The time and company labels
     * are a string-resource prefix followed by the server value.
     */
    Handler sHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    Log.e("获取项目报名信息", msg.obj.toString());
                    Gson gson = new Gson();
                    signUpInfo = gson.fromJson(msg.obj.toString(), SignUpInfo.class);
                    if (signUpInfo.getCode() == 0) {
                        if (signUpInfo.getData() != null) {
                            Utils.fill(imageMainPic, signUpInfo.getData().getCover());
                            tvSignTitle.setText(signUpInfo.getData().getName());
                            tvSignType.setText(signUpInfo.getData().getIndustry_type());
                            tvSignTime.setText(signUpInfo.getData().getStarttime());
                            tvShowTime.setText(getString(R.string.road_show_time) + signUpInfo.getData().getBoadcast_time());
                            tvChatTime.setText(getString(R.string.In_private_time) + signUpInfo.getData().getTalk_time());
                            tvDescribe.setText(signUpInfo.getData().getDescribe());
                            tvHighlight.setText(signUpInfo.getData().getHighlight());
                            tvFaName.setText(getString(R.string.fa_name) + signUpInfo.getData().getCompany_name());
                            tvFaCode.setText(getString(R.string.fa_code) + signUpInfo.getData().getCompany_verify());
                            // Only collection_status 1 checks the collection box; any other value
                            // leaves it unchecked.
                            if (signUpInfo.getData().getCollection_status() == 1) {
                                checkSelect.setChecked(true);
                            } else {
                                checkSelect.setChecked(false);
                            }
                            // The listener is attached only after setChecked, so restoring the
                            // saved state on the first load does not post an add or cancel
                            // request.
                            checkSelect.setOnCheckedChangeListener(onCheckedChangeListener);
                            // isenroll 0 leaves the agreement row and button as the layout and
                            // checkbox set them. Values 1, 2 and 3 each hide the agreement row,
                            // disable the button and show that status's label; any other value
                            // changes nothing.
                            if (signUpInfo.getData().getIsenroll() == 0) {
                                return;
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
                case 2:
                    ToastUtil.showToast(getString(R.string.network_disconnected));
                    break;
            }

        }
    };
    String shareUrl = "http://share-host.example/index.php/index/share/share";
    /**
     * Handles the host lookup. With code 0 and data, it opens a RongIM private chat whose target
     * id is the host's id as text and whose title is the username; otherwise it shows a
     * host-lookup failure.
     */
    Handler cHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    Gson gson = new Gson();
                    GetUserInfoResult result = gson.fromJson(msg.obj.toString(), GetUserInfoResult.class);
                    if (result.getCode() == 0 && result.getData() != null) {
                        RongIM.getInstance().startPrivateChat(SignUpActivity.this, "" + result.getData().getId(),
                                result.getData().getUsername());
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
     * Handles the enroll reply. Code 0 shows success and closes the screen, a nonzero code shows
     * the server's msg, and a null parse result shows nothing.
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

    /**
     * Posts the collection change for the current roadshowid as soon as the box changes: checked
     * posts add_collection and unchecked posts cancel_collection. Each request gets its own
     * CollectHandler, whose type (0 add, 1 cancel) picks the success toast. The box keeps its new
     * state whatever the reply.
     */
    CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            Map<String, String> map = new HashMap<>();
            map.put("token", SharedPreferencesUtils.getUserInfo(SignUpActivity.this).getData().getToken());
            map.put("roadshowid", String.valueOf(roadshowid));
            if (isChecked) {
                Http.POST(new CollectHandler(0), Url.add_collection, map, null);
            } else {
                Http.POST(new CollectHandler(1), Url.cancel_collection, map, null);
            }

        }
    };

    /**
     * Reports the outcome of one collection request. Only code 0 gives feedback, using the message
     * for the stored type; a nonzero code shows nothing, and what 2 shows an I/O error.
     */
    class CollectHandler extends Handler {
        private int type;

        public CollectHandler(int type) {
            this.type = type;
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    Gson gson = new Gson();
                    Judge judge = gson.fromJson(msg.obj.toString(), Judge.class);
                    if (judge.getCode() == 0) {
                        if (type == 0) {
                            ToastUtil.showToast("收藏成功,您可在个人中心收藏列表中查看");
                        } else {
                            ToastUtil.showToast("取消收藏成功");
                        }
                    }
                    break;
                case 2:
                    ToastUtil.showToast(getString(R.string.io_error));
                    break;

            }
        }
    }
}
