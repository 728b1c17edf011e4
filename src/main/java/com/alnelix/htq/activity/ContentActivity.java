/*
 * Hosts the main pages in a pager whose adapter depends on the stored user type, and keeps the
 * pager and the bottom radio tabs in step. It also shows an unread badge for private chats.
 * onCreate binds the views, builds the pager, registers the unread listener and starts RTC, which
 * onDestroy stops. BACK is taken over to ask for a second press before the whole app exits.
 */
package com.alnelix.htq.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alnelix.htq.R;
import com.alnelix.htq.adapter.AudMainPagerAdapter;
import com.alnelix.htq.adapter.RsmMainPagerAdapter;
import com.alnelix.htq.application.HTQApp;
import com.alnelix.htq.tools.SharedPreferencesUtils;
import com.alnelix.htq.tools.ToastUtil;
import com.alnelix.htq.view.CustomViewPager;
import com.alnelix.htq.view.SelectIndustryDiaLog;
import com.qiniu.pili.droid.rtcstreaming.RTCMediaStreamingManager;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

/**
 * Main screen of investors (type 0) and road-show parties (type 2): four pages (project, seek or
 * launch, notices, my info) switched by the bottom tabs. The pager keeps the id vp_content, which
 * OnNoticeClickListener looks up to go back to the first page.
 */
public class ContentActivity extends RoomContentActivity {
    private CustomViewPager vpContent;
    private RadioGroup rgGroup;
    private RadioButton rbProject;
    private RadioButton rbSeek;
    private RadioButton rbNotice;
    private RadioButton rbMine;
    private TextView tvUnreadMessage;
    /**
     * Time of the last BACK that showed the exit hint; it is 0 at start, so the first BACK always
     * just shows the hint.
     */
    private long exitTime;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_content);
        vpContent = (CustomViewPager) findViewById(R.id.vp_content);
        rgGroup = (RadioGroup) findViewById(R.id.rg_group);
        rbProject = (RadioButton) findViewById(R.id.rb_project);
        rbSeek = (RadioButton) findViewById(R.id.rb_seek);
        rbNotice = (RadioButton) findViewById(R.id.rb_notice);
        rbMine = (RadioButton) findViewById(R.id.rb_mine);
        tvUnreadMessage = (TextView) findViewById(R.id.tv_Unread_message);
        initViews();
        initMessages();
        // The live room (CapStreamingActivity) is opened from these pages and does not init RTC itself.
        RTCMediaStreamingManager.init(this, 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the init in onCreate, so RTC stays set up for exactly this screen's life.
        RTCMediaStreamingManager.deinit();
    }

    private void initViews() {
        FragmentPagerAdapter adapter;
        // Type 2 gets the road-show pages and renames the second tab; any other type, not just 0,
        // gets the investor pages.
        if (SharedPreferencesUtils.getUserInfo(this).getData().getType() == 2) {
            adapter = new RsmMainPagerAdapter(getSupportFragmentManager());
            rbSeek.setText(R.string.Launch_Roadshow);
        } else {
            adapter = new AudMainPagerAdapter(getSupportFragmentManager());
            // An investor who has not chosen the interesting industries yet chooses them first.
            if ((Integer) SharedPreferencesUtils.getParam(this, "intentionalIndustry", 0) != 1) {
                new SelectIndustryDiaLog(this, R.style.CustomDialog).show();
            }
        }
        vpContent.setAdapter(adapter);
        // With four pages, a limit of 4 keeps every page alive, so switching tabs never recreates
        // a fragment.
        vpContent.setOffscreenPageLimit(4);
        vpContent.addOnPageChangeListener(onPageChangeListener);
        rgGroup.setOnCheckedChangeListener(onCheckedChangeListener);
        // Checking the first tab fires onCheckedChangeListener, which puts the pager on page 0;
        // this works only because both listeners are set above.
        rbProject.setChecked(true);
    }

    private void initMessages() {
        RongIM.getInstance().setOnReceiveUnreadCountChangedListener(new RongIM.OnReceiveUnreadCountChangedListener() {
            @Override
            public void onMessageIncreased(int i) {
                // INVISIBLE rather than GONE keeps the badge's space, so the tabs do not shift as
                // the count reaches or leaves 0.
                tvUnreadMessage.setVisibility(i == 0 ? View.INVISIBLE : View.VISIBLE);
            }
        }, Conversation.ConversationType.PRIVATE);
    }

    /**
     * 底部栏监听
     */
    private final RadioGroup.OnCheckedChangeListener onCheckedChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int i) {
            switch (i) {
                case R.id.rb_project:
                    // false jumps without the scroll animation. The two listeners feed each other,
                    // but the loop stops: checking the tab already checked, or selecting the
                    // current page, fires nothing more.
                    vpContent.setCurrentItem(0, false);
                    break;
                case R.id.rb_seek:
                    vpContent.setCurrentItem(1, false);
                    break;
                case R.id.rb_notice:
                    vpContent.setCurrentItem(2, false);
                    break;
                case R.id.rb_mine:
                    vpContent.setCurrentItem(3, false);
                    break;
            }
        }
    };

    private final ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int i) {
            switch (i) {
                case 0:
                    rbProject.setChecked(true);
                    break;
                case 1:
                    rbSeek.setChecked(true);
                    break;
                case 2:
                    rbNotice.setChecked(true);
                    break;
                case 3:
                    rbMine.setChecked(true);
                    break;
            }
        }
    };

    /**
     * 退出程序: a second BACK within 2 s ends the app.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // e.g. a first BACK at 50000 ms gives 50000 - 0 > 2000, shows the hint and stores
            // 50000; a BACK at 51500 gives 1500, so the app exits; one at 53000 gives 3000 and
            // only shows the hint again.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                ToastUtil.showToast(getString(R.string.scra_press_again_to_exit));
                exitTime = System.currentTimeMillis();
            } else {
                HTQApp.getInstance().exit();
            }
            // BACK is consumed in both branches, so the default handling never finishes this
            // activity.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
