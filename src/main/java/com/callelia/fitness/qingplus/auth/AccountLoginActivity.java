/*
 * Drives the account and password login screen. init injects dependencies, attaches one text
 * watcher that keeps the login button enabled only while both fields are non-empty, and adds the
 * social login fragment once. Pressing login checks the fields again, then SSOLogin calls
 * authService.registAndLogin behind a progress dialog. On a reply whose head ret is 2 it syncs
 * user data, updates app config and the stored user, notifies other screens through event posts,
 * and opens MainActivity before finishing. Any other reply or an error shows a toast.
 */
package com.callelia.fitness.qingplus.auth;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.net.ResponseSubscriber;
import com.alveren.stcore.net.StCoreResponse;
import com.callelia.fitness.R;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.qingplus.auth.fragment.SocialLoginFragment;
import com.callelia.fitness.qingplus.auth.remote.AuthService;
import com.callelia.fitness.qingplus.auth.remote.dto.SyncDataDto;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.main.MainActivity;
import com.callelia.fitness.qingplus.utils.QJPushUtils;
import com.callelia.fitness.util.AppConfig;
import com.callelia.fitness.util.CustomEventUtil;
import com.callelia.fitness.util.UIUtils;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.util.observer.ClassConcrete;
import com.callelia.fitness.util.observer.EventBean;

import javax.inject.Inject;

public class AccountLoginActivity extends BaseActivity {

    @Inject
    AuthService authService;

    @BindView(R.id.account_login_account_edittext)
    EditText mAccountEditText;
    @BindView(R.id.account_login_password_edittext)
    EditText mPasswordEditText;
    @BindView(R.id.account_login_login_button)
    Button mLoginButton;
    @BindView(R.id.account_login_find_password_layout)
    LinearLayout mFindPasswordLayout;

