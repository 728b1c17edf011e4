/*
 * Shows a paged, pull-to-refresh list of entries fetched from Url.get_roadshow_live, and opens
 * ShowProcessActivity for an entry when it is tapped. initDatas drives all loading. A full reload,
 * started by onResume, a pull-down or a tap on the empty-state label, posts page 1 to sHandler,
 * which replaces projectList. A load-more posts the next page to mHandler, which appends to
 * projectList. The two paths share page and isHasNext, and every reply stops the list's
 * indicators. The click listener reads items back from the same adapter the handlers fill.
 */
package com.alnelix.htq.fragment.main.roadshowman.project.related;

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
import com.alnelix.htq.adapter.ProjectShowingAdapter;
import com.alnelix.htq.api.Http;
import com.alnelix.htq.api.Url;
import com.alnelix.htq.base.HeaderViewPagerFragment;
import com.alnelix.htq.bean.Showing;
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
 * 直播中
 */
public class ShowingFragment extends HeaderViewPagerFragment implements XListView.IXListViewListener {
    @BindView(R.id.tv_no_project)
    TextView tvNoProject;
    @BindView(R.id.gv_project_begin)
    XListView gvProjectBegin;
    /**
     * Released in onDestroyView; afterwards the bound view fields are null, which the handlers
     * check before using any view.
     */
    Unbinder unbinder;
    public ProjectShowingAdapter adapter;
    private Showing projectList;
    /**
     * Page last requested: 1 after each reload, raised per load-more and lowered again when that
     * load-more fails.
     */
    private int page = 1;
    /**
     * Set from has_next in the latest reply; while false, load-more only stops the footer
     * indicator.
     */
    private boolean isHasNext;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_project_begin, container, false);
        unbinder = ButterKnife.bind(this, view);
        initViews();
        return view;
    }

    @OnClick(R.id.tv_no_project)
    public void onViewClicked() {
        // The label only shows after an empty or failed reload, so a tap here retries from page 1.
        initDatas(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page 1 every time the fragment resumes, so appended pages do not survive
        // leaving and returning.
        initDatas(true);
    }

    /**
     * Enables pull-down refresh and auto load-more with this fragment as listener, and hooks up
     * the item click listener. The adapter is created here, but it only reaches the list when a
     * first page with items arrives.
     */
    private void initViews() {
        gvProjectBegin.setPullRefreshEnable(true);
        gvProjectBegin.setPullLoadEnable(true);
        gvProjectBegin.setAutoLoadEnable(true);
        gvProjectBegin.setXListViewListener(this);
        gvProjectBegin.setRefreshTime(getTime());
        adapter = new ProjectShowingAdapter(getActivity());
        gvProjectBegin.setOnItemClickListener(onItemClickListener);
        gvProjectBegin.setFocusable(false);

    }


    /**
     * Handles page-1 replies: what 1 carries JSON text in obj, and what 2 is a failed request. A
     * non-empty list replaces projectList and shows the list; an empty list or a failure shows the
     * retry label instead.
     */
    Handler sHandler = new Handler() {
        public void handleMessage(Message msg) {
            // Closed before the view check so the dialog is dismissed even when the reply is
            // ignored.
            LoadDialog.dismiss(getActivity());
            // unbind nulls the view fields, so a reply that arrives after the view is gone stops
            // here.
            if (gvProjectBegin == null) {
                return;
            }
            onLoad();
            switch (msg.what) {
                case 1:
                    Log.e("路演人获取直播中项目", msg.obj.toString());
                    projectList = new Gson().fromJson(msg.obj.toString(), Showing.class);
                    if (projectList.getData().getList().size() != 0) {
                        isHasNext = projectList.getData().isHas_next();
                        adapter.setData(projectList);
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
                    tvNoProject.setVisibility(View.VISIBLE);
                    gvProjectBegin.setVisibility(View.GONE);
                    ToastUtil.showToast(getString(R.string.network_disconnected));
                    break;
            }
        }
    };
    /**
     * Handles load-more replies by appending the new page's items to projectList and handing the
     * grown list back to the adapter.
     */
    Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            if (gvProjectBegin == null) {
                return;
            }
            onLoad();
            switch (msg.what) {
                case 1:
                    Log.e("路演人获取直播中项目", msg.obj.toString());
                    Showing clist = new Gson().fromJson(msg.obj.toString(), Showing.class);
                    if (clist != null) {
                        isHasNext = clist.getData().isHas_next();
                        if (clist.getData().getList() != null) {
                            projectList.getData().getList().addAll(clist.getData().getList());
                            adapter.setData(projectList);
                            Utils.setListView(gvProjectBegin);
                        }
                    } else {
                        ToastUtil.showToast(getString(R.string.No_more_data));
                    }
                    break;
                case 2:
                    // Reverses the increment from initDatas, so after page 2 fails page is 1 again
                    // and the next load-more asks for page 2 once more.
                    page--;
                    ToastUtil.showToast(getString(R.string.network_disconnected));
                    break;
            }
        }
    };

    /**
     * isUp true resets to page 1 behind a loading dialog; false fetches the next page only while
     * isHasNext holds. Each request carries the stored token and the page number as strings.
     */
    public void initDatas(boolean isUp) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", SharedPreferencesUtils.getUserInfo(x.app()).getData().getToken());
        if (isUp) {
            LoadDialog.show(getActivity(), getString(R.string.loading));
            page = 1;
            params.put("page", page + "");
            Http.POST(sHandler, Url.get_roadshow_live, params, null);
        } else {
            if (isHasNext) {
                page++;
                params.put("page", page + "");
                Http.POST(mHandler, Url.get_roadshow_live, params, null);
            } else {
                // No more pages, so only the load-more footer is stopped.
                onLoad();
            }
        }
    }

    /**
     * Stops both indicators and refreshes the displayed time; every reply passes through here.
     */
    private void onLoad() {
        gvProjectBegin.stopRefresh();
        gvProjectBegin.stopLoadMore();
        gvProjectBegin.setRefreshTime(getTime());

    }

    // 获取当前的时间
    private String getTime() {
        // Month-day and hour:minute, with no year or seconds.
        return new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA)
                .format(new Date());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //ButterKnife.bind(this)的时候，进行ButterKnife.unbind(this)解绑。防止内存泄露
        unbinder.unbind();
    }

    @Override
    public View getScrollableView() {
        // Given to the base class as this page's scrollable content.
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
     * Opens ShowProcessActivity with the tapped entry's boadcastid and the stored user token as
     * extras.
     */
    AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The adapter index is one less than the list position, so position 1 reads adapter
            // item 0.
            Showing.DataBean.ListBean item = (Showing.DataBean.ListBean) adapter.getItem(position - 1);
            Intent intent = new Intent();
            intent.putExtra("boadcastid", item.getBoadcastid());
            intent.putExtra("token", SharedPreferencesUtils.getUserInfo(getActivity()).getData().getToken());
            intent.setClass(getActivity(), ShowProcessActivity.class);
            getActivity().startActivity(intent);
        }
    };
}
