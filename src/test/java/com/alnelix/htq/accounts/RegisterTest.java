/*
 * Registers new accounts through the screens. There is the register screen's two tabs, one asking
 * for an email and one for a mobile number with an SMS code, each filled in as two halves of one
 * form, and the two-step flow of RegisterOneActivity and RegisterTwoActivity. Every new account
 * must then log in with the password it chose. Each test starts the stub and clears the stored
 * login. The refusal tests check both the screen's own checks and the server's answers for a taken
 * account or a wrong code.
 */
package com.alnelix.htq.accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alnelix.htq.ApiStub;
import com.alnelix.htq.AppRunner;
import com.alnelix.htq.R;
import com.alnelix.htq.activity.ChosenIdRegisterActivity;
import com.alnelix.htq.activity.ContentActivity;
import com.alnelix.htq.activity.LoginActivity;
import com.alnelix.htq.activity.LoginOrRegisterActivity;
import com.alnelix.htq.activity.RegisterActivity;
import com.alnelix.htq.activity.RegisterOneActivity;
import com.alnelix.htq.activity.RegisterTwoActivity;
import com.alnelix.htq.activity.WebViewActivity;
import com.alnelix.htq.fragment.register.aboroad.AbroadOne;
import com.alnelix.htq.fragment.register.domestic.DomesticOne;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A new user registers by email or by mobile number and SMS code, then logs in. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    @Before
    public void startApi() {
        ApiStub.start();
        Steps.clearLogin();
    }

    @Test
    public void registersWithEmailOnTheRegisterScreen() throws Exception {
        View form = registerTab(DomesticOne.class, R.id.btn_investor);
        // DomesticOne is the email tab: its account field is labelled and hinted for an email and
        // opens an email keyboard, while the mobile tab below expects the phone keyboard.
        assertAccountAsks(form, "邮箱", "请输入邮箱", InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        type(form, R.id.et_inland_account, "newinvestor@example.com");
        type(form, R.id.et_inland_password, "secret7");
        type(form, R.id.et_inland_agin_password, "secret7");
        Steps.click(form.findViewById(R.id.btn_register_next));
        // The second half of the form appears only after the first half is accepted, so the test
        // waits for it.
        ApiStub.idleUntil(() -> form.findViewById(R.id.ll_inland_next).getVisibility() == View.VISIBLE);

        Steps.click(form.findViewById(R.id.tv_net_protocol));
        Activity agreement = AppRunner.next();
        assertEquals(WebViewActivity.class, agreement.getClass());
        // The agreement link opens a web screen whose url extra points at the stub's agreement
        // file.
        assertTrue(agreement.getIntent().getStringExtra("url").endsWith("/files/agreement.html"));

        fillDetails(form);
        Activity register = (Activity) form.getContext();
        // A successful registration finishes the register screen and leaves the success toast
        // behind.
        ApiStub.idleUntil(register::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        assertEquals(ContentActivity.class, Steps.login("newinvestor@example.com", "secret7").getClass());
    }

    @Test
    public void registersWithEmailInTwoSteps() throws Exception {
        // RegisterOneActivity is started from the entry screen through its own actionStart; next()
        // then opens it.
        RegisterOneActivity.actionStart(AppRunner.open(LoginOrRegisterActivity.class), 2);
        Activity one = AppRunner.next();
        fillStepOne(one, "newparty@example.com", "secret8", "secret8");
        Activity two = AppRunner.next();
        assertEquals(RegisterTwoActivity.class, two.getClass());
        type(two.getWindow().getDecorView(), R.id.et_register_real_name, "Nora New");
        type(two.getWindow().getDecorView(), R.id.et_company_name, "New Co");
        type(two.getWindow().getDecorView(), R.id.et_register_postion, "CFO");
        Steps.click(two.findViewById(R.id.cb_isagree));
        Steps.click(two.findViewById(R.id.btn_register_commit));
        // After step two the app goes to the login screen with a toast about activating by email,
        // yet the account can log in straight away.
        assertEquals(LoginActivity.class, AppRunner.next().getClass());
        assertEquals(two.getString(R.string.Please_check_the_email_and_activate_the_account), ShadowToast.getTextOfLatestToast());
        assertEquals(ContentActivity.class, Steps.login("newparty@example.com", "secret8").getClass());
    }

    @Test
    public void registersWithMobileAndSmsCode() throws Exception {
        View form = registerTab(AbroadOne.class, R.id.btn_road_show_man);
        assertAccountAsks(form, "手机号", "请输入手机号", InputType.TYPE_CLASS_PHONE);
        type(form, R.id.et_inland_account, "13900000029");
        // The pattern's group, six digits, is the code typed into the form next.
        String code = Steps.sms("13900000029", "code (\\d{6})", () -> Steps.click(form.findViewById(R.id.msg_mm)));
        type(form, R.id.et_inland_code, code);
        type(form, R.id.et_inland_password, "secret9");
        Steps.click(form.findViewById(R.id.btn_register_next));
        ApiStub.idleUntil(() -> form.findViewById(R.id.ll_inland_next).getVisibility() == View.VISIBLE);
        fillDetails(form);
        ApiStub.idleUntil(((Activity) form.getContext())::isFinishing);
        assertEquals(ContentActivity.class, Steps.login("13900000029", "secret9").getClass());
    }

    @Test
    public void stepOneRefusesEmptyShortAndDifferingPasswordsAndATakenAccount() throws Exception {
        RegisterOneActivity.actionStart(AppRunner.open(LoginOrRegisterActivity.class), 0);
        Activity one = AppRunner.next();
        // Each call overwrites the three fields on the same screen. The first three refusals come
        // from the screen itself; the last comes from the server and is awaited.
        fillStepOne(one, "", "secret1", "secret1");
        assertEquals(one.getString(R.string.Account_null), ShadowToast.getTextOfLatestToast());
        fillStepOne(one, "someone@example.com", "12345", "12345");
        assertEquals(one.getString(R.string.Password_length_should_not_be_less_than_six_digits), ShadowToast.getTextOfLatestToast());
        fillStepOne(one, "someone@example.com", "secret1", "secret2");
        assertEquals(one.getString(R.string.The_two_passwords_are_inconsistent), ShadowToast.getTextOfLatestToast());
        fillStepOne(one, "investor@example.com", "secret1", "secret1");
        ApiStub.idleUntil(() -> "this account is already registered".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("this account is already registered", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void mobileRegistrationWithAWrongCodeStaysOnStepOne() throws Exception {
        View form = registerTab(AbroadOne.class, R.id.btn_investor);
        type(form, R.id.et_inland_account, "13900000028");
        Steps.sms("13900000028", "code (\\d{6})", () -> Steps.click(form.findViewById(R.id.msg_mm)));
        type(form, R.id.et_inland_password, "secret9");
        Steps.click(form.findViewById(R.id.btn_register_next));
        // Without a code the form refuses at once, even though a code was sent.
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());
        type(form, R.id.et_inland_code, "000000x");
        Steps.click(form.findViewById(R.id.btn_register_next));
        // Once the button is enabled again the answer is in, and the form must still show its
        // first half and hide the second.
        ApiStub.idleUntil(() -> form.findViewById(R.id.btn_register_next).isEnabled());
        assertEquals(View.VISIBLE, form.findViewById(R.id.ll_inland_strat).getVisibility());
        assertEquals(View.GONE, form.findViewById(R.id.ll_inland_next).getVisibility());
    }

    /** From the logged-out entry screen through the identity chooser to the register screen's tab. */
    private static View registerTab(Class<? extends Fragment> tab, int identity) throws Exception {
        Activity entry = AppRunner.open(LoginOrRegisterActivity.class);
        Steps.click(entry.findViewById(R.id.btn_to_register));
        Activity chooser = AppRunner.next();
        assertEquals(ChosenIdRegisterActivity.class, chooser.getClass());
        Steps.click(chooser.findViewById(identity));
        Activity register = AppRunner.next();
        assertEquals(RegisterActivity.class, register.getClass());
        TabLayout tabs = register.findViewById(R.id.tl_tabs);
        // DomesticOne is the second tab and the other form the first. The TabLayout's first child
        // holds the tab views in order, so the index picks the one to tap.
        int index = tab == DomesticOne.class ? 1 : 0;
        Steps.click(((ViewGroup) tabs.getChildAt(0)).getChildAt(index));
        return Steps.page(register, tab);
    }

    private static void fillDetails(View form) {
        type(form, R.id.et_inland_real_name, "Nick New");
        type(form, R.id.et_inland_company_name, "Newcomer Ltd");
        type(form, R.id.et_inland_company_position, "Director");
        // Ticks the agreement box before submitting; the same next button sends the second half.
        Steps.click(form.findViewById(R.id.al_net_protocol));
        Steps.click(form.findViewById(R.id.btn_register_next));
    }

    private static void fillStepOne(Activity one, String account, String password, String again) {
        View screen = one.getWindow().getDecorView();
        type(screen, R.id.et_register_account, account);
        type(screen, R.id.et_password, password);
        type(screen, R.id.et_password_again, again);
        Steps.click(one.findViewById(R.id.btn_register_next));
    }

    /** The account field's label, hint and keyboard, as the user sees them before typing. */
    private static void assertAccountAsks(View form, String label, String hint, int inputType) {
        EditText account = form.findViewById(R.id.et_inland_account);
        ViewGroup fields = (ViewGroup) account.getParent();
        // The label is the view just before the account field in its parent, so moving it in the
        // layout changes what this reads.
        assertEquals(label, ((TextView) fields.getChildAt(fields.indexOfChild(account) - 1)).getText().toString());
        assertEquals(hint, account.getHint().toString());
        assertEquals(inputType, account.getInputType());
    }

    /**
     * The id must name an EditText under screen, or the cast fails.
     */
    private static void type(View screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }
}
