/*
 * Drives phone-number sign-up for the activity. Three text fields share one watcher that enables
 * the code link and the register button. The code link starts a 60-second countdown and requests
 * an SMS code. The register button validates the input and calls mobileRegister. On success, the
 * response's user id, token and names go into the local user record, config and analytics, and
 * then the profile-completion screen opens. The countdown runnable, its handler and mobileFlag are
 * shared by the click path, the watcher, the request callbacks and the RxBus callback, and
 * onDestroy stops the countdown and leaves the bus.
 */
package com.callelia.fitness.qingplus.auth;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.alveren.analytics.AppAnalytics;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.base.rxbus.RxBusReact;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.R;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.qingplus.auth.fragment.SocialLoginFragment;
import com.callelia.fitness.qingplus.auth.remote.AuthService;
import com.callelia.fitness.qingplus.auth.remote.dto.SyncDataDto;
import com.callelia.fitness.qingplus.auth.vo.LoginWayVO;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.mine.personal.PerfectInfoActivity;
import com.callelia.fitness.qingplus.thin.ThinFragment;
import com.callelia.fitness.qingplus.utils.QJPushUtils;
import com.callelia.fitness.qingplus.widget.dialog.ImageAuthCodeDialog;
import com.callelia.fitness.util.AlertDialogUtil;
import com.callelia.fitness.util.AppConfig;
import com.callelia.fitness.util.CustomEventUtil;
import com.callelia.fitness.util.UIUtils;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.util.observer.ClassConcrete;
import com.callelia.fitness.util.observer.EventBean;
import com.callelia.fitness.view.dialog.CommonTipsDialog;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

/**
 * 手机号注册界面
 * <p>
 * 1. 获取动态密码
 * 2. 注册
 * 3. 连接注册协议
 */
