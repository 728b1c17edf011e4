/*
 * Sets up the app's libraries when the process starts and tracks its open screens. onCreate stores
 * the singleton that getInstance returns, then initialises xUtils, RongIM chat, JPush and UMeng
 * sharing. Screens are held as weak references: hasScreen asks whether any is still alive and not
 * finishing, and exit finishes them all before killing the process. getCurProcessName finds this
 * process's name by matching its pid among the running processes.
 */
package com.alnelix.htq.application;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;

import com.umeng.socialize.UMShareAPI;

import org.xutils.x;

import cn.jpush.android.api.JPushInterface;
import io.rong.imkit.RongIM;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class HTQApp extends Application {

    /**
     * Null until onCreate runs, so getInstance must not be called before then.
     */
    private static HTQApp instance;
    // BaseActivity adds every screen and nothing removes them, so finished ones are only held weakly.
    private final List<WeakReference<Activity>> activities = new ArrayList<>();

    public static HTQApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        x.Ext.init(this);
        // chat runs in the main process only
        if (getApplicationInfo().packageName.equals(getCurProcessName(getApplicationContext()))) {
            RongIM.init(this);
        }
        JPushInterface.setDebugMode(false);
        JPushInterface.init(this);
        UMShareAPI.get(this);
    }

    public void addActivity(Activity activity) {
        activities.add(new WeakReference<>(activity));
    }

    // Whether a screen of the app is open: a tapped notification may have started the app.
    public boolean hasScreen() {
        for (WeakReference<Activity> ref : activities) {
            Activity activity = ref.get();
            // A collected screen (null) and one already finishing both count as closed.
            if (activity != null && !activity.isFinishing()) {
                return true;
            }
        }
        return false;
    }

    // Finishes every tracked screen, then ends the app's process.
    public void exit() {
        for (WeakReference<Activity> ref : activities) {
            Activity activity = ref.get();
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    public static String getCurProcessName(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                if (process.pid == pid) {
                    return process.processName;
                }
            }
        }
        return null;
    }
}
