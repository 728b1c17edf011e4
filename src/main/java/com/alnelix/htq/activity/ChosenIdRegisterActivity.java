/*
 * Lets a new user pick an identity and hands it to RegisterActivity; both buttons go through
 * toRegister, which starts registration and closes this chooser.
 */
package com.alnelix.htq.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alnelix.htq.R;
import com.alnelix.htq.base.BaseActivity;
import com.alnelix.htq.view.TitleBarManger;
import com.gyf.barlibrary.ImmersionBar;

/**
 * First step of registration: the user says who they are, investor (type 0) or road-show party
 * (type 2), and registers as that type in RegisterActivity (String extra "type").
 */
public class ChosenIdRegisterActivity extends BaseActivity implements View.OnClickListener {
    private ImmersionBar mImmersionBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chosen_id_register);
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarDarkFont(true, 0.2f).statusBarView(findViewById(R.id.view_immersion)).init();
        findViewById(R.id.btn_investor).setOnClickListener(this);
        findViewById(R.id.btn_road_show_man).setOnClickListener(this);
    }

    /**
     * Title and back button are set again on every resume, so they are right each time this screen
     * returns to the front.
     */
    @Override
    protected void onResume() {
        super.onResume();
        TitleBarManger tbm = TitleBarManger.getInsetance();
        tbm.setContext(this);
        tbm.setTitle(getString(R.string.scra_register));
        tbm.setBack();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mImmersionBar != null)
            mImmersionBar.destroy();
    }

    @Override
    public void onClick(View view) {
        // Only the two identity buttons use this listener: the investor button sends "0", the
        // road-show button "2", and no other value is produced here.
        switch (view.getId()) {
            case R.id.btn_investor:
                toRegister("0");
                break;
            case R.id.btn_road_show_man:
                toRegister("2");
                break;
        }
    }

    /**
     * The type is put as a String, so it is read back as a String extra, e.g. "2", not as an int.
     */
    private void toRegister(String type) {
        Intent intent = new Intent(this, RegisterActivity.class);
        intent.putExtra("type", type);
        startActivity(intent);
        // The registration screen closes itself when done; the user then lands where this chooser was opened.
        finish();
    }
}
