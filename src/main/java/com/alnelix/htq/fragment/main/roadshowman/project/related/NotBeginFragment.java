/*
 * Shows a paged, pull-to-refresh list of entries fetched from Url.get_roadshow_unstart, with an
 * empty-state label that also works as a retry button. Every load goes through initDatas. A full
 * reload, started by onResume, a pull-down or a tap on the label, posts page 1 to sHandler, which
 * replaces projectList and attaches the adapter. A load-more posts the next page to mHandler,
 * which appends into projectList. The two paths share page and isHasNext, and each reply stops the
 * list's indicators.
 */
package com.alnelix.htq.fragment.main.roadshowman.project.related;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alnelix.htq.R;
import com.alnelix.htq.adapter.ApplyForRoadShowAdapter;
import com.alnelix.htq.api.Http;
import com.alnelix.htq.api.Url;
import com.alnelix.htq.base.HeaderViewPagerFragment;
import com.alnelix.htq.bean.GetNotBegin;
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
 * 未开始
 */
public class NotBeginFragment extends HeaderViewPagerFragment implements XListView.IXListViewListener {
    @BindView(R.id.tv_no_project)
    TextView tvNoProject;
    @BindView(R.id.gv_project_begin)
    XListView gvProjectBegin;
    /**
     * Released in onDestroyView; once it runs the bound view fields are null, and both handlers
     * test for that before using a view.
     */
    Unbinder unbinder;
    public ApplyForRoadShowAdapter adapter;
    private GetNotBegin projectList;
    /**
     * Page last asked for: 1 after a reload, one higher per load-more request, and one lower again
     * when that request fails.
     */
    private int page = 1;
    /**
     * Taken from has_next in the latest reply; when false, load-more sends nothing and only stops
     * the footer.
     */
    private boolean isHasNext;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_project_begin, container, false);
        unbinder = ButterKnife.bind(this, view);
        initViews();
        return view;
    }

    @OnClick(R.id.tv_no_project)
    public void onViewClicked() {
        // The label is only shown when the list is empty or the last reload failed, so tapping it
        // retries from page 1.
        initDatas(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 on every resume, which discards pages added by earlier load-mores.
        initDatas(true);
    }

    /**
     * Enables pull-down refresh and auto load-more and makes this fragment their listener. The
     * adapter exists from here on but is attached to the list only when a first page with items
     * arrives.
     */
    private void initViews() {
        gvProjectBegin.setPullRefreshEnable(true);
        gvProjectBegin.setPullLoadEnable(true);
        gvProjectBegin.setAutoLoadEnable(true);
        gvProjectBegin.setXListViewListener(this);
        gvProjectBegin.setRefreshTime(getTime());
        adapter = new ApplyForRoadShowAdapter(getActivity());
        gvProjectBegin.setFocusable(false);
    }

    /**
     * Handles load-more replies: what 1 carries JSON in obj, whose items are appended to
     * projectList and passed back to the adapter; what 2 is a failed request.
     */
    Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            // Replies that arrive after unbind find null view fields and are dropped here.
            if (gvProjectBegin == null) {
                return;
            }
            onLoad();
            switch (msg.what) {
                case 1:
                    Log.e("路演方加载未开始项目列表", msg.obj.toString());
                    GetNotBegin nextPage = new Gson().fromJson(msg.obj.toString(), GetNotBegin.class);
                    if (nextPage != null) {
                        isHasNext = nextPage.getData().isHas_next();
                        if (nextPage.getData().getList() != null) {
                            projectList.getData().getList().addAll(nextPage.getData().getList());
                            adapter.setData(projectList);
                            Utils.setListView(gvProjectBegin);
                        }
                    } else {
                        ToastUtil.showToast(getString(R.string.No_more_data));
                    }
                    break;
                case 2:
                    // Rolls back the increment from initDatas, so after page 3 fails page is 2
                    // again and the next load-more re-requests page 3.
                    page--;
                    ToastUtil.showToast(getString(R.string.network_disconnected));
                    break;
            }
        }
    };

    /**
     * Handles page-1 replies. A non-empty list replaces projectList and shows the list; an empty
     * list or a failure (what 2) hides it and shows the retry label instead.
     */
    Handler sHandler = new Handler() {
        public void handleMessage(Message msg) {
            // Closed before the view check so the dialog never outlives a dropped reply.
            LoadDialog.dismiss(getActivity());
            if (gvProjectBegin == null) {
                return;
            }
            onLoad();
            switch (msg.what) {
                case 1:
                    Log.e("路演方获取未开始项目列表", msg.obj.toString());
                    projectList = new Gson().fromJson(msg.obj.toString(), GetNotBegin.class);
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
     * isUp true resets to page 1 and shows a loading dialog; false requests the next page only
     * while isHasNext holds. The stored token and the page number go in every request.
     */
    public void initDatas(boolean isUp) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", SharedPreferencesUtils.getUserInfo(x.app()).getData().getToken());
        if (isUp) {
            LoadDialog.show(getActivity(), getString(R.string.loading));
            page = 1;
            params.put("page", page + "");
            Http.POST(sHandler, Url.get_roadshow_unstart, params, null);
        } else {
            if (isHasNext) {
                page++;
                params.put("page", page + "");
                Http.POST(mHandler, Url.get_roadshow_unstart, params, null);
            } else {
                // No further pages, so the footer indicator is stopped without a request.
                onLoad();
            }
        }
    }

    /**
     * Ends both the refresh and load-more indicators and updates the shown refresh time; every
     * reply goes through here.
     */
    private void onLoad() {
        gvProjectBegin.stopRefresh();
        gvProjectBegin.stopLoadMore();
        gvProjectBegin.setRefreshTime(getTime());

    }

    /**
     * 获取当前的时间
     */
    private String getTime() {
        // Formats the current moment as month-day hour:minute, without year or seconds.
        return new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //ButterKnife.bind(this)的时候，进行ButterKnife.unbind(this)解绑。防止内存泄露
        unbinder.unbind();
    }

    @Override
    public View getScrollableView() {
        // Supplies the list to the base class as the scrollable view of this page.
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
}
