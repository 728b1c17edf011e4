/*
 * Shows a fixed success page whose only action, the back button, closes it; the title bar is set
 * on each resume and the status-bar helper is released on destroy.
 */
package com.alnelix.htq.activity;

import android.os.Bundle;
import android.view.View;

import com.alnelix.htq.R;
import com.alnelix.htq.base.BaseActivity;
import com.alnelix.htq.view.TitleBarManger;
import com.gyf.barlibrary.ImmersionBar;

/**
 * "Submitted successfully" page shown after a demand or a roadshow is sent (the sending screen has
 * closed itself); its button goes back.
 */
public class CommitSucActivity extends BaseActivity {
    private ImmersionBar mImmersionBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commit_suc);
        mImmersionBar = ImmersionBar.with(this);
        // view_immersion is given to ImmersionBar as the status-bar view so the layout leaves room
        // for the bar, with dark status-bar text.
        mImmersionBar.statusBarDarkFont(true, 0.2f).statusBarView(findViewById(R.id.view_immersion)).init();
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same result as the system back: this page is simply removed.
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        TitleBarManger tbm = TitleBarManger.getInsetance();
        tbm.setContext(this);
        tbm.setTitle(getString(R.string.scra_commit_suc));
        tbm.setBack();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mImmersionBar != null)
            mImmersionBar.destroy();
    }
}
