/*
 * Shows the user's notices as a paged pull-to-refresh list, paged the same way as the broadcast
 * list. Page 1 goes through sHandler, which replaces notice, attaches the adapter and sets a click
 * listener built from that notice. Later pages go through mHandler, which appends rows to notice.
 * The fragment is registered on the default EventBus from onCreateView to onDestroyView. While
 * registered, an Event whose message equals refalsh reloads page 1.
 */
package com.alnelix.htq.fragment.main.notice;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alnelix.htq.R;
import com.alnelix.htq.adapter.NoticeAdapter;
import com.alnelix.htq.api.Http;
import com.alnelix.htq.api.Url;
import com.alnelix.htq.bean.Notice;
import com.alnelix.htq.callback.OnNoticeClickListener;
import com.alnelix.htq.receiver.Event;
import com.alnelix.htq.tools.SharedPreferencesUtils;
import com.alnelix.htq.tools.ToastUtil;
import com.alnelix.htq.view.SimpleFooter;
import com.alnelix.htq.view.SimpleHeader;
import com.alnelix.htq.view.SpringView;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NoticeFragment extends Fragment {


    @BindView(R.id.lv_notice)
    ListView lvNotice;
    @BindView(R.id.sv_notice)
    SpringView svNotice;
    @BindView(R.id.tv_no_project)
    TextView tvNoProject;
    Unbinder unbinder;

    /**
     * Taken from has_next. When false, load-more sends no request.
     */
    private boolean isHasNext;
    /**
     * Last requested page. mHandler lowers it again on a what-2 reply.
     */
    private int page = 1;
    /**
     * The page-1 reply, kept so that later pages can be appended to its list.
     */
    private Notice notice;
    private NoticeAdapter adapter;

    /**
     * Delivered on the main thread, so it can touch views and start a request directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Event event) {
        final String msg = event.getMsg();

        if (msg.equals(refalsh)) {
            initDatas(true);
        }
    }

    public NoticeFragment() {
    }

    /**
     * An Event carrying this string makes onEventMainThread reload page 1.
     */
    public static final String refalsh = "REFALSH";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notice_notice, container, false);
        unbinder = ButterKnife.bind(this, view);
        initViews();
        // Registered after initViews so that an event can only arrive once the views are bound.
        EventBus.getDefault().register(this);
        return view;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Pairs with the register call in onCreateView, so events stop reaching the fragment once
        // its views are gone.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page 1 is reloaded on every resume.
        initDatas(true);
    }

    private void initViews() {
        adapter = new NoticeAdapter(getActivity());

        svNotice.setListener(onFreshListener);
        svNotice.setType(SpringView.Type.FOLLOW);
        svNotice.setHeader(new SimpleHeader(getActivity()));
        svNotice.setFooter(new SimpleFooter(getActivity()));
    }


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
    /**
     * Handles load-more replies. On what 1, rows are appended to notice and the adapter is
     * updated, and any exception while parsing or appending shows "no more data". On what 2, page
     * is stepped back by one and the empty view shows the network message in place of the list.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (svNotice == null) {
                return;
            }
            svNotice.onFinishFreshAndLoad();
            switch (msg.what) {
                case 1:
                    Log.e("加载通知列表", msg.obj.toString());
                    try {
                        Gson gson = new Gson();
                        Notice notice = gson.fromJson(msg.obj.toString(), Notice.class);
                        if (notice != null) {
                            isHasNext = notice.getData().isHas_next();
                            if (notice.getData().getList() != null) {
                                NoticeFragment.this.notice.getData().getList().addAll(notice.getData().getList());
                                adapter.setData(NoticeFragment.this.notice);
                            }
                        } else {
                            ToastUtil.showToast(getString(R.string.No_more_data));
                        }
                    } catch (Exception e) {
                        ToastUtil.showToast(getString(R.string.No_more_data));
                    }

                    break;
                case 2:
                    page--;
                    tvNoProject.setText(getString(R.string.network_disconnected));
                    tvNoProject.setVisibility(View.VISIBLE);
                    lvNotice.setVisibility(View.GONE);
                    break;
            }
        }
    };

    /**
     * Handles page-1 replies and replaces notice. A non-empty list is shown with a new click
     * listener. An empty list shows the reply's msg text. An exception, such as a null list or
     * JSON that does not parse, shows the no_list text.
     */
    Handler sHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (svNotice == null) {
                return;
            }
            svNotice.onFinishFreshAndLoad();
            switch (msg.what) {
                case 1:
                    Log.e("获取通知列表", msg.obj.toString());
                    try {

                        Gson gson = new Gson();
                        notice = gson.fromJson(msg.obj.toString(), Notice.class);
                        // A null list throws here and is handled in the catch below.
                        if (notice.getData().getList().size() != 0) {

                            isHasNext = notice.getData().isHas_next();

                            adapter.setData(notice);
                            lvNotice.setAdapter(adapter);
                            // Rebuilt on each page-1 reply because the listener is given the new
                            // notice object.
                            lvNotice.setOnItemClickListener(new OnNoticeClickListener(notice, getActivity()));
                            tvNoProject.setVisibility(View.GONE);
                            lvNotice.setVisibility(View.VISIBLE);
                        } else {
                            tvNoProject.setText(notice.getMsg());
                            tvNoProject.setVisibility(View.VISIBLE);
                            lvNotice.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        tvNoProject.setText(getString(R.string.no_list));
                        tvNoProject.setVisibility(View.VISIBLE);
                        lvNotice.setVisibility(View.GONE);
                    }
                    break;
                case 2:
                    tvNoProject.setText(getString(R.string.network_disconnected));
                    // Only the text changes here, so it is seen only if the empty view is already
                    // showing.
                    break;
            }
        }
    };

    /**
     * Same paging as the broadcast list: page 1 goes to sHandler and replaces the list; later
     * pages go to mHandler with page raised before the send.
     */
    private void initDatas(boolean isRefresh) {
                Map<String, String> map = new HashMap<>();
                map.put("token", SharedPreferencesUtils.getUserInfo(getActivity()).getData().getToken());
                if (isRefresh) {
                    page = 1;
                    map.put("page", "" + page);//加入页面
                    Http.POST(sHandler, Url.get_list, map, null);
                } else {
                    if (!isHasNext) {
                        // The footer animation is ended even though no request is sent.
                        svNotice.onFinishFreshAndLoad();
                        return;
                    }
                    // Example: at page 3 with has_next true, this sends page 4. A what-2 reply
                    // then sets page back to 3.
                    map.put("page", "" + (++page));//加入页面
                    Http.POST(mHandler, Url.get_list, map, null);
                }

    }

    /**
     * Tapping the empty or error text reloads page 1.
     */
    @OnClick(R.id.tv_no_project)
    public void onViewClicked() {
        initDatas(true);
    }
}
