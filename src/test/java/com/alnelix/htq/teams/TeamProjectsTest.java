/*
 * Drives a service-team member's associated projects under Robolectric. openProjects logs in as
 * TEAM and opens the list, row() picks a deal's row by its obuserid, and tap() clicks a view of
 * that row only after checking that it and every panel up to the row are VISIBLE. Each deal
 * carries one state: 580 and 581 an NDA to agree to or refuse, 582 an empty quotation, 583 a
 * chosen member's process and 584 a member not chosen. Tests that change a deal reopen the list
 * with AppRunner.open to see that the change was kept.
 */
package com.alnelix.htq.teams;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alnelix.htq.ApiStub;
import com.alnelix.htq.AppRunner;
import com.alnelix.htq.R;
import com.alnelix.htq.activity.ContentActivity;
import com.alnelix.htq.activity.FillInQuotationActivity;
import com.alnelix.htq.activity.IndicatorActivityTest;
import com.alnelix.htq.activity.ProjectPlanningPaperActivity;
import com.alnelix.htq.activity.SignAgreementActivity;
import com.alnelix.htq.activity.WebViewActivity;
import com.alnelix.htq.activity.usercenter.guest.AssociatedItemsActivity;
import com.alnelix.htq.bean.RelativeList;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** A service-team member's associated projects, the plan's NDA, the quotation and the process. */
@RunWith(RobolectricTestRunner.class)
public class TeamProjectsTest {

    /** The seeded service-team member (user 50). */
    static final String TEAM = "tess@example.com";

    @Test
    public void agreeingToTheNdaShowsTheBusinessPlan() throws Exception {
        Activity projects = openProjects();
        tap(row(projects, 580), R.id.tv_view_project_plan_book);
        Activity agreement = AppRunner.next();
        assertEquals(SignAgreementActivity.class, agreement.getClass());
        ((CheckBox) agreement.findViewById(R.id.cb_isagree)).setChecked(true);
        agreement.findViewById(R.id.btn_agree).performClick();
        Activity plan = AppRunner.next();
        assertEquals(ProjectPlanningPaperActivity.class, plan.getClass());
        View pdf = plan.findViewById(R.id.wv_jzbg);
        ApiStub.idleUntil(() -> pdf.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, pdf.getVisibility());
        assertTrue(agreement.isFinishing());
    }

    @Test
    public void refusingTheNdaClosesItForGood() throws Exception {
        Activity projects = openProjects();
        tap(row(projects, 581), R.id.tv_view_project_plan_book);
        Activity agreement = AppRunner.next();
        agreement.findViewById(R.id.btn_no_agree).performClick();
        ApiStub.idleUntil(agreement::isFinishing);
        assertEquals("已拒绝", ShadowToast.getTextOfLatestToast());

        // A fresh project list and the same link now show the refusal instead of the NDA, so the
        // refusal must outlive the closed screen.
        tap(row(AppRunner.open(AssociatedItemsActivity.class), 581), R.id.tv_view_project_plan_book);
        TextView refused = AppRunner.next().findViewById(R.id.tv_have_Sign);
        ApiStub.idleUntil(() -> refused.getVisibility() == View.VISIBLE);
        assertEquals("您已放弃签约", refused.getText().toString());
    }

