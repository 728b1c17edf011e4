/*
 * Registers each screen with the default EventBus after BaseActivity's onCreate and unregisters it
 * before BaseActivity's onDestroy, so events arrive only in between.
 */
package com.alnelix.htq.base;

import android.os.Bundle;
import android.support.annotation.Nullable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

/**
 * A screen that receives EventBus messages while it lives. Subclasses without a @Subscribe method
 * are not registered, since EventBus refuses them.
 */
public class BaseEventActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            EventBus.getDefault().register(this);
        } catch (EventBusException e) {
            // no @Subscribe method in this screen
        }
    }

    @Override
    protected void onDestroy() {
        // Also reached for screens that the catch above left unregistered.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
