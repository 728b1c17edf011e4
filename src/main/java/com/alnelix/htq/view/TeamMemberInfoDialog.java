/*
 * Shows one team entry from a TeamPrice list in a dialog with a close icon. onCreate inflates the
 * layout, binds the views in initViews and then fills them in initData. Views can only be found
 * after setContentView, so this order must hold. Built through the one-argument constructor, the
 * entry stays null and the views keep their layout defaults.
 */
package com.alnelix.htq.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alnelix.htq.R;
import com.alnelix.htq.bean.TeamPrice;
import com.alnelix.htq.tools.Utils;

public class TeamMemberInfoDialog extends Dialog {
    ImageView imageTeamMenberIcon;
    TextView tvTeamMemberName;
    TextView tvTeamMemberPos;
    TextView tvTeamMenberPeoplenum;
    TextView tvTeamMenberFinishTime;
    TextView tvDescribe;
    TextView tvTeamMemberCompany;
    ImageView imageDismiss;


    /**
     * Set only by the three-argument constructor; read once, when the dialog is first created.
     */
    TeamPrice.DataBean.ListBean dataBean ;

    public TeamMemberInfoDialog(Context context) {
        super(context);
    }

    public TeamMemberInfoDialog(Context context, int themeResId, TeamPrice.DataBean.ListBean dataBean) {
        super(context, themeResId);
        this.dataBean = dataBean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_team_member_info);
        initViews();
        initData();
    }

    private void initData() {
        // A null entry skips all binding, leaving every text and the icon as the layout defines
        // them.
        if (dataBean != null) {
            Utils.disPlay(imageTeamMenberIcon,dataBean.getHeadimg(),true);
            tvTeamMemberName.setText(dataBean.getUsername());
            tvTeamMemberCompany.setText(dataBean.getName());
            // Count and period go into fixed labels, e.g. a count of 5 shows as "团队成员：5人".
            tvTeamMemberPos.setText("团队成员：" + dataBean.getCount() + "人");
            tvTeamMenberPeoplenum.setText("简介："+dataBean.getDescribe());
            tvTeamMenberFinishTime.setText("预计完成周期：" + dataBean.getPeriod() + "个月");
            tvDescribe.setText("团队描述：" + dataBean.getDescribe());
        }
    }


    private void initViews() {
        imageDismiss = (ImageView) findViewById(R.id.image_dismiss);
        imageTeamMenberIcon = (ImageView) findViewById(R.id.image_team_menber_icon);
        tvTeamMemberName = (TextView) findViewById(R.id.tv_team_member_name);
        tvTeamMemberPos = (TextView) findViewById(R.id.tv_team_member_pos);
        tvTeamMemberCompany = (TextView) findViewById(R.id.tv_team_member_company);
        tvTeamMenberPeoplenum = (TextView) findViewById(R.id.tv_team_menber_peoplenum);
        tvTeamMenberFinishTime = (TextView) findViewById(R.id.tv_team_finish_time);
        tvDescribe = (TextView) findViewById(R.id.tv_team_describe);
        // Without this listener the close icon would not respond to taps.
        imageDismiss.setOnClickListener(onClickListener);
    }

    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Compares ids so the same listener could serve other views; only the close icon
            // dismisses.
            if (view.getId() == R.id.image_dismiss) {
                dismiss();
            }
        }
    };
}
