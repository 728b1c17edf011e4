/*
 * Resolves the app's download folder through the xUtils application context. It prefers the
 * external app-specific Downloads folder, falls back to a "download" folder in internal files, and
 * creates the folder on demand.
 */
package com.alnelix.htq.tools;

import android.os.Environment;

import org.xutils.x;

import java.io.File;

/**
 * Where the app keeps the documents it downloads.
 */
public class FileUtils {

    /**
     * The download folder (created when missing): the app's own "Download" folder on the shared
     * storage, or inside its private files when there is no shared storage.
     */
    public static File getDownloadDir() {
        File dir = x.app().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        // getExternalFilesDir returns null when shared storage is unavailable.
        if (dir == null) {
            dir = new File(x.app().getFilesDir(), "download");
        }
        if (!dir.exists()) {
            // Creates any missing parent folders as well.
            dir.mkdirs();
        }
        return dir;
    }
}
