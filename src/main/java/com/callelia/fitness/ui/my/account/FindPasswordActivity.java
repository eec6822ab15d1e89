/*
 * Resets a password using a mobile number, a new password and a verification code. A shared text
 * watcher sets the three fields' typefaces and the two button states on every edit. getCode()
 * validates the number, starts a 60-second countdown on the main-thread handler and requests a
 * code; resetpwd() validates all fields and sends the reset, finishing on success. The
 * mGetCodeCounting flag is shared by the countdown and setBtnEnabled(), so typing during a
 * countdown does not re-enable the code button.
 */
package com.callelia.fitness.ui.my.account;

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

import com.callelia.fitness.R;
import com.callelia.fitness.api.NaturalHttpResponseHandler;
import com.callelia.fitness.api.Result;
import com.callelia.fitness.main.BaseActivity;
import com.callelia.fitness.util.Utils;

public class FindPasswordActivity extends BaseActivity implements View.OnClickListener{

	public static void launchActivity(Context context) {
		Intent intent = new Intent();
		intent.setClass(context, FindPasswordActivity.class);
		context.startActivity(intent);
	}
	
	@BindView(R.id.find_password_mobile_edittext)
	EditText mMobileEditText;
	@BindView(R.id.find_password_password_edittext)
	EditText mPasswordEditText;
	@BindView(R.id.find_password_code_edittext)
	EditText mCodeEditText;
	@BindView(R.id.find_password_code_button)
	Button mCodeButton;
	@BindView(R.id.find_password_confirm_button)
	Button mConfirmButton;
	
	/**
	 * Seconds left before another code can be requested; reset to 60 on each request.
	 */
	private int mGetCodeRefreshTime = 60;
	/**
	 * Created while the activity is constructed, so it posts to the main looper and the countdown
	 * can touch views.
	 */
	private Handler mGetCodeHandler = new Handler();
	/**
	 * True from a code request until the countdown re-enables the code button.
	 */
	private boolean mGetCodeCounting = false;
	
	@Override
	protected int getLayoutId() {
		return R.layout.activity_find_password;
	}
	
	@Override
	protected void init(Bundle savedInstanceState) {
		super.init(savedInstanceState);
		
		mMobileEditText.addTextChangedListener(textWatcher);
		mPasswordEditText.addTextChangedListener(textWatcher);
		mCodeEditText.addTextChangedListener(textWatcher);
	}

	@Override
	@OnClick(value={R.id.find_password_back_button, R.id.find_password_code_button, R.id.find_password_confirm_button})
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.find_password_back_button:{
			finish();
			break;
		}
		case R.id.find_password_code_button:{
			getCode();
			break;
		}
		case R.id.find_password_confirm_button:{
			resetpwd();
			break;
		}
		}
	}
	
	/**
	 * The code button needs only a mobile number and no running countdown; confirm needs all three
	 * fields. E.g. a filled mobile and code with an empty password while counting gives a disabled
	 * code button and a disabled confirm button.
	 */
	private void setBtnEnabled() {
        boolean mobileEnabled = false;
        boolean pwdEnabled = false;
        boolean confirmBtnEnabled = true;
        boolean codeEnabled = false;
        if(!TextUtils.isEmpty(mMobileEditText.getText().toString())){
        	mobileEnabled = true;
        }
        if(!TextUtils.isEmpty(mPasswordEditText.getText().toString())){
        	pwdEnabled = true;
        }
        if(!TextUtils.isEmpty(mCodeEditText.getText().toString())){
        	codeEnabled = true;
        }
        mMobileEditText.setTypeface(mobileEnabled?Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        mPasswordEditText.setTypeface(pwdEnabled?Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        mCodeEditText.setTypeface(codeEnabled?Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        mCodeButton.setEnabled(mobileEnabled && !mGetCodeCounting);
        confirmBtnEnabled = mobileEnabled && pwdEnabled && codeEnabled ? true : false;
        if(!confirmBtnEnabled){
        	mConfirmButton.setEnabled(false);
        }else{
        	mConfirmButton.setEnabled(confirmBtnEnabled);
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
	 * Checks run in order and stop at the first error; the password is checked only by length, 6
	 * to 18 inclusive, so 5 characters fail and 18 pass.
	 */
	private void resetpwd(){
		String mobile = mMobileEditText.getText().toString();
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
        	applicationEx.getServiceHelper().getMyService().resetpwd(resetpwdHandler, mobile, password, code);
        }
	}
	
	private void getCode() {
		String mobile = mMobileEditText.getText().toString();
		if (TextUtils.isEmpty(mobile)) {
			setEditError(mMobileEditText, "请输入手机号码");
		}
		else if (!Utils.isPhone(mobile)) {
			setEditError(mMobileEditText, "请输入正确的手机号码");
		} else {		
			// The countdown starts before the request and runs regardless of its outcome, so a
			// failed send still locks the button until it ends.
			mGetCodeRefreshTime = 60;       
			mGetCodeCounting = true;
		    mGetCodeHandler.post(mGetCodeRunnable);

		    applicationEx.getServiceHelper().getMyService()
					.validatorcode(getCodeHandler, mobile, "2");
		}
	}

	
	private NaturalHttpResponseHandler resetpwdHandler = new NaturalHttpResponseHandler() {
		
		@Override
		public void onFailure(int statusCode, String errorMessage,
				String responseString) {
			super.onFailure(statusCode, errorMessage, responseString);			
			toast("密码重置失败");
		}
		
		// On success the screen closes; otherwise the server message is shown and the entered
		// values stay.
		@Override
		public void onComplete(Result result) {
			super.onComplete(result);
			if(result.OK()){
				toast("密码重置成功");
				finish();
			}else{
				toast(result.getMsg());
			}
		}
	};
	
	private NaturalHttpResponseHandler getCodeHandler = new NaturalHttpResponseHandler() {
		
		@Override
		public void onFailure(int statusCode, String errorMessage,
				String responseString) {
			super.onFailure(statusCode, errorMessage, responseString);
			if (!isDestroy) {
				toast("发送失败");
			}
		}
		
		// Only rejections are reported; on success the running countdown is the only feedback.
		@Override
		public void onComplete(Result result) {
			super.onComplete(result);
			if(!result.OK()){
				toast(result.getMsg());
			}
		}
	};
	
	// Counts down once per second until the code can be requested again
	Runnable mGetCodeRunnable = new Runnable() {

        @Override
        public void run() {

            // The first run, posted at once, turns 60 into 59 and shows "59"; each later run a
            // second apart counts down to 0, and the next run re-enables the button, about 60
            // seconds after the request. The null checks cover runs after the views are unbound.
            if (mGetCodeRefreshTime > 0) {
                mGetCodeRefreshTime--;
                if (mCodeButton != null) {
                	mCodeButton.setEnabled(false);
                	mCodeButton.setText(mGetCodeRefreshTime + "秒");
                }

                mGetCodeHandler.postDelayed(this, 1000);
            } else {
                mGetCodeCounting = false;
                if (mCodeButton != null) {
                	mCodeButton.setEnabled(true);
                	mCodeButton.setText("获取验证码");               
                }
                // No new post was made on this path, so this only drops any other pending run of
                // the countdown.
                mGetCodeHandler.removeCallbacks(this);
            }
        }
    };
}
