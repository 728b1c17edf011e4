/*
 * Shows a presenter the signing state of an intent agreement as text in `tvNull`. `onCreateView`
 * binds the views and posts a request built from the stored token and user-id map. `wHandler`
 * receives the reply: message `what` 1 carries a JSON body parsed into `ShowIntentLetter`, and
 * `what` 2 means the network failed. On code 0, status 0, 1 or 2 picks one of three labels. Any
 * other code shows the server message as a toast.
 */
package com.alnelix.htq.fragment.indicator.signagree;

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
import com.alnelix.htq.bean.ShowIntentLetter;
import com.alnelix.htq.tools.SharedPreferencesUtils;
import com.alnelix.htq.tools.ToastUtil;
import com.google.gson.Gson;

import java.util.Map;

/**
 * 路演人查看意向协议页面
 */
public class RoadShowSeeAgreeStatusFragment extends Fragment {
    Unbinder unbinder;

    @BindView(R.id.tv_null)
    TextView tvNull;
    @BindView(R.id.re_ispay)
    RelativeLayout reIspay;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_already_pay, container, false);
        // The unbinder is kept so `onDestroyView` can release the bound views; the handler relies
        // on that release to detect a destroyed view.
        unbinder = ButterKnife.bind(this, view);
        initViews();
        return view;
    }

    private void initViews() {
        Map<String, String> map = SharedPreferencesUtils.getHaveTokenAndObuseridMap(getActivity());
        //获取意向协议的签订状态
        Http.POST(wHandler, Url.show_intent_letter, map, null);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Created while the fragment is constructed, so it uses that thread's looper and
     * `handleMessage` runs there.
     */
    Handler wHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // `unbind` nulls `tvNull` in `onDestroyView`, so a reply that arrives after the view
            // is gone is dropped instead of touching views that no longer exist.
            if (tvNull == null) {
                return;
            }
            switch (msg.what) {
                case 1:
                    Log.e("路演人查看意向协议进度", msg.obj.toString());
                    ShowIntentLetter intentLetter = new Gson().fromJson(msg.obj.toString(), ShowIntentLetter.class);
                    if (intentLetter.getCode() == 0) {
                        // A status other than 0, 1 or 2 leaves the label as the layout set it.
                        switch (intentLetter.getData().getStatus()) {
                            case 1:
                                tvNull.setText("已签订");
                                break;
                            case 2:
                                tvNull.setText("已拒绝");
                                break;
                            case 0:
                                tvNull.setText("未签订");
                                break;
                        }
                    } else {
                        ToastUtil.showToast(intentLetter.getMsg());
                    }
                    break;
                case 2:
                    // A network failure leaves nothing to show, so the host activity is closed
                    // after the toast.
                    ToastUtil.showToast(getString(R.string.network_disconnected));
                    getActivity().finish();
                    break;

            }
        }
    };

}
