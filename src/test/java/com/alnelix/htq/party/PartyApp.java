/*
 * Shared steps for the party's tests. login opens the main screen, and page switches the projects
 * tab to a titled page and finds that page's fragment among ProjectFragment's children. row then
 * polls the page's list, asking for more pages, until a title appears. Rows are drawn straight
 * from the adapter with rowView, so tests read fresh views rather than the list's visible
 * children. tap and pickPhoto idle the main looper after acting, so callers can assert at once on
 * anything the app posted.
 */
package com.alnelix.htq.party;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alnelix.htq.ApiStub;
import com.alnelix.htq.AppRunner;
import com.alnelix.htq.R;
import com.alnelix.htq.activity.ContentActivity;
import com.alnelix.htq.fragment.main.roadshowman.project.ProjectFragment;
import com.alnelix.htq.view.XListView;


import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/** The seeded road-show party's way through the app's screens, shared by the party's tests. */
final class PartyApp {

    private PartyApp() {
    }

    /** Logs the seeded party in; the app opens its main screen on the projects tab. */
    static Activity login() throws Exception {
        // The assert fails early if the login lands anywhere but the main screen.
        Activity content = AppRunner.login("party@example.com", AppRunner.PASSWORD);
        assertEquals(ContentActivity.class, content.getClass());
        return content;
    }

    /** Taps the view and lets the main looper run what the tap posted. */
    static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the projects tab's page title (e.g. "未开始") and answers that page's fragment. */
    static <T extends Fragment> T page(Activity content, String title, Class<T> type) {
        // The title must be shown in the window; if text finds none, tap receives null and the
        // call fails.
        tap(text(content.getWindow().getDecorView(), title));
        // Only ProjectFragment's children are searched, so the page must belong to the projects
        // tab; the first child of the wanted class is returned.
        for (Fragment fragment : ((FragmentActivity) content).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ProjectFragment) {
                for (Fragment child : fragment.getChildFragmentManager().getFragments()) {
                    if (type.isInstance(child)) {
                        return type.cast(child);
                    }
                }
            }
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    /**
     * Waits for the row whose title view (titleId) reads name in the page's list, pulling up for
     * the next page while it is not there; answers its position in the list (header rows count).
     */
    static int row(Fragment page, int titleId, String name) {
        ListView list = page.getView().findViewById(R.id.gv_project_begin);
        // One-element arrays let the polling lambda write results out, since captured locals must
        // be effectively final.
        int[] found = {-1};
        int[] count = {-1};
        ApiStub.idleUntil(() -> {
            ListAdapter adapter = list.getAdapter();
            if (adapter == null) {
                return false;
            }
            found[0] = find(list, titleId, name);
            // count remembers the row count at the last load request, so onLoadMore fires once per
            // newly loaded page rather than on every poll; e.g. 10 rows without the name asks
            // once, then waits until the count changes before asking again.
            if (found[0] < 0 && adapter.getCount() != count[0]) {
                count[0] = adapter.getCount();
                ((XListView.IXListViewListener) page).onLoadMore();
            }
            return found[0] >= 0;
        });
        // When the wait ends with no match, every loaded row title goes into the failure message.
        if (found[0] < 0) {
            StringBuilder titles = new StringBuilder();
            for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
                titles.append(((TextView) rowView(list, i).findViewById(titleId)).getText()).append("; ");
            }
            throw new AssertionError("no row " + name + " in " + titles);
        }
        return found[0];
    }

    /** The row at the list position (header rows count), as the list's adapter draws it. */
    static View rowView(ListView list, int position) {
        // Passing null as convertView makes the adapter build a new row on each call, so views
        // from two calls do not share state.
        return list.getAdapter().getView(position, null, list);
    }

    static int find(ListView list, int titleId, String name) {
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            TextView title = rowView(list, i).findViewById(titleId);
            // contentEquals compares against any CharSequence, styled text included, without
            // converting it to a String first.
            if (title != null && name.contentEquals(title.getText())) {
                return i;
            }
        }
        return -1;
    }

    /** The first shown TextView under root with the given text. */
    static TextView text(View root, String text) {
        // A hidden view, invisible or gone, is skipped with its whole subtree, so only shown text
        // matches; the search is depth-first and stops at the first hit.
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = text(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A small PNG photo in the screen's cache folder. */
    static File photo(Activity activity, String name) throws Exception {
        File file = new File(activity.getCacheDir(), name);
        // 40 by 30 pixels filled with one colour give a small but valid PNG.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff3366cc);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Answers the photo picker the screen started (the next started intent) with the photo. */
    static void pickPhoto(Activity activity, File photo) {
        // Takes the picker intent off the started queue, so the next started intent callers see is
        // whatever the app starts after the pick, such as the crop screen.
        Intent picker = shadowOf(activity).getNextStartedActivity();
        ArrayList<String> picked = new ArrayList<>();
        picked.add(photo.getAbsolutePath());
        // The result carries the single path in the "select_result" string list extra.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", picked));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
