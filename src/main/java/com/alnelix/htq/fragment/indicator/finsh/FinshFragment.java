/*
 * Drives the finish-trade screen. For role type 2 it only reveals a text view. For every other
 * role it posts a request for the service info, fills a checkable list from the reply, and on
 * tapping commit posts the codes of the checked items. mHandler receives the service-info reply
 * and sHandler receives the commit reply; each treats what 1 as a JSON body in msg.obj and what 2
 * as a network failure. The view fields are filled by ButterKnife.bind in onCreateView, which runs
 * before initDatas and before any reply can touch them.
 */
package com.alnelix.htq.fragment.indicator.finsh;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alnelix.htq.R;
import com.alnelix.htq.adapter.ServiceInfoAdapter;
import com.alnelix.htq.api.Http;
import com.alnelix.htq.api.Url;
import com.alnelix.htq.bean.ServiceInfo;
import com.alnelix.htq.bean.UpdateServiceResult;
import com.alnelix.htq.tools.SharedPreferencesUtils;
import com.alnelix.htq.tools.ToastUtil;
import com.alnelix.htq.view.ServiceCommitSucDialog;
import com.google.gson.Gson;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * 完成交易
 * 非展商：获取页面信息，服务选择，提交所需服务
 * 展商：只显示内容文本
 */
public class FinshFragment extends Fragment {

    /**
     * Holds the binding returned by ButterKnife.bind; calling its unbind nulls the view fields and
     * detaches the commit click listener.
     */
    Unbinder unbinder;
    /**
     * Placeholder layout that is hidden once the service info arrives with code 0, when reVis is
     * shown in its place.
     */
    @BindView(R.id.ll_one)
    LinearLayout llOne;
    @BindView(R.id.lv_other_service)
    ListView lvOtherService;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    /**
     * Made visible only in the role type 2 branch of initDatas.
     */
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.re_vis)
    RelativeLayout reVis;

    /**
     * Created only for roles other than 2, then filled and attached to lvOtherService when the
     * service-info reply has code 0.
     */
    private ServiceInfoAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_indicator_finsh, container, false);
        // Binding has to come before initDatas, because both branches write to bound views or rely
        // on them in mHandler.
        unbinder = ButterKnife.bind(this, view);
        initDatas();

        return view;
    }

    private void initDatas() {
        // Role type comes from the hosting activity's intent; a missing extra defaults to 0, which
        // takes the non-exhibitor branch.
        int roleType = getActivity().getIntent().getIntExtra("roleType", 0);
        //是否是展商
        if (roleType == 2) {
            tvContent.setText("");
            tvContent.setVisibility(View.VISIBLE);
        } else {
            adapter = new ServiceInfoAdapter(getActivity());
            // Token and room id read from shared preferences form the request body.
            Map<String, String> haveTokenAndRoomIdMap = SharedPreferencesUtils.getHaveTokenAndRoomIdMap(getActivity());
            //获取完成交易模块信息
            Http.POST(mHandler, Url.get_service_info, haveTokenAndRoomIdMap, null);
        }
    }

    /**
     * 获取完成交易模块信息
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // what 1 carries the JSON reply in msg.obj; what 2 means the request failed to reach
            // the network.
            switch (msg.what) {
                case 1:
                    Log.e("完成交易界面信息", msg.obj.toString());
                    ServiceInfo serviceInfo = new Gson().fromJson(msg.obj.toString(), ServiceInfo.class);
                    // Code 0 means success: the placeholder is swapped for the list container, and
                    // the adapter gets the parsed data before being attached, so the list shows
                    // filled rows at once; any other code shows the server's msg as a toast.
                    if (serviceInfo.getCode() == 0) {
                        llOne.setVisibility(View.GONE);
                        reVis.setVisibility(View.VISIBLE);
                        adapter.setData(serviceInfo);
                        lvOtherService.setAdapter(adapter);
                    } else {
                        ToastUtil.showToast(serviceInfo.getMsg());
                    }
                    break;
                case 2:
                    ToastUtil.showToast(getString(R.string.network_disconnected));
                    break;
            }
        }
    };

    /**
     * 提交需要服务
     */
    Handler sHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    Log.e("提交需要其它", msg.obj.toString());
                    UpdateServiceResult updateServiceResult = new Gson().fromJson(msg.obj.toString(), UpdateServiceResult.class);
                    if (updateServiceResult.getCode() == 0) {
                        // On success the dialog is given the element at index 1 of the reply's
                        // data list.
                        ServiceCommitSucDialog dialog = new ServiceCommitSucDialog(getActivity(), R.style.MyDialog, updateServiceResult.getData().get(1));
                        dialog.show();
                    } else {
                        ToastUtil.showToast(updateServiceResult.getMsg());
                    }
                    break;
                case 2:
                    ToastUtil.showToast(getString(R.string.network_disconnected));
                    break;
            }
        }
    };

    /**
     * Only defers to the base class; the ButterKnife binding is left in place.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @OnClick(R.id.tv_commit)
    public void onViewClicked() {
        //提交所有勾选的
        Map<String, String> haveTokenAndRoomIdMap = SharedPreferencesUtils.getHaveTokenAndRoomIdMap(getActivity());
        // Reads the adapter back from the list view rather than the field, so the selection
        // reflects what is displayed; each item is cast to ListBean, so getItem must return that
        // type.
        ListAdapter adapter = lvOtherService.getAdapter();
        // A HashSet drops duplicate codes, and its iteration order need not match the list order.
        Set<String> codes = new HashSet<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            ServiceInfo.DataBean.ListBean item = (ServiceInfo.DataBean.ListBean) adapter.getItem(i);
            if (item.type == ServiceInfo.DataBean.ListBean.TYPE_CHECKED) {
                codes.add(item.getCode());
            }
        }
        // The set's toString form is sent as the service parameter, for example [A, B] with two
        // checked codes, or [] when nothing is checked.
        haveTokenAndRoomIdMap.put("service", codes.toString());
        Log.e("提交的数据", haveTokenAndRoomIdMap.toString());
        // The commit reply is delivered to sHandler, not mHandler.
        Http.POST(sHandler, Url.update_service, haveTokenAndRoomIdMap, null);
    }
}
