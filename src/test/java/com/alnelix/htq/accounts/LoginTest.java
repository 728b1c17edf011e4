/*
 * Covers the logged-out ways in: the entry screen's buttons, the login screen's checks, a new
 * password sent by SMS, and quick login with an SMS code. Each test starts the stub and clears the
 * stored login, so screens open as for a user who is not signed in. Refusals the screen makes
 * itself are asserted at once, while those that come from the server are awaited with
 * awaitToast().
 */
package com.alnelix.htq.accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.alnelix.htq.ApiStub;
import com.alnelix.htq.AppRunner;
import com.alnelix.htq.R;
import com.alnelix.htq.activity.ContentActivity;
import com.alnelix.htq.activity.HostActivity;
import com.alnelix.htq.activity.LoginActivity;
import com.alnelix.htq.activity.LoginOrRegisterActivity;
import com.alnelix.htq.activity.QuickLoginActivity;
import com.alnelix.htq.tools.SharedPreferencesUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Logging in with account and password, a forgotten password, and quick login by SMS code. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Before
    public void startApi() {
        ApiStub.start();
        Steps.clearLogin();
    }

    @Test
    public void logsInWithAccountAndPassword() throws Exception {
        Activity login = fromEntry(R.id.btn_to_login);
        assertEquals(LoginActivity.class, login.getClass());
        logIn(login, "host@example.com", AppRunner.PASSWORD);
        // The test expects this host account to store type 1 and open HostActivity; the
        // quick-login test below expects type 0 with ContentActivity.
        assertEquals(HostActivity.class, AppRunner.next().getClass());
        assertTrue(ShadowToast.showedToast(login.getString(R.string.login_success)));
        assertEquals(1, SharedPreferencesUtils.getUserInfo(RuntimeEnvironment.getApplication()).getData().getType());
        assertFalse(Steps.token().isEmpty());
    }

    @Test
    public void loginRefusesAnEmptyAccountAShortOrWrongPasswordAndAnUnknownAccount() throws Exception {
        Activity login = AppRunner.open(LoginActivity.class);
        // Cases in order: an empty account, a five-character password, a wrong password and an
        // unknown account. Only the last two go through the server.
        logIn(login, "", AppRunner.PASSWORD);
        assertEquals("请输入账号", ShadowToast.getTextOfLatestToast());
        logIn(login, "investor@example.com", "12345");
        assertEquals(login.getString(R.string.Password_length_should_not_be_less_than_six_digits), ShadowToast.getTextOfLatestToast());
        logIn(login, "investor@example.com", "1234567");
        assertEquals("wrong password", awaitToast("wrong password"));
        logIn(login, "nobody@example.com", AppRunner.PASSWORD);
        assertEquals("unknown account", awaitToast("unknown account"));
    }

    @Test
    public void forgottenPasswordIsReplacedByOneSentBySms() throws Exception {
        Activity login = AppRunner.open(LoginActivity.class);
        ((EditText) login.findViewById(R.id.et_login_account)).setText("13800000023");
        // The account typed first gives the number; the tap on the forgotten-password link sends
        // the SMS. The pattern's group, eight digits, is the new password used at the login below.
        String password = Steps.sms("13800000023", "new password is (\\d{8})", () -> Steps.click(login.findViewById(R.id.tv_forget_password)));
        assertEquals("a new password has been sent to your mobile", awaitToast("a new password has been sent to your mobile"));
        assertEquals(ContentActivity.class, Steps.login("13800000023", password).getClass());
    }

    @Test
    public void quickLoginWithSmsCode() throws Exception {
        Activity quick = fromEntry(R.id.btn_to_quick_login);
        assertEquals(QuickLoginActivity.class, quick.getClass());
        ((EditText) quick.findViewById(R.id.et_login_account)).setText("13800000022");
        // The pattern's group, six digits, is the code typed into the form next.
        String code = Steps.sms("13800000022", "code (\\d{6})", () -> Steps.click(quick.findViewById(R.id.tv_get_phone_code)));
        ((EditText) quick.findViewById(R.id.et_code)).setText(code);
        Steps.click(quick.findViewById(R.id.btn_login));
        assertEquals(ContentActivity.class, AppRunner.next().getClass());
        assertEquals(0, SharedPreferencesUtils.getUserInfo(RuntimeEnvironment.getApplication()).getData().getType());
    }

    @Test
    public void quickLoginRefusesAnEmptyOrWrongCode() throws Exception {
        Activity quick = AppRunner.open(QuickLoginActivity.class);
        ((EditText) quick.findViewById(R.id.et_login_account)).setText("13800000022");
        // With no code typed, the screen refuses before any request. A code is then sent, so the
        // wrong code below reaches the server.
        Steps.click(quick.findViewById(R.id.btn_login));
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());
        Steps.sms("13800000022", "code (\\d{6})", () -> Steps.click(quick.findViewById(R.id.tv_get_phone_code)));
        ((EditText) quick.findViewById(R.id.et_code)).setText("00000x");
        Steps.click(quick.findViewById(R.id.btn_login));
        assertEquals("wrong or expired SMS code", awaitToast("wrong or expired SMS code"));
    }

    /**
     * Opens the logged-out entry screen, taps the button and returns the screen that starts, or
     * null after 10 s.
     */
    private static Activity fromEntry(int button) throws Exception {
        Activity entry = AppRunner.open(LoginOrRegisterActivity.class);
        Steps.click(entry.findViewById(button));
        return AppRunner.next();
    }

    private static void logIn(Activity login, String account, String password) {
        ((EditText) login.findViewById(R.id.et_login_account)).setText(account);
        ((EditText) login.findViewById(R.id.et_login_password)).setText(password);
        Steps.click(login.findViewById(R.id.btn_login));
    }

    private static String awaitToast(String text) {
        // Returning the latest toast rather than the expected text makes a timeout fail showing
        // the toast that was actually there.
        ApiStub.idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        return ShadowToast.getTextOfLatestToast();
    }
}
