/*
 * Shows a pull-to-refresh, paged list of past projects fetched from Url.GetProjectListPrev. A tap
 * opens the playback application screen for the chosen item. A refresh resets page to 1 and posts
 * to a new sHandler, which replaces projectList and shows either the list or the empty text. A
 * load-more bumps page and posts to mHandler, which appends that page's items to projectList. Both
 * handlers stop the list animations and stamp the refresh time. isHasNext from the latest reply
 * gates load-more. An Event delivered to onMessageEvent can start either kind of request.
 */
package com.alnelix.htq.fragment.main.guest.project;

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
import com.alnelix.htq.activity.ApplyForPlaybackActivity;
import com.alnelix.htq.adapter.ProjectSelectAdapter;
import com.alnelix.htq.api.Http;
import com.alnelix.htq.api.Url;
import com.alnelix.htq.base.HeaderViewPagerFragment;
import com.alnelix.htq.bean.SelectProject;
import com.alnelix.htq.fragment.main.guest.ProjectFragment;
import com.alnelix.htq.receiver.Event;
import com.alnelix.htq.tools.SharedPreferencesUtils;
import com.alnelix.htq.tools.ToastUtil;
import com.alnelix.htq.tools.Utils;
import com.alnelix.htq.view.LoadDialog;
import com.alnelix.htq.view.XListView;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description: 往期精选
 */

public class SelectFragment extends HeaderViewPagerFragment implements XListView.IXListViewListener {
    @BindView(R.id.gv_project_select)
    XListView gvProjectSelect;

    @BindView(R.id.tv_no_project)
    TextView tvNoProject;

    /**
     * Binding made in onCreateView; releasing it in onDestroyView nulls the views that both
     * handlers test before touching the UI.
     */
    Unbinder unbinder;
    public ProjectSelectAdapter adapter;
    /**
     * Copied from the has_next flag of the latest reply; false until a refresh returns items, so
     * an earlier load-more sends nothing.
     */
    private boolean isHasNext;
    private int page = 1;
    /**
     * Shared by the item listener and both handlers: replaced by a refresh and extended in place
     * by each later page.
     */
    private SelectProject projectList;
    public ProjectFragment parentFragment;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view =  inflater.inflate(R.layout.fragment_project_select,container,false);
        unbinder = ButterKnife.bind(this,view);

        initViews(view);
        initDatas(true);

