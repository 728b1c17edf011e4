/*
 * Walks the agreement and deposit screens reached from rows of the not-begun page. It then checks
 * the stub store's roadshows 32, 33 and 34 and how their rows read afterwards. row logs in again
 * on every call, so a row read after an action shows the state the server now holds. Signing takes
 * the checkbox and then agree, which leads to the pay screen. The pay screen checks company, time
 * and receipt in that order before sending.
 */
package com.alnelix.htq.party;

import static com.alnelix.htq.party.PartyApp.tap;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.alnelix.htq.ApiStub;
import com.alnelix.htq.AppRunner;
import com.alnelix.htq.R;
import com.alnelix.htq.activity.usercenter.roadshowman.PayDetailsActivity;
import com.alnelix.htq.activity.usercenter.roadshowman.SignAgreementActivity;
import com.alnelix.htq.fragment.main.roadshowman.project.related.NotBeginFragment;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubapi.Store;

/** The party signs the roadshow agreement of an approved project and pays its deposit. */
@RunWith(RobolectricTestRunner.class)
public class SignAndPayTest {

    @Test
    public void signingLeadsToPayingTheDepositWithAReceipt() throws Exception {
        // The action label follows the project's state; this approved, unsigned project offers
        // signing.
        View row = row("Heat Pumps Approved");
        TextView action = row.findViewById(R.id.tv_Sign_an_agreement);
        assertEquals("签署协议", action.getText().toString());
        tap(action);
        Activity sign = AppRunner.next();
        assertEquals(SignAgreementActivity.class, sign.getClass());
        WebView page = sign.findViewById(R.id.wv_audit_susscess_Agreement);
        // The agreement URL arrives from the server, so the test waits until the WebView has been
        // asked to load something.
        ApiStub.idleUntil(() -> shadowOf(page).getLastLoadedUrl() != null);
        String url = shadowOf(page).getLastLoadedUrl();
        assertTrue(url.endsWith("/files/roadshow-agreement.html"));
        // The checkbox is ticked first because agree starts disabled, as the refusal test shows.
        tap(sign.findViewById(R.id.cb_isagree));
        tap(sign.findViewById(R.id.btn_agree));

        Activity pay = AppRunner.next();
        assertEquals(PayDetailsActivity.class, pay.getClass());
        TextView account = pay.findViewById(R.id.tv_bank_account);
        ApiStub.idleUntil(() -> account.length() > 0);
        assertEquals("6222 0200 0000 1234", account.getText().toString());
        assertEquals("5000元", ((TextView) pay.findViewById(R.id.tv_zongjia)).getText().toString());
        ((EditText) pay.findViewById(R.id.et_company_name)).setText("Sunrise Tech");
        tap(pay.findViewById(R.id.image_time_select));
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Months are zero-based, so (2026, 11, 14) is 14 December 2026, stored as "2026-12-14".
        date.updateDate(2026, 11, 14);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        File receipt = PartyApp.photo(pay, "receipt.png");
        // Tapping the card starts the photo picker, which pickPhoto answers with the receipt; the
        // preview label then becomes visible.
        tap(pay.findViewById(R.id.updata_card));
        PartyApp.pickPhoto(pay, receipt);
        assertEquals(View.VISIBLE, pay.findViewById(R.id.tv_preview).getVisibility());
        tap(pay.findViewById(R.id.btn_commit));
        // The pay screen finishes only after the server accepts, so the wait is on isFinishing
        // before the toast and store are checked.
        ApiStub.idleUntil(pay::isFinishing);
        assertTrue(ShadowToast.showedToast("打款成功"));

        Store.Roadshow paid = ApiStub.store().roadshow(32);
        // After signing and paying, the store holds 1 in both status fields.
        assertEquals(1, paid.protocal_status);
        assertEquals(1, paid.pay_status);
        assertEquals("Sunrise Tech", paid.pay_company);
        assertEquals("2026-12-14", paid.pay_time);
        assertTrue(ApiStub.store().files.get(paid.receipt).length > 0);
        // Once paid, the row's action shows the text for awaiting confirmation.
        assertEquals("请等待确认", ((TextView) row("Heat Pumps Approved").findViewById(R.id.tv_Sign_an_agreement)).getText().toString());
    }

    @Test
    public void refusingTheAgreementClosesIt() throws Exception {
        tap(row("Cargo Bikes Approved").findViewById(R.id.tv_Sign_an_agreement));
        Activity sign = AppRunner.next();
        View agree = sign.findViewById(R.id.btn_agree);
        // Agree stays disabled while the checkbox is unticked, so refusing is the only choice
        // here.
        assertTrue(!agree.isEnabled());
        tap(sign.findViewById(R.id.btn_no_agree));
        ApiStub.idleUntil(sign::isFinishing);
        assertTrue(ShadowToast.showedToast("已拒绝"));
        // Refusal stores protocal_status 2, and the row then shows the refused text with its
        // action disabled.
        assertEquals(2, ApiStub.store().roadshow(33).protocal_status);
        TextView action = row("Cargo Bikes Approved").findViewById(R.id.tv_Sign_an_agreement);
        assertEquals("已拒绝", action.getText().toString());
        assertTrue(!action.isEnabled());
    }

    @Test
    public void payingNeedsThePayerTheDateAndAReceiptPhoto() throws Exception {
        TextView action = row("Solar Roofs Signed").findViewById(R.id.tv_Sign_an_agreement);
        // A signed project's action goes straight to the pay screen, skipping the agreement.
        assertEquals("已签协议，去支付", action.getText().toString());
        tap(action);
        Activity pay = AppRunner.next();
        assertEquals(PayDetailsActivity.class, pay.getClass());
        tap(pay.findViewById(R.id.btn_commit));
        assertTrue(ShadowToast.showedToast("请输入公司名称"));
        ((EditText) pay.findViewById(R.id.et_company_name)).setText("Sunrise Tech");
        tap(pay.findViewById(R.id.btn_commit));
        // The time message is built from the Play_with_time string resource, so it follows the
        // app's resources.
        assertTrue(ShadowToast.showedToast("请输入" + pay.getString(R.string.Play_with_time)));
        ((EditText) pay.findViewById(R.id.et_Cash_flow_time)).setText("2026-12-14");
        tap(pay.findViewById(R.id.btn_commit));
        assertTrue(ShadowToast.showedToast("请选择上传图片"));
        // Without a receipt nothing is sent: the screen stays open and pay_status stays 0.
        assertTrue(!pay.isFinishing());
        assertEquals(0, ApiStub.store().roadshow(34).pay_status);
    }

    /**
     * Logs in anew, opens the not-begun page and reads the named row through
     * TrackProjectsTest.row.
     */
    private static View row(String name) throws Exception {
        return TrackProjectsTest.row(PartyApp.page(PartyApp.login(), "未开始", NotBeginFragment.class), name);
    }
}
