/*
 * Routes each push broadcast by its action. A received message goes to EventBus subscribers. An
 * opened notification goes to a screen chosen by the stored user's type and by whether the app
 * already has a screen. Any other action does nothing.
 */
package com.alnelix.htq.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.alnelix.htq.activity.HostActivity;
import com.alnelix.htq.activity.RecevierIntentActivity;
import com.alnelix.htq.application.HTQApp;
import com.alnelix.htq.bean.Extras;
import com.alnelix.htq.bean.WhiteBoadPosition;
import com.alnelix.htq.callback.OnNoticeClickListener;
import com.alnelix.htq.fragment.ProjectInfo;
import com.alnelix.htq.tools.SharedPreferencesUtils;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

import cn.jpush.android.api.JPushInterface;

/**
 * Takes the push service's broadcasts. A message is a room event: its text is posted as an Event,
 * except the whiteboard code "23", whose extras {code, postion} are posted as a WhiteBoadPosition.
 * A tapped notification opens, for an investor or a party, the screen its notice opens in the notice
 * list; for a host, RecevierIntentActivity with its extras while a screen of the app is open, else
 * HostActivity with them, whose web tab shows the notice's page.
 */
public class JPushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        // Every branch reads the extras, so a broadcast without them is dropped first.
        if (bundle == null) {
            return;
        }
        Log.e("JPushReceiver", intent.getAction() + "");
        if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            String message = bundle.getString(JPushInterface.EXTRA_MESSAGE);
            // equals is called on the constant, so a null message falls through to the isEmpty
            // test and is not posted.
            if (ProjectInfo.RESIVER_POSITION_FROM_NOTFI.equals(message)) {
                // Extras that are not valid JSON make fromJson throw inside onReceive, and missing
                // extras give null rather than an exception.
                EventBus.getDefault().post(new Gson().fromJson(bundle.getString(JPushInterface.EXTRA_EXTRA), WhiteBoadPosition.class));
            } else if (!TextUtils.isEmpty(message)) {
                EventBus.getDefault().post(new Event(message));
            }
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
            // Reads the stored session on every tap, so a change of user type takes effect on the
            // next notification.
            if (SharedPreferencesUtils.getUserInfo(context).getData().getType() != 1) {
                OnNoticeClickListener.open(context, new Gson().fromJson(extras, Extras.class), null);
            } else if (HTQApp.getInstance().hasScreen()) {
                RecevierIntentActivity.actionStart(context, extras);
            } else {
                // FLAG_ACTIVITY_NEW_TASK is needed because a receiver's context is not an
                // activity. The extras string is passed unparsed under the key extras.
                context.startActivity(new Intent(context, HostActivity.class)
                        .putExtra("extras", extras).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        }
    }
}
