/*
 * Host view of the list returned by GetOrderList for the room: it shows the list or an empty text
 * and offers invite and refresh actions. initViews creates the adapter and sets up
 * pull-to-refresh. initDatas posts the token-and-room map, and mHandler parses the reply into
 * userList, fills the adapter and switches between the list and the empty text. A pull-down, the
 * refresh button and a RefashListOfPeople event all call initDatas. The invite button posts
 * Event("T") on EventBus when userList has at least one entry, and shows a toast otherwise.
 */
package com.alnelix.htq.fragment.hostfragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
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
import com.alnelix.htq.adapter.AppointmentListForHost;
import com.alnelix.htq.api.Http;
import com.alnelix.htq.api.Url;
import com.alnelix.htq.base.BaseEventFragment;
import com.alnelix.htq.bean.GetAppointList;
import com.alnelix.htq.receiver.Event;
import com.alnelix.htq.tools.SharedPreferencesUtils;
import com.alnelix.htq.tools.ToastUtil;
import com.alnelix.htq.view.SimpleHeader;
import com.alnelix.htq.view.SpringView;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ConsStatus_Host extends BaseEventFragment {

    Unbinder unbinder;
    @BindView(R.id.lv_talk_list)
    ListView lvTalkList;
    @BindView(R.id.tv_no_talklist)
    TextView tvNoTalklist;

    @BindView(R.id.sv_refalsh)
    SpringView svRefalsh;
    @BindView(R.id.tv_invited_next_aud)
    TextView tvInvitedNextAud;
    @BindView(R.id.tv_refalsh)
    TextView tvRefalsh;

    /**
     * Last parsed reply, read by the invite button; it stays null until the first reply arrives.
     */
    private GetAppointList userList;
    /**
     * Created in initViews and reused for every reply; mHandler needs it to exist.
     */
    public AppointmentListForHost adapter;


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_consultative_status_host, container, false);
        unbinder = ButterKnife.bind(this, view);
        // initViews must come before initDatas, since a reply handled by mHandler calls
        // adapter.setData.
        initViews();
        initDatas();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.tv_invited_next_aud, R.id.tv_refalsh,R.id.tv_no_talklist})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_invited_next_aud://邀请下一位投资者
                if (userList != null && userList.getData() != null && userList.getData().size() > 0) {
                    //TODO 目前先取了第一个
                    Log.e("想t的投资人信息", "" + userList.getData().get(0).getId() + "---" + userList.getData().get(0).getUsername());
                    // The posted event carries nothing from the list, only the message string.
                    EventBus.getDefault().post(new Event("T"));
                } else {
                    ToastUtil.showToast("暂无更多预约观众");
                }
                break;
            case R.id.tv_refalsh://刷新列表
                initDatas();
                break;
            case R.id.tv_no_talklist:
                Log.e("没预约列表", "----");
                break;
        }
    }

    Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            // Drops replies that arrive after unbind; otherwise the refresh animation is stopped
            // for both success and failure.
            if (svRefalsh == null) {
                return;
            }
            svRefalsh.onFinishFreshAndLoad();
            switch (msg.what) {
                case 1:
                    Log.e("主持人获取预约观众列表", msg.obj.toString() + "");
                    userList = new Gson().fromJson(msg.obj.toString(), GetAppointList.class);
                    // Code 0 with, say, three entries shows the list; a non-zero code or an empty
                    // list shows the empty text instead.
                    if (userList.getCode() == 0 && userList.getData() != null && userList.getData().size() > 0) {
                        lvTalkList.setVisibility(View.VISIBLE);
                        tvNoTalklist.setVisibility(View.GONE);
                        adapter.setData(userList);
                        // The same adapter instance is attached again and told that its data
                        // changed.
                        lvTalkList.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    } else {
                        lvTalkList.setVisibility(View.GONE);
                        tvNoTalklist.setVisibility(View.VISIBLE);
                    }
                    break;
                case 2:
                    // On what 2 the list is hidden as well, so stale rows are not shown next to
                    // the network toast.
                    lvTalkList.setVisibility(View.GONE);
                    tvNoTalklist.setVisibility(View.VISIBLE);
                    ToastUtil.showToast(getString(R.string.network_disconnected));
                    break;
            }
        }
    };

    private void initViews() {
        adapter = new AppointmentListForHost(getActivity());

        //下拉刷新
        svRefalsh.setListener(onFreshListener);
        /**
         * 刷新样式
         */
        svRefalsh.setType(SpringView.Type.FOLLOW);
        svRefalsh.setHeader(new SimpleHeader(getActivity()));
    }

    /**
     * 下拉刷新
     */
    SpringView.OnFreshListener onFreshListener = new SpringView.OnFreshListener() {
        @Override
        public void onRefresh() {
            initDatas();
        }

        @Override
        public void onLoadmore() {

        }
    };

    /**
     * Each call sends a new request, and mHandler applies replies as they arrive.
     */
    private void initDatas() {
        Http.POST(mHandler, Url.GetOrderList, SharedPreferencesUtils.getHaveTokenAndRoomIdMap(getActivity()), null);

    }

    /**
     * Runs on the main thread; a RefashListOfPeople event reloads the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Event event) {
        switch (event.getMsg()) {
            case "RefashListOfPeople":
                Log.e("t人后是否刷新列表?", "--------");
                initDatas();
                break;
        }
    }
}
