/*
 * Bridge object for web pages. Its one page-callable method opens the PDF upload screen for a
 * result, and the activity given to the constructor receives that result under REQUEST_UPLOAD_PDF.
 */
package com.alnelix.htq.tools;

import android.app.Activity;
import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.alnelix.htq.activity.UpLoadPdfActivity;
import com.just.library.AgentWeb;

/**
 * Java object the host's web pages reach as window.android.
 */
public class AndroidInterface {

    /** Request code whose result the hosting activity hands back to the page (get_pdf_filename). */
    public static final int REQUEST_UPLOAD_PDF = 1;

    /**
     * startActivityForResult is called on this activity, so it is the one whose onActivityResult
     * receives the upload result and must pass it to the page.
     */
    private final Activity activity;

    public AndroidInterface(AgentWeb agentWeb, Activity activity) {
        this.activity = activity;
    }

    /**
     * Lets the user pick a local PDF and upload it (UpLoadPdfActivity, type 1). The hosting activity
     * receives the result and calls the page's get_pdf_filename(localName, serverName).
     */
    @JavascriptInterface
    public void upload_pdf() {
        // Pages call in on the web view's bridge thread; the screen is opened on the UI thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(activity, UpLoadPdfActivity.class);
                intent.putExtra("type", 1);
                // The request code is how the activity tells this result apart from others it
                // starts.
                activity.startActivityForResult(intent, REQUEST_UPLOAD_PDF);
            }
        });
    }
}
