// Stand-in for RongCloud IMKit's io.rong.imkit.RongIM (chat kit): no server; connecting succeeds at once
// and a private chat is opened the way the kit does, with a rong://<package>/conversation/private intent,
// asking the app's user-info provider for a partner it has not cached yet.
package io.rong.imkit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import io.rong.imkit.model.UIConversation;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.util.HashMap;
import java.util.Map;

public class RongIM {
    private static final RongIM instance = new RongIM();
    private static RongIMClient client;
    private static UserInfoProvider userInfoProvider;
    private static final Map<String, UserInfo> userInfoCache = new HashMap<>();

    public static void init(Context context) {
        // No server: a new process starts with no provider and an empty user cache.
        userInfoProvider = null;
        userInfoCache.clear();
    }

    public static RongIM getInstance() {
        return instance;
    }

    public static void connect(final String token, final RongIMClient.ConnectCallback callback) {
        client = new RongIMClient();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // No server resolves the token to a user id: the token itself is handed back.
                callback.onSuccess(token);
            }
        });
    }

    /**
     * isCacheUserInfo is ignored, and the in-memory cache is always filled, while the kit keeps
     * the provider's answers only when it is true.
     */
    public static void setUserInfoProvider(UserInfoProvider provider, boolean isCacheUserInfo) {
        userInfoProvider = provider;
    }

    public static void setConversationListBehaviorListener(ConversationListBehaviorListener listener) {
        // The stand-in's conversation list has no items, so nothing is ever clicked.
    }

    public RongIMClient getRongIMClient() {
        return client;
    }

    public void refreshUserInfoCache(UserInfo userInfo) {
        userInfoCache.put(userInfo.getUserId(), userInfo);
        Log.i("RongIM", "user info " + userInfo.getUserId() + ": " + userInfo.getName());
    }

    public void startPrivateChat(Context context, String targetUserId, String title) {
        // The conversation shows its partner: an unknown one is asked of the provider, which may
        // answer later through refreshUserInfoCache.
        if (userInfoProvider != null && !userInfoCache.containsKey(targetUserId)) {
            UserInfo info = userInfoProvider.getUserInfo(targetUserId);
            if (info != null) {
                refreshUserInfoCache(info);
            }
        }
        Uri uri = Uri.parse("rong://" + context.getApplicationInfo().packageName).buildUpon()
                .appendPath("conversation").appendPath(Conversation.ConversationType.PRIVATE.getName())
                .appendQueryParameter("targetId", targetUserId)
                .appendQueryParameter("title", title).build();
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public void setOnReceiveUnreadCountChangedListener(final OnReceiveUnreadCountChangedListener listener,
                                                       Conversation.ConversationType... types) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // The kit reports the current count on registering; no message ever arrives here.
                listener.onMessageIncreased(0);
            }
        });
    }

    public interface UserInfoProvider {
        UserInfo getUserInfo(String userId);
    }

    public interface ConversationListBehaviorListener {
        boolean onConversationPortraitClick(Context context, Conversation.ConversationType conversationType, String targetId);

        boolean onConversationPortraitLongClick(Context context, Conversation.ConversationType conversationType, String targetId);

        boolean onConversationLongClick(Context context, View view, UIConversation conversation);

        boolean onConversationClick(Context context, View view, UIConversation conversation);
    }

    public interface OnReceiveUnreadCountChangedListener {
        void onMessageIncreased(int count);
    }
}
