package com.alnelix.htq;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alnelix.htq.activity.LoginActivity;
import com.alnelix.htq.view.SelectIndustryDiaLog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.robolectric.Robolectric;
import org.xutils.x;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * Runs the app's screens as a phone would: each screen that the app starts is opened in turn, and
 * a permission request is answered as a user who taps "allow".
 */
public final class AppRunner {

    private AppRunner() {
    }

    /** The screens open in this test, by their controllers, to take them through the system's steps. */
    private static final Map<Activity, ActivityController<? extends Activity>> screens = new HashMap<>();

    /** Opens the screen for the intent (or the one the manifest names for it) and answers its permission requests. */
    public static Activity open(Intent intent) throws ClassNotFoundException {
        useThisTestsApplication();
        if (intent.getComponent() == null) {
            // an implicit intent (a shared link, a chat) goes to the screen the manifest names for it
            ActivityInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0).activityInfo;
            intent.setClassName(target.packageName, target.name);
        }
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        Activity activity = controller.get();
        screens.put(activity, controller);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (request != null) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
            int[] results = new int[request.requestedPermissions.length];
            Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        }
        return activity;
    }

    /**
     * xUtils keeps the first Application it is given (x.app(), which screens read their stored
     * login from); each test has an Application of its own, as a new process would.
     */
    private static void useThisTestsApplication() {
        try {
            Field app = x.Ext.class.getDeclaredField("app");
            app.setAccessible(true);
            if (app.get(null) != RuntimeEnvironment.getApplication()) {
                screens.clear();
            }
            app.set(null, RuntimeEnvironment.getApplication());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Opens the screen of the given class, as the launcher does. */
    public static Activity open(Class<? extends Activity> type) throws ClassNotFoundException {
        return open(new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /** Another screen opens over the screen: the system pauses and stops it. */
    public static void leave(Activity screen) {
        screens.get(screen).pause().stop();
    }

    /** The user turns the phone: the system destroys the screen and builds it again from its saved state. */
    public static Activity turn(Activity screen) {
        ActivityController<? extends Activity> controller = screens.remove(screen).recreate();
        screens.put(controller.get(), controller);
        return controller.get();
    }

    /**
     * The user comes back to the screen from the one it started for a result: the system restarts
     * the screen and hands it the result before it resumes.
     */
    public static void back(Activity screen, ShadowActivity.IntentForResult request, Activity from) {
        screens.get(screen).restart();
        shadowOf(screen).receiveResult(request.intent, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        screens.get(screen).resume();
    }

    /** The seeded accounts' password (stubs/api/seed.json). */
    public static final String PASSWORD = "123456";

    /**
     * Logs in through the login screen with the account (email or mobile) and opens the screen the
     * app starts for its type; an investor asked for interesting industries first answers them.
     */
    public static Activity login(String account, String password) throws ClassNotFoundException {
        Activity screen = signIn(account, password);
        chooseIndustries();
        return screen;
    }

    /**
     * An investor who has not chosen interesting industries on this phone is asked for them over
     * the main screen (SelectIndustryDiaLog): the user picks the first and third, as the seeded
     * investors have them.
     */
    public static void chooseIndustries() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof SelectIndustryDiaLog && dialog.isShowing()) {
                ViewGroup flow = dialog.findViewById(R.id.id_flowlayout);
                ApiStub.idleUntil(() -> flow.getChildCount() > 2);
                for (int position : new int[] {0, 2}) {
                    ((ViewGroup) flow.getChildAt(position)).getChildAt(0).performClick();
                }
                dialog.findViewById(R.id.btn_commit).performClick();
                ApiStub.idleUntil(() -> !dialog.isShowing());
            }
        }
    }

    /** Logs in as login() does, leaving the first screen as it opens. */
    public static Activity signIn(String account, String password) throws ClassNotFoundException {
        ApiStub.start();
        Activity login = open(LoginActivity.class);
        ((EditText) login.findViewById(R.id.et_login_account)).setText(account);
        ((EditText) login.findViewById(R.id.et_login_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        return next();
    }

    /** Waits, running the main looper, for the next screen the app starts, and opens it; null if none within 10 s. */
    public static Activity next() throws ClassNotFoundException {
        Intent[] started = new Intent[1];
        ApiStub.idleUntil(() -> (started[0] = nextScreen()) != null);
        return started[0] == null ? null : open(started[0]);
    }

    /** The next screen started, past the permission dialogs that open() has answered. */
    private static Intent nextScreen() {
        Intent intent;
        do {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (intent != null && intent.getComponent() == null
                && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction()));
        return intent;
    }

    /** The texts the screen shows. */
    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** The texts a view shows, itself and what it holds. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    /** The first view of the type in the tree under root (root itself included), or null. */
    public static <T extends View> T first(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = first(((ViewGroup) root).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
