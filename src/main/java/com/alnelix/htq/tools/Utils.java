/*
 * Static helpers with no shared state. They cover window setup for content drawn under the status
 * bar, dip conversion, and Glide image loading, either plain or circular. Others measure list
 * height for nested scrolling, encode images or raw files as Base64, decode sampled bitmaps, parse
 * dates, search shared storage recursively for PDFs, and run simple checks. initActionBarPosition
 * pairs with setTranslucent: once content draws under the status bar, a spacer view is given the
 * bar's height.
 */
package com.alnelix.htq.tools;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Small helpers shared by the screens: status bar, sizes, images, Base64, dates and checks.
 */
public class Utils {

    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");

    /**
     * Lets the content draw under a transparent status bar.
     */
    public static void setTranslucent(Activity activity) {
        Window window = activity.getWindow();
        // From Lollipop on, the translucent flag is cleared, system bar backgrounds are drawn and
        // the bar is coloured transparent. The layout flags make the content start at the top of
        // the screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(window.getDecorView().getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * Gives the spacer view the height of the status bar, so the title bar below it starts under
     * the status bar.
     */
    public static void initActionBarPosition(Activity activity, View view) {
        if (view == null) {
            return;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
        }
        // Before KitKat the content never draws under the bar, so the spacer collapses to 0.
        params.height = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? getStatusHeight(activity) : 0;
        view.setLayoutParams(params);
    }

    /**
     * Height of the status bar in pixels (0 when the system does not say).
     */
    public static int getStatusHeight(Activity activity) {
        // Looked up by name in the framework's resources. An id of 0 means the dimension was not
        // found.
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }

    public static int dipToPx(Context context, int dip) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5f rounds to the nearest pixel: 10 dip at density 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dip * density + 0.5f);
    }

    /**
     * Loads the image at url into the view as it is (covers, pictures).
     */
    public static void fill(ImageView imageView, String url) {
        // The application context ties the request to the app's lifetime rather than the
        // activity's.
        Glide.with(imageView.getContext().getApplicationContext()).load(url).into(imageView);
    }

    /**
     * Loads the image at url into the view, cut to a circle when circle is true (avatars).
     */
    public static void disPlay(final ImageView imageView, String url, boolean circle) {
        if (!circle) {
            fill(imageView, url);
            return;
        }
        // asBitmap hands the target a Bitmap, and centerCrop fills the view before rounding, so
        // the circle is not stretched.
        Glide.with(imageView.getContext().getApplicationContext()).load(url).asBitmap().centerCrop()
                .into(new BitmapImageViewTarget(imageView) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        // Overrides the default setResource so that a circular drawable is shown
                        // instead of the raw bitmap.
                        RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(imageView.getResources(), resource);
                        drawable.setCircular(true);
                        imageView.setImageDrawable(drawable);
                    }
                });
    }

    /**
     * Makes the list as tall as all its rows, for a list inside a scrolling parent.
     */
    public static void setListView(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) {
            return;
        }
        int totalHeight = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            // Each row is built fresh, with no recycled view, so the cost grows with the number of
            // items.
            View item = adapter.getView(i, null, listView);
            // UNSPECIFIED lets each row report its natural height.
            item.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            totalHeight += item.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
        }
        // Dividers sit only between rows: 3 rows of 50 px with a 2 px divider give 150 + 2 * 2 =
        // 154.
        params.height = totalHeight + listView.getDividerHeight() * Math.max(adapter.getCount() - 1, 0);
        listView.setLayoutParams(params);
    }

    /**
     * The picture at path, decoded and compressed as JPEG, in Base64 ("" when it cannot be read).
     */
    public static String bitmapToBase64(String path) {
        // decodeFile returns null for a missing or undecodable file, which is mapped to "".
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            return "";
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Re-encoded at quality 90, so even a PNG comes out as JPEG data.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        // NO_WRAP keeps the output on a single line with no line breaks.
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    /**
     * The bytes of the file at path in Base64 ("" when it cannot be read).
     */
    public static String imageToBase64(String path) {
        InputStream in = null;
        try {
            in = new FileInputStream(path);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            // Unlike bitmapToBase64, the bytes are encoded unchanged, whatever the file format.
            return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        } catch (IOException e) {
            return "";
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * The picture at path decoded no larger than needed for a w x h view (null when unreadable).
     */
    public static Bitmap convertToBitmap(String path, int w, int h) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // The first pass reads only the size and allocates no pixels.
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, opts);
        int sample = 1;
        if (w > 0 && h > 0) {
            // Doubles the sample while the halved image still covers w x h. For a 4000 x 3000
            // picture and a 1000 x 700 view, sample goes to 2 (2000 x 1500), then 4 (1000 x 750);
            // 8 would give 500 x 375, so 4 is kept. An unreadable file reports sizes that stop the
            // loop at once.
            while (opts.outWidth / (sample * 2) >= w && opts.outHeight / (sample * 2) >= h) {
                sample *= 2;
            }
        }
        opts.inJustDecodeBounds = false;
        // The sample is always a power of two, the form the decoder applies inSampleSize in.
        opts.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, opts);
    }

    /**
     * Epoch milliseconds of a date written "year-month-day" (parts may be unpadded; anything after
     * the day is ignored); 0 when it cannot be read.
     */
    public static long getChuoFromTime(String time) {
        try {
            // Parsing is lenient and uses the default locale, so unpadded parts and trailing text
            // are accepted. The result is midnight in the device's time zone.
            return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(time).getTime();
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    /**
     * Paths of the PDF documents found on the shared storage (hidden folders are skipped).
     */
    public static List<String> getDocumentList(Context context) {
        List<String> list = new ArrayList<>();
        // Starts the walk at the shared storage root, at depth 0.
        findDocuments(Environment.getExternalStorageDirectory(), list, 0);
        return list;
    }

    private static void findDocuments(File dir, List<String> list, int depth) {
        File[] files = dir == null ? null : dir.listFiles();
        // listFiles is null for an unreadable folder or a plain file. Going deeper than 6 stops
        // the walk, which bounds the recursion.
        if (files == null || depth > 6) {
            return;
        }
        for (File file : files) {
            // Hidden files and hidden folders are both skipped, so the contents of hidden folders
            // are never searched.
            if (file.getName().startsWith(".")) {
                continue;
            }
            if (file.isDirectory()) {
                findDocuments(file, list, depth + 1);
            } else if (file.getName().toLowerCase(Locale.US).endsWith(".pdf")) {
                list.add(file.getAbsolutePath());
            }
        }
    }

    public static boolean isEmail(String email) {
        return email != null && EMAIL.matcher(email.trim()).matches();
    }

    /**
     * Whether live streams may be played at all; the app server gives no such switch, so always.
     */
    public static boolean isLiveStreamingAvailable() {
        // Callers always get true; no network or server check is made here.
        return true;
    }

    /**
     * Performs the same check as StreamUtils.isNetworkAvailable.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
