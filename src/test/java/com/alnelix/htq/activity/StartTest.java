/*
 * Checks where the app goes from the guide screen depending on the login stored on the phone. Each
 * test stores a login, or none, before opening the guide. startFromGuide then waits for the
 * guide's pages, taps its button, expects the welcome screen, and opens the screen the welcome
 * screen starts next. The last test runs the guide once, then opens it again and expects it to
 * start only the welcome screen.
 */
package com.alnelix.htq.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.view.ViewPager;

import com.alnelix.htq.ApiStub;
import com.alnelix.htq.AppRunner;
import com.alnelix.htq.R;
import com.alnelix.htq.bean.User;
import com.alnelix.htq.tools.SharedPreferencesUtils;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

/** The app's start: from the launcher the app reaches the screen that fits the stored login. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void startApi() {
        // Started before each test so the screens reached after the welcome screen have an API to
        // call.
        ApiStub.start();
    }

    @Test
    public void withoutLoginReachesLoginOrRegister() throws Exception {
        // With no stored user, the path ends at the login-or-register screen.
        assertEquals(LoginOrRegisterActivity.class, startFromGuide().getClass());
    }

    @Test
    public void hostLoginReachesHostScreen() throws Exception {
        // Type 1 is stored as a host login, and the start ends on the host screen.
        storeLogin(1);
        assertEquals(HostActivity.class, startFromGuide().getClass());
    }

    @Test
    public void investorLoginReachesContentScreen() throws Exception {
        // Type 0 is stored as an investor login, and the start ends on the content screen.
        storeLogin(0);
        assertEquals(ContentActivity.class, startFromGuide().getClass());
    }

    @Test
    public void aLaterLaunchOpensTheWelcomeScreenOnce() throws Exception {
        startFromGuide();
        AppRunner.open(GuideActivity.class);
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // On the second launch the guide starts the welcome screen without waiting for its button.
        assertEquals(WelComeActivity.class.getName(), app.getNextStartedActivity().getComponent().getClassName());
        // Null here means the guide started exactly one screen.
        assertNull(app.getNextStartedActivity());
    }

    private static void storeLogin(int type) {
        // Builds the user from a JSON response with Gson. For type 1 the user gets token "t1" and
        // id 11; for type 0, token "t0" and id 10.
        User user = new Gson().fromJson("{\"code\":0,\"data\":{\"token\":\"t" + type + "\",\"type\":" + type + ",\"id\":" + (10 + type) + "}}", User.class);
        // The login is written to shared preferences before the guide opens, so the start path can
        // read it.
        SharedPreferencesUtils.setUserInfo(RuntimeEnvironment.getApplication(), user);
    }

    /** Opens the guide, waits for its pages, taps its button, and follows the screens it starts. */
    private static Activity startFromGuide() throws Exception {
        Activity guide = AppRunner.open(GuideActivity.class);
        ViewPager pager = guide.findViewById(R.id.view_pager);
        // The adapter may be set after the guide opens, so the wait checks both that it exists and
        // that its page count is 3.
        ApiStub.idleUntil(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 3);
        // idleUntil can stop waiting without the condition holding, so this assert is what fails
        // the test if the pages never load.
        assertEquals(3, pager.getAdapter().getCount());
        guide.findViewById(R.id.button).performClick();
        // The guide's button always leads to the welcome screen first; the screen that fits the
        // login comes after it.
        Activity welcome = AppRunner.next();
        assertEquals(WelComeActivity.class, welcome.getClass());
        Activity reached = AppRunner.next();
        // next() returns null if no screen starts in time, so this assert catches a start that
        // stalls on the welcome screen.
        assertNotNull(reached);
        return reached;
    }
}
