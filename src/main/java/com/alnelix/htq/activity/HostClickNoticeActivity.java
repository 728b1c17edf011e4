package com.alnelix.htq.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alnelix.htq.R;
import com.alnelix.htq.base.BaseActivity;
import com.alnelix.htq.tools.AndroidInterface;
import com.alnelix.htq.tools.ToastUtil;
import com.alnelix.htq.tools.Utils;
import com.just.library.AgentWeb;
import com.just.library.AgentWebSettings;
import com.just.library.ChromeClientCallbackManager;
import com.just.library.WebDefaultSettingsManager;

public class HostClickNoticeActivity extends BaseActivity {
    public static final String TITLE = "title";
    public static final String URL = "url";
    public static final String CLOSE_WINDOW = "tag";
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.layout_SlideMenu)
    ImageView layoutSlideMenu;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.re_icon)
    RelativeLayout reIcon;
    @BindView(R.id.toolbar)
    LinearLayout toolbar;
    @BindView(R.id.container)
    LinearLayout container;
    @BindView(R.id.view_immersion_host)
    View viewImmersionHost;
    private AgentWeb mAgentWeb;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_host_notice_click);
        Utils.setTranslucent(this);
        ButterKnife.bind(this);
        initView();

    }

    protected ChromeClientCallbackManager.ReceivedTitleCallback mCallback = new ChromeClientCallbackManager.ReceivedTitleCallback() {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            String t = title;
            if (t.length() > 10) {
                t = t.substring(0, 10) + "...";
            }
            toolbarTitle.setText(t);
        }
    };

    public static void actionStart(Context context, String title, String url) {
        actionStart(context, title, url, false);
    }

    public void finishClick(View view) {

        finish();

    }


    protected WebViewClient mWebViewClient = new WebViewClient() {


        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request,
                                    WebResourceError error) {
            super.onReceivedError(view, request, error);
        }

        @Override
        @RequiresApi(api = 21)
        public boolean shouldOverrideUrlLoading(WebView view,
                                                WebResourceRequest request) {

            return this.shouldOverrideUrlLoading(view, request.getUrl() + "");
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            if (url.startsWith("intent://") && url.contains("com.youku.phone")) {

                return true;
            }
            // The page's bridge (window.android) is for the notice's own site: a link to another
            // origin opens in the browser instead.
            Uri page = Uri.parse(getUrl());
            Uri link = Uri.parse(url);
            if (!(page.getScheme() + "://" + page.getAuthority()).equals(link.getScheme() + "://" + link.getAuthority())) {
                startActivity(new Intent(Intent.ACTION_VIEW, link));
                return true;
            }
            return false;
        }

    };
    protected WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {

            AlertDialog.Builder builder = new AlertDialog.Builder(HostClickNoticeActivity.this);
            builder.setMessage(message);
            builder.setCancelable(false);
            builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    result.confirm();
                    if (mAgentWeb != null) {
                        mAgentWeb.getLoader().reload();
                    }
                }
            });
            builder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    result.cancel();
                }
            });
            builder.create().show();
            return true;
        }
    };

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @OnClick(R.id.iv_more)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_more:
                if (mAgentWeb != null) {
                    mAgentWeb.getLoader().reload();
                }
                break;
        }
    }

    public static void actionStart(Context context, String title, String url, boolean tag) {
        Intent intent = new Intent(context, HostClickNoticeActivity.class);
        intent.putExtra(TITLE, title);
        intent.putExtra(URL, url);
        intent.putExtra(CLOSE_WINDOW, tag);
        context.startActivity(intent);
    }

    private void initView() {
        mAgentWeb = AgentWeb.with(this)//传入Activity or Fragment
                .setAgentWebParent(container, new LinearLayout.LayoutParams(-1, -1))//传入AgentWeb 的父控件 ，如果父控件为 RelativeLayout ， 那么第二参数需要传入 RelativeLayout.LayoutParams
                .useDefaultIndicator()// 使用默认进度条
                .setIndicatorColor(getResources().getColor(R.color.color1))//设置进度条颜色
                .setAgentWebSettings(getSettings())//设置 AgentWebSettings。
                .setWebChromeClient(mWebChromeClient) //WebChromeClient
                .setWebViewClient(mWebViewClient) //WebViewClient
                .setReceivedTitleCallback(mCallback) //设置 Web 页面的 title 回调
                .createAgentWeb()
                .ready()
                .go(getUrl());

        //设置 JsInterface

        mAgentWeb.getJsInterfaceHolder().addJavaObject("android", new AndroidInterface(mAgentWeb, this));
    }

    public AgentWebSettings getSettings() {
        return WebDefaultSettingsManager.getInstance();
    }

    public String getUrl() {
        if (!TextUtils.isEmpty(getIntent().getStringExtra(URL)))
            return getIntent().getStringExtra(URL);
        else
            return "http://www.baidu.com";
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (getIntent().getBooleanExtra(CLOSE_WINDOW, false)) {
                finish();
                return false;
            }
            if (!mAgentWeb.back()) {
                finish();
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == AndroidInterface.REQUEST_UPLOAD_PDF) {
            if (data != null) {
                String serverFileName = data.getStringExtra("serverFileName");
                String localFileName = data.getStringExtra("localFileName");
                Log.e("ServerFilename=" + serverFileName, "LocalFileName=" + localFileName);
                //调用js端的 get_pdf_filename 方法，传入本地文件名和服务器文件名
                mAgentWeb.getJsEntraceAccess().quickCallJs("get_pdf_filename", localFileName, serverFileName);

            } else {
                ToastUtil.showToast(getString(R.string.select_file));

            }
        }

    }

}
