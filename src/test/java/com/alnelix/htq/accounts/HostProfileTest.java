/*
 * Logs in as seeded host accounts and works the side menu: reading personal data, uploading a
 * cropped avatar and changing the password, plus the refusals the password screen gives before and
 * after asking the server. Each test starts the stub first. The first test changes host21's
 * password for good; the second refuses every change, so its account's password is left as seeded.
 */
package com.alnelix.htq.accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.alnelix.htq.ApiStub;
import com.alnelix.htq.AppRunner;
import com.alnelix.htq.R;
import com.alnelix.htq.activity.HostActivity;
import com.alnelix.htq.activity.UpdataPasswordActivity;
import com.alnelix.htq.activity.usercenter.host.PersonDataActivity;
import com.alnelix.htq.tools.SharedPreferencesUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The host's side menu: personal data, avatar and a new password. */
@RunWith(RobolectricTestRunner.class)
public class HostProfileTest {

    @Before
    public void startApi() {
        ApiStub.start();
    }

    @Test
    public void hostReadsDataChangesAvatarAndPassword() throws Exception {
        Activity host = Steps.login("host21@example.com", AppRunner.PASSWORD);
        Steps.click(host.findViewById(R.id.layout_SlideMenu));
        assertEquals("Hank Host", ((TextView) host.findViewById(R.id.sl_tv_host_name)).getText().toString());

        Steps.click(host.findViewById(R.id.tv_person_data));
        Activity data = AppRunner.next();
        assertEquals(PersonDataActivity.class, data.getClass());
        Steps.shows(data.getWindow().getDecorView(), R.id.tv_fa, "FA:Hall FA");
        assertTrue(AppRunner.texts(data).contains(data.getString(R.string.email) + "host21@example.com"));

        Steps.click(host.findViewById(R.id.sl_image_heading));
        Steps.pickAndCrop(host);
        // The stored headimg changes only when the upload's answer arrives, so the test waits for
        // the stub's path before checking the file type.
        ApiStub.idleUntil(() -> headimg().contains("/files/headimg-21-"));
        assertTrue(headimg().endsWith(".png"));

        Steps.click(host.findViewById(R.id.tv_updata_password));
        Activity password = AppRunner.next();
        assertEquals(UpdataPasswordActivity.class, password.getClass());
        change(password, AppRunner.PASSWORD, "host21new", "host21new");
        // The success toast comes after the server answers. The test then expects the stored token
        // to be empty and the new password to work at a fresh login.
        ApiStub.idleUntil(() -> "密码修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", Steps.token());
        assertEquals(HostActivity.class, Steps.login("host21@example.com", "host21new").getClass());
    }

    @Test
    public void passwordChangeRefusesEmptyShortDifferingAndWrongOldPasswords() throws Exception {
        Steps.login("host@example.com", AppRunner.PASSWORD);
        Activity password = AppRunner.open(UpdataPasswordActivity.class);
        // Each case changes one field of an otherwise valid form. The first three are asserted
        // right after the click, because the screen refuses them itself.
        change(password, "", "abcdef1", "abcdef1");
        assertEquals("请输入旧密码", ShadowToast.getTextOfLatestToast());
        change(password, AppRunner.PASSWORD, "abc", "abc");
        assertEquals("密码长度应大于6位", ShadowToast.getTextOfLatestToast());
        change(password, AppRunner.PASSWORD, "abcdef1", "abcdef2");
        assertEquals("新密码与确认新密码不一致", ShadowToast.getTextOfLatestToast());
        change(password, "654321", "abcdef1", "abcdef1");
        // Only the wrong old password reaches the server, so its toast has to be awaited.
        ApiStub.idleUntil(() -> "wrong old password".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("wrong old password", ShadowToast.getTextOfLatestToast());
    }

    private static void change(Activity screen, String old, String password, String again) {
        ((EditText) screen.findViewById(R.id.et_old_password)).setText(old);
        ((EditText) screen.findViewById(R.id.et_new_password)).setText(password);
        ((EditText) screen.findViewById(R.id.et_Confirm_new_password)).setText(again);
        Steps.click(screen.findViewById(R.id.btn_commit));
    }

    private static String headimg() {
        // A missing value reads as "", which never contains the path awaited above.
        return String.valueOf(SharedPreferencesUtils.getParam(RuntimeEnvironment.getApplication(), "headimg", ""));
    }
}
