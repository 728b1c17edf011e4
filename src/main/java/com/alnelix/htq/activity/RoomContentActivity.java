/*
 * Connects the stored user to the RongIM chat service and supplies user profiles to it. onCreate
 * loads the saved user, connects with its token, registers this activity as the profile provider,
 * resumes JPush and sets the push alias to the user's id. getUserInfo answers for the current user
 * from stored data and starts a network lookup for anyone else.
 */
package com.alnelix.htq.activity;

import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.alnelix.htq.api.Http;
import com.alnelix.htq.api.Url;
import com.alnelix.htq.base.BaseActivity;
import com.alnelix.htq.bean.User;
import com.alnelix.htq.tools.ProviderHandler;
import com.alnelix.htq.tools.SetAlias;
import com.alnelix.htq.tools.SharedPreferencesUtils;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;

import java.util.HashMap;
import java.util.Map;

public class RoomContentActivity extends BaseActivity implements RongIM.UserInfoProvider {
    private User user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The saved user and its data must be present, because every later step dereferences them
        // without a check.
        user = SharedPreferencesUtils.getUserInfo(RoomContentActivity.this);

        // Logs only whether a token exists, never its value.
        Log.e("获取融云Token", user.getData().getRongyun_token() != null ? "ok" : "null");
        RongIM.connect(user.getData().getRongyun_token(), new RongIMClient.ConnectCallback() {

            @Override
            public void onTokenIncorrect() {
                Log.e("Token过期", "Token过期");
            }

            @Override
            public void onSuccess(String userid) {
                Log.e("连接荣云服务器成功", "连接荣云服务器成功");
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                Log.e("连接融云失败", "错误码是" + errorCode);
            }
        });
        RongIM.setUserInfoProvider(RoomContentActivity.this, true);
        JPushInterface.resumePush(getApplicationContext());
        new SetAlias(this, user.getData().getId() + "").setAlias();
    }

    @Override
    public UserInfo getUserInfo(String userId) {
        // Ids are compared as strings, so the numeric id is turned into text with + "" first.
        if (userId.equals(user.getData().getId() + "")) {
            UserInfo userInfo = new UserInfo(user.getData().getId() + "", user.getData().getUsername(), Uri.parse(user.getData().getHeadimg()));
            return userInfo;
        } else {
            // Fetched asynchronously; the provider is refreshed once the request returns
            Map<String, String> params = new HashMap<>();
            params.put("userid", userId);
            Http.POST(new ProviderHandler(this), Url.GetUserInfoById, params, null);
        }
        // Any other user gets null from this call, and their profile depends on the request
        // started above.
        return null;
    }

    @Override
    public void finish() {
        super.finish();
    }
}
