/*
 * Shows the signed-in user's collected items in a pull-to-refresh list, requested page by page
 * from Url.invest_collection_list with the stored token. A refresh comes from onResume, the
 * pull-down gesture or cancelCollection. It resets page to 1 and sends the reply to sHandler,
 * which replaces collection. Load-more advances page and sends the reply to mHandler, which
 * appends to that same collection, so a load-more only works after a refresh has filled it.
 * isHasNext is taken from each reply's has_next and stops further load-more requests. Tapping a
 * row opens the sign-up or the playback-application screen, depending on the item's status.
 */
package com.alnelix.htq.activity.usercenter.guest;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alnelix.htq.R;
import com.alnelix.htq.activity.ApplyForPlaybackActivity;
import com.alnelix.htq.activity.SignUpActivity;
import com.alnelix.htq.adapter.MyCollectionAdapter;
import com.alnelix.htq.api.Http;
import com.alnelix.htq.api.Url;
import com.alnelix.htq.base.BaseActivity;
import com.alnelix.htq.bean.Collection;
import com.alnelix.htq.callback.OnCancelCollectionListener;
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
 * Implementing OnCancelCollectionListener lets the adapter, which is given this activity as its
 * listener, ask for a full reload after an item is removed.
 */
public class MyCollectionActivity extends BaseActivity implements OnCancelCollectionListener {


    @BindView(R.id.lv_associated_items)
    ListView lvCollection;
    @BindView(R.id.sv_associated_items)
    SpringView svCollection;

    @BindView(R.id.tv_no_project)
    TextView tvNoProject;
    @BindView(R.id.view_immersion)
    View viewImmersion;
    private ImmersionBar mImmersionBar;

    private MyCollectionAdapter adapter;
    /**
     * One-based number of the last page requested, shared by both handlers.
     */
    private int page = 1;
    /**
     * Holds the list that is displayed and clicked. sHandler replaces it and mHandler appends into
     * it.
     */
    private Collection collection;
    /**
     * This is false until a refresh reply arrives, so a load-more gesture before then only closes
     * the footer.
     */
    private boolean isHasNext;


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

        //沉浸式状态栏
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarDarkFont(true, 0.2f).statusBarView(viewImmersion).init();

        // The adapter is built here but is only attached to the ListView after the first non-empty
        // refresh reply.
        adapter = new MyCollectionAdapter(this, this);

        // With FOLLOW type and both header and footer set, pull-down calls onRefresh and pull-up
        // calls onLoadmore on onFreshListener.
        svCollection.setListener(onFreshListener);
        svCollection.setType(SpringView.Type.FOLLOW);
        svCollection.setHeader(new SimpleHeader(this));
        svCollection.setFooter(new SimpleFooter(this));

