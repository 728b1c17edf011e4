/*
 * Collects a "find roadshow" request from a form and posts it to the server. On create it binds
 * the views, sets up the listeners and requests the base data. mHandler fills the four spinners
 * and the objective tag list from that data and stores it in basicData. The spinner listener and
 * onSelected then turn each chosen position into a server code. On submit, onViewClicked checks
 * the required text fields and commitSeachEvent builds the key/value map and posts it. sHandler
 * then re-enables the button and opens the success screen when the reply code is 0.
 */
package com.alnelix.htq.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alnelix.htq.R;
import com.alnelix.htq.api.Http;
import com.alnelix.htq.api.Url;
import com.alnelix.htq.base.BaseActivity;
import com.alnelix.htq.bean.GetSeekData;
import com.alnelix.htq.bean.Judge;
import com.alnelix.htq.bean.SeekRoadShow;
import com.alnelix.htq.tools.SharedPreferencesUtils;
import com.alnelix.htq.tools.ToastUtil;
import com.alnelix.htq.view.TitleBarManger;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.angmarch.views.NiceSpinner;

public class SeekActivity extends BaseActivity implements TagFlowLayout.OnSelectListener {

    @BindView(R.id.image_time_select)
    TextView imageTimeSelect;
    private int year, month, day;
    /**
     * Each of these four codes is sent as it is by commitSeachEvent unless onItemSelectedListener
     * replaces it with the code of the chosen spinner entry. So a spinner the user never touches
     * still sends 1.
     */
    private int industry_type = 1;//行业类型 1默认随便
    private int currency = 1;//默认随便
    private int area = 1;//默认随便
    private int invest_type = 1;//默认随便

    /*********************
     * 直接买家OR买家代理
     ****************/

    @BindView(R.id.view_immersion)
    View viewImmersion;
    /**
     * Kept so onDestroy can release the status-bar setup made in initViews.
     */
    private ImmersionBar mImmersionBar;
    @BindView(R.id.et_Demand_name)
    EditText etDemandName;//找项目名称
    @BindView(R.id.rb_Direct_buyer)
    RadioButton rbDirectBuyer;//直接买家
    @BindView(R.id.rb_Buyer_agent)
    RadioButton rbBuyerAgent;//买家代理
    @BindView(R.id.rg_my_id)
    RadioGroup rgMyId;
    @BindView(R.id.et_Overseas_investment_experience)
    EditText etOverseasInvestmentExperience;//海外经历
    /**
     * Holds the overseas-experience input. onCheckedChangeListener shows it only while the
     * direct-buyer option is checked.
     */
    @BindView(R.id.ll_is_has_buyguy)//是否是直接买家
    LinearLayout llIsHasBuyguy;

    /*******************
     * 行业类型
     ******************/
    @BindView(R.id.sp_industry_type)
    NiceSpinner spIndustryType;
    /**********************
     * 投资意向
     *****************/
    @BindView(R.id.id_flowlayout)
    TagFlowLayout mFlowLayout;

    /**
     * Stays null until onSelected first runs, and onViewClicked refuses to submit while it is
     * null. Once tags have been chosen, clearing them all leaves an empty string rather than null.
     */
    private String selectPosSet = null;

    /*************************
     * 货币
     **************************/
    @BindView(R.id.sp_currency_type)
    NiceSpinner spCurrencyType;

    /*****************
     * 投资类型
     ****************/
    @BindView(R.id.sp_investment_type)
    NiceSpinner spInvestmentType;
    /**********************
     * 地区
     *******************/
    @BindView(R.id.sp_area)
    NiceSpinner spArea;
    /***********************
     * 海外投资时间
     *****************/
    @BindView(R.id.et_time)
    EditText etTime;//时间

    @BindView(R.id.et_Buyer_introduction)
    EditText etBuyerIntroduction;//买家简介

    @BindView(R.id.tv_investment_scale)
    EditText tvInvestmentScale;//投资规模
    @BindView(R.id.tv_investment_scale_y)
    TextView tvInvestmentScaleY;//投资规模单位
    @BindView(R.id.tv_unit)
    TextView tvUnit;//规模单位

