/*
 * Drives two logout flows end to end against the API stub. A party reads its unverified state on
 * the mine page and submits a licence image from the certification screen. It then sees the state
 * move to waiting, and to a failed state once the stub's record is changed. Finally it logs out
 * from settings, after which its old token is refused. A host logs out through the side menu's
 * confirm dialog, which clears the stored token and finishes the host screen.
 */
package com.alnelix.htq.accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.alnelix.htq.ApiStub;
import com.alnelix.htq.AppRunner;
import com.alnelix.htq.R;
import com.alnelix.htq.activity.EnterpriseCertificationActivity;
import com.alnelix.htq.activity.LoginOrRegisterActivity;
import com.alnelix.htq.activity.SettingActivity;
import com.alnelix.htq.fragment.main.roadshowman.MyInfoFragment;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Company certification, the settings screen's logout, and the host side menu's logout. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Before
    public void startApi() {
        // The stub must be running before any screen opens, because login and every page below
        // call it.
        ApiStub.start();
    }

    @Test
    public void partyCertifiesItsCompanyAndLogsOutInSettings() throws Exception {
        // Steps.login returns the content screen, so the mine tab is reached by clicking its radio
        // button on that screen.
        Activity content = Steps.login("party20@example.com", AppRunner.PASSWORD);
        Steps.click(content.findViewById(R.id.rb_mine));
        View mine = Steps.page(content, MyInfoFragment.class);
        // The certification row starts as unverified for this seeded party; the later checks
        // compare against this starting state.
        assertEquals(content.getString(R.string.unverified), Steps.shows(mine, R.id.tv_is_authentication, content.getString(R.string.unverified)));

        Steps.click(mine.findViewById(R.id.ll_person_to_authentication));
        // Tapping the row starts the certification screen, and AppRunner.next() opens whatever the
        // app started.
        Activity certification = AppRunner.next();
        assertEquals(EnterpriseCertificationActivity.class, certification.getClass());
        Steps.shows(certification.getWindow().getDecorView(), R.id.tv_certified_status, content.getString(R.string.unverified));
        Steps.click(certification.findViewById(R.id.image_logo));
        ArrayList<String> picked = new ArrayList<>();
        // The logo tap starts an image picker; rather than opening it, the test hands the screen a
        // select_result list holding one png path.
        picked.add(Steps.png(certification, "licence.png").getPath());
        // Steps.next() supplies the intent the picker was started with, so the result is matched
        // to that request.
        shadowOf(certification).receiveResult(Steps.next(), Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", picked));
        Steps.click(certification.findViewById(R.id.btn_commit));
        // The screen finishes once the upload succeeds, so waiting for isFinishing is waiting for
        // the stub's answer.
        ApiStub.idleUntil(certification::isFinishing);
        assertTrue(ShadowToast.showedToast(content.getString(R.string.Successful_submission_of_certification)));
        Steps.back(content);
        // After coming back, the page reloads and shows the waiting state, and the row is disabled
        // so the party cannot submit twice.
        Steps.shows(mine, R.id.tv_is_authentication, content.getString(R.string.Waiting_for_validation));
        assertFalse(mine.findViewById(R.id.ll_person_to_authentication).isEnabled());
        // The certification is turned down: back on the page, the party can send it again.
        ApiStub.store().userByAccount("party20@example.com").iscertified = 3;
        // Coming back again makes the page reload from the stub, which now holds the changed
        // certification value.
        Steps.back(content);
        Steps.shows(mine, R.id.tv_is_authentication, "认证失败,请重新认证");
        // In the failed state the row is enabled again, so the party can resubmit.
        assertTrue(mine.findViewById(R.id.ll_person_to_authentication).isEnabled());

        // The token is captured before logout, so it can later be sent to person/getinfo after
        // logout.
        String token = Steps.token();
        Steps.click(mine.findViewById(R.id.image_setting));
        Activity settings = AppRunner.next();
        assertEquals(SettingActivity.class, settings.getClass());
        Steps.click(settings.findViewById(R.id.tv_logout));
        assertEquals(LoginOrRegisterActivity.class, AppRunner.next().getClass());
        // An empty stored token shows that logout cleared the local login.
        assertEquals("", Steps.token());
        // The old token now gets a 401 from person/getinfo, so logout also ended the session on
        // the stub's side.
        assertTrue(Steps.post("person/getinfo", "token=" + token).contains("\"code\":401"));
    }

    @Test
    public void hostLogsOutFromTheSideMenu() throws Exception {
        Activity host = Steps.login("host@example.com", AppRunner.PASSWORD);
        // The side menu must be opened before its logout entry can be tapped.
        Steps.click(host.findViewById(R.id.layout_SlideMenu));
        Steps.click(host.findViewById(R.id.tv_logout));
        // Logout asks for confirmation first, so the newest dialog is the one to answer.
        Dialog confirm = ShadowDialog.getLatestDialog();
        Steps.click(confirm.findViewById(R.id.dialog_tips_yes));
        assertEquals("", Steps.token());
        // Confirming clears the token and finishes the host screen.
        assertTrue(host.isFinishing());
    }
}
