/*
 * Lists the user's intended cooperations in a pull-to-refresh list, paged from Url.CooperationList
 * with the stored token. Every onResume reloads page 1 through sHandler, which replaces the
 * intentionCooper field and switches between the list and the empty-state text. Pull-up posts the
 * next page to mHandler, which appends the new items to that field and refreshes the adapter.
 * isHasNext stays false until a reply sets it, so load-more only sends a request after a first
 * page has arrived.
 */
package com.alnelix.htq.activity.usercenter.guest;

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
import com.alnelix.htq.adapter.IntentionCooperationAdapter;
import com.alnelix.htq.api.Http;
import com.alnelix.htq.api.Url;
import com.alnelix.htq.base.BaseActivity;
import com.alnelix.htq.bean.IntentionCooper;
import com.alnelix.htq.tools.SharedPreferencesUtils;
import com.alnelix.htq.tools.ToastUtil;
import com.alnelix.htq.view.SimpleFooter;
import com.alnelix.htq.view.SimpleHeader;
import com.alnelix.htq.view.SpringView;
import com.alnelix.htq.view.TitleBarManger;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;

import java.util.HashMap;
import java.util.Map;

/**
 * 意向合作
 */

public class IntentionCooperationActivity extends BaseActivity {


    /**
     * ButterKnife sets these views in onCreate; they are null before bind.
     */
    @BindView(R.id.lv_intention_cooper)
    ListView lvIntentionCooper;
    @BindView(R.id.sv_intention_cooper)
    SpringView svIntentionCooper;
    @BindView(R.id.tv_no_project)
    TextView tvNoProject;
    @BindView(R.id.view_immersion)
    View viewImmersion;
    private int page = 1;
    private IntentionCooperationAdapter adapter;
    /**
     * Reply of the latest refresh; load-more appends to its list.
     */
    private IntentionCooper intentionCooper;
    /**
     * Server's has_next flag from the latest reply; false until one arrives.
     */
    private boolean isHasNext;
    private com.gyf.barlibrary.ImmersionBar mImmersionBar;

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


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intention_cooperation);
        ButterKnife.bind(this);
        // Only binds and prepares the views; the first load happens in onResume.
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        TitleBarManger insetance = TitleBarManger.getInsetance();
        insetance.setContext(this);
        insetance.setTitle(getString(R.string.Intention_to_cooperate));
        insetance.setBack();
        // Reloading on each resume resets paging, so returning to this screen always shows page 1
        // again.
        initDatas(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mImmersionBar != null)
            mImmersionBar.destroy();
    }

    private void initViews() {
        mImmersionBar = com.gyf.barlibrary.ImmersionBar.with(this);
        mImmersionBar.statusBarDarkFont(true, 0.2f).statusBarView(viewImmersion).init();
        adapter = new IntentionCooperationAdapter(this);
        svIntentionCooper.setListener(onFreshListener);
        svIntentionCooper.setType(SpringView.Type.FOLLOW);
        svIntentionCooper.setHeader(new SimpleHeader(this));
        svIntentionCooper.setFooter(new SimpleFooter(this));
    }

    /**
     * For example, after page 1 with has_next true, pull-up sends page 2; a failed reply puts page
     * back to 1.
     */
    private void initDatas(boolean isRefresh) {
        Map<String, String> params = new HashMap<>();
        params.put("token", SharedPreferencesUtils.getUserInfo(this).getData().getToken());

        if (isRefresh) {
            page = 1;
            params.put("page", page + "");
            Http.POST(sHandler, Url.CooperationList, params, null);
        } else {
            if (isHasNext) {
                // Incremented before sending, so page holds the last page requested; a failed
                // reply steps it back so that page is asked for again.
                params.put("page", ++page + "");
                Http.POST(mHandler, Url.CooperationList, params, null);
            } else {
                // Nothing more to load, so the footer animation is simply ended.
                svIntentionCooper.onFinishFreshAndLoad();
            }
        }
    }


    ///////////////////////////////////////////////////////////////////////////
    // 数据处理
    ///////////////////////////////////////////////////////////////////////////

    Handler mHandler = new Handler() {

        // Load-more reply: what 1 holds the JSON body in obj, and what 2 marks a failed request.
        @Override
        public void handleMessage(Message msg) {
            svIntentionCooper.onFinishFreshAndLoad();
            switch (msg.what) {
                case 1:
                    Log.e("我的意向合作", msg.obj.toString());
                    // This local shadows the field of the same name, which is why the field is
                    // reached through IntentionCooperationActivity.this below.
                    IntentionCooper intentionCooper = new Gson().fromJson(msg.obj.toString(), IntentionCooper.class);
                    if (intentionCooper != null && intentionCooper.getData() != null) {
                        isHasNext = intentionCooper.getData().isHas_next();
                        if (intentionCooper.getData().getList() != null) {
                            // Appends to the field's list in place, so earlier pages stay in the
                            // adapter.
                            IntentionCooperationActivity.this.intentionCooper.getData().getList().addAll(intentionCooper.getData().getList());
                            adapter.setData(IntentionCooperationActivity.this.intentionCooper);
                        }
                    } else {
                        ToastUtil.showToast(getString(R.string.No_more_data));
                    }
                    break;
                case 2:
                    // Steps back the page requested, so the next pull-up retries it.
                    page--;
                    ToastUtil.showToast(getString(R.string.network_disconnected));
                    break;
            }
        }

    };
    /**
     * Refresh reply; it replaces the list instead of appending to it.
     */
    Handler sHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            svIntentionCooper.onFinishFreshAndLoad();
            switch (msg.what) {
                case 1:
                    Log.e("我的意向合作", msg.obj.toString());
                    // The field is assigned before any check, so a reply that fails the checks
                    // below still replaces the earlier data.
                    intentionCooper = new Gson().fromJson(msg.obj.toString(), IntentionCooper.class);
                    // A reply lacking data or list throws inside this block, and the catch then
                    // shows the empty-state text, as an empty list would.
                    try {
                        if (intentionCooper.getData().getList().size() != 0) {
                            isHasNext = intentionCooper.getData().isHas_next();
                            adapter.setData(intentionCooper);
                            lvIntentionCooper.setAdapter(adapter);
                            lvIntentionCooper.setVisibility(View.VISIBLE);
                            tvNoProject.setVisibility(View.GONE);
                        } else {
                            lvIntentionCooper.setVisibility(View.GONE);
                            tvNoProject.setVisibility(View.VISIBLE);
                        }
                    } catch (Exception e) {
                        lvIntentionCooper.setVisibility(View.GONE);
                        tvNoProject.setVisibility(View.VISIBLE);
                    }
                    break;
                case 2:
                    // On failure the empty-state view shows the network message in place of its
                    // usual text.
                    tvNoProject.setText(getString(R.string.network_disconnected));
                    tvNoProject.setVisibility(View.VISIBLE);
                    lvIntentionCooper.setVisibility(View.GONE);
                    ToastUtil.showToast(getString(R.string.network_disconnected));
                    break;
            }
        }

    };
}
