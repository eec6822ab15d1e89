/*
 * Lets the user bind a phone number: they enter a number, request an SMS code through the service,
 * and then submit the number and the code. One TextWatcher on both inputs calls setButtonEnabled
 * after every edit. That enables the code button only when a number is present and no countdown is
 * running, and the next button only when both fields hold text. getCode validates the number,
 * starts a 60-second countdown that mGetCodeRunnable drives on mGetCodeHandler, and requests the
 * code. nextStep validates both fields, shows a progress dialog and calls bindPhone, finishing the
 * activity on success.
 */
package com.callelia.fitness.business.m7exercise.bonus.activity;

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

import com.blankj.utilcode.util.ToastUtils;
import com.callelia.fitness.R;
import com.callelia.fitness.api.Result;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.service.m7exercise.IM7ExerciseService;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.Utils;

import javax.inject.Inject;

import butterknife.BindView;

public class M7BindPhoneActivity extends BaseActivity {

    @BindView(R.id.m7_bind_phone_mobile_edittext)
    EditText mMobileEditText;
    @BindView(R.id.m7_bind_phone_code_edittext)
    EditText mCodeEditText;
    @BindView(R.id.m7_bind_phone_code_button)
    Button mCodeButton;
    @BindView(R.id.m7_bind_phone_next_button)
    Button mNextButton;

    @Inject
    IM7ExerciseService m7Exercise;

    /**
     * Seconds left in the countdown. getCode resets it to 60, and each tick of mGetCodeRunnable
     * lowers it by one.
     */
    private int mGetCodeRefreshTime = 60;//获取验证码刷新时间
    /**
     * True from a code request until the countdown re-enables the code button.
     */
    private boolean mGetCodeCounting = false;
    /**
     * A Handler created during activity construction uses the main thread's looper, so the
     * runnable it runs may touch the code button.
     */
    private Handler mGetCodeHandler = new Handler();

    /**
     * Starts this screen from the given context without passing any extras.
     */
    public static void launchActivity(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, M7BindPhoneActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_m7_bind_phone;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Takes the service from the application's service helper, replacing any injected value,
        // so this instance serves both getCode and nextStep.
        m7Exercise = this.applicationEx.getServiceHelper().getM7ExerciseService();

        // The same watcher goes on both fields, so an edit to either one re-evaluates both
        // buttons.
        mMobileEditText.addTextChangedListener(textWatcher);
        mCodeEditText.addTextChangedListener(textWatcher);
    }

    /**
     * Bold type marks a field that has content. While a countdown runs, editing the number keeps
     * the code button disabled: with a number entered and mGetCodeCounting true, phoneEnabled &&
     * !mGetCodeCounting is false.
     */
    private void setButtonEnabled() {
        boolean phoneEnabled = !TextUtils.isEmpty(this.mMobileEditText.getText().toString());
        boolean codeEnabled = !TextUtils.isEmpty(this.mCodeEditText.getText().toString());
        mMobileEditText.setTypeface(phoneEnabled ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);//设置电话号码字体粗
        mCodeEditText.setTypeface(codeEnabled ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);//设置验证号码字体粗体
        mCodeButton.setEnabled(phoneEnabled && !mGetCodeCounting);
        mNextButton.setEnabled(phoneEnabled && codeEnabled);
    }

