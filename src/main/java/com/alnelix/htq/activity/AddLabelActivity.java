/*
 * Loads the industry list from basicdata, shows the user's current labels as text and every
 * industry as a selectable tag, then sends the picked tags to SetIndustryType. onCreate fires the
 * basicdata request, and sHandler parses the reply and calls showLabels. showLabels builds the
 * tags and only then registers this activity as the selection listener. Each selection change
 * rewrites selectPosSet, which the commit button checks before sending. mHandler closes the screen
 * once the server accepts the new labels.
 */
package com.alnelix.htq.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.alnelix.htq.R;
import com.alnelix.htq.api.Http;
import com.alnelix.htq.api.Url;
import com.alnelix.htq.base.BaseActivity;
import com.alnelix.htq.bean.BasicData;
import com.alnelix.htq.bean.Judge;
import com.alnelix.htq.tools.SharedPreferencesUtils;
import com.alnelix.htq.tools.ToastUtil;
import com.alnelix.htq.view.LoadDialog;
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

/**
 * The user's own industry labels. String extra "industry" holds the current ones as basicdata codes
 * ("3,7"); the labels picked here replace them (sent, as SelectIndustryDiaLog does, as the positions
 * in the basicdata list, e.g. "[0, 2]").
 */
public class AddLabelActivity extends BaseActivity implements TagFlowLayout.OnSelectListener {
    private TagFlowLayout tagFlowLayout;
    private TextView tvCurrentLabels;
    private ImmersionBar mImmersionBar;
    /* the picked positions as text, null while nothing is picked */
    private String selectPosSet = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_label);
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarDarkFont(true, 0.2f).statusBarView(findViewById(R.id.view_immersion)).init();
        tagFlowLayout = (TagFlowLayout) findViewById(R.id.id_flowlayout);
        tvCurrentLabels = (TextView) findViewById(R.id.tv_current_labels);
        findViewById(R.id.btn_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // selectPosSet is null both before any pick and after every tag is deselected,
                // since onSelected maps an empty set to null, so both cases stop here with a
                // toast; the tags start unselected, even the owned ones, so a commit always needs
                // a fresh pick.
                if (selectPosSet == null) {
                    ToastUtil.showToast(getString(R.string.scra_select_at_least_one_label));
                } else {
                    commit();
                }
            }
        });
        // No token is sent for basicdata, unlike the commit request; the tags only appear once
        // sHandler receives the list, so until then there is nothing to pick.
        Http.POST(sHandler, Url.basicdata, null, null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        TitleBarManger tbm = TitleBarManger.getInsetance();
        tbm.setContext(this);
        tbm.setTitle(getString(R.string.scra_my_labels));
        tbm.setBack();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mImmersionBar != null)
            mImmersionBar.destroy();
    }

    @Override
    public void onSelected(Set<Integer> selectPosSet) {
        // Set.toString gives the list text the server takes, e.g. positions 0 and 2 become "[0,
        // 2]"; clearing the selection goes back to null so the commit check sees nothing picked.
        this.selectPosSet = selectPosSet.isEmpty() ? null : selectPosSet.toString();
    }

    /**
     * 获取行业标签的回调
     */
    private final Handler sHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // what 1 carries the response text and 2 a network failure; other values are ignored.
            switch (msg.what) {
                case 1:
                    Log.e("获取行业标签", msg.obj.toString());
                    BasicData basicData = new Gson().fromJson(msg.obj.toString(), BasicData.class);
                    // A non-zero code, missing data or missing industry_type all show the server's
                    // msg instead, so tags are never built from a partial reply.
                    if (basicData.getCode() == 0 && basicData.getData() != null && basicData.getData().getIndustry_type() != null) {
                        showLabels(basicData.getData().getIndustry_type());
                    } else {
                        ToastUtil.showToast(basicData.getMsg());
                    }
                    break;
                case 2:
                    ToastUtil.showToast(getString(R.string.network_disconnected));
                    break;
            }
        }
    };

    private void showLabels(List<BasicData.DataBean.IndustryTypeBean> industryType) {
        // Own codes are split on commas and trimmed, so "3, 7" and "3,7" both give "3" and "7"; an
        // empty or absent extra leaves the list empty and the current-labels text untouched.
        String industry = getIntent().getStringExtra("industry");
        List<String> own = new ArrayList<>();
        if (!TextUtils.isEmpty(industry)) {
            for (String code : industry.split(",")) {
                own.add(code.trim());
            }
        }
        List<String> names = new ArrayList<>();
        List<String> ownNames = new ArrayList<>();
        // names keeps the basicdata order, so tag position i is industry i, the same index commit
        // sends; codes are compared as strings, e.g. code 7 with extra "3,7" also adds that name
        // to ownNames.
        for (BasicData.DataBean.IndustryTypeBean bean : industryType) {
            names.add(bean.getName());
            if (own.contains(String.valueOf(bean.getCode()))) {
                ownNames.add(bean.getName());
            }
        }
        // Owned names are joined with 、 into one line; with no match the layout's own text stays.
        if (!ownNames.isEmpty()) {
            tvCurrentLabels.setText(TextUtils.join("、", ownNames));
        }
        tagFlowLayout.setAdapter(new TagAdapter<String>(names) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // Inflated against the flow layout without attaching, so the tag gets layout
                // params from the parent while the flow layout adds the view itself.
                TextView tv = (TextView) LayoutInflater.from(AddLabelActivity.this).inflate(R.layout.tv_label, tagFlowLayout, false);
                tv.setText(s);
                return tv;
            }
        });
        // Registered after the adapter, so selections are only reported once tags exist.
        tagFlowLayout.setOnSelectListener(this);
    }

    /**
     * 提交行业标签
     */
    private void commit() {
        Map<String, String> map = new HashMap<>();
        // The token comes from the stored login info; industry_type is the selection text built in
        // onSelected.
        map.put("token", SharedPreferencesUtils.getUserInfo(this).getData().getToken());
        map.put("industry_type", selectPosSet);
        LoadDialog.show(this);
        Http.POST(mHandler, Url.SetIndustryType, map, null);
    }

    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Dismissed before the switch so the loading dialog from commit closes on every reply,
            // network failure included.
            LoadDialog.dismiss(AddLabelActivity.this);
            switch (msg.what) {
                case 1:
                    Log.e("提交行业标签", msg.obj.toString());
                    Judge judge = new Gson().fromJson(msg.obj.toString(), Judge.class);
                    // Only code 0 closes the screen; otherwise the server's msg is shown and the
                    // selection stays so the user can send again.
                    if (judge.getCode() == 0) {
                        ToastUtil.showToast(getString(R.string.Successful_operation));
                        // PersonDataActivity reads the labels again on resume.
                        finish();
                    } else {
                        ToastUtil.showToast(judge.getMsg());
                    }
                    break;
                case 2:
                    ToastUtil.showToast(getString(R.string.network_disconnected));
                    break;
            }
        }
    };
}
