/*
 * Shows one web page in a WebView below a tinted status bar and the shared title bar. onCreate
 * binds the views, tints the status bar, enables JavaScript and loads the "url" extra once.
 * onResume points the TitleBarManger instance at this screen and sets the "title" extra each time
 * the screen returns, because that instance is shared. onDestroy releases both the tint and the
 * WebView.
 */
package com.alnelix.htq.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alnelix.htq.R;
import com.alnelix.htq.base.BaseActivity;
import com.alnelix.htq.view.TitleBarManger;
import com.gyf.barlibrary.ImmersionBar;

/**
 * A web page (agreements, demand details, progress pages...) under a title bar. String extras
 * "url" (the page) and "title".
 */
public class WebViewActivity extends BaseActivity {
    @BindView(R.id.wb_agreement)
    WebView wbAgreement;
    @BindView(R.id.view_immersion)
    View viewImmersion;
    private ImmersionBar mImmersionBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        ButterKnife.bind(this);
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarDarkFont(true, 0.2f).statusBarView(viewImmersion).init();
        // Set before loadUrl so the first page already runs its scripts.
        wbAgreement.getSettings().setJavaScriptEnabled(true);
        // Links open inside this page rather than in a browser.
        wbAgreement.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra("url");
        if (url != null) {
            wbAgreement.loadUrl(url);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        TitleBarManger tbm = TitleBarManger.getInsetance();
        tbm.setContext(this);
        String title = getIntent().getStringExtra("title");
        // A missing extra shows an empty title rather than passing null to setTitle.
        tbm.setTitle(title == null ? "" : title);
        tbm.setBack();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Each back press goes one page back while there is one; only after that does the default
        // handling close the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && wbAgreement.canGoBack()) {
            wbAgreement.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mImmersionBar != null)
            mImmersionBar.destroy();
        wbAgreement.destroy();
    }
}
