/*
 * Lets a guest search projects by text and, when a result is tapped, opens a different screen
 * depending on its broadcast status. Tapping tv_query reads the search box and rejects empty
 * input. initDatas then shows a loading dialog and posts the token, the search text and page 1 to
 * Url.SearchProject with sHandler. sHandler dismisses the dialog for every message. For a what-1
 * reply it parses projectList and shows either the list or the no-project label; for what 2 it
 * shows a network toast. The item click listener reads the same projectList by clicked position,
 * and onDestroy releases the ImmersionBar styling.
 */
package com.alnelix.htq.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alnelix.htq.R;
import com.alnelix.htq.activity.usercenter.guest.AttendanceRecordActivity;
import com.alnelix.htq.adapter.GuestQueryResultAdapter;
import com.alnelix.htq.api.Http;
import com.alnelix.htq.api.Url;
import com.alnelix.htq.base.BaseActivity;
import com.alnelix.htq.bean.Query;
import com.alnelix.htq.tools.SharedPreferencesUtils;
import com.alnelix.htq.tools.ToastUtil;
import com.alnelix.htq.view.ClearEditText;
import com.alnelix.htq.view.LoadDialog;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;

import java.util.HashMap;
import java.util.Map;

public class GuestQueryActivity extends BaseActivity {


    @BindView(R.id.tv_query)
    TextView tvQuery;
    @BindView(R.id.et_query_content)
    ClearEditText etQueryContent;
    @BindView(R.id.lv_query_result)
    ListView lvQueryResult;
    @BindView(R.id.tv_no_project)
    TextView tvNoProject;
    @BindView(R.id.view_immersion)
    View viewImmersion;

    private ImmersionBar mImmersionBar;
    private GuestQueryResultAdapter adapter;
    private Query projectList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guest_query);
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mImmersionBar is only set in initViews, so this check covers a destroy that happens
        // before initViews ran.
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }
    }

    private void initViews() {
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarDarkFont(true, 0.2f).statusBarView(viewImmersion).init();
        // The adapter is created once here but attached to the list only after the first non-empty
        // result, so the list is empty before any search.
        adapter = new GuestQueryResultAdapter(this);
        lvQueryResult.setOnItemClickListener(onItemClickListener);
    }

    AdapterView.OnItemClickListener onItemClickListener=new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Intent intent = new Intent();
            // Every branch passes boadcastid. Status 1 opens the video player, status 0 also adds
            // the roadshow id and opens sign-up, and any other status, such as 2, opens the
            // attendance record.
            intent.putExtra("boadcastid", projectList.getData().getList().get(position).getBoadcastid());
            if (projectList.getData().getList().get(position).getBoadcast_status() == 1){
               //已开始
               intent.setClass(GuestQueryActivity.this, PLVideoViewActivity.class);
               startActivity(intent);
            }else if(projectList.getData().getList().get(position).getBoadcast_status() == 0){
               //未开始
               intent.putExtra("roadshowid",projectList.getData().getList().get(position).getId());
               intent.setClass(GuestQueryActivity.this, SignUpActivity.class);
               startActivity(intent);
            }else {
               intent.setClass(GuestQueryActivity.this, AttendanceRecordActivity.class);
               startActivity(intent);
            }
        }
    };

    private void initDatas(final String name) {
        LoadDialog.show(this, "正在查找");
        Map<String, String> map = new HashMap<>();
        // The token comes from the stored user info. Each search asks only for page 1, and each
        // reply replaces projectList.
        map.put("token", SharedPreferencesUtils.getUserInfo(this).getData().getToken());
        map.put("search", name);
        map.put("page", String.valueOf(1));
        Http.POST(sHandler, Url.SearchProject, map, null);
    }

    Handler sHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The dialog is dismissed before the switch, so it closes on both success and network
            // failure.
            LoadDialog.dismiss(GuestQueryActivity.this);
            switch (msg.what) {
                case 1:
                    Log.e("投资人搜索项目", msg.obj.toString());
                    projectList = new Gson().fromJson(msg.obj.toString(), Query.class);
                    // The checks stop at the first missing part. A null body, null data, or data
                    // with zero items all show the no-project label and hide the list.
                    if (projectList == null || projectList.getData() == null || projectList.getData().getList().size() == 0) {
                        tvNoProject.setVisibility(View.VISIBLE);
                        lvQueryResult.setVisibility(View.GONE);
                    } else {
                        adapter.setData(projectList);
                        // Setting the adapter again after each successful search makes the
                        // ListView rebuild its rows from the new data.
                        lvQueryResult.setAdapter(adapter);
                        tvNoProject.setVisibility(View.GONE);
                        lvQueryResult.setVisibility(View.VISIBLE);
                    }
                    break;
                case 2:
                    ToastUtil.showToast(getString(R.string.network_disconnected));
                    break;
            }
        }
    };

    @OnClick({R.id.tv_query})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_query:
                String inputContent = etQueryContent.getText().toString();
                // Empty input shows a prompt and sends no request, so the loading dialog never
                // appears.
                if (TextUtils.isEmpty(inputContent)) {
                    ToastUtil.showToast(getString(R.string.Please_enter_the_search_content));
                    return;
                }
                initDatas(inputContent);
                break;
        }
    }



}
