/*
 * Screen where a user resets a password using a mobile number, an SMS code and a new password.
 * Text watchers on the three fields call setBtnEnabled, which recomputes mobileFlag and enables
 * the code link and the confirm button. Taps reach onClick, which either requests a code through
 * getCode or submits through resetpwd, both via the injected AuthService. A Handler-driven
 * runnable counts down after a code request, sharing mGetCodeRefreshTime and mCounting with
 * setBtnEnabled and the error path. The activity registers on the RxBus in init and unregisters in
 * onDestroy, where it also cancels the pending tick.
 */
package com.callelia.fitness.business.auth;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.aries.ui.util.StatusBarUtil;
import com.blankj.utilcode.util.ToastUtils;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.base.rxbus.RxBusReact;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.R;
import com.callelia.fitness.business.auth.remote.AuthService;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.widget.dialog.ImageAuthCodeDialog;
import com.callelia.fitness.util.Utils;

import javax.inject.Inject;

/**
 * 重置密码页面
 */

public class ResetPasswordActivity extends BaseActivity {

    EditText mMobileEditText;
    EditText mPasswordEditText;
    EditText mCodeEditText;
    TextView mCodeTextview;
    Button mConfirmButton;

    @Inject
    AuthService authService;
    /**
     * Seconds left in the resend countdown; getCode resets it to 60 and mGetCodeRunnable
     * decrements it once per tick.
     */
    private int mGetCodeRefreshTime = 60;
    private Handler mGetCodeHandler = new Handler();
    /**
     * Result of the last phone-number check, updated only in setBtnEnabled, so it stays false
     * until the first edit to a watched field.
     */
    private boolean mobileFlag = false;
    /**
     * True while the countdown runs; it keeps the code link disabled even when the number is
     * valid.
     */
    private boolean mCounting = false;
    public static void launchActivity(Context mContext){
        Intent it  = new Intent();
        it.setClass(mContext,ResetPasswordActivity.class);
        mContext.startActivity(it);
    }

    /**
     * Shared by all three fields; only afterTextChanged acts, so every edit re-evaluates button
     * state.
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
            setBtnEnabled();
        }
    };

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);


        // Injection happens before anything uses authService; the bus registration lets getSmsCode
        // receive events.
        getActivityComponent().inject(this);
        StatusBarUtil.setStatusBarLightMode(this);
        RxBus.getDefault().register(this);

        mMobileEditText.addTextChangedListener(textWatcher);
        mPasswordEditText.addTextChangedListener(textWatcher);
        mCodeEditText.addTextChangedListener(textWatcher);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reset_password;
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the queued tick so the countdown stops with the screen; the unregister pairs with
        // the register in init.
        mGetCodeHandler.removeCallbacks(mGetCodeRunnable);
        RxBus.getDefault().unregister(this);
    }

    /**
     * The code link needs a valid number and no running countdown; the confirm button needs a
     * valid number, a non-empty code and a non-empty password.
     */
    private void setBtnEnabled() {

        mobileFlag = Utils.isPhone(mMobileEditText.getText().toString());

        if (mobileFlag && !mCounting) {
            mCodeTextview.setTextColor(getResources().getColor(R.color.colorPrimary));
        } else {
            mCodeTextview.setTextColor(getResources().getColor(R.color.text_annotation));
        }

        // pwFlag is true when the password is empty, the opposite sense of codeFlag, which is true
        // when a code is present.
        boolean pwFlag = TextUtils.isEmpty(mPasswordEditText.getText().toString());
        boolean codeFlag = TextUtils.isEmpty(mCodeEditText.getText().toString())==false;
        mCodeTextview.setEnabled(mobileFlag && !mCounting);
        mConfirmButton.setEnabled(!pwFlag && mobileFlag && codeFlag);
    }


