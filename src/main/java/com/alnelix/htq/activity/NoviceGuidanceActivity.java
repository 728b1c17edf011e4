/*
 * Shows a full-screen guide image chosen by the signed-in user's type, under a dark-text status
 * bar and a back-button title bar.
 */
package com.alnelix.htq.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.alnelix.htq.R;
import com.alnelix.htq.base.BaseActivity;
import com.alnelix.htq.tools.SharedPreferencesUtils;
import com.alnelix.htq.view.TitleBarManger;
import com.gyf.barlibrary.ImmersionBar;

public class NoviceGuidanceActivity extends BaseActivity {


    @BindView(R.id.view_immersion)
    View viewImmersion;
    /**
     * Created in initViews and released in onDestroy; the null check skips release when it was
     * never created.
     */
    private ImmersionBar mImmersionBar;
    @BindView(R.id.image_bg)
    ImageView imageBg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_novice_guidance);
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Pointing the shared TitleBarManger instance at this activity on every resume lets it
        // work against this screen again after another screen has used it.
        TitleBarManger insetance = TitleBarManger.getInsetance();
        insetance.setContext(this);
        insetance.setTitle("新手指引");
        insetance.setBack();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }
    }

    private void initViews() {
        mImmersionBar = ImmersionBar.with(this);
        // Dark status-bar text, with viewImmersion passed as the status-bar placeholder view.
        mImmersionBar.statusBarDarkFont(true, 0.2f).statusBarView(viewImmersion).init();
        int type = SharedPreferencesUtils.getUserInfo(this).getData().getType();
        // Type 0 loads img_touzi and type 2 loads img_luyan; any other type, including 1, leaves
        // imageBg as the layout set it.
        switch (type) {
            case 0:
                Glide.with(this).load(R.drawable.img_touzi).into(imageBg);
                break;
            case 2:
                Glide.with(this).load(R.drawable.img_luyan).into(imageBg);
                break;
            default:
                break;
        }

    }


}
