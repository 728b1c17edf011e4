/*
 * Shows a team in a dialog filled from either a ShowGroup list item or a GetTeamInfoList entry,
 * using the same layout as the team member dialog. onCreate inflates the layout, binds the views
 * and then fills them. Both sources write the same views with the same labels. When both are
 * given, the GetTeamInfoList entry is written second and replaces the list item's values. When
 * neither is given, the views keep their layout defaults.
 */
package com.alnelix.htq.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alnelix.htq.R;
import com.alnelix.htq.bean.GetTeamInfoList;
import com.alnelix.htq.bean.ShowGroup;
import com.alnelix.htq.tools.Utils;

public class TeamWatchDialog extends Dialog{
    ImageView imageTeamMenberIcon;
    TextView tvTeamMemberName;
    TextView tvTeamMemberPos;
    TextView tvTeamMenberPeoplenum;
    TextView tvTeamMenberFinishTime;
    TextView tvDescribe;
    TextView tvTeamMemberCompany;
    ImageView imageDismiss;
    /**
     * First source; either this or dataBean may be null, and the null one is skipped.
     */
    ShowGroup.DataBean.ListBean listBean ;
    GetTeamInfoList.DataBean dataBean;

    public TeamWatchDialog(Context context) {
        super(context);
    }

    /**
     * Passing null for one source is how a caller picks the other.
     */
    public TeamWatchDialog(Context context, int themeResId, ShowGroup.DataBean.ListBean listBean , GetTeamInfoList.DataBean dataBean) {
        super(context, themeResId);
        this.listBean = listBean;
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
        // Each block runs only for a non-null source, and the two blocks set identical views, so
        // the later block's values are the ones shown.
        if (listBean != null) {
            Utils.disPlay(imageTeamMenberIcon,listBean.getHeadimg(),true);
            tvTeamMemberName.setText(listBean.getUsername());
            tvTeamMemberCompany.setText("姓名："+listBean.getUsername());
            tvTeamMemberPos.setText("类别："+listBean.getType());
            tvTeamMenberPeoplenum.setText("团队成员：" + listBean.getCount() + "人");
            // Period is wrapped in fixed text, e.g. 6 shows as "预计完成周期：6个月".
            tvTeamMenberFinishTime.setText("预计完成周期：" + listBean.getPeriod() + "个月");
            tvDescribe.setText("团队描述：" + listBean.getDescribe());
        }
        if (dataBean != null){
            Utils.disPlay(imageTeamMenberIcon,dataBean.getHeadimg(),true);
            tvTeamMemberName.setText(dataBean.getUsername());
            tvTeamMemberCompany.setText("姓名：" + dataBean.getUsername());
            tvTeamMemberPos.setText("类别："+dataBean.getType());
            tvTeamMenberPeoplenum.setText("团队成员：" + dataBean.getCount() + "人");
            tvTeamMenberFinishTime.setText("预计完成周期：" + dataBean.getPeriod() + "个月");
            tvDescribe.setText("团队描述：" + dataBean.getDescribe());
        }
    }


    private void initViews() {
        imageDismiss = (ImageView) findViewById(R.id.image_dismiss);
        // The listener field is already assigned here, because field initializers run during
        // construction, before onCreate.
        imageDismiss.setOnClickListener(onClickListener);
        imageTeamMenberIcon = (ImageView) findViewById(R.id.image_team_menber_icon);
        tvTeamMemberName = (TextView) findViewById(R.id.tv_team_member_name);
        tvTeamMemberPos = (TextView) findViewById(R.id.tv_team_member_pos);
        tvTeamMemberCompany = (TextView) findViewById(R.id.tv_team_member_company);
        tvTeamMenberPeoplenum = (TextView) findViewById(R.id.tv_team_menber_peoplenum);
        tvTeamMenberFinishTime = (TextView) findViewById(R.id.tv_team_finish_time);
        tvDescribe = (TextView) findViewById(R.id.tv_team_describe);
    }

    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Only the close icon's id leads to dismiss; any other view using this listener is
            // ignored.
            if (view.getId() == R.id.image_dismiss) {
                dismiss();
            }
        }
    };
}
