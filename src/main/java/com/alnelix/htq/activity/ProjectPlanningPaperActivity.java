/*
 * Downloads a project plan PDF, whose URL arrives as the paper intent extra, and displays it in a
 * PDFView. The activity registers itself as the download observer and shows each state message in
 * tvNull. On the success message it swaps tvNull for the PDF view and loads the file from the
 * download directory, under the same name that was passed to the download manager. An empty URL
 * only produces a toast and starts no download.
 */
package com.alnelix.htq.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alnelix.htq.R;
import com.alnelix.htq.base.BaseActivity;
import com.alnelix.htq.callback.DownloadObserver;
import com.alnelix.htq.tools.DownLoadManger;
import com.alnelix.htq.tools.FileUtils;
import com.alnelix.htq.tools.ToastUtil;
import com.alnelix.htq.view.TitleBarManger;
import com.github.barteksc.pdfviewer.PDFView;
import com.gyf.barlibrary.ImmersionBar;

import java.io.File;

/**
 * 查看文档的界面
 */
public class ProjectPlanningPaperActivity extends BaseActivity implements DownloadObserver {


    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.titlemsg)
    TextView titlemsg;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.wv_jzbg)
    PDFView wvJzbg;
    @BindView(R.id.tv_null)
    TextView tvNull;
    @BindView(R.id.view_immersion)
    View viewImmersion;
    private ImmersionBar mImmersionBar;

    /**
     * name is the file name used both for the download and to rebuild the local path; paper is the
     * remote URL.
     */
    private String name, paper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_planning_paper);
        ButterKnife.bind(this);
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarView(viewImmersion)
                .init();
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }
    }

    private void initViews() {
        // A second ImmersionBar chain, adding dark status-bar text on top of the setup done in
        // onCreate.
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .init();
        // Must be set before down runs, since startDownLoad passes it to the manager as the file
        // name.
        name = getString(R.string.project_plan);
        paper = getIntent().getStringExtra("paper");
        down(paper);
    }


    private void down(String paper) {
        if (TextUtils.isEmpty(paper)) {
            ToastUtil.showToast(getString(R.string.Project_plan_not_uploaded));
        } else {
            startDownLoad(paper);
        }
    }

    /**
     * 开始下载
     */
    public void startDownLoad(String url) {
        // The activity is passed both as the context and as the observer, so results come back
        // through onDownloadStateChanged.
        DownLoadManger.getInstance().down(this, url, this, name);
    }

    @Override
    protected void onResume() {
        super.onResume();
        TitleBarManger mangerInside = TitleBarManger.getInsetance();
        mangerInside.setContext(this);
        mangerInside.setTitle(getString(R.string.view_paper));
        mangerInside.setBack();
    }

    @Override
    public void onDownloadStateChanged(DownLoadManger manager, String mes) {
        tvNull.setText(mes);
        // Only the exact text DownLoad Success switches to the PDF; any other message stays
        // visible in tvNull.
        if (mes.equals("DownLoad Success")) {
            tvNull.setVisibility(View.GONE);
            wvJzbg.setVisibility(View.VISIBLE);
            // Opens name plus .pdf in the download directory, with vertical scrolling, double-tap
            // zoom, antialiasing, annotations off and a spacing of 10 between pages.
            wvJzbg.fromFile(new File(FileUtils.getDownloadDir().getAbsolutePath(), name + ".pdf").getAbsoluteFile())
                    .defaultPage(1)
                    .enableSwipe(true)
                    .enableSwipe(true)
                    .swipeHorizontal(false)
                    .enableDoubletap(true)
                    .defaultPage(0)
                    .enableAnnotationRendering(false)
                    .password(null)
                    .scrollHandle(null)
                    .enableAntialiasing(true)
                    .spacing(10)
                    .load();
        }
    }
}
