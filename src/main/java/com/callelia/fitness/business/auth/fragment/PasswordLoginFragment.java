/*
 * Drives a password sign-in screen in which two text fields and an agreement checkbox gate a login
 * button, and a click on that button validates the input and posts the account and password to the
 * auth service. Text edits and checkbox changes are copied into the hosting RegisterLoginActivity,
 * and onSupportVisible reads them back, so sibling screens in that activity share the account and
 * the acceptance state. A response whose head ret is 2 stores the returned session data, resets
 * several config flags, broadcasts refresh events and opens mobile binding or the main screen
 * before finishing the activity. Any other response shows the server message.
 */
package com.callelia.fitness.business.auth.fragment;

import android.support.design.widget.TextInputLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.JsonObject;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.net.ResponseSubscriber;
import com.alveren.stcore.net.StCoreResponse;
import com.callelia.fitness.R;
import com.callelia.fitness.business.auth.MobileBindingActivity;
import com.callelia.fitness.business.auth.RegisterAgreementActivity;
import com.callelia.fitness.business.auth.RegisterLoginActivity;
import com.callelia.fitness.business.auth.ResetPasswordActivity;
import com.callelia.fitness.business.auth.remote.AuthService;
import com.callelia.fitness.business.auth.remote.dto.SyncDataDto;
import com.callelia.fitness.business.thin.remote.ThinService;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.push.QJPushUtils;
import com.callelia.fitness.qingplus.base.BaseFragment;
import com.callelia.fitness.qingplus.main.MainActivity;
import com.callelia.fitness.qingplus.mine.personal.CompleteUserInfoActivity;
import com.callelia.fitness.qingplus.utils.QJAnalyticsUtils;
import com.callelia.fitness.util.AppConfig;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.util.observer.ClassConcrete;
import com.callelia.fitness.util.observer.EventBean;
import com.callelia.fitness.webview.WebViewActivity;

import javax.inject.Inject;

public class PasswordLoginFragment extends BaseFragment {

    /**
     * JSON member names read from the plan-check response in handleJump.
     */
    public static final String KEY_HAD_PLAN = "hadPlan";
    public static final String KEY_REGISTER_TIME = "registerTime";

    /**
     * Filled by PasswordLoginFragment_ViewBinding and set back to null on unbind, so these fields
     * hold views only while the layout is bound.
     */
    TextInputLayout password_login_mobile_putlayout;
    EditText password_login_mobile_edittext;
    EditText password_login_password_edittext;
    Button password_login_button;
    CheckBox checkbox_accept;

    /**
     * Set by the injection call in init; both services must be present before login or handleJump
     * runs.
     */
    @Inject
    AuthService authService;
    @Inject
    ThinService thinService;

