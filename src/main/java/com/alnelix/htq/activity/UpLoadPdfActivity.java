/*
 * Lists local documents as checkable rows and returns the chosen one to the caller, either after
 * uploading it or directly. getAllPdfUri fills localPdfUris and the adapter in onCreate, and the
 * commit click reads the checked rows into localFileName. An intent "type" of 1 posts the file
 * through Http.POST, whose reply comes back on mHandler; any other type returns the local path at
 * once. On success, setResult always uses LUNCH_ROAD_SHOW as the result code.
 */
package com.alnelix.htq.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alnelix.htq.R;
import com.alnelix.htq.adapter.PdfUploadAdapter;
import com.alnelix.htq.api.Http;
import com.alnelix.htq.api.Url;
import com.alnelix.htq.base.BaseActivity;
import com.alnelix.htq.bean.LocalPdfUri;
import com.alnelix.htq.bean.UploadFileResult;
import com.alnelix.htq.tools.SharedPreferencesUtils;
import com.alnelix.htq.tools.ToastUtil;
import com.alnelix.htq.tools.Utils;
import com.alnelix.htq.view.LoadDialog;
import com.alnelix.htq.view.TitleBarManger;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UpLoadPdfActivity extends BaseActivity {

    @BindView(R.id.view_immersion)
    View viewImmersion;
    @BindView(R.id.lv_pdf_list)
    ListView lvPdfList;
    @BindView(R.id.tv_null)
    TextView tvNull;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    private ImmersionBar mImmersionBar;
    private List<LocalPdfUri> localPdfUris;
    private PdfUploadAdapter adapter;
    /**
     * Written by the commit click and read later by the handler and toFinsh; it keeps its value
     * across clicks.
     */
    String localFileName = null;
    public static final int H5_FRAGMENT = 2;
    /**
     * Used as the result code in both return paths, not as a request code.
     */
    public static final int LUNCH_ROAD_SHOW = 1;

    /**
     * Receives the upload reply from Http.POST: what 1 carries the response text in msg.obj, and
     * what 2 is reported as a network failure. The loading dialog is dismissed first for either
     * case.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            LoadDialog.dismiss(UpLoadPdfActivity.this);
            switch (msg.what) {
                case 1:
                    Log.e("上传pdf文件", msg.obj.toString());
                    Gson gson = new Gson();
                    UploadFileResult result = gson.fromJson(msg.obj.toString(), UploadFileResult.class);
                    // Code 0 is success. The caller gets the server file name plus only the local
                    // file's name after its last '/', for example "/sdcard/a/b.pdf" gives "b.pdf".
                    if (result.getCode() == 0) {
                        Intent intent = new Intent();
                        intent.putExtra("serverFileName", result.getData().getFilename());
                        intent.putExtra("localFileName", localFileName.substring(localFileName.lastIndexOf("/") + 1));
                        setResult(LUNCH_ROAD_SHOW, intent);
                        finish();
                    } else {
                        ToastUtil.showToast(result.getMsg());
                    }
                    break;
                case 2:
                    ToastUtil.showToast("网络异常,请重新上传");
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_pdf);
        ButterKnife.bind(this);
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarDarkFont(true, 0.2f).statusBarView(viewImmersion).init();
        getAllPdfUri();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }
    }

    /**
     * Wraps each path from Utils.getDocumentList in a LocalPdfUri. A null or empty list shows the
     * empty-state text and hides the list and the commit button, and no adapter is created in that
     * case.
     */
    private void getAllPdfUri() {
        List<String> documentList = Utils.getDocumentList(this);
        localPdfUris = new ArrayList<>();
        if (documentList != null && documentList.size() > 0) {
            for (int i = 0; i < documentList.size(); i++) {
                LocalPdfUri localPdfUri = new LocalPdfUri();
                File file = new File(documentList.get(i));
                localPdfUri.setFile(file);
                localPdfUris.add(localPdfUri);
            }
            adapter = new PdfUploadAdapter(this, localPdfUris);
            lvPdfList.setAdapter(adapter);
            tvNull.setVisibility(View.GONE);
            lvPdfList.setVisibility(View.VISIBLE);
            btnCommit.setVisibility(View.VISIBLE);
        } else {
            btnCommit.setVisibility(View.GONE);
            tvNull.setVisibility(View.VISIBLE);
            lvPdfList.setVisibility(View.GONE);
        }
    }

    /**
     * Only reachable when the list is non-empty, since the button is hidden otherwise.
     */
    @OnClick(R.id.btn_commit)
    public void onViewClicked() {
        Map<String, String> files = new HashMap<>();
        // Every checked row writes to the same "file" key, so if several rows are checked, the
        // last one in list order is the file that is sent and returned.
        for (int i = 0; i < localPdfUris.size(); i++) {
            if (localPdfUris.get(i).isChecked()) {
                localFileName = localPdfUris.get(i).getFile().getAbsolutePath();
                files.put("file", localFileName);
            }
        }
        // Catches the case where no row is checked; localFileName is still null then, because it
        // was not set by an earlier click.
        if (TextUtils.isEmpty(localFileName)) {
            ToastUtil.showToast(getString(R.string.select_file));
            return;
        }
        Map<String, String> params = new HashMap<>();
        // Reads the token from the stored user info; this assumes the user is logged in.
        params.put("token",SharedPreferencesUtils.getUserInfo(this).getData().getToken());
        // Defaults to 1, so a caller that passes no "type" gets the upload path.
        int type = getIntent().getIntExtra("type", 1);
        if (type == 1) {
            toUpLoad(params, files);
        } else {
            toFinsh();
        }
    }

    /**
     * Unlike the upload path, this returns the full absolute path as "localFileName" and no server
     * file name.
     */
    private void toFinsh() {
        Intent intent = new Intent();
        intent.putExtra("localFileName", localFileName);
        setResult(LUNCH_ROAD_SHOW, intent);
        finish();
    }

    /**
     * The dialog shown here is dismissed in mHandler once Http.POST reports back.
     */
    private void toUpLoad(Map<String, String> params, Map<String, String> files) {
        LoadDialog.show(this, getString(R.string.uploading));
        Http.POST(mHandler, Url.master_upload_pdf, params, files);
    }

    @Override
    protected void onResume() {
        super.onResume();
        TitleBarManger insetance = TitleBarManger.getInsetance();
        insetance.setContext(this);
        insetance.setBack();
        insetance.setTitle(getString(R.string.Upload_files));
    }
}
