/*
 * Shows the server's paged list of roadshow projects as one page inside the header pager. A first
 * load, triggered on every resume, on pull-to-refresh, or by tapping the empty text, requests page
 * 1 and goes to sHandler, which replaces projectList and attaches the adapter. Pulling up to load
 * more requests the next page and goes to mHandler, which appends to the projectList that sHandler
 * stored. page and isHasNext are shared between the two paths, and both handlers end by stopping
 * the pull indicators. Tapping an item opens the process screen with that item's id and the user's
 * token.
 */
package com.alnelix.htq.fragment.main.roadshowman.project.other;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alnelix.htq.R;
import com.alnelix.htq.activity.ShowProcessActivity;
import com.alnelix.htq.adapter.OtherProjectAdapter;
import com.alnelix.htq.api.Http;
import com.alnelix.htq.api.Url;
import com.alnelix.htq.base.HeaderViewPagerFragment;
import com.alnelix.htq.bean.OtherProject;
import com.alnelix.htq.tools.SharedPreferencesUtils;
import com.alnelix.htq.tools.ToastUtil;
import com.alnelix.htq.tools.Utils;
import com.alnelix.htq.view.LoadDialog;
import com.alnelix.htq.view.XListView;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.xutils.x;

/**
 * 路演项目列表
 */