    @BindView(R.id.et_Earnings_requirements)
    EditText etEarningsRequirements;//盈利要求

    @BindView(R.id.tv_is_holding)
    TextView tvIsHolding;//是否需要参股

    @BindView(R.id.rb_holding_yes)
    RadioButton rbHoldingYes;
    @BindView(R.id.rb_holding_no)
    RadioButton rbHoldingNo;
    @BindView(R.id.rg_Required_holding)
    RadioGroup rgRequiredHolding;

    @BindView(R.id.tv_time_e)
    TextView tvTimeE;//投资时间小标题
    @BindView(R.id.tv_external_financing)
    TextView tvExternalFinancing;//是否需要外部融资

    @BindView(R.id.rb_external_financing_yes)
    RadioButton rbExternalFinancingYes;
    @BindView(R.id.rb_external_financing_no)
    RadioButton rbExternalFinancingNo;
    @BindView(R.id.rb_external_financing)
    RadioGroup rbExternalFinancing;

    @BindView(R.id.tv_pay_type)
    TextView tvPayType;//希望支付方式

    @BindView(R.id.rb_currency)
    RadioButton rbCurrency;
    @BindView(R.id.rb_cash)
    RadioButton rbCash;
    @BindView(R.id.rg_pay_type)
    RadioGroup rgPayType;

    @BindView(R.id.et_Requirement_description)
    EditText etRequirementDescription;//需求描述

    @BindView(R.id.btn_comit)
    Button btnComit;//提交按钮

