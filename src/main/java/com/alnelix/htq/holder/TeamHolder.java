/*
 * Binds one team entry to a row showing its avatar, name, type and manager, and makes the chat
 * area open a RongIM private chat with the team's user. The listener is created on each bind and
 * captures that bind's bean, so the chat target matches the data shown.
 */
package com.alnelix.htq.holder;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alnelix.htq.R;
import com.alnelix.htq.bean.GetTeamInfoList;
import com.alnelix.htq.tools.Utils;

import io.rong.imkit.RongIM;

import org.xutils.x;

public class TeamHolder extends BaseHolder<GetTeamInfoList.DataBean> {
    TextView tvTeamType;
    ImageView imageTeamIcon;
    TextView tvTeamName;
    TextView tvTeamFzr;
    LinearLayout llChat;

    @Override
    protected View initView() {
        View view = LayoutInflater.from(x.app()).inflate(R.layout.item_team, null);
        tvTeamType = (TextView) view.findViewById(R.id.tv_team_type);
        imageTeamIcon = (ImageView) view.findViewById(R.id.image_team_icon);
        tvTeamName = (TextView) view.findViewById(R.id.tv_team_name);
        tvTeamFzr = (TextView) view.findViewById(R.id.tv_team_fzr);
        // The ll_yj area is the chat tap target, kept as llChat.
        llChat = (LinearLayout) view.findViewById(R.id.ll_yj);
        view.setTag(this);
        return view;
    }

    @Override
    protected void refreshView(final GetTeamInfoList.DataBean user, int pos, final Activity act) {
        Utils.disPlay(imageTeamIcon, user.getHeadimg(),true);
        tvTeamName.setText(user.getName());
        // Localized manager label followed directly by the username, with no separator added here.
        tvTeamFzr.setText(act.getString(R.string.team_manager)+user.getUsername());
        tvTeamType.setText(user.getType());
        llChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // userid is turned into a String by concatenation because startPrivateChat takes a
                // string target id.
                RongIM.getInstance().startPrivateChat(act, user.getUserid()+"", user.getUsername());
            }
        });
    }
}
