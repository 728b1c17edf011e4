package com.alnelix.htq.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alnelix.htq.R;
import com.alnelix.htq.adapter.HostMainPagerAdapter;
import com.alnelix.htq.api.Http;
import com.alnelix.htq.api.Url;
import com.alnelix.htq.application.HTQApp;
import com.alnelix.htq.bean.HostWebPager;
import com.alnelix.htq.bean.Judge;
import com.alnelix.htq.bean.UserInfo;
import com.alnelix.htq.tools.SharedPreferencesUtils;
import com.alnelix.htq.tools.ToastUtil;
import com.alnelix.htq.tools.Utils;
import com.alnelix.htq.view.CustomViewPager;
import com.alnelix.htq.view.SMForHostInfo;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.qiniu.pili.droid.rtcstreaming.RTCMediaStreamingManager;
import com.yalantis.ucrop.UCrop;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class HostActivity extends RoomContentActivity {
    @BindView(R.id.vp_host)
    CustomViewPager vpHost;
    @BindView(R.id.rb_new)
    RadioButton rbNew;
    @BindView(R.id.rb_manger)
    RadioButton rbManger;
    @BindView(R.id.rb_roadshow)
    RadioButton rbRoadshow;
    @BindView(R.id.rb_message)
    RadioButton rbMessage;
    @BindView(R.id.rg_group)
    RadioGroup rgGroup;
    @BindView(R.id.view_immersion)
    View viewImmersion;
    @BindView(R.id.tv_Unread_message)
    TextView tvUnreadMessage;
    HostMainPagerAdapter adapter;
    private ImmersionBar mImmersionBar;
    private ArrayList<String> mSelectPath;
    private String imagePath;
    private long exitTime;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_host_content);
        ButterKnife.bind(this);
        initDatas();
        initMessages();
        RTCMediaStreamingManager.init(this, 0);
    }

    private void initMessages() {
        RongIM.getInstance().setOnReceiveUnreadCountChangedListener(new RongIM.OnReceiveUnreadCountChangedListener() {
            @Override
            public void onMessageIncreased(int i) {
                if (i == 0) {
                    tvUnreadMessage.setVisibility(View.INVISIBLE);
                } else {
                    tvUnreadMessage.setVisibility(View.VISIBLE);
                }

            }
        }, Conversation.ConversationType.PRIVATE);
    }


    private void initDatas() {
        String extras = getIntent().getStringExtra("extras");
        if (!TextUtils.isEmpty(extras)) {
            Map<String, String> map = new HashMap<>();
            map.put("token", SharedPreferencesUtils.getUserInfo(this).getData().getToken());
            map.put("extras", extras);
            Http.POST(pHandler, Url.get_url_by_notice, map, null);

        } else {
            initViews();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mImmersionBar != null)
            mImmersionBar.destroy();
        RTCMediaStreamingManager.deinit();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarView(viewImmersion).init();
    }

    private void initViews() {
        adapter = new HostMainPagerAdapter(getSupportFragmentManager(), null);
        vpHost.setAdapter(adapter);
        vpHost.setOffscreenPageLimit(4);
        vpHost.setOnPageChangeListener(onPagerChangerListener);
        rgGroup.setOnCheckedChangeListener(onCheckedChangeListener);
        rbNew.setChecked(true);
    }

    /**
     * 底部栏监听
     */
    RadioGroup.OnCheckedChangeListener onCheckedChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int i) {
            setTabSelection(i);
        }
    };

    /**
     * 设置每个选项卡的点击事件
     */
    private void setTabSelection(int i) {
        switch (i) {
            case R.id.rb_new:
                vpHost.setCurrentItem(0, false);
                break;
            case R.id.rb_manger:
                vpHost.setCurrentItem(1, false);
                break;
            case R.id.rb_roadshow:
                vpHost.setCurrentItem(2, false);
                break;
            case R.id.rb_message:
                vpHost.setCurrentItem(3, false);
                break;
        }
    }

    ViewPager.OnPageChangeListener onPagerChangerListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int i, float v, int i1) {

        }

        @Override
        public void onPageSelected(int i) {
            switch (i) {
                case 0:
                    rbNew.setChecked(true);
                    break;
                case 1:
                    rbManger.setChecked(true);
                    break;
                case 2:
                    rbRoadshow.setChecked(true);
                    break;
                case 3:
                    rbMessage.setChecked(true);
                    break;
            }
        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    };
    Handler pHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    Log.e("获取跳转详情页面", msg.obj.toString());
                    HostWebPager data = new Gson().fromJson(msg.obj.toString(), HostWebPager.class);
                    if (data.getCode() == 0 && data.getData() != null) {
                        adapter = new HostMainPagerAdapter(getSupportFragmentManager(), data.getData());
                        vpHost.setAdapter(adapter);
                        vpHost.setOffscreenPageLimit(4);
                        vpHost.setOnPageChangeListener(onPagerChangerListener);
                        rgGroup.setOnCheckedChangeListener(onCheckedChangeListener);
                        if (data.getData().getType().equals("latest")) {
                            rbNew.setChecked(true);
                        } else {
                            rbManger.setChecked(true);
                        }
                    } else {
                        ToastUtil.showToast(data.getMsg());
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case SMForHostInfo.REQUEST_CAMERA_CODE:
                    mSelectPath = data.getStringArrayListExtra("select_result");
                    String path = mSelectPath.get(0);
                    if (path != null) {
                        Log.e("选取的图片uri", path);
                        File file = new File(path);
                        //设置裁剪的大小，格式等
                        UCrop.Options options = new UCrop.Options();
                        options.setCompressionQuality(90);                     // 压缩质量
                        options.setCompressionFormat(Bitmap.CompressFormat.PNG);
                        options.setHideBottomControls(false);                  //隐藏底部控制按钮
                        options.setFreeStyleCropEnabled(false);                //设置裁剪框自由移动缩放
                        Uri destinationUri = Uri.fromFile(new File(HostActivity.this.getCacheDir(), "SampleCropImage.png"));
                        if (path.endsWith(".png")) {
                            UCrop.of(Uri.fromFile(file), destinationUri)
                                    .withOptions(options)
                                    .start(HostActivity.this);

                        } else {
                            UCrop.of(Uri.fromFile(file), destinationUri)
                                    .withAspectRatio(1, 1)
                                    .withOptions(options)
                                    .start(HostActivity.this);
                        }
                    }
                    break;
                case UCrop.REQUEST_CROP:
                    Uri resultUri = UCrop.getOutput(data);
                    imagePath = resultUri.getPath();
                    upLoadUserHeadimg(imagePath);
                    break;
            }
        } else if (resultCode == UCrop.RESULT_ERROR) {
            final Throwable cropError = UCrop.getError(data);
            Log.e("Throwable ", "Throwable   ：" + cropError.getMessage());
            ToastUtil.showToast("裁剪失败请采用图片原始比例");
        }

    }


    private void upLoadUserHeadimg(String imagePath) {
        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferencesUtils.getUserInfo(this).getData().getToken());
        map.put("img", Utils.imageToBase64(imagePath));
        Http.POST(mHandler, Url.ChangeHeadimg, map, null);
    }

    /**
     * 获取用户个人信息
     */
    private void getuserInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferencesUtils.getUserInfo(this).getData().getToken());
        Http.POST(new sHandler(), Url.GetUserInfoForUserCenter, map, null);
    }

    private class sHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    Log.e("获取个人信息", msg.obj.toString());
                    UserInfo data = new Gson().fromJson(msg.obj.toString(), UserInfo.class);
                    if (data.getCode() == 0 && data.getData() != null) {
                        SharedPreferencesUtils.setParam(HostActivity.this, "headimg", data.getData().getHeadimg());
                    } else {
                        ToastUtil.showToast(getString(R.string.Get_the_role_information_failed));

                    }
                    break;
                case 2:
                    ToastUtil.showToast(getString(R.string.network_disconnected));
                    break;
            }
        }
    }

    /**
     * 上传头像回调
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    Judge result = new Gson().fromJson(msg.obj.toString(), Judge.class);
                    if (result.getCode() == 0) {
                        ToastUtil.showToast(getString(R.string.Successful_submission_of_certification));
                        getuserInfo();
                    }
                    break;
                case 2:
                    ToastUtil.showToast(getString(R.string.network_disconnected));
                    break;
            }
        }

    };

    /**
     * 退出程序
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)
                && (event.getAction() == KeyEvent.ACTION_DOWN)) { // 按下的如果是BACK，同时没有重复
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                ToastUtil.showToast("再按一次退出");
                exitTime = System.currentTimeMillis();
            } else {
                HTQApp.getInstance().exit();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


}
