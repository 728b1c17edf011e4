/*
 * Decides whether the server offers a newer build by comparing its version string with the
 * installed versionName part by part. Update queues the package with the system DownloadManager
 * into the app's external Downloads folder. versionUpdate only reports the answer, while Update
 * starts the download and toasts whether the request was accepted.
 */
package com.alnelix.htq.tools;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

/**
 * Compares the server's app version with this app's and downloads the new package.
 */
public class VersionUpdataUtils {

    /**
     * 1 when version (the server's) is newer than this app's versionName and there is a package
     * to download, 0 otherwise. Versions compare part by part as numbers ("1.10" > "1.9").
     */
    public static int versionUpdate(String version, String downloadUrl, Activity activity) {
        // A missing version or URL means there is no update.
        if (TextUtils.isEmpty(version) || TextUtils.isEmpty(downloadUrl)) {
            return 0;
        }
        String current;
        try {
            current = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
        // An equal or older server version gives 0; for example, "1.2" against "1.2.0" compares
        // equal.
        return compare(version, current) > 0 ? 1 : 0;
    }

    /**
     * Hands the package at downloadUrl to the system download manager, which shows the progress
     * and, when done, the finished package in its notification. type is the update mode; the only
     * caller passes 1 (update found at start-up).
     */
    public static void Update(String downloadUrl, Activity activity, int type) {
        try {
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(downloadUrl));
            request.setTitle(activity.getApplicationInfo().loadLabel(activity.getPackageManager()));
            // Records the package MIME type for the finished download.
            request.setMimeType("application/vnd.android.package-archive");
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            // The file is named after the package with ".apk", inside the app's own external
            // Downloads folder.
            request.setDestinationInExternalFilesDir(activity, Environment.DIRECTORY_DOWNLOADS,
                    activity.getPackageName() + ".apk");
            DownloadManager manager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
            manager.enqueue(request);
            ToastUtil.showToast("正在下载新版本");
        } catch (RuntimeException e) {
            ToastUtil.showToast("新版本下载失败");
        }
    }

    /** Positive when a is the later version. */
    private static int compare(String a, String b) {
        // split takes a regex, so the dot is escaped.
        String[] pa = a.trim().split("\\.");
        // A null installed version counts as having no parts, so any non-zero server version is
        // newer.
        String[] pb = b == null ? new String[0] : b.trim().split("\\.");
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            // Missing parts count as 0, so "1.2" against "1.2.1" compares 0 with 1 at the third
            // part.
            long na = i < pa.length ? number(pa[i]) : 0;
            long nb = i < pb.length ? number(pb[i]) : 0;
            if (na != nb) {
                return na > nb ? 1 : -1;
            }
        }
        return 0;
    }

    /** The leading digits of a version part as a number (0 when there are none). */
    private static long number(String part) {
        int end = 0;
        // Stops after 18 digits so Long.parseLong cannot overflow. "3beta" gives 3, and "rc1"
        // gives 0.
        while (end < part.length() && end < 18 && Character.isDigit(part.charAt(end))) {
            end++;
        }
        return end == 0 ? 0 : Long.parseLong(part.substring(0, end));
    }
}
