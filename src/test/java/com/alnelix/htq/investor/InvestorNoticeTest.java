/*
 * Tests the notice tab for two kinds of account. For an investor, a notice opens a sign-up or
 * profile screen and its row flips from unread to read. For a project party, a notice switches the
 * main screen back to its projects page or opens the streaming room it is invited to present in.
 * Each test logs in, selects the notice tab, waits until the stub's list shows the wanted notice
 * and then taps it through Rows. A third account with no notices checks the empty-state text.
 */
package com.alnelix.htq.investor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alnelix.htq.ApiStub;
import com.alnelix.htq.AppRunner;
import com.alnelix.htq.R;
import com.alnelix.htq.activity.CapStreamingActivity;
import com.alnelix.htq.activity.PersonDataActivity;
import com.alnelix.htq.activity.SignUpActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The investor's and the party's notices: the notice list, marking a notice read and opening the screen it points to. */
@RunWith(RobolectricTestRunner.class)
public class InvestorNoticeTest {

    @Test
    public void aTappedNoticeIsReadAndOpensItsScreen() throws Exception {
        Activity content = AppRunner.login("investor@example.com", AppRunner.PASSWORD);
        content.findViewById(R.id.rb_notice).performClick();
        ListView list = content.findViewById(R.id.lv_notice);
        String signUp = "Sign-up for Tidal Power Upcoming is open";
        // Notices arrive asynchronously after the tab is selected, so the row is waited for before
        // it is read.
        ApiStub.idleUntil(() -> Rows.find(list, signUp) >= 0);
        assertTrue(Rows.texts(list, Rows.find(list, signUp)).contains("未读"));
        // The invitation drawn into the row a plain notice left (as the list reuses rows).
        int first = list.getHeaderViewsCount();
        // getView takes adapter positions, which include headers, so the header count is added to
        // the data row that find returns.
        View plain = list.getAdapter().getView(first + Rows.find(list, signUp), null, list);
        // The plain row is passed back as the recycled view, and the invitation's texts must still
        // come out in full after rebinding.
        View invitation = list.getAdapter().getView(first + Rows.find(list, "Wind Turbines Live has started"), plain, list);
        assertTrue(AppRunner.texts(invitation).contains("Hal Host"));

        Rows.tap(list, Rows.find(list, signUp));
        Activity opened = AppRunner.next();
        assertEquals(SignUpActivity.class, opened.getClass());
        // The sign-up screen learns its roadshow from the "roadshowid" extra, which is passed as a
        // string.
        assertEquals("20", opened.getIntent().getStringExtra("roadshowid"));
        // The read state changes through the stub after the tap, so the row's status is polled
        // instead of being read at once.
        ApiStub.idleUntil(() -> Rows.texts(list, Rows.find(list, signUp)).contains("已读"));
        assertTrue(Rows.texts(list, Rows.find(list, signUp)).contains("已读"));

        Rows.tap(list, Rows.find(list, "Please complete your profile"));
        // Here only the started intent is inspected, taking the profile screen's class name from
        // the application's next started activity.
        Intent profile = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PersonDataActivity.class.getName(), profile.getComponent().getClassName());
    }

    @Test
    public void aPartysNoticesLeadBackToItsProjectsAndIntoTheRoomItPresentsIn() throws Exception {
        Activity content = AppRunner.login("party@example.com", AppRunner.PASSWORD);
        content.findViewById(R.id.rb_notice).performClick();
        ListView list = content.findViewById(R.id.lv_notice);
        String approved = "Smart Farming Approved passed review";
        ApiStub.idleUntil(() -> Rows.find(list, approved) >= 0);
        Rows.tap(list, Rows.find(list, approved));
        // Tapping this notice starts no screen; it pages the main ViewPager back to page 0 and
        // checks the projects tab.
        assertEquals(0, ((ViewPager) content.findViewById(R.id.vp_content)).getCurrentItem());
        assertTrue(((RadioButton) content.findViewById(R.id.rb_project)).isChecked());

        // The notice tab must be selected again, because the previous tap left the projects page
        // showing.
        content.findViewById(R.id.rb_notice).performClick();
        Rows.tap(list, Rows.find(list, "The host invites you to present Bio Labs Live"));
        Activity room = AppRunner.next();
        assertEquals(CapStreamingActivity.class, room.getClass());
        TextView title = room.findViewById(R.id.tv_show_title);
        // The room's title is filled after the room loads, so it is polled until it is non-empty.
        ApiStub.idleUntil(() -> title.getText().length() > 0);
        assertEquals("Bio Labs Live", title.getText().toString());
    }

    @Test
    public void withoutNoticesTheListSaysSo() throws Exception {
        Activity content = AppRunner.login("party20@example.com", AppRunner.PASSWORD);
        ListView list = content.findViewById(R.id.lv_notice);
        // The empty-state view sits in the list's grandparent layout, not inside the list, so it
        // is looked up two levels up.
        TextView none = ((View) list.getParent().getParent()).findViewById(R.id.tv_no_project);
        ApiStub.idleUntil(() -> none.getVisibility() == View.VISIBLE);
        assertEquals("no notices yet", none.getText().toString());
    }
}
