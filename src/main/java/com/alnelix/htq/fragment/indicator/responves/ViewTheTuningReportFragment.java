/*
 * Downloads a report from the "url" argument and shows it as a PDF. onCreateView binds the views
 * and immediately starts the download through DownLoadManger, with this fragment as the observer.
 * Each reported state is shown in tvNull. The "DownLoad Success" state swaps tvNull for the
 * PDFView and loads the file from the download directory. The file name comes from a string
 * resource set before the download starts.
 */
package com.alnelix.htq.fragment.indicator.responves;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alnelix.htq.R;
import com.alnelix.htq.callback.DownloadObserver;
import com.alnelix.htq.tools.DownLoadManger;
import com.alnelix.htq.tools.FileUtils;
import com.alnelix.htq.tools.ToastUtil;
import com.github.barteksc.pdfviewer.PDFView;

import java.io.File;

public class ViewTheTuningReportFragment extends Fragment implements DownloadObserver {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.tv_null)
    TextView tvNull;
    @BindView(R.id.wv_jzbg)
    PDFView wvJzbg;
    @BindView(R.id.btn_agree)
    TextView btnAgree;
    Unbinder unbinder;
    /**
     * Localized report title. It is passed as the download name and also used to find name +
     * ".pdf" when loading, so both uses depend on initDatas setting it first.
     */
    private String name;
    private PDFView.Configurator configurator;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_view_the_tuning_report, container, false);
        unbinder = ButterKnife.bind(this, inflate);
        // Runs before the view is returned, so the arguments must already contain "url" when the
        // fragment is created.
        initDatas();
        return inflate;
    }

    private void initDatas() {
        name = getActivity().getString(R.string.To_the_best_of_the_report);
        down(getArguments().getString("url"));
    }

    /**
     * @param url 文件地址
     */
    public void down(String url) {
        // An empty or null url shows a toast and starts no download, leaving tvNull with its
        // layout text.
        if (TextUtils.isEmpty(url)) {
            ToastUtil.showToast("数据为空");
            return;
        }
        startDownLoad(url);
    }

    /**
     * 下载文件
     */
    public void startDownLoad(String url) {
        // this is passed as the DownloadObserver, so state changes come back through
        // onDownloadStateChanged.
        DownLoadManger.getInstance().down(getActivity(), url, this,name);
    }

    @Override
    public void onDownloadStateChanged(DownLoadManger manger, String state) {
        // Every state string is displayed as it arrives; only the exact text "DownLoad Success"
        // switches to the viewer.
        tvNull.setText(state);
        if (state.equals("DownLoad Success")) {
            //下载成功
            tvNull.setVisibility(View.GONE);
            wvJzbg.setVisibility(View.VISIBLE);
            // Looks for name + ".pdf" in FileUtils.getDownloadDir(), the place this code expects
            // the finished download to be.
            File file = new File(FileUtils.getDownloadDir().getAbsolutePath(),name+".pdf");
            configurator = wvJzbg.fromFile(file.getAbsoluteFile());
            // 引用加载本地pdf文件的类
            configurator.defaultPage(1)                   // 设置默认显示第1页
                    .enableSwipe(true)                    // 默认是true，能否滑动
                    .enableSwipe(true)                    // 能否拉动动手势翻页
                    .swipeHorizontal(false)               //false是上下翻页，true是左右翻页
                    .enableDoubletap(true)                // 是否允许双击放大，默认允许
                    .defaultPage(0)                       // 设置默认显示第0页
                    .enableAnnotationRendering(false)      // 是否使用注释渲染呈现PDF，默认为false
                    .password(null)                       // 输入密码
                    .scrollHandle(null)
                    .enableAntialiasing(true)             //是否开启抗锯齿，默认开启
                    .spacing(30)                          // 设置页面之间的间距默认为10dp
                    .load();
        }
    }

    @OnClick(R.id.btn_agree)
    public void onViewClicked() {
    }

}
