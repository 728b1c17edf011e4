/*
 * Shows a whiteboard PDF and keeps its page in step with the room. On creation it posts the token
 * and room map to fetch the document record. hHandler parses the reply and passes the document
 * link to down, which hands it to the download manager, and onDownloadStateChanged renders the
 * file once the success message arrives. Page changes made by a user of type 2 are pushed to the
 * server through mHandler, while page events received on the event bus reload the stored
 * configurator at the requested page. The configurator field is set only after a successful
 * download, so page jumps that arrive before then are ignored.
 */
package com.alnelix.htq.fragment;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alnelix.htq.R;
import com.alnelix.htq.api.Http;
import com.alnelix.htq.api.Url;
import com.alnelix.htq.base.BaseEventFragment;
import com.alnelix.htq.bean.ProInfo;
import com.alnelix.htq.bean.WhiteBoadPosition;
import com.alnelix.htq.callback.DownloadObserver;
import com.alnelix.htq.tools.DownLoadManger;
import com.alnelix.htq.tools.FileUtils;
import com.alnelix.htq.tools.SharedPreferencesUtils;
import com.alnelix.htq.tools.ToastUtil;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageScrollListener;
import com.github.barteksc.pdfviewer.scroll.ScrollHandle;
import com.google.gson.Gson;

import java.io.File;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProjectInfo extends BaseEventFragment implements DownloadObserver,  OnPageChangeListener, OnPageScrollListener {

    @BindView(R.id.wv_jzbg)
    PDFView wvJzbg;
    @BindView(R.id.tv_null)
    TextView tvNull;
    Unbinder unbinder;
    private String name;
    private ProInfo proInfo;
    /**
     * Kept after rendering so that later page jumps can reload the same file with another default
     * page; it stays null until the download succeeds.
     */
    private PDFView.Configurator configurator;
    /**
     * Its value matches the code checked in onMessageEvent, so an event carrying this code
     * triggers a page jump.
     */
    public static String RESIVER_POSITION_FROM_NOTFI = "23";  //接收白板跳转页数
    private float postion;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_project_info2, container, false);
        unbinder = ButterKnife.bind(this, view);
        initDatas();
        return view;
    }

    private void initDatas() {
        // The same resource string names the download here and locates the file again in
        // onDownloadStateChanged, so both steps rely on this one value.
        name = getActivity().getString(R.string.The_whiteboard_data);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            wvJzbg.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                }
            });
        }
        /**
         * 获取PDF文档
         */
        Http.POST(hHandler, Url.GetDoc, SharedPreferencesUtils.getHaveTokenAndRoomIdMap(getActivity()), null);
    }

    /**
     * 开启下载
     */
    public void down(String url) {
        // An empty or null link shows an error text in place of the document, and no download is
        // started.
        if (TextUtils.isEmpty(url)) {
            tvNull.setText(R.string.Document_download_link_exception);
            return;
        }
        startDownLoad(url);
    }

    public void startDownLoad(String url) {
        DownLoadManger.getInstance().down(getActivity(), url, this, name);
    }

    @Override
    public void onDownloadStateChanged(DownLoadManger loadManger, String msg) {
        // Every state message is shown in the placeholder text, but only the exact text DownLoad
        // Success switches to the PDF view.
        tvNull.setText(msg);
        if (msg.equals("DownLoad Success")) {
            tvNull.setVisibility(View.GONE);
            wvJzbg.setVisibility(View.VISIBLE);
            // Built from the download directory and the same name given to the download manager,
            // with the .pdf extension added.
            File doc = new File(FileUtils.getDownloadDir().getAbsolutePath(), name + ".pdf");
            /* 将pdf渲染出来 */
            configurator = wvJzbg.fromFile(doc.getAbsoluteFile());
            // Only page indices 0 through 15 are loaded, so a longer document shows its first
            // sixteen pages. Swipes are horizontal, and this fragment receives the page-change and
            // scroll callbacks.
            configurator.pages(0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15)
                    .defaultPage(0)
                    .enableSwipe(true)
                    .swipeHorizontal(true)
                    .enableDoubletap(true)
                    .onPageChange(this)
                    .onPageScroll(this)
                    .enableAnnotationRendering(false)
                    .password(null)
                    .scrollHandle(new ScrollHandle() {
                        @Override
                        public void setupLayout(PDFView pdfView) {

                        }

                        @Override
                        public void destroyLayout() {

                        }

                        @Override
                        public void setScroll(float position) {
                            // Records the latest scroll position reported by the viewer.
                            postion = position;
                        }

                        @Override
                        public void setPageNum(int pageNum) {
                            Log.e("setPageNum", pageNum + "");
                        }

                        @Override
                        public boolean shown() {
                            return false;
                        }

                        @Override
                        public void show() {

                        }

                        @Override
                        public void hide() {

                        }

                        @Override
                        public void hideDelayed() {

                        }
                    })
                    .enableAntialiasing(true)
                    .spacing(30).load();

        }
    }


    /**
     * 跳转指定页数
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WhiteBoadPosition event) {
        switch (event.getCode()) {
            case "23":
                Log.e("获取到的页数", event.getPostion() + "");
                // 文档尚未加载完成时无法跳转
                if (configurator != null) {
                    // Reuses the stored configuration and loads it again, opening at the requested
                    // page index.
                    configurator.defaultPage(event.getPostion()).load();
                }
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    Handler hHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // A what of 1 carries the response text in obj, and a what of 2 signals a network
            // failure.
            switch (msg.what) {
                case 1:
                    Log.e("获取白板信息", msg.obj.toString());
                    proInfo = new Gson().fromJson(msg.obj.toString(), ProInfo.class);
                    // A code of 0 with non-null data counts as success. For example, a reply with
                    // code 1 shows the whiteboard failure text instead of starting a download.
                    if (proInfo.getCode() == 0 && proInfo.getData() != null) {
                        down(proInfo.getData().getDoc());
                    } else {
                        tvNull.setText(R.string.Failed_to_get_whiteboard);
                    }
                    break;
                case 2:
                    tvNull.setText(R.string.network_disconnected);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 主播推送当前白板位置
     */
    @Override
    public void onPageChanged(int page, int pageCount) {
        // Only users whose stored type is 2 push their page. For example, turning to page 3 sends
        // position 3 together with the token and room fields.
        if (SharedPreferencesUtils.getUserInfo(getActivity()).getData() != null) {
            if (SharedPreferencesUtils.getUserInfo(getActivity()).getData().getType() == 2) {//判断是否为主播身份
                Map<String, String> map = SharedPreferencesUtils.getHaveTokenAndRoomIdMap(getActivity());
                map.put("position", page + "");
                Log.e("传到服务器的位置", map.toString());
                Http.POST(mHandler, Url.AnchorPushWhiteBoard, map, null);
            }
        }
    }

    @Override
    public void onPageScrolled(int page, float positionOffset) {

    }

    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    Log.e("主播推送白板位置", msg.obj.toString());
                    break;
                case 2:
                    // Checked because the reply may arrive after the fragment has left its
                    // activity, when getString would throw.
                    if (getActivity() != null) {
                        ToastUtil.showToast("推送白板位置" + getString(R.string.io_error));
                    }
                    break;
                default:
                    break;
            }
        }
    };
}
