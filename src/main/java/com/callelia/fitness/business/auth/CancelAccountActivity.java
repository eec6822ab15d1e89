package com.callelia.fitness.business.auth;

import android.os.Bundle;

import com.callelia.fitness.R;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.widget.dialog.CustomServiceDialog;

/**
 * 账号注销: tells what cancelling the account removes; the request itself goes through customer
 * service, which the button opens.
 */
public class CancelAccountActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cancel_account;
    }

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setTitleMainText("账号注销");
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        findViewById(R.id.cancel_account_contact_button).setOnClickListener(v -> new CustomServiceDialog(this).show());
    }
}