    @Test
    public void aFilledQuotationTurnsIntoOneToModify() throws Exception {
        Activity projects = openProjects();
        View row = row(projects, 582);
        TextView fill = row.findViewById(R.id.tv_fill_in_quotation);
        assertEquals("填写报价", fill.getText().toString());
        fill.performClick();
        Activity quotation = AppRunner.next();
        assertEquals(FillInQuotationActivity.class, quotation.getClass());

        ((EditText) quotation.findViewById(R.id.et_offer)).setText("0");
        quotation.findViewById(R.id.btn_comit).performClick();
        // 0 fails the above-zero check and 1500.5 fails the format check, so a decimal offer is
        // rejected as well.
        assertEquals("项目报价不得低于或等于0", ShadowToast.getTextOfLatestToast());
        // Running the main looper between attempts lets work posted by one tap finish before the
        // next tap, so the latest toast belongs to the attempt just made.
        ShadowLooper.idleMainLooper();
        ((EditText) quotation.findViewById(R.id.et_offer)).setText("1500.5");
        quotation.findViewById(R.id.btn_comit).performClick();
        assertEquals("请填写正确的项目报价", ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper();

        ((EditText) quotation.findViewById(R.id.et_offer)).setText("150000");
        ((EditText) quotation.findViewById(R.id.et_Expected_ompletion)).setText("3");
        ((EditText) quotation.findViewById(R.id.et_pay_condition)).setText("Half up front");
        quotation.findViewById(R.id.btn_comit).performClick();
        // The screen finishing is the sign that the submission succeeded, and the toast is read
        // only after it.
        ApiStub.idleUntil(quotation::isFinishing);
        assertEquals("项目报价提交成功", ShadowToast.getTextOfLatestToast());

        TextView modify = row(AppRunner.open(AssociatedItemsActivity.class), 582).findViewById(R.id.tv_fill_in_quotation);
        // The same deal's link now reads as modify instead of fill, so the quotation is kept with
        // the deal.
        assertEquals("修改报价", modify.getText().toString());
    }

    @Test
    public void aChosenMemberFollowsTheDueDiligence() throws Exception {
        Activity projects = openProjects();
        // Deal 584's not-chosen panel is checked before the test follows deal 583, the deal this
        // member was chosen for.
        assertEquals(View.VISIBLE, row(projects, 584).findViewById(R.id.ll_not_chose).getVisibility());
        row(projects, 583).findViewById(R.id.tv_View_process).performClick();
        Activity process = AppRunner.next();
        assertEquals(IndicatorActivityTest.class, process.getClass());
        // The null check covers the percentage view being absent when the condition is first
        // tested.
        ApiStub.idleUntil(() -> process.findViewById(R.id.tv_business) != null
                && "50%".equals(((TextView) process.findViewById(R.id.tv_business)).getText().toString()));
        assertEquals("0%", ((TextView) process.findViewById(R.id.tv_finance)).getText().toString());

        // isShown is true only when the view and all its ancestors are visible and it is attached
        // to a window, a stronger check than the view's own visibility.
        assertTrue(process.findViewById(R.id.re_business).isShown());
        process.findViewById(R.id.re_business).performClick();
        Activity progress = AppRunner.next();
        assertEquals(WebViewActivity.class, progress.getClass());
        assertTrue(AppRunner.texts(progress).contains("更新进度"));
        // Robolectric's ShadowWebView gives the URL last passed to the view's loadUrl. The page at
        // that URL is then fetched and read as UTF-8 to find the update text.
        String url = shadowOf(AppRunner.first(progress.getWindow().getDecorView(), WebView.class)).getLastLoadedUrl();
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("Update the due-diligence progress"));
        }
    }

    /** Logs in as the team member and opens "associated projects" from the My Info tab. */
    static Activity openProjects() throws Exception {
        Activity main = AppRunner.login(TEAM, AppRunner.PASSWORD);
        assertEquals(ContentActivity.class, main.getClass());
        main.findViewById(R.id.rb_mine).performClick();
        main.findViewById(R.id.item_Associated_items).performClick();
        Activity projects = AppRunner.next();
        assertEquals(AssociatedItemsActivity.class, projects.getClass());
        return projects;
    }

    /** The row the list shows for the deal, made by the list's own adapter (waits for the list). */
    static View row(Activity projects, int obuserid) {
        ListView list = projects.findViewById(R.id.lv_associated_items);
        // The wait needs at least one item, since an unset or empty list would otherwise end in
        // the no-row error at once.
        ApiStub.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Every item is cast to the RelativeList list bean, so the list must hold only that
            // type.
            if (((RelativeList.DataBean.ListBean) list.getAdapter().getItem(i)).getObuserid() == obuserid) {
                return list.getAdapter().getView(i, null, list);
            }
        }
        throw new AssertionError("no row for deal " + obuserid);
    }

    /** Taps the row's view as a user can: only when it and the panels holding it are shown. */
    static void tap(View row, int id) {
        // The loop walks from the view up through its parents and stops at the row. A link inside
        // a GONE panel therefore fails even when the link itself is VISIBLE, and the row's own
        // visibility is never checked.
        for (View view = row.findViewById(id); view != row; view = (View) view.getParent()) {
            assertEquals(View.VISIBLE, view.getVisibility());
        }
        row.findViewById(id).performClick();
    }
}
