/*
 * Shows the list returned by Url.GetOrderList and supports pull-to-refresh. onCreateView binds the
 * views through ButterKnife, sets up the SpringView header and posts the request with the token
 * and room-id map; a refresh repeats the same post. Http.POST answers through mHandler. What code
 * 1 carries JSON that is parsed into GetAppointList and shown, and what code 2 shows a network
 * toast and the empty-list text.
 */
package com.alnelix.htq.fragment;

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
import butterknife.Unbinder;

import com.alnelix.htq.R;
import com.alnelix.htq.adapter.AppointmentListForRoadShowMan;
import com.alnelix.htq.api.Http;
import com.alnelix.htq.api.Url;
import com.alnelix.htq.bean.GetAppointList;
import com.alnelix.htq.tools.SharedPreferencesUtils;
import com.alnelix.htq.tools.ToastUtil;
import com.alnelix.htq.view.SimpleHeader;
import com.alnelix.htq.view.SpringView;
import com.google.gson.Gson;

public class ConsStatus extends Fragment {
    @BindView(R.id.lv_talk_list)
    ListView lvTalkList;
    @BindView(R.id.tv_no_talklist)
    TextView tvNoTalklist;
    @BindView(R.id.sv_refalsh)
    SpringView svRefalsh;
    private AppointmentListForRoadShowMan adapter;
    Unbinder unbinder;
    private GetAppointList userList;

    @Override
    public void onResume() {
        super.onResume();
        Log.e("ConsStatus", "onResume");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_consultative_status2, container, false);
        unbinder = ButterKnife.bind(this, view);
        initViews();
        initDatas();
        return view;
    }

    private void initViews() {
        // This adapter is replaced by a new one on every successful response.
        adapter = new AppointmentListForRoadShowMan(getActivity());
        svRefalsh.setListener(onFreshListener);
        svRefalsh.setType(SpringView.Type.FOLLOW);
        svRefalsh.setHeader(new SimpleHeader(getActivity()));
    }

    private void initDatas() {
        // The result comes back as messages to mHandler.
        Http.POST(mHandler, Url.GetOrderList, SharedPreferencesUtils.getHaveTokenAndRoomIdMap(getActivity()), null);
    }

    SpringView.OnFreshListener onFreshListener = new SpringView.OnFreshListener() {
        @Override
        public void onRefresh() {
            initDatas();
        }

        // Load-more is left empty, so only a pull-down refresh fetches data.
        @Override
        public void onLoadmore() {

        }
    };


    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // unbind in onDestroyView sets svRefalsh to null. A reply that arrives after the view
            // is gone is dropped here, before any view is touched.
            if (svRefalsh == null) {
                return;
            }
            // Stops the refresh animation for success, failure and any other what code.
            svRefalsh.onFinishFreshAndLoad();
            switch (msg.what) {
                case 1:
                    Log.e("主播获取观众信息",msg.obj.toString());
                    userList = new Gson().fromJson(msg.obj.toString(), GetAppointList.class);
                    // The list is shown only when code is 0 and data holds at least one entry. A
                    // nonzero code, null data or an empty list all show tvNoTalklist instead.
                    if (userList.getCode() == 0 && userList.getData() != null && userList.getData().size() > 0) {
                        lvTalkList.setVisibility(View.VISIBLE);
                        tvNoTalklist.setVisibility(View.GONE);
                        // A new adapter for each response, so the list is replaced rather than
                        // appended to.
                        adapter = new AppointmentListForRoadShowMan(getActivity());
                        adapter.setData(userList);
                        lvTalkList.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    } else {
                        lvTalkList.setVisibility(View.GONE);
                        tvNoTalklist.setVisibility(View.VISIBLE);
                    }
                    break;
                case 2:
                    ToastUtil.showToast(ConsStatus.this.getString(R.string.network_disconnected));
                    lvTalkList.setVisibility(View.GONE);
                    tvNoTalklist.setVisibility(View.VISIBLE);
                    break;
            }
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound views to null; mHandler's null check on svRefalsh depends on this.
        unbinder.unbind();
    }
}