    /**
     * Only afterTextChanged does any work; the other two callbacks are required by the interface.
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
            setButtonEnabled();
        }
    };

    /**
     * Public so the view binding's listeners can call it. It routes by view id and ignores any
     * other id.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.m7_bind_phone_back_button:
                finish();
                break;
            case R.id.m7_bind_phone_code_button:
                getCode();
                break;
            case R.id.m7_bind_phone_next_button:
                nextStep();
                break;
            default:
                break;
        }
    }

    /**
     * Validation stops at the first failing check, in this order: empty number, number rejected by
     * Utils.isPhone, empty code. Only then is the request sent. The code itself is not checked for
     * format or length.
     */
    private void nextStep() {

        final String mobile = this.mMobileEditText.getText().toString();
        final String code = this.mCodeEditText.getText().toString();

        if(TextUtils.isEmpty(mobile)) {
            setEditError(mMobileEditText, "请输入手机号码");
            return;
        }

        if (!Utils.isPhone(mobile)) {
            setEditError(mMobileEditText, "手机号码格式不正确");
            return;
        }

        if(TextUtils.isEmpty(code)) {
            setEditError(mCodeEditText, "请输入验证码");
            return;
        }

        // Both callbacks call the super method first and then dismiss the dialog shown just before
        // the request, so the dialog closes on either outcome.
        ValidationHttpResponseHandler bindHandler = new ValidationHttpResponseHandler() {
            @Override
            public void onComplete(Result result) {
                super.onComplete(result);
                dismissProgressDialog();

                // On success the screen closes. Otherwise the server's message is shown as a toast
                // and the screen stays open for another try.
                if (result.OK()) {
                    ToastUtils.showShort("手机号码绑定成功");
                    finish();
                } else {
                    ToastUtils.showShort(result.getMsg());
                }
            }

            @Override
            public void onFailure(int statusCode, String errorResponse, String msg) {
                super.onFailure(statusCode, errorResponse, msg);
                dismissProgressDialog();
                // The errorResponse text is shown when it is non-empty; otherwise a fixed retry
                // message is shown.
                if (!StringUtils.isEmpty(errorResponse)) {
                    ToastUtils.showShort(errorResponse);
                }else{
                    ToastUtils.showShort("绑定失败，请重新绑定！");
                }
            }
        };

        showProgressDialog();
        m7Exercise.bindPhone(bindHandler,mobile,code);

    }

    /**
     * One handler is shared by every code request. A failed result or a transport failure shows a
     * toast, while success shows nothing beyond the running countdown.
     */
    private ValidationHttpResponseHandler getCodeHandler = new ValidationHttpResponseHandler() {
        @Override
        public void onComplete(Result result) {
            super.onComplete(result);
            if(!result.OK()) {
                ToastUtils.showShort(result.getMsg());
            }
        }

        @Override
        public void onFailure(int statusCode, String errorResponse, String msg) {
            super.onFailure(statusCode, errorResponse, msg);
            ToastUtils.showShort("发送失败");
        }
    };

    /**
     * Each run lowers mGetCodeRefreshTime and reposts itself one second later. Starting from 60,
     * the first run, posted at once, shows "59秒", and the run 59 seconds later shows "0秒". One
     * second after that the value is 0, so the run clears mGetCodeCounting, re-enables the button
     * and restores its label.
     */
    Runnable mGetCodeRunnable = new Runnable() {

        public void run() {

            if (mGetCodeRefreshTime > 0) {
                mGetCodeRefreshTime--;
                // The binding's unbind may already have set mCodeButton to null while a tick is
                // still queued. The check skips the button updates in that case.
                if (mCodeButton != null) {
                    mCodeButton.setEnabled(false);
                    mCodeButton.setText(mGetCodeRefreshTime+"秒");
                }
                mGetCodeHandler.postDelayed(this, 1000);
            } else {
                mGetCodeCounting = false;
                if (mCodeButton != null) {
                    mCodeButton.setEnabled(true);
                    mCodeButton.setText("获取验证码");
                }
                mGetCodeHandler.removeCallbacks(this);
            }
        }
    };

    /**
     * Unlike nextStep, this checks only the number. The flag is set and the button disabled before
     * the first tick, so no second countdown can start. Posting the runnable rather than calling
     * it makes the first tick run on a later pass of the message loop.
     */
    private void getCode() {

        final String mobile = this.mMobileEditText.getText().toString();
        if (TextUtils.isEmpty(mobile)) {
            setEditError(mMobileEditText, "请输入手机号码");
            return;
        }

        if (!Utils.isPhone(mobile)) {
            setEditError(mMobileEditText, "请输入正确的手机号码");
            return;
        }

        // Resetting to 60 lets a new request start a full countdown after an earlier one has run
        // down to 0.
        mGetCodeRefreshTime = 60;
        mGetCodeCounting = true;
        mCodeButton.setEnabled(false);
        mGetCodeHandler.post(mGetCodeRunnable);
        m7Exercise.getSmsCode(getCodeHandler,mobile);

    }

    @Override
    protected void onDestroy() {
        // Removing the pending tick keeps the runnable from running against a destroyed activity
        // and lets the handler drop its reference to it.
        mGetCodeHandler.removeCallbacks(mGetCodeRunnable);
        super.onDestroy();
    }
}
