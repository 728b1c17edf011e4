/*
 * Helpers the account tests share to act as a user: tapping a view and draining the main looper,
 * reading the SMS text the API stub prints, and answering picker and crop screens with results.
 * They also wait for a text, a started screen or a page by polling through ApiStub.idleUntil. They
 * read and clear the stored login through SharedPreferencesUtils and call the stub over HTTP as a
 * second client. login always clears the stored login first, so each test starts logged out.
 */
package com.alnelix.htq.accounts;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alnelix.htq.ApiStub;
import com.alnelix.htq.AppRunner;
import com.alnelix.htq.R;
import com.alnelix.htq.tools.SharedPreferencesUtils;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import androidx.test.platform.app.InstrumentationRegistry;

import org.robolectric.RuntimeEnvironment;

/** What a user does around the account screens: read an SMS, pick and crop a photo, come back to a screen. */
final class Steps {

    private Steps() {
    }

    /** Taps the view, then lets the main looper run (ButterKnife takes no second tap before it has). */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the action and returns the text of the SMS the stub prints to the mobile number meanwhile. */
    static String sms(String mobile, String pattern, Runnable action) {
        // Collects every line printed while the action runs; it is locked on itself so appends and
        // the matcher's reads never interleave.
        StringBuilder console = new StringBuilder();
        PrintStream out = System.out;
        // System.out is swapped for a stream that copies each println line into console and still
        // forwards it to the real output.
        System.setOut(new PrintStream(out, true) {
            @Override
            public void println(String line) {
                synchronized (console) {
                    console.append(line).append('\n');
                }
                super.println(line);
            }
        });
        try {
            action.run();
            // The pattern must contain one capturing group, and group 1 is the result: with
            // pattern "code (\\d+)" and a printed line "SMS to <mobile>: code 1234", sms returns
            // "1234".
            Pattern sms = Pattern.compile("SMS to " + mobile + ".*?" + pattern);
            String[] found = new String[1];
            ApiStub.idleUntil(() -> {
                synchronized (console) {
                    Matcher m = sms.matcher(console);
                    // The assignment inside the condition hands the match out of the lambda; if
                    // group 1 took no part in the match it is null and the wait goes on.
                    return m.find() && (found[0] = m.group(1)) != null;
                }
            });
            return found[0];
        } finally {
            // The real System.out is restored in finally, so a failing action or wait leaves later
            // output untouched.
            System.setOut(out);
        }
    }

    /** Taps "choose from album" in the avatar popup, picks a new PNG and takes the crop as it is. */
    static void pickAndCrop(Activity activity) throws IOException {
        // The caller must already have opened the avatar popup; the latest popup window is taken
        // as that one.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(popup.getContentView().findViewById(R.id.btn_take_photo));
        // The file is written before the picker's intent is answered, so the path handed back
        // exists.
        File photo = png(activity, "picked.png");
        Intent picker = next();
        ArrayList<String> picked = new ArrayList<>();
        picked.add(photo.getPath());
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", picked));
        // Answering the picker makes the screen start the crop screen; its intent carries the
        // output URI the screen reads back.
        Intent crop = next();
        Uri output = crop.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        // Writes a PNG with the output file's name into the cache directory, then returns the URI
        // unchanged as the crop result, as if the crop were kept as it is.
        png(activity, new File(output.getPath()).getName());
        shadowOf(activity).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output));
    }

    /** A small PNG in the app's cache. */
    static File png(Activity activity, String name) throws IOException {
        File file = new File(activity.getCacheDir(), name);
        try (OutputStream out = new FileOutputStream(file)) {
            // 8 by 8 ARGB pixels; PNG is lossless, so the quality argument of 100 has no effect.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** The next screen the app starts, not opened (for screens of libraries that answer with a result). */
    static Intent next() {
        Intent[] started = new Intent[1];
        // getNextStartedActivity removes the intent from the application's queue, so successive
        // calls return the started screens one by one in start order.
        ApiStub.idleUntil(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return started[0];
    }

    /** The user comes back to the screen from the one above it. */
    static void back(Activity activity) {
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        // Pause and then resume replays the callbacks the screen gets when the screen above it
        // closes.
        instrumentation.callActivityOnPause(activity);
        instrumentation.callActivityOnResume(activity);
    }

    /** The view of the screen's page of the given class. */
    static View page(Activity activity, Class<? extends Fragment> type) {
        // Returns the first attached support fragment of the type, in the fragment manager's
        // order, and fails the test when there is none.
        for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Waits until the text view shows the text, and returns what it shows. */
    static String shows(View screen, int id, String text) {
        TextView view = screen.findViewById(id);
        // Waits for an exact match of the whole text, not a substring.
        ApiStub.idleUntil(() -> text.equals(view.getText().toString()));
        return view.getText().toString();
    }

    /** Logs out on this device only, so that the next login starts clean. */
    static void clearLogin() {
        SharedPreferencesUtils.deleteShare(RuntimeEnvironment.getApplication());
    }

    /** The stored login's token. */
    static String token() {
        // After logout the tests expect this to be an empty string.
        return SharedPreferencesUtils.getUserInfo(RuntimeEnvironment.getApplication()).getData().getToken();
    }

    /** Calls the stub directly, as another device would, and returns its answer. */
    static String post(String path, String form) throws IOException {
        // The path is appended to the base URL that start returns, so the tests pass it without a
        // leading slash, e.g. person/getinfo.
        HttpURLConnection connection = (HttpURLConnection) new URL(ApiStub.start() + path).openConnection();
        // With output enabled, HttpURLConnection sends the form as a POST body.
        connection.setDoOutput(true);
        connection.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        try (Scanner in = new Scanner(connection.getInputStream(), "UTF-8")) {
            // The "\\A" delimiter makes the whole body one token; an empty body makes next throw
            // NoSuchElementException.
            return in.useDelimiter("\\A").next();
        }
    }

    /**
     * Clears the stored login before logging in, so the app never goes on with an earlier user's
     * session.
     */
    static Activity login(String account, String password) throws ClassNotFoundException {
        clearLogin();
        return AppRunner.login(account, password);
    }
}
