/*
 * Fills the same item_team row as the team list, but from a ShowGroup.DataBean that holds a list
 * of teams: refreshView takes every field from the entry at pos in getList(). pos therefore has to
 * be below that list's size, and the bean passed for each row must carry the whole list. Tapping
 * the chat area opens a RongIM private chat with that entry's user.
 */
package com.alnelix.htq.holder;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alnelix.htq.R;
import com.alnelix.htq.bean.ShowGroup;
import com.alnelix.htq.tools.Utils;

import io.rong.imkit.RongIM;

import org.xutils.x;

public class WatchTeamHolder extends BaseHolder<ShowGroup.DataBean> {
    TextView tvTeamType;
    ImageView imageTeamIcon;
    TextView tvTeamName;
    TextView tvTeamFzr;
    LinearLayout llYj;


    @Override
    protected View initView() {
        View view = LayoutInflater.from(x.app()).inflate(R.layout.item_team, null);
        tvTeamType = (TextView) view.findViewById(R.id.tv_team_type);
        imageTeamIcon = (ImageView) view.findViewById(R.id.image_team_icon);
        tvTeamName = (TextView) view.findViewById(R.id.tv_team_name);
        tvTeamFzr = (TextView) view.findViewById(R.id.tv_team_fzr);
        llYj = (LinearLayout) view.findViewById(R.id.ll_yj);
        view.setTag(this);
        return view;
    }

    @Override
    protected void refreshView(final ShowGroup.DataBean user, final int pos, final Activity act) {
        // Each field reads getList().get(pos) again; e.g. pos 0 shows the first team in the list.
        Utils.disPlay(imageTeamIcon, user.getList().get(pos).getHeadimg(),true);
        tvTeamName.setText(user.getList().get(pos).getName());
        tvTeamFzr.setText(act.getString(R.string.team_manager)+user.getList().get(pos).getUsername());
        tvTeamType.setText(user.getList().get(pos).getType());
        // The listener keeps the bean and pos and reads the list again when tapped, so it uses
        // whatever entry the list holds at pos at that moment.
        llYj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Chat target is that entry's user, with userid turned into a String by
                // concatenation.
                RongIM.getInstance().startPrivateChat(act, user.getList().get(pos).getUserid()+"", user.getList().get(pos).getUsername());
            }
        });
    }
}
