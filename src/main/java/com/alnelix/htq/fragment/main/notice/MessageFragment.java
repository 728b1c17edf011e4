/*
 * Reuses the host conversation list unchanged and only hides the title view once the parent has
 * built it. The hiding must follow super.onCreateView, because titlemsg is null before that call.
 */
package com.alnelix.htq.fragment.main.notice;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 聊天 page of the notice tab: the same conversation list as the host's message tab, without its
 * own title (the tab bar above names the page).
 */
public class MessageFragment extends com.alnelix.htq.fragment.main.host.MessageFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        titlemsg.setVisibility(View.GONE);
        return view;
    }
}
