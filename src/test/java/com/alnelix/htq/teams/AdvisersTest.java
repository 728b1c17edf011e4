/*
 * Drives the investor's adviser list through its real screens under Robolectric. openAdvisers logs
 * a seeded account in and walks from the My Info tab through personal data to the adviser
 * activity. addDialog then taps that activity's "+", types a code and confirms. Each test checks
 * toasts, whether the dialog is showing and the screen's texts, waiting with ApiStub.idleUntil
 * where the result comes later.
 */
package com.alnelix.htq.teams;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.ListView;

import com.alnelix.htq.ApiStub;
import com.alnelix.htq.AppRunner;
import com.alnelix.htq.R;
import com.alnelix.htq.activity.MyFAActivity;
import com.alnelix.htq.activity.PersonDataActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** An investor's financial advisers (FAs), and adding one by its code. */
@RunWith(RobolectricTestRunner.class)
public class AdvisersTest {

    @Test
    public void addingAnFaByItsCodeListsIt() throws Exception {
        Activity advisers = openAdvisers("gus@example.com");
        ListView list = advisers.findViewById(R.id.lv_fa);
        // Waiting for the seeded code first makes the later count of 2 mean the one seeded adviser
        // plus the added one.
        ApiStub.idleUntil(() -> AppRunner.texts(advisers).contains("FA5801"));
        assertTrue(AppRunner.texts(advisers).contains("Fay Adviser"));

        // The code is typed in lower case, and the test still expects it to be accepted.
        Dialog dialog = addDialog(advisers, "fa5802");
        ApiStub.idleUntil(() -> !dialog.isShowing());
        assertEquals("添加fa成功", ShadowToast.getTextOfLatestToast());
        ApiStub.idleUntil(() -> list.getAdapter().getCount() == 2);
        assertTrue(AppRunner.texts(advisers).contains("Finn Counsel"));
    }

    @Test
    public void anUnknownOrMissingCodeKeepsTheDialogOpen() throws Exception {
        Activity advisers = openAdvisers("tess@example.com");
        // This toast is read with no wait, so the test expects the empty-code check to happen on
        // the tap itself.
        Dialog dialog = addDialog(advisers, "");
        assertEquals("请输入FA认证码", ShadowToast.getTextOfLatestToast());

        ((EditText) dialog.findViewById(R.id.dialog_add_fa_code)).setText("FA0000");
        dialog.findViewById(R.id.dialog_add_fa_yes).performClick();
        // The wait names the exact text because the empty-code toast stays the latest one until
        // the answer for this code arrives.
        ApiStub.idleUntil(() -> "no adviser has this code".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("no adviser has this code", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
    }

    /** Logs in and opens My Info, personal data, then "my FA". */
    private static Activity openAdvisers(String account) throws Exception {
        Activity main = AppRunner.login(account, AppRunner.PASSWORD);
        main.findViewById(R.id.rb_mine).performClick();
        main.findViewById(R.id.item_personal_data).performClick();
        Activity person = AppRunner.next();
        assertEquals(PersonDataActivity.class, person.getClass());
        person.findViewById(R.id.layout_my_fa).performClick();
        Activity advisers = AppRunner.next();
        assertEquals(MyFAActivity.class, advisers.getClass());
        return advisers;
    }

    /** Taps "+" and confirms the dialog with the code. */
    private static Dialog addDialog(Activity advisers, String code) {
        advisers.findViewById(R.id.image_add).performClick();
        // Robolectric's getLatestDialog gives the dialog shown most recently, and asserting that
        // it is showing makes a tap that opened nothing fail here.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.dialog_add_fa_code)).setText(code);
        dialog.findViewById(R.id.dialog_add_fa_yes).performClick();
        return dialog;
    }
}
