/*
 * Shows one roadshow's details and lets an investor apply to watch its recording, favorite it,
 * share it or chat with its host. onCreate turns away users who have no stored token, or whose
 * account type is 1 or 2. Each onResume reads `roadshowid` from the intent and posts
 * `GetRoadshowInfo`. `sHandler` parses the reply into `signUpInfo`, fills the views and sets the
 * sign-up button according to `isenroll`. `onViewClicked` handles taps, and most of them need
 * `signUpInfo` loaded first. Separate handlers take the replies for the host lookup, the
 * enrollment request and the favorite toggle.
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
import com.alnelix.htq.callback.UMShareListener;
import com.alnelix.htq.tools.SharedPreferencesUtils;
import com.alnelix.htq.tools.ToastUtil;
import com.alnelix.htq.tools.Utils;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import io.rong.imkit.RongIM;

import java.util.HashMap;
import java.util.Map;

/*
* 申请视频回放
* */
public class ApplyForPlaybackActivity extends BaseActivity {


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
    @BindView(R.id.ll_agreement)
    RelativeLayout llAgreement;
    @BindView(R.id.view_immersion)
    View viewImmersion;
    private ImmersionBar mImmersionBar;
    private String roadshowid;
    private ProcessAdapter adapter;
    @BindView(R.id.ll_black_agreement)
    LinearLayout llBlackAgreement;
    @BindView(R.id.check_select)
    CheckBox checkSelect;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.all_nums)
    TextView allNums;
    @BindView(R.id._yxnums)
    TextView Yxnums;
    @BindView(R.id.tv_apply_nums)
    TextView tvApplyNums;
    private SignUpInfo signUpInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_playbak);
        ButterKnife.bind(this);
        // The stored user info decides access: an empty or null token shows a toast, opens
        // LoginActivity and closes this screen.
        if (TextUtils.isEmpty(SharedPreferencesUtils.getUserInfo(this).getData().getToken())) {
            ToastUtil.showToast("请先在app内登录");
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        }
        // Account types 1 and 2 get a toast and the screen closes; any other type keeps it open.
        if (SharedPreferencesUtils.getUserInfo(this).getData().getType() == 1 || SharedPreferencesUtils.getUserInfo(this).getData().getType() == 2) {
            ToastUtil.showToast("投资人才可以查看相关信息");
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // `mImmersionBar` is only created in initDatas, so it is still null if the activity is
        // destroyed before its first onResume.
        if (mImmersionBar != null)
            mImmersionBar.destroy();
    }


    /**
     * Called from every onResume, so the roadshow info is fetched again each time the screen comes
     * back to the front. This refreshes the enrollment and favorite state, for example after
     * returning from playback.
     */
    private void initDatas() {
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarDarkFont(true, 0.2f)
                .statusBarView(viewImmersion)
                .init();
        roadshowid = getIntent().getStringExtra("roadshowid");
        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferencesUtils.getUserInfo(this).getData().getToken());
        // `roadshowid` is a String, so String.valueOf resolves to the Object overload; a missing
        // extra is posted as the text "null".
        map.put("roadshowid", String.valueOf(roadshowid));
        // The reply is delivered to `sHandler`; Http is expected to send what 1 with the response
        // body, or what 2 on network failure.
        Http.POST(sHandler, Url.GetRoadshowInfo, map, null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        initDatas();
        initViews();

    }

    private void initViews() {
        // The agreement checkbox gates the sign-up button, which is enabled only while the box is
        // checked. For `isenroll` values 1, 2 and 3, `sHandler` hides `llAgreement`, and this
        // checkbox with it.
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
     * On success the parsed `SignUpInfo` is kept in a field, because `onViewClicked` and the
     * share, chat and playback actions all read from it.
     */
    Handler sHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    Log.e("获取项目报名信息", msg.obj.toString());
                    signUpInfo = new Gson().fromJson(msg.obj.toString(), SignUpInfo.class);
                    // Code 0 means success. Any other code shows the server's `msg`, and a null
                    // `data` leaves the views untouched.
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
                            // Status values 1 to 5 map to deal-stage strings; any other value
                            // leaves `tvStatus` with its previous text.
                            switch (signUpInfo.getData().getStatus()) {
                                case 1:
                                    tvStatus.setText(getString(R.string.Agreement_of_intent));
                                    break;
                                case 2:
                                    tvStatus.setText(getString(R.string.creat_new_team));
                                    break;
                                case 3:
                                    tvStatus.setText(getString(R.string.due_diligence));
                                    break;
                                case 4:
                                    tvStatus.setText(getString(R.string.Procedures_Settlement));
                                    break;
                                case 5:
                                    tvStatus.setText(getString(R.string.Transaction_completed));
                                    break;
                            }
                            // The counts are ints; appending "" makes them strings, because
                            // TextView.setText(int) would treat the number as a resource id.
                            allNums.setText(signUpInfo.getData().getEnroll_count() + "");
                            Yxnums.setText(signUpInfo.getData().getIntention_count() + "");
                            tvApplyNums.setText(signUpInfo.getData().getReplay_count() + "");
                            // The checked state is set before the listener is attached, so on the
                            // first load this programmatic change does not post an add or cancel
                            // favorite request.
                            if (signUpInfo.getData().getCollection_status() == 1) {
                                checkSelect.setChecked(true);
                            } else {
                                checkSelect.setChecked(false);
                            }
                            checkSelect.setOnCheckedChangeListener(onCheckedChangeListener);

                            // `isenroll` 0 leaves the agreement and button as they are. 1 shows a
                            // waiting-for-review text with the button disabled. 2 keeps the button
                            // enabled, and a tap then opens playback. 3 disables it with the
                            // `non_approval` text.
                            if (signUpInfo.getData().getIsenroll() == 0) {

                            } else if (signUpInfo.getData().getIsenroll() == 1) {
                                llAgreement.setVisibility(View.GONE);
                                btnSignup.setEnabled(false);
                                btnSignup.setText("申请查看录像中,请等待审核");
                            } else if (signUpInfo.getData().getIsenroll() == 2) {
                                llAgreement.setVisibility(View.GONE);
                                btnSignup.setText("审核通过,点击查看录像");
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
    /**
     * Back and `ll_bottom` pass the guard even before data arrives; all other views return until
     * `signUpInfo` and its data are loaded. `ll_bottom` has no case below, so its tap does
     * nothing.
     */
    @OnClick({R.id.btn_chat, R.id.btn_signup, R.id.image_back, R.id.tv_agreement, R.id.ll_bottom, R.id.share})
    public void onViewClicked(View view) {
        if (view.getId() != R.id.image_back && view.getId() != R.id.ll_bottom && (signUpInfo == null || signUpInfo.getData() == null)) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_chat:
                Map<String, String> map = new HashMap<>();
                map.put("userid", String.valueOf(signUpInfo.getData().getMasterid()));
                Http.POST(cHandler, Url.GetUserInfoById, map, null);
                break;
            case R.id.btn_signup:
                // State 2 opens the recording by `boadcastid`. Otherwise `EnrollProject` is posted
                // and `mHandler` handles the reply. States 1 and 3 disable the button, so this
                // branch normally runs for state 0.
                if (signUpInfo.getData().getIsenroll() == 2) {
                    new PlayBackActivity().actionStart(signUpInfo.getData().getBoadcastid(),this);
                } else {
                    Map<String, String> parMap = new HashMap<>();
                    parMap.put("token", SharedPreferencesUtils.getUserInfo(this).getData().getToken());
                    parMap.put("roadshowid", String.valueOf(roadshowid));
                    Http.POST(mHandler, Url.EnrollProject, parMap, null);
                }
                break;
            case R.id.image_back:
                finish();
                break;
            case R.id.share:
                // The shared link is `shareUrl` plus the `id` and `boadcast_status` query
                // parameters. The roadshow name is the title, `describe` is the description and
                // the cover is the thumbnail. The share panel offers three targets.
                new ShareAction(this).withMedia(
                        new UMWeb(shareUrl + "?id=" + signUpInfo.getData().getRoadshowid() + "&boadcast_status=" + signUpInfo.getData().getBoadcast_status(), signUpInfo.getData().getName(), signUpInfo.getData().getDescribe(), new UMImage(this, signUpInfo.getData().getCover())))
                        .setDisplayList(SHARE_MEDIA.DINGTALK, SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN)
                        .setCallback(new UMShareListener())
                        .open();
                break;
            case R.id.tv_agreement:
                Intent intent = new Intent(this, WebViewActivity.class);
                // The agreement page address comes from the `protocal` field of the loaded data.
                intent.putExtra("url", signUpInfo.getData().getProtocal());
                intent.putExtra("title", getString(R.string.Read_the_agreement));
                startActivity(intent);
                break;
        }
    }

    /**
     * Base address of the share page; the share case appends the query string to it.
     */
    String shareUrl = "http://app.example/index.php/index/share/share";

    // 群主会话
    Handler cHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    GetUserInfoResult getUserInfoResult = new Gson().fromJson(msg.obj.toString(), GetUserInfoResult.class);
                    if (getUserInfoResult.getCode() == 0 && getUserInfoResult.getData() != null) {
                        RongIM.getInstance().startPrivateChat(ApplyForPlaybackActivity.this, getUserInfoResult.getData().getId() + "", getUserInfoResult.getData().getUsername());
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

    // 申请查看录像
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    Judge judge = new Gson().fromJson(msg.obj.toString(), Judge.class);
                    if (judge != null) {
                        if (judge.getCode() == 0) {
                            ToastUtil.showToast(getString(R.string.application_approved));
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
     * The favorite toggle posts add or cancel with the same token and roadshow id. A new lHandler
     * is created for each request and tells it which toast to show.
     */
    CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            Map<String, String> map = new HashMap<>();
            map.put("token", SharedPreferencesUtils.getUserInfo(ApplyForPlaybackActivity.this).getData().getToken());
            map.put("roadshowid", String.valueOf(roadshowid));
            if (isChecked) {
                Http.POST(new ApplyForPlaybackActivity.lHandler(0), Url.add_collection, map, null);
            } else {
                Http.POST(new ApplyForPlaybackActivity.lHandler(1), Url.cancel_collection, map, null);
            }
        }
    };

    /**
     * `type` is 0 for an add request and 1 for a cancel. Only code 0 gets a toast; other codes
     * give no feedback, and what 2 shows the I/O error string.
     */
    class lHandler extends Handler {

        private int type;

        public lHandler(int type) {
            this.type = type;
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    Judge judge = new Gson().fromJson(msg.obj.toString(), Judge.class);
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

    /**
     * Every result is forwarded to UMShareAPI, so the share SDK can process results from the share
     * flows it launched.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
