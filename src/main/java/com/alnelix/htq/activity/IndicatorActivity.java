/*
 * Hosts a seven-page pager of fragments with a toolbar title that follows the current page. Intent
 * extras decide the setup: "status" picks one of seven configurations for the tab bar, "scroll"
 * turns paging on or off, and for "roleType" 0 a "tag" value picks the opening page. Page-change
 * callbacks come from the tab bar, which this activity registers itself with. The chat button
 * posts a request whose reply reaches mHandler, which either opens a private chat with the
 * returned master user or shows a toast.
 */
package com.alnelix.htq.activity;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alnelix.htq.R;
import com.alnelix.htq.adapter.ViewPagerAdapter;
import com.alnelix.htq.api.Http;
import com.alnelix.htq.api.Url;
import com.alnelix.htq.base.BaseActivity;
import com.alnelix.htq.bean.GetVideoPerInfo;
import com.alnelix.htq.fragment.indicator.BuildTeamFragment;
import com.alnelix.htq.fragment.indicator.FinshFragment;
import com.alnelix.htq.fragment.indicator.FormalitiesFragment;
import com.alnelix.htq.fragment.indicator.PaymentServiceChargeFragment;
import com.alnelix.htq.fragment.indicator.ResponsibleInvestigationFragment;
import com.alnelix.htq.fragment.indicator.SignAMergerContractFragment;
import com.alnelix.htq.fragment.indicator.signagree.SignAnAgreementFragment;
import com.alnelix.htq.tools.SharedPreferencesUtils;
import com.alnelix.htq.tools.ToastUtil;
import com.alnelix.htq.tools.Utils;
import com.alnelix.htq.view.EventViewPager;
import com.alnelix.htq.view.NavitationScrollLayoutInd;
import com.google.gson.Gson;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.List;

