/*
 * Shows a chat with one user inside an embedded RongCloud IM conversation fragment, titled with
 * that user's name. onCreateView first binds the title bar and looks up the child conversation
 * fragment, then reads userId and userName from the arguments to point that fragment at a private
 * conversation, and then checks the host activity's intent. When that intent carries a "rong" URI,
 * the code either connects to the IM server with a token from shared preferences, or, if a client
 * already exists and the URI is not marked as push, sets the conversation URI again.
 */
package com.alnelix.htq.fragment.hostfragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alnelix.htq.R;
import com.alnelix.htq.application.HTQApp;
import com.alnelix.htq.tools.SharedPreferencesUtils;
import com.alnelix.htq.tools.ToastUtil;

import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

public class HostChatFragment extends Fragment {


    private TextView mTitle;
    private LinearLayout mBack;
    /**
     * Every conversation opened here uses this type, and enterFragment turns its name into a path
     * segment of the conversation URI.
     */
    private Conversation.ConversationType mConversationType = Conversation.ConversationType.PRIVATE;
    private ConversationFragment fragment;
    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view =inflater.inflate(R.layout.activity_chat,container,false);

        // This lookup must run before initData, because enterFragment calls setUri on this field.
        fragment = (ConversationFragment) getChildFragmentManager().findFragmentById(R.id.conversation);
        // This must come before initData, because openConversation sets the title through mTitle,
        // which is only assigned here.
        setActionBar(view);
        initData();
        isReconnect(getActivity().getIntent());
        return view;
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // Both keys are read from the arguments bundle, so whoever creates this fragment must call
        // setArguments with them before it is shown.
        String userId = getArguments().getString("userId");
        String userName = getArguments().getString("userName");
        openConversation(userId, userName);


    }

    /**
     * 打开与该用户的会话并设置标题
     *
     * @param userId
     * @param userName
     */
    private void openConversation(String userId, String userName) {
        enterFragment(mConversationType, userId);
        setActionBarTitle(userName);
    }

    /**
     * 加载会话页面 ConversationFragment
     *
     * @param mConversationType
     * @param mUserId
     */
    private void enterFragment(Conversation.ConversationType mConversationType, String mUserId) {
        Uri uri = Uri.parse("rong://" + getActivity().getApplicationInfo().packageName).buildUpon()
                .appendPath("conversation").appendPath(mConversationType.getName().toLowerCase())
                .appendQueryParameter("targetId", mUserId).build();
        fragment.setUri(uri);
    }


    /**
     * 判断消息是否是push消息
     */
    private void isReconnect(Intent intent) {

        // Prefixing "" turns whatever object getParam returns for the "rongYunToken" key into a
        // String.
        String token = "" + SharedPreferencesUtils.getParam(getActivity(), "rongYunToken", "");

        //push或通知点击进入,
        if (intent != null && intent.getData() != null && intent.getData().getScheme().equals("rong")) {

            //判断是否是通知消息
            if (intent.getData().getQueryParameter("push") != null
                    && intent.getData().getQueryParameter("push").equals("true")) {
                Log.e("是PUSH消息", "true");
                // A URI with push=true always triggers a fresh connect, whether or not a client
                // already exists.
                reconnect(token);
            } else {
                Log.e("是PUSH消息", "false");
                // Without the push flag, a connection is made only if no RongIM instance or client
                // exists. Otherwise the conversation URI is set again for the same userId from the
                // arguments.
                if (RongIM.getInstance() == null || RongIM.getInstance().getRongIMClient() == null) {

                    reconnect(token);
                } else {

                    enterFragment(mConversationType, getArguments().getString("userId"));


                }
            }
        }
    }

    /**
     * 加载 Title
     */
    private void setActionBar(View view) {
        mTitle = view.findViewById(R.id.titlemsg);
        mBack = view.findViewById(R.id.back);
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back hides the host activity's R.id.frame view instead of removing this
                // fragment, so the fragment stays attached under the hidden view.
                getActivity().findViewById(R.id.frame).setVisibility(View.GONE);
            }
        });
    }

    private void setActionBarTitle(String title) {

        mTitle.setText(title);

    }


    /**
     * Connects to the IM server with the given token. All three callbacks only log, so success or
     * failure does not change this screen.
     */
    private void reconnect(String token) {

        // A connection is attempted only when the current process name, as
        // HTQApp.getCurProcessName reports it, equals the app's package name. Any other process
        // gets a toast and no connection.
        if (getActivity().getApplicationInfo().packageName.equals(HTQApp.getCurProcessName(getActivity().getApplicationContext()))) {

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
        } else {
            ToastUtil.showToast("进程不一样");
        }

    }
}
