/*
 * Shows a swipeable set of intro images fetched from the server, then moves on to WelComeActivity.
 * It leaves when the button is pressed, when the user drags past the last page, or straight away
 * when a stored flag is already set. initDatas reads two stored flags: isFirstIn through
 * SharedPreferencesUtils, and "guide" in the "guide" preferences. On an emulator it shows a toast
 * and calls HTQApp's exit after two seconds. The Url.get_root_page reply reaches mHandler, which
 * builds one ImageView per entry for ViewPagerAdapter; a network failure moves on instead. The
 * page listener uses isLastPage, isDragPage and canJumpPage to spot the final drag.
 */
package com.alnelix.htq.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.alnelix.htq.R;
import com.alnelix.htq.api.Http;
import com.alnelix.htq.api.Url;
import com.alnelix.htq.application.HTQApp;
import com.alnelix.htq.base.BaseActivity;
import com.alnelix.htq.bean.Guide;
import com.alnelix.htq.tools.EmulatorDetector;
import com.alnelix.htq.tools.SharedPreferencesUtils;
import com.alnelix.htq.tools.ToastUtil;
import com.alnelix.htq.tools.Utils;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 导航头引导页
 */
public class GuideActivity extends BaseActivity {
    public static final String tag = null;
    private SharedPreferences sharedPreferences;
    private ViewPager view_pager;
    private LinearLayout dots;
    private Button button;
    private boolean isLastPage = false;
    private boolean isDragPage = false;

    private List<View> lists;
    private boolean canJumpPage = true;
    private String isFirstIn;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases ImmersionBar for this activity. This also runs when onCreate skipped init
        // because the device has no navigation bar.
        ImmersionBar.with(this).destroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.guide);
        Utils.setTranslucent(this);
        // The transparent navigation bar is only applied on devices that have one.
        if (ImmersionBar.hasNavigationBar(this)) {
            ImmersionBar.with(this)
                    .transparentNavigationBar()
                    .init();
        }
        view_pager = (ViewPager) findViewById(R.id.view_pager);
        dots = (LinearLayout) findViewById(R.id.vp_dots);
        button = (Button) findViewById(R.id.button);

        // initDatas runs before the listeners are set, so even if it calls JumpToNext and finishes
        // the activity, the rest of onCreate still runs.
        initDatas();

        //点击按钮跳转界面
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(GuideActivity.this, WelComeActivity.class));
                GuideActivity.this.finish();
            }
        });

        //设置vp的滑动事件
        view_pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                //判断是否是最后一页
                isLastPage = position == lists.size() - 1;
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                Log.v("AAA", isLastPage + "   " + isDragPage + "   " + positionOffsetPixels);
                //满足以下条件时跳转
                if (isLastPage && isDragPage && positionOffsetPixels == 0 && canJumpPage) {
                    //防止滑动后多次跳转
                    canJumpPage = false;
                    JumpToNext();
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // State 1 is ViewPager.SCROLL_STATE_DRAGGING. Settling (2) and idle (0) clear the
                // flag.
                isDragPage = state == 1;
            }
        });

    }

    private void JumpToNext() {
        // Once finish has been called, later calls start nothing, so the several exit paths here
        // open WelComeActivity once.
        if (isFinishing()) {
            return;
        }
        Intent intent = new Intent(GuideActivity.this, WelComeActivity.class);
        startActivity(intent);
        GuideActivity.this.finish();
    }

    private void initDatas() {
        // With no stored value this takes the else branch, which stores "yes" and requests the
        // images. On later launches the stored "yes" makes it jump straight on.
        isFirstIn = String.valueOf(SharedPreferencesUtils.getParam(this, "isFirstIn", ""));
        if (!TextUtils.isEmpty(isFirstIn) || isFirstIn.equals("yes")) {
            JumpToNext();
        } else {
            SharedPreferencesUtils.setParam(this, "isFirstIn", "yes");
            Http.POST(mHandler, Url.get_root_page, null, null);
        }

        // The emulator check runs whatever the first-launch result was. The two-second delay lets
        // the toast show before exit is called.
        if (EmulatorDetector.isEmulator(this)) {
            Toast.makeText(this, "海投圈客户端暂不支持模拟器运行", Toast.LENGTH_SHORT).show();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    HTQApp.getInstance().exit();
                }
            }, 2000);
        } else {
            sharedPreferences = getSharedPreferences("guide", MODE_PRIVATE);
            // A separate flag in the "guide" file makes the same choice. If it is already "yes"
            // the screen jumps on; otherwise "yes" is committed synchronously and the images are
            // requested.
            if (sharedPreferences.getString("guide", "").equals("yes")) {
                JumpToNext();
            } else {
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString("guide", "yes");
                editor.commit();
                Http.POST(mHandler, Url.get_root_page, null, null);
            }
        }


    }

    /**
     * what 1 carries the server reply. what 2 skips the guide by going straight to JumpToNext.
     */
    Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    Log.e("获取引导页数据", msg.obj.toString());
                    Guide guide = new Gson().fromJson(msg.obj.toString(), Guide.class);
                    if (guide.getCode() == 0) {
                        lists = new ArrayList<View>();
                        // One full-size ImageView is made per list entry and filled by Utils.fill.
                        // The pager only gets an adapter when the code is 0; otherwise it stays
                        // empty and the server's msg is shown.
                        for (int i = 0; i < guide.getData().getList().size(); i++) {
                            ImageView item = new ImageView(GuideActivity.this);
                            item.setScaleType(ImageView.ScaleType.FIT_XY);
                            Utils.fill(item, guide.getData().getList().get(i));
                            lists.add(item);
                        }
                        ViewPagerAdapter adapter = new ViewPagerAdapter(lists);
                        view_pager.setAdapter(adapter);
                    } else {
                        ToastUtil.showToast(guide.getMsg());
                    }
                    break;
                case 2:
                    JumpToNext();
                    break;
            }
        }
    };


    /**
     * Serves the prebuilt page views in order. Pages are not recreated; they are only added to and
     * removed from the pager as it scrolls.
     */
    public class ViewPagerAdapter extends PagerAdapter {

        private List<View> pages;

        public ViewPagerAdapter(List<View> pages) {
            super();
            this.pages = pages;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            Log.i(tag, "destroyItem   " + position);
            ((ViewPager) container).removeView(pages.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ((ViewPager) container).addView(pages.get(position));
            Log.i(tag, "instantiateItem   " + position);
            return pages.get(position);

        }

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // instantiateItem returns the page view itself as the key, so a page matches its key
            // only by identity.
            return arg0 == arg1;
        }
    }

}
