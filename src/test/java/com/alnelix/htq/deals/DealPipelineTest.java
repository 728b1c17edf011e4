/*
 * Walks a deal through its stages as the investor, one test per stage. Each test logs in, then
 * opens IndicatorActivityTest with the deal's ids, its status and roleType 0. From there it acts
 * on the page: it ticks agreements, picks quotes, fills payer fields or answers the photo picker.
 * Each test uses its own seeded broadcast and object ids, so no test depends on another test
 * having moved a deal. Shared helpers wait on the main looper until a view is shown, a text
 * appears or a dialog opens. click idles the looper after each tap so that posted work runs before
 * the next step.
 */
package com.alnelix.htq.deals;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alnelix.htq.ApiStub;
import com.alnelix.htq.AppRunner;
import com.alnelix.htq.R;
import com.alnelix.htq.activity.IndicatorActivityTest;
import com.alnelix.htq.fragment.indicator.responves.ResInvestActivity;
import com.lidong.photopicker.PhotoPickerActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The deal pipeline (IndicatorActivityTest, roleType 0): each test opens a seeded deal of its own at
 * its stage, with the extras IntentionCooperationActivity's row gives, and acts as the investor.
 */
@RunWith(RobolectricTestRunner.class)
public class DealPipelineTest {

    static final String INVESTOR = "investor@example.com";
    /**
     * A second investor account; the refusal test uses it with its own deal ids.
     */
    static final String INVESTOR_TWO = "investor2@example.com";

    @Test
    public void agreedIntentLetterAsksForTeamAndOpensQuotes() throws Exception {
        // Opens deal 140/540 at status 1, the intent-letter stage.
        Activity screen = stage(INVESTOR, 140, 540, 1);
        waitShown(screen, R.id.wv_agreement_want);
        // The agree button stays disabled until the agreement box is ticked.
        assertFalse(screen.findViewById(R.id.btn_agree).isEnabled());
        click(screen.findViewById(R.id.cb_isagree));
        click(screen.findViewById(R.id.btn_agree));
        // Agreeing opens a team dialog, and confirming it starts the quotes page.
        Dialog team = waitDialog();
        click(team.findViewById(R.id.tv_sure));
        Activity quotes = AppRunner.next();
        // The quotes page is started with status 4; the quotes test opens the same stage directly.
        assertEquals(4, quotes.getIntent().getIntExtra("status", 0));
        assertNotNull(quotes.findViewById(R.id.tv_agree));
    }

    @Test
    public void refusedIntentLetterShowsRefused() throws Exception {
        Activity screen = stage(INVESTOR_TWO, 140, 550, 1);
        waitShown(screen, R.id.wv_agreement_want);
        click(screen.findViewById(R.id.btn_no_agree));
        // Refusing finishes the screen once the stub answers, and the toast is checked after that.
        ApiStub.idleUntil(screen::isFinishing);
        assertEquals("已拒绝签订意向协议", ShadowToast.getTextOfLatestToast());
        // Reopening the same deal with status 2 must show the refused marker.
        waitShown(open(140, 550, 2), R.id.tv_isrefuse);
    }

    @Test
    public void chosenQuoteWaitsForAdviserAndStaysChosen() throws Exception {
        Activity before = stage(INVESTOR, 141, 541, 4);
        waitShown(before, R.id.tv_agree);
        click(before.findViewById(R.id.tv_agree));
        // Agreeing before any quote is chosen only shows a toast and leaves the screen open.
        assertEquals(before.getString(R.string.Please_select_the_team), ShadowToast.getTextOfLatestToast());
        // The user turns the phone: the quotes come back and a pick still counts.
        Activity screen = AppRunner.turn(before);
        ListView quotes = quotes(screen);
        // Ticking the first team's quote sets the total to that quote's price.
        click(quotes.getChildAt(0).findViewById(R.id.rg_select));
        assertEquals("¥5000元", text(screen, R.id.tv_all_price));
        click(screen.findViewById(R.id.tv_agree));
        ApiStub.idleUntil(screen::isFinishing);
        assertEquals("已同意报价,请等待FA上传顾问协议。", ShadowToast.getTextOfLatestToast());
        // Reopening at status 5 shows the quote picked above as checked and locked.
        ListView again = quotes(open(141, 541, 5));
        CheckBox chosen = again.getChildAt(0).findViewById(R.id.rg_select);
        assertTrue(chosen.isChecked());
        assertFalse(chosen.isEnabled());
        // The second row's box stays enabled, so it can still be picked.
        CheckBox other = scrollTo(again, 1);
        assertTrue(other.isEnabled());
        click(other);
        scrollTo(again, 0);
        // After scrolling away and back, row 1 is still checked. This shows that the pick belongs
        // to the row, not to the reused row view.
        assertTrue(scrollTo(again, 1).isChecked());
    }

