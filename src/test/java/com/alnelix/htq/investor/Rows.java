/*
 * Static helpers that address list rows by data position, so callers never count headers or
 * footers. count reads the wrapped adapter when a ListView has headers or footers added, and find
 * scans rows in order through texts. texts, tap and view all add the header count before asking
 * the adapter for a view. Rows are always built fresh with getView and a null convertView, so a
 * row that is off screen can still be read, searched or tapped.
 */
package com.alnelix.htq.investor;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Adapter;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alnelix.htq.AppRunner;

import java.util.ArrayList;
import java.util.List;

/** Reads and works the rows of the investor's list screens as a user sees and taps them. */
final class Rows {

    private Rows() {
    }

    /** Runs what the main looper has queued, e.g. a button's re-enabling after a click. */
    static void idle() {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The data rows of a list (headers and footers left out). */
    static int count(AbsListView list) {
        Adapter adapter = list.getAdapter();
        // A list that has no adapter yet counts as empty, so polling before data arrives returns 0
        // instead of throwing.
        if (adapter == null) {
            return 0;
        }
        // Once headers or footers are added, ListView wraps its adapter, and the wrapper's count
        // includes them: one header, five rows and a footer give 7 there but 5 here.
        return adapter instanceof HeaderViewListAdapter
                ? ((HeaderViewListAdapter) adapter).getWrappedAdapter().getCount() : adapter.getCount();
    }

    /** The texts of a data row. */
    static List<String> texts(AbsListView list, int row) {
        int first = list instanceof ListView ? ((ListView) list).getHeaderViewsCount() : 0;
        return AppRunner.texts(list.getAdapter().getView(first + row, null, list));
    }

    /** The row (0-based, data rows only) whose texts contain the text; -1 if none. */
    static int find(AbsListView list, String text) {
        // count is re-read on every pass and the first match wins, so when several rows contain
        // the text the lowest row is returned.
        for (int row = 0; row < count(list); row++) {
            if (texts(list, row).contains(text)) {
                return row;
            }
        }
        return -1;
    }

    /** Taps a data row as the list reports it to its click listener. */
    static void tap(AbsListView list, int row) {
        int position = (list instanceof ListView ? ((ListView) list).getHeaderViewsCount() : 0) + row;
        // The adapter position is passed as both position and id, so the click listener sees the
        // same header-offset position a real tap would report.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    /** A view inside a data row, as the list shows it. */
    static View view(AbsListView list, int row, int id) {
        int first = list instanceof ListView ? ((ListView) list).getHeaderViewsCount() : 0;
        return list.getAdapter().getView(first + row, null, list).findViewById(id);
    }

    /** Drags the list down from its top and lets go, as a pull to refresh. */
    static void pull(View list) {
        // Every event reuses one timestamp, so the gesture carries no real duration.
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // Moves run from y=60 to 1210 in 50-pixel steps, 24 events in all, so the finger ends 1200
        // pixels below the down at y=10 before lifting there.
        for (int y = 60; y <= 1210; y += 50) {
            list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 10, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 1210, 0));
    }
}
