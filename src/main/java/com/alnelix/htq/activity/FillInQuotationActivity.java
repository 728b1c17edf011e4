/*
 * Collects a project quotation for the team type passed in the launching Intent, checks it when
 * submit is clicked, and posts it to the server. onViewClicked checks the offer, the completion
 * cycle and the payment condition in turn and stops at the first failure with a toast. Only when
 * all three pass does commit add the values to the map from
 * SharedPreferencesUtils.getHaveTokenAndObuseridMap and call Http.POST with mHandler. mHandler
 * parses a what-1 reply as a Judge and shows a network toast for what 2. onResume sets up the
 * shared title bar each time the screen returns.
 */
package com.alnelix.htq.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alnelix.htq.R;
import com.alnelix.htq.api.Http;
import com.alnelix.htq.api.Url;
import com.alnelix.htq.base.BaseActivity;
import com.alnelix.htq.bean.Judge;
import com.alnelix.htq.tools.SharedPreferencesUtils;
import com.alnelix.htq.tools.ToastUtil;
import com.alnelix.htq.tools.Utils;
import com.alnelix.htq.view.TitleBarManger;
import com.google.gson.Gson;

import java.util.Map;

public class FillInQuotationActivity extends BaseActivity {


    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.titlemsg)
    TextView titlemsg;
    @BindView(R.id.tv_team_type)
    TextView tvTeamType;
    @BindView(R.id.et_offer)
    EditText etOffer;
    @BindView(R.id.tv_yuan)
    TextView tvYuan;
    @BindView(R.id.et_Expected_ompletion)
    EditText etExpectedOmpletion;
    @BindView(R.id.tv_month)
    TextView tvMonth;
    @BindView(R.id.et_pay_condition)
    EditText etPayCondition;
    @BindView(R.id.ll_one)
    LinearLayout llOne;
    @BindView(R.id.btn_comit)
    Button btnComit;
    @BindView(R.id.view_immersion)
    View viewImmersion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fill_in_quotation);
        ButterKnife.bind(this);
        // initViews must run after ButterKnife.bind, because it uses viewImmersion and tvTeamType,
        // which are null until they are bound.
        initViews();
    }

    private void initViews() {
        Utils.initActionBarPosition(this, viewImmersion);
        // If the Intent has no "teamType" extra, getStringExtra returns null and string
        // concatenation puts the text "null" at the end of the label.
        tvTeamType.setText("团队类型：" + getIntent().getStringExtra("teamType"));
    }

    @OnClick(R.id.btn_comit)
    public void onViewClicked() {
        final String offer = etOffer.getText().toString();
        final String CompletionCycle = etExpectedOmpletion.getText().toString();
        final String PayCondition = etPayCondition.getText().toString();
        // Because each failed check returns, one click shows at most one message, the one for the
        // first bad field.
        if (TextUtils.isEmpty(offer)) {
            ToastUtil.showToast("请填写项目报价");
            return;
        }
        if (!isWholeAbove0(offer, "项目报价不得低于或等于0", "请填写正确的项目报价")) {
            return;
        }
        if (TextUtils.isEmpty(CompletionCycle)) {
            ToastUtil.showToast("请填写预计完成周期");
            return;
        }
        if (!isWholeAbove0(CompletionCycle, "预计完成周期不得低于或等于0", "请填写正确的预计完成周期")) {
            return;
        }
        if (TextUtils.isEmpty(PayCondition)) {
            ToastUtil.showToast("请填写支付条件");
            return;
        }
        // The payment condition only has to be non-empty and is sent as free text.
        commit(offer, CompletionCycle, PayCondition);
    }

    /**
     * True for a whole number above 0. Otherwise shows notAbove0 for zero or less, or notWhole for
     * text that is not a whole number.
     */
    private static boolean isWholeAbove0(String value, String notAbove0, String notWhole) {
        // Integer.valueOf throws for decimals, spaces or values outside int range, so "2.5" or
        // "3000000000" show notWhole. "0" and "-5" parse and fall through to notAbove0.
        try {
            if (Integer.valueOf(value) > 0) {
                return true;
            }
            ToastUtil.showToast(notAbove0);
        } catch (NumberFormatException e) {
            ToastUtil.showToast(notWhole);
        }
        return false;
    }

    private void commit(String offer, String CompletionCycle, String PayCondition) {
        // The raw strings are sent, not the parsed numbers. For example, "007" passes the check as
        // 7 but is posted as "007".
        Map<String, String> map = SharedPreferencesUtils.getHaveTokenAndObuseridMap(this);
        map.put("price", offer);
        map.put("period", CompletionCycle);
        map.put("term", PayCondition);
        Http.POST(mHandler, Url.fill_price, map, null);
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that builds the activity, which is
     * the main thread, so handleMessage can update views and finish the screen.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    Log.e("提交项目报价", msg.obj.toString());
                    Judge j = new Gson().fromJson(msg.obj.toString(), Judge.class);
                    // Code 0 shows the success text and closes the screen. Any other code shows
                    // the server's msg and leaves the form filled in so it can be corrected and
                    // sent again.
                    if(j.getCode() == 0){
                        ToastUtil.showToast(getString(R.string.Submit_the_project_quotation_successfully));
                        FillInQuotationActivity.this.finish();
                    }else{
                        ToastUtil.showToast(j.getMsg());
                    }

                    break;
                case 2:
                    ToastUtil.showToast(getString(R.string.network_disconnected));
                    break;
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // The shared TitleBarManger instance is given this activity as its context on every
        // resume, so the title and back button apply to this screen again after another screen
        // used it.
        TitleBarManger manger = TitleBarManger.getInsetance();
        manger.setContext(this);
        manger.setTitle(getString(R.string.Fill_in_the_quotation));
        manger.setBack();
    }
}
