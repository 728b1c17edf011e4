/*
 * Shows a pull-to-refresh, paged list of projects fetched from Url.GetProjectListNext and opens a
 * screen for the tapped item. A refresh runs on creation, on pull-down, or on a tap of the
 * empty-state text. It resets page to 1 and posts to sHandler, which replaces projectList and
 * shows either the list or the empty text. A load-more bumps page and posts to mHandler, which
 * appends that page's items to projectList. Both handlers stop the list animations and stamp the
 * refresh time. isHasNext from the latest reply decides whether a load-more request is sent at
 * all.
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
import com.alnelix.htq.activity.PLVideoViewActivity;
import com.alnelix.htq.activity.SignUpActivity;
import com.alnelix.htq.adapter.ProjectBeginAdapter;
import com.alnelix.htq.api.Http;
import com.alnelix.htq.api.Url;
import com.alnelix.htq.base.HeaderViewPagerFragment;
import com.alnelix.htq.bean.ProjectList;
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

import org.xutils.x;

public class BeginFragment extends HeaderViewPagerFragment implements XListView.IXListViewListener {
    @BindView(R.id.gv_project_begin)
    XListView gvProjectBegin;

    @BindView(R.id.tv_no_project)
    TextView tvNoProject;

    /**
     * Binding made in onCreateView; releasing it in onDestroyView nulls the views that both
     * handlers test before touching the UI.
     */
    Unbinder unbinder;
    public ProjectBeginAdapter adapter;
    /**
     * Copied from the has_next flag of the latest reply; it stays false until a refresh returns
     * items, so an earlier load-more sends nothing.
     */
    private boolean isHasNext;
    /**
     * Number of the last page requested; a refresh always restarts at 1.
     */
    private int page = 1;
    /**
     * Shared by the item listener and both handlers: a refresh replaces it, and each later page is
     * appended to its list in place.
     */
    private ProjectList projectList;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view =  inflater.inflate(R.layout.fragment_project_begin,container,false);
        unbinder = ButterKnife.bind(this,view);

        initViews();
        initDatas(true);

        return view;
    }

    private void initViews() {
        gvProjectBegin.setPullRefreshEnable(true);
        gvProjectBegin.setPullLoadEnable(true);
        gvProjectBegin.setAutoLoadEnable(true);
        gvProjectBegin.setXListViewListener(this);
        gvProjectBegin.setRefreshTime(getTime());
        // Created here but attached to the list only when a refresh returns at least one item.
        adapter = new ProjectBeginAdapter(getActivity());
        gvProjectBegin.setOnItemClickListener(onItemClickListener);
        gvProjectBegin.setFocusable(false);
    }

    AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Intent intent = new Intent();
            List<ProjectList.DataBean.ListBean> list = projectList.getData().getList();
            // Items are read at position - 1, so list position 1 maps to element 0 of the loaded
            // list.
            int boadcastid = list.get(position - 1).getBoadcastid();
            intent.putExtra("boadcastid",boadcastid);
            // Status 1 opens the video player with only boadcastid; any other status opens sign-up
            // with roadshowid added.
            if(projectList.getData().getList().get(position - 1).getBoadcast_status() == 1){
                intent.setClass(getActivity(), PLVideoViewActivity.class);
                startActivity(intent);
            }else{
                intent.putExtra("roadshowid",projectList.getData().getList().get(position - 1).getId());
                intent.setClass(getActivity(), SignUpActivity.class);
                startActivity(intent);
            }

        }
    };

    public void initDatas(boolean isRefresh) {

        Map<String, String> map = new HashMap<>();
        // Every request carries the stored user token, read again on each call.
        map.put("token", SharedPreferencesUtils.getUserInfo(x.app()).getData().getToken());
        if (isRefresh) {
            LoadDialog.show(getActivity());
            page = 1;
            map.put("page", page + "");
            Http.POST(sHandler, Url.GetProjectListNext, map, null);

        } else {
            // With no further page, only the pull-up animation is ended and no request is sent.
            if (!isHasNext) {
                onLoad();
                return;
            }
            // Pre-increment: after page 1 this asks for "2". mHandler rolls the number back if
            // that request fails.
            map.put("page", ++page + "");
            Http.POST(mHandler, Url.GetProjectListNext, map, null);
        }

    }

    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // A null list means the views were unbound, so a late reply is dropped.
            if (gvProjectBegin == null) {
                return;
            }
            onLoad();
            LoadDialog.dismiss(getActivity());
            switch (msg.what) {
                case 1:
                    Log.e("观众获取即将开始项目列表",msg.obj.toString());
                    ProjectList nextPage = new Gson().fromJson(msg.obj.toString(), ProjectList.class);
                    if(nextPage != null){
                        // Following the newest page's flag means the final page stops further
                        // load-more requests.
                        isHasNext = nextPage.getData().isHas_next();
                        if (nextPage.getData().getList() != null) {
                            // New items are added to the existing list, and the same object is
                            // handed back to the adapter; the adapter already attached stays in
                            // place.
                            projectList.getData().getList().addAll(nextPage.getData().getList());
                            adapter.setData(projectList);
                            Utils.setListView(gvProjectBegin);
                        }
                    }else{
                        ToastUtil.showToast(getString(R.string.No_more_data));
                    }
                    break;
                case 2:
                    // Undoes the increment from initDatas, so a retry asks for the same page
                    // again; e.g. a failed request for 2 leaves page at 1, and the next try sends
                    // 2.
                    page--;
                    ToastUtil.showToast(getString(R.string.network_disconnected));
                    break;
                default:
                    break;
            }
        }
    };


    Handler sHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            LoadDialog.dismiss(getActivity());
            if (gvProjectBegin == null) {
                return;
            }
            onLoad();
            switch (msg.what) {
                case 1:
                    Log.e("观众获取即将开始项目列表",msg.obj.toString());
                    // A refresh replaces the whole list, dropping any pages appended before.
                    projectList = new Gson().fromJson(msg.obj.toString(), ProjectList.class);
                    if(projectList != null){
                        // A missing or empty list shows the empty-state text, which refreshes
                        // again when tapped.
                        if (projectList.getData().getList() == null || projectList.getData().getList().size() == 0) {
                            tvNoProject.setVisibility(View.VISIBLE);
                            gvProjectBegin.setVisibility(View.GONE);
                        } else {
                            isHasNext = projectList.getData().isHas_next();
                            adapter.setData(projectList);
                            // The adapter is attached here, on each refresh that returns items,
                            // rather than in initViews.
                            gvProjectBegin.setAdapter(adapter);
                            Utils.setListView(gvProjectBegin);
                            tvNoProject.setVisibility(View.GONE);
                            gvProjectBegin.setVisibility(View.VISIBLE);
                        }
                    }else{
                        tvNoProject.setVisibility(View.VISIBLE);
                        gvProjectBegin.setVisibility(View.GONE);
                    }
                    break;
                case 2:
                    // A failed refresh hides the list and leaves the tappable empty text as the
                    // way to retry.
                    tvNoProject.setVisibility(View.VISIBLE);
                    gvProjectBegin.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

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


    private void onLoad() {
        gvProjectBegin.stopRefresh();
        gvProjectBegin.stopLoadMore();
        gvProjectBegin.setRefreshTime(getTime());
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

    /**
     * Tapping the empty-state text asks for the first page again.
     */
    @OnClick(R.id.tv_no_project)
    public void onViewClicked() {
        initDatas(true);
    }
}
