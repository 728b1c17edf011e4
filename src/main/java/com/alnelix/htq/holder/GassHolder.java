/*
 * Shows a member of a roadshow hall as an avatar and a user name whose color marks the member's
 * state.
 */
package com.alnelix.htq.holder;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alnelix.htq.R;
import com.alnelix.htq.bean.RoadShowHallBean;
import com.alnelix.htq.tools.Utils;

import org.xutils.x;

public class GassHolder extends BaseHolder<RoadShowHallBean.DataBean>{


    private TextView tv_name;
    private ImageView icon;

    @Override
    protected void refreshView(RoadShowHallBean.DataBean data, int position, Activity act) {
        // Iscircle 0 loads the head image through Utils.fill; any other value goes through
        // Utils.disPlay with true.
        if(data.getIscircle()==0){
            Utils.fill(icon,data.getHeadimg());
        }else {
            Utils.disPlay(icon,data.getHeadimg(),true);
        }
        tv_name.setText(data.getUsername());
        // Status 1 with ordertalk 0 gives a yellow name, status 1 with any other ordertalk gives
        // blue, and every other status gives white; every path sets a color, so a recycled row
        // never keeps the previous one.
        if(data.getStatus()==1){
            if(data.getOrdertalk()==0){
                tv_name.setTextColor(act.getResources().getColor(R.color.theme_yellow_shally));
            }else{
                tv_name.setTextColor(act.getResources().getColor(R.color.icon_blue));
            }

        }else{
            tv_name.setTextColor(act.getResources().getColor(R.color.white));
        }

    }

    @Override
    protected View initView() {
        View view = View.inflate(x.app(), R.layout.item_gass,null);
        icon=view.findViewById(R.id.icon);
        tv_name=view.findViewById(R.id.name);
        view.setTag(this);
        return view;
    }
}
