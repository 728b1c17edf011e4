/*
 * Binds one appointment, picked by position from the whole GetAppointList, into a read-only row
 * for the roadshow presenter that shows avatar, user name and time slot; unlike the host holder,
 * it attaches no listeners.
 */
package com.alnelix.htq.holder;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alnelix.htq.R;
import com.alnelix.htq.bean.GetAppointList;
import com.alnelix.htq.tools.Utils;

import org.xutils.x;

/**
 * 路演者预约列表
 */

public class AppointmentForRoadShowManHolder extends BaseHolder<GetAppointList> {
    private ImageView image_user_heading;
    private TextView tv_appointment_name;
    private TextView tv_appointment_time;

    @Override
    protected void refreshView(GetAppointList getAppointList, int pos, Activity activity) {
        Utils.fill(image_user_heading, getAppointList.getData().get(pos).getHeadimg());
        tv_appointment_name.setText(getAppointList.getData().get(pos).getUsername());

        // A null or empty start time hides the time view, and otherwise it shows start--end;
        // visibility is set again on each bind, so a reused row does not keep an earlier state.
        if (TextUtils.isEmpty(getAppointList.getData().get(pos).getStarttime())){
            tv_appointment_time.setVisibility(View.GONE);
        }else {
            tv_appointment_time.setVisibility(View.VISIBLE);
            tv_appointment_time.setText(getAppointList.getData().get(pos).getStarttime()+"--"+getAppointList.getData().get(pos).getEndtime());
        }


    }

    @Override
    protected View initView() {
        View view = LayoutInflater.from(x.app()).inflate(R.layout.item_appolist_roadshowman, null);
        image_user_heading= (ImageView) view.findViewById(R.id.image_user_heading);
        tv_appointment_name= (TextView) view.findViewById(R.id.tv_appointment_name);
        tv_appointment_time= (TextView) view.findViewById(R.id.tv_appointment_time);
        view.setTag(this);
        return view;
    }

}
