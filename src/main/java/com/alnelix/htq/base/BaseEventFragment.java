/*
 * Ties EventBus registration to the fragment's view. It registers once the view exists and
 * unregisters when the view goes, so a fragment whose view is rebuilt, as when it returns from the
 * back stack, registers again.
 */
package com.alnelix.htq.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

/**
 * A page that receives EventBus messages while its view lives: subscribers touch views, which
 * ButterKnife clears in onDestroyView.
 */
public class BaseEventFragment extends Fragment {

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registering an object twice throws; this check keeps that case out of the catch below.
        if (!EventBus.getDefault().isRegistered(this)) {
            try {
                EventBus.getDefault().register(this);
            } catch (EventBusException e) {
                // no @Subscribe method in this page
            }
        }
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
