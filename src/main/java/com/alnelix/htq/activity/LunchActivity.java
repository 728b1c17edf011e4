/*
 * Screen for creating a roadshow or editing an existing one. It collects a cover image, role,
 * name, date, industry, currency, area, income, profit, description, highlights, an optional
 * invite code and a plan file, then posts them in one request. On start it requests base data
 * (industry and currency lists) and the country list. When the base data arrives, the spinners are
 * filled. If a non-empty "token" extra is present, the roadshow named by the "showId" extra is
 * then fetched and copied into the form. Spinners, the area picker and loaded values all write the
 * shared int codes that the submit request sends, and each network call reports back through its
 * own Handler.
 */
package com.alnelix.htq.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alnelix.htq.R;
import com.alnelix.htq.api.Http;
import com.alnelix.htq.api.Url;
import com.alnelix.htq.base.BaseActivity;
import com.alnelix.htq.bean.CountryInfo;
import com.alnelix.htq.bean.GetSeekData;
import com.alnelix.htq.bean.Judge;
import com.alnelix.htq.bean.LinkAgeInfo;
import com.alnelix.htq.bean.LunchRoadShow;
import com.alnelix.htq.bean.NeedUpdataInfo;
import com.alnelix.htq.callback.LinkAgeListener;
import com.alnelix.htq.tools.SharedPreferencesUtils;
import com.alnelix.htq.tools.ToastUtil;
import com.alnelix.htq.tools.Utils;
import com.alnelix.htq.view.LinkAgeWindow;
import com.alnelix.htq.view.LoadDialog;
import com.alnelix.htq.view.TitleBarManger;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.lidong.photopicker.SelectModel;
import com.lidong.photopicker.intent.PhotoPickerIntent;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.angmarch.views.NiceSpinner;

