/*
 * Drives the investor's record screens under Robolectric against the stub API. Each test logs in,
 * taps through to a screen, waits with ApiStub.idleUntil for the stub's answers to reach the
 * views, and then checks the screen text and, where a record is written, the stub store. The tests
 * cover bookmarks that open and are cancelled, a demand that is filled in, submitted, found in My
 * Demands and fetched as a web page, a blank demand name being refused, and attendance rows that
 * send and withdraw interest. openSeek and fill are the shared steps for the seek form.
 */
package com.alnelix.htq.investor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.alnelix.htq.ApiStub;
import com.alnelix.htq.AppRunner;
import com.alnelix.htq.R;
import com.alnelix.htq.activity.ApplyForPlaybackActivity;
import com.alnelix.htq.activity.CommitSucActivity;
import com.alnelix.htq.activity.SeekActivity;
import com.alnelix.htq.activity.WebViewActivity;
import com.alnelix.htq.activity.usercenter.guest.AttendanceRecordActivity;
import com.alnelix.htq.activity.usercenter.guest.MyCollectionActivity;
import com.alnelix.htq.activity.usercenter.guest.MyDemandActivity;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubapi.Store;

/** The investor's bookmarks, investment demands and attendance records. */
@RunWith(RobolectricTestRunner.class)
public class InvestorRecordsTest {

    @Test
    public void bookmarksOpenAndCancel() throws Exception {
        Activity content = AppRunner.login("investor@example.com", AppRunner.PASSWORD);
        content.findViewById(R.id.item_collection).performClick();
        Activity bookmarks = AppRunner.next();
        assertEquals(MyCollectionActivity.class, bookmarks.getClass());
        ListView list = bookmarks.findViewById(R.id.lv_associated_items);
        // The list fills after the screen opens, so the wait on the row text comes first; the row
        // positions used below only exist once that text is shown.
        ApiStub.idleUntil(() -> AppRunner.texts(bookmarks).contains("Grid Software Ended"));

        // Rows.find is called again for each action instead of being kept, because the list can
        // change between steps.
        Rows.tap(list, Rows.find(list, "Grid Software Ended"));
        assertEquals(ApplyForPlaybackActivity.class, AppRunner.next().getClass());

        // The cancel control sits inside the same row as the body that opened the playback screen,
        // so the row view is built and the control inside it is clicked.
        Rows.view(list, Rows.find(list, "Grid Software Ended"), R.id.ll_cancel_collection).performClick();
        ApiStub.idleUntil(() -> !AppRunner.texts(bookmarks).contains("Grid Software Ended"));
        assertFalse(AppRunner.texts(bookmarks).contains("Grid Software Ended"));
    }

