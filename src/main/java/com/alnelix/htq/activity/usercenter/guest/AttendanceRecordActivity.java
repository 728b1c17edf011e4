/*
 * Shows the signed-in user's attendance records in a pull-to-refresh list, fetched page by page
 * from Url.AttendList with the stored token. A refresh posts page 1 to sHandler, which replaces
 * projectList and switches between the list and the empty-state text. A refresh runs at creation,
 * on pull-down, or when an EventBus Event carries "RefalshList". Load-more posts the next page to
 * mHandler, which appends the new items to projectList and hands it back to the adapter. isHasNext
 * stays false until a reply sets it, so load-more only sends a request after a first page has
 * arrived.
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
import com.alnelix.htq.adapter.AttRecordAdapter;
import com.alnelix.htq.api.Http;
import com.alnelix.htq.api.Url;
import com.alnelix.htq.base.BaseEventActivity;
import com.alnelix.htq.bean.AttentdanceRecord;
import com.alnelix.htq.receiver.Event;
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

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 参展记录
 */

public class AttendanceRecordActivity extends BaseEventActivity {

    /**
     * ButterKnife fills these fields in onCreate through the generated binding, so they are null
     * before ButterKnife.bind runs.
     */
    @BindView(R.id.lv_att_record)
    ListView lvAttRecord;
    @BindView(R.id.sv_att_record)
    SpringView svAttRecord;
    @BindView(R.id.tv_no_project)
    TextView tvNoProject;
    @BindView(R.id.view_immersion)
    View viewImmersion;
    /**
     * Last page number requested; every refresh resets it to 1.
     */
    private int page = 1;
    private AttRecordAdapter adapter;
    /**
     * Reply of the latest successful refresh; load-more replies append their items to its list.
     */
    private AttentdanceRecord projectList;
    /**
     * Server's has_next flag from the latest reply; false until one arrives, which keeps load-more
     * from sending.
     */
    private boolean isHasNext;
    private com.gyf.barlibrary.ImmersionBar mImmersionBar;

    /**
     * Pull-down starts again from page 1; pull-up asks for the page after the current one.
     */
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


    /**
     * Delivered on the main thread; only the "RefalshList" message reloads from page 1, and other
     * messages are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Event event) {
        String msg = event.getMsg();
        switch (msg) {
            case "RefalshList":
                initDatas(true);
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attendance_record);
        ButterKnife.bind(this);
        // initViews must come after bind because it uses the bound views.
        initViews();
        initDatas(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set in onResume so the shared title bar manager points at this activity each time it
        // comes to the front.
        TitleBarManger insetance = TitleBarManger.getInsetance();
        insetance.setContext(this);
        insetance.setTitle(getString(R.string.To_record));
        insetance.setBack();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mImmersionBar != null)
            mImmersionBar.destroy();
    }

    private void initViews() {
        mImmersionBar = com.gyf.barlibrary.ImmersionBar.with(this);
        // Dark status bar text, with viewImmersion reserving the status bar area.
        mImmersionBar.statusBarDarkFont(true, 0.2f).statusBarView(viewImmersion).init();
        // The adapter is created here but only attached to the list once a refresh returns items.
        adapter = new AttRecordAdapter(this);
        svAttRecord.setListener(onFreshListener);
        svAttRecord.setType(SpringView.Type.FOLLOW);
        svAttRecord.setHeader(new SimpleHeader(this));
        svAttRecord.setFooter(new SimpleFooter(this));
    }

    /**
     * Builds token and page parameters and picks the handler. For example, after page 1 arrives
     * with has_next true, a pull-up sends page 2; if that fails, page returns to 1 and the next
     * pull-up asks for page 2 again.
     */
    private void initDatas(boolean isRefresh) {
        Map<String, String> params = new HashMap<>();
        // The token is read again from the stored user info on every call.
        params.put("token", SharedPreferencesUtils.getUserInfo(this).getData().getToken());
        if (isRefresh) {
            page = 1;
            params.put("page", page + "");
            Http.POST(sHandler, Url.AttendList, params, null);
        } else {
            if (isHasNext) {
                // Incremented before sending, so page holds the last page requested; a failed
                // request steps it back.
                params.put("page", ++page + "");
                Http.POST(mHandler, Url.AttendList, params, null);
            } else {
                // Nothing more to load, so the only thing left is to end the footer animation.
                svAttRecord.onFinishFreshAndLoad();
            }
        }
    }


    ///////////////////////////////////////////////////////////////////////////
    // 数据处理
    ///////////////////////////////////////////////////////////////////////////

    Handler mHandler = new Handler() {

        // Load-more reply; what 1 carries the JSON body in obj, and what 2 marks a failed request.
        @Override
        public void handleMessage(Message msg) {
            // Ends the loading animation first, so it stops on every reply, whether it succeeds or
            // fails.
            svAttRecord.onFinishFreshAndLoad();
            switch (msg.what) {
                case 1:
                    Log.e("加载参加记录", msg.obj.toString());
                    AttentdanceRecord attentdanceRecord = new Gson().fromJson(msg.obj.toString(), AttentdanceRecord.class);
                    if (attentdanceRecord != null && attentdanceRecord.getData() != null) {
                        // has_next is taken even when the reply carries no list.
                        isHasNext = attentdanceRecord.getData().isHas_next();
                        if (attentdanceRecord.getData().getList() != null) {
                            // Appends to projectList in place and gives the same object back to
                            // the adapter, so earlier pages stay visible.
                            projectList.getData().getList().addAll(attentdanceRecord.getData().getList());
                            adapter.setData(projectList);
                        }
                    } else {
                        ToastUtil.showToast(getString(R.string.No_more_data));
                    }
                    break;
                case 2:
                    // Undoes the increment made before sending, so the next pull-up asks for the
                    // same page.
                    page--;
                    ToastUtil.showToast(getString(R.string.network_disconnected));
                    break;
            }
        }

    };
    /**
     * Refresh reply; on success it replaces the whole list rather than appending to it.
     */
    Handler sHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            svAttRecord.onFinishFreshAndLoad();
            switch (msg.what) {
                case 1:
                    Log.e("观众获取参加记录", msg.obj.toString());
                    AttentdanceRecord result = new Gson().fromJson(msg.obj.toString(), AttentdanceRecord.class);
                    // A reply without data or a list leaves the previous list and views untouched.
                    if (result == null || result.getData() == null || result.getData().getList() == null) {
                        break;
                    }
                    projectList = result;
                    if (projectList.getData().getList().size() != 0) {
                        isHasNext = projectList.getData().isHas_next();
                        adapter.setData(projectList);
                        // Attaching the adapter again on each refresh shows the list from its top.
                        lvAttRecord.setAdapter(adapter);
                        tvNoProject.setVisibility(View.GONE);
                        lvAttRecord.setVisibility(View.VISIBLE);
                    } else {
                        tvNoProject.setVisibility(View.VISIBLE);
                        lvAttRecord.setVisibility(View.GONE);
                    }
                    break;
                case 2:
                    // On failure the empty-state view shows the network message in place of its
                    // usual text.
                    tvNoProject.setText(getString(R.string.network_disconnected));
                    tvNoProject.setVisibility(View.VISIBLE);
                    lvAttRecord.setVisibility(View.GONE);
                    ToastUtil.showToast(getString(R.string.network_disconnected));
                    break;
            }
        }

    };
}
