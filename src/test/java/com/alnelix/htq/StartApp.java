/*
 * Walks through the app's start rather than checking it: it starts the stub, opens the guide,
 * follows every screen the app starts and prints each one's texts. With -Daccount it goes on
 * through the login screen. Each AppRunner.next() waits up to 10 s, so every loop ends 10 s after
 * the last screen appears.
 */
package com.alnelix.htq;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.widget.EditText;

import com.alnelix.htq.activity.GuideActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start, as a phone runs it: not a test (mvn test does not pick it up), run by name with
 * mvn test -Dtest=StartApp. It starts the API stub, opens GuideActivity, taps through the guide,
 * grants the permissions asked for, and prints each screen reached with the texts it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        System.out.println("API stub at " + ApiStub.start());
        Activity screen = AppRunner.open(GuideActivity.class);
        ViewPager pager = screen.findViewById(R.id.view_pager);
        // The guide's pager gets its adapter asynchronously; waiting for it keeps the first print
        // from showing an empty pager.
        ApiStub.idleUntil(() -> pager.getAdapter() != null);
        show(screen);
        // the user taps through the guide
        screen.findViewById(R.id.button).performClick();
        Activity last = screen;
        while ((screen = AppRunner.next()) != null) {
            show(screen);
            last = screen;
        }
        // with -Daccount=... (a seeded account, password 123456 or -Dpassword=...) the user logs in
        String account = System.getProperty("account");
        // Logs in only when the last screen reached has the login button; otherwise the run ends
        // here.
        if (account != null && last.findViewById(R.id.btn_to_login) != null) {
            last.findViewById(R.id.btn_to_login).performClick();
            Activity login = AppRunner.next();
            show(login);
            ((EditText) login.findViewById(R.id.et_login_account)).setText(account);
            ((EditText) login.findViewById(R.id.et_login_password)).setText(System.getProperty("password", AppRunner.PASSWORD));
            login.findViewById(R.id.btn_login).performClick();
            while ((screen = AppRunner.next()) != null) {
                // Gives each screen 2 s of looper time to load its data before its texts are
                // printed.
                long loaded = System.currentTimeMillis() + 2000;
                ApiStub.idleUntil(() -> System.currentTimeMillis() > loaded);
                show(screen);
            }
        }
    }

    private static void show(Activity screen) {
        System.out.println("== " + screen.getClass().getName() + ": " + AppRunner.texts(screen));
    }
}