        return view;
    }

    /**
     * Ends both pull animations and stamps the current time, whether or not a request was made.
     */
    private void onLoad() {
        gvProjectSelect.stopRefresh();
        gvProjectSelect.stopLoadMore();
        gvProjectSelect.setRefreshTime(getTime());
    }

    /**
     * 获取当前时间
     */
    private String getTime() {
        // Month-day and 24-hour hour:minute, shown as the list's last refresh time.
        SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm",
                Locale.CHINA);
        return format.format(new Date());
    }
    private void initViews(View view) {
        gvProjectSelect.setPullRefreshEnable(true);
        gvProjectSelect.setPullLoadEnable(true);
        gvProjectSelect.setAutoLoadEnable(true);
        gvProjectSelect.setXListViewListener(this);
        gvProjectSelect.setRefreshTime(getTime());
        // Created here but attached to the list only when a refresh returns at least one item.
        adapter = new ProjectSelectAdapter(getActivity());
        gvProjectSelect.setFocusable(false);
        gvProjectSelect.setOnItemClickListener(onItemClickListener);
    }


    AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            List<SelectProject.DataBean.ListBean> list = projectList.getData().getList();
            int is_enroll = list.get(position - 1).getIsenroll();
            Intent intent = new Intent();
            // Items are read at position - 1. The tapped item's id goes out as roadshowid, and
            // every isenroll value below opens ApplyForPlaybackActivity.
            intent.putExtra("roadshowid",projectList.getData().getList().get(position - 1).getId());
            if(is_enroll == 0){
                intent.setClass(getActivity(), ApplyForPlaybackActivity.class);
                startActivity(intent);
            }else if(is_enroll == 1){
                intent.setClass(getActivity(), ApplyForPlaybackActivity.class);
                startActivity(intent);
            }else{
                intent.setClass(getActivity(), ApplyForPlaybackActivity.class);
                startActivity(intent);
            }
        }
    };

    /**
     * Tapping the empty-state text asks for the first page again.
     */
    @OnClick(R.id.tv_no_project)
    public void onViewClicked() {
        initDatas(true);
    }

    public void initDatas(boolean isRefresh) {

        Map<String, String> map = new HashMap<>();
        // Every request carries the stored user token, read again on each call.
        map.put("token", SharedPreferencesUtils.getUserInfo(getActivity()).getData().getToken());
        if (isRefresh) {
            LoadDialog.show(getActivity(), getString(R.string.loading));
            page = 1;
            map.put("page", page + "");
            // Each refresh builds its own sHandler instance; load-more replies all go to the
            // single mHandler field.
            Http.POST(new sHandler(), Url.GetProjectListPrev, map, null);

        } else {
            // With no further page, only the pull-up animation is ended and no request is sent.
            if (!isHasNext) {
                onLoad();
                return;
            }
            // Pre-increment: after page 1 this asks for "2". mHandler rolls the number back if
            // that request fails.
            map.put("page", ++page + "");
            Http.POST(mHandler, Url.GetProjectListPrev, map, null);
        }

    }

    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // A null list means the views were unbound, so a late reply is dropped.
            if (gvProjectSelect == null) {
                return;
            }
            onLoad();
            LoadDialog.dismiss(getActivity());
            switch (msg.what) {
                case 1:
                    Log.e("往期精选获取项目列表",msg.obj.toString());
                    SelectProject nextPage = new Gson().fromJson(msg.obj.toString(), SelectProject.class);
                    // A reply that parses to nothing is ignored here without a toast.
                    if(nextPage != null){
                        isHasNext = nextPage.getData().isHas_next();
                        if (nextPage.getData().getList() != null) {
                            // New items are added to the existing list, and the same object is
                            // handed back to the adapter.
                            projectList.getData().getList().addAll(nextPage.getData().getList());
                            adapter.setData(projectList);
                            Utils.setListView(gvProjectSelect);
                        }
                    }
                    break;
                case 2:
                    // Undoes the increment from initDatas, so a retry requests the same page
                    // again.
                    page--;
                    ToastUtil.showToast(getString(R.string.network_disconnected));
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Inner class, so it reaches the fragment's views and fields directly; it handles first-page
     * replies only.
     */
    public class sHandler extends Handler{
        @Override
        public void handleMessage(Message msg) {
            // The dialog is dismissed before the unbound check, so it closes even when the reply
            // arrives after the views are gone.
            LoadDialog.dismiss(getActivity());
            if (gvProjectSelect == null) {
                return;
            }
            onLoad();
            switch (msg.what) {
                case 1:
                    Log.e("往期精选获取项目列表",msg.obj.toString());
                    // A refresh replaces the whole list, dropping any pages appended before.
                    projectList = new Gson().fromJson(msg.obj.toString(), SelectProject.class);
                    if(projectList != null){
                        // A missing or empty list shows the empty-state text, which refreshes
                        // again when tapped.
                        if (projectList.getData().getList() == null || projectList.getData().getList().size() == 0) {
                            tvNoProject.setVisibility(View.VISIBLE);
                            gvProjectSelect.setVisibility(View.GONE);
                        } else {
                            isHasNext = projectList.getData().isHas_next();
                            adapter.setData(projectList);
                            // The adapter is attached here, on each refresh that returns items.
                            gvProjectSelect.setAdapter(adapter);
                            Utils.setListView(gvProjectSelect);
                            tvNoProject.setVisibility(View.GONE);
                            gvProjectSelect.setVisibility(View.VISIBLE);
                        }
                    }else{
                        tvNoProject.setVisibility(View.VISIBLE);
                        gvProjectSelect.setVisibility(View.GONE);
                    }
                    break;
                case 2:
                    // A failed refresh hides the list and leaves the tappable empty text as the
                    // way to retry.
                    tvNoProject.setVisibility(View.VISIBLE);
                    gvProjectSelect.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        }
    }
    @Override
    public View getScrollableView() {
        return gvProjectSelect;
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
     * Runs on the main thread. "twoRefalsh" reloads from page 1, "twoLoad" asks for the next page,
     * and any other message is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Event e) {
        String msg = e.getMsg();
        switch (msg){
            case "twoRefalsh":
                    initDatas(true);
                break;
            case "twoLoad":
                    initDatas(false);
                break;
            default:
                break;
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
