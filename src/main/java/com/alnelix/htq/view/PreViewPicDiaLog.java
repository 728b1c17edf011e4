/*
 * Shows one picture in a dialog: the constructor stores the activity and image string, and
 * onCreate sets the preview layout, then has Glide load that string into the image view.
 */
package com.alnelix.htq.view;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.alnelix.htq.R;

/**
 * 查看图片的dialog
 */
public class PreViewPicDiaLog extends Dialog {
    private String imgUri;
    private Activity context;
    private LinearLayout layoutPic;
    private ImageView imgPic;

    public PreViewPicDiaLog(Activity context, int themeResId, String imgUri) {
        super(context, themeResId);
        this.context = context;
        this.imgUri = imgUri;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_preview_pic);
        initViews();
    }

    private void initViews() {
        layoutPic = (LinearLayout) findViewById(R.id.layout_pic);
        imgPic = (ImageView) findViewById(R.id.image_pic);
        // Glide is bound to the activity passed in rather than to the dialog, so the load follows
        // that activity's lifecycle.
        Glide.with(context).load(imgUri).into(imgPic);
    }
}
