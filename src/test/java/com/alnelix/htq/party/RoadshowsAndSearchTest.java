/*
 * Covers the all-roadshows page and the search screen. The list test finds a roadshow with
 * PartyApp.row and clicks it into its flow screen. The search tests type into
 * ShowManQueryActivity, tap the search label and read rows from the result adapter. Several checks
 * draw one result into the view another result left, to see that the adapter resets fields it
 * shows only for some states. Each test logs in anew, and every wait for server data goes through
 * ApiStub.idleUntil.
 */
package com.alnelix.htq.party;

import static com.alnelix.htq.party.PartyApp.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alnelix.htq.ApiStub;
import com.alnelix.htq.AppRunner;
import com.alnelix.htq.R;
import com.alnelix.htq.activity.HonorPeopleActivity;
import com.alnelix.htq.activity.ShowManQueryActivity;
import com.alnelix.htq.activity.ShowProcessActivity;
import com.alnelix.htq.activity.usercenter.roadshowman.AuditFailureDescriptionActivity;
import com.alnelix.htq.activity.usercenter.roadshowman.SignAgreementActivity;
import com.alnelix.htq.fragment.main.roadshowman.project.other.OtherProjectFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The party browses all roadshows and a roadshow's flow, and searches its projects. */
@RunWith(RobolectricTestRunner.class)
public class RoadshowsAndSearchTest {

    @Test
    public void roadshowListOpensARoadshowsFlow() throws Exception {
        OtherProjectFragment page = PartyApp.page(PartyApp.login(), "路演列表", OtherProjectFragment.class);
        // This page uses its own title id but the same gv_project_begin list id that PartyApp.row
        // looks up.
        int position = PartyApp.row(page, R.id.item_project_begin_title, "Tidal Power Live");
        ListView list = page.getView().findViewById(R.id.gv_project_begin);
        View row = PartyApp.rowView(list, position);
        assertEquals("Energy", ((TextView) row.findViewById(R.id.item_project_begin_type)).getText().toString());
        // The click passes the row, its position and the position as id, as a tap on the list
        // would.
        list.performItemClick(row, position, position);
        Activity flow = AppRunner.next();
        assertEquals(ShowProcessActivity.class, flow.getClass());
        TextView name = flow.findViewById(R.id.tv_show_name);
        // The flow screen fills its fields after its request returns, so the test waits for a
        // non-empty name first.
        ApiStub.idleUntil(() -> name.length() > 0);
        assertEquals("Tidal Power Live", name.getText().toString());
        assertEquals("2026-12-15 14:00-15:00", ((TextView) flow.findViewById(R.id.tv_show_time)).getText().toString());
        assertEquals("2026-12-15 15:00-16:00", ((TextView) flow.findViewById(R.id.tv_chat_time)).getText().toString());
        assertEquals("Turbines in tidal streams.", ((TextView) flow.findViewById(R.id.tv_company_details)).getText().toString());
    }

