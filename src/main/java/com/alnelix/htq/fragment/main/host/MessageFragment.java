/*
 * Shows the chat kit's conversation list. onCreateView sets the title, points the list fragment
 * declared in the layout at a conversation-list uri, and then reconnects the chat client when
 * needed. The uri's query pairs choose per conversation type whether conversations are merged, and
 * here only group conversations are merged. Reconnection happens only for screens opened through a
 * rong uri, and only in the main process, using the chat token kept in preferences.
 */
package com.alnelix.htq.fragment.main.host;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alnelix.htq.R;
import com.alnelix.htq.application.HTQApp;
import com.alnelix.htq.tools.SharedPreferencesUtils;

import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationListFragment;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

/**
 * 消息：融云会话列表。Tapping a conversation opens it the way the chat kit does.
 */
public class MessageFragment extends Fragment {

    /**
     * Protected so the notice tab's subclass can hide it after super.onCreateView has set it.
     */
    protected TextView titlemsg;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_chat_list, container, false);
        titlemsg = view.findViewById(R.id.titlemsg);
        titlemsg.setText(R.string.Chat_list);
        enterFragment();
        isReconnect();//判断融云是否断开了连接
        return view;
    }

    private void enterFragment() {
        // Looked up in the child fragment manager, so fragment_chat_list must declare a fragment
        // with this id. If it is missing, fragment is null and setUri throws.
        ConversationListFragment fragment = (ConversationListFragment) getChildFragmentManager().findFragmentById(R.id.conversationlist);
        Uri uri = Uri.parse("rong://" + getActivity().getApplicationInfo().packageName).buildUpon()
                .appendPath("conversationlist")
                .appendQueryParameter(Conversation.ConversationType.PRIVATE.getName(), "false")
                .appendQueryParameter(Conversation.ConversationType.GROUP.getName(), "true")
                .appendQueryParameter(Conversation.ConversationType.DISCUSSION.getName(), "false")
                .appendQueryParameter(Conversation.ConversationType.SYSTEM.getName(), "false")//设置聚合会话非聚合显示
                .build();
        fragment.setUri(uri);
    }

    /**
     * When the screen was opened from a chat push, or the chat client is gone, connects again.
     */
    private void isReconnect() {
        Intent intent = getActivity().getIntent();
        // The leading concatenation turns whatever getParam returns into a String, so a stored
        // null would become the text null.
        String token = "" + SharedPreferencesUtils.getParam(getActivity(), "rongYunToken", "");
        // Only an activity started with a rong-scheme data uri qualifies. One opened from the
        // launcher has no data and never reconnects here.
        if (intent != null && intent.getData() != null && "rong".equals(intent.getData().getScheme())) {
            // Either a push=true query or a missing client triggers a connect. The checks run left
            // to right, so getRongIMClient is never called on a null instance.
            if ("true".equals(intent.getData().getQueryParameter("push"))
                    || RongIM.getInstance() == null || RongIM.getInstance().getRongIMClient() == null) {
                reconnect(token);
            }
        }
    }

    private void reconnect(String token) {
        // Connects only in the main process, the one whose name equals the package name.
        if (getActivity().getApplicationInfo().packageName.equals(HTQApp.getCurProcessName(getActivity().getApplicationContext()))) {
            // Results are only logged. A wrong token or a connect error leaves the list as it is,
            // with no retry.
            RongIM.connect(token, new RongIMClient.ConnectCallback() {
                @Override
                public void onTokenIncorrect() {
                    Log.e("Token过期", "Token过期");
                }

                @Override
                public void onSuccess(String s) {
                    Log.e("连接荣云服务器成功", "连接荣云服务器成功");
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    Log.e("连接融云失败", "错误码是" + errorCode);
                }
            });
        }
    }
}