    /**
     * Shared by both edit texts, so every finished edit in either field pushes the account to the
     * host activity and recomputes whether the button is enabled.
     */
    private TextWatcher textWatcher=new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            setButtonEnabled();
        }
    };

    public static PasswordLoginFragment newInstance() {
        return new PasswordLoginFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_password_login;
    }

    @Override
    public void init() {
        // Injection runs before initEditStatus, so the services are set before any listener can
        // lead to a network call.
        getActivityComponent().inject(this);
        initEditStatus();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Runs each time the fragment becomes visible; setText fires the text watcher, which
        // writes the same account back to the host and refreshes the button state.
        if (getActivity() instanceof RegisterLoginActivity) {
            String account = ((RegisterLoginActivity) getActivity()).getAccount();
            password_login_mobile_edittext.setText(account);
            // Puts the cursor after the restored account; getAccount must return non-null here
            // because length() is called on it.
            password_login_mobile_edittext.setSelection(account.length());
            boolean isAccept = ((RegisterLoginActivity) getActivity()).isAccept();
            checkbox_accept.setChecked(isAccept);
        }
    }

    private void initEditStatus(){
        password_login_mobile_putlayout.setHint(getString(R.string.mobile_register_mobile_hint));
        password_login_mobile_edittext.addTextChangedListener(textWatcher);
        password_login_password_edittext.addTextChangedListener(textWatcher);
        checkbox_accept.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Outside a RegisterLoginActivity the choice is kept only in the checkbox itself.
                if (getActivity() instanceof RegisterLoginActivity) {
                    ((RegisterLoginActivity) getActivity()).setAccept(isChecked);
                }
            }
        });
    }

    private void setButtonEnabled() {
        String account= password_login_mobile_edittext.getText().toString();
        if (getActivity() instanceof RegisterLoginActivity) {
            ((RegisterLoginActivity) getActivity()).setAccount(account);
        }
        // The button is enabled only when both fields are non-empty, so account "abc" with an
        // empty password leaves it disabled; the checkbox is not part of this test and is checked
        // later in login.
        boolean isEnable=!TextUtils.isEmpty(account)&&!TextUtils.isEmpty(password_login_password_edittext.getText().toString());
        password_login_button.setEnabled(isEnable);
    }

    /**
     * Receives the clicks wired by the view binding; an id not listed here falls through with no
     * action.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.password_login_button:
                login();
                break;
            case R.id.password_login_forget_text:
                Utils.jumpUI(getActivity(), ResetPasswordActivity.class, false, false);
                break;
            case R.id.register_login_agreement_text:
                RegisterAgreementActivity.launchActivity(getActivity());
                break;
            case R.id.register_login_policy_text:
                WebViewActivity.launchActivity(getActivity(), "https://m.app.example/html/community/V6/views/agreement.html");
                break;
        }
    }

    /**
     * 登录
     */
    private void login() {
        String account = password_login_mobile_edittext.getText().toString();
        String password = password_login_password_edittext.getText().toString();
        // Checks run in order (account, password, agreement); the first failure shows its message
        // and returns, so at most one error appears per click.
        if (TextUtils.isEmpty(account)) {
            setEditError(password_login_mobile_edittext,getResources().getString(R.string.account_login_account_error));
            return;
        }
        if (TextUtils.isEmpty(password)) {
            setEditError(password_login_password_edittext,getResources().getString(R.string.account_login_password_error));
            return;
        }
        if (!checkbox_accept.isChecked()){
            ToastUtils.showShort("请先阅读并勾选轻加用户协议");
            return;
        }
        SSOLogin(account, password);
    }

    /**
     * 设置EditError属性
     * @param editText
     * @param error
     */
    protected void setEditError(EditText editText,String error){
        editText.setError(error);
        // The field is made focusable, in touch mode as well, before requestFocus, because a view
        // that cannot take focus ignores that request.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
    }

    /**
     * SSO登录
     * @param postAccount
     * @param password
     */
    private void SSOLogin(final String postAccount, final String password) {
        showProgressDialog();
        // Input that Utils.isPhone accepts is sent as a mobile login and anything else with the
        // other way code; the same code is stored later through AppConfig.setUserLoginWay.
        String loginWayCode = Utils.isPhone(postAccount) ? "bymobile" : "bysyt";
        // The subscription is tracked by mRxManager from the base class; the empty strings fill
        // the remaining registAndLogin arguments.
        mRxManager.add(authService.registAndLogin(postAccount, password, "", loginWayCode, "", "", "","").subscribe(new ResponseSubscriber<StCoreResponse<SyncDataDto>>() {
            @Override
            public void responseOnError(int code, String error) {
                // Both callbacks dismiss the progress dialog first, so it does not stay up after a
                // reply or an error.
                dismissProgressDialog();
                ToastUtils.showShort(error);
            }

            @Override
            public void responseOnNext(StCoreResponse<SyncDataDto> response) {
                dismissProgressDialog();
                // Only a head ret of 2 takes the sign-in path below.
                if (response.getHead().getRet() == 2) {
                    applicationEx.setToken(null);     //先清空上次的登录token
                    authService.syncAppData(response.getData(), postAccount, applicationEx, appConfig);
                    // The user read here, after syncAppData, is the object that updateUser, push
                    // setup and the analytics calls below all receive.
                    UserModel currentUser = applicationEx.getCurrentUser();
                    applicationEx.setAuthUserId(currentUser.getServerId());
                    applicationEx.setAppConfig("regist_sso", "1");             //SSO登录标志设置为：1：SSO；0：本系统
                    applicationEx.setAppConfig("task_add_user_info", "0");     //SSO登录设置，任务类的“添加个人资料”为未完成状态
                    applicationEx.setAppConfig("gesture_password", "0");       //SSO登录设置，默认不启用手势密码
                    applicationEx.setOpenId("0");                              //所有通过SSO登录的，openId设置为：0

                    applicationEx.getDBService().updateUser(currentUser);

                    AppConfig.setUserLoginWay(applicationEx, loginWayCode);

                    // The statistics date is reset to an empty string on the appConfig instance,
                    // and that instance's login way is set to "bymobile" whatever code was sent.
                    appConfig.set("conf_user_statistics_date", "");
                    appConfig.setUserLoginWay("bymobile");
                    QJPushUtils.initPush(getActivity().getApplicationContext(), currentUser);
                    applicationEx.initUserAnalytics(currentUser.getServerId(), currentUser.getServerCode());
                    QJAnalyticsUtils.recordLogin(getActivity(), currentUser.getServerCode());
                    // Notifies listeners through ClassConcrete and RxBus so that other screens
                    // refresh for the newly signed-in user; the EventBean values are passed as
                    // they stand.
                    ClassConcrete.getInstance().postDataUpdate(new EventBean(274, 0));
                    ClassConcrete.getInstance().postDataUpdate(new EventBean(2, R.id.refresh_userinfo_item));
                    RxBus.getDefault().post(true, "RXBUS_REFRESH_PERSONAL_FRAGMENT");
                    RxBus.getDefault().post(true, "FINISHLOADGUIDE");
                    // A user without a bound mobile goes to binding first and others open the main
                    // screen; either way the host activity finishes, so pressing back does not
                    // return to this login screen.
                    if (!applicationEx.isBindMobile()) {
                        MobileBindingActivity.launchActivity(getActivity(), true, false);
                    } else {
                        MainActivity.launchActivity(mActivity);
                    }
                    mActivity.finish();
                } else {
                    // Any other ret shows the head message and keeps the user on this screen with
                    // the fields intact.
                    ToastUtils.showShort(response.getHead().getMsg());
                }
            }
        }));
    }

    /**
     * 根据用户是否有计划进行跳转
     */
    private void handleJump() {
        // Asks whether the current user has a plan; a hadPlan of 0, a null result or a failed
        // request opens the main screen, any other hadPlan opens CompleteUserInfoActivity, and
        // every branch finishes the activity.
        final UserModel user = applicationEx.getCurrentUser();
        thinService.doesUserHavePlan(user.getServerId())
                .subscribe(new ResponseSubscriber<JsonObject>() {
                    @Override
                    protected void responseOnNext(JsonObject result) {
                        int hadPlan = 0;
                        if (result != null) {
                            // A non-null result is expected to carry both members; for example
                            // {hadPlan: 1, registerTime: "x"} saves "x" through
                            // AppConfig.setIsOldUser and opens CompleteUserInfoActivity.
                            hadPlan = result.get(KEY_HAD_PLAN).getAsInt();
                            AppConfig.setIsOldUser(result.get(KEY_REGISTER_TIME).getAsString());
                        }
                        if (hadPlan == 0) {
                            MainActivity.launchActivity(mActivity);
                        } else {
                            CompleteUserInfoActivity.launchActivity(mActivity, true);
                        }
                        mActivity.finish();
                    }

                    @Override
                    protected void responseOnError(int code, String error) {
                        MainActivity.launchActivity(mActivity);
                        mActivity.finish();
                    }
                });
    }
}