    @Test
    public void searchFindsOwnProjectsWithTheirActions() throws Exception {
        Activity query = openSearch();
        ((EditText) query.findViewById(R.id.et_query_content)).setText("tur");
        tap(query.findViewById(R.id.tv_query));
        ListView list = query.findViewById(R.id.lv_query_result);
        ApiStub.idleUntil(() -> list.getAdapter() != null);

        // Drawn into the row the live project left (as the list reuses rows).
        View live = PartyApp.rowView(list, PartyApp.find(list, R.id.tv_title, "Wind Turbines Live"));
        // The live project shows its people count, here "1/2", so its row holds a visible count
        // before it is reused.
        assertEquals("1/2", ((TextView) live.findViewById(R.id.tv_project_people_num)).getText().toString());
        // The turned-down result is drawn into the live row as convertView; its count must come
        // back hidden, not left over from the live project.
        View refused = list.getAdapter().getView(PartyApp.find(list, R.id.tv_title, "Drone Delivery Turned Down"), live, list);
        assertEquals(View.GONE, refused.findViewById(R.id.tv_project_people_num).getVisibility());
        // For a turned-down project the action stays enabled and opens the audit failure reason.
        assertTrue(refused.findViewById(R.id.tv_do_click).isEnabled());
        tap(refused.findViewById(R.id.tv_do_click));
        Activity reason = AppRunner.next();
        assertEquals(AuditFailureDescriptionActivity.class, reason.getClass());
        TextView info = reason.findViewById(R.id.tv_content);
        ApiStub.idleUntil(() -> info.length() > 0);
        assertEquals("The business plan lacks audited figures.", info.getText().toString());
        // Going back returns to the query screen, whose list the second search reuses.
        reason.onBackPressed();

        ((EditText) query.findViewById(R.id.et_query_content)).setText("quartz");
        tap(query.findViewById(R.id.tv_query));
        // The adapter already exists from the first search, so the wait is on its count reaching
        // the two quartz results.
        ApiStub.idleUntil(() -> list.getAdapter().getCount() == 2);
        assertEquals(2, list.getAdapter().getCount());
        // Drawn into the row the approved, unsigned project left.
        View reused = PartyApp.rowView(list, PartyApp.find(list, R.id.tv_title, "Quartz Watches Approved"));
        // Reverse of the first reuse check: the turned-down project drawn into the approved
        // project's row must show the turned-down status text.
        View turnedDown = list.getAdapter().getView(PartyApp.find(list, R.id.tv_title, "Quartz Sensors Turned Down"), reused, list);
        assertEquals(View.VISIBLE, turnedDown.findViewById(R.id.tv_Audit_status).getVisibility());
        assertEquals("审核未通过", ((TextView) turnedDown.findViewById(R.id.tv_Audit_status)).getText().toString());

        // Drawn fresh again, since the reused view now holds the turned-down project.
        View approved = PartyApp.rowView(list, PartyApp.find(list, R.id.tv_title, "Quartz Watches Approved"));
        TextView sign = approved.findViewById(R.id.tv_do_click);
        assertEquals("签署协议", sign.getText().toString());
        tap(sign);
        assertEquals(SignAgreementActivity.class, AppRunner.next().getClass());
        // Opening the agreement from a search result also finishes the query screen.
        assertTrue(query.isFinishing());
    }

    @Test
    public void searchOpensAnEndedRoadshowsInterestedInvestors() throws Exception {
        Activity query = openSearch();
        ((EditText) query.findViewById(R.id.et_query_content)).setText("cold chain ended");
        tap(query.findViewById(R.id.tv_query));
        ListView list = query.findViewById(R.id.lv_query_result);
        ApiStub.idleUntil(() -> list.getAdapter() != null);
        // Row 0 is taken as the ended roadshow; its action opens the list of interested investors.
        tap(PartyApp.rowView(list, 0).findViewById(R.id.tv_do_click));
        Activity people = AppRunner.next();
        assertEquals(HonorPeopleActivity.class, people.getClass());
        // The wait ends once the investor's name is among the screen's texts.
        ApiStub.idleUntil(() -> AppRunner.texts(people).contains("Ada Angel"));
        assertTrue(AppRunner.texts(people).contains("Ada Angel"));
    }

    @Test
    public void searchNeedsWordsAndShowsWhenNothingMatches() throws Exception {
        Activity query = openSearch();
        // Searching with an empty field is refused with a toast.
        tap(query.findViewById(R.id.tv_query));
        assertTrue(ShadowToast.showedToast("请输入搜索内容"));
        ((EditText) query.findViewById(R.id.et_query_content)).setText("no such project");
        tap(query.findViewById(R.id.tv_query));
        View none = query.findViewById(R.id.tv_no_project);
        // The empty-result label appears only after the server answers, hence the wait.
        ApiStub.idleUntil(() -> none.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, none.getVisibility());
    }

    /**
     * Opens the search screen from the main screen's search icon after a fresh login.
     */
    private static Activity openSearch() throws Exception {
        tap(PartyApp.login().findViewById(R.id.seach));
        Activity query = AppRunner.next();
        assertEquals(ShowManQueryActivity.class, query.getClass());
        return query;
    }
}