    /**
     * Set by mHandler when the base data arrives. Spinner and tag positions index straight into
     * its lists, which works because the names were attached in the same order as those lists.
     */
    private GetSeekData basicData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seek_roadshow);
        // Binding must come before initViews, which registers listeners on the bound fields.
        ButterKnife.bind(this);
        initViews();//初始化控件
        // Runs after initViews, so every spinner listener is already registered by the time
        // mHandler attaches data to the spinners.
        getSeekRoadShowDatas();//获取基本数据
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before initViews has created the bar.
        if (mImmersionBar != null)
            mImmersionBar.destroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        TitleBarManger titleBarManger = TitleBarManger.getInsetance();
        // The title bar manager is pointed at this activity on every resume, so the title and back
        // action apply to this screen again after returning from another one.
        titleBarManger.setContext(SeekActivity.this);
        titleBarManger.setTitle(getString(R.string.Find_the_roadshow));
        titleBarManger.setBack();
    }

    /**
     * 获取找路演基本数据
     */
    private void getSeekRoadShowDatas() {
        // No parameters are sent. The reply goes to mHandler, where what 1 carries the JSON body
        // and what 2 means a network failure.
        Http.POST(mHandler, Url.BasicData, null, null);
    }

    /**
     * 初始化控件
     */
    private void initViews() {
        mImmersionBar = ImmersionBar.with(this);
        // The dark status-bar font is applied, and viewImmersion is used as the status-bar
        // placeholder view.
        mImmersionBar.statusBarDarkFont(true, 0.2f).statusBarView(viewImmersion).init();//导航栏沉浸
        rgMyId.setOnCheckedChangeListener(onCheckedChangeListener);//直接买家和买家代理选择监听器
        // All four spinners share one listener, which tells them apart by parent.getId().
        spIndustryType.setOnItemSelectedListener(onItemSelectedListener);//item选择监听
        spInvestmentType.setOnItemSelectedListener(onItemSelectedListener);//item选择监听
        spArea.setOnItemSelectedListener(onItemSelectedListener);//item选择监听
        spCurrencyType.setOnItemSelectedListener(onItemSelectedListener);//item选择监听

    }

    /**
     * 点击事件
     */
    @OnClick({R.id.btn_comit, R.id.image_time_select})
    public void onViewClicked(View view) {
        // Only the submit id has a case here, so a click on image_time_select falls through and
        // does nothing.
        switch (view.getId()) {
            case R.id.btn_comit://提交数据
                // Every text value is trimmed first, so input made only of spaces counts as empty
                // in the checks below.
                SeekRoadShow seekRoadShow = new SeekRoadShow();//自定义封装类
                seekRoadShow.setDemandName(etDemandName.getText().toString().trim());//找项目名称
                seekRoadShow.setOverseasInvestmentExperience(etOverseasInvestmentExperience.getText().toString().trim());//海外经历
                seekRoadShow.setOverseasTime(etTime.getText().toString().trim());//时间
                seekRoadShow.setBuyerIntroduction(etBuyerIntroduction.getText().toString().trim());//买家简介
                seekRoadShow.setInvestmentScale(tvInvestmentScale.getText().toString().trim());//投资规模
                seekRoadShow.setEarningsRequirements(etEarningsRequirements.getText().toString().trim());//盈利要求
                seekRoadShow.setRequirementDescription(etRequirementDescription.getText().toString().trim());//需求描述
                seekRoadShow.setDirectBuyer(rbDirectBuyer.isChecked());//是否是直接买家
                seekRoadShow.setRequiredHolding(rbHoldingYes.isChecked());//是否需要参股
                seekRoadShow.setExternalFinancing(rbExternalFinancingYes.isChecked());//是否需要外部融资
                seekRoadShow.setPayTypeOnCurrency(rbCurrency.isChecked());//支付方式是否为货币
                Log.e("查找条件", seekRoadShow.toString());

                // The checks run in order and stop at the first failure, showing one toast and
                // submitting nothing. For example, if the name is filled but the time is empty,
                // only the investment-time toast appears. Overseas experience is not checked here;
                // commitSeachEvent checks it, and only for direct buyers.
                if (TextUtils.isEmpty(seekRoadShow.getDemandName())) {//判断找项目名称
                    ToastUtil.showToast(getString(R.string.Please_enter_the_requirements_name));
                    return;
                }
                if (TextUtils.isEmpty(seekRoadShow.getOverseasTime())) {//判断投资时间
                    ToastUtil.showToast(getString(R.string.Please_input_investment_time));
                    return;
                }
                if (TextUtils.isEmpty(seekRoadShow.getBuyerIntroduction())) {//判断买家简介
                    ToastUtil.showToast(getString(R.string.Please_fill_in_the_buyer_introduction));
                    return;
                }
                if (TextUtils.isEmpty(seekRoadShow.getEarningsRequirements())) {//判断盈利要求
                    ToastUtil.showToast(getString(R.string.Please_fill_in_the_profit_requirement));
                    return;
                }
                if (TextUtils.isEmpty(seekRoadShow.getRequirementDescription())) {//判断需求描述
                    ToastUtil.showToast(getString(R.string.Please_fill_in_the_requirements_description));
                    return;
                }
                if (TextUtils.isEmpty(seekRoadShow.getInvestmentScale())) {//判断投资规模
                    ToastUtil.showToast(getString(R.string.Please_fill_out_the_proposed_investment_scale));
                    return;
                }
                if (TextUtils.isEmpty(seekRoadShow.getOverseasTime())) {//判断投资时间
                    ToastUtil.showToast(getString(R.string.Please_choose_investment_time));
                    return;
                }
                // Requires at least one past tag selection; see selectPosSet.
                if (selectPosSet == null) {//判断投资目标
                    ToastUtil.showToast(getString(R.string.Please_select_at_least_one_investment_objective));
                    return;
                }
                commitSeachEvent(seekRoadShow);//提交找路演数据
                break;
        }
    }

    /**
     * 提交找路演数据
     */
    private void commitSeachEvent(SeekRoadShow seekRoadShow) {
        Map<String, String> map = new HashMap<>();//键值对
        // Reads the token from the stored user info. This assumes a user is signed in and that the
        // stored info has data.
        map.put("token", SharedPreferencesUtils.getUserInfo(SeekActivity.this).getData().getToken());//用户令牌
        map.put("name", seekRoadShow.getDemandName());//项目名称
        // Experience is required and sent only for a direct buyer. This early return happens
        // before the button is disabled, so the form stays usable.
        if (rbDirectBuyer.isChecked()) {//直接买家
            if (TextUtils.isEmpty(seekRoadShow.getOverseasInvestmentExperience())) {//判断海外经历
                ToastUtil.showToast(getString(R.string.Please_fill_out_the_overseas_investment_experience));
                return;
            }
            map.put("identify", "1");//1直接买家2买家代理
            map.put("experience", seekRoadShow.getOverseasInvestmentExperience());//海外经历
        } else {
            map.put("identify", "2");//1直接买家2买家代理
        }
        map.put("investtime", seekRoadShow.getOverseasTime());//投资时间
        map.put("introduce", seekRoadShow.getBuyerIntroduction());//买家简介
        map.put("scale", seekRoadShow.getInvestmentScale());//投资规模
        map.put("require", seekRoadShow.getEarningsRequirements());//盈利要求
        map.put("describe", seekRoadShow.getRequirementDescription());//需求描述
        // The radio choices are turned into strings the server expects. For example, a direct
        // buyer with holding "no", currency payment and financing "yes" gives identify=1,
        // isholding=0, pay_type=2, isfinancing=1. Note that pay_type is 1 only when rbCash is
        // checked; any other state gives 2.
        if (rbHoldingYes.isChecked()) {//是否需要参股
            map.put("isholding", "1");
        } else {
            map.put("isholding", "0");
        }
        if (rbCash.isChecked()) {//是否需要现金
            map.put("pay_type", "1");
        } else {
            map.put("pay_type", "2");
        }
        if (rbExternalFinancingYes.isChecked()) {//是否需要外部融资
            map.put("isfinancing", "1");
        } else {
            map.put("isfinancing", "0");
        }
        // Disabled only once every check has passed, which blocks repeat submits while the request
        // is pending. sHandler enables it again on a reply.
        btnComit.setEnabled(false);
        map.put("industry_type", "" + industry_type);//行业类型
        map.put("currency", "" + currency);//币种 1默认随便
        map.put("area", "" + area);//地区 1默认随便
        map.put("invest_type", "" + invest_type);//投资类型 1默认随便
        // The codes of the objectives picked, e.g. "2,4".
        map.put("objective", selectPosSet);//投资目标(用逗号分隔)

        // The reply is handled by sHandler, not mHandler.
        Http.POST(sHandler, Url.SeachShow, map, null);
    }

    /********************
     * 直接数买家OR经纪人选择事件处理
     *************/
    RadioGroup.OnCheckedChangeListener onCheckedChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // Only the visibility changes here. The submitted identify value is read later from
            // rbDirectBuyer.isChecked().
            switch (checkedId) {
                case R.id.rb_Direct_buyer:
                    llIsHasBuyguy.setVisibility(View.VISIBLE);//直接买家
                    break;
                case R.id.rb_Buyer_agent:
                    llIsHasBuyguy.setVisibility(View.GONE);//买家代理
                    break;
            }
        }
    };
    /*****************
     * item选中监听器
     *******************/
    AdapterView.OnItemSelectedListener onItemSelectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

            // Each case stores the code of the entry at the chosen position, not its name. For
            // example, choosing the third area stores getArea().get(2).getCode().
            switch (parent.getId()) {
                case R.id.sp_industry_type://返回行业类型
                    // Requires basicData and the matching list to be non-null. A selection event
                    // before the base data has arrived would dereference null.
                    industry_type = basicData.getData().getIndustry_type().get(position).getCode();
                    break;
                case R.id.sp_currency_type://币种
                    currency = basicData.getData().getCurrency().get(position).getCode();
                    break;
                case R.id.sp_investment_type://投资类型
                    invest_type = basicData.getData().getInvest_type().get(position).getCode();
                    break;
                case R.id.sp_area://意向地区
                    area = basicData.getData().getArea().get(position).getCode();
                    break;
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
            // Leaves the current code unchanged.
            Log.e("onNothingSelected", "~~~~~~~~~~");
        }
    };

    /**
     * @param position 已选的位置集合
     */
    @Override
    public void onSelected(Set<Integer> position) {
        Log.e("选中了这些", position.toString());
        // The whole current selection replaces the previous value on each change, it is not
        // merged. The positions index the objective list; their codes are kept, comma-separated.
        List<String> codes = new ArrayList<>();
        for (int i : position) {
            codes.add(String.valueOf(basicData.getData().getObjective().get(i).getCode()));
        }
        // For example, selected positions {0, 2} whose objectives have codes 5 and 7 give "5,7".
        // The order follows the iteration order of the set passed in.
        selectPosSet = TextUtils.join(",", codes);
    }

    /**
     * 提交数据
     */
    Handler sHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Enabled first, whatever the reply says, so a failed or rejected request lets the
            // user try again.
            btnComit.setEnabled(true);
            switch (msg.what) {
                case 1:
                    Gson gson = new Gson();
                    // Only code 0 counts as success. Any other code leaves the user on the form
                    // with no message.
                    Judge judge = gson.fromJson(msg.obj.toString(), Judge.class);
                    if (judge.getCode() == 0) {//发送成功
                        Intent intent = new Intent(SeekActivity.this, CommitSucActivity.class);
                        startActivity(intent);
                        // Closes the form so the back button from the success screen does not
                        // return to it.
                        finish();
                    }

                    break;
                case 2:
                    ToastUtil.showToast(getString(R.string.network_disconnected));
                    break;
            }
        }
    };

    /******************************
     * 获取基本数据Handler
     *************************/
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    Gson gson = new Gson();
                    // The JSON is parsed into GetSeekData. Each list below is checked for null on
                    // its own, so one missing list only leaves its own control empty.
                    basicData = gson.fromJson(msg.obj.toString(), GetSeekData.class);
                    if (basicData != null) {
                        List<GetSeekData.DataBean.AreaBean> area = basicData.getData().getArea();
                        if (area != null) {
                            List<String> aname = new ArrayList<>();
                            // Names are collected in list order so that a selected position maps
                            // back to the same bean in onItemSelectedListener and onSelected.
                            for (int i = 0; i < area.size(); i++) {
                                aname.add(area.get(i).getName());
                            }
                            spArea.attachDataSource(aname);//地区
                        }

                        List<GetSeekData.DataBean.CurrencyBean> currency = basicData.getData().getCurrency();
                        if (currency != null) {
                            List<String> cname = new ArrayList<>();
                            for (int i = 0; i < currency.size(); i++) {
                                cname.add(currency.get(i).getName());
                            }
                            spCurrencyType.attachDataSource(cname);//币种
                        }

                        List<GetSeekData.DataBean.IndustryTypeBean> industry_type = basicData.getData().getIndustry_type();
                        if (industry_type != null) {
                            List<String> itname = new ArrayList<>();
                            for (int i = 0; i < industry_type.size(); i++) {
                                itname.add(industry_type.get(i).getName());
                            }
                            spIndustryType.attachDataSource(itname);//行业类型
                        }

                        List<GetSeekData.DataBean.InvestTypeBean> invest_type = basicData.getData().getInvest_type();
                        if (invest_type != null) {
                            List<String> itname = new ArrayList<>();
                            for (int i = 0; i < invest_type.size(); i++) {
                                itname.add(invest_type.get(i).getName());
                            }
                            spInvestmentType.attachDataSource(itname);//投资类型
                        }

                        List<GetSeekData.DataBean.ObjectiveBean> objective = basicData.getData().getObjective();
                        if (objective != null) {
                            List<String> oname = new ArrayList<>();
                            for (int i = 0; i < objective.size(); i++) {
                                oname.add(objective.get(i).getName());
                            }
                            // Each objective name becomes a tag view inflated from tv_label.
                            // Passing false to inflate keeps it from being added directly while
                            // still using the flow layout's layout params.
                            mFlowLayout.setAdapter(new TagAdapter<String>(oname) {
                                @Override
                                public View getView(FlowLayout parent, int position, String s) {
                                    TextView tv = (TextView) LayoutInflater.from(SeekActivity.this).inflate(R.layout.tv_label,
                                            mFlowLayout, false);
                                    tv.setText(s);
                                    return tv;
                                }
                            });//投资目标
                            // Registered only after the adapter is set, so onSelected can only
                            // fire once the objective list exists in basicData.
                            mFlowLayout.setOnSelectListener(SeekActivity.this);
                        }
                    }
                    break;
                case 2:
                    ToastUtil.showToast(getString(R.string.network_disconnected));
                    break;
            }

        }
    };


}