        lvCollection.setOnItemClickListener(onItemClickListener);
    }

    /**
     * 获取我的收藏
     */
    private void initDatas(boolean isRefresh) {
        Map<String, String> map = new HashMap<>();
        // The token is read from stored user info on every call, so a user record must already be
        // saved.
        map.put("token", SharedPreferencesUtils.getUserInfo(this).getData().getToken());
        if (isRefresh) {
            page = 1;
            map.put("page", page + "");
            // Refresh replies go to sHandler, which discards the old list instead of appending.
            Http.POST(sHandler, Url.invest_collection_list, map, null);
        } else {
            if (!isHasNext) {
                // No further pages: the footer animation is closed and no request is sent.
                svCollection.onFinishFreshAndLoad();
                return;
            }
            // page is advanced before the reply arrives. For example, page 1 becomes 2 here, and
            // if the request fails mHandler's failure branch sets it back to 1.
            page++;
            map.put("page", page + "");
            Http.POST(mHandler, Url.invest_collection_list, map, null);
        }
    }


    AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The position indexes collection's accumulated list, so the adapter must show that same
            // list in the same order.
            int boadcast_status = collection.getData().getList().get(position).getBoadcast_status();
            //状态为0或1时跳转到报名页面
            if (boadcast_status == 0 || boadcast_status == 1) {
                Intent intent = new Intent(MyCollectionActivity.this, SignUpActivity.class);
                intent.putExtra("roadshowid", collection.getData().getList().get(position).getRoadshowid());
                startActivity(intent);
                return;
            }
            //其他状态跳转到回放申请页面
            Intent intent = new Intent(MyCollectionActivity.this, ApplyForPlaybackActivity.class);
            intent.putExtra("roadshowid", collection.getData().getList().get(position).getRoadshowid());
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
            // Every reply, success or failure, ends the pull animation first.
            svCollection.onFinishFreshAndLoad();
            switch (msg.what) {
                case 1:
                    Log.e("我的收藏", msg.obj.toString());
                    // what 1 carries the reply JSON as msg.obj, parsed into a Collection page.
                    Collection nextPage = new Gson().fromJson(msg.obj.toString(), Collection.class);
                    if (nextPage != null && nextPage.getData() != null) {
                        isHasNext = nextPage.getData().isHas_next();
                        if (nextPage.getData().getList() != null) {
                            // Appending into collection's own list keeps adapter rows and click
                            // positions on the same list.
                            collection.getData().getList().addAll(nextPage.getData().getList());
                            adapter.setData(collection);
                        }
                    } else {
                        // This shows when the reply has no data object; isHasNext keeps its
                        // previous value.
                        ToastUtil.showToast(getString(R.string.No_more_data));
                    }
                    break;
                case 2:
                    // Undoes the page++ from initDatas, so the next load-more asks for the same
                    // page again.
                    page--;
                    ToastUtil.showToast(getString(R.string.network_disconnected));
                    break;
            }
        }
    };


    /**
     * Handles refresh replies and replaces collection with the new first page. An empty list hides
     * the list area and shows tvNoProject.
     */
    Handler sHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            svCollection.onFinishFreshAndLoad();
            switch (msg.what) {
                case 1:
                    Log.e("我的收藏", msg.obj.toString());
                    Collection result = new Gson().fromJson(msg.obj.toString(), Collection.class);
                    // A reply without data or list leaves the previous collection and views
                    // unchanged.
                    if (result == null || result.getData() == null || result.getData().getList() == null) {
                        break;
                    }
                    collection = result;
                    // An empty first page shows tvNoProject instead of the list, and isHasNext is
                    // not updated.
                    if (collection.getData().getList().size() != 0) {
                        isHasNext = collection.getData().isHas_next();
                        adapter.setData(collection);
                        // setAdapter is called again on every non-empty refresh, which redraws the
                        // list from the first row.
                        lvCollection.setAdapter(adapter);
                        svCollection.setVisibility(View.VISIBLE);
                        tvNoProject.setVisibility(View.GONE);
                    } else {
                        svCollection.setVisibility(View.GONE);
                        tvNoProject.setVisibility(View.VISIBLE);
                    }

                    break;
                case 2:
                    // A failed refresh reuses the empty-state text view to show the disconnection
                    // message in place of the list.
                    tvNoProject.setText(getString(R.string.network_disconnected));
                    tvNoProject.setVisibility(View.VISIBLE);
                    svCollection.setVisibility(View.GONE);
                    ToastUtil.showToast(getString(R.string.network_disconnected));
                    break;
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        //标题栏
        TitleBarManger manger = TitleBarManger.getInsetance();
        manger.setContext(this);
        manger.setTitle(getString(R.string.my_Collection));
        manger.setBack();

        // Reloading on every resume means that returning from the sign-up or playback screen
        // fetches page 1 again.
        initDatas(true);
    }


    @Override
    public void cancelCollection() {
        // After a cancel, the whole list is reloaded from page 1 instead of the item being removed
        // locally.
        initDatas(true);
    }
}
