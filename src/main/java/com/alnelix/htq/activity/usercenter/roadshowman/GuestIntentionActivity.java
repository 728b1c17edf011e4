/*
 * Lists guest-intention records with pull-to-refresh and load-more paging. initViews sets up the
 * SpringView and the adapter. A refresh fetches page 1 through sHandler, which replaces the cached
 * list and attaches the adapter. A load-more fetches the next page through mHandler, which appends
 * to that cached list. Both handlers stop the SpringView animation first and share the page,
 * isHasNext and cooperList state.
 */
package com.alnelix.htq.activity.usercenter.roadshowman;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alnelix.htq.R;
import com.alnelix.htq.adapter.GuestIntentionAdapter;
import com.alnelix.htq.api.Http;
import com.alnelix.htq.api.Url;
import com.alnelix.htq.base.BaseActivity;
import com.alnelix.htq.bean.CooperList;
import com.alnelix.htq.tools.SharedPreferencesUtils;
import com.alnelix.htq.tools.ToastUtil;
import com.alnelix.htq.tools.Utils;
import com.alnelix.htq.view.SimpleFooter;
import com.alnelix.htq.view.SimpleHeader;
import com.alnelix.htq.view.SpringView;
import com.alnelix.htq.view.TitleBarManger;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class GuestIntentionActivity extends BaseActivity {


    @BindView(R.id.lv_guest_intention)
    ListView lvGuestIntention;
    @BindView(R.id.sv_guest_intention)
    SpringView svGuestIntention;
    @BindView(R.id.tv_no_project)
    TextView tvNoProject;
    @BindView(R.id.view_immersion)
    View viewImmersion;
    /**
     * Holds the first-page reply; load-more appends its items into this object's list, so a
     * successful refresh must come before any load-more reply can be appended.
     */
    private CooperList cooperList;
    private GuestIntentionAdapter adapter;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guest_intention);
        ButterKnife.bind(this);
        initViews();
        initDatas(true);


    }

    private void initViews() {
        Utils.initActionBarPosition(this, viewImmersion);
        // The adapter is created here but attached to the list only when sHandler gets a non-empty
        // first page.
        adapter = new GuestIntentionAdapter(this);
        svGuestIntention.setListener(onFreshListener);
        svGuestIntention.setType(SpringView.Type.FOLLOW);
        svGuestIntention.setHeader(new SimpleHeader(this));
        svGuestIntention.setFooter(new SimpleFooter(this));
    }

    /**
     * Taken from the has_next flag of the latest page; it starts false, so a load-more before any
     * non-empty first page only ends the animation.
     */
    private boolean isHasNext;
    SpringView.OnFreshListener onFreshListener = new SpringView.OnFreshListener() {
        @Override
        public void onRefresh() {
            initDatas(true);
        }

        @Override
        public void onLoadmore() {
            initDatas(false);
        }
    };
    private int page = 1;

    private void initDatas(boolean isRefresh) {
        Map<String, String> properties = new HashMap<>();
        properties.put("token",
                SharedPreferencesUtils.getUserInfo(this).getData().getToken());
        if (isRefresh) {
            // A refresh always restarts at page 1 and is answered by sHandler, not mHandler.
            page = 1;
            properties.put("page", "" + page);
            Http.POST(sHandler, Url.cooperation_list, properties, null);
        } else {
            // With no further page, the footer animation is stopped and nothing is sent; page is
            // left unchanged.
            if (!isHasNext) {
                svGuestIntention.onFinishFreshAndLoad();
                return;
            }
            // Example: after a refresh page is 1, a load-more raises it to 2 and posts; if the
            // reply is a what of 2, mHandler lowers it back to 1, so the next load-more asks for
            // page 2 again.
            page++;
            properties.put("page", "" + page);
            Http.POST(mHandler, Url.cooperation_list, properties, null);
        }

    }


    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Ends the refresh or load animation before any branch, so it stops on success, on
            // failure and on an unusable reply alike.
            svGuestIntention.onFinishFreshAndLoad();
            switch (msg.what) {
                case 1:
                    CooperList cooperList = new Gson().fromJson(msg.obj.toString(), CooperList.class);
                    if (cooperList != null && cooperList.getData() != null) {
                        isHasNext = cooperList.getData().isHas_next();
                        if (cooperList.getData().getList() != null) {
                            // Appends the new page into the first-page object, then hands the
                            // whole accumulated list to the adapter again.
                            GuestIntentionActivity.this.cooperList.getData().getList()
                                    .addAll(cooperList.getData().getList());
                            adapter.setData(GuestIntentionActivity.this.cooperList);
                        }
                    } else
                        ToastUtil.showToast(getString(R.string.No_more_data));

                    break;
                case 2:
                    // Undoes the page++ from initDatas, so the failed page is requested again next
                    // time.
                    page--;

                    ToastUtil.showToast(getString(R.string.network_disconnected));

                    break;
            }
        }
    };

    Handler sHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            svGuestIntention.onFinishFreshAndLoad();
            switch (msg.what) {
                case 1:
                    Log.e("\u8def\u6f14\u4eba\u67e5\u770b\u610f\u5411\u5217\u8868", msg.obj.toString());
                    CooperList result = new Gson().fromJson(msg.obj.toString(), CooperList.class);
                    // An incomplete reply leaves the earlier list and views as they were.
                    if (result == null || result.getData() == null || result.getData().getList() == null) {
                        break;
                    }
                    cooperList = result;
                    // An empty first page hides the list and shows the no-project text; isHasNext
                    // is not updated in that case.
                    if (cooperList.getData().getList().size() != 0) {
                        isHasNext = cooperList.getData().isHas_next();
                        adapter.setData(cooperList);
                        // The adapter is set again on every refresh that returns items.
                        lvGuestIntention.setAdapter(adapter);
                        lvGuestIntention.setVisibility(View.VISIBLE);
                        tvNoProject.setVisibility(View.GONE);
                    } else {
                        lvGuestIntention.setVisibility(View.GONE);
                        tvNoProject.setVisibility(View.VISIBLE);
                    }
                    break;
                case 2:

                    // On a failed refresh page stays at 1, so nothing needs undoing.
                    ToastUtil.showToast(getString(R.string.network_disconnected));

                    break;
            }

        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        TitleBarManger manager = TitleBarManger.getInsetance();
        manager.setContext(this);
        // The title bar is a shared instance, so title and back button are set again on each
        // resume.
        manager.setTitle(getString(R.string.Intention_to_guests));
        manager.setBack();
    }

}