public class MobileRegisterActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Type codes passed to validatorcode and ImageAuthCodeDialog. Only the register value is used
     * here, and getSmsCode compares bus payloads against it.
     */
    public static final String GET_CODE_TYPE_REGISTER = "0";
    public static final String GET_CODE_TYPE_BINDING = "1";
    public static final String GET_CODE_TYPE_FINDPWD = "2";

    /**
     * RxBus tag that getSmsCode listens on; its payload is compared against the type codes above.
     */
    public static final String TAG_EVENT_GETSMSCODE = "TAG_EVENT_GETSMSCODE";
    /**
     * Set by the members injector when init calls inject. It is null until then, so no request can
     * be made before init.
     */
    @Inject
    AuthService authService;
    @BindView(R.id.mobile_register_mobile_edittext)
    EditText mMobileEditText;
    @BindView(R.id.mobile_register_password_edittext)
    EditText mPasswordEditText;
    @BindView(R.id.mobile_register_code_edittext)
    EditText mCodeEditText;

    @BindView(R.id.mobile_register_code_text)
    TextView mCodeTextview;
    @BindView(R.id.mobile_register_register_button)
    Button mRegisterButton;

    //获取验证码，重新获取的时间
    private int mGetCodeRefreshTime = 60;
    /**
     * Drives the once-per-second countdown by reposting mGetCodeRunnable.
     */
    private Handler mGetCodeHandler = new Handler();

    /**
     * Created on the first "account already" error and reused after that. Because this activity is
     * passed to it as listener, its buttons come back into onClick as dismiss_btn and confirm_btn.
     */
    private CommonTipsDialog commonTipsDialog;

    /**
     * Result of the last emptiness check on the mobile field, cached by setButtonEnabled. onClick
     * reads it so the code link does nothing while the field is empty.
     */
    private boolean mobileFlag = false;

    /**
     * Shared by all three fields, so any edit re-evaluates the fonts and enabled states.
     */
    private TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {

            // Runs after every edit, including the programmatic clears in the confirm_btn branch,
            // so the states reset too.
            setButtonEnabled();

        }
    };

    /**
     * A plain start with no extras. The setResult(9) on success only reaches callers that started
     * this with startActivityForResult.
     */
    public static void launchActivity(Context context) {

        Intent intent = new Intent();
        intent.setClass(context, MobileRegisterActivity.class);
        context.startActivity(intent);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mobile_register;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Lets getSmsCode receive TAG_EVENT_GETSMSCODE posts; it is paired with the unregister
        // call in onDestroy.
        RxBus.getDefault().register(this);
        // Must come before any request is made, because authService stays null until injected.
        getActivityComponent().inject(this);
        mMobileEditText.addTextChangedListener(textWatcher);
        mPasswordEditText.addTextChangedListener(textWatcher);
        mCodeEditText.addTextChangedListener(textWatcher);
        // Looking the fragment up first means a recreated activity reuses the fragment the
        // fragment manager restored, instead of adding a second one.
        SocialLoginFragment socialLoginFragment = (SocialLoginFragment) getSupportFragmentManager().findFragmentById(R.id.social_login_frame);
        if (socialLoginFragment == null) {
            socialLoginFragment = SocialLoginFragment.newInstance(false);
            UIUtils.addFragmentToActivity(getSupportFragmentManager(), socialLoginFragment, R.id.social_login_frame);

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops a running countdown; without this the runnable keeps reposting itself every second
        // after the activity is destroyed.
        mGetCodeHandler.removeCallbacks(mGetCodeRunnable);
        RxBus.getDefault().unregister(this);
    }

    /**
     * Each non-empty field is bolded, the code link is enabled and coloured only while a mobile
     * number is present, and register needs all three fields non-empty. Only emptiness is checked
     * here; format and length are checked in register and getCode.
     */
    private void setButtonEnabled() {

        mobileFlag = !TextUtils.isEmpty(mMobileEditText.getText().toString()) ? true : false;
        boolean pwdFlag = !TextUtils.isEmpty(mPasswordEditText.getText().toString()) ? true : false;
        boolean codeFlag = !TextUtils.isEmpty(mCodeEditText.getText().toString()) ? true : false;

        mMobileEditText.setTypeface(mobileFlag ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        mPasswordEditText.setTypeface(pwdFlag ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        mCodeEditText.setTypeface(codeFlag ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);

        mCodeTextview.setEnabled(this.mobileFlag);

        if (this.mobileFlag) {
            mCodeTextview.setTextColor(getResources().getColor(R.color.colorPrimary));
        } else {
            mCodeTextview.setTextColor(getResources().getColor(R.color.text_annotation));

        }

        mRegisterButton.setEnabled(this.mobileFlag && pwdFlag && codeFlag ? true : false);
    }

    @Override
    @OnClick({R.id.mobile_register_back_button, R.id.mobile_register_code_text, R.id.mobile_register_register_button, R.id.mobile_register_agreement_layout})
    public void onClick(View v) {
        // The first four ids are bound through the annotation. dismiss_btn and confirm_btn arrive
        // from commonTipsDialog.
        switch (v.getId()) {
            case R.id.mobile_register_back_button:
                finish();
                break;
            case R.id.mobile_register_code_text:
                if (mobileFlag) {
                    getCode();
                }
                break;
            case R.id.mobile_register_register_button:
                CustomEventUtil.onEvent(this, "手机号注册6_0");
                register();
                break;
            case R.id.mobile_register_agreement_layout:
                RegisterAgreementActivity.launchActivity(this);
                break;
            case R.id.dismiss_btn: {
                commonTipsDialog.dismiss();
                break;
            }
            // Clearing the fields fires the text watcher, which disables the register button and
            // the code link again.
            case R.id.confirm_btn: {
                mMobileEditText.setText("");
                mPasswordEditText.setText("");
                mCodeEditText.setText("");
                commonTipsDialog.dismiss();
                break;
            }
        }
    }

    //注册
    private void register() {

        // Validation runs in order and stops at the first failure, putting the error on that
        // field. For example, a 5-character password with an empty code reports only the password
        // rule.
        final String mobile = mMobileEditText.getText().toString();
        String password = mPasswordEditText.getText().toString();
        String code = mCodeEditText.getText().toString();

        if (TextUtils.isEmpty(mobile)) {
            setEditError(mMobileEditText, "请输入手机号码");
        } else if (!Utils.isPhone(mobile)) {
            setEditError(mMobileEditText, "手机号码格式不正确");
        } else if (password.length() < 6 || password.length() > 18) {
            setEditError(mPasswordEditText, "请输入6-18位的字母数字组合密码");
        } else if (TextUtils.isEmpty(code)) {
            setEditError(mCodeEditText, "请输入验证码");
        } else {
            showProgressDialog();
            AppAnalytics.sharedInstance().recordEvent("5940ebc13ef8b0234495806f");
            // The progress dialog shown above is dismissed at the start of both callbacks.
            mRxManager.add(authService.mobileRegister(mobile, password, code).subscribe(new ResponseSubscriber<SyncDataDto>() {
                @Override
                public void responseOnError(String message) {
                    dismissProgressDialog();
                    if (!StringUtils.isEmpty(message)) {
                        // A message containing the "account already" phrase gets a modal dialog
                        // whose confirm clears the form. Other non-empty messages become a toast,
                        // and empty ones are ignored.
                        if (message.contains("账号已")) {
                            if (commonTipsDialog == null) {
                                commonTipsDialog = AlertDialogUtil.getCommonTipsDialog(MobileRegisterActivity.this, "", message, "确定", null, MobileRegisterActivity.this);
                                commonTipsDialog.isHideCloseBtn(true);
                            }
                            commonTipsDialog.setTipsContent(message);
                            // Not shown when already visible or while the activity is finishing,
                            // so it never stacks or shows on a closing window.
                            if(!commonTipsDialog.isShowing() && !isFinishing()){
                                commonTipsDialog.show();
                            }
                        } else {
                            ToastUtils.showShort(message);
                        }
                    }
                }

                @Override
                public void responseOnNext(SyncDataDto syncDataDto) {
                    dismissProgressDialog();

                    ThinFragment.isRefresh = true;
                    ToastUtils.showShort("账户注册成功!");

                    // Switches to a per-user database named after the server id, so id 123 gives
                    // "123.db". The DB service and DAO helper are refreshed so that the later
                    // getCurrentUser and updateUser use it.
                    appConfig.setDataBaseName(syncDataDto.getUserid() + ".db");
                    applicationEx.refreshDBService();
                    applicationEx.refreshDaoHelper();

                    UserModel user = applicationEx.getCurrentUser();
                    // The mobile number is stored as both email and mobile.
                    user.setEmail(mobile);
                    user.setServerId(syncDataDto.getUserid());
                    user.setServerCode(syncDataDto.getCodeid());
                    user.setNickName(syncDataDto.getNickname());
                    user.setMobile(mobile);

                    AppConfig.setUserLoginWay(applicationEx, "bymobile");
                    appConfig.setUserLoginWay("bymobile");
                    //保存账号绑定状态
                    List<LoginWayVO> data = JSON.parseArray(AppConfig.getAccountBindStatus(applicationEx), LoginWayVO.class);
                    LoginWayVO mLoginWayVO = new LoginWayVO();
                    mLoginWayVO.setName(mobile);
                    mLoginWayVO.setLoginway("bymobile");
                    data.add(mLoginWayVO);
                    AppConfig.setAccountBindStatus(applicationEx, JSON.toJSONString(data));

                    // The same token id is stored as both token and auth token.
                    applicationEx.setToken(syncDataDto.getTokenid());
                    applicationEx.setAuthToken(syncDataDto.getTokenid());
                    applicationEx.setAuthUserId(syncDataDto.getUserid());

                    //加上通过新接口登录的标志
                    applicationEx.setAppConfig("regist_sso", "1");
                    //加上因为注册完成未添加基础信息，导致任务标志
                    applicationEx.setAppConfig("task_add_user_info", "0");
                    // The user changes made above are persisted only here, after the config flags
                    // are written.
                    applicationEx.getDBService().updateUser(user);

                    //添加激活信息
                    applicationEx.getServiceHelper().getMyService().setRegistUpStatic();

                    // Result code 9 is set only on this success path.
                    MobileRegisterActivity.this.setResult(9);

                    applicationEx.initUserAnalytics(syncDataDto.getUserid(), syncDataDto.getCodeid());

                    HashMap<String, String> eventHashMap = new HashMap<String, String>();
                    eventHashMap.put("createTime", TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
                    AppAnalytics.sharedInstance().recordPhone("1aa6d216-f7a9-477c-b393-b8eea41ad22e", eventHashMap);

                    QJPushUtils.initPush(getApplicationContext(), user);

                    ClassConcrete.getInstance().postDataUpdate(new EventBean(2, R.id.refresh_userinfo_item));

                    RxBus.getDefault().post(true, "FINISHLOADGUIDE");

                    // Opens profile completion tagged as coming from registration, then finishes
                    // so that back does not return to this form.
                    PerfectInfoActivity.launchActivity(MobileRegisterActivity.this, "INTENT_FROM_REGIST");
                    RxBus.getDefault().post(true, "RXBUS_REFRESH_PERSONAL_FRAGMENT");
                    finish();

                }
            }));
        }
    }

    /**
     * After validation, the countdown starts right away rather than waiting for the response; an
     * error response restores the link and stops the countdown.
     */
    private void getCode() {

        String mobile = mMobileEditText.getText().toString();
        if (TextUtils.isEmpty(mobile)) {
            setEditError(mMobileEditText, "请输入手机号码");
        } else if (!Utils.isPhone(mobile)) {
            setEditError(mMobileEditText, "请输入正确的手机号码");
        } else {
            // Resetting to 60 and removing pending callbacks before posting keeps a single
            // countdown chain. The first run drops the value to 59 at once.
            mGetCodeRefreshTime = 60;
            mGetCodeHandler.removeCallbacks(mGetCodeRunnable);
            mGetCodeHandler.post(mGetCodeRunnable);

            AppAnalytics.sharedInstance().recordEvent("5940ebb63ef8b0234495806c");

            // Success needs no action because the countdown is already running.
            mRxManager.add(authService.validatorcode(mobile, GET_CODE_TYPE_REGISTER, null).subscribe(new ResponseSubscriber<String>() {
                @Override
                public void responseOnNext(String s) {

                }

                @Override
                public void responseOnError(int code, String message) {
                    if (mCodeTextview != null) {
                        mCodeTextview.setEnabled(true);
                        mCodeTextview.setTextColor(getResources().getColor(R.color.colorPrimary));
                        mCodeTextview.setText("获取验证码");
                    }

                    mGetCodeHandler.removeCallbacks(mGetCodeRunnable);

                    // Error code 15 opens the image auth code dialog for the current number
                    // instead of a toast. If the field is empty, nothing is shown.
                    if (code == 15) {
                        String mobile = mMobileEditText.getText().toString();
                        if (!TextUtils.isEmpty(mobile)) {
                            ImageAuthCodeDialog.create(true, mobile, MobileRegisterActivity.GET_CODE_TYPE_REGISTER).show(MobileRegisterActivity.this.getSupportFragmentManager(), "ImageAuthCodeDialog");
                        }
                    } else {
                        ToastUtils.showShort(message);
                    }

                }


            }));


        }
    }

    @Override
    protected void setEditError(EditText editText, String error) {
        editText.setError(error);
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
    }

    /**
     * Each run decrements the counter, shows the remaining seconds and reposts itself one second
     * later; at zero it restores the link. Starting from 60, the label reads 59 down to 0, and the
     * link returns on the 61st run, about 60 seconds after the first.
     */
    Runnable mGetCodeRunnable = new Runnable() {

        @Override
        public void run() {
            if (mGetCodeRefreshTime > 0) {
                mGetCodeRefreshTime--;
                if (mCodeTextview != null) {
                    mCodeTextview.setEnabled(false);
                    mCodeTextview.setTextColor(getResources().getColor(R.color.text_annotation));
                    mCodeTextview.setText(mGetCodeRefreshTime + "秒");
                }
                mGetCodeHandler.postDelayed(this, 1000);
            } else {
                if (mCodeTextview != null) {
                    mCodeTextview.setEnabled(true);
                    mCodeTextview.setTextColor(getResources().getColor(R.color.colorPrimary));
                    mCodeTextview.setText("获取验证码");
                }
                mGetCodeHandler.removeCallbacks(this);
            }
        }
    };

    /**
     * Reacts to TAG_EVENT_GETSMSCODE posts. Only the register type restarts the countdown and
     * shows the sent toast. The counter is not reset here, so the countdown continues from its
     * current value.
     */
    @RxBusReact(clazz = String.class, tag = TAG_EVENT_GETSMSCODE)
    public void getSmsCode(String type, String tag) {
        if (type.equals(MobileRegisterActivity.GET_CODE_TYPE_REGISTER)) {
            new Handler().post(mGetCodeRunnable);
            ToastUtils.showShort("验证码已发送到您的手机");
        }
    }
}
