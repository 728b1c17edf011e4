/*
 * Lazily created singleton that fetches a URL over HttpURLConnection on a new background thread.
 * It streams the body into a temporary file in the download folder, then renames that file to name
 * + ".pdf". Every state text goes to the observer through a Handler on the main looper, so the
 * observer runs on the UI thread and sees START, any LOADING steps, then SUCCESS or FAILED, in
 * that order. An empty URL fails at once and no thread is started.
 */
package com.alnelix.htq.tools;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alnelix.htq.callback.DownloadObserver;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads a document into FileUtils.getDownloadDir() as name + ".pdf" and tells the observer
 * each state on the main thread: "DownLoad Start", "DownLoading n%", then "DownLoad Success" or
 * "DownLoad Failed".
 */
public class DownLoadManger {

    /**
     * State texts handed to the observer. LOADING gets the percent and "%" appended to it.
     */
    private static final String START = "DownLoad Start";
    private static final String LOADING = "DownLoading ";
    private static final String SUCCESS = "DownLoad Success";
    private static final String FAILED = "DownLoad Failed";

    private static DownLoadManger instance;
    /**
     * Bound to the main looper, so posts made from the worker thread run on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    private DownLoadManger() {
    }

    /**
     * Synchronized so that two threads calling it first cannot each build an instance.
     */
    public static synchronized DownLoadManger getInstance() {
        if (instance == null) {
            instance = new DownLoadManger();
        }
        return instance;
    }

    /**
     * Starts the download of url in the background. The file is written under a temporary name and
     * renamed to name + ".pdf" once complete, replacing an older copy.
     */
    public void down(Context context, final String url, final DownloadObserver observer, final String name) {
        // An empty or null url reports FAILED without ever sending START.
        if (TextUtils.isEmpty(url)) {
            post(observer, FAILED);
            return;
        }
        // Posted before the worker starts, so START is queued ahead of any progress message.
        post(observer, START);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // load blocks on network and disk, and its boolean alone decides the final state
                // that is posted.
                post(observer, load(url, name, observer) ? SUCCESS : FAILED);
            }
        }).start();
    }

    private boolean load(String url, String name, DownloadObserver observer) {
        File dir = FileUtils.getDownloadDir();
        File target = new File(dir, name + ".pdf");
        File temp = null;
        HttpURLConnection connection = null;
        InputStream in = null;
        OutputStream out = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(30000);
            // Only a 2xx code counts as success. A redirect or error code ends as FAILED with
            // nothing written.
            int code = connection.getResponseCode();
            if (code < 200 || code >= 300) {
                return false;
            }
            // This is -1 when the server sends no length, and progress is then never reported.
            long total = connection.getContentLength();
            // The temp file is created in the same folder as target, so the later rename stays
            // within one directory.
            temp = File.createTempFile("down", ".tmp", dir);
            in = connection.getInputStream();
            out = new FileOutputStream(temp);
            byte[] buffer = new byte[8192];
            long done = 0;
            int lastPercent = -1;
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                done += n;
                if (total > 0) {
                    // Worked example: 4096 bytes done of 10000 gives 409600 / 10000 = 40. The long
                    // arithmetic keeps done * 100 from overflowing on large files.
                    int percent = (int) (done * 100 / total);
                    // Posts only when the whole-number percent changes, so there are at most about
                    // 101 messages rather than one per buffer.
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        post(observer, LOADING + percent + "%");
                    }
                }
            }
            // Closed and nulled before the rename, so every byte is flushed and the finally block
            // does not close the stream twice.
            out.close();
            out = null;
            // An older copy is deleted first. If that delete fails, the download reports failure
            // and the old copy stays in place.
            if (target.exists() && !target.delete()) {
                return false;
            }
            // After a successful rename the temp path no longer exists, so the cleanup in finally
            // deletes nothing.
            return temp.renameTo(target);
        } catch (IOException | RuntimeException e) {
            return false;
        } finally {
            close(in);
            close(out);
            if (connection != null) {
                connection.disconnect();
            }
            // On every failed path this removes the partial temp file.
            if (temp != null && temp.exists()) {
                temp.delete();
            }
        }
    }

    /**
     * With a null observer the download still runs, but nothing is posted.
     */
    private void post(final DownloadObserver observer, final String state) {
        if (observer == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                observer.onDownloadStateChanged(DownLoadManger.this, state);
            }
        });
    }

    private static void close(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
