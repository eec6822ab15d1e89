/*
 * Lets a signed-in user bind a mobile number and password to the current account using an SMS
 * code. init reads the isBind and orderno extras, retitles the shared registration layout and
 * attaches one text watcher to all three fields, and setBtnEnabled then gates the get-code label
 * and the bind button. getCode starts a countdown on mGetCodeHandler and requests a code;
 * mCountingDown carries the countdown state back to setBtnEnabled so edits cannot re-enable the
 * label early. submit validates the fields and calls bindingAccount, whose success path updates
 * the stored user and bind list, may open an order form page, and finishes.
 */
package com.callelia.fitness.qingplus.auth;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.base.rxbus.RxBusReact;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.R;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.qingplus.auth.remote.AuthService;
import com.callelia.fitness.qingplus.auth.vo.LoginWayVO;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.widget.dialog.ImageAuthCodeDialog;
import com.callelia.fitness.util.AppConfig;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.dialog.CommonTipsDialog;
import com.callelia.fitness.x5webview.X5WebViewActivity;

import java.util.List;

import javax.inject.Inject;

public class MobileBindingActivity extends BaseActivity implements View.OnClickListener {

    /**
     * RxBus tag whose events reach getSmsCode; a payload of "1" resumes the countdown.
     */
    public static final String TAG_EVENT_GETSMSCODE = "TAG_EVENT_GETSMSCODE";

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

    @BindView(R.id.title_text)
    TextView titleText;

    @BindView(R.id.mobile_register_back_button)
    ImageButton titleLeft;

    @BindView(R.id.mobile_register_agreement_layout)
    LinearLayout mobile_register_agreement_layout;

    @Inject
    AuthService authService;

    private CommonTipsDialog tipsDialog;

    /**
     * Seconds left in the resend countdown. getCode resets it to 60 and each tick decrements
     * before drawing, so the label shows "59秒" down to "0秒", and the tick after that re-enables
     * it.
     */
    private int mGetCodeRefreshTime = 60;
    private Handler mGetCodeHandler = new Handler();
    /**
     * Cached by setBtnEnabled; onClick reads it to ignore taps on the get-code label while the
     * number field is empty.
     */
    private boolean mobileFlag = false;
    /**
     * True while the resend countdown is running. The get-code label stays disabled until it ends.
     */
    private boolean mCountingDown = false;

    /**
     * When non-empty, a successful bind opens this order's form page before the screen closes.
     */
    String orderno;
    /**
     * Defaults to true when the extra is absent. It selects which code endpoint getCode calls, and
     * when false the hints ask for a new number and password.
     */
    boolean isBind;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mobile_bind;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        // Registering is needed for getSmsCode to receive TAG_EVENT_GETSMSCODE events; onDestroy
        // unregisters.
        RxBus.getDefault().register(this);

        // Sets authService, so this must run before getCode or bindingAccount.
        getActivityComponent().inject(this);

        Bundle bundle = getIntent().getExtras();

        // Without extras, no listeners are attached, so taps and edits have no effect.
        if (bundle != null){
            isBind = bundle.getBoolean("isBind",true);
            if (!StringUtils.isEmpty(bundle.getString("orderno"))) {

                orderno = bundle.getString("orderno");
            }
            if (!isBind) {
                mMobileEditText.setHint("请输入新的手机号码,暂只支持中国大陆");
                mPasswordEditText.setHint("设置新密码(6-18位字母数字组合)");

            }
            titleText.setText("手机号绑定");
            mRegisterButton.setText("绑定");

            mobile_register_agreement_layout.setVisibility(View.GONE);

            titleLeft.setOnClickListener(this);

            mCodeTextview.setOnClickListener(this);
            mRegisterButton.setOnClickListener(this);

            mMobileEditText.addTextChangedListener(textWatcher);
            mPasswordEditText.addTextChangedListener(textWatcher);
            mCodeEditText.addTextChangedListener(textWatcher);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any pending tick so the countdown stops touching the views after destroy.
        mGetCodeHandler.removeCallbacks(mGetCodeRunnable);
        RxBus.getDefault().unregister(this);
    }