    /*
   * 重置密码
   */
    private void resetpwd() {
        // Checks run in order (number present, number well formed, password length, code present)
        // and stop at the first failure with an error on that field; a 5-character password
        // enables the button but fails here.
        String mobile = mMobileEditText.getText().toString();
        String password = mPasswordEditText.getText().toString();
        String code = mCodeEditText.getText().toString();
        if (TextUtils.isEmpty(mobile)) {
            setEditError(mMobileEditText, "请输入手机号码");
            return;
        }
        if (!Utils.isPhone(mobile)) {
            setEditError(mMobileEditText, "手机号码格式不正确");
            return;
        }
        // Accepts lengths 6 through 18 inclusive; only the length is checked.
        if (password.length() < 6 || password.length() > 18) {
            setEditError(mPasswordEditText, "请输入6-18位的字母数字组合密码");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            setEditError(mCodeEditText, "请输入验证码");
            return;
        }
        // The subscription goes into mRxManager; success toasts and finishes the activity, failure
        // toasts the server message.
        mRxManager.add(authService.resetpwd(mobile, password, code).subscribe(new ResponseSubscriber<String>() {
            @Override
            public void responseOnError(int resultCode, String message) {
                ToastUtils.showShort(message);

            }

            @Override
            public void responseOnNext(String response) {
                ToastUtils.showShort("密码重置成功");
                ResetPasswordActivity.this.finish();
            }
        }));
    }

    /**
     * Revalidates the number, then starts the countdown before the request returns, so the link is
     * disabled at once.
     */
    private void getCode() {
        String mobile = mMobileEditText.getText().toString();
        if (TextUtils.isEmpty(mobile)) {
            setEditError(mMobileEditText, "请输入手机号码");
            return;
        }
        if (!Utils.isPhone(mobile)) {
            setEditError(mMobileEditText, "请输入正确的手机号码");
            return;
        }
        mGetCodeRefreshTime = 60;
        // post runs the first tick right away: 60 becomes 59 and the link reads "59秒"; later ticks
        // follow every 1000 ms, so the link re-enables after 60 ticks, about a minute.
        mGetCodeHandler.post(mGetCodeRunnable);

        mRxManager.add(authService.validatorcode(mobile,"2",null).subscribe(new ResponseSubscriber<String>() {
            @Override
            public void responseOnError(int code, String msg) {
                // On failure the countdown stops and the link is restored at once so the user can
                // retry; the null check covers a cleared view field.
                if (mCodeTextview != null) {
                    mCodeTextview.setEnabled(true);
                    mCodeTextview.setTextColor(getResources().getColor(R.color.colorPrimary));
                    mCodeTextview.setText("获取验证码");
                }
                mGetCodeHandler.removeCallbacks(mGetCodeRunnable);
                mCounting = false;
                // Result code 15 opens ImageAuthCodeDialog for the current number with the same
                // type "2" instead of a toast; with an empty number nothing is shown.
                if (code == 15) {
                    String mobile = mMobileEditText.getText().toString();
                    if (!TextUtils.isEmpty(mobile)) {
                        ImageAuthCodeDialog imageAuthCodeDialog = ImageAuthCodeDialog.create(true, mobile, "2");
                        imageAuthCodeDialog.show(getSupportFragmentManager(), "ImageAuthCodeDialog");
                    }
                } else {
                    ToastUtils.showShort(msg);
                }

            }

            @Override
            public void responseOnNext(String response) {

            }
        }));

    }

    /**
     * Each run either decrements the count and reschedules itself one second later, or at zero
     * restores the link, unschedules itself and clears mCounting.
     */
    Runnable mGetCodeRunnable = new Runnable() {
        @Override
        public void run() {
            if (mGetCodeRefreshTime > 0) {
                mGetCodeRefreshTime--;
                mCounting = true;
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
                mCounting = false;
            }
        }
    };



    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.reset_password_back_button:
                finish();
                break;
            case R.id.reset_password_code_text:
                // Taps on the code link do nothing until an edit has set mobileFlag from a valid
                // number.
                if (mobileFlag)
                    getCode();
                break;
            case R.id.reset_password_button:
                resetpwd();
                break;
        }
    }



    /**
     * For type "2" this posts the countdown on a new Handler without resetting
     * mGetCodeRefreshTime, so ticking resumes from the current count; from 0 it just restores the
     * link. Other types are ignored.
     */
    @RxBusReact(clazz = String.class, tag = "TAG_EVENT_GETSMSCODE")
    public void getSmsCode(String type, String mobile) {
        //重置密码
        if (type.equals("2")) {
            new Handler().post(mGetCodeRunnable);

        }
    }
}
