/*
 * Routes the logged-out user to one of three screens: password login, quick login, or the identity
 * chooser that comes before registration.
 */
package com.alnelix.htq.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alnelix.htq.R;
import com.alnelix.htq.base.BaseActivity;

/**
 * Entry screen while nobody is logged in: account login, SMS quick login, or registration (which
 * first asks for the identity).
 */
public class LoginOrRegisterActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_or_register);
        findViewById(R.id.btn_to_login).setOnClickListener(this);
        findViewById(R.id.btn_to_quick_login).setOnClickListener(this);
        findViewById(R.id.btn_to_register).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // No branch finishes this screen, so backing out of any of them returns here; other ids
        // are ignored.
        switch (view.getId()) {
            case R.id.btn_to_login:
                startActivity(new Intent(this, LoginActivity.class));
                break;
            case R.id.btn_to_quick_login:
                startActivity(new Intent(this, QuickLoginActivity.class));
                break;
            case R.id.btn_to_register:
                // ChosenIdRegisterActivity finishes itself after opening RegisterActivity, so
                // backing out of registration lands here again.
                startActivity(new Intent(this, ChosenIdRegisterActivity.class));
                break;
        }
    }
}
