/*
 * Opens the investor's deal list from the mine tab and checks that a row's buttons start the right
 * screen with that row's deal ids. The first test follows the formalities link into the pipeline
 * screen and waits for its progress to load. The second opens playback for a deal and from there a
 * player for its recording file. openList logs in and waits for the tab's entry and then for the
 * rows; row finds a row by its title text.
 */
package com.alnelix.htq.deals;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.alnelix.htq.deals.DealPipelineTest.click;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alnelix.htq.ApiStub;
import com.alnelix.htq.AppRunner;
import com.alnelix.htq.R;
import com.alnelix.htq.activity.IndicatorActivityTest;
import com.alnelix.htq.activity.PlayBackActivity;
import com.alnelix.htq.activity.SimplePLBackActivity;
import com.alnelix.htq.activity.usercenter.guest.IntentionCooperationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The investor's deal list (IntentionCooperationActivity), reached from the "mine" tab. */
@RunWith(RobolectricTestRunner.class)
public class DealListTest {

    @Test
    public void rowOpensFormalitiesOfItsDeal() throws Exception {
        Activity list = openList(DealPipelineTest.INVESTOR_TWO);
        // The list must show a deal still waiting for formalities before its row is used.
        assertTrue(AppRunner.texts(list).contains("待办理手续"));
        click(row(list, "Cold Chain Depots").findViewById(R.id.tv_View_process));
        Activity process = AppRunner.next();
        assertEquals(IndicatorActivityTest.class, process.getClass());
        // The pipeline screen must receive the obuserid of the row's own deal, the id
        // DealPipelineTest's stage extras also use.
        assertEquals(551, process.getIntent().getIntExtra("obuserid", 0));
        // The progress text fills in only after the stub answers, so the test waits for it before
        // checking the deal's steps.
        ApiStub.idleUntil(() -> AppRunner.texts(process).contains("完成进度  66%"));
        assertTrue(AppRunner.texts(process).contains("3.New board appointed"));
    }

    @Test
    public void rowOpensPlaybackThatPlaysARecording() throws Exception {
        Activity list = openList(DealPipelineTest.INVESTOR);
        click(row(list, "Harbor Cranes").findViewById(R.id.re_playback));
        Activity playback = AppRunner.next();
        assertEquals(PlayBackActivity.class, playback.getClass());
        // Playback gets the row's boadcastid, and its title must load from the stub before the
        // show control is checked.
        assertEquals(140, playback.getIntent().getIntExtra("boadcastid", 0));
        ApiStub.idleUntil(() -> AppRunner.texts(playback).contains("Harbor Cranes"));
        assertTrue(playback.findViewById(R.id.re_playback_show).isShown());
        click(playback.findViewById(R.id.re_playback_show));
        Activity player = AppRunner.next();
        assertEquals(SimplePLBackActivity.class, player.getClass());
        // Only the end of the path is checked, because the files directory in front of it depends
        // on the test environment.
        assertTrue(player.getIntent().getStringExtra("videoPath").endsWith("/files/replay-140-show.mp4"));
    }

    /** Logs in as the investor and opens the deal list from the "mine" tab. */
    private static Activity openList(String investor) throws Exception {
        Activity content = AppRunner.login(investor, AppRunner.PASSWORD);
        click(content.findViewById(R.id.rb_mine));
        // The mine page's views exist only once the tab's page is shown, so the entry is null
        // until then.
        ApiStub.idleUntil(() -> content.findViewById(R.id.item_Intention_cooperation) != null);
        click(content.findViewById(R.id.item_Intention_cooperation));
        Activity list = AppRunner.next();
        assertEquals(IntentionCooperationActivity.class, list.getClass());
        ListView rows = list.findViewById(R.id.lv_intention_cooper);
        // Rows appear when the stub's list arrives.
        ApiStub.idleUntil(() -> rows.getChildCount() > 0);
        return list;
    }

    private static View row(Activity list, String name) {
        ListView rows = list.findViewById(R.id.lv_intention_cooper);
        // Only rows the list has laid out are searched, so a deal scrolled out of view would not
        // be found.
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView title = rows.getChildAt(i).findViewById(R.id.item_project_begin_title);
            if (name.equals(title.getText().toString())) {
                return rows.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + name);
    }
}
