/*
 * Drives the launch form end to end under Robolectric and checks both what the stub API stored and
 * how the party's project list shows the result. The path runs from the main screen's launch tab
 * through the cover, role choices, date, popups, figures and plan to submission. The helpers
 * answer the screens the form starts. pickCover answers the photo picker and the crop screen,
 * pickPlan fills the app's own PDF list and forwards its result by hand, and pickFromPopup chooses
 * from the latest popup. pickPlan is package-visible because TrackProjectsTest reuses it on the
 * edit form. Every tap idles the main looper, so each step sees what the previous one posted.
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
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alnelix.htq.ApiStub;
import com.alnelix.htq.AppRunner;
import com.alnelix.htq.R;
import com.alnelix.htq.activity.CommitSucActivity;
import com.alnelix.htq.activity.LunchActivity;
import com.alnelix.htq.activity.UpLoadPdfActivity;
import com.alnelix.htq.fragment.main.roadshowman.project.related.NotBeginFragment;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubapi.Store;

/** A road-show party launches a roadshow from the launch tab. */
@RunWith(RobolectricTestRunner.class)
public class LaunchRoadshowTest {

    @Test
    public void launchSendsTheFormCoverAndPlanAndListsItUnderReview() throws Exception {
        Activity lunch = openLaunch(PartyApp.login());
        File photo = PartyApp.photo(lunch, "cover.png");
        pickCover(lunch, photo);
        tap(lunch.findViewById(R.id.rb_Financial_advisor));
        tap(lunch.findViewById(R.id.rb_One_hand_project));
        ((EditText) lunch.findViewById(R.id.et_roadshow_name)).setText("Launch Test Algae Fuel");
        tap(lunch.findViewById(R.id.image_time_select));
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so (2027, 2, 5) is 5 March 2027, which stubDate later
        // reads back from the store as "2027-03-05".
        date.updateDate(2027, 2, 5);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Popup positions count from zero; the asserts below pin which stored code each chosen
        // position yields, position 2 giving industry 3 and position 1 giving area 3.
        tap(lunch.findViewById(R.id.sp_Industry_type));
        pickFromPopup(2);
        tap(lunch.findViewById(R.id.sp_area));
        pickFromPopup(1);
        assertEquals("Germany", ((TextView) lunch.findViewById(R.id.sp_area)).getText().toString());
        fillFigures(lunch);
        ((EditText) lunch.findViewById(R.id.et_roadshow_invite_code)).setText("INV42");
        File pdf = pickPlan(lunch);
        // Commit goes through here because the cover, name, plan and both radio choices are all
        // set; the second test walks the refusals when they are not.
        tap(lunch.findViewById(R.id.btn_comit));
        assertEquals(CommitSucActivity.class, AppRunner.next().getClass());

        // The store keeps what the stub API received, so these fields check the request the form
        // sent rather than the form's own views.
        Store.Roadshow sent = launched("Launch Test Algae Fuel");
        assertEquals(2, sent.role);
        assertEquals(3, sent.industry_type);
        assertEquals(3, sent.area);
        assertEquals("INV42", sent.code);
        assertEquals("2027-03-05", stubDate(sent.time));
        // The cover is only checked as non-empty, while the plan must arrive byte for byte as the
        // picked file.
        assertTrue(ApiStub.store().files.get(sent.cover).length > 0);
        assertArrayEquals(Files.readAllBytes(pdf.toPath()), ApiStub.store().files.get(sent.paper));

        // Logging in again opens a fresh main screen whose not-begun page lists the new roadshow,
        // still with the under-review status text.
        NotBeginFragment page = PartyApp.page(PartyApp.login(), "未开始", NotBeginFragment.class);
        ListView list = page.getView().findViewById(R.id.gv_project_begin);
        int row = PartyApp.row(page, R.id.tv_title, "Launch Test Algae Fuel");
        assertEquals("审核中", ((TextView) PartyApp.rowView(list, row).findViewById(R.id.tv_Audit_status)).getText().toString());
    }

    @Test
    public void launchStopsAtTheFirstMissingFieldAndTheServerAsksForTheSubtype() throws Exception {
        Activity lunch = openLaunch(PartyApp.login());
        tap(lunch.findViewById(R.id.btn_comit));
        assertTrue(ShadowToast.showedToast("请选择上传图片"));
        pickCover(lunch, PartyApp.photo(lunch, "cover2.png"));
        tap(lunch.findViewById(R.id.btn_comit));
        assertTrue(ShadowToast.showedToast("请填写路演名称"));
        ((EditText) lunch.findViewById(R.id.et_roadshow_name)).setText("Launch Test Without Subtype");
        ((TextView) lunch.findViewById(R.id.tv_road_show_time)).setText("2027-4-1");
        fillFigures(lunch);
        tap(lunch.findViewById(R.id.btn_comit));
        assertTrue(ShadowToast.showedToast("项目计划书未上传"));
        pickPlan(lunch);
        // Only the role is chosen and rb_One_hand_project is left unset, so the client checks pass
        // and the refusal comes back from the server.
        tap(lunch.findViewById(R.id.rb_Financial_advisor));
        tap(lunch.findViewById(R.id.btn_comit));
        // The server's toast arrives asynchronously, so the test idles until it shows before
        // asserting.
        ApiStub.idleUntil(() -> ShadowToast.showedToast("please choose your identity"));
        assertTrue(ShadowToast.showedToast("please choose your identity"));
        // A refused launch must leave no roadshow of that name in the store.
        assertEquals(null, launched("Launch Test Without Subtype"));
    }

