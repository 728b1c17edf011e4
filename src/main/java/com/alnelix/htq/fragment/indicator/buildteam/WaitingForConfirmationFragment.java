/*
 * Shows a static waiting-for-confirmation screen: it only inflates fragment_wait_for_confirmation,
 * with no bound views, requests or state.
 */
package com.alnelix.htq.fragment.indicator.buildteam;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alnelix.htq.R;

/**
 * 显示等待确认界面
 */
public class WaitingForConfirmationFragment extends Fragment {
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_wait_for_confirmation, container, false);
        return view;
    }
}
