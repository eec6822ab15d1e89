package com.callelia.fitness.business.auth;

import android.view.View;
import android.widget.LinearLayout;

import com.callelia.fitness.R;
import com.callelia.fitness.qingplus.base.BaseActivity;

/**
 * Asks a visitor to sign in before a job that needs an account: "login" and "register" open the
 * login screen (which also registers by SMS code), the close button returns.
 */
public class LoginDialogActivity extends BaseActivity {

    LinearLayout mRootLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_dialog;
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.login_dialog_regist_button:
            case R.id.login_dialog_login_button:
                RegisterLoginActivity.launchActivity(this);
                finish();
                break;
            case R.id.login_dialog_close_button:
                finish();
                break;
        }
    }
}
