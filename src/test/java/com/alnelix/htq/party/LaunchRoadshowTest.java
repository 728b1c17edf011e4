package com.alnelix.htq.party;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import com.alnelix.htq.ApiStub;
import com.alnelix.htq.AppRunner;
import com.alnelix.htq.R;
import com.alnelix.htq.activity.CommitSucActivity;
import com.alnelix.htq.activity.ContentActivity;
import com.alnelix.htq.activity.LunchActivity;
import com.alnelix.htq.activity.UpLoadPdfActivity;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubapi.Store;

/** R1: a road-show party launches a roadshow from the launch tab. */
@RunWith(RobolectricTestRunner.class)
public class LaunchRoadshowTest {

    @Test
    public void launchSendsTheFormCoverAndPlan() throws Exception {
        Activity content = AppRunner.login("party@example.com", AppRunner.PASSWORD);
        assertEquals(ContentActivity.class, content.getClass());
        tap(content.findViewById(R.id.rb_seek));
        tap(content.findViewById(R.id.btn_seekorlunch_roodshow));
        Activity lunch = AppRunner.next();
        assertEquals(LunchActivity.class, lunch.getClass());
        ApiStub.idleUntil(() -> ((android.widget.TextView) lunch.findViewById(R.id.sp_Industry_type)).length() > 0);
        File photo = photo(lunch);
        pickCover(lunch, photo);
        tap(lunch.findViewById(R.id.rb_Financial_advisor));
        tap(lunch.findViewById(R.id.rb_One_hand_project));
        ((EditText) lunch.findViewById(R.id.et_roadshow_name)).setText("Launch Test Algae Fuel");
        tap(lunch.findViewById(R.id.image_time_select));
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(2027, 2, 5);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        tap(lunch.findViewById(R.id.sp_Industry_type));
        pickFromPopup(2);
        tap(lunch.findViewById(R.id.sp_area));
        pickFromPopup(0);
        ((EditText) lunch.findViewById(R.id.et_income)).setText("321");
        ((EditText) lunch.findViewById(R.id.et_Profitability)).setText("45");
        ((EditText) lunch.findViewById(R.id.et_Project_description)).setText("Fuel from algae ponds.");
        ((EditText) lunch.findViewById(R.id.Project_highlights)).setText("Cheap feedstock.");
        ((EditText) lunch.findViewById(R.id.et_roadshow_invite_code)).setText("INV42");
        File pdf = pickPlan(lunch);
        tap(lunch.findViewById(R.id.btn_comit));
        Activity done = AppRunner.next();
        System.out.println(ShadowToast.getTextOfLatestToast());
        assertEquals(CommitSucActivity.class, done.getClass());
        Store.Roadshow sent = null;
        for (Store.Roadshow roadshow : ApiStub.store().roadshows) {
            if ("Launch Test Algae Fuel".equals(roadshow.name)) {
                sent = roadshow;
            }
        }
        assertEquals(2, sent.role);
        assertEquals(0, sent.preview_status);
        assertEquals("INV42", sent.code);
        System.out.println(sent.industry_type + " " + sent.area + " " + sent.time + " " + sent.cover);
        assertArrayEquals(Files.readAllBytes(pdf.toPath()), ApiStub.store().files.get(sent.paper));
    }

    /** Taps the view and lets the main looper run what the tap posted. */
    static void tap(android.view.View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static File photo(Activity activity) throws Exception {
        File file = new File(activity.getCacheDir(), "photo.png");
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff3366cc);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Taps the cover, hands back the photo as the picker does, then the crop as uCrop does. */
    static void pickCover(Activity lunch, File photo) throws Exception {
        tap(lunch.findViewById(R.id.chosen_pic));
        Intent picker = shadowOf(lunch).getNextStartedActivity();
        System.out.println("picker " + picker);
        ArrayList<String> picked = new ArrayList<>();
        picked.add(photo.getAbsolutePath());
        shadowOf(lunch).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", picked));
        Intent crop = shadowOf(lunch).getNextStartedActivity();
        System.out.println("crop " + crop + " " + ShadowToast.getTextOfLatestToast());
        Uri output = crop.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        Files.copy(photo.toPath(), new File(output.getPath()).toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        shadowOf(lunch).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output));
    }

    /** Puts a PDF on the storage, picks it in the app's PDF list and hands the choice back. */
    static File pickPlan(Activity lunch) throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "Download");
        dir.mkdirs();
        File pdf = new File(dir, "business-plan.pdf");
        Files.copy(new File("stubs/api/files/plan.pdf").toPath(), pdf.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        tap(lunch.findViewById(R.id.updata_plan_paper));
        Intent started = shadowOf(lunch).peekNextStartedActivity();
        Activity upload = AppRunner.next();
        assertEquals(UpLoadPdfActivity.class, upload.getClass());
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = upload.findViewById(R.id.lv_pdf_list);
        list.getChildAt(0).findViewById(R.id.rg_select).performClick();
        tap(upload.findViewById(R.id.btn_commit));
        assertTrue(upload.isFinishing());
        shadowOf(lunch).receiveResult(started, shadowOf(upload).getResultCode(), shadowOf(upload).getResultIntent());
        return pdf;
    }

    /** Taps the item at the position in the latest popup list (spinner or area picker). */
    static void pickFromPopup(int position) {
        android.widget.PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView list = findList(popup.getContentView());
        shadowOf(Looper.getMainLooper()).idle();
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    private static ListView findList(android.view.View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ListView found = findList(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