    /**
     * Opens LunchActivity from the launch tab and waits until the industry spinner shows text, so
     * its options have loaded before pickFromPopup chooses among them.
     */
    private static Activity openLaunch(Activity content) throws Exception {
        tap(content.findViewById(R.id.rb_seek));
        tap(content.findViewById(R.id.btn_seekorlunch_roodshow));
        Activity lunch = AppRunner.next();
        assertEquals(LunchActivity.class, lunch.getClass());
        ApiStub.idleUntil(() -> ((TextView) lunch.findViewById(R.id.sp_Industry_type)).length() > 0);
        return lunch;
    }

    private static void fillFigures(Activity lunch) {
        ((EditText) lunch.findViewById(R.id.et_income)).setText("321");
        ((EditText) lunch.findViewById(R.id.et_Profitability)).setText("45");
        ((EditText) lunch.findViewById(R.id.et_Project_description)).setText("Fuel from algae ponds.");
        ((EditText) lunch.findViewById(R.id.Project_highlights)).setText("Cheap feedstock.");
    }

    /**
     * Linear search of the stub store by exact name; answers the first match, or null when no
     * roadshow of that name was stored.
     */
    private static Store.Roadshow launched(String name) {
        for (Store.Roadshow roadshow : ApiStub.store().roadshows) {
            if (name.equals(roadshow.name)) {
                return roadshow;
            }
        }
        return null;
    }

    /**
     * The stub keeps the time in seconds; times 1000 gives the milliseconds Date takes, formatted
     * in the default time zone, e.g. the picked 5 March 2027 prints "2027-03-05".
     */
    private static String stubDate(long seconds) {
        return new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.ROOT).format(new java.util.Date(seconds * 1000));
    }

    /** Taps the cover, hands back the photo as the picker does, then the crop as uCrop does. */
    static void pickCover(Activity lunch, File photo) throws Exception {
        tap(lunch.findViewById(R.id.chosen_pic));
        PartyApp.pickPhoto(lunch, photo);
        // The form starts the crop screen only after it receives the picked photo; pickPhoto
        // already took the picker's intent, so this takes the crop intent off the queue.
        Intent crop = shadowOf(lunch).getNextStartedActivity();
        Uri output = crop.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        // Copying the photo to the crop's output path puts a file where the form reads the cropped
        // cover once the OK result arrives.
        Files.copy(photo.toPath(), new File(output.getPath()).toPath(), StandardCopyOption.REPLACE_EXISTING);
        shadowOf(lunch).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output));
    }

    /** Puts a PDF on the storage, picks it in the app's PDF list and hands the choice back. */
    static File pickPlan(Activity lunch) throws Exception {
        // The plan is copied into the external Download folder, where the PDF list is expected to
        // show it as its first row; mkdirs covers a fresh emulated storage.
        File dir = new File(Environment.getExternalStorageDirectory(), "Download");
        dir.mkdirs();
        File pdf = new File(dir, "business-plan.pdf");
        // The source path is relative, so the tests must run from the directory that holds
        // stubs/api/files.
        Files.copy(new File("stubs/api/files/plan.pdf").toPath(), pdf.toPath(), StandardCopyOption.REPLACE_EXISTING);
        tap(lunch.findViewById(R.id.updata_plan_paper));
        // peek leaves the intent queued; the same intent is kept so receiveResult can route the
        // answer to the form's pending request.
        Intent started = shadowOf(lunch).peekNextStartedActivity();
        Activity upload = AppRunner.next();
        assertEquals(UpLoadPdfActivity.class, upload.getClass());
        // Idling lets the PDF list load its rows before the first child is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = upload.findViewById(R.id.lv_pdf_list);
        list.getChildAt(0).findViewById(R.id.rg_select).performClick();
        tap(upload.findViewById(R.id.btn_commit));
        assertTrue(upload.isFinishing());
        // Robolectric does not carry one activity's result to another by itself, so the upload
        // screen's result code and data are handed to the form here.
        shadowOf(lunch).receiveResult(started, shadowOf(upload).getResultCode(), shadowOf(upload).getResultIntent());
        assertEquals("business-plan.pdf", ((TextView) lunch.findViewById(R.id.tv_file_name)).getText().toString());
        return pdf;
    }

    /** Taps the item at the position in the latest popup list (spinner or area picker). */
    private static void pickFromPopup(int position) {
        // getLatestPopupWindow gives the most recently shown popup, so this must follow the tap
        // that opened it.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView list = AppRunner.first(popup.getContentView(), ListView.class);
        // A fresh row view is made for the click, and the position doubles as the item id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }
}
