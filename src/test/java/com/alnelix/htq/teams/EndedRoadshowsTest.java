/*
 * Follows a road-show party through the ended roadshows tab under Robolectric. The test finds the
 * tab by its label with text(), picks two roadshow rows by their bean's name with row() and opens
 * the interested-investor list from one of them. It then calls assertStage for each investor to
 * open that investor's read-only process screen and check its texts. row(Activity, ...) repeats
 * the depth-first search of row(View, ...) over the whole window until a match appears.
 */
package com.alnelix.htq.teams;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alnelix.htq.ApiStub;
import com.alnelix.htq.AppRunner;
import com.alnelix.htq.R;
import com.alnelix.htq.activity.ContentActivity;
import com.alnelix.htq.activity.IndicatorActivityTest;
import com.alnelix.htq.activity.OverProjectHonorPeopleActivity;
import com.alnelix.htq.bean.CooperList;

import java.util.Arrays;
import java.util.function.Predicate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A road-show party's ended roadshows, the interested investors and, read-only, their deal stages. */
@RunWith(RobolectricTestRunner.class)
public class EndedRoadshowsTest {

    @Test
    public void thePartyFollowsEachInterestedInvestorsStage() throws Exception {
        Activity main = AppRunner.login("party@example.com", AppRunner.PASSWORD);
        assertEquals(ContentActivity.class, main.getClass());
        // The tab is matched on its whole label, so a label with any extra text is not found.
        text(main.findViewById(R.id.tab_layout), "已结束").performClick();

        // The instanceof guard matters because row() tests the items of every list on screen, and
        // those need not be roadshow beans.
        View waiting = row(main, item -> item instanceof CooperList.DataBean.ListBean
                && "Solar Glass Ended".equals(((CooperList.DataBean.ListBean) item).getName()));
        assertEquals("等待投资人意向", ((TextView) waiting.findViewById(R.id.tv_honor)).getText().toString());
        View ended = row(main, item -> item instanceof CooperList.DataBean.ListBean
                && "Cold Chain Ended".equals(((CooperList.DataBean.ListBean) item).getName()));
        // The count is joined to the People_are_interested string, so six interested investors
        // give "6" followed by that string.
        assertEquals("6" + main.getString(R.string.People_are_interested), ((TextView) ended.findViewById(R.id.tv_honor)).getText().toString());
        // The click goes to the view the adapter has just built with getView, so it reaches
        // whatever listeners the adapter sets on a fresh row.
        ended.findViewById(R.id.re_yes_in_team).performClick();
        Activity people = AppRunner.next();
        assertEquals(OverProjectHonorPeopleActivity.class, people.getClass());

        assertStage(people, "Ada Angel", "已拒绝");
        assertStage(people, "Bo Buyer", "组建团队成功", "Clearview Audit");
        assertStage(people, "Cy Capital", "100%", "50%", "0%");
        assertStage(people, "Di Deal", "已拒绝");
        assertStage(people, "Ed Equity", "未支付");
        assertStage(people, "Fi Finance", "完成进度  75%", "1.Business licence change");
    }

    /** Taps "view process" for the investor and waits for the read-only stage to show the texts. */
    private static void assertStage(Activity people, String investor, String... texts) throws Exception {
        ListView list = people.findViewById(R.id.lv_intention_cooper);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // A null convertView makes the adapter build each row anew, so investors below the
            // visible part of the list are reached too.
            View row = list.getAdapter().getView(i, null, list);
            if (investor.equals(((TextView) row.findViewById(R.id.tv_honor_name)).getText().toString())) {
                row.findViewById(R.id.tv_view_process).performClick();
                Activity process = AppRunner.next();
                assertEquals(IndicatorActivityTest.class, process.getClass());
                // The wait needs every text at once. The loop after it asserts each text again
                // with the screen's texts in the message, so a failure shows what was there.
                ApiStub.idleUntil(() -> AppRunner.texts(process).containsAll(Arrays.asList(texts)));
                for (String text : texts) {
                    assertTrue(investor + ": " + text + " in " + AppRunner.texts(process), AppRunner.texts(process).contains(text));
                }
                return;
            }
        }
        throw new AssertionError("no row for " + investor);
    }

    /** The row, made by its list's own adapter, of the first item in a list of the screen that matches (waits for it). */
    private static View row(Activity activity, Predicate<Object> matches) {
        // A one-element array holds the search result because the lambda cannot assign a local
        // variable, and it keeps the row from the last attempt.
        View[] found = new View[1];
        ApiStub.idleUntil(() -> (found[0] = row(activity.getWindow().getDecorView(), matches)) != null);
        // The row is checked again after the wait, so a row that never appears fails here whether
        // or not idleUntil fails on its own.
        if (found[0] == null) {
            throw new AssertionError("no such row");
        }
        return found[0];
    }

    private static View row(View view, Predicate<Object> matches) {
        if (view instanceof ListView && ((ListView) view).getAdapter() != null) {
            ListView list = (ListView) view;
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                // Items are tested depth-first, a list before its children and earlier children
                // first, and the first match wins.
                if (matches.test(list.getAdapter().getItem(i))) {
                    return list.getAdapter().getView(i, null, list);
                }
            }
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = row(((ViewGroup) view).getChildAt(i), matches);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The text view under the view that shows the text. */
    private static View text(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = text(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
