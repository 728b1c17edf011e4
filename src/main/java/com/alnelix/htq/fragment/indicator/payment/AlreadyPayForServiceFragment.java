/*
 * Shows the paid service fee. The view starts with the confirmed text, and a POST carrying the
 * token-and-room map is sent at once. The reply reaches wHandler, which either appends the total
 * price to that text or shows the server message in a toast. In the handler, what 1 carries the
 * reply text and what 2 a network failure. Because the confirmed text is set before any reply
 * arrives, it stays on screen even when the request fails.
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

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alnelix.htq.R;
import com.alnelix.htq.api.Http;
import com.alnelix.htq.api.Url;
import com.alnelix.htq.bean.GetServicePay;
import com.alnelix.htq.tools.SharedPreferencesUtils;
import com.alnelix.htq.tools.ToastUtil;
import com.google.gson.Gson;

/**
 * 投资方查看已支付的上市服务费：stages after 18 mean the fee has been confirmed, so the page says so
 * and adds the total paid from the service fee details.
 */
public class AlreadyPayForServiceFragment extends Fragment {

    Unbinder unbinder;
    TextView tvNull;
    RelativeLayout reIspay;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_already_pay, container, false);
        unbinder = ButterKnife.bind(this, view);
        tvNull.setText(R.string.confirmed);
        // The reply is delivered to wHandler as a Message, with what 1 or 2 as its cases read it.
        Http.POST(wHandler, Url.get_service_pay, SharedPreferencesUtils.getHaveTokenAndRoomIdMap(getActivity()), null);
        return view;
    }

    /**
     * An anonymous Handler built on the looper of the thread that constructs the fragment, so
     * handleMessage runs there. As an inner class it refers to the fragment, which keeps the
     * fragment reachable until a pending reply is handled.
     */
    Handler wHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The view may be gone when the reply arrives.
            if (tvNull == null) {
                return;
            }
            switch (msg.what) {
                case 1:
                    Log.e("已支付服务费", msg.obj.toString());
                    // A body that is not valid JSON makes fromJson throw here. A body that is the
                    // literal null gives a null servicePay.
                    GetServicePay servicePay = new Gson().fromJson(msg.obj.toString(), GetServicePay.class);
                    if (servicePay.getCode() == 0 && servicePay.getData() != null) {
                        // For a total of 5000, the text becomes the confirmed string, two spaces
                        // and 5000.
                        tvNull.setText(getString(R.string.confirmed) + "  " + servicePay.getData().getPrice_all());
                    } else {
                        // A code other than 0, or code 0 with no data, shows the server's message
                        // as a toast and leaves the confirmed text alone.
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
        // Releases the views bound in onCreateView. A reply still in flight can reach the handler
        // after this point.
        unbinder.unbind();
    }
}