public class LunchActivity extends BaseActivity {
    @BindView(R.id.re_vis)
    RelativeLayout reVis;
    @BindView(R.id.view_immersion)
    View viewImmersion;
    @BindView(R.id.tv_road_show_time)
    TextView tvRoadShowTime;
    @BindView(R.id.image_time_select)
    ImageView imageTimeSelect;
    @BindView(R.id.rb_Financial_advisor)
    RadioButton rbFinancialAdvisor;
    @BindView(R.id.rb_Shareholder)
    RadioButton rbShareholder;
    @BindView(R.id.rb_Exclusive_license)
    RadioButton rbExclusiveLicense;
    @BindView(R.id.rb_One_hand_project)
    RadioButton rbOneHandProject;
    @BindView(R.id.rb_other)
    RadioButton rbOther;
    @BindView(R.id.image_take_photo)
    ImageView imageTakePhoto;
    @BindView(R.id.ll_vis_with_id)
    LinearLayout llVisWithId;
    @BindView(R.id.rg_advisor_type)
    RadioGroup rgAdvisorType;
    @BindView(R.id.et_Project_description)
    EditText etProjectDescription;
    @BindView(R.id.Project_highlights)
    EditText ProjectHighlights;
    @BindView(R.id.et_roadshow_name)
    EditText etRoadshowName;
    @BindView(R.id.sp_Industry_type)
    NiceSpinner spIndustryType;
    @BindView(R.id.sp_Currency_type)
    NiceSpinner spCurrencyType;
    @BindView(R.id.rg_my_id)
    RadioGroup rgMyId;
    @BindView(R.id.sp_area)
    TextView spArea;
    @BindView(R.id.et_income)
    EditText etIncome;
    @BindView(R.id.et_Profitability)
    EditText etProfitability;
    @BindView(R.id.btn_comit)
    Button btnComit;
    @BindView(R.id.tv_income)
    TextView tvIncome;
    @BindView(R.id.tv_profitability)
    TextView tvProfitability;
    @BindView(R.id.tv_qyrz)
    TextView tvQyrz;
    @BindView(R.id.tv_yuan)
    TextView tvYuan;
    @BindView(R.id.tv_yuan_1)
    TextView tvYuan1;
    @BindView(R.id.et_roadshow_invite_code)
    EditText etRoadshowInviteCode;
    @BindView(R.id.textView2)
    TextView textView2;
    @BindView(R.id.tv_file_name)
    TextView tvFileName;
    /**
     * Created in initViews and released in onDestroy.
     */
    private ImmersionBar mImmersionBar;
    /**
     * Together with month and day, holds today's date, refreshed each time the date icon is tapped
     * and used only as the picker's starting selection.
     */
    private int year;
    private int month;
    private int day;
    /**
     * Request codes that let onActivityResult tell the photo picker result apart from the
     * plan-file result; the crop result arrives under UCrop.REQUEST_CROP instead.
     */
    private static final int REQUEST_CAMERA_CODE = 10;
    private static final int REQUEST_PDF_CODE = 1;
    /**
     * Paths returned by the photo picker; only the first entry is ever read.
     */
    private ArrayList<String> mSelectPath;
    /**
     * File path (not a Uri object) of the cropped cover image. It stays empty until a crop
     * succeeds, and its emptiness decides whether an img field is sent.
     */
    private String uri;
    /**
     * Full local path of the plan file returned by UpLoadPdfActivity; it is sent as the file part
     * of every submit.
     */
    private String fileName;
    /**
     * Industry and currency lists; spinner positions and loaded 1-based codes are both used as
     * indexes into these lists.
     */
    private GetSeekData basicData;
    /**
     * Countries flattened from all groups; null until the country response arrives, and replaced
     * by a new list on each later response.
     */
    private List<LinkAgeInfo> linkList;
    /**
     * Set to true only in mHandler when the "token" extra is non-empty. It switches submit to the
     * update URL, adds the id field and lets the cover image be skipped.
     */
    private boolean isUpdataLunchInfo = false;
    /**
     * Receives the existing-roadshow response requested by getAlreadyEventDatas; messages other
     * than what 1 are ignored.
     */
    Handler xHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    /*获取修改活动信息*/
                    Log.e("获取需要修改信息", msg.obj.toString());
                    // A code of 0 fills the form; any other code shows the server's message and
                    // leaves the form as it is.
                    NeedUpdataInfo needUpdataInfo = new Gson().fromJson(msg.obj.toString(), NeedUpdataInfo.class);
                    if (needUpdataInfo.getCode() == 0) {
                        if (needUpdataInfo!=null){
                            initUpdataViewMethed(needUpdataInfo);
                        }
                    } else {
                        /*请求失败*/
                        ToastUtil.showToast(needUpdataInfo.getMsg());
                    }
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lunch_roadshow);
        // Binding must come before initViews, because the listeners there are attached to bound
        // views.
        ButterKnife.bind(this);
        initViews();
        // Starts the two start-up requests; the edit-mode request is chained from the base-data
        // handler, not issued here.
        initDatas();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null check covers a destroy that happens before initViews has created the bar.
        if (mImmersionBar != null)
            mImmersionBar.destroy();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reconfigured on every resume with this activity as context, so returning from the
        // picker, crop or plan-file screens sets the title and back action again.
        TitleBarManger titleBarManger = TitleBarManger.getInsetance();
        titleBarManger.setContext(this);
        titleBarManger.setTitle(getString(R.string.Launch_Roadshow));
        titleBarManger.setBack();
    }

    private void initDatas() {
        getLunchRoadShowDatas();

    }

    private void getAlreadyEventDatas(){
        Map<String, String> params = new HashMap<>();
        // The roadshow id comes from the "showId" extra and the token from the saved user info;
        // the reply is parsed in xHandler.
        params.put("roadshowid", getIntent().getStringExtra("showId"));
        params.put("token", SharedPreferencesUtils.getUserInfo(this).getData().getToken());
        Http.POST(xHandler, Url.GetLunchInfoById, params, null);
    }

    /**
     * Fills the form from a loaded roadshow. basicData must already hold the base data, because
     * industry and currency names are looked up in it.
     */
    private void initUpdataViewMethed(NeedUpdataInfo needUpdataInfo) {
        /*封面图片*/
        Utils.fill(imageTakePhoto,needUpdataInfo.getData().getCover());
        /*查看是融资顾问*/
        if (needUpdataInfo.getData().getRole()==4){
            // Role 4 is the shareholder case, so the advisor-subtype row is hidden.
            llVisWithId.setVisibility(View.GONE);
            rbShareholder.setChecked(true);
        }else{
            // Roles 1, 2 and 3 are the advisor subtypes. Any other value leaves the advisor button
            // checked with no subtype selected.
            rbFinancialAdvisor.setChecked(true);
            llVisWithId.setVisibility(View.VISIBLE);
            if (needUpdataInfo.getData().getRole()==1)
                rbExclusiveLicense.setChecked(true);
            if (needUpdataInfo.getData().getRole()==2)
                rbOneHandProject.setChecked(true);
            if (needUpdataInfo.getData().getRole()==3)
                rbOther.setChecked(true);

        }
        /*路演名称*/
        etRoadshowName.setText(needUpdataInfo.getData().getName());
        /*路演时间*/
        tvRoadShowTime.setText(needUpdataInfo.getData().getTime());
        /*行业类型*/
        spIndustryType.setText(basicData.getData().getIndustry_type().get(needUpdataInfo.getData().getIndustry_type()-1).getName());
        // The codes are stored here so that an edit submitted without touching the spinners or the
        // area picker still sends the loaded values instead of the default 1.
        industry_type = needUpdataInfo.getData().getIndustry_type();
        /*币种*/
        spCurrencyType.setText(basicData.getData().getCurrency().get(needUpdataInfo.getData().getCurrency()-1).getName());
        // As with the industry lookup above, the currency list is indexed by code minus one, so
        // codes must be 1-based and in list order: code 3 reads index 2, and a code of 0 or one
        // past the list end throws IndexOutOfBoundsException.
        currency = needUpdataInfo.getData().getCurrency();
        /*地区*/
        area = needUpdataInfo.getData().getArea();
        // The area code is kept even when the country list has not arrived yet; in that case the
        // label simply stays unchanged.
        for (int i = 0; linkList != null && i < linkList.size(); i++) {
            if (linkList.get(i).id == area) {
                // There is no break, so if two countries share an id, the last one in the list
                // supplies the label.
                spArea.setText(linkList.get(i).name);
            }
        }
        /*收入*/
        etIncome.setText(needUpdataInfo.getData().getIncome()+"");
        /*利润*/
        etProfitability.setText(needUpdataInfo.getData().getProfit()+"");
        /*项目描述*/
        etProjectDescription.setText(needUpdataInfo.getData().getDescribe()+"");
        /*亮点*/
        ProjectHighlights.setText(String.valueOf(needUpdataInfo.getData().getHighlight()));

    }

    private void initViews() {
        // Dark status-bar text, with viewImmersion used as the spacer under the status bar.
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarDarkFont(true, 0.2f)
                .statusBarView(viewImmersion)
                .init();
        // Switching between advisor and shareholder only shows or hides the subtype row; the role
        // sent is worked out again at submit time.
        rgMyId.setOnCheckedChangeListener(onCheckedChangeListener);
        /*行业类型--spieer*/
        spIndustryType.setOnItemSelectedListener(onItemSelectedListener);
        /*币种--spieer*/
        spCurrencyType.setOnItemSelectedListener(onItemSelectedListener);

    }

    @OnClick(R.id.image_take_photo)
    public void onViewClicked() {
        /*拍照选取图片*/
        toSelectorPic();
    }

    private void toSelectorPic() {
        // Single selection, at most one image, with a camera option; the result comes back under
        // REQUEST_CAMERA_CODE.
        PhotoPickerIntent intent = new PhotoPickerIntent(this);
        intent.setSelectModel(SelectModel.SINGLE);
        intent.setMaxTotal(1);
        intent.setShowCarema(true); // 是否显示拍照
        startActivityForResult(intent, REQUEST_CAMERA_CODE);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The plan-file branch ignores resultCode, so any result for this request that carries
        // data is accepted.
        if (requestCode == REQUEST_PDF_CODE && data != null) {
            /*选取PDF文件的回掉*/
            fileName = data.getStringExtra("localFileName");
            // Only the part after the last slash is shown, so "/sdcard/docs/plan.pdf" displays
            // "plan.pdf". A path with no slash gives index -1 + 1 = 0 and is shown whole.
            tvFileName.setText(fileName.substring(fileName.lastIndexOf("/") + 1));

        }
        // The picker and crop cases below act only on RESULT_OK.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CAMERA_CODE:
                    // In single-select mode only the first path is taken; its null check guards
                    // the path, not the list.
                    mSelectPath = data.getStringArrayListExtra("select_result");
                    String imagePath = mSelectPath.get(0);
                    if (imagePath != null) {
                        Log.e("选取的图片uri", imagePath);
                        //对选择出来的图片进行裁剪采样
                        File file = new File(imagePath);
                        UCrop.Options options = new UCrop.Options();
                        //通过 setCompressionQuality 设置压缩比例
                        options.setCompressionQuality(90);
                        //通过 setCompressionFormat 设置压缩格式
                        options.setCompressionFormat(Bitmap.CompressFormat.PNG);
                        options.setHideBottomControls(false);
                        options.setFreeStyleCropEnabled(false);
                        // Every crop writes to the same cache file, so each new cover replaces the
                        // previous one on disk.
                        Uri destinationUri = Uri.fromFile(new File(getCacheDir(), "SampleCropImage.png"));
                        // PNG sources are cropped freely. Other formats are capped at the
                        // ImageView's current pixel size and locked to its aspect ratio.
                        if (imagePath.endsWith(".png")) {
                            UCrop.of(Uri.fromFile(file), destinationUri)
                                    .withOptions(options)
                                    .start(this);
                        } else {
                            UCrop.of(Uri.fromFile(file), destinationUri)
                                    .withMaxResultSize(imageTakePhoto.getWidth(), imageTakePhoto.getHeight())
                                    .withAspectRatio(imageTakePhoto.getWidth(), imageTakePhoto.getHeight())
                                    .withOptions(options)
                                    .start(this);
                        }
                    }
                    break;
                case UCrop.REQUEST_CROP:
                    // Only the path is kept. The bitmap below is a preview scaled to the view's
                    // size, while the file at that path is what gets encoded at submit.
                    uri = UCrop.getOutput(data).getPath();
                    Bitmap bitmap = Utils.convertToBitmap(uri, imageTakePhoto.getWidth(), imageTakePhoto.getHeight());
                    imageTakePhoto.setImageBitmap(bitmap);
                    break;
            }
        } else if (resultCode == UCrop.RESULT_ERROR) {
            // A crop error is logged and reported to the user; nothing else changes.
            Log.e("Throwable ", "Throwable   ：" + UCrop.getError(data).getMessage());
            ToastUtil.showToast("图片路径异常");
        }
    }

    @OnClick({R.id.btn_comit, R.id.sp_area, R.id.updata_plan_paper, R.id.image_time_select})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_comit:
                /*提交发起路演的信息*/
                LunchRoadShow lunchRoadShow = new LunchRoadShow();
                // Trimmed text is gathered into the bean for validation. The industry, currency
                // and area texts stored here are not sent; the request uses the int codes instead.
                lunchRoadShow.setRoadShowName(etRoadshowName.getText().toString().trim());
                lunchRoadShow.setRoadShowTime(tvRoadShowTime.getText().toString().trim());
                lunchRoadShow.setProjectIndustryType(spIndustryType.getText().toString());
                lunchRoadShow.setCurrencyType(spCurrencyType.getText().toString());
                lunchRoadShow.setArea(spArea.getText().toString().trim());
                lunchRoadShow.setImCome(etIncome.getText().toString().trim());
                lunchRoadShow.setProfitablity(etProfitability.getText().toString().trim());
                lunchRoadShow.setProjectDescription(etProjectDescription.getText().toString().trim());
                lunchRoadShow.setProjectHighlights(ProjectHighlights.getText().toString().trim());
                lunchRoadShow.setInviteCode(etRoadshowInviteCode.getText().toString().trim());
                // Checks run in a fixed order, and the first empty field shows its toast and stops
                // the submit. The cover image is required only when creating a roadshow.
                if (TextUtils.isEmpty(uri)&&!isUpdataLunchInfo) {
                    ToastUtil.showToast(getString(R.string.Please_select_upload_images));
                    return;
                }
                if (TextUtils.isEmpty(lunchRoadShow.getRoadShowName())) {
                    ToastUtil.showToast(getString(R.string.Please_fill_in_the_roadshow_name));
                    return;
                }
                if (TextUtils.isEmpty(lunchRoadShow.getRoadShowTime())) {
                    ToastUtil.showToast(getString(R.string.Please_select_roadshow_time));
                    return;
                }
                if (TextUtils.isEmpty(lunchRoadShow.getImCome())) {
                    ToastUtil.showToast(getString(R.string.Please_fill_in_the_income_information));
                    return;
                }

                if (TextUtils.isEmpty(lunchRoadShow.getProfitablity())) {
                    ToastUtil.showToast(getString(R.string.Please_fill_in_the_profit));
                    return;
                }
                if (TextUtils.isEmpty(lunchRoadShow.getProjectDescription())) {
                    ToastUtil.showToast(getString(R.string.Please_fill_in_the_project_description));
                    return;
                }
                if (TextUtils.isEmpty(lunchRoadShow.getProjectHighlights())) {
                    ToastUtil.showToast(getString(R.string.Please_fill_in_the_project_highlights));
                    return;
                }
                // The plan file is required in both modes. fileName is set only by
                // onActivityResult, so an edit must pick the file again in this session.
                if (TextUtils.isEmpty(fileName)) {
                    ToastUtil.showToast(getString(R.string.Project_plan_not_uploaded));
                    return;
                }
                //进行提交
                commitLunchShowEnent(lunchRoadShow);
                break;
            case R.id.sp_area:
                /*区域选择*/
                LinkAgeWindow linkAgeWindow = new LinkAgeWindow(this);
                // The chosen country comes back through linkAgeListener, which sets both the label
                // and the area code.
                linkAgeWindow.showPop(-1, -1, viewImmersion, linkList, linkAgeListener, true);
                break;
            case R.id.updata_plan_paper:
                Intent intent = new Intent();
                intent.setClass(this, UpLoadPdfActivity.class);
                // Extra type 3 is passed to the upload screen, and its reply arrives under
                // REQUEST_PDF_CODE with a "localFileName" extra.
                intent.putExtra("type", 3);
                startActivityForResult(intent, REQUEST_PDF_CODE);
                break;
            case R.id.image_time_select:
                /*选取路演时间*/
                Calendar ca = Calendar.getInstance();
                // The picker opens on today's date each time, not on the date already shown.
                year = ca.get(Calendar.YEAR);//获取年
                month = ca.get(Calendar.MONTH);//获取月
                day = ca.get(Calendar.DAY_OF_MONTH);//获取日
                DatePickerDialog dpd = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker arg0, int y, int m, int d) {
                        // The month from the picker is zero-based, hence m + 1. Month index 2 and
                        // day 5 produce "...-3-5", with no zero padding.
                        String dayNow = y + "-" + (m + 1) + "-" + d;
                        tvRoadShowTime.setText(dayNow);
                    }

                }, year, month, day);

                dpd.show();
                break;
        }

    }

    /**
     * Builds the form fields and the file part, locks the button, then posts to the create or
     * update URL.
     */
    private void commitLunchShowEnent(LunchRoadShow lunchRoadShow) {
        Map<String, String> params = new HashMap<>();
        params.put("token", SharedPreferencesUtils.getUserInfo(this).getData().getToken());///token--必填
        if (!TextUtils.isEmpty(uri)) /*封面--必填*/{
            // The cover is sent as Base64 of the cropped file. In edit mode with no new crop, the
            // img field is left out entirely.
            params.put("img", Utils.bitmapToBase64(uri));
        }else{
            if (!isUpdataLunchInfo){
                ToastUtil.showToast(getString(R.string.Please_select_upload_images));
            }
        }
        /*1/2/3/4--必填*/
        if (rbShareholder.isChecked()) {
            params.put("role", String.valueOf(4));
        } else {
            switch (rgAdvisorType.getCheckedRadioButtonId()) {
                case R.id.rb_Exclusive_license:
                    params.put("role", String.valueOf(1));
                    break;
                case R.id.rb_One_hand_project:
                    params.put("role", String.valueOf(2));
                    break;
                case R.id.rb_other:
                    params.put("role", String.valueOf(3));
                    break;
            }
        }
        /*路演名称--必填*/
        params.put("name", lunchRoadShow.getRoadShowName());
        /*时间戳--必填*/
        params.put("time", String.valueOf(Utils.getChuoFromTime(lunchRoadShow.getRoadShowTime())).substring(0, 10));
        /*1-8--行业--必填*/
        params.put("industry_type", industry_type + "");
        /*币种--必填*/
        params.put("currency", currency + "");
        /*区域--必填*/
        params.put("area", area + "");
        /*邀请码--选填*/
        if (!TextUtils.isEmpty(etRoadshowInviteCode.getText().toString())) {
            params.put("code", lunchRoadShow.getInviteCode());
        }
        /*最近一财政年的收入--必填*/
        params.put("income", lunchRoadShow.getImCome());
        /*最近一年的收益--必填*/
        params.put("profit", lunchRoadShow.getProfitablity());
        /*项目描述--必填*/
        params.put("describe", lunchRoadShow.getProjectDescription());
        /*项目亮点--必填*/
        params.put("highlight", lunchRoadShow.getProjectHighlights());
        /*计划书--必填*/
        Map<String, String> paramsOfFiles = new HashMap<>();
        // The plan file goes in a separate map from the form fields, keyed "file", with the full
        // local path as its value.
        paramsOfFiles.put("file", fileName);
        // The button stays disabled and the dialog stays up until sHandler receives a reply.
        btnComit.setEnabled(false);
        LoadDialog.show(LunchActivity.this, "正在提交");
        // The update URL also needs the roadshow id, which is taken from the same "showId" extra
        // used to load it.
        if (isUpdataLunchInfo) {
            Log.e("info", "updata");
            /*修改请求id*/
            params.put("id", getIntent().getStringExtra("showId"));
            Log.e("showId", getIntent().getStringExtra("showId"));
            Http.POST(sHandler, Url.UpdateDemand, params, paramsOfFiles);
        } else {
            Log.e("info", "lunch");
            Http.POST(sHandler, Url.LunchShow, params, paramsOfFiles);
        }
    }

    /*获取基础数据和国家**/
    private void getLunchRoadShowDatas() {
        /*基础项信息*/
        Http.POST(mHandler, Url.BasicData, null, null);
        /*国家*/
        Http.POST(cHandler, Url.get_country, null, null);
    }

    /**
     * Receives the submit reply for both create and update.
     */
    Handler sHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The button is unlocked and the dialog dismissed before the switch, so every outcome,
            // including errors, makes the form usable again.
            btnComit.setEnabled(true);
            LoadDialog.dismiss(LunchActivity.this);
            switch (msg.what) {
                case 1:
                    /*发起路演--提交操作*/
                    Judge judge = new Gson().fromJson(msg.obj.toString(), Judge.class);
                    // A code of 0 means success. The success screen is opened and this activity
                    // finished, so going back does not return to the filled form.
                    if (judge.getCode() == 0) {
                        /*路演活动提交成功*/
                        Intent intent = new Intent(LunchActivity.this, CommitSucActivity.class);
                        startActivity(intent);
                        finish();
                    } else {
                        ToastUtil.showToast(judge.getMsg());
                    }
                    break;
                case 2:
                    // A what value of 2 shows the IO-error toast and then runs on into case 0,
                    // which only breaks.
                    ToastUtil.showToast(getString(R.string.io_error));
                case 0:
                    break;
            }
        }
    };
    /**
     * Only the two top-level role buttons change the subtype row's visibility.
     */
    RadioGroup.OnCheckedChangeListener onCheckedChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            switch (checkedId) {
                case R.id.rb_Financial_advisor:
                    /*选中融资顾问--显示*/
                    llVisWithId.setVisibility(View.VISIBLE);
                    break;
                case R.id.rb_Shareholder:
                    /*选中股东--隐藏*/
                    llVisWithId.setVisibility(View.GONE);
                    break;
            }
        }
    };
    /**
     * One listener serves both spinners, which are told apart by the parent's view id.
     */
    AdapterView.OnItemSelectedListener onItemSelectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

            switch (parent.getId()) {
                case R.id.sp_Industry_type:
                    Log.e("当前选中的Code是" + basicData.getData().getIndustry_type().get(position).getCode(), "Postion是" + position);
                    // The spinner position can index basicData directly because mHandler builds
                    // the spinner items in the same order as these lists.
                    industry_type = basicData.getData().getIndustry_type().get(position).getCode();
                    break;
                case R.id.sp_Currency_type:
                    currency = basicData.getData().getCurrency().get(position).getCode();
                    break;
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
            Log.e("onNothingSelected", "~~~~~~~~~~");
        }
    };
    /**
     * Receives the base-data response and decides between create mode and edit mode.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    /*获取基础数据项--数据信息*/
                    Log.e("获取基础数据", msg.obj.toString());
                    // The base data is parsed before edit mode is decided. The existing roadshow
                    // is only requested after this point, so initUpdataViewMethed can always index
                    // basicData.
                    basicData = new Gson().fromJson(msg.obj.toString(), GetSeekData.class);
                    if (basicData != null) {
                        /*是否包括基础数据*/
                        List<GetSeekData.DataBean.CurrencyBean> currency = basicData.getData().getCurrency();
                        if (currency != null) {
                            List<String> listItems = new ArrayList<>();
                            for (int i = 0; i < currency.size(); i++) {
                                listItems.add(currency.get(i).getName());
                            }
                            spCurrencyType.attachDataSource(listItems);
                        }
                        List<GetSeekData.DataBean.IndustryTypeBean> industry_type = basicData.getData().getIndustry_type();
                        if (industry_type != null) {
                            List<String> listItems = new ArrayList<>();
                            for (int i = 0; i < industry_type.size(); i++) {
                                listItems.add(industry_type.get(i).getName());
                            }
                            spIndustryType.attachDataSource(listItems);
                        }
                        // Edit mode is chosen by the presence of a non-empty "token" extra; the
                        // roadshow to load is still identified by "showId".
                        String token = getIntent().getStringExtra("token");
                        if (TextUtils.isEmpty(token)) {
                            /*新建路演*/
                            isUpdataLunchInfo = false;
                        } else {
                            /*修改路演*/
                            isUpdataLunchInfo = true;
                            /*获取路演信息开始初始化填充数据*/
                            getAlreadyEventDatas();
                        }
                    }
                    break;
                case 2:
                    ToastUtil.showToast(getString(R.string.network_disconnected));
                    break;
            }
        }
    };
    private int myRoleId = 1;
    /**
     * These defaults are what gets submitted when the user never touches the matching spinner or
     * the area picker.
     */
    private int industry_type = 1;
    private int currency = 1;
    private int area = 1;
    /**
     * Called by LinkAgeWindow with the chosen country name and code; the code becomes the
     * submitted area.
     */
    LinkAgeListener linkAgeListener = new LinkAgeListener() {
        @Override
        public void checkedResult(String text, int id) {
            Log.e("获取的国家:", "名字为：" + text + "代码为：" + id);
            spArea.setText(text);
            area = id;
        }
    };
    /*获取国家**/
    Handler cHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // A what value of 1 carries the country JSON, and 2 means a network failure.
            switch (msg.what) {
                case 1:
                    Log.e("获取国家信息", msg.obj.toString());
                    CountryInfo countryInfo = new Gson().fromJson(msg.obj.toString(), CountryInfo.class);
                    // A fresh list is made before the code check, so a reply with a non-zero code
                    // leaves linkList empty rather than null.
                    linkList = new ArrayList<>();
                    if (countryInfo != null) {
                        if (countryInfo.getCode() == 0) {
                            if (countryInfo.getData() != null) {
                                // Countries from every group are flattened into one list, keeping
                                // group order and then country order.
                                for (int i = 0; i < countryInfo.getData().size(); i++) {
                                    for (int j = 0; j < countryInfo.getData().get(i).getList().size(); j++) {
                                        LinkAgeInfo linkAgeInfo = new LinkAgeInfo();
                                        linkAgeInfo.name = countryInfo.getData().get(i).getList().get(j).getName();
                                        linkAgeInfo.id = countryInfo.getData().get(i).getList().get(j).getCode();
                                        linkList.add(linkAgeInfo);
                                    }
                                }
                            }
                        }
                    }
                    break;

                case 2:
                    /*网络错误*/
                    ToastUtil.showToast(getString(R.string.network_disconnected));
                    break;
            }
        }
    };

}