    /**
     * Shared by all three fields, so every edit recomputes typefaces and enabled states.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            setBtnEnabled();
        }
    };

    /**
     * Bolds each non-empty field and gates the controls. The get-code label is enabled only with a
     * non-empty number and no running countdown, and the bind button only when all three fields
     * are non-empty. Format and length checks are left to submit and getCode.
     */
    private void setBtnEnabled() {
        mobileFlag = !TextUtils.isEmpty(mMobileEditText.getText().toString());
        boolean passwordFlag = !TextUtils.isEmpty(mPasswordEditText.getText().toString());
        boolean codeFlag = !TextUtils.isEmpty(mCodeEditText.getText().toString());

        mMobileEditText.setTypeface(mobileFlag ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        mPasswordEditText.setTypeface(passwordFlag ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        mCodeEditText.setTypeface(codeFlag ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);

        mCodeTextview.setEnabled(mobileFlag && !mCountingDown);
        if (mobileFlag && !mCountingDown) {
            mCodeTextview.setTextColor(getResources().getColor(R.color.colorPrimary));
        } else {
            mCodeTextview.setTextColor(getResources().getColor(R.color.text_annotation));
        }
        mRegisterButton.setEnabled(passwordFlag && mobileFlag && codeFlag);
    }

    public void onClick(View v) {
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
                submit();
                break;
            case R.id.mobile_register_agreement_layout:
                startActivityForResult(AccountLoginActivity.class, 0);
                break;
        }
    }

    private void submit() {

        String mobile = mMobileEditText.getText().toString();
        String password = mPasswordEditText.getText().toString();
        String code = mCodeEditText.getText().toString();

        if (TextUtils.isEmpty(mobile)) {
            this.setEditError(mMobileEditText, "请输入手机号码");

        } else if (!Utils.isPhone(mobile)) {
            this.setEditError(mMobileEditText, "手机号码格式不正确");

        } else if (password.length() < 6 || password.length() > 18) {
            this.setEditError(mPasswordEditText, "请输入6-18位的字母数字组合密码");

        } else if (TextUtils.isEmpty(code)) {
            this.setEditError(mCodeEditText, "请输入验证码");

        } else {
            showProgressDialog();

            // The number serves as both account and name with login way "bymobile", bound to the
            // current user's server id.
            bindingAccount(mobile, applicationEx.getCurrentUser().getServerId(), password, "bymobile", code, mobile);
        }
    }

    private void getCode() {
        String mobile = mMobileEditText.getText().toString();
        if (TextUtils.isEmpty(mobile)) {
            this.setEditError(mMobileEditText, "请输入手机号码");
        } else if (!Utils.isPhone(mobile)) {
            this.setEditError(mMobileEditText, "请输入正确的手机号码");
        } else {
            // The countdown starts before the request answers; responseOnError cancels it and
            // re-enables the label.
            mGetCodeRefreshTime = 60;
            mGetCodeHandler.post(mGetCodeRunnable);
            // Bind mode asks validatorcode with type "1"; otherwise getSmsCode is used.
            if (isBind) {
                mRxManager.add(authService.validatorcode(mobile,"1",null).subscribe(getCodeSubscriber()));
            }else {
                mRxManager.add(authService.getSmsCode(mobile).subscribe(getCodeSubscriber()));

            }

         }
    }

    /**
     * A new subscriber is built per request. Success leaves the countdown running, while any error
     * cancels it and restores the label before the code-15 check.
     */
    private ResponseSubscriber<String> getCodeSubscriber() {
        return new ResponseSubscriber<String>() {

            @Override
            public void responseOnError(int code, String message) {
                if (mCodeTextview != null) {
                    mCodeTextview.setEnabled(true);
                    mCodeTextview.setTextColor(getResources().getColor(R.color.colorPrimary));
                    mCodeTextview.setText("获取验证码");
                }
                mGetCodeHandler.removeCallbacks(mGetCodeRunnable);
                mCountingDown = false;

                if (code == 15) {
                    // Error 15 asks for the image captcha dialog before the SMS code
                    String mobile = mMobileEditText.getText().toString();
                    if(!TextUtils.isEmpty(mobile)) {
                        // Type "1" here is the same value getSmsCode reacts to.
                        ImageAuthCodeDialog.create(true ,mobile,"1").show(getSupportFragmentManager(), "ImageAuthCodeDialog");
                    }
                } else {
                    ToastUtils.showShort(message);
                }
            }

            @Override
            public void responseOnNext(String result) {

            }
        };
    }

    /**
     * Self-rescheduling tick every 1000 ms while mGetCodeRefreshTime is positive. For example, 1
     * becomes 0 and shows "0秒", and the next tick finds 0 and restores "获取验证码".
     */
    Runnable mGetCodeRunnable = new Runnable() {
        @Override
        public void run() {
            if (mGetCodeRefreshTime > 0) {
                mCountingDown = true;
                mGetCodeRefreshTime--;
                if (mCodeTextview != null) {
                    mCodeTextview.setEnabled(false);
                    mCodeTextview.setTextColor(getResources().getColor(R.color.text_annotation));
                    mCodeTextview.setText(mGetCodeRefreshTime + "秒");
                }
                mGetCodeHandler.postDelayed(this, 1000);

            } else {
                mCountingDown = false;
                if (mCodeTextview != null) {
                    mCodeTextview.setEnabled(true);
                    mCodeTextview.setTextColor(getResources().getColor(R.color.colorPrimary));
                    mCodeTextview.setText("获取验证码");
                }
                // Also removes any other queued copy of this runnable, so no chain keeps ticking
                // after zero.
                mGetCodeHandler.removeCallbacks(this);
            }
        }
    };


    /**
     * Posts the countdown without resetting mGetCodeRefreshTime, so it continues from the value an
     * error left. For example, cancelled at 58, it resumes with "57秒"; at 0, the first tick only
     * re-enables the label.
     */
    @RxBusReact(clazz = String.class, tag = TAG_EVENT_GETSMSCODE)
    public void getSmsCode(String type, String tag) {
        if (type.equals("1")) {
            mGetCodeHandler.post(mGetCodeRunnable);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    /**
     * On error, it only dismisses the progress dialog and toasts the message. On success, it
     * writes the number into the current user's mobile and email and saves it through the DB
     * service. It then appends a "bymobile" entry to the stored bind list and, if orderno is set,
     * opens the form page before finishing.
     */
    private void bindingAccount(String account,String userid,String password,String loginway, String validatorcode,String name){
        mRxManager.add(authService.bindingAccount(account, userid, password, loginway,validatorcode, name).subscribe(new ResponseSubscriber<String>() {

            @Override
            public void responseOnError(int code, String message) {
                dismissProgressDialog();
                ToastUtils.showShort(message);
            }

            @Override
            public void responseOnNext(String result) {
                dismissProgressDialog();
                ToastUtils.showShort("绑定成功");

                String mobile = mMobileEditText.getText().toString();

                UserModel user = applicationEx.getCurrentUser();
                user.setMobile(mobile);
                user.setEmail(mobile);
                applicationEx.getDBService().updateUser(user);

                // Read-modify-write of the JSON array kept in AppConfig: parse, append one entry,
                // serialise back.
                List<LoginWayVO> data = JSON.parseArray(AppConfig.getAccountBindStatus(applicationEx), LoginWayVO.class);

                LoginWayVO mLoginWayVO = new LoginWayVO();
                mLoginWayVO.setName(mobile);
                mLoginWayVO.setLoginway("bymobile");
                data.add(mLoginWayVO);

                AppConfig.setAccountBindStatus(applicationEx, JSON.toJSONString(data));


                if (!StringUtils.isEmpty(orderno)) {
                    String url = applicationEx.getServiceHelper().getQMallService().getDataInputFormH5(applicationEx.getServerId(),orderno,"0");
                    X5WebViewActivity.launchActivity(MobileBindingActivity.this,url);
                }

                // Runs whether or not the web page was launched.
                finish();
            }
        }));

    }

    /**
     * No orderno is passed, so a successful bind just closes the screen.
     */
    public static void launchActivity(Context ctx, boolean isBind) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isBind", isBind);

        Utils.jumpUI(ctx, MobileBindingActivity.class, bundle);
    }

    /**
     * With orderno, a successful bind also opens that order's form page.
     */
    public static void launchActivity(Context ctx, boolean isBind, String orderno) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isBind", isBind);
        bundle.putString("orderno", orderno);
        Utils.jumpUI(ctx, MobileBindingActivity.class, bundle);
    }
}
