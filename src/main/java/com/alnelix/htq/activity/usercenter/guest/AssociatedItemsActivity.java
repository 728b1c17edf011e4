/*
 * Guest list of associated projects with pull-to-refresh and load-more paging. Each onResume and
 * each pull refreshes from page 1 through sHandler, which replaces projectList and shows either
 * the list or an empty message. Load-more asks for the next page through mHandler only while the
 * last reply reported a next page. mHandler appends the new items to projectList, so load-more
 * depends on a page-1 reply having arrived. A result with change set to yes from request 1
 * triggers a reload.
 */
package com.alnelix.htq.activity.usercenter.guest;

import android.content.Intent;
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
import com.alnelix.htq.adapter.AssociatedItemsAdapter;
import com.alnelix.htq.api.Http;
import com.alnelix.htq.api.Url;
import com.alnelix.htq.base.BaseActivity;
import com.alnelix.htq.bean.RelativeList;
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
 * Desc:关联项目
 */
public class AssociatedItemsActivity extends BaseActivity {

    @BindView(R.id.view_immersion)
    View viewImmersion;
    @BindView(R.id.lv_associated_items)
    ListView lvAssociatedItems;
    @BindView(R.id.tv_no_project)
    TextView tvNoProject;
    @BindView(R.id.sv_associated_items)
    SpringView svAssociatedItems;

    private ImmersionBar mImmersionBar;
    /**
     * Set from has_next in replies. It starts false, so load-more before any successful reply just
     * stops the spinner.
     */
    private boolean isHasNext;
    private AssociatedItemsAdapter adapter;
    /**
     * Holds the page-1 result; later pages are appended into its list, so the adapter always shows
     * the total loaded so far.
     */
    private RelativeList projectList;
    /**
     * Last page requested: reset to 1 on refresh, raised before each load-more, and lowered again
     * when a load-more fails.
     */
    private int page = 1;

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
        setContentView(R.layout.activity_associated_items);
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mImmersionBar != null)
            mImmersionBar.destroy();
    }

    private void initViews() {
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarDarkFont(true, 0.2f).statusBarView(viewImmersion).init();

        // The adapter is attached to the ListView only when a non-empty first page arrives in
        // sHandler.
        adapter = new AssociatedItemsAdapter(this);
        svAssociatedItems.setListener(onFreshListener);
        svAssociatedItems.setType(SpringView.Type.FOLLOW);
        svAssociatedItems.setHeader(new SimpleHeader(this));
        svAssociatedItems.setFooter(new SimpleFooter(this));

    }

    /**
     * 获取数据
     */
    private void initDatas(boolean isRefresh) {
        Map<String, String> map = new HashMap<>();
        // Every request carries the stored user's token, so stored user info must exist before
        // this runs.
        map.put("token", SharedPreferencesUtils.getUserInfo(this).getData().getToken());
        if (isRefresh) {
            // After pages 1 and 2 have loaded, page is 2; a refresh sets it back to 1 and sends
            // the reply to sHandler rather than mHandler.
            page = 1;
            map.put("page", page + "");
            Log.e("获取关联项目参数", map.toString());
            Http.POST(sHandler, Url.relative_list, map, null);
        } else {
            // Without a next page no request is sent; only the spinner is stopped, so the footer
            // does not hang.
            if (!isHasNext) {
                svAssociatedItems.onFinishFreshAndLoad();
                return;
            }
            // Incremented before sending. If page 3 fails, mHandler drops it back to 2 so the next
            // load-more retries 3.
            page += 1;
            map.put("page", page + "");
            Http.POST(mHandler, Url.relative_list, map, null);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        TitleBarManger insetance = TitleBarManger.getInsetance();
        insetance.setContext(this);
        insetance.setTitle(getString(R.string.Association_Items));
        insetance.setBack();
        // Reloads from page 1 every time the screen returns to the front, discarding pages loaded
        // earlier.
        initDatas(true);
    }

    /**
     * 获取关联项目
     */
    Handler sHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Every reply, success or failure, ends the refresh or load animation first.
            svAssociatedItems.onFinishFreshAndLoad();
            switch (msg.what) {
                case 1://数据访问成功
                    Log.e("观众获取关联项目", msg.obj.toString());
                    projectList = new Gson().fromJson(msg.obj.toString(), RelativeList.class);
                    if (projectList.getData() != null) {
                        // A non-empty list shows the list and hides the empty text. A null data
                        // object or an empty list shows tvNoProject and hides the SpringView.
                        if (projectList.getData().getList() != null && projectList.getData().getList().size() > 0) {
                            if (projectList.getData().getList().size() > 0) {
                                isHasNext = projectList.getData().isHas_next();
                                adapter.setData(projectList.getData());
                                lvAssociatedItems.setAdapter(adapter);
                                tvNoProject.setVisibility(View.GONE);
                                lvAssociatedItems.setVisibility(View.VISIBLE);
                                svAssociatedItems.setVisibility(View.VISIBLE);
                            }
                        } else {
                            tvNoProject.setVisibility(View.VISIBLE);
                            svAssociatedItems.setVisibility(View.GONE);
                        }
                    } else {
                        tvNoProject.setVisibility(View.VISIBLE);
                        svAssociatedItems.setVisibility(View.GONE);
                    }
                    break;
                case 2://数据访问失败
                    // Failure swaps the empty-state text for a network message and hides the list;
                    // the SpringView's visibility is left as it was.
                    tvNoProject.setText(getString(R.string.network_disconnected));
                    tvNoProject.setVisibility(View.VISIBLE);
                    lvAssociatedItems.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 加载关联项目
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            svAssociatedItems.onFinishFreshAndLoad();
            switch (msg.what) {
                case 1://数据访问成功
                    Log.e("加载关联项目", msg.obj.toString());
                    // The local projectList shadows the field. Its items are added to the field's
                    // list, so 10 items on page 1 plus 10 on page 2 leave 20 in the adapter.
                    RelativeList projectList = new Gson().fromJson(msg.obj.toString(), RelativeList.class);
                    if (projectList != null && projectList.getData() != null) {
                        isHasNext = projectList.getData().isHas_next();
                        if (projectList.getData().getList() != null) {
                            AssociatedItemsActivity.this.projectList.getData().getList().addAll(projectList.getData().getList());
                            adapter.setData(AssociatedItemsActivity.this.projectList.getData());
                        }
                    } else {
                        // A reply with no data is treated as the end: a toast is shown and
                        // isHasNext keeps its earlier value.
                        ToastUtil.showToast(getString(R.string.No_more_data));
                    }
                    break;
                case 2://数据访问失败
                    page -= 1;
                    ToastUtil.showToast(getString(R.string.network_disconnected));
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 返回时可能没有结果数据
        String result = data == null ? null : data.getStringExtra("change");
        // Only request code 1 with change set to yes reloads from page 1; no or a missing extra
        // leaves the list as it is.
        if (requestCode == 1 && result != null) {
            switch (result) {
                case "yes":
                    initDatas(true);
                    break;
                case "no":
                    break;
            }
        }
    }
}
