/*
 * Opens the chat named by the intent's uri: the uri goes to the ConversationFragment in the
 * layout, its title query parameter becomes the header, and the back view just closes the screen.
 */
package com.alnelix.htq.activity;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alnelix.htq.R;
import com.alnelix.htq.base.BaseActivity;

import io.rong.imkit.fragment.ConversationFragment;

/**
 * The chat screen that RongIM.startPrivateChat opens: its intent's uri
 * (rong://package/conversation/private?targetId=..&title=..) is the conversation, its title the partner's name.
 */
public class ConversationActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        // The fragment is looked up by id after setContentView, so it must be declared in
        // activity_chat for setUri to reach it.
        Uri uri = getIntent().getData();
        ((ConversationFragment) getSupportFragmentManager().findFragmentById(R.id.conversation)).setUri(uri);
        ((TextView) findViewById(R.id.titlemsg)).setText(uri.getQueryParameter("title"));
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