    /** Scrolls the quotes to a row, which the list may draw in the view of another, and returns its box. */
    private static CheckBox scrollTo(ListView quotes, int row) {
        // setSelection is applied on the main looper, so idling is needed before reading children.
        quotes.setSelection(row);
        shadowOf(Looper.getMainLooper()).idle();
        // ListView children are indexed from the first visible row. With row 1 as the first
        // visible row, child 0 holds row 1.
        return quotes.getChildAt(row - quotes.getFirstVisiblePosition()).findViewById(R.id.rg_select);
    }

    /** The two teams' quotes, once the stage's page has shown them. */
    private static ListView quotes(Activity screen) {
        // The list view may not exist until the stage's page is built, so it is null-checked
        // before its two rows are awaited.
        ApiStub.idleUntil(() -> screen.findViewById(R.id.lv_team_type_listview) != null
                && ((ListView) screen.findViewById(R.id.lv_team_type_listview)).getChildCount() == 2);
        return screen.findViewById(R.id.lv_team_type_listview);
    }

    @Test
    public void agreedConsultancyOpensFirstPayment() throws Exception {
        // Status 23 opens the consultancy agreement, which needs the same tick and agree as the
        // intent letter.
        Activity screen = stage(INVESTOR, 142, 542, 23);
        waitShown(screen, R.id.wv_agreement_want);
        assertFalse(screen.findViewById(R.id.btn_agree).isEnabled());
        click(screen.findViewById(R.id.cb_isagree));
        click(screen.findViewById(R.id.btn_agree));
        // Once agreed, the page shows the first payment: the total is 9000 and this payment is
        // 4500, half of it.
        ApiStub.idleUntil(() -> "9000".equals(text(screen, R.id.tv_zongjia)));
        assertEquals("4500", text(screen, R.id.tv_bcyfje));
    }