    /**
     * Starts this screen from any context with an explicit intent and no extras.
     */
    public static void launchActivity(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, AccountLoginActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_login;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Injection has to happen here, before any click can reach SSOLogin, because authService
        // stays null until it runs.
        getActivityComponent().inject(this);

        // One watcher serves both fields because its callback rereads both texts every time.
        mAccountEditText.addTextChangedListener(textWatcher);
        mPasswordEditText.addTextChangedListener(textWatcher);

        // After a configuration change the fragment manager restores the fragment, so a new one is
        // added only when none is found in the frame; this avoids a duplicate.
        SocialLoginFragment fragment = (SocialLoginFragment) getSupportFragmentManager().findFragmentById(R.id.social_login_frame);

        if (fragment == null) {
            fragment = SocialLoginFragment.newInstance(true);
            UIUtils.addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.social_login_frame);
        }

    }

    /**
     * Runs after each edit. For account "138" and an empty password, the account text turns bold,
     * the password stays normal and the button stays disabled.
     */
    private void setLoginButtonEnabled() {
        boolean isAccount = !TextUtils.isEmpty(mAccountEditText.getText().toString());
        boolean isPassword = !TextUtils.isEmpty(mPasswordEditText.getText().toString());

        mAccountEditText.setTypeface(isAccount ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        mPasswordEditText.setTypeface(isPassword ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);

        mLoginButton.setEnabled(isAccount && isPassword);
    }

    @OnClick({R.id.account_login_back_button,
            R.id.account_login_back_text,
            R.id.account_login_login_button,
            R.id.account_login_find_password_layout})
    public void onClick(View view) {
        // Any id not listed in the annotation falls to default and does nothing.
        switch (view.getId()) {
            case R.id.account_login_back_button:
                finish();
                break;
            case R.id.account_login_back_text:
                // The back text opens the mobile registration screen through Utils.jumpUI instead
                // of closing this one.
                Utils.jumpUI(this, MobileRegisterActivity.class, false, false);
                break;
            case R.id.account_login_login_button:
                CustomEventUtil.onEvent(this, "手机号登录6_0");
                login();
                break;
            case R.id.account_login_find_password_layout:
                Utils.jumpUI(this, FindPasswordActivity.class, false, false);
                break;
            default:
                break;
        }
    }

    private void login() {

        String account = mAccountEditText.getText().toString();
        String password = mPasswordEditText.getText().toString();

        // Checks both fields again, account before password, and marks only the first empty one
        // with an error before returning.
        if (TextUtils.isEmpty(account)) {
            setEditError(mAccountEditText, getResources().getString(R.string.account_login_account_error));
            return;
        } else if (TextUtils.isEmpty(password)) {
            setEditError(mPasswordEditText, getResources().getString(R.string.account_login_password_error));
            return;
        }

        SSOLogin(account, password);

    }

    /**
     * Only postAccount is final because the response callback reads it; password goes straight
     * into the request.
     */
    private void SSOLogin(final String postAccount, String password) {

        showProgressDialog();

        final String loginway;
        // Account text that Utils.isPhone accepts logs in as "bymobile" and anything else as
        // "bysyt"; the chosen value is saved as the login way on success.
        if (Utils.isPhone(postAccount)) {
            loginway = "bymobile";
        } else {
            loginway = "bysyt";
        }

        // Both callbacks dismiss the progress dialog before anything else, so it closes on
        // success, failure and error alike.
        mRxManager.add(authService.registAndLogin(postAccount,
                password,
                "",
                loginway,
                "",
                "",
                "")

                .subscribe(new ResponseSubscriber<StCoreResponse<SyncDataDto>>() {
                    // Shows the error message as a toast and leaves the screen open.
                    @Override
                    public void responseOnError(int code, String message) {
                        dismissProgressDialog();
                        ToastUtils.showShort(message);
                    }

                    @Override
                    public void responseOnNext(StCoreResponse<SyncDataDto> response) {
                        dismissProgressDialog();
                        // Only head ret 2 counts as success here. Any other code, including 0,
                        // shows the head message instead.
                        if (response.getHead().getRet() == 2) {
                            // 注册/登入成功, 启用sso引擎
                            applicationEx.setToken(null);

                            // 同步用户信息
                            authService.syncUserData(response.getData(), postAccount, applicationEx, appConfig);
                            // The current user is read only after syncUserData, and its server id
                            // and code are used below for the auth id, the push alias and
                            // analytics.
                            UserModel userModel = applicationEx.getCurrentUser();
                            // 更新userAuthId
                            applicationEx.setAuthUserId(userModel.getServerId());
                            // 设置启用sso引擎
                            applicationEx.setAppConfig("regist_sso", "1");
                            //设置登录任务完成.
                            applicationEx.setAppConfig("task_add_user_info", "0");

                            // 清除锁屏
                            applicationEx.getLockPatternUtils().clearLock();
                            // 跳屏设置
                            applicationEx.setAppConfig("gesture_password", "0");

                            // 解除与微信绑定
                            applicationEx.setOpenId("0");

                            // After the user is saved, the login way is stored twice: the static
                            // AppConfig call keeps the detected value, while the appConfig
                            // instance always gets "bymobile", even for a "bysyt" login.
                            applicationEx.getDBService().updateUser(userModel);

                            // 保存登入的方式.
                            AppConfig.setUserLoginWay(applicationEx, loginway);
                            // 同时保存到多用户的uid中
                            appConfig.setUserLoginWay("bymobile");

                            appConfig.set("conf_user_statistics_date", "");

                            // Result code 9 is delivered to a caller that started this screen for
                            // a result once finish runs below.
                            setResult(9);

                            //推推 设置别名
                            QJPushUtils.initPush(getApplicationContext(), userModel);

                            //切换AnalyticsConfig
                            applicationEx.initUserAnalytics(userModel.getServerId(), userModel.getServerCode());

                            // Two observer events go through ClassConcrete, the second carrying
                            // the refresh_userinfo_item id, and two RxBus posts follow. All of
                            // them are sent before MainActivity opens.
                            ClassConcrete.getInstance().postDataUpdate(new EventBean(274, 0));
                            ClassConcrete.getInstance().postDataUpdate(new EventBean(2, R.id.refresh_userinfo_item));

                            RxBus.getDefault().post(true, "RXBUS_REFRESH_PERSONAL_FRAGMENT");
                            //隐藏新手指导
                            RxBus.getDefault().post(true, "FINISHLOADGUIDE");

                            // Opens MainActivity and then finishes, so this login screen leaves
                            // the back stack.
                            MainActivity.launchActivity(AccountLoginActivity.this);
                            finish();

                        } else {
                            // A non-success reply keeps the screen and its fields as they are, so
                            // the user can try again.
                            ToastUtils.showShort(response.getHead().getMsg());
                        }
                    }
                }));

    }

    /**
     * Only afterTextChanged does any work; the other two callbacks are required by the interface
     * and are left empty.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            setLoginButtonEnabled();
        }
    };

}
