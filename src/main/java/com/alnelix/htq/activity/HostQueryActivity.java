/*
 * Shows a single search field. Tapping tv_query hides the keyboard and, when the field holds text,
 * returns that text to the calling activity under the "queryContent" extra with result code 1,
 * then closes. Empty input only shows a toast and keeps the screen open. The status bar styling
 * set up in onCreate is released in onDestroy.
 */
package com.alnelix.htq.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alnelix.htq.R;
import com.alnelix.htq.base.BaseActivity;
import com.alnelix.htq.tools.KeyBoardUtils;
import com.alnelix.htq.tools.ToastUtil;
import com.alnelix.htq.view.ClearEditText;
import com.gyf.barlibrary.ImmersionBar;

public class HostQueryActivity extends BaseActivity {

    @BindView(R.id.et_query_content)
    ClearEditText etQueryContent;
    @BindView(R.id.view_immersion)
    View viewImmersion;
    private ImmersionBar mImmersionBar;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guards the case where initViews never ran, so mImmersionBar was never assigned.
        if (mImmersionBar!=null){
            mImmersionBar.destroy();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_host_query);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        mImmersionBar= ImmersionBar.with(HostQueryActivity.this);
        // Requests dark status-bar text and uses viewImmersion as the view that stands in for the
        // status bar area.
        mImmersionBar.statusBarDarkFont (true,0.2f).statusBarView(viewImmersion).init();
    }

    @OnClick(R.id.tv_query)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_query:
                KeyBoardUtils.hideSoftInput(HostQueryActivity.this);
                String content = etQueryContent.getText().toString();
                // TextUtils.isEmpty treats null and an empty string alike. Text made only of
                // whitespace passes this check and is returned.
                if(TextUtils.isEmpty(content)){
                    ToastUtil.showToast(getString(R.string.Please_enter_the_search_content));
                }else {
                    Intent intent=new Intent();
                    intent.putExtra("queryContent",content);
                    setResult(1,intent);
                    finish();
                }
                break;
        }
    }
}