public class IndicatorActivity extends BaseActivity implements NavitationScrollLayoutInd.OnNaPageChangeListener {
    @BindView(R.id.tou1)
    ImageView tou1;
    @BindView(R.id.image_back)
    ImageView imageBack;
    @BindView(R.id.titlemsg)
    TextView titlemsg;
    @BindView(R.id.image_to_chat)
    ImageView imageToChat;
    @BindView(R.id.bar)
    public NavitationScrollLayoutInd navitationScrollLayout;
    @BindView(R.id.viewpager)
    public EventViewPager viewPager;
    /**
     * Labels passed to the tab bar, while the toolbar shows realTitles. Both arrays and the
     * fragment list must stay seven long and in the same order.
     */
    private String[] titles = {"1", "2", "3", "4", "5", "6", "7"};
    private String[] realTitles;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_indicator);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // Indexes 0 to 6 line up with the fragments added below, and both onPageSelected and the
        // tag branches rely on this.
        realTitles = new String[]{getString(R.string.Agreement_of_intent), getString(R.string.build_team), getString(R.string.due_diligence), getString(R.string.Sign_a_merger_agreement), getString(R.string.Service_charges),getString(R.string.Procedures_Settlement),getString(R.string.complete)};
        titlemsg.setText(realTitles[0]);
        // From API 19 the status bar is made translucent, so tou1 is sized to the status bar
        // height below to keep the toolbar from sliding under it.
        if (Build.VERSION.SDK_INT >= 19) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        int statusHeight = Utils.getStatusHeight(this);
        ViewGroup.LayoutParams layoutParams = tou1.getLayoutParams();
        layoutParams.height = statusHeight;
        tou1.setLayoutParams(layoutParams);
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(SignAnAgreementFragment.getInstance());
        fragments.add(BuildTeamFragment.getInstance());
        fragments.add(ResponsibleInvestigationFragment.getInstance());
        fragments.add(SignAMergerContractFragment.getInstance());
        fragments.add(PaymentServiceChargeFragment.getInstance());
        fragments.add(FormalitiesFragment.getInstance());
        fragments.add(FinshFragment.getInstance());
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        // Called after the adapter is set, because it hands the populated pager to the tab bar and
        // may move it to another page.
        loadTabWithProcessStatus();
        navitationScrollLayout.setOnNaPageChangeListener(this);
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    private void loadTabWithProcessStatus() {
        // A missing extra means paging is allowed. The same flag also goes to the tab bar as the
        // first setViewPager argument.
        boolean canScroll = getIntent().getBooleanExtra("scroll", true);
        viewPager.setIsCanScroll(canScroll);
        int status = 1;
        status = getIntent().getIntExtra("status", 1);
        // Only the final setViewPager argument differs between branches. Status 1–2 gives 1, 3–9
        // gives 2, 10–12 gives 3, 13–15 gives 4, 16–17 gives 5, 18–20 gives 6, 23 gives 2, and
        // anything else, such as 0, 21, 22 or 24, gives 7. For example, status 11 fails the first
        // two ranges and lands on 3.
        if (1 <= status && status < 3) {
            navitationScrollLayout.setViewPager(canScroll, this, titles, viewPager, R.color.gray_light, R.color.gray, 12, 15, 12, true, R.color.ThemeColor, 0, 15, 15, 100, 1);
        } else if (3 <= status && status <= 9) {
            navitationScrollLayout.setViewPager(canScroll, this, titles, viewPager, R.color.gray_light, R.color.gray, 12, 15, 12, true, R.color.ThemeColor, 0, 15, 15, 100, 2);
        } else if (10 <= status && status <= 12) {
            navitationScrollLayout.setViewPager(canScroll, this, titles, viewPager, R.color.gray_light, R.color.gray, 12, 15, 12, true, R.color.ThemeColor, 0, 15, 15, 100, 3);
        } else if (13 <= status && status <= 15) {
            navitationScrollLayout.setViewPager(canScroll, this, titles, viewPager, R.color.gray_light, R.color.gray, 12, 15, 12, true, R.color.ThemeColor, 0, 15, 15, 100, 4);
        } else if (16 <= status && status <= 17) {
            navitationScrollLayout.setViewPager(canScroll, this, titles, viewPager, R.color.gray_light, R.color.gray, 12, 15, 12, true, R.color.ThemeColor, 0, 15, 15, 100, 5);
        } else if(18 <= status && status <= 20){
            navitationScrollLayout.setViewPager(canScroll, this, titles, viewPager, R.color.gray_light, R.color.gray, 12, 15, 12, true, R.color.ThemeColor, 0, 15, 15, 100, 6);
        }else if(status==23){
            navitationScrollLayout.setViewPager(canScroll, this, titles, viewPager, R.color.gray_light, R.color.gray, 12, 15, 12, true, R.color.ThemeColor, 0, 15, 15, 100, 2);
        } else{
            navitationScrollLayout.setViewPager(canScroll, this, titles, viewPager, R.color.gray_light, R.color.gray, 12, 15, 12, true, R.color.ThemeColor, 0, 15, 15, 100, 7);
        }
        // The opening page is chosen only for roleType 0, which is also the default. Other roles
        // stay on page 0.
        int type = getIntent().getIntExtra("roleType",0);
        if (type==0){
            // Tag 4 or 8 opens page 1, 10 or 13 opens page 2, 14 opens page 3, 17 opens page 4 and
            // 19 opens page 5. The default of 1, or any other value, leaves page 0 and its title
            // in place. Each branch also sets the matching realTitles entry itself.
            int tag = getIntent().getIntExtra("tag", 1);
            if(tag==4){
                viewPager.setCurrentItem(1);
                titlemsg.setText(realTitles[1]);
            }else if (tag==10){
                viewPager.setCurrentItem(2);
                titlemsg.setText(realTitles[2]);
            }else if (tag==17){
                viewPager.setCurrentItem(4);
                titlemsg.setText(realTitles[4]);
            }else if(tag==14){
                viewPager.setCurrentItem(3);
                titlemsg.setText(realTitles[3]);
            }else if (tag==19){
                viewPager.setCurrentItem(5);
                titlemsg.setText(realTitles[5]);
            }else if(tag==8){
                viewPager.setCurrentItem(1);
                titlemsg.setText(realTitles[1]);
            }else if(tag==13){
                viewPager.setCurrentItem(2);
                titlemsg.setText(realTitles[2]);
            }else if (tag==19){
                viewPager.setCurrentItem(5);
                titlemsg.setText(realTitles[5]);
            }

        }
    }

    @Override
    public void onPageSelected(int i) {
        // The index i comes from the pager, so it stays within 0 to 6 as long as realTitles and
        // the fragment list keep the same length.
        titlemsg.setText(realTitles[i]);
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @OnClick({R.id.image_back, R.id.image_to_chat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_back:
                finish();
                break;
            case R.id.image_to_chat:
                // The reply is delivered to mHandler rather than returned, so this click only
                // starts the request.
                Http.POST(mHandler, Url.VideoUserInfo, SharedPreferencesUtils.getHaveTokenAndRoomIdMap(this), null);
                break;
        }
    }

    /**
     * The Handler is created along with the activity on the main thread and is bound to it, so the
     * UI calls inside run on that thread.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // A what of 1 carries the response text in obj, which is parsed as JSON into
                // GetVideoPerInfo.
                case 1:
                    Log.e("获取视频人员相关信息",msg.obj.toString());
                    Gson gson = new Gson();
                    GetVideoPerInfo getVideoPerInfo = gson.fromJson(msg.obj.toString(), GetVideoPerInfo.class);
                    // Code 0 with non-null data opens a chat keyed by the master's id as text. A
                    // non-zero code and missing data both show the same failure toast.
                    if (getVideoPerInfo.getCode() == 0) {
                        if(getVideoPerInfo.getData()!=null){
                            RongIM.getInstance().startPrivateChat(IndicatorActivity.this, getVideoPerInfo.getData().getMaster().getId() + "", getVideoPerInfo.getData().getMaster().getUsername());
                        }else {
                            ToastUtil.showToast(getString(R.string.Failed_to_obtain_the_host_information));
                        }

                    } else {
                        ToastUtil.showToast(getString(R.string.Failed_to_obtain_the_host_information));
                    }
                    break;
                // A what of 2 only shows the network-disconnected toast.
                case 2:
                    ToastUtil.showToast(getString(R.string.network_disconnected));
                    break;
            }
        }
    };
}
