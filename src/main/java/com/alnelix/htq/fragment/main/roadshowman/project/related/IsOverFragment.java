/*
 * Shows a paged, pull-to-refresh list of entries fetched from Url.cooperation_list, with an
 * empty-state label that also works as a retry button. initDatas is the single entry point for
 * loading. A full reload, started by onResume, a pull-down or a tap on the label, posts page 1 to
 * sHandler, which replaces projectList and attaches the adapter. A load-more posts the next page
 * to mHandler, which appends to projectList. The two paths share page and isHasNext, and both
 * handlers stop the list's refresh and load-more indicators when a reply arrives.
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
import com.alnelix.htq.adapter.GuestIntentionAdapter;
import com.alnelix.htq.api.Http;
import com.alnelix.htq.api.Url;
import com.alnelix.htq.base.HeaderViewPagerFragment;
import com.alnelix.htq.bean.CooperList;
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
 * 已经结束
 */
public class IsOverFragment extends HeaderViewPagerFragment implements XListView.IXListViewListener {
    @BindView(R.id.tv_no_project)
    TextView tvNoProject;
    @BindView(R.id.gv_project_begin)
    XListView gvProjectBegin;
    /**
     * Released in onDestroyView; after that the bound view fields are null, which both handlers
     * check before touching any view.
     */
    Unbinder unbinder;
    public GuestIntentionAdapter adapter;
    private CooperList projectList;
    /**
     * Last page requested: reset to 1 on every full reload, raised before each load-more and
     * lowered again when that load-more fails.
     */
    private int page = 1;
    /**
     * Copied from the latest reply's has_next flag; while false, load-more sends no request and
     * only stops the footer indicator.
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

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page 1 on every resume, so pages appended by earlier load-mores are dropped
        // when the user comes back.
        initDatas(true);
    }

    /**
     * Turns on pull-down refresh and bottom load-more (with auto-load) and routes both to this
     * fragment's onRefresh and onLoadMore. The adapter is created here but is only attached once a
     * non-empty first page arrives.
     */
    private void initViews() {
        gvProjectBegin.setPullRefreshEnable(true);
        gvProjectBegin.setPullLoadEnable(true);
        gvProjectBegin.setAutoLoadEnable(true);
        gvProjectBegin.setXListViewListener(this);
        gvProjectBegin.setRefreshTime(getTime());
        adapter = new GuestIntentionAdapter(getActivity());
        gvProjectBegin.setFocusable(false);
    }


    /**
     * Handles page-1 replies: what 1 carries the JSON text in obj, and what 2 means the request
     * failed. An empty first page and a failure both hide the list and show the label, so the user
     * can tap it to retry.
     */
    Handler sHandler = new Handler() {
        public void handleMessage(Message msg) {
            // Runs before the view check so the loading dialog closes even when the reply is
            // dropped.
            LoadDialog.dismiss(getActivity());
            // unbind nulls the view fields, so a reply that arrives after the view is destroyed is
            // ignored here.
            if (gvProjectBegin == null) {
                return;
            }
            onLoad();
            switch (msg.what) {
                case 1:
                    Log.e("路演方获取路演结束列表", msg.obj.toString());
                    projectList = new Gson().fromJson(msg.obj.toString(), CooperList.class);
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
     * Handles load-more replies by appending the new page's items to projectList and passing the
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
                    Log.e("路演方加载路演结束列表", msg.obj.toString());
                    CooperList nextPage = new Gson().fromJson(msg.obj.toString(), CooperList.class);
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
                    // Undoes the increment made in initDatas so the next load-more asks for the
                    // same page; for example, page 2 fails, page drops back to 1, and the next
                    // attempt requests 2 again.
                    page--;
                    ToastUtil.showToast(getString(R.string.network_disconnected));
                    break;
            }
        }
    };

    /**
     * isUp true reloads from page 1 behind a loading dialog; false fetches the following page.
     * Both send the stored user token and the page number as strings.
     */
    public void initDatas(boolean isUp) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", SharedPreferencesUtils.getUserInfo(x.app()).getData().getToken());
        if (isUp) {
            LoadDialog.show(getActivity(), getString(R.string.loading));
            page = 1;
            params.put("page", page + "");
            Http.POST(sHandler, Url.cooperation_list, params, null);
        } else {
            if (isHasNext) {
                page++;
                params.put("page", page + "");
                Http.POST(mHandler, Url.cooperation_list, params, null);
            } else {
                // Nothing more to fetch, so only the indicators are stopped; without this call the
                // load-more footer would keep spinning.
                onLoad();
            }
        }
    }

    /**
     * Stops both indicators and stamps the refresh time; called on every reply, whichever action
     * started the request.
     */
    private void onLoad() {
        gvProjectBegin.stopRefresh();
        gvProjectBegin.stopLoadMore();
        gvProjectBegin.setRefreshTime(getTime());

    }

    // 获取当前的时间
    private String getTime() {
        // Month-day and hour:minute only, with no year or seconds.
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

    @OnClick(R.id.tv_no_project)
    public void onViewClicked() {
        initDatas(true);
    }
}
