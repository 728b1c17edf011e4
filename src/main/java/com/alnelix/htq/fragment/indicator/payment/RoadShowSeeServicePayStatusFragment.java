/*
 * Shows the service-fee payment status as a single text. On view creation it binds the views and
 * posts token and obuserid to show_service_pay. wHandler parses the reply and maps status 0, 1 and
 * 2 to the non-payment, awaiting-confirmation and confirmed strings. onDestroyView unbinds the
 * views, and wHandler checks tvNull first, so a reply that lands after the view is gone is
 * ignored.
 */
package com.alnelix.htq.fragment.indicator.payment;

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
import com.alnelix.htq.bean.ShowServicePay;
import com.alnelix.htq.tools.SharedPreferencesUtils;
import com.alnelix.htq.tools.ToastUtil;
import com.google.gson.Gson;

import java.util.Map;

/**
 * 展会查看缴费状态
 */
public class RoadShowSeeServicePayStatusFragment extends Fragment {

    Unbinder unbinder;
    @BindView(R.id.tv_null)
    TextView tvNull;
    @BindView(R.id.re_ispay)
    RelativeLayout reIspay;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_already_pay, container, false);
        unbinder = ButterKnife.bind(this, view);
        initViews();
        return view;
    }

    private void initViews() {
        Map<String, String> haveTokenAndObuseridMap = SharedPreferencesUtils.getHaveTokenAndObuseridMap(getActivity());
        Http.POST(wHandler, Url.show_service_pay, haveTokenAndObuseridMap, null);
    }

    /**
     * Receives the show_service_pay reply: what 1 with the JSON body in msg.obj, or what 2 for a
     * network failure.
     */
    Handler wHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // tvNull becomes null once unbind runs in onDestroyView; a late reply is dropped here
            // instead of writing to a destroyed view.
            if (tvNull == null) {
                return;
            }
            switch (msg.what) {
                case 1:
                    Log.e("查看服务费", msg.obj.toString());
                    ShowServicePay servicePay = new Gson().fromJson(msg.obj.toString(), ShowServicePay.class);
                    // Code 0 carries a status; any other code shows the server's msg as a toast.
                    if (servicePay.getCode() == 0) {

                        // A status outside 0 to 2 leaves the text as the layout set it.
                        switch (servicePay.getData().getStatus()) {
                            case 0:
                                tvNull.setText(R.string.non_payment);
                                break;
                            case 1:
                                tvNull.setText(R.string.Payment_is_to_be_confirmed);
                                break;
                            case 2:
                                tvNull.setText(R.string.confirmed);
                                break;
                            default:
                                break;
                        }
                    } else {
                        ToastUtil.showToast(servicePay.getMsg());
                    }

                    break;

                case 2:
                    ToastUtil.showToast(getString(R.string.network_disconnected));
                    break;
            }
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls tvNull, which is what lets wHandler detect that the view is gone.
        unbinder.unbind();
    }
}
