/*
 * Shows a non-cancellable dialog where the user picks industries of interest. onCreate inflates
 * the layout and requests the basic data; sHandler turns the returned industry_type list into tags
 * in a TagFlowLayout and registers this dialog as its selection listener. onSelected keeps the
 * chosen positions as a string, and the commit button refuses to proceed while that string is
 * null. commit posts the string with the user's token; on code 0, mHandler records the choice in
 * preferences and closes the dialog.
 */
package com.alnelix.htq.view;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alnelix.htq.R;
import com.alnelix.htq.api.Http;
import com.alnelix.htq.api.Url;
import com.alnelix.htq.bean.BasicData;
import com.alnelix.htq.bean.Judge;
import com.alnelix.htq.tools.SharedPreferencesUtils;
import com.alnelix.htq.tools.ToastUtil;
import com.google.gson.Gson;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 选择自己感兴趣的行业
 */
public class SelectIndustryDiaLog extends Dialog implements TagFlowLayout.OnSelectListener {
    private Activity context;
    /**
     * Inflated in the constructor with no parent, then set as the content in onCreate.
     */
    private final View inflate;
    Button btnCommit;
    private TagFlowLayout tagFlowLayout;
    /**
     * Selected tag positions in the set's toString form, for example "[0, 2]" when the first and
     * third tags are chosen; null means nothing is selected.
     */
    private String selectPosSet = null;

    public SelectIndustryDiaLog(Activity context, int themeId) {
        super(context, themeId);
        this.context = context;
        inflate = LinearLayout.inflate(context, R.layout.dialog_select_industry, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(inflate);
        // Back and outside taps cannot close the dialog; in this class only a successful commit
        // dismisses it.
        setCancelable(false);
        initView();
        initDatas();
    }

    /**
     * 获取路演基础数据
     */
    private void initDatas() {
        // The reply arrives in sHandler: what 1 carries the response text in obj, and what 2
        // reports a network failure.
        Http.POST(sHandler, Url.basicdata, null, null);
    }

    /**
     * 选中的投资目标数据
     */
    @Override
    public void onSelected(Set<Integer> selectPosSet) {
        Log.e("选中了这些",selectPosSet.toString());
        // 全部取消选中时视为未选择
        this.selectPosSet = selectPosSet.isEmpty() ? null : selectPosSet.toString();
    }

    private void initView() {
        btnCommit = (Button) findViewById(R.id.btn_commit);
        tagFlowLayout = (TagFlowLayout) findViewById(R.id.id_flowlayout);
        btnCommit.setOnClickListener(onClickListener);
    }

    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Blocks an empty submission with a toast, both before any tag is tapped and after all
            // tags are deselected.
            if (selectPosSet == null) {
                ToastUtil.showToast(context.getString(R.string.Please_select_at_least_one_investment_objective));
            }else {
                commit();
            }
        }
    };
    /**
     * 获取行业基础数据的回调
     */
    Handler sHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    Log.e("获取路演需求基础数据", msg.obj.toString());
                    Gson gson = new Gson();
                    BasicData basicData = gson.fromJson(msg.obj.toString(), BasicData.class);
                    if (basicData != null) {
                        List<BasicData.DataBean.IndustryTypeBean> industry_type = basicData.getData().getIndustry_type();
                        if (industry_type != null) {
                            List<String> mDatas = new ArrayList<>();
                            // Names are added in list order, so tag position i matches
                            // industry_type element i, and the positions sent by commit index this
                            // same list.
                            for (int i = 0; i < industry_type.size(); i++) {
                                mDatas.add(industry_type.get(i).getName());
                            }
                            tagFlowLayout.setAdapter(new TagAdapter<String>(mDatas) {
                                @Override
                                public View getView(FlowLayout parent, int position, String s) {
                                    TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.tv_label, tagFlowLayout, false);
                                    tv.setText(s);
                                    return tv;
                                }
                            });
                            // The listener is registered only once tags exist, so onSelected
                            // cannot run before the data has loaded.
                            tagFlowLayout.setOnSelectListener(SelectIndustryDiaLog.this);
                        }
                    }
                    break;
                case 2:
                    ToastUtil.showToast(context.getString(R.string.network_disconnected));
                    break;
            }
        }
    };
    /**
     * 提交感兴趣的行业
     */
    private void commit() {
        Map<String, String> map = new HashMap<>();
        map.put("token", SharedPreferencesUtils.getUserInfo(context).getData().getToken());
        // Sends positions, not names: choosing the first and third tags posts a string such as
        // "[0, 2]".
        map.put("industry_type", selectPosSet);
        Http.POST(mHandler, Url.SetIndustryType, map, null);
    }

    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    Log.e("提交感兴趣的行业", msg.obj.toString());
                    Gson gson = new Gson();
                    Judge judge = gson.fromJson(msg.obj.toString(), Judge.class);
                    if (judge != null) {
                        if (judge.getCode() == 0) {
                            ToastUtil.showToast("提交成功");
                            // Marks in preferences that industries have been submitted, then
                            // closes the dialog.
                            SharedPreferencesUtils.setParam(context,"intentionalIndustry",1);
                            dismiss();
                        } else {
                            // On a non-zero code the dialog stays open, so the user can try again.
                            ToastUtil.showToast("提交失败"+judge.getMsg());
                        }
                    }
                    break;
                case 2:
                    ToastUtil.showToast(context.getString(R.string.network_disconnected));
                    break;
            }
        }

    };
}
