/*
 * Binds one recommended-project row with cover image, title, industry type, time and a live-status
 * label. initView inflates the layout and caches the views, including the share and push icons,
 * which refreshView never touches. refreshView chooses the status label from the broadcast status:
 * 1 shows the live label plus a viewer count, 0 the not-started label, and 2 the finished label.
 */
package com.alnelix.htq.holder;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alnelix.htq.R;
import com.alnelix.htq.bean.OtherProject;
import com.alnelix.htq.tools.Utils;

import org.xutils.x;

/**
 * 项目推荐列表项目的holder
 */

public class OtherProjectHolder extends BaseHolder<OtherProject.DataBean.ListBean> {
    ImageView itemProjectBeginPic;
    TextView itemProjectLiveStatus;
    TextView itemProjectPeopleNum;
    TextView itemProjectBeginTitle;
    TextView itemProjectBeginType;
    TextView itemProjectBeginTime;
    ImageView ivShare;
    ImageView ivPush;

    @Override
    protected View initView() {
        View view = LayoutInflater.from(x.app()).inflate(R.layout.item_project_other, null);
        itemProjectBeginPic = view.findViewById(R.id.item_project_begin_pic);
        ivShare = view.findViewById(R.id.iv_share);
        ivPush = view.findViewById(R.id.iv_push);
        itemProjectLiveStatus = view.findViewById(R.id.item_project_live_status);
        itemProjectPeopleNum = view.findViewById(R.id.item_project_people_num);
        itemProjectBeginTitle = view.findViewById(R.id.item_project_begin_title);
        itemProjectBeginType = view.findViewById(R.id.item_project_begin_type);
        itemProjectBeginTime = view.findViewById(R.id.item_project_begin_time);

        view.setTag(this);

        return view;
    }

    @Override
    protected void refreshView(OtherProject.DataBean.ListBean liveRoom, int position, Activity act) {
        Utils.fill(itemProjectBeginPic,liveRoom.getCover());
        itemProjectBeginTime.setText(liveRoom.getTime());
        // For status 1 the count reads viewers over total, e.g. count_view 12 and count_total 50
        // give "12/50", and both views are made visible.
        if (liveRoom.getBoadcast_status()==1){
            itemProjectPeopleNum.setText(liveRoom.getCount_view()+"/"+liveRoom.getCount_total());
            itemProjectLiveStatus.setText(act.getString(R.string.road_show_ing));
            itemProjectPeopleNum.setVisibility(View.VISIBLE);
            itemProjectLiveStatus.setVisibility(View.VISIBLE);
        }else if (liveRoom.getBoadcast_status()==0){
            itemProjectLiveStatus.setText(act.getString(R.string.have_not_started));
            itemProjectPeopleNum.setVisibility(View.GONE);
        }else if (liveRoom.getBoadcast_status()==2){
            itemProjectLiveStatus.setText(act.getString(R.string.finished));
            itemProjectPeopleNum.setVisibility(View.GONE);
        }
        itemProjectBeginTitle.setText(liveRoom.getName());
        itemProjectBeginType.setText(liveRoom.getIndustry_type());
    }
}
