/*
 * Lists the users in the current room in a grid with pull-to-refresh. Each start of the fragment
 * requests the user list and sets up the adapter and refresh header. A pull on the SpringView and
 * each USER_INTO_ROOM event on the bus repeat the same request. Replies arrive in mHandler, which
 * ends the refresh animation and then either fills the grid or shows the empty-room text.
 */
package com.alnelix.htq.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alnelix.htq.R;
import com.alnelix.htq.adapter.UserListAdapter;
import com.alnelix.htq.api.Http;
import com.alnelix.htq.api.Url;
import com.alnelix.htq.base.BaseEventFragment;
import com.alnelix.htq.bean.RoadShowHallBean;
import com.alnelix.htq.receiver.Event;
import com.alnelix.htq.tools.SharedPreferencesUtils;
import com.alnelix.htq.tools.ToastUtil;
import com.alnelix.htq.view.SimpleHeader;
import com.alnelix.htq.view.SpringView;
import com.google.gson.Gson;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RoadshowHall extends BaseEventFragment {

    @BindView(R.id.gv_live_audience_studs)
    GridView gvLiveAudienceStuds;
    @BindView(R.id.tv_no_one)
    TextView tvNoOne;
    @BindView(R.id.sv_refalsh)
    SpringView svRefalsh;
    Unbinder unbinder;
    private RoadShowHallBean userList;
    private UserListAdapter userListAdapter;
    /**
     * Its value matches the message string checked in onMessageEvent.
     */
    public static String USER_INTO_ROOM = "USER_INTO_ROOM";

    SpringView.OnFreshListener onFreshListener = new SpringView.OnFreshListener() {
        @Override
        public void onRefresh() {
            // A pull refresh re-runs the same list request, while load-more does nothing.
            initData();
        }

        @Override
        public void onLoadmore() {

        }
    };


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_roadshow_hall, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so returning to the fragment reloads the list and creates a fresh
        // adapter.
        initData();
        initViews();
    }

    private void initViews() {
        userListAdapter = new UserListAdapter(getActivity());
        svRefalsh.setListener(onFreshListener);
        svRefalsh.setType(SpringView.Type.FOLLOW);
        svRefalsh.setHeader(new SimpleHeader(getActivity()));

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Event event) {
        switch (event.getMsg()) {
            case "USER_INTO_ROOM":   //当用户入场时,刷新列表
                initData();
                break;
        }
    }

    private void initData() {
        // Sends the stored token and room map, and the reply goes to mHandler.
        Http.POST(mHandler, Url.GetUserList, SharedPreferencesUtils.getHaveTokenAndRoomIdMap(getActivity()), null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views, which mHandler tests for null before it touches them.
        unbinder.unbind();
    }

    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The refresh indicator is stopped for every reply, whether it succeeded or failed.
            if (svRefalsh != null) {
                svRefalsh.onFinishFreshAndLoad();
            }
            // After the view is destroyed the bound fields are null, so late replies are dropped
            // here.
            if (gvLiveAudienceStuds == null) {
                return;
            }
            switch (msg.what) {
                case 1:
                    userList = new Gson().fromJson(msg.obj.toString(), RoadShowHallBean.class);
                    try {
                        // A null bean or zero users shows the empty text. A bean with null data
                        // throws from getData and lands in the catch, with the same result.
                        if (userList == null || userList.getData().size() <= 0) {
                            gvLiveAudienceStuds.setVisibility(View.GONE);
                            tvNoOne.setVisibility(View.VISIBLE);
                        } else {
                            // The adapter is set on the grid each time before notifying, so the
                            // first reply with users attaches it.
                            userListAdapter.setDatas(userList);
                            gvLiveAudienceStuds.setAdapter(userListAdapter);
                            userListAdapter.notifyDataSetChanged();
                            gvLiveAudienceStuds.setVisibility(View.VISIBLE);
                            tvNoOne.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        gvLiveAudienceStuds.setVisibility(View.GONE);
                        tvNoOne.setVisibility(View.VISIBLE);
                    }
                    break;
                case 2:
                    ToastUtil.showToast(getString(R.string.network_disconnected));
                    break;
            }
        }
    };
}
