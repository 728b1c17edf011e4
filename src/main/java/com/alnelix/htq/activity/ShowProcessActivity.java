/*
 * Shows the details of one show, fetched from the server when the screen opens. onCreate binds the
 * views and calls initDatas. initDatas posts the stored user token and the show id from the intent
 * to Url.GetFlow, with sHandler as the reply target. sHandler treats what 1 as a JSON reply: it
 * parses the reply into ShowProcess and, when code is 0, fills the cover image and the text
 * fields; otherwise it shows the server's message. what 2 shows a network-disconnected toast.
 */
package com.alnelix.htq.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alnelix.htq.R;
import com.alnelix.htq.api.Http;
import com.alnelix.htq.api.Url;
import com.alnelix.htq.base.BaseActivity;
import com.alnelix.htq.bean.ShowProcess;
import com.alnelix.htq.tools.SharedPreferencesUtils;
import com.alnelix.htq.tools.ToastUtil;
import com.alnelix.htq.tools.Utils;
import com.alnelix.htq.view.TitleBarManger;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class ShowProcessActivity extends BaseActivity {

    @BindView(R.id.view_immersion)
    View viewImmersion;
    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.titlemsg)
    TextView titlemsg;
    @BindView(R.id.img_cover)
    ImageView imgCover;
    @BindView(R.id.tv_show_name)
    TextView tvShowName;
    @BindView(R.id.tv_show_type)
    TextView tvShowType;
    @BindView(R.id.tv_show_time)
    TextView tvShowTime;
    @BindView(R.id.tv_chat_time)
    TextView tvChatTime;
    @BindView(R.id.tv_company_details)
    TextView tvCompanyDetails;

    /**
     * The no-argument Handler attaches to the looper of the thread that creates the activity, the
     * main thread, so handleMessage can update views directly.
     */
    Handler sHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1://主持人获取路演流程
                    Log.e("主持人获取路演流程", msg.obj.toString());
                    // Gson parses the raw reply text; a reply that is not valid JSON for
                    // ShowProcess makes fromJson throw here.
                    ShowProcess process = new Gson().fromJson(msg.obj.toString(), ShowProcess.class);
                    // Only code 0 counts as success; any other code leaves the views empty and
                    // shows the server's msg instead.
                    if (process.getCode()==0){
                        //赋值
                        Utils.fill(imgCover,process.getData().getCover());
                        tvShowName.setText(process.getData().getName());
                        tvShowType.setText(process.getData().getIndustry_type());
                        tvShowTime.setText(process.getData().getBoadcast_time());
                        tvChatTime.setText(process.getData().getTalk_time());
                        tvCompanyDetails.setText(process.getData().getDescribe());

                    }else {
                        ToastUtil.showToast(process.getMsg());
                    }
                    break;
                case 2:
                    ToastUtil.showToast(getString(R.string.network_disconnected));
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_process);
        // Binding must come before initDatas, because initDatas reads viewImmersion and the reply
        // handler writes to the bound views.
        ButterKnife.bind(this);
        initDatas();
        TitleBarManger manger = TitleBarManger.getInsetance();
        manger.setContext(this);
        manger.setTitle("路演详情");
        manger.setBack();
    }

    private void initDatas() {
        Utils.initActionBarPosition(this,viewImmersion);
        // If the caller put no "boadcastid" extra, id 1 is requested.
        int boadcastid = getIntent().getIntExtra("boadcastid",1);
        Map<String,String> map = new HashMap<>();
        map.put("token", SharedPreferencesUtils.getUserInfo(this).getData().getToken());
        // The request map holds strings only, so the int is turned into text, for example 7
        // becomes "7".
        map.put("boadcastid", boadcastid+"");
        Log.e("获取路演流程参数",map.toString());
        // The reply arrives later in sHandler as what 1 or 2, so nothing after this line can rely
        // on the data being loaded.
        Http.POST(sHandler, Url.GetFlow, map,null);
    }
}
