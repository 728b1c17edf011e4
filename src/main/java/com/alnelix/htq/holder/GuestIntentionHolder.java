/*
 * Binds one project row: cover, title, industry, time, and the investors who have shown intention.
 * When that intention list is not empty, the row shows a count and fills an embedded ListView
 * through HonorPeopleAdapter; otherwise it shows a waiting text and hides that section. Taps on
 * the cover, the chat icon and the intention section each get an OnClick, which branches on the
 * tapped view's id. The three actions are opening the project details, opening a private chat with
 * the master user, and opening the list of interested people.
 */
package com.alnelix.htq.holder;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alnelix.htq.R;
import com.alnelix.htq.activity.OverProjectHonorPeopleActivity;
import com.alnelix.htq.activity.ShowManGetDetailsActivity;
import com.alnelix.htq.adapter.HonorPeopleAdapter;
import com.alnelix.htq.bean.CooperList;
import com.alnelix.htq.tools.SharedPreferencesUtils;
import com.alnelix.htq.tools.Utils;

import io.rong.imkit.RongIM;

import org.xutils.x;

public class GuestIntentionHolder extends BaseHolder<CooperList.DataBean.ListBean> {
    /**
     * Replaced on every bind that has intentions, so the holder only keeps the adapter for the
     * item it shows now.
     */
    private HonorPeopleAdapter adapter;
    ImageView itemPic;
    TextView ivTalkFa;
    TextView itemTitle;
    TextView tvHonor;
    TextView tvType;
    TextView tvTime;
    ListView lvGuestIntention;
    RelativeLayout reYesInTeam;
    View viewLine;
    @Override
    protected View initView() {
        View view=View.inflate(x.app(), R.layout.item_guest_intention,null);
        itemPic=view.findViewById(R.id.item_pic);
        ivTalkFa=view.findViewById(R.id.image_talk_fa);
        itemTitle=view.findViewById(R.id.item_title);
        tvHonor=view.findViewById(R.id.tv_honor);
        tvType=view.findViewById(R.id.tv_type);
        tvTime=view.findViewById(R.id.tv_time);
        lvGuestIntention=view.findViewById(R.id.lv_guest_intention);
        reYesInTeam=view.findViewById(R.id.re_yes_in_team);
        viewLine=view.findViewById(R.id.view_line);
        view.setTag(this);
        return view;
    }

    @Override
    protected void refreshView(CooperList.DataBean.ListBean data, int position, Activity act) {
        Utils.fill(itemPic,data.getCover());
        itemTitle.setText(data.getName());
        tvType.setText(data.getIndustry_type());
        tvTime.setText(data.getTime());

        // An empty intention list shows the fixed waiting text; otherwise, for example, 3 entries
        // give "3" followed by the People_are_interested string.
        if (data.getIntention().size()<=0){
            tvHonor.setText("等待投资人意向");
            reYesInTeam.setVisibility(View.GONE);
            viewLine.setVisibility(View.GONE);
        }else {
            tvHonor.setText(data.getIntention().size()+act.getString(R.string.People_are_interested));
            reYesInTeam.setVisibility(View.VISIBLE);
            viewLine.setVisibility(View.VISIBLE);
            adapter=new HonorPeopleAdapter(act);
            adapter.setData(data);
            lvGuestIntention.setAdapter(adapter);
            Utils.setListView(lvGuestIntention);
        }

        //事件点击
        reYesInTeam.setOnClickListener(new OnClick(data,act));
        itemPic.setOnClickListener(new OnClick(data,act));
        ivTalkFa.setOnClickListener(new OnClick(data,act));

    }
    /**
     * One listener type serves three views; onClick picks the action from v.getId(), and a view
     * with any other id does nothing.
     */
    class OnClick implements View.OnClickListener{
        CooperList.DataBean.ListBean listBean;
        Activity activity;
        public OnClick(CooperList.DataBean.ListBean listBean,Activity activity){
            this.listBean=listBean;
            this.activity=activity;
        }
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.image_talk_fa:
                    /**
                     * 开启与路演主聊天
                     */
                    RongIM.getInstance().startPrivateChat(activity, ""+listBean.getMasterid(), listBean.getMastername());
                    // The master id is turned into a string with "" + because the chat call takes
                    // string ids.
                    break;
                case R.id.item_pic:
                    /**
                     * 查看路演本身
                     */
                    Intent intent=new Intent();
                    // The details screen gets the project id as a string together with the stored
                    // login token.
                    intent.putExtra("showId",String.valueOf(listBean.getId()));
                    intent.putExtra("token",SharedPreferencesUtils.getUserInfo(activity).getData().getToken());
                    intent.setClass(activity, ShowManGetDetailsActivity.class);
                    activity.startActivity(intent);
                    break;
                case R.id.re_yes_in_team:
                   /**
                    * 点击人名查看跳转
                    */
                    Intent intent1=new Intent();
                    intent1.setClass(activity, OverProjectHonorPeopleActivity.class);
                    // Passing the whole ListBean through putExtra requires it to be Serializable
                    // or Parcelable, since those are the object types an Intent extra accepts.
                    intent1.putExtra("list",listBean);
                    activity.startActivity(intent1);
                    break;
            }
        }
    }

}
