/*
 * Follows the party's not-started project list under Robolectric with the stub API. PartyApp.login
 * and PartyApp.page give the NotBeginFragment on the tab with the given title, and the local row
 * helper turns a title into that row's built view, which the tests click through PartyApp.tap. The
 * tests check a turned-down project's reason screen and its edited resubmission, which is then
 * verified in the stub store. They also check that an approved row shows its talk icon and opens
 * details while a refused row hides the icon, and that a row under review only shows a toast.
 */
package com.alnelix.htq.party;

import static com.alnelix.htq.party.PartyApp.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alnelix.htq.ApiStub;
import com.alnelix.htq.AppRunner;
import com.alnelix.htq.R;
import com.alnelix.htq.activity.CommitSucActivity;
import com.alnelix.htq.activity.LunchActivity;
import com.alnelix.htq.activity.ShowManGetDetailsActivity;
import com.alnelix.htq.activity.usercenter.roadshowman.AuditFailureDescriptionActivity;
import com.alnelix.htq.fragment.main.roadshowman.project.related.NotBeginFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubapi.Store;

/** The party follows its submissions, reads why one was turned down, edits it and opens a project. */
@RunWith(RobolectricTestRunner.class)
public class TrackProjectsTest {

    @Test
    public void turnedDownProjectShowsTheReasonAndIsResubmitted() throws Exception {
        Activity content = PartyApp.login();
        NotBeginFragment page = PartyApp.page(content, "未开始", NotBeginFragment.class);
        View row = row(page, "Glass Recycling Turned Down");
        assertEquals("审核未通过", ((TextView) row.findViewById(R.id.tv_Audit_status)).getText().toString());

        // The instructions link and, later, the update link are both clicked on this same row
        // view, so one lookup serves both screens.
        tap(row.findViewById(R.id.tv_view_instructions));
        Activity reason = AppRunner.next();
        assertEquals(AuditFailureDescriptionActivity.class, reason.getClass());
        TextView info = reason.findViewById(R.id.tv_content);
        // The reason text loads after the screen opens, so the wait on a non-empty text comes
        // before the exact comparison.
        ApiStub.idleUntil(() -> info.length() > 0);
        assertEquals("The income figures are not audited.", info.getText().toString());

        tap(row.findViewById(R.id.tv_updata_show_info));
        Activity edit = AppRunner.next();
        assertEquals(LunchActivity.class, edit.getClass());
        EditText name = edit.findViewById(R.id.et_roadshow_name);
        // The form is filled from the stored project after it opens: the name field is awaited
        // first, and the checked radio button then reflects the stored licence choice.
        ApiStub.idleUntil(() -> name.length() > 0);
        assertEquals("Glass Recycling Turned Down", name.getText().toString());
        assertTrue(((RadioButton) edit.findViewById(R.id.rb_Exclusive_license)).isChecked());
        name.setText("Glass Recycling Resubmitted");
        // The plan is picked with the same step the launch test uses, before the form is
        // submitted.
        LaunchRoadshowTest.pickPlan(edit);
        tap(edit.findViewById(R.id.btn_comit));
        assertEquals(CommitSucActivity.class, AppRunner.next().getClass());

        // Stub record 31 is the edited project. Beyond the new name, it keeps role 1, currency 2
        // and area 2, and after resubmission it holds preview_status 0 and an empty examine_info.
        Store.Roadshow edited = ApiStub.store().roadshow(31);
        assertEquals("Glass Recycling Resubmitted", edited.name);
        assertEquals(1, edited.role);
        assertEquals(2, edited.currency);
        assertEquals(2, edited.area);
        assertEquals(0, edited.preview_status);
        assertEquals("", edited.examine_info);
    }

    @Test
    public void approvedProjectOpensItsDetails() throws Exception {
        NotBeginFragment page = PartyApp.page(PartyApp.login(), "未开始", NotBeginFragment.class);
        ListView list = page.getView().findViewById(R.id.gv_project_begin);
        View approved = row(page, "Vertical Farms Paid");
        assertEquals(View.VISIBLE, approved.findViewById(R.id.image_talk_fa).getVisibility());
        // The adapter builds the refused row with the approved row's view passed in as the
        // recycled view. The icon must still be GONE, so getView has to set the icon for each row
        // rather than keep the approved row's state.
        View refused = list.getAdapter().getView(PartyApp.row(page, R.id.tv_title, "Quartz Sensors Turned Down"), approved, list);
        assertEquals(View.GONE, refused.findViewById(R.id.image_talk_fa).getVisibility());
        // The approved row is looked up again because its earlier view may have just been reused
        // for the refused row.
        tap(row(page, "Vertical Farms Paid").findViewById(R.id.item_pic));
        Activity details = AppRunner.next();
        assertEquals(ShowManGetDetailsActivity.class, details.getClass());
        TextView name = details.findViewById(R.id.tv_show_name);
        ApiStub.idleUntil(() -> name.length() > 0);
        assertEquals("Vertical Farms Paid", name.getText().toString());
        assertEquals("Hal Host", ((TextView) details.findViewById(R.id.tv_host_name)).getText().toString());
        assertEquals("2027-02-01 10:00-11:00", ((TextView) details.findViewById(R.id.tv_show_time)).getText().toString());
        assertEquals("已确认", ((TextView) details.findViewById(R.id.tv_pay_status)).getText().toString());
    }

    @Test
    public void projectUnderReviewOpensNothing() throws Exception {
        NotBeginFragment page = PartyApp.page(PartyApp.login(), "未开始", NotBeginFragment.class);
        View row = row(page, "Kelp Farming Under Review");
        assertEquals("审核中", ((TextView) row.findViewById(R.id.tv_Audit_status)).getText().toString());
        tap(row.findViewById(R.id.item_pic));
        // The toast is matched by its text, and a null AppRunner.next() shows that tapping a row
        // under review opened no screen.
        assertTrue(ShadowToast.showedToast("项目审核中,请等待！"));
        assertEquals(null, AppRunner.next());
    }

    /**
     * PartyApp.row finds the position whose tv_title shows the name, and PartyApp.rowView builds
     * that row's view from the list.
     */
    static View row(NotBeginFragment page, String name) {
        ListView list = page.getView().findViewById(R.id.gv_project_begin);
        return PartyApp.rowView(list, PartyApp.row(page, R.id.tv_title, name));
    }
}
