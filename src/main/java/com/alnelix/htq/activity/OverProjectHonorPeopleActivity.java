/*
 * Lists the entries of one CooperList item passed in by the caller, under a dark-text status bar
 * and a back-button title bar. initViews reads the Serializable under the "list" extra, hands it
 * to OverHonorPeopleAdapter and attaches that adapter to the list view. No network request is
 * made.
 */
package com.alnelix.htq.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alnelix.htq.R;
import com.alnelix.htq.adapter.OverHonorPeopleAdapter;
import com.alnelix.htq.base.BaseEventActivity;
import com.alnelix.htq.bean.CooperList;
import com.alnelix.htq.view.TitleBarManger;
import com.gyf.barlibrary.ImmersionBar;

public class OverProjectHonorPeopleActivity extends BaseEventActivity {


    @BindView(R.id.view_immersion)
    View viewImmersion;
    @BindView(R.id.lv_intention_cooper)
    ListView lvIntentionCooper;
    @BindView(R.id.tv_no_project)
    TextView tvNoProject;
    private ImmersionBar mImmersionBar;
    private OverHonorPeopleAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_query_honor_people);
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Setting the title on every resume points the shared title bar at this screen again when
        // it returns to the front.
        TitleBarManger insetance = TitleBarManger.getInsetance();
        insetance.setContext(this);
        insetance.setTitle(getString(R.string.Intention_to_guests));
        insetance.setBack();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }
    }

    private void initViews() {
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarDarkFont(true, 0.2f).statusBarView(viewImmersion).init();
        adapter = new OverHonorPeopleAdapter(this);
        Bundle extras = getIntent().getExtras();
        // The launching intent must carry extras with a ListBean under "list"; with no extras,
        // getExtras returns null and this line throws, and a value of another type fails the cast.
        CooperList.DataBean.ListBean list = (CooperList.DataBean.ListBean) extras.getSerializable("list");
        adapter.setData(list);
        lvIntentionCooper.setAdapter(adapter);
    }


}
