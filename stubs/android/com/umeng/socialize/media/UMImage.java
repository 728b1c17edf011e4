// Stand-in for Umeng share's com.umeng.socialize.media.UMImage (an image to share, by URL).
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    private final String imageUrl;

    public UMImage(Context context, String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