public class OtherProjectFragment extends HeaderViewPagerFragment implements XListView.IXListViewListener  {
    @BindView(R.id.gv_project_begin)
    XListView gvProjectBegin;
    Unbinder unbinder;
    @BindView(R.id.tv_no_project)
    TextView tvNoProject;
    /**
     * Page sent with the next request: reset to 1 on a first load, raised on load-more, and
     * lowered again if load-more fails.
     */
    private int page = 1;
    public OtherProjectAdapter adapter;
    /**
     * Holds all rows shown so far; later pages are appended into its list.
     */
    private OtherProject projectList;
    /**
     * Copied from the server's has_next; it starts false, so load-more before any successful first
     * load only stops the indicators.
     */
    private boolean isHasNext;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_project_begin, container, false);
        unbinder = ButterKnife.bind(this, view);
        initViews();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads page 1, which discards any appended pages.
        initDatas(true);
    }

    /**
     * 初始化控件
     */
    private void initViews() {
        gvProjectBegin.setPullRefreshEnable(true);
        gvProjectBegin.setPullLoadEnable(true);
        gvProjectBegin.setAutoLoadEnable(true);
        gvProjectBegin.setXListViewListener(this);
        gvProjectBegin.setOnItemClickListener(onItemClickListener);
        gvProjectBegin.setRefreshTime(getTime());
        // Created here but attached to the list only after the first successful response in
        // sHandler.
        adapter = new OtherProjectAdapter(getActivity());
        gvProjectBegin.setFocusable(false);
    }

    /**
     * 初始化数据
     */


    public void initDatas(boolean isFrist) {
        Map<String, String> map = new HashMap<>();
        // The stored user token goes with every page request.
        map.put("token", SharedPreferencesUtils.getUserInfo(x.app()).getData().getToken());
        if (isFrist) {
            LoadDialog.show(getActivity(), getString(R.string.loading));
            page = 1;
            map.put("page", page + "");
            // First-page responses go to sHandler, which replaces the list.
            Http.POST(sHandler, Url.get_roadshow_list, map, null);
        } else {
            // With no further page, only the pull indicators are stopped; page stays unchanged.
            if (!isHasNext) {
                onLoad();
                return;
            }
            // Raised before the request, e.g. page 2 becomes 3; if mHandler gets a failure it
            // steps back to 2, so the next pull retries the same page.
            page++;
            map.put("page", "" + page);
            Http.POST(mHandler, Url.get_roadshow_list, map, null);
        }
    }

    /**
     * Called by both handlers and by the no-more-pages path, so a pull indicator never keeps
     * spinning.
     */
    private void onLoad() {
        gvProjectBegin.stopRefresh();
        gvProjectBegin.stopLoadMore();
        gvProjectBegin.setRefreshTime(getTime());
    }

    /**
     * 获取 当前时间
     */
    private String getTime() {
        // Month-day hour:minute label shown as the last refresh time.
        return new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date());

    }




    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Handles load-more responses; it appends to projectList and so needs an earlier successful
     * first load.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // A response that arrives after the view was destroyed finds the field nulled by
            // unbind and is dropped.
            if (gvProjectBegin == null) {
                return;
            }
            onLoad();
            // Case 1 is treated as a JSON body and case 2 as a network failure.
            switch (msg.what) {
                case 1:
                    Log.e("路演方加载其他项目", msg.obj.toString());
                    OtherProject projects = new Gson().fromJson(msg.obj.toString(), OtherProject.class);
                    if (projects != null) {
                        isHasNext = projects.getData().isHas_next();
                        if (projects.getData().getList() != null) {
                            // Appends to the existing list, and the adapter is handed the same
                            // object so it shows every page.
                            projectList.getData().getList().addAll(projects.getData().getList());
                            adapter.setData(projectList);
                            Utils.setListView(gvProjectBegin);
                        }
                    } else {
                        ToastUtil.showToast(getString(R.string.No_more_data));
                    }

                    break;
                case 2:
                    // Undoes the increment from initDatas so the failed page is requested again.
                    page--;
                    ToastUtil.showToast(getString(R.string.network_disconnected));
                    break;
            }
        }
    };

    /**
     * Item positions are offset by one, so position 1 maps to adapter item 0.
     */
    AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            OtherProject.DataBean.ListBean item = (OtherProject.DataBean.ListBean) adapter.getItem(position - 1);
            Intent intent = new Intent();
            intent.putExtra("boadcastid", item.getBoadcastid());
            intent.putExtra("token", SharedPreferencesUtils.getUserInfo(getActivity()).getData().getToken());
            intent.setClass(getActivity(), ShowProcessActivity.class);
            getActivity().startActivity(intent);
        }
    };

    Handler sHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Dismissed before the view check so the loading dialog closes even when the view is
            // gone.
            LoadDialog.dismiss(getActivity());
            if (gvProjectBegin == null) {
                return;
            }
            onLoad();
            switch (msg.what) {
                case 1:
                    Log.e("路演方获取其他项目", msg.obj.toString());
                    projectList = new Gson().fromJson(msg.obj.toString(), OtherProject.class);
                    // A missing or empty list shows the empty text, which can be tapped to retry.
                    if (projectList != null && projectList.getData() != null && projectList.getData().getList() != null
                            && projectList.getData().getList().size() != 0) {
                        isHasNext = projectList.getData().isHas_next();
                        adapter.setData(projectList);
                        // Re-attaching the adapter on each first load redraws the list from the
                        // top.
                        gvProjectBegin.setAdapter(adapter);
                        Utils.setListView(gvProjectBegin);
                        tvNoProject.setVisibility(View.GONE);
                        gvProjectBegin.setVisibility(View.VISIBLE);

                    } else {
                        tvNoProject.setVisibility(View.VISIBLE);
                        gvProjectBegin.setVisibility(View.GONE);
                    }
                    break;
                case 2:
                    // After a network failure the empty text is shown so it can be tapped to
                    // retry.
                    tvNoProject.setVisibility(View.VISIBLE);
                    gvProjectBegin.setVisibility(View.GONE);
                    ToastUtil.showToast(getString(R.string.network_disconnected));
                    break;
            }
        }
    };



    @Override
    public View getScrollableView() {
        return gvProjectBegin;
    }

    @Override
    public void onRefresh() {
        initDatas(true);

    }

    @Override
    public void onLoadMore() {

        initDatas(false);

    }

    /**
     * A tap on the empty text reloads the first page.
     */
    @OnClick(R.id.tv_no_project)
    public void onViewClicked() {
        initDatas(true);
    }
}
