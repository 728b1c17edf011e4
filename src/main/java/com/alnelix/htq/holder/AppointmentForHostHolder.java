/*
 * Binds one appointed audience member into a host's list row and sends the host's move, remove and
 * remind actions to the server. refreshView fills the avatar, name and time slot from the DataBean
 * and attaches one doClickListener to four buttons. Each tap builds a request map and posts it
 * with a new mHandler. That handler parses the reply and shows a toast, and on success it posts an
 * event on the default EventBus so the list can reload.
 */
package com.alnelix.htq.holder;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alnelix.htq.R;
import com.alnelix.htq.api.Http;
import com.alnelix.htq.api.Url;
import com.alnelix.htq.bean.GetAppointList;
import com.alnelix.htq.bean.Judge;
import com.alnelix.htq.receiver.Event;
import com.alnelix.htq.tools.SharedPreferencesUtils;
import com.alnelix.htq.tools.ToastUtil;
import com.alnelix.htq.tools.Utils;
import com.google.gson.Gson;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.xutils.x;

/**
 * 主持预约观众列表
 */

public class AppointmentForHostHolder extends BaseHolder<GetAppointList.DataBean> {

    private ImageView image_user_heading;
    private TextView tv_appointment_name;
    private TextView tv_Remind;
    private TextView tv_appointment_time;
    private ImageView imageUp;
    private ImageView imageDown;
    private ImageView imageDelete;

    @Override
    protected void refreshView(GetAppointList.DataBean dataBean, int pos, Activity activity) {
        Utils.disPlay(image_user_heading, dataBean.getHeadimg(), true);
        tv_appointment_name.setText(dataBean.getUsername());

        // An empty or null start time hides the slot; otherwise start and end are joined with two
        // dashes, so 10:00 and 10:30 give 10:00--10:30.
        if (TextUtils.isEmpty(dataBean.getStarttime())) {
            tv_appointment_time.setVisibility(View.GONE);
        } else {
            tv_appointment_time.setVisibility(View.VISIBLE);
            tv_appointment_time.setText(dataBean.getStarttime() + "--" + dataBean.getEndtime());
        }

        doClickListener doClickListener = new doClickListener(activity, dataBean);

        imageUp.setOnClickListener(doClickListener);
        imageDown.setOnClickListener(doClickListener);
        imageDelete.setOnClickListener(doClickListener);
        tv_Remind.setOnClickListener(doClickListener);


    }

    @Override
    protected View initView() {
        View view = LayoutInflater.from(x.app()).inflate(R.layout.item_appolist_host, null);
        image_user_heading = (ImageView) view.findViewById(R.id.image_user_heading);
        imageUp = (ImageView) view.findViewById(R.id.iv_up);
        imageDown = (ImageView) view.findViewById(R.id.iv_down);
        imageDelete = (ImageView) view.findViewById(R.id.iv_delete);
        tv_appointment_name = (TextView) view.findViewById(R.id.tv_appointment_name);
        tv_Remind = (TextView) view.findViewById(R.id.tv_remind);
        tv_appointment_time = (TextView) view.findViewById(R.id.tv_appointment_time);
        view.setTag(this);
        return view;
    }


    /**
     * Holds the member shown in the row; the member's id is sent as userid by each of the four
     * buttons.
     */
    class doClickListener implements View.OnClickListener {

        private GetAppointList.DataBean user;
        private Activity activity;

        public doClickListener(Activity activity, GetAppointList.DataBean user) {
            this.activity = activity;
            this.user = user;
        }

        @Override
        public void onClick(View view) {
            // The base map comes from SharedPreferencesUtils, and userid is added before the
            // switch, so all four requests carry the same base fields.
            Map<String, String> haveTokenAndRoomIdMap = SharedPreferencesUtils.getHaveTokenAndRoomIdMap(activity);
            haveTokenAndRoomIdMap.put("userid", user.getId() + "");
            switch (view.getId()) {
                case R.id.iv_up:
                    // index selects the AdjustTalk action: -1 for the up arrow, 1 for the down
                    // arrow and 0 for delete; the remind request below sends no index.
                    haveTokenAndRoomIdMap.put("index", "-1");
                    Http.POST(new mHandler(activity), Url.AdjustTalk, haveTokenAndRoomIdMap, null);
                    break;
                case R.id.iv_down:
                    haveTokenAndRoomIdMap.put("index", "1");
                    Http.POST(new mHandler(activity), Url.AdjustTalk, haveTokenAndRoomIdMap, null);

                    break;
                case R.id.iv_delete:
                    haveTokenAndRoomIdMap.put("index", "0");
                    Http.POST(new mHandler(activity), Url.AdjustTalk, haveTokenAndRoomIdMap, null);
                    break;
                case R.id.tv_remind:
                    Http.POST(new mHandler(activity), Url.RmindTalk, haveTokenAndRoomIdMap, null);
                    break;

            }
        }
    }

    /**
     * Receives the result of Http.POST on the thread that created it, which is the UI thread
     * because it is constructed in onClick; it keeps a Context only to read string resources.
     */
    class mHandler extends Handler {
        private Context context;

        public mHandler(Context context) {
            this.context = context;
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // what 1 carries the response body in obj. The body is logged and parsed as Judge.
                // Code 0 counts as success: it posts the RefashListOfPeople event and shows a
                // success toast. Any other code shows the server's msg.
                case 1:
                    Log.e("调整预约观众位置", msg.obj.toString());
                    Judge judge = new Gson().fromJson(msg.obj.toString(), Judge.class);
                    if (judge.getCode() == 0) {
                        EventBus.getDefault().post(new Event("RefashListOfPeople"));
                        ToastUtil.showToast(context.getString(R.string.Successful_operation));
                    } else {

                        ToastUtil.showToast(judge.getMsg());
                    }

                    break;
                case 2:
                    // what 2 only reports that the network is unavailable; nothing is retried.
                    ToastUtil.showToast(context.getString(R.string.network_disconnected));
                    break;
            }
        }
    }

}
