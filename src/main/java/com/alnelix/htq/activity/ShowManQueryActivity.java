/*
 * Lets a roadshow party search projects by name. The query button checks the input, then posts the
 * token, the search text and page 1 behind a loading dialog. The reply handler keeps the parsed
 * result in queryResult, hands it to the adapter, and switches between the list and the no-project
 * text. Row clicks read the same queryResult by position and open either the party's own roadshow
 * details or, for another project with a broadcast, its process screen; other rows do nothing.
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

import butterknife.ButterKnife;

import com.alnelix.htq.R;
import com.alnelix.htq.adapter.RoadShowManQueryResultAdapter;
import com.alnelix.htq.api.Http;
import com.alnelix.htq.api.Url;
import com.alnelix.htq.base.BaseActivity;
import com.alnelix.htq.bean.ShowerQueryResult;
import com.alnelix.htq.tools.SharedPreferencesUtils;
import com.alnelix.htq.tools.ToastUtil;
import com.alnelix.htq.view.ClearEditText;
import com.alnelix.htq.view.LoadDialog;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;

import java.util.HashMap;
import java.util.Map;

/**
 * 路演方搜索项目：按名称搜索，结果行自带签约、支付、意向嘉宾等操作。点击行查看详情：自己的项目看路演信息，
 * 其他已排期的项目看路演流程。
 */
public class ShowManQueryActivity extends BaseActivity {

    TextView tvQuery;
    ClearEditText etQueryContent;
    ListView lvQueryResult;
    TextView tvNoProject;
    View viewImmersion;

    private ImmersionBar mImmersionBar;
    /**
     * Created once in initViews. Each non-empty reply sets new data on it and reattaches it to the
     * list.
     */
    private RoadShowManQueryResultAdapter adapter;
    /**
     * The last parsed response; item clicks read rows from it by position.
     */
    private ShowerQueryResult queryResult;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Same views and ids as the guest search screen.
        setContentView(R.layout.activity_guest_query);
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }
    }

    private void initViews() {
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarDarkFont(true, 0.2f).statusBarView(viewImmersion).init();
        adapter = new RoadShowManQueryResultAdapter(this);
        lvQueryResult.setOnItemClickListener(onItemClickListener);
    }

    AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The position indexes the list last given to the adapter, so rows and data line up.
            // An empty reply hides the list, so no click reaches an empty or null result.
            ShowerQueryResult.DataBean.ListBean bean = queryResult.getData().getList().get(position);
            Intent intent = new Intent();
            if (bean.getIs_own() == 1) {
                intent.putExtra("showId", String.valueOf(bean.getRoadshowid()));
                // Own projects pass the roadshow id as a String along with the stored token,
                // matching the extras ShowManGetDetailsActivity reads.
                intent.putExtra("token", SharedPreferencesUtils.getUserInfo(ShowManQueryActivity.this).getData().getToken());
                intent.setClass(ShowManQueryActivity.this, ShowManGetDetailsActivity.class);
            } else if (bean.getBoadcastid() != 0) {
                intent.putExtra("boadcastid", bean.getBoadcastid());
                intent.setClass(ShowManQueryActivity.this, ShowProcessActivity.class);
            } else {
                return;
            }
            startActivity(intent);
        }
    };

    /**
     * Always asks for page 1.
     */
    private void initDatas(String name) {
        LoadDialog.show(this, "正在查找");
        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferencesUtils.getUserInfo(this).getData().getToken());
        map.put("search", name);
        map.put("page", String.valueOf(1));
        Http.POST(sHandler, Url.search_project, map, null);
    }

    Handler sHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Dismissed first, so every outcome closes the dialog.
            LoadDialog.dismiss(ShowManQueryActivity.this);
            switch (msg.what) {
                case 1:
                    Log.e("路演方搜索项目", msg.obj.toString());
                    queryResult = new Gson().fromJson(msg.obj.toString(), ShowerQueryResult.class);
                    // A null result, data or list, or an empty list, all show the no-project text;
                    // e.g. a reply whose list is [] hides the list.
                    if (queryResult == null || queryResult.getData() == null || queryResult.getData().getList() == null
                            || queryResult.getData().getList().size() == 0) {
                        tvNoProject.setVisibility(View.VISIBLE);
                        lvQueryResult.setVisibility(View.GONE);
                    } else {
                        adapter.setData(queryResult);
                        lvQueryResult.setAdapter(adapter);
                        tvNoProject.setVisibility(View.GONE);
                        lvQueryResult.setVisibility(View.VISIBLE);
                    }
                    break;
                case 2:
                    // On failure the earlier results stay on screen, and queryResult keeps the
                    // last parsed reply.
                    ToastUtil.showToast(getString(R.string.network_disconnected));
                    break;
            }
        }
    };

    public void onViewClicked(View view) {
        // Dispatches on view id; only the query button is handled.
        switch (view.getId()) {
            case R.id.tv_query:
                String inputContent = etQueryContent.getText().toString();
                // Empty input is rejected before any request is sent; whitespace-only text still
                // passes, since only the length is checked.
                if (TextUtils.isEmpty(inputContent)) {
                    ToastUtil.showToast(getString(R.string.Please_enter_the_search_content));
                    return;
                }
                initDatas(inputContent);
                break;
        }
    }
}