    @Test
    public void firstPaymentNeedsReceiptPhoto() throws Exception {
        Activity screen = stage(INVESTOR, 143, 543, 6);
        ApiStub.idleUntil(() -> "4500".equals(text(screen, R.id.tv_bcyfje)));
        // The escrow account name comes from the seeded payment data.
        assertEquals("Roadshow Hall Escrow", text(screen, R.id.tv_company_account_name));
        fillPayer(screen);
        click(screen.findViewById(R.id.btn_commit));
        // Committing with payer fields but no photo is rejected with a toast, and the screen stays
        // open.
        assertEquals(screen.getString(R.string.Please_select_upload_images), ShadowToast.getTextOfLatestToast());
        pickPhoto(screen, R.id.updata_card);
        click(screen.findViewById(R.id.btn_commit));
        // With a receipt photo attached, the commit succeeds and finishes the screen.
        ApiStub.idleUntil(screen::isFinishing);
        assertEquals("支付成功,请等待确认", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void formedTeamChatsWithLeaderAndAsksForDueDiligence() throws Exception {
        // Uses a different account, whose deal 151/584 already has a team formed.
        Activity screen = stage("ed@example.com", 151, 584, 8);
        ListView team = screen.findViewById(R.id.lv_team);
        ApiStub.idleUntil(() -> team.getChildCount() > 0);
        assertTrue(AppRunner.texts(screen).contains("Ledger Partners"));
        click(team.getChildAt(0).findViewById(R.id.ll_yj));
        // The chat intent is the one carrying a data URI; started intents without data are
        // skipped.
        Intent chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        while (chat.getData() == null) {
            chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        // The chat's targetId is the team leader's id from the stub.
        assertEquals("41", chat.getData().getQueryParameter("targetId"));
        click(screen.findViewById(R.id.btn_sqjd));
        Activity investigation = AppRunner.next();
        assertEquals(screen.getString(R.string.application_approved), ShadowToast.getTextOfLatestToast());
        // Asking for due diligence starts the next page with status 10, and its business entry
        // must be shown.
        assertEquals(10, investigation.getIntent().getIntExtra("status", 0));
        waitShown(investigation, R.id.re_business);
    }

    @Test
    public void dueDiligenceShowsProgressCategoryAndReport() throws Exception {
        Activity screen = stage(INVESTOR, 145, 545, 13);
        // Waits for the finance progress to load; business progress comes in the same load.
        ApiStub.idleUntil(() -> "60%".equals(text(screen, R.id.tv_finance)));
        assertEquals("100%", text(screen, R.id.tv_business));
        click(screen.findViewById(R.id.re_finance));
        Activity finance = AppRunner.next();
        assertEquals(ResInvestActivity.class, finance.getClass());
        // The finance category page lists its seeded items, and both items are checked.
        ApiStub.idleUntil(() -> AppRunner.texts(finance).contains("Bank statements"));
        assertTrue(AppRunner.texts(finance).contains("Audited accounts 2025"));
        waitShown(screen, R.id.tv_view_tune);
        click(screen.findViewById(R.id.tv_view_tune));
        // Tapping the view-report link shows the report's web view on the same screen.
        waitShown(screen, R.id.wv_jzbg);
    }

    @Test
    public void secondPaymentIsSent() throws Exception {
        Activity screen = stage(INVESTOR, 146, 546, 11);
        ApiStub.idleUntil(() -> "4500".equals(text(screen, R.id.tv_bcyfje)));
        fillPayer(screen);
        pickPhoto(screen, R.id.image_upload);
        click(screen.findViewById(R.id.btn_commit));
        ApiStub.idleUntil(screen::isFinishing);
        // The second payment follows the same payer-and-photo steps as the first, with a different
        // toast.
        assertEquals("提交成功,请等待FA审核通知。", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void signedMergerContractAsksForFinancingAndOpensServiceFee() throws Exception {
        Activity screen = stage(INVESTOR, 147, 547, 14);
        waitShown(screen, R.id.wv_agreement_want);
        click(screen.findViewById(R.id.cb_isagree));
        click(screen.findViewById(R.id.btn_agree));
        // Signing the merger contract opens a financing dialog; confirming it starts the
        // service-fee page with status 17.
        click(waitDialog().findViewById(R.id.tv_sure));
        Activity fee = AppRunner.next();
        assertEquals(17, fee.getIntent().getIntExtra("status", 0));
        // The service fee amount comes from the seeded deal once the fee page loads.
        ApiStub.idleUntil(() -> "40000".equals(text(fee, R.id.tv_bcyfje)));
    }

    @Test
    public void serviceFeeNeedsDayPaidAndIsSent() throws Exception {
        // The deal's service payment lives in the stub's shared store, so changing it here changes
        // what the page loads.
        stubapi.Store.Payment fee = ApiStub.store().deal(548).service_pay;
        String price = fee.price;
        // With an empty price the page shows its error view instead of the fee.
        fee.price = "";
        Activity screen = stage(INVESTOR, 148, 548, 17);
        waitShown(screen, R.id.tv_error);
        // The price is restored before the page comes back, so the reload below gets a valid fee.
        fee.price = price;
        click(screen.findViewById(R.id.image_upload));
        ShadowActivity.IntentForResult picker = shadowOf(screen).peekNextStartedActivityForResult();
        // Leaves the stage page for the picker: the page is paused and stopped, as when another
        // screen covers it.
        AppRunner.leave(screen);
        // Comes back from the picker screen with its result, restarting the stage page so that it
        // loads again.
        AppRunner.back(screen, picker, AppRunner.next());
        // After the reload with the price restored, the fee ratio of 2% is shown.
        ApiStub.idleUntil(() -> "2%".equals(text(screen, R.id.tv_bili)));
        assertTrue(screen.findViewById(R.id.tv_bili).isShown());
        ((EditText) screen.findViewById(R.id.et_company_name)).setText("North Capital");
        click(screen.findViewById(R.id.btn_commit));
        // The payer's company alone is not enough; the missing payment day is named in the toast.
        assertEquals(screen.getString(R.string.please_input) + screen.getString(R.string.Play_with_time),
                ShadowToast.getTextOfLatestToast());
        // fillPayer also enters the payment day, which lets the commit pass that check.
        fillPayer(screen);
        pickPhoto(screen, R.id.image_upload);
        click(screen.findViewById(R.id.btn_commit));
        ApiStub.idleUntil(screen::isFinishing);
        assertEquals("提交成功,请等待审核!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void finishedDealAsksForExtraServices() throws Exception {
        Activity screen = stage(INVESTOR, 149, 549, 22);
        ListView services = screen.findViewById(R.id.lv_other_service);
        ApiStub.idleUntil(() -> services.getChildCount() > 0);
        click(screen.findViewById(R.id.tv_commit));
        // Committing with no service ticked shows a toast, which may arrive after the stub
        // answers, so the test waits for it.
        ApiStub.idleUntil(() -> "please choose among the services offered".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("please choose among the services offered", ShadowToast.getTextOfLatestToast());
        click(services.getChildAt(0).findViewById(R.id.cb_is_checked));
        click(screen.findViewById(R.id.tv_commit));
        // Once a service is chosen, the commit shows a dialog with a contact number.
        Dialog done = waitDialog();
        assertEquals("400-820-5490", ((TextView) done.findViewById(R.id.tv_phone_num)).getText().toString());
    }

    /** Logs in and opens the deal's stage as IntentionCooperationActivity's row does. */
    static Activity stage(String account, int boadcastid, int obuserid, int status) throws Exception {
        AppRunner.login(account, AppRunner.PASSWORD);
        // open() starts the stage page directly, after login has settled onto the account's first
        // screen.
        return open(boadcastid, obuserid, status);
    }

    private static Activity open(int boadcastid, int obuserid, int status) throws Exception {
        // The extras match what IntentionCooperationActivity's row passes; roleType 0 makes the
        // page act for the investor.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IndicatorActivityTest.class);
        intent.putExtra("boadcastid", boadcastid);
        intent.putExtra("status", status);
        intent.putExtra("obuserid", obuserid);
        intent.putExtra("roleType", 0);
        return AppRunner.open(intent);
    }

    static void waitShown(Activity screen, int id) {
        // The view may not exist yet, so it is null-checked before isShown is read.
        ApiStub.idleUntil(() -> screen.findViewById(id) != null && screen.findViewById(id).isShown());
        // Fails the test if the wait ran out before the view showed.
        assertTrue(screen.findViewById(id).isShown());
    }

    private static String text(Activity screen, int id) {
        View view = screen.findViewById(id);
        // Returns null when the view is missing, so waiting predicates compare a constant with
        // equals and never dereference null.
        return view == null ? null : ((TextView) view).getText().toString();
    }

    private static Dialog waitDialog() {
        // Waits for the newest dialog to be showing, not merely created.
        ApiStub.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** Taps the view and runs what the tap posted (ButterKnife takes the next tap only after that). */
    static void click(View view) {
        view.performClick();
        // Idles the main looper so that work posted by the tap runs before the caller continues.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Sets the payer's company name and payment day, which the payment pages check before
     * committing.
     */
    private static void fillPayer(Activity screen) {
        ((EditText) screen.findViewById(R.id.et_company_name)).setText("North Capital");
        ((EditText) screen.findViewById(R.id.et_Cash_flow_time)).setText("2026-12-1");
    }

    /** Taps the upload control and answers the photo picker with a receipt photo. */
    private static void pickPhoto(Activity screen, int upload) throws Exception {
        // Writes a small 8x8 JPEG into the cache directory, so the returned path points at a real
        // image file.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "receipt.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        click(screen.findViewById(upload));
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        // A tap can start other intents for a result first, such as permission requests with no
        // component, so the loop skips to the photo picker's intent.
        while (picker.getComponent() == null || !PhotoPickerActivity.class.getName().equals(picker.getComponent().getClassName())) {
            picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        }
        ArrayList<String> paths = new ArrayList<>();
        paths.add(photo.getAbsolutePath());
        // Answers that intent as the picker would, with a select_result list holding the photo's
        // path.
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", paths));
        // The preview becomes visible once the page accepts the photo.
        assertTrue(screen.findViewById(R.id.tv_preview).isShown());
    }
}
