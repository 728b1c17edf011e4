package com.alnelix.htq.fragment.hostfragment;

import android.content.Context;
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alnelix.htq.R;
import com.alnelix.htq.application.HTQApp;
import com.alnelix.htq.tools.SharedPreferencesUtils;

import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationListFragment;
import io.rong.imkit.model.UIConversation;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

/**
 * 主持人聊天界面
 */

public class ChatList_Host extends Fragment implements RongIM.ConversationListBehaviorListener {


    @BindView(R.id.titlemsg)
    TextView titlemsg;
    Unbinder unbinder;
    /**
     * Frame that receives a HostChatFragment on each conversation click; it is found by id, not
     * bound by ButterKnife.
     */
    private View chatFrame;
    /**
     * The list fragment declared in this layout under R.id.conversationlist, found through the
     * child fragment manager.
     */
    private ConversationListFragment fragment;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_chat_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        chatFrame = view.findViewById(R.id.frame);
        // Always runs here; isReconnect may run it once more for a rong intent that is not a push.
        enterFragment();
        isReconnect();//判断融云是否断开了连接
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e("ChatList_Host", "onResume");
    }

    private void enterFragment() {
        titlemsg.setText(getActivity().getString(R.string.Chat_list));
        fragment = (ConversationListFragment) getChildFragmentManager().findFragmentById(R.id.conversationlist);
        // The registration is static, so the kit reports list clicks to this instance until
        // another listener is set.
        RongIM.setConversationListBehaviorListener(this);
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
     * 判断融云是否断开了连接
     */
    private void isReconnect() {
        //判断消息是否是 push 消息
        Intent intent = getActivity().getIntent();
        // Concatenating with an empty string turns the stored value into a String for connect.
        String token = "" + SharedPreferencesUtils.getParam(getActivity(), "rongYunToken", "");

        // Only launch intents whose data URI uses the rong scheme are checked; a normal launch
        // skips all reconnect logic.
        if (intent != null && intent.getData() != null && intent.getData().getScheme().equals("rong")) {

            //push
            if (intent.getData().getQueryParameter("push") != null
                    && intent.getData().getQueryParameter("push").equals("true")) {

                // Opened from a push, so the client connection is set up again with the stored
                // token.
                reconnect(token);
            } else {
                //程序切到后台，收到消息后点击进入,会执行这里
                if (RongIM.getInstance() == null || RongIM.getInstance().getRongIMClient() == null) {
                    // Reconnects only when no IM client instance exists; otherwise the existing
                    // connection is kept and the list is configured again.
                    reconnect(token);
                } else {
                    enterFragment();
                }
            }
        }
    }

    /**
     * 融云重连
     *
     * @param token
     */
    private void reconnect(String token) {
        // Connects only when the current process name equals the package name, so other processes
        // of the app do not connect.
        if (getActivity().getApplicationInfo().packageName.equals(HTQApp.getCurProcessName(getActivity().getApplicationContext()))) {
            // The callbacks only log; a bad token or an error leads to no retry and no change on
            // screen.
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

    /**
     * Returning true marks the click as handled by this fragment; if building or committing the
     * chat fragment throws, false is returned so the kit handles the click itself.
     */
    @Override
    public boolean onConversationClick(Context context, View view, UIConversation uiConversation) {
        try {
            chatFrame.setVisibility(View.VISIBLE);
            HostChatFragment chatFragment = new HostChatFragment();
            Bundle bundle = new Bundle();
            bundle.putString("userId", uiConversation.getConversationTargetId());
            bundle.putString("userName", uiConversation.getUIConversationTitle());
            chatFragment.setArguments(bundle);
            // replace swaps out any earlier chat in the frame, so only one chat is shown; the
            // transaction is not added to the back stack.
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.frame, chatFragment)
                    .commit();
            return true;
        } catch (Exception e) {
            Log.e("走了Catch", "走了Catch");
            return false;
        }
    }

    @Override
    public boolean onConversationLongClick(Context context, View view, UIConversation uiConversation) {
        // Returning true consumes long clicks and portrait clicks, so the kit takes no default
        // action on them.
        return true;
    }

    @Override
    public boolean onConversationPortraitClick(Context context, Conversation.ConversationType conversationType, String s) {
        return true;
    }

    @Override
    public boolean onConversationPortraitLongClick(Context context, Conversation.ConversationType conversationType, String s) {
        return true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
