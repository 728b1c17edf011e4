/*
 * Binds one row of a saved-items list and lets the user remove that item on the server. initView
 * inflates the row once and caches its child views. refreshView then reads the entry at position
 * from the whole Collection response and fills those views. Tapping the cancel area posts the
 * user's token and the entry's roadshowid, and the reply comes back through lHandler, which parses
 * it with Gson and, on code 0, tells the listener so the owner can react.
 */
package com.alnelix.htq.holder;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alnelix.htq.R;
import com.alnelix.htq.api.Http;
import com.alnelix.htq.api.Url;
import com.alnelix.htq.bean.Collection;
import com.alnelix.htq.bean.Judge;
import com.alnelix.htq.callback.OnCancelCollectionListener;
import com.alnelix.htq.tools.SharedPreferencesUtils;
import com.alnelix.htq.tools.ToastUtil;
import com.alnelix.htq.tools.Utils;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.xutils.x;

/**
 * 收藏列表项目的holder
 */

public class MyCollectionHolder extends BaseHolder<Collection> {
    ImageView itemPic;
    TextView tvStage;
    TextView itemProjectBeginTitle;
    TextView itemProjectType;
    TextView tvTime;
    LinearLayout llCancelCollection;
    /**
     * Supplied by the constructor; it is called only after the server answers with code 0.
     */
    OnCancelCollectionListener listener;

    public MyCollectionHolder(OnCancelCollectionListener listener) {
        this.listener = listener;
    }

    @Override
    protected View initView() {
        View view = LayoutInflater.from(x.app()).inflate(R.layout.item_collection_list, null);
        itemPic = view.findViewById(R.id.item_pic);
        tvStage = view.findViewById(R.id.tv_stage);
        itemProjectBeginTitle = view.findViewById(R.id.item_project_begin_title);
        itemProjectType = view.findViewById(R.id.item_project_type);
        tvTime = view.findViewById(R.id.tv_time);
        llCancelCollection = view.findViewById(R.id.ll_cancel_collection);
        // The holder is stored on the row view so code that receives the row can recover this
        // holder and its cached child views.
        view.setTag(this);
        return view;
    }

    @Override
    protected void refreshView(Collection liveRoom, int position, Activity act) {
        // The whole response is passed in rather than a single entry, so every field is read from
        // getData().getList() at index position, and position must be within that list.
        Utils.fill(itemPic,liveRoom.getData().getList().get(position).getCover());
        tvStage.setText(liveRoom.getData().getList().get(position).getTime());
        itemProjectBeginTitle.setText(liveRoom.getData().getList().get(position).getName());
        itemProjectType.setText(liveRoom.getData().getList().get(position).getIndustry_type());
        tvTime.setText(liveRoom.getData().getList().get(position).getCreatetime());
        // A new click listener is set on each refresh and captures this call's liveRoom and
        // position, so a reused row posts the id of the entry it now shows.
        llCancelCollection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Map<String,String> map = new HashMap<>();
                // The token is read from the stored user info at click time, not at bind time.
                map.put("token", SharedPreferencesUtils.getUserInfo(act).getData().getToken());
                map.put("roadshowid",String.valueOf(liveRoom.getData().getList().get(position).getRoadshowid()));
                Http.POST(lHandler,Url.cancel_collection,map,null);
            }
        });
    }

    /**
     * Results of the POST arrive here: what 1 carries the response text in obj, what 2 shows a
     * network-error toast, and any other value is ignored.
     */
    Handler lHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 1:
                    Judge judge = new Gson().fromJson(msg.obj.toString(),Judge.class);
                    if (judge.getCode()==0){
                        Log.e("收藏或取消收藏成功","================");
                        listener.cancelCollection();
                    }else {
                        // For a nonzero code, the server's message is shown and the listener is
                        // not called.
                        ToastUtil.showToast(judge.getMsg());
                    }
                    break;
                case 2:
                    ToastUtil.showToast("网络异常");
                    break;
            }
        }
    };
}
