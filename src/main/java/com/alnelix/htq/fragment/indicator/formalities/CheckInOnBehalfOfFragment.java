/*
 * Shows procedure progress as a list plus a completion rate. On view creation it binds the views,
 * builds the adapter, and posts one of two requests chosen by role type: role 2 sends token and
 * obuserid to show_procedure_info, and every other role sends token and room id to
 * get_procedure_info. Both replies arrive on the same mHandler, which parses either one as Behalf.
 */
package com.alnelix.htq.fragment.indicator.formalities;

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
import com.alnelix.htq.adapter.BehalfAdapter;
import com.alnelix.htq.api.Http;
import com.alnelix.htq.api.Url;
import com.alnelix.htq.bean.Behalf;
import com.alnelix.htq.tools.SharedPreferencesUtils;
import com.alnelix.htq.tools.ToastUtil;
import com.google.gson.Gson;

import java.util.Map;

/**
 * 办理中
 */
public class CheckInOnBehalfOfFragment extends Fragment {
    /**
     * Holds the binding from ButterKnife.bind; onDestroyView does not call unbind on it.
     */
    Unbinder unbinder;

    @BindView(R.id.lv_all_resinvest)
    ListView lvAllResinvest;
    @BindView(R.id.tv_Percentage)
    TextView tvPercentage;
    /**
     * Created before either request is sent, so it exists whenever mHandler gets a reply.
     */
    private BehalfAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_indicator_formalities_process, container, false);
        unbinder = ButterKnife.bind(this, view);
        initDataSource();
        return view;
    }

    private void initDataSource() {
        adapter = new BehalfAdapter(getActivity());
        // A missing roleType extra defaults to 0 and takes the get_procedure_info branch.
        int roleType = getActivity().getIntent().getIntExtra("roleType", 0);
        if (roleType == 2) {
            Map<String, String> haveTokenAndObuseridMap = SharedPreferencesUtils.getHaveTokenAndObuseridMap(getActivity());
            Http.POST(mHandler, Url.show_procedure_info, haveTokenAndObuseridMap, null);

        } else {
            Map<String, String> haveTokenAndRoomIdMap = SharedPreferencesUtils.getHaveTokenAndRoomIdMap(getActivity());
            Http.POST(mHandler, Url.get_procedure_info, haveTokenAndRoomIdMap, null);
        }
    }

    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // what 1 is a JSON reply in msg.obj; what 2 is a network failure.
            switch (msg.what) {
                case 1:
                    Log.e("获取手续办理详情", msg.obj.toString());
                    Behalf behalf = new Gson().fromJson(msg.obj.toString(), Behalf.class);
                    // On code 0 the adapter receives the data before being attached, and the rate
                    // is appended after a fixed label; otherwise the server message is toasted.
                    if (behalf.getCode() == 0) {
                        adapter.setData(behalf);
                        lvAllResinvest.setAdapter(adapter);
                        tvPercentage.setText("完成进度  " + behalf.getData().getRate());
                    } else {
                        ToastUtil.showToast(behalf.getMsg());
                    }
                    break;

                case 2:
                    ToastUtil.showToast(getString(R.string.network_disconnected));
                    break;
            }
        }
    };

    /**
     * Only calls the base class; the binding stays in place.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
