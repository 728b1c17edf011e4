/*
 * Shows the detail of one due-diligence section, chosen by the type extra. It shows the section
 * rate from the rate extra in a bar and sets the title. It then requests that section's items and
 * hands the reply to a ResinVestAdapter for the list. The roleType extra picks the endpoint and
 * the stored id sent with the request, and the back button closes the screen.
 */
package com.alnelix.htq.fragment.indicator.responves;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.Log;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alnelix.htq.R;
import com.alnelix.htq.adapter.ResinVestAdapter;
import com.alnelix.htq.api.Http;
import com.alnelix.htq.api.Url;
import com.alnelix.htq.base.BaseActivity;
import com.alnelix.htq.bean.GetIntInfo;
import com.alnelix.htq.tools.SharedPreferencesUtils;
import com.alnelix.htq.tools.ToastUtil;
import com.alnelix.htq.tools.Utils;
import com.google.gson.Gson;

import java.util.Map;

//尽调进度详情
public class ResInvestActivity extends BaseActivity {
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.details_rate)
    TextView detailsRate;
    @BindView(R.id.lv_all_resinvest)
    ListView lvAllResinvest;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.image_back)
    ImageView imageBack;
    @BindView(R.id.titlemsg)
    TextView titlemsg;
    @BindView(R.id.tou1)
    ImageView tou1;
    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;
    /**
     * Request parameters from SharedPreferencesUtils, with code added just before posting.
     */
    private Map<String, String> map;
    /**
     * Section names in the same index order as type: business, finance, law, manpower, others.
     */
    private String[] titles;
    private ResinVestAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tune_child);
        ButterKnife.bind(this);
        Utils.initActionBarPosition(this,tou1);
        initViews();
    }

    private void initViews() {
        // The rate extra must be present and be a whole number, with percent signs removed before
        // parsing. For example, "30%" is shown as "30%" and fills the bar to 30. If the extra is
        // missing, this line throws.
        detailsRate.setText(getIntent().getStringExtra("rate"));
        progress.setProgress(Integer.valueOf(getIntent().getStringExtra("rate").replaceAll("%", "")));
        titles = new String[]{getString(R.string.business), getString(R.string.finance), getString(R.string.law), getString(R.string.manpower_resource), getString(R.string.others)};
        // Defaults to 1 when absent; a value outside 0 to 4 throws at the titles lookup.
        int type = getIntent().getIntExtra("type", 1);
        titlemsg.setText(titles[type]);
        switch (type) {
            case 0:
                this.progress.setProgressDrawable(getResources().getDrawable(R.drawable.progressbar_mini_green));
                break;
            case 1:
                this.progress.setProgressDrawable(getResources().getDrawable(R.drawable.progressbar_mini_blue)); 
                break;
            case 2:
                this.progress.setProgressDrawable(getResources().getDrawable(R.drawable.progressbar_mini_blue2));
                break;
            case 3:
                this.progress.setProgressDrawable(getResources().getDrawable(R.drawable.progressbar_mini_yellow));
                break;
            case 4:
                this.progress.setProgressDrawable(getResources().getDrawable(R.drawable.progressbar_mini_red));
                break;
        }
        this.progress.setProgressDrawable(getResources().getDrawable(R.drawable.progressbar_gold));
        // Created before the request so the Handler can fill it when the reply arrives.
        adapter = new ResinVestAdapter(ResInvestActivity.this, type);
        if( getIntent().getIntExtra("roleType", 0) == 2){
            map = SharedPreferencesUtils.getHaveTokenAndObuseridMap(ResInvestActivity.this);
            // The server's section code is type plus one, so business, type 0, is sent as "1".
            map.put("code", String.valueOf(type+1));
            Http.POST(mHandler, Url.show_investigate_info,map,null);
        }else {
            map = SharedPreferencesUtils.getHaveTokenAndRoomIdMap(ResInvestActivity.this);
            map.put("code", String.valueOf(type+1));
            Http.POST(mHandler, Url.get_investigate_info, map, null);
        }
    }


    /**
     * what 1 carries the reply JSON text in obj: code 0 loads the adapter, and any other code
     * toasts the server message. what 2 reports a lost connection.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    Log.e("获取或查看尽调详情", msg.obj.toString());
                    GetIntInfo getIntInfo = new Gson().fromJson(msg.obj.toString(), GetIntInfo.class);
                    if (getIntInfo.getCode() == 0) {
                        adapter.setData(getIntInfo);
                        // The adapter is attached only after its data is set, so the list stays
                        // empty until a successful reply.
                        lvAllResinvest.setAdapter(adapter);
                    } else {
                        ToastUtil.showToast(getIntInfo.getMsg());
                    }
                    break;
                case 2:
                    ToastUtil.showToast(getString(R.string.network_disconnected));
                    break;
            }
        }
    };

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
