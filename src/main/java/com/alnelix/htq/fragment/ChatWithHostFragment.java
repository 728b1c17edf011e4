package com.alnelix.htq.fragment;

import android.annotation.SuppressLint;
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
import com.alnelix.htq.activity.PLVideoViewActivity;
import com.alnelix.htq.application.HTQApp;
import com.alnelix.htq.tools.SharedPreferencesUtils;
import com.alnelix.htq.tools.ToastUtil;

import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

@SuppressLint("ValidFragment")
public class ChatWithHostFragment extends Fragment{
    private TextView mTitle;
    private LinearLayout mBack;
    private  ConversationFragment fragment;
    /**
     * Fixed to PRIVATE; its lower-cased name becomes a path segment of the conversation URI.
     */
    private Conversation.ConversationType mConversationType = Conversation.ConversationType.PRIVATE;
    private String userId;
    private String userName;

    /** The system re-creates the fragment with this constructor; the host's id and name come back from the arguments. */
    public ChatWithHostFragment() {
    }

    /**
     * Values go into the arguments rather than fields, because onCreateView reads them only
     * through getArguments().
     */
    @SuppressLint("ValidFragment")
    public ChatWithHostFragment(String userId,String userName){
        Bundle arguments = new Bundle();
        arguments.putString("userId", userId);
        arguments.putString("userName", userName);
        setArguments(arguments);
    }


    @Override
    public void onResume() {
        super.onResume();
        Log.e("ChatWithHostFragment", "onResume");
        PLVideoViewActivity.isFirstInRoom=true;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_chat, container, false);
        userId = getArguments().getString("userId");
        userName = getArguments().getString("userName");
        // The layout must declare the ConversationFragment under R.id.conversation, because
        // enterFragment calls setUri on whatever this lookup returns.
        fragment = (ConversationFragment)getChildFragmentManager().findFragmentById(R.id.conversation);
        setActionBar(view);
        openConversation(userId,userName);
        // Runs after openConversation, so for a rong intent the URI can be set a second time.
        isReconnect(getActivity().getIntent());
       return view;
    }



    /**
     * The conversation targets userId, the room's host.
     */
    private void openConversation(String userId, String userName) {
        enterFragment( mConversationType,userId );
        setActionBarTitle(userName);
    }

    /**
     * 加载会话页面 ConversationFragment
     *
     * @param mConversationType 会话类型
     * @param mTargetId         目标 Id
     */
    private void enterFragment(Conversation.ConversationType mConversationType, String mTargetId) {

        Uri uri = Uri.parse("rong://" + getActivity().getApplicationInfo().packageName).buildUpon()
                .appendPath("conversation").appendPath(mConversationType.getName().toLowerCase())
                .appendQueryParameter("targetId", mTargetId).build();

        fragment.setUri(uri);

    }


    /**
     * 判断消息是否是 push 消息
     */
    private void isReconnect(Intent intent) {

        // Joining with "" turns whatever getParam returns into a String; a null would become the
        // text null.
        String token ="" + SharedPreferencesUtils.getParam(getActivity(), "rongYunToken", "");

        // Only intents whose data URI has the scheme rong are handled; any other intent leaves the
        // connection alone.
        if (intent != null && intent.getData() != null && intent.getData().getScheme().equals("rong")) {
            // push=true always reconnects. Otherwise the code reconnects only when no RongIM
            // instance or client exists, and when one does it points the conversation at userId
            // again.
            if (intent.getData().getQueryParameter("push") != null
                    && intent.getData().getQueryParameter("push").equals("true")) {
                Log.e("是PUSH消息", "true");
                reconnect(token);
            } else {
                Log.e("是PUSH消息", "false");
                if (RongIM.getInstance() == null || RongIM.getInstance().getRongIMClient() == null) {
                    reconnect(token);
                } else {
                    enterFragment(mConversationType, ""+userId);
                }
            }
        }
    }

    private void setActionBar(View view) {
        mTitle = view.findViewById(R.id.titlemsg);
        mBack = view.findViewById(R.id.back);
        // The back control is hidden, and its click handler does nothing.
        mBack.setVisibility(View.GONE);
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    private void setActionBarTitle(String userName) {
        mTitle.setText(userName);
    }

    private void reconnect(String token) {
        // Connects only when the current process name equals the package name, the app's main
        // process; any other process gets a toast instead.
        if (getActivity().getApplicationInfo().packageName.equals(HTQApp.getCurProcessName(getActivity().getApplicationContext()))) {

            // All three callbacks only log; none of them updates this fragment.
            RongIM.connect(token, new RongIMClient.ConnectCallback() {

                @Override
                public void onTokenIncorrect() {
                    Log.e("Token过期","Token过期");
                }

                @Override
                public void onSuccess(String userid) {
                    Log.e("连接荣云服务器成功","连接荣云服务器成功");
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    Log.e("连接融云失败","错误码是"+errorCode);

                }
            });
        }else {
            ToastUtil.showToast("进程不一样");
        }
    }

}
