/*
 * Lets the user bind a mobile number by requesting an SMS code and then submitting the number and
 * code to IM7ExerciseService. One TextWatcher on both fields re-evaluates typefaces and button
 * states after every edit. getCode starts a per-second countdown, driven by mGetCodeHandler
 * posting mGetCodeRunnable, that keeps the code button disabled. The countdown value
 * mGetCodeRefreshTime is the state that both setButtonEnabled and the runnable read, and onDestroy
 * removes pending callbacks so the loop ends with the activity.
 */
package com.callelia.fitness.ui.m7exercise.bonus.activity;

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

import butterknife.BindView;
import butterknife.OnClick;

import com.alveren.analytics.AppAnalytics;
import com.callelia.fitness.R;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.json.Result;
import com.callelia.fitness.main.BaseActivity;
import com.callelia.fitness.service.m7exercise.IM7ExerciseService;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.Utils;

import javax.inject.Inject;

public class M7BindPhoneActivity extends BaseActivity {

    @Inject
    IM7ExerciseService m7Exercise;

    @BindView(R.id.m7_bind_phone_mobile_edittext)
    EditText mMobileEditText;
    @BindView(R.id.m7_bind_phone_code_edittext)
    EditText mCodeEditText;
    @BindView(R.id.m7_bind_phone_code_button)
    Button mCodeButton;
    @BindView(R.id.m7_bind_phone_next_button)
    Button mNextButton;

    // 获取验证码刷新时间
    private int mGetCodeRefreshTime = 0;
    // 获取验证码刷新倒计时
    private Handler mGetCodeHandler = new Handler();

    /**
     * Starts this screen with an explicit intent that carries no extras.
     */
    public static void launchActivity(Context context) {

        Intent intent = new Intent();
        intent.setClass(context, M7BindPhoneActivity.class);
        context.startActivity(intent);
    }

    /**
     * Shared by both edit texts, so a change to either field recomputes bold typefaces and which
     * buttons are enabled.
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
            setButtonEnabled();
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_m7_bind_phone;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Overwrites the injected m7Exercise with the service from the application's service
        // helper, so after init the field holds that instance.
        m7Exercise = applicationEx.getServiceHelper().getM7ExerciseService();
        mMobileEditText.addTextChangedListener(textWatcher);
        mCodeEditText.addTextChangedListener(textWatcher);
    }

    /**
     * Bolds each field that has text. The code button needs a non-empty mobile field and a
     * finished countdown, and the next button needs both fields non-empty; the number's format is
     * checked only on click.
     */
    private void setButtonEnabled() {
        boolean mobileFlag = !TextUtils .isEmpty(mMobileEditText.getText().toString());
        boolean codeFlag = !TextUtils.isEmpty(mCodeEditText.getText().toString());
        mMobileEditText.setTypeface(mobileFlag ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        mCodeEditText.setTypeface(codeFlag ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        mCodeButton.setEnabled(mobileFlag && mGetCodeRefreshTime <= 0);
        mNextButton.setEnabled(!mobileFlag || !codeFlag ? false : true);
    }

    @OnClick({R.id.m7_bind_phone_back_button, R.id.m7_bind_phone_code_button, R.id.m7_bind_phone_next_button})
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

    private void nextStep() {

        // The analytics event is recorded before validation, so it is logged even when the input
        // is rejected.
        AppAnalytics.sharedInstance().recordEvent("5936283b505e2a05a0493303");

        String mobile = mMobileEditText.getText().toString();
        String code = mCodeEditText.getText().toString();

        // Validation stops at the first failure, checking an empty number, then a malformed number
        // per Utils.isPhone, then an empty code, with each error shown on the matching field.
        if (TextUtils.isEmpty(mobile)) {
            setEditError(mMobileEditText, "请输入手机号码");
        } else if (!Utils.isPhone(mobile)) {
            setEditError(mMobileEditText, "手机号码格式不正确");
        } else if (TextUtils.isEmpty(code)) {
            setEditError(mCodeEditText, "请输入验证码");
        } else {
            ValidationHttpResponseHandler bindHandler = new ValidationHttpResponseHandler() {
                @Override
                public void onFailure(int statusCode, String errorMessage, String responseString) {
                    super.onFailure(statusCode, errorMessage, responseString);
                    // isDestroy guards the dialog and toast once the activity is gone; an empty
                    // errorMessage falls back to a generic bind-failure toast.
                    if(!isDestroy) {
                        dismissProgressDialog();
                        if (!StringUtils.isEmpty(errorMessage)) {
                            toast(errorMessage);
                        } else {
                            toast("绑定失败，请重新绑定！");
                        }
                    }
                }

                @Override
                public void onComplete(Result result) {
                    super.onComplete(result);
                    dismissProgressDialog();
                    // On success the screen closes; otherwise the server's message is shown and
                    // the user can submit again.
                    if (result.OK()) {
                        toast("手机号码绑定成功");
                        finish();
                    } else {
                        toast(result.getMsg());
                    }
                }
            };
            // The progress dialog is shown before the request and dismissed in onComplete or in
            // onFailure.
            showProgressDialog();
            m7Exercise.bindPhone(bindHandler, mobile, code);
        }
    }

    /**
     * Created once and reused for every code request. It only reports errors, because success is
     * already reflected by the running countdown.
     */
    private ValidationHttpResponseHandler getCodeHandler = new ValidationHttpResponseHandler() {
        @Override
        public void onFailure(int statusCode, String errorMessage, String responseString) {
            super.onFailure(statusCode, errorMessage, responseString);
            if(!isDestroy) {
                toast("发送失败");
            }
        }

        @Override
        public void onComplete(Result result) {
            super.onComplete(result);
            if (!result.OK()) {
                toast(result.getMsg());
            }
        }
    };

    private void getCode() {
        String mobile = mMobileEditText.getText().toString();

        if (TextUtils.isEmpty(mobile)) {
            setEditError(mMobileEditText, "请输入手机号码");
        } else if (!Utils.isPhone(mobile)) {
            setEditError(mMobileEditText, "请输入正确的手机号码");
        } else {
            // The countdown starts before the server answers, and a failure callback does not
            // reset it. From 60, the immediate first run shows 59, each run a second later lowers
            // it by one, and the run after 0 re-enables the button, about 60 seconds in all.
            mGetCodeRefreshTime = 60;
            // Removing pending runs first keeps a repeat tap from starting a second, parallel
            // countdown.
            mGetCodeHandler.removeCallbacks(mGetCodeRunnable);
            mGetCodeHandler.post(mGetCodeRunnable);
            m7Exercise.getSmsCode(getCodeHandler, mobile);
        }
    }

    Runnable mGetCodeRunnable = new Runnable() {
        @Override
        public void run() {
            if (mGetCodeRefreshTime > 0) {
                mGetCodeRefreshTime--;
                // The null checks keep the runnable from touching a button that is not bound.
                if (mCodeButton != null) {
                    mCodeButton.setEnabled(false);
                    mCodeButton.setText(mGetCodeRefreshTime + "秒");
                }
                mGetCodeHandler.postDelayed(this, 1000);
            } else {
                if (mCodeButton != null) {
                    mCodeButton.setEnabled(true);
                    mCodeButton.setText("获取验证码");
                }
                // Nothing is reposted on this branch, so the loop stops here until getCode posts
                // it again.
                mGetCodeHandler.removeCallbacks(this);
            }
        }
    };

    @Override
    public void onDestroy() {
        // Stops the countdown so that no run fires against a destroyed activity.
        mGetCodeHandler.removeCallbacks(mGetCodeRunnable);
        super.onDestroy();
    }

}
