package com.alnelix.htq.investor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alnelix.htq.ApiStub;
import com.alnelix.htq.AppRunner;
import com.alnelix.htq.R;
import com.alnelix.htq.activity.PersonDataActivity;
import com.alnelix.htq.activity.SignUpActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** C7 for the investor: the notice list, marking a notice read and opening the screen it points to. */
@RunWith(RobolectricTestRunner.class)
public class InvestorNoticeTest {

    @Test
    public void aTappedNoticeIsReadAndOpensItsScreen() throws Exception {
        Activity content = AppRunner.login("investor@example.com", AppRunner.PASSWORD);
        content.findViewById(R.id.rb_notice).performClick();
        ListView list = content.findViewById(R.id.lv_notice);
        String signUp = "Sign-up for Tidal Power Upcoming is open";
        ApiStub.idleUntil(() -> Rows.find(list, signUp) >= 0);
        assertTrue(Rows.texts(list, Rows.find(list, signUp)).contains("未读"));
        assertTrue(Rows.texts(list, Rows.find(list, "Wind Turbines Live has started")).contains("Hal Host"));

        Rows.tap(list, Rows.find(list, signUp));
        Activity opened = AppRunner.next();
        assertEquals(SignUpActivity.class, opened.getClass());
        assertEquals("20", opened.getIntent().getStringExtra("roadshowid"));
        ApiStub.idleUntil(() -> Rows.texts(list, Rows.find(list, signUp)).contains("已读"));
        assertTrue(Rows.texts(list, Rows.find(list, signUp)).contains("已读"));

        Rows.tap(list, Rows.find(list, "Please complete your profile"));
        Intent profile = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PersonDataActivity.class.getName(), profile.getComponent().getClassName());
    }

    @Test
    public void withoutNoticesTheListSaysSo() throws Exception {
        Activity content = AppRunner.login("party@example.com", AppRunner.PASSWORD);
        ListView list = content.findViewById(R.id.lv_notice);
        TextView none = ((View) list.getParent().getParent()).findViewById(R.id.tv_no_project);
        ApiStub.idleUntil(() -> none.getVisibility() == View.VISIBLE);
        assertEquals("no notices yet", none.getText().toString());
    }
}
