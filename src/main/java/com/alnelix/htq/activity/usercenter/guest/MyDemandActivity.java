/*
 * Shows the signed-in user's demands in a pull-to-refresh RecyclerView, requested page by page
 * from Url.InvestDemandList with the stored token. The first page is requested once in onCreate;
 * later refreshes come only from the pull-down gesture, because onResume only sets the title bar.
 * As in the collection screen, sHandler replaces myDemand with a refresh reply, mHandler appends
 * load-more pages into it, and page and isHasNext carry the paging state between them. Tapping a
 * row opens a web view of that demand's url.
 */
package com.alnelix.htq.activity.usercenter.guest;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alnelix.htq.R;
import com.alnelix.htq.activity.WebViewActivity;
import com.alnelix.htq.adapter.MyDemandRecyAdapter;
import com.alnelix.htq.api.Http;
import com.alnelix.htq.api.Url;
import com.alnelix.htq.base.BaseActivity;
import com.alnelix.htq.bean.MyDemand;
import com.alnelix.htq.tools.SharedPreferencesUtils;
import com.alnelix.htq.tools.ToastUtil;
import com.alnelix.htq.view.DividerItemDecoration;
import com.alnelix.htq.view.SimpleFooter;
import com.alnelix.htq.view.SimpleHeader;
import com.alnelix.htq.view.SpringView;
import com.alnelix.htq.view.TitleBarManger;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;

import java.util.HashMap;
import java.util.Map;

public class MyDemandActivity extends BaseActivity {

    @BindView(R.id.lv_my_demand)
    RecyclerView lvMyDemand;
    @BindView(R.id.sv_my_demand)
    SpringView svMyDemand;

    @BindView(R.id.tv_no_project)
    TextView tvNoProject;
    @BindView(R.id.view_immersion)
    View viewImmersion;
    private ImmersionBar mImmersionBar;


    /**
     * Besides the list data, the adapter holds the click listener, because RecyclerView has no
     * item-click callback of its own.
     */
    private MyDemandRecyAdapter adapter;
    private int page = 1;
    /**
     * Replaced by sHandler, extended by mHandler, and indexed by onItemClick.
     */
    private MyDemand myDemand;
    private boolean isHasNext;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_demand);
        ButterKnife.bind(this);

        initViews();
        // The only automatic load is done here, after the views and adapter exist.
        initDatas(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mImmersionBar != null)
            mImmersionBar.destroy();
    }

    private void initViews() {

        //沉浸式状态栏
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarDarkFont(true, 0.2f).statusBarView(viewImmersion).init();

        adapter = new MyDemandRecyAdapter(this);
        adapter.setOnItemClickLitener(onItemClickLitener);

        svMyDemand.setListener(onFreshListener);
        svMyDemand.setType(SpringView.Type.FOLLOW);
        svMyDemand.setHeader(new SimpleHeader(this));
        svMyDemand.setFooter(new SimpleFooter(this));

        //列表布局与分割线
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        lvMyDemand.setLayoutManager(linearLayoutManager);
        lvMyDemand.setHasFixedSize(true);
        // LinearLayoutManager makes a vertical list; the decoration draws dividers between rows.
        lvMyDemand.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
    }

    /**
     * 获取我的需求
     */
    private void initDatas(boolean isRefresh) {
        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferencesUtils.getUserInfo(this).getData().getToken());
        if (isRefresh) {
            page = 1;
            map.put("page", page + "");
            Http.POST(sHandler, Url.InvestDemandList, map, null);
        } else {
            if (!isHasNext) {
                // Nothing more to load: only the footer animation is closed.
                svMyDemand.onFinishFreshAndLoad();
                return;
            }
            // Advanced before the request. A failure reply sets it back, so for example page 3
            // returns to 2 and the next load-more asks for 3 again.
            page++;
            map.put("page", page + "");
            Http.POST(mHandler, Url.InvestDemandList, map, null);
        }
    }

    MyDemandRecyAdapter.OnItemClickLitener onItemClickLitener = new MyDemandRecyAdapter.OnItemClickLitener() {
        @Override
        public void onItemClick(View view, int position) {
            Intent intent = new Intent(MyDemandActivity.this, WebViewActivity.class);
            // The title is a fixed string; the page address comes from the tapped item.
            intent.putExtra("title", "需求详情");
            intent.putExtra("url", myDemand.getData().getList().get(position).getUrl());
            startActivity(intent);
        }
    };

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

    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Stops the refresh or load animation whatever the reply.
            svMyDemand.onFinishFreshAndLoad();
            switch (msg.what) {
                case 1:
                    Log.e("我的需求", msg.obj.toString());
                    MyDemand demand = new Gson().fromJson(msg.obj.toString(), MyDemand.class);
                    if (demand != null && demand.getData() != null) {
                        isHasNext = demand.getData().isHas_next();
                        if (demand.getData().getList() != null) {
                            // New items are appended to the existing myDemand list, and the whole
                            // object is passed back to the adapter.
                            myDemand.getData().getList().addAll(demand.getData().getList());
                            adapter.setDatas(myDemand);
                        }
                    } else {
                        // This shows when the reply has no data object, and isHasNext is left
                        // unchanged.
                        ToastUtil.showToast(getString(R.string.No_more_data));
                    }
                    break;
                case 2:
                    page--;
                    ToastUtil.showToast(getString(R.string.network_disconnected));
                    break;
            }
        }
    };


    Handler sHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            svMyDemand.onFinishFreshAndLoad();
            switch (msg.what) {
                case 1:
                    Log.e("我的需求", msg.obj.toString());
                    MyDemand result = new Gson().fromJson(msg.obj.toString(), MyDemand.class);
                    // A reply with no data or list keeps the previous myDemand and views.
                    if (result == null || result.getData() == null || result.getData().getList() == null) {
                        break;
                    }
                    myDemand = result;
                    // A non-empty page is shown in the list; an empty one swaps in tvNoProject.
                    if (myDemand.getData().getList().size() != 0) {
                        isHasNext = myDemand.getData().isHas_next();
                        adapter.setDatas(myDemand);
                        lvMyDemand.setAdapter(adapter);
                        // Here the RecyclerView itself is toggled while svMyDemand stays visible,
                        // so pull-to-refresh still works on an empty screen.
                        lvMyDemand.setVisibility(View.VISIBLE);
                        tvNoProject.setVisibility(View.GONE);
                    } else {
                        lvMyDemand.setVisibility(View.GONE);
                        tvNoProject.setVisibility(View.VISIBLE);
                    }

                    break;
                case 2:
                    // On a failed refresh, the empty-state view shows the disconnection message in
                    // place of the list.
                    tvNoProject.setText(getString(R.string.network_disconnected));
                    tvNoProject.setVisibility(View.VISIBLE);
                    lvMyDemand.setVisibility(View.GONE);
                    ToastUtil.showToast(getString(R.string.network_disconnected));
                    break;
            }
        }
    };

    @Override
    protected void onResume() {
        // Only the title bar is set here, so returning to this screen does not reload the list.
        super.onResume();
        //标题栏
        TitleBarManger manger = TitleBarManger.getInsetance();
        manger.setContext(this);
        manger.setTitle(getString(R.string.my_need));
        manger.setBack();
    }
}