    @Test
    public void publishADemandAndFindItInMyDemands() throws Exception {
        Activity content = AppRunner.login("investor@example.com", AppRunner.PASSWORD);
        SeekActivity seek = openSeek(content);
        fill(seek, R.id.et_Demand_name, "Logistics hub stake");
        seek.findViewById(R.id.rb_Buyer_agent).performClick();
        fill(seek, R.id.et_time, "2027");
        fill(seek, R.id.et_Buyer_introduction, "A family office.");
        fill(seek, R.id.tv_investment_scale, "20");
        fill(seek, R.id.et_Earnings_requirements, "10% a year");
        fill(seek, R.id.et_Requirement_description, "A minority stake in a port warehouse.");
        // The tags are the ones openSeek waited for. The click inside the second tag (index 1) is
        // what the later check that sent.objective equals "2" depends on.
        TagFlowLayout tags = seek.findViewById(R.id.id_flowlayout);
        ((ViewGroup) tags.getChildAt(1)).getChildAt(0).performClick();
        seek.findViewById(R.id.btn_comit).performClick();
        // Submitting both starts the success screen and finishes the seek screen, so the test
        // checks the two together.
        Activity done = AppRunner.next();
        assertEquals(CommitSucActivity.class, done.getClass());
        assertTrue(seek.isFinishing());
        // The last element of invest_demands is taken as the demand just sent; on an empty list,
        // size() - 1 is -1 and get would throw.
        Store.Demand sent = ApiStub.store().invest_demands.get(ApiStub.store().invest_demands.size() - 1);
        assertEquals("Logistics hub stake", sent.name);
        assertEquals("2", sent.objective);

        content.findViewById(R.id.item_my_demand).performClick();
        Activity demands = AppRunner.next();
        assertEquals(MyDemandActivity.class, demands.getClass());
        RecyclerView list = demands.findViewById(R.id.lv_my_demand);
        ApiStub.idleUntil(() -> AppRunner.texts(demands).contains("Logistics hub stake"));
        assertTrue(AppRunner.texts(demands).contains("A minority stake in a port warehouse."));
        // The first laid-out row is tapped, and the fetched page must contain the new demand's
        // name, so this check holds only while that demand is the first row.
        list.getChildAt(0).performClick();
        Activity page = AppRunner.next();
        assertEquals(WebViewActivity.class, page.getClass());
        // The web screen receives its address as the "url" extra. The page is read over a real
        // connection, decoded as UTF-8 and searched for the demand name; try-with-resources closes
        // the stream.
        try (InputStream in = new URL(page.getIntent().getStringExtra("url")).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("Logistics hub stake"));
        }
    }

    @Test
    public void aDemandNeedsAName() throws Exception {
        SeekActivity seek = openSeek(AppRunner.login("investor@example.com", AppRunner.PASSWORD));
        // A name made only of spaces must be refused like an empty one: the latest toast is the
        // name-required message, and AppRunner.next() returning null shows that no screen opened.
        fill(seek, R.id.et_Demand_name, "  ");
        seek.findViewById(R.id.btn_comit).performClick();
        assertEquals(seek.getString(R.string.Please_enter_the_requirements_name), ShadowToast.getTextOfLatestToast());
        assertNull(AppRunner.next());
    }

    @Test
    public void attendanceRecordsSendAndWithdrawInterest() throws Exception {
        Activity content = AppRunner.login("investor@example.com", AppRunner.PASSWORD);
        content.findViewById(R.id.item_attendance_record).performClick();
        Activity records = AppRunner.next();
        assertEquals(AttendanceRecordActivity.class, records.getClass());
        ListView list = records.findViewById(R.id.lv_att_record);
        // Rows.find gives a negative index while the row is absent, so the wait ends once the row
        // is present.
        ApiStub.idleUntil(() -> Rows.find(list, "Biogas Plants Ended") >= 0);
        // These two labels are compared with row texts below: one is the text before interest is
        // sent and one after.
        String interested = records.getString(R.string.click_this_button_if_you_are_interested);
        String sent = records.getString(R.string.An_application_for_intent_has_been_issued);
        assertTrue(Rows.texts(list, Rows.find(list, "Battery Plant Ended")).contains(records.getString(R.string.check_the_progress_of_the_project)));
        // Before interest is sent, this row's cancel button is hidden; it must become visible once
        // the sent label shows.
        assertEquals(View.GONE, Rows.view(list, Rows.find(list, "Biogas Plants Ended"), R.id.btn_cancel).getVisibility());

        Rows.view(list, Rows.find(list, "Biogas Plants Ended"), R.id.btn_intention).performClick();
        // The intention button opens a confirmation dialog; its yes button is what sends the
        // request.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.dialog_tips_yes).performClick();
        ApiStub.idleUntil(() -> Rows.texts(list, Rows.find(list, "Biogas Plants Ended")).contains(sent));
        assertEquals(View.VISIBLE, Rows.view(list, Rows.find(list, "Biogas Plants Ended"), R.id.btn_cancel).getVisibility());

        // This row is withdrawn without interest being sent in this test, so its sent state comes
        // from the stub data. After the answer, the row shows the interested label again and a
        // toast confirms the cancellation.
        Rows.view(list, Rows.find(list, "Carbon Capture Ended"), R.id.btn_cancel).performClick();
        ApiStub.idleUntil(() -> Rows.texts(list, Rows.find(list, "Carbon Capture Ended")).contains(interested));
        assertEquals(records.getString(R.string.Cancel_the_intention), ShadowToast.getTextOfLatestToast());
    }

    /**
     * Opens the seek form from the content screen and returns it only after the tag layout has
     * children, because the tags arrive after the screen opens and callers click into them.
     */
    private static SeekActivity openSeek(Activity content) throws Exception {
        content.findViewById(R.id.btn_seekorlunch_roodshow).performClick();
        SeekActivity seek = (SeekActivity) AppRunner.next();
        TagFlowLayout tags = seek.findViewById(R.id.id_flowlayout);
        ApiStub.idleUntil(() -> tags.getChildCount() > 0);
        return seek;
    }

    /**
     * Sets the text directly, with no key events. A view that is not an EditText makes the cast
     * throw ClassCastException.
     */
    private static void fill(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }
}
