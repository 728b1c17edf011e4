/*
 * Shows whether the merger contract has been signed, left unsigned or refused, for the road-show
 * role. onCreateView inflates the layout, binds the views through ButterKnife and at once posts a
 * request built from the stored token and user id. The reply arrives on wHandler, which parses it
 * with Gson and writes a status string into tvNull. onDestroyView unbinds, which sets tvNull back
 * to null, and the handler checks that field first, so a reply that arrives after the view is gone
 * is dropped.
 */
package com.alnelix.htq.fragment.indicator.signmerger;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alnelix.htq.R;
import com.alnelix.htq.api.Http;
import com.alnelix.htq.api.Url;
import com.alnelix.htq.bean.ShowMergeContract;
import com.alnelix.htq.tools.SharedPreferencesUtils;
import com.alnelix.htq.tools.ToastUtil;
import com.google.gson.Gson;

public class RoadShowSeeMergerStatusFragment extends Fragment {
    Unbinder unbinder;
    @BindView(R.id.tv_null)
    TextView tvNull;
    @BindView(R.id.re_ispay)
    RelativeLayout reIspay;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_already_pay, container, false);
        // Binding happens before the request is sent, so the view fields are set by the time
        // wHandler runs.
        unbinder = ButterKnife.bind(this, view);
        initViews();
        return view;
    }

    private void initViews() {
        //展示合同
        Http.POST(wHandler, Url.show_merge_contract, SharedPreferencesUtils.getHaveTokenAndObuseridMap(getActivity()), null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets tvNull and reIspay back to null; a second call would throw from the binding class.
        unbinder.unbind();
    }

    Handler wHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (tvNull == null) {
                return;
            }
            switch (msg.what) {
                case 1:
                    Log.e("查看并购合同", msg.obj.toString());
                    // On what 1, msg.obj holds the JSON body; a non-zero code shows the server's
                    // msg as a toast and leaves the text unchanged.
                    ShowMergeContract contract = new Gson().fromJson(msg.obj.toString(), ShowMergeContract.class);
                    if (contract.getCode() == 0) {
                        if (contract != null) {
                            // A status other than 0, 1 or 2 matches no case, so tvNull keeps the
                            // text it already had.
                            switch (contract.getData().getStatus()) {
                                case 1://1：已签订;
                                    tvNull.setText(R.string.Have_been_concluded);
                                    break;
                                case 0://0：未签订
                                    tvNull.setText(R.string.Not_signed);
                                    break;
                                case 2://2：拒绝
                                    tvNull.setText(R.string.core_dumped);
                                    break;
                            }
                        }
                    } else {
                        ToastUtil.showToast(contract.getMsg());
                    }
                    break;
                case 2:
                    // What 2 replaces the text with the network-disconnected string rather than
                    // showing a toast.
                    tvNull.setText(getString(R.string.network_disconnected));
                    break;
            }
        }

    };

}
