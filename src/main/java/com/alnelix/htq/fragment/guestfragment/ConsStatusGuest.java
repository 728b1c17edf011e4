/*
 * Shows the guest's appointment status for the current room and lets the guest request an
 * appointment. onCreateView fills the avatar and company from stored preferences. initData then
 * posts the token-and-room map to GetOrderList, and handler applies the reply as either the booked
 * view (with a time range or a pending-time text) or the not-booked view with the request button.
 * Tapping that button posts the same map to UserOrderTalk through mHandler, which on success calls
 * initData again so the status is reloaded. An event whose message is HOST_INVITE_AD_TO_CHAT hides
 * the request button.
 */
package com.alnelix.htq.fragment.guestfragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alnelix.htq.R;
import com.alnelix.htq.api.Http;
import com.alnelix.htq.api.Url;
import com.alnelix.htq.base.BaseEventFragment;
import com.alnelix.htq.bean.GetOrderList;
import com.alnelix.htq.bean.UserOrderTalk;
import com.alnelix.htq.receiver.Event;
import com.alnelix.htq.tools.SharedPreferencesUtils;
import com.alnelix.htq.tools.ToastUtil;
import com.alnelix.htq.tools.Utils;
import com.google.gson.Gson;

import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ConsStatusGuest extends BaseEventFragment {

    @BindView(R.id.image_heading)
    ImageView imageHeading;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_appointment_status)
    TextView tvAppointmentStatus;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.tv_to_appointment)
    TextView tvToAppointment;
    @BindView(R.id.tv_appointment_time)
    TextView tvAppointmentTime;
    @BindView(R.id.tv_to_cap)
    TextView tvToCap;
    @BindView(R.id.layout_top)
    RelativeLayout layoutTop;
    @BindView(R.id.layout_time)
    LinearLayout layoutTime;
    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView, which nulls the bound
     * views; both handlers test a bound view for null to notice that the view is gone.
     */
    Unbinder unbinder;
    /**
     * Request parameters loaded in initData and reused by the request button, so the same token
     * and room id go to both endpoints.
     */
    private Map<String, String> map;
    private String token;
    private int roomId;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_consultative_status_ad, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Avatar and company come from values stored in preferences, so they show at once, before
        // any network reply.
        Utils.disPlay(imageHeading, SharedPreferencesUtils.getParam(getActivity(), "headimg", "String").toString(), true);
        tvCompany.setText(SharedPreferencesUtils.getParam(getActivity(), "company", "String").toString());
        initViews(view);
        // Only starts the request; the screen is filled later, when handler receives the reply.
        initData();
        return view;
    }

    private void initViews(View view) {
        tvToAppointment = (TextView) view.findViewById(R.id.tv_to_appointment);
        tvToAppointment.setOnClickListener(onClickListener);
    }

    private void initData() {
        map = SharedPreferencesUtils.getHaveTokenAndRoomIdMap(getActivity());
        Http.POST(handler, Url.GetOrderList, map, null);
    }


    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_to_appointment:
                    // The reply goes to mHandler rather than handler, so the booking result and
                    // the status query are parsed by separate code.
                    Http.POST(mHandler, Url.UserOrderTalk, map, null);
                    break;
            }
        }
    };

    /**
     * Handles the GetOrderList reply, parsing msg.obj as JSON when what is 1. Code 0 with a
     * non-empty data list counts as booked, and only the first entry is read: starttime "10:00"
     * and endtime "10:30" show "10:00--10:30", while an empty starttime shows the pending text. A
     * non-zero code or an empty list both show the not-booked view. What 2 changes nothing.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    Log.e("获取预约状态", "" + msg.obj.toString());
                    // The reply can arrive after onDestroyView has nulled the views or after the
                    // fragment has left its activity; it is dropped then.
                    if (tvName == null || getActivity() == null) {
                        break;
                    }
                    tvName.setText(SharedPreferencesUtils.getUserInfo(getActivity()).getData().getUsername());
                    GetOrderList order = new Gson().fromJson(msg.obj.toString(), GetOrderList.class);
                    if (order.getCode() == 0) {
                        if (order.getData() != null && order.getData().size() > 0) {//已预约
                            GetOrderList.DataBean dataBean = order.getData().get(0);
                            tvToAppointment.setVisibility(View.GONE);
                            tvAppointmentStatus.setText(getActivity().getString(R.string.Already_booked));
                            tvAppointmentTime.setVisibility(View.VISIBLE);
                            if (TextUtils.isEmpty(dataBean.getStarttime())) {
                                layoutTime.setVisibility(View.VISIBLE);
                                tvAppointmentTime.setText("待分配密谈时间");
                            } else {
                                layoutTime.setVisibility(View.VISIBLE);
                                tvAppointmentTime.setText(dataBean.getStarttime() + "--" + dataBean.getEndtime());
                            }
                        } else {
                            // Code 0 with no entries means nothing is booked, so the request
                            // button is offered again.
                            tvToAppointment.setVisibility(View.VISIBLE);
                            tvAppointmentStatus.setText(R.string.Not_make_an_appointment);
                            tvAppointmentTime.setVisibility(View.GONE);
                        }

                    } else {//未预约
                        tvToAppointment.setVisibility(View.VISIBLE);
                        tvAppointmentStatus.setText(R.string.Not_make_an_appointment);
                        tvAppointmentTime.setVisibility(View.GONE);
                    }
                    break;
                case 2:
                    break;
            }
        }
    };

    /**
     * Handles the UserOrderTalk reply. Code 0 sets the status to booked at once and also starts
     * initData, whose reply then fills in the time. Any other code shows a failure toast, and what
     * 2 shows the network-disconnected toast.
     */
    Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            // Ignores replies that arrive after the views were unbound.
            if (tvAppointmentStatus == null) {
                return;
            }
            switch (msg.what) {
                case 1:
                    Log.e("投资方预约详谈", "" + msg.obj.toString());
                    UserOrderTalk talk = new Gson().fromJson(msg.obj.toString(), UserOrderTalk.class);
                    if (talk.getCode() == 0) {
                        initData();
                        tvAppointmentStatus.setText(R.string.Already_booked);
                    } else {
                        ToastUtil.showToast(getString(R.string.Make_an_appointment_to_failure));
                    }
                    break;
                case 2:
                    ToastUtil.showToast(getString(R.string.network_disconnected));
                    break;
            }
        }
    };
    /**
     * The switch in onMessageEvent compares against the literal string, so changing this field
     * alone does not change which event is matched.
     */
    public static String HOST_INVITE_AD_TO_CHAT = "HOST_INVITE_AD_TO_CHAT";//主持人邀请投资者到密聊


    /**
     * Runs on the main thread, so the event may change views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Event event) {
        switch (event.getMsg()) {
            case "HOST_INVITE_AD_TO_CHAT":
                Log.e("主持人邀请预约者进入密聊", "~~~~~~~~~~");
                tvToAppointment.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views; replies that come in later are stopped by the null checks in the
        // handlers.
        unbinder.unbind();
    }
}
