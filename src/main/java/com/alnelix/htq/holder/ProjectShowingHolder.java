/*
 * Fills one list row for a project whose roadshow is live and wires its two tap targets. initView
 * inflates the row once, keeps references to its child views and tags the root view with this
 * holder. refreshView writes one ListBean's fields into those views and installs click listeners
 * that capture that bean and the hosting Activity. The consult button opens a RongIM private chat
 * with the project's master, and tapping the row body starts CapStreamingActivity for the bean's
 * broadcast.
 */
package com.alnelix.htq.holder;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alnelix.htq.R;
import com.alnelix.htq.activity.CapStreamingActivity;
import com.alnelix.htq.bean.Showing;
import com.alnelix.htq.tools.Utils;

import io.rong.imkit.RongIM;

import org.xutils.x;

//正在路演页面
public class ProjectShowingHolder extends BaseHolder<Showing.DataBean.ListBean> {
    ImageView itemProjectBeginPic;//路演项目封面图片
    TextView itemProjectLiveStatus;//路演的状态
    TextView itemProjectPeopleNum;//观看视频的人数/总的参展投资人的人数
    TextView itemProjectBeginTitle;//路演项目的名称
    TextView itemProjectBeginType;//路演项目所属的行业类别
    TextView itemProjectBeginTalk;//咨询
    /**
     * Row area whose tap opens the live stream screen.
     */
    RelativeLayout layoutToShow;

    @Override
    protected View initView() {
        // x.app() is the xUtils application context, so inflation does not depend on the calling
        // Activity; with a null parent the root's XML layout params are not applied at inflation.
        View view = LayoutInflater.from(x.app()).inflate(R.layout.item_project_showing, null);
        itemProjectBeginPic = (ImageView) view.findViewById(R.id.item_project_begin_pic);
        itemProjectLiveStatus = (TextView) view.findViewById(R.id.item_project_live_status);
        itemProjectPeopleNum = (TextView) view.findViewById(R.id.item_project_people_num);
        itemProjectBeginTitle = (TextView) view.findViewById(R.id.item_project_begin_title);
        itemProjectBeginType = (TextView) view.findViewById(R.id.item_project_begin_type);
        itemProjectBeginTalk = (TextView) view.findViewById(R.id.image_talk_fa);
        layoutToShow = (RelativeLayout) view.findViewById(R.id.layout_to_show);
        view.setTag(this);
        return view;
    }

    @Override
    protected void refreshView(final Showing.DataBean.ListBean liveRoom, int pos, final Activity act) {
        // Viewer count over total, e.g. getCount_view() 12 and getCount_total() 30 show "12/30".
        itemProjectPeopleNum.setText(liveRoom.getCount_view() + "/" + liveRoom.getCount_total());
        //路演状态
        itemProjectLiveStatus.setText(act.getString(R.string.road_show_ing));
        //项目封面图片
        Utils.fill(itemProjectBeginPic, liveRoom.getCover());
        //项目名称
        itemProjectBeginTitle.setText(liveRoom.getName());
        //项目类别
        itemProjectBeginType.setText(liveRoom.getIndustry_type());

        itemProjectBeginTalk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The master id is turned into a String by concatenation because startPrivateChat
                // takes a string target id.
                RongIM.getInstance().startPrivateChat(act, liveRoom.getMasterid() + "", liveRoom.getMastername());
            }
        });

        layoutToShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                // The key is spelled "boadcastid"; the started screen has to read the extra under
                // exactly this key.
                intent.putExtra("boadcastid", liveRoom.getBoadcastid());
                intent.setClass(act, CapStreamingActivity.class);
                act.startActivity(intent);
            }
        });
    }
}
