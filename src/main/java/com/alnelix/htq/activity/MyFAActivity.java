/*
 * Shows the signed-in user's FA list and lets the user add an entry by code. On creation it sets
 * up the title bar and adapter, then posts the stored token to the list endpoint; mHandler parses
 * the reply into FAList and attaches the adapter when the code is 0. Tapping image_add opens
 * AddFaDialog, whose yes callback posts the token and code to the add endpoint. aHandler then
 * dismisses the dialog and repeats the list request so the new entry appears.
 */
package com.alnelix.htq.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alnelix.htq.R;
import com.alnelix.htq.adapter.MyFaAdapter;
import com.alnelix.htq.api.Http;
import com.alnelix.htq.api.Url;
import com.alnelix.htq.base.BaseActivity;
import com.alnelix.htq.bean.FAList;
import com.alnelix.htq.bean.Judge;
import com.alnelix.htq.tools.SharedPreferencesUtils;
import com.alnelix.htq.tools.ToastUtil;
import com.alnelix.htq.view.AddFaDialog;
import com.alnelix.htq.view.TitleBarManger;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class MyFAActivity extends BaseActivity {

    @BindView(R.id.view_immersion)
    View viewImmersion;

    MyFaAdapter adapter;
    @BindView(R.id.image_add)
    ImageView imageAdd;
    @BindView(R.id.lv_fa)
    ListView lvFa;
    /**
     * Kept so aHandler can dismiss the dialog that was open when the add request succeeded.
     */
    private AddFaDialog dialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_fa);
        ButterKnife.bind(this);
        // initView must run before initData so that adapter is non-null when mHandler handles a
        // successful reply.
        initView();
        initData();
    }

    private void initData() {
        Map<String, String> map = new HashMap<>();
        // Requires stored user info with a data block; the list request carries only the token.
        map.put("token", SharedPreferencesUtils.getUserInfo(MyFAActivity.this).getData().getToken());
        Http.POST(new mHandler(), Url.get_Fa_list, map, null);
    }

    private void initView() {
        TitleBarManger insetance = TitleBarManger.getInsetance();
        insetance.setContext(this);
        insetance.setTitle("我的FA");
        insetance.setBack();
        adapter = new MyFaAdapter(this);
    }

    /**
     * Created on the main thread, so replies are handled there; what 1 carries the response text
     * in obj, and what 2 is shown as the io_error string.
     */
    class mHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    Log.e("fa列表", msg.obj.toString());
                    FAList fAList = new Gson().fromJson(msg.obj.toString(), FAList.class);
                    // Code 0 means success; the adapter is attached again each time, which also
                    // refreshes the list after an add.
                    if (fAList.getCode() == 0) {
                        adapter.setData(fAList);
                        lvFa.setAdapter(adapter);
                    } else {
                        ToastUtil.showToast(fAList.getMsg());
                    }

                    break;
                case 2:
                    ToastUtil.showToast(getString(R.string.io_error));
                    break;
                default:
                    break;
            }
        }
    }

    @OnClick(R.id.image_add)
    public void onViewClicked() {
        dialog = new AddFaDialog(this, dialogClickListener);
        dialog.show();
    }

    /**
     * no() sends no request and leaves the dialog to AddFaDialog.
     */
    AddFaDialog.DialogClickListener dialogClickListener = new AddFaDialog.DialogClickListener() {
        @Override
        public void yes(String code) {
            Map<String, String> map = new HashMap<>();
            map.put("token", SharedPreferencesUtils.getUserInfo(MyFAActivity.this).getData().getToken());
            map.put("code", code);
            Http.POST(aHandler, Url.add_fa, map, null);
        }

        @Override
        public void no() {

        }
    };

    /**
     * Field initializers run before onCreate, so this handler and the listener above exist before
     * any click can occur.
     */
    Handler aHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    Judge bean = new Gson().fromJson(msg.obj.toString(), Judge.class);
                    if (bean.getCode() == 0) {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        Map<String, String> map = new HashMap<>();
                        map.put("token", SharedPreferencesUtils.getUserInfo(MyFAActivity.this).getData().getToken());
                        // A fresh mHandler takes the reloaded list through the same success path
                        // as the first load, replacing the adapter data.
                        Http.POST(new mHandler(), Url.get_Fa_list, map, null);
                        ToastUtil.showToast("添加fa成功");

                    } else {
                        ToastUtil.showToast(bean.getMsg());
                    }

                    break;
                case 2:
                    ToastUtil.showToast(getString(R.string.io_error));
                    break;
                default:
                    break;
            }
        }
    };

}
