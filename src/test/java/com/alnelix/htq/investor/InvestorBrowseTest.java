/*
 * Exercises the investor's main-screen lists and the search screen under Robolectric, driving them
 * as a user would. Each test logs in through AppRunner and then waits with ApiStub.idleUntil until
 * the stub's answers have been drawn. It reads and taps rows through Rows, whose positions count
 * data rows only, so headers and the load-more footer never shift them. A tap that starts a screen
 * is checked by taking the started activity from AppRunner.next and waiting again for that
 * screen's own content. The private helpers expect the search screen to be opened first, with the
 * main looper flushed before each query.
 */
package com.alnelix.htq.investor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.alnelix.htq.ApiStub;
import com.alnelix.htq.AppRunner;
import com.alnelix.htq.R;
import com.alnelix.htq.activity.ApplyForPlaybackActivity;
import com.alnelix.htq.activity.GuestQueryActivity;
import com.alnelix.htq.activity.SignUpActivity;
import com.alnelix.htq.room.RoomSteps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The investor browses upcoming, live and past roadshows (refreshed as a roadshow ends), and searches them. */
@RunWith(RobolectricTestRunner.class)
public class InvestorBrowseTest {

    @Test
    public void upcomingAndLiveRoadshowsPageRefreshAndOpen() throws Exception {
        Activity content = AppRunner.login("investor@example.com", AppRunner.PASSWORD);
        ListView list = content.findViewById(R.id.gv_project_begin);
        // The list is filled asynchronously, so asserting straight after login would see an empty
        // adapter; waiting for any row comes first.
        ApiStub.idleUntil(() -> Rows.count(list) > 0);
        // Five data rows is the first page the stub serves; the footer is not part of the count.
        assertEquals(5, Rows.count(list));
        assertTrue(Rows.texts(list, Rows.find(list, "Ocean Sensors Live")).contains("3/8"));
        // The roadshow with a pending sign-up is not on the first page, so find returns -1 until
        // the next page is loaded.
        assertEquals(-1, Rows.find(list, "Heat Pumps Upcoming"));

        // the footer loads the next page, on which the pending sign-up shows
        ((ViewGroup) list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list)).getChildAt(0).performClick();
        // Waiting for more than five rows, rather than an exact number, keeps this step
        // independent of the second page's size.
        ApiStub.idleUntil(() -> Rows.count(list) > 5);
        assertTrue(Rows.texts(list, Rows.find(list, "Heat Pumps Upcoming")).contains("报名待审核"));

        // Pull to refresh reloads from the first page, so the rows that paging appended are
        // dropped and the count falls back to exactly five.
        Rows.pull(list);
        ApiStub.idleUntil(() -> Rows.count(list) == 5);
        assertEquals(5, Rows.count(list));

        Rows.tap(list, Rows.find(list, "Tidal Power Upcoming"));
        Activity signUp = AppRunner.next();
        assertEquals(SignUpActivity.class, signUp.getClass());
        // The title is loaded after the screen opens, so the wait has to come before the
        // description is checked.
        ApiStub.idleUntil(() -> AppRunner.texts(signUp).contains("Tidal Power Upcoming"));
        assertTrue(AppRunner.texts(signUp).contains("Tidal power for the region."));
    }

    @Test
    public void pastHighlightsOpenTheirRecordingPage() throws Exception {
        Activity content = AppRunner.login("investor@example.com", AppRunner.PASSWORD);
        ListView list = content.findViewById(R.id.gv_project_select);
        ApiStub.idleUntil(() -> Rows.count(list) > 0);
        // Before the host acts, neither the upcoming roadshow nor the still-live one appears among
        // the past roadshows.
        assertEquals(-1, Rows.find(list, "Tidal Power Upcoming"));
        assertEquals(-1, Rows.find(list, "Wave Energy Live"));

        // The host ends a live roadshow the investor signed up for: its push refreshes the list.
        RoomSteps.api("roadshow/end_talk", "token", RoomSteps.token("host@example.com"), "boadcastid", "167");
        RoomSteps.deliver(RoomSteps.last(167, 10, "twoRefalsh"));
        // Waiting for row 0 rather than mere presence also checks that the newly ended roadshow is
        // listed first after the reload.
        ApiStub.idleUntil(() -> Rows.find(list, "Wave Energy Live") == 0);
        assertEquals(0, Rows.find(list, "Wave Energy Live"));
        // An ended roadshow opens the page for applying to see its recording, not the sign-up
        // page.
        Rows.tap(list, Rows.find(list, "Geothermal Wells Ended"));
        Activity apply = AppRunner.next();
        assertEquals(ApplyForPlaybackActivity.class, apply.getClass());
        ApiStub.idleUntil(() -> AppRunner.texts(apply).contains("Geothermal Wells Ended"));
        assertTrue(AppRunner.texts(apply).contains("Geothermal wells for the region."));
    }

    @Test
    public void searchFindsRoadshowsByName() throws Exception {
        GuestQueryActivity query = openSearch();
        search(query, "upcoming");
        ListView list = query.findViewById(R.id.lv_query_result);
        ApiStub.idleUntil(() -> Rows.count(list) > 0);
        // The status label is read from resources, so the check holds in any locale the test runs
        // under.
        assertTrue(Rows.texts(list, Rows.find(list, "Tidal Power Upcoming")).contains(query.getString(R.string.have_not_started)));
        // The live roadshow's name lacks the query text, so it is absent from the results.
        assertEquals(-1, Rows.find(list, "Ocean Sensors Live"));
        Rows.tap(list, Rows.find(list, "Hydrogen Storage Upcoming"));
        Activity signUp = AppRunner.next();
        assertEquals(SignUpActivity.class, signUp.getClass());
        ApiStub.idleUntil(() -> AppRunner.texts(signUp).contains("Hydrogen Storage Upcoming"));
    }

    @Test
    public void searchWithoutTextOrResultsSaysSo() throws Exception {
        GuestQueryActivity query = openSearch();
        // An empty query is answered with a toast that is read straight after the click, with no
        // wait on the stub.
        search(query, "");
        assertEquals(query.getString(R.string.Please_enter_the_search_content), ShadowToast.getTextOfLatestToast());

        // A query with no hits swaps the result list for the empty-state view.
        search(query, "no such roadshow");
        View none = query.findViewById(R.id.tv_no_project);
        ApiStub.idleUntil(() -> none.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, none.getVisibility());
        assertEquals(View.GONE, query.findViewById(R.id.lv_query_result).getVisibility());
        // Neither query started a screen, so no next activity is pending.
        assertNull(AppRunner.next());
    }

    private static GuestQueryActivity openSearch() throws Exception {
        Activity content = AppRunner.login("investor@example.com", AppRunner.PASSWORD);
        // The cast below fails the test if this click starts any screen other than the query
        // screen.
        content.findViewById(R.id.seach).performClick();
        return (GuestQueryActivity) AppRunner.next();
    }

    private static void search(GuestQueryActivity query, String text) {
        // Flushing the main looper first lets work queued by an earlier click finish, so a second
        // search in the same test meets a ready screen.
        Rows.idle();
        ((EditText) query.findViewById(R.id.et_query_content)).setText(text);
        query.findViewById(R.id.tv_query).performClick();
    }
}
