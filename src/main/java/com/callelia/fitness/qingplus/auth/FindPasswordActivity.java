/*
 * Runs the password-reset screen, where the user enters a phone number, a new password and an SMS
 * code. One TextWatcher recomputes field styling and button states on every edit. Tapping the code
 * link validates the phone, starts a 60-second countdown on a main-thread Handler and requests a
 * code through AuthService. An error stops the countdown, and error code 15 opens an image-code
 * dialog instead. An RxBus event restarts the countdown, and the confirm button validates all
 * fields before calling resetpwd, which finishes the screen on success.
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

import com.blankj.utilcode.util.ToastUtils;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.base.rxbus.RxBusReact;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.R;
import com.callelia.fitness.qingplus.auth.remote.AuthService;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.widget.dialog.ImageAuthCodeDialog;
import com.callelia.fitness.util.Utils;

import javax.inject.Inject;

public class FindPasswordActivity extends BaseActivity {

    /**
     * RxBus tag that getSmsCode listens on; it is public so other classes can post to this screen.
     */
    public static final String TAG_EVENT_GETSMSCODE = "TAG_EVENT_GETSMSCODE";

    @BindView(R.id.find_password_mobile_edittext)
    EditText mMobileEditText;//手机号
    @BindView(R.id.find_password_password_edittext)
    EditText mPasswordEditText;//登录密码
    @BindView(R.id.find_password_code_edittext)
    EditText mCodeEditText;//验证码

    @BindView(R.id.find_password_code_text)
    TextView mCodeTextview;
    @BindView(R.id.find_password_confirm_button)
    Button mConfirmButton;//“重置密码”按钮

    @Inject
    AuthService authService;

    /**
     * Seconds left in the countdown: getCode resets it to 60 and each run of mGetCodeRunnable
     * subtracts one, so the link shows 59 down to 0.
     */
    private int mGetCodeRefreshTime = 60;
    private Handler mGetCodeHandler = new Handler();
    /**
     * Holds the result of the last setBtnEnabled call; onClick reads it to ignore taps on the code
     * link while the phone field is empty.
     */
    private boolean mobileFlag = false;//手机号
    // True while mGetCodeRunnable is counting down.
    private boolean mCountingDown = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_find_password;
    }



    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        RxBus.getDefault().register(this);

        // Fills authService through the generated members injector; this must happen before any
        // click handler uses authService.
        getActivityComponent().inject(this);

        // All three fields share one watcher, so an edit to any of them recomputes every button
        // state.
        mMobileEditText.addTextChangedListener(textWatcher);
        mPasswordEditText.addTextChangedListener(textWatcher);
        mCodeEditText.addTextChangedListener(textWatcher);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping the pending tick stops the countdown from touching views after destruction;
        // unregistering stops RxBus from calling getSmsCode on a dead screen.
        mGetCodeHandler.removeCallbacks(mGetCodeRunnable);
        RxBus.getDefault().unregister(this);
    }

    public static void launchActivity(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, FindPasswordActivity.class);
        context.startActivity(intent);
    }

    /**
     * Checks only emptiness: filled fields turn bold, the code link needs a phone number and no
     * running countdown, and confirm needs all three fields filled.
     */
    private void setBtnEnabled() {
        mobileFlag = !TextUtils.isEmpty(mMobileEditText.getText().toString());
        boolean pwdFlag = !TextUtils.isEmpty(mPasswordEditText.getText().toString());
        boolean codeFlag = !TextUtils.isEmpty(mCodeEditText.getText().toString());

        mMobileEditText.setTypeface(mobileFlag ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        mPasswordEditText.setTypeface(pwdFlag ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        mCodeEditText.setTypeface(codeFlag ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);

        // Keeps an edit made during the countdown from re-enabling the link that the runnable
        // disabled.
        mCodeTextview.setEnabled(mobileFlag && !mCountingDown);
        if (mobileFlag && !mCountingDown) {
            mCodeTextview.setTextColor(getResources().getColor(R.color.colorPrimary));
        } else {
            mCodeTextview.setTextColor(getResources().getColor(R.color.text_annotation));
        }

        mConfirmButton.setEnabled(pwdFlag && mobileFlag && codeFlag ? true : false);
    }

    /**
     * Checks run in order (empty phone, Utils.isPhone format, password length 6 to 18 inclusive,
     * empty code), and the first failure marks its field and stops; a 5-character password
     * therefore errors even when the code is empty.
     */
    private void resetpwd() {
        final String mobile = mMobileEditText.getText().toString();
        final String password = mPasswordEditText.getText().toString();
        String code = mCodeEditText.getText().toString();

        if (TextUtils.isEmpty(mobile)) {
            setEditError(mMobileEditText, "请输入手机号码");
            return;
        } else if (!Utils.isPhone(mobile)) {
            setEditError(mMobileEditText, "手机号码格式不正确");
            return;
        } else if (password.length() < 6 || password.length() > 18) {
            setEditError(mPasswordEditText, "请输入6-18位的字母数字组合密码");
            return;
        } else if (TextUtils.isEmpty(code)) {
            setEditError(mCodeEditText, "请输入验证码");
        } else {

            // The subscription is kept in mRxManager; a server error shows its message, and
            // success shows a toast and closes the screen.
            mRxManager.add(authService.resetpwd(mobile, password, code).subscribe(new ResponseSubscriber<String>() {
                @Override
                public void responseOnError(int code, String message) {
                    ToastUtils.showShort(message);
                }

                @Override
                public void responseOnNext(String result) {

                    ToastUtils.showShort("密码重置成功");
                    finish();
                }
            }));
        }
    }

    private void getCode() {
        final String mobile = mMobileEditText.getText().toString();

        if (TextUtils.isEmpty(mobile)) {
            setEditError(mMobileEditText, "请输入手机号码");
            return;
        } else if (!Utils.isPhone(mobile)) {
            setEditError(mMobileEditText, "请输入正确的手机号码");
            return;
        }

        // The countdown starts before the request answers, so the link is disabled at once; the
        // immediate post shows 59 on the first tick.
        mGetCodeRefreshTime = 60;
        mGetCodeHandler.post(mGetCodeRunnable);

        // The same "2" is passed to the dialog below and checked in getSmsCode.
        mRxManager.add(authService.validatorcode(mobile, "2", null).subscribe(new ResponseSubscriber<String>() {
            @Override
            public void responseOnError(int code, String message) {

                if(mCodeTextview != null) {
                    mCodeTextview.setEnabled(true);
                    mCodeTextview.setTextColor(getResources().getColor(R.color.colorPrimary));
                    mCodeTextview.setText("获取验证码");
                }

                // On failure the link is restored and the countdown cancelled so the user can ask
                // again.
                mGetCodeHandler.removeCallbacks(mGetCodeRunnable);
                mCountingDown = false;

                // Code 15 opens ImageAuthCodeDialog with the current phone and the same type;
                // every other error code only shows a toast.
                if(code == 15) {

                    final String mobile = mMobileEditText.getText().toString();
                    if(!TextUtils.isEmpty(mobile)) {
                        ImageAuthCodeDialog
                                .create(true, mobile, "2")
                                .show(getSupportFragmentManager(), "ImageAuthCodeDialog");
                    }
                }  else {
                    ToastUtils.showShort(message);
                }
            }

            @Override
            public void responseOnNext(String result) {
            }
        }));
    }

    @OnClick({R.id.find_password_back_button, R.id.find_password_code_text,
            R.id.find_password_confirm_button})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.find_password_back_button:
                finish();
                break;
            case R.id.find_password_code_text://验证码
                // The guard uses the flag from the last text change rather than re-reading the
                // field.
                if(mobileFlag) {
                    getCode();
                }
                break;
            case R.id.find_password_confirm_button://重置密码
                resetpwd();
                break;
        }
    }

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
     * Each tick while time is above zero decrements it, shows the seconds and reschedules itself
     * after 1000 ms. Starting from 60, the 60th tick shows 0, and the next tick, about 60 s after
     * start, re-enables the link and clears mCountingDown.
     */
    Runnable mGetCodeRunnable = new Runnable() {
        @Override
        public void run() {
            if (mGetCodeRefreshTime > 0) {
                mCountingDown = true;
                mGetCodeRefreshTime--;
                if(mCodeTextview != null) {
                    mCodeTextview.setEnabled(false);
                    mCodeTextview.setTextColor(getResources().getColor(R.color.text_annotation));
                    mCodeTextview.setText(mGetCodeRefreshTime + "秒");
                }
                mGetCodeHandler.postDelayed(this, 1000);

            } else {
                mCountingDown = false;

                if(mCodeTextview != null) {
                    mCodeTextview.setEnabled(true);
                    mCodeTextview.setTextColor(getResources().getColor(R.color.colorPrimary));
                    mCodeTextview.setText("获取验证码");
                }
                mGetCodeHandler.removeCallbacks(this);
            }
        }
    };

    /**
     * Only type "2" restarts the countdown; the runnable resumes from the current
     * mGetCodeRefreshTime, since that value is not reset here.
     */
    @RxBusReact(clazz = String.class, tag = TAG_EVENT_GETSMSCODE)
    public void getSmsCode(String type, String tag) {
        if(type.equals("2")) {
            mGetCodeHandler.post(mGetCodeRunnable);
        }
    }
}
