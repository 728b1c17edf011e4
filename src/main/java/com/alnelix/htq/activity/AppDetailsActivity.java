/*
 * Shows a static app introduction screen with a titled back bar and a styled status bar. onCreate
 * binds viewImmersion and sets up ImmersionBar with it, and onDestroy releases that ImmersionBar.
 */
package com.alnelix.htq.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alnelix.htq.R;
import com.alnelix.htq.base.BaseActivity;
import com.alnelix.htq.view.TitleBarManger;
import com.gyf.barlibrary.ImmersionBar;

public class AppDetailsActivity extends BaseActivity {
    @BindView(R.id.view_immersion)
    View viewImmersion;
    private ImmersionBar mImmersionBar;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_details);
        ButterKnife.bind(this);
        initViews();

    }

    @Override
    protected void onResume() {
        super.onResume();
        TitleBarManger tbm = TitleBarManger.getInsetance();
        tbm.setContext(this);

        tbm.setTitle("软件介绍");
        tbm.setBack();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null if onCreate stopped before initViews ran.
        if (mImmersionBar != null)
            mImmersionBar.destroy();
    }

    private void initViews() {
        mImmersionBar = ImmersionBar.with(this);
        // init comes last so the dark-font and status-bar-view options set before it take effect.
        mImmersionBar.statusBarDarkFont(true, 0.2f).statusBarView(viewImmersion).init();
    }
}
