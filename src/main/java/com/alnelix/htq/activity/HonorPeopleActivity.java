package com.alnelix.htq.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alnelix.htq.R;
import com.alnelix.htq.adapter.QueryHonorPeopleAdapter;
import com.alnelix.htq.base.BaseEventActivity;
import com.alnelix.htq.bean.ShowerQueryResult;
import com.alnelix.htq.view.TitleBarManger;
import com.gyf.barlibrary.ImmersionBar;

public class HonorPeopleActivity extends BaseEventActivity{

    @BindView(R.id.lv_intention_cooper)
    ListView lvIntentionCooper;
    @BindView(R.id.tv_no_project)
    TextView tvNoProject;
    @BindView(R.id.view_immersion)
    View viewImmersion;
    private QueryHonorPeopleAdapter adapter;
    private ImmersionBar mImmersionBar;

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
        TitleBarManger instance = TitleBarManger.getInsetance();
        instance.setContext(this);
        instance.setTitle(getString(R.string.Intention_to_guests));
        instance.setBack();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mImmersionBar != null)
            mImmersionBar.destroy();

    }

    private void initViews() {
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarDarkFont(true, 0.2f).statusBarView(viewImmersion).init();
        adapter = new QueryHonorPeopleAdapter(this);
        adapter.setData((ShowerQueryResult.DataBean.ListBean) getIntent().getExtras().getSerializable("list"));
        lvIntentionCooper.setAdapter(adapter);

    }
}
