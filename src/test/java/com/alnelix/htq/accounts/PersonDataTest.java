/*
 * Logs in as seeded investor and party accounts and checks their own screens: an investor's labels
 * and avatar, the interesting-industries dialog at sign-in, and a party's page and avatar. Two
 * MyInfoFragment classes, one under guest and one under roadshowman, are named in full where each
 * is used. Each test starts the stub first; the industries test also clears the stored login
 * before it signs in.
 */
package com.alnelix.htq.accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import com.alnelix.htq.ApiStub;
import com.alnelix.htq.AppRunner;
import com.alnelix.htq.R;
import com.alnelix.htq.activity.AddLabelActivity;
import com.alnelix.htq.activity.PersonDataActivity;
import com.alnelix.htq.tools.SharedPreferencesUtils;
import com.alnelix.htq.view.SelectIndustryDiaLog;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Personal data with avatar and industry labels, interesting industries, and the party's own page. */
@RunWith(RobolectricTestRunner.class)
public class PersonDataTest {

    @Before
    public void startApi() {
        ApiStub.start();
    }

    @Test
    public void investorChangesLabelsAndAvatar() throws Exception {
        Activity content = Steps.login("investor22@example.com", AppRunner.PASSWORD);
        Steps.click(content.findViewById(R.id.rb_mine));
        View mine = Steps.page(content, com.alnelix.htq.fragment.main.guest.MyInfoFragment.class);
        Steps.click(mine.findViewById(R.id.item_personal_data));
        Activity data = AppRunner.next();
        assertEquals(PersonDataActivity.class, data.getClass());
        View screen = data.getWindow().getDecorView();
        assertEquals("[Energy, New materials]", Steps.shows(screen, R.id.tv_mylabels, "[Energy, New materials]"));
        assertEquals("Iris Investor", Steps.shows(screen, R.id.tv_person_name, "Iris Investor"));

        Steps.click(data.findViewById(R.id.re_libels));
        Activity labels = AppRunner.next();
        assertEquals(AddLabelActivity.class, labels.getClass());
        Steps.shows(labels.getWindow().getDecorView(), R.id.tv_current_labels, "Energy、New materials");
        // Taps the tags at positions 1 and 6 and commits. Once the label screen finishes, the
        // personal data screen is expected to show the two new labels in place of the old ones.
        tap(labels.findViewById(R.id.id_flowlayout), 1, 6);
        Steps.click(labels.findViewById(R.id.btn_commit));
        ApiStub.idleUntil(labels::isFinishing);
        Steps.back(data);
        Steps.click(data.findViewById(R.id.re_libels));
        assertEquals("[Manufacturing, Internet]", Steps.shows(screen, R.id.tv_mylabels, "[Manufacturing, Internet]"));

        Steps.click(data.findViewById(R.id.image_person_data_icon));
        Steps.pickAndCrop(data);
        ApiStub.idleUntil(() -> headimg().contains("/files/headimg-22-"));
        assertTrue(headimg().endsWith(".png"));
    }

    @Test
    public void investorChoosesInterestingIndustries() throws Exception {
        Steps.clearLogin();
        // signIn() rather than login(), so the industries dialog is left open for the test to find
        // and answer.
        Activity content = AppRunner.signIn("investor24@example.com", AppRunner.PASSWORD);
        assertEquals(1, industryDialogs().size());
        Dialog dialog = industryDialogs().get(0);
        assertTrue(dialog.isShowing());
        AppRunner.chooseIndustries();
        // The first and third picks are stored locally as 1 under intentionalIndustry and on the
        // server as "1,3".
        assertEquals(1, SharedPreferencesUtils.getParam(content, "intentionalIndustry", 0));
        assertTrue(Steps.post("person/getinfo", "token=" + Steps.token()).contains("\"industry_type\":\"1,3\""));

        // Chosen once, the industries are not asked for at the next login.
        AppRunner.signIn("investor24@example.com", AppRunner.PASSWORD);
        // Dialogs already shown stay in the list, so a count still at one means the second sign-in
        // showed no new dialog.
        assertEquals(1, industryDialogs().size());
    }

    @Test
    public void partySeesItsPageAndChangesAvatar() throws Exception {
        Activity content = Steps.login("party20@example.com", AppRunner.PASSWORD);
        Steps.click(content.findViewById(R.id.rb_mine));
        View mine = Steps.page(content, com.alnelix.htq.fragment.main.roadshowman.MyInfoFragment.class);
        assertEquals("Paula Party", Steps.shows(mine, R.id.tv_user_name, "Paula Party"));
        assertEquals("Delta Devices", Steps.shows(mine, R.id.tv_user_company, "Delta Devices"));
        assertEquals("party20@example.com", Steps.shows(mine, R.id.tv_phone_num, "party20@example.com"));

        Steps.click(mine.findViewById(R.id.image_user_icon));
        Steps.pickAndCrop(content);
        // The path holds the account's number only once the upload's answer has been stored, hence
        // the wait.
        ApiStub.idleUntil(() -> headimg().contains("/files/headimg-20-"));
        assertTrue(headimg().endsWith(".png"));
    }

    /** Taps the tags at the positions. */
    private static void tap(View flow, int... positions) {
        for (int position : positions) {
            // Each tag is a group whose first child takes the tap, the same layout
            // chooseIndustries() relies on.
            Steps.click(((ViewGroup) ((ViewGroup) flow).getChildAt(position)).getChildAt(0));
        }
    }

    /** The interesting-industries dialogs shown so far. */
    private static List<Dialog> industryDialogs() {
        // Includes dialogs already dismissed, because the shown list keeps everything shown during
        // the test.
        return ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof SelectIndustryDiaLog).collect(Collectors.toList());
    }

    private static String headimg() {
        return String.valueOf(SharedPreferencesUtils.getParam(RuntimeEnvironment.getApplication(), "headimg", ""));
    }
}
