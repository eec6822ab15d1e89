/*
 * Drives a phone-number sign-up screen: one watcher on the three text fields toggles the two
 * buttons and bold type, the code button requests a verification code while a Handler countdown
 * keeps it disabled for about 60 seconds, and the register button validates input locally before
 * posting it to the service. On a successful reply the activity switches the database name to the
 * user id, fills the current user model, appends a mobile login way to the stored bind list, saves
 * the token and opens the plan screen. An account-exists reply shows a reusable tips dialog whose
 * buttons route back through onClick.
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

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.loopj.android.http.TextHttpResponseHandler;
import com.callelia.fitness.R;
import com.callelia.fitness.api.NaturalHttpResponseHandler;
import com.alveren.stcore.base.rxbus.RxBus;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.api.Result;
import com.callelia.fitness.main.BaseActivity;
import com.callelia.fitness.business.auth.fragment.SocialLoginFragment;
import com.callelia.fitness.business.auth.vo.LoginWayVO;
import com.callelia.fitness.ui.my.slimplan.SimPlanResetActivity;
import com.callelia.fitness.util.AlertDialogUtil;
import com.callelia.fitness.util.AppConfig;
import com.callelia.fitness.util.UIUtils;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.dialog.CommonTipsDialog;

import java.util.List;

import cz.msebera.android.httpclient.Header;

public class MobileRegisterActivity extends BaseActivity implements
		View.OnClickListener {

	/**
	 * Request type codes for validatorcode; this screen only ever sends GET_CODE_TYPE_REGISTER.
	 */
	public static final String GET_CODE_TYPE_REGISTER = "0";
	public static final String GET_CODE_TYPE_BINDING = "1";
	public static final String GET_CODE_TYPE_FINDPWD = "2";

	@BindView(R.id.mobile_register_mobile_edittext)
	EditText mMobileEditText;

	@BindView(R.id.mobile_register_password_edittext)
	EditText mPasswordEditText;

	@BindView(R.id.mobile_register_code_edittext)
	EditText mCodeEditText;

	@BindView(R.id.mobile_register_code_button)
	Button mCodeButton;

	@BindView(R.id.mobile_register_register_button)
	Button mRegisterButton;

	/**
	 * Seconds left in the code countdown; getCode resets it to 60 and each run of mGetCodeRunnable
	 * lowers it by one.
	 */
	private int mGetCodeRefreshTime = 60;

	/**
	 * The no-argument Handler binds to the looper of the thread building the activity, so the
	 * countdown's button updates run on that UI thread.
	 */
	private Handler mGetCodeHandler = new Handler();

	/**
	 * Created on the first account-exists reply and reused after that; it gets this activity as
	 * its click listener.
	 */
	private CommonTipsDialog commonTipsDialog;

	public static void launchActivity(Context context) {
		Intent i = new Intent();
		i.setClass(context, MobileRegisterActivity.class);
		context.startActivity(i);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_mobile_register;
	}

	@Override
	protected void init(Bundle savedInstanceState) {
		super.init(savedInstanceState);
		mMobileEditText.addTextChangedListener(textWatcher);
		mPasswordEditText.addTextChangedListener(textWatcher);
		mCodeEditText.addTextChangedListener(textWatcher);
		// After recreation the FragmentManager restores the fragment, so adding one only when
		// lookup returns null avoids a second copy in the frame.
		SocialLoginFragment socialLoginFragment = (SocialLoginFragment) getSupportFragmentManager()
				.findFragmentById(R.id.social_login_frame);

		if (socialLoginFragment == null) {
			// Create the fragment
			socialLoginFragment = SocialLoginFragment.newInstance();
			UIUtils.addFragmentToActivity(
					getSupportFragmentManager(), socialLoginFragment,
					R.id.social_login_frame);
		}
	}

	/**
	 * A field counts as filled when non-empty, and filled fields turn bold. The code button needs
	 * only a mobile number, while registering needs all three; with mobile and password typed but
	 * no code, the code button is enabled and register is not.
	 */
	private void setButtonEnabled() {
		boolean mobileFlag = !TextUtils.isEmpty(mMobileEditText.getText()
				.toString());
		boolean pwdFlag = !TextUtils.isEmpty(mPasswordEditText.getText()
				.toString());
		boolean codeFlag = !TextUtils
				.isEmpty(mCodeEditText.getText().toString());

		mMobileEditText
				.setTypeface(mobileFlag ? Typeface.DEFAULT_BOLD
						: Typeface.DEFAULT);
		mPasswordEditText.setTypeface(pwdFlag ? Typeface.DEFAULT_BOLD
				: Typeface.DEFAULT);
		mCodeEditText.setTypeface(codeFlag ? Typeface.DEFAULT_BOLD
				: Typeface.DEFAULT);

		mCodeButton.setEnabled(mobileFlag);

		mRegisterButton.setEnabled(pwdFlag && mobileFlag && codeFlag);
	}

	@Override
	public void onDestroy() {
		// Dropping pending callbacks keeps the countdown from rescheduling itself after the
		// activity is gone.
		mGetCodeHandler.removeCallbacks(mGetCodeRunnable);
		super.onDestroy();
	}

	private TextWatcher textWatcher = new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {

		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {

		}

		@Override
		public void afterTextChanged(Editable s) {
			setButtonEnabled();
		}
	};

	@OnClick({ R.id.mobile_register_code_button,
			R.id.mobile_register_register_button,
			R.id.mobile_register_agreement_layout, R.id.mobile_register_back_button })
	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.mobile_register_back_button:
			finish();
			break;
		case R.id.mobile_register_code_button:
			getCode();
			break;
		case R.id.mobile_register_register_button:
			register();
			break;
		case R.id.mobile_register_agreement_layout:
			RegisterAgreementActivity.launchActivity(this);
			break;
		// These two ids belong to the tips dialog's buttons; confirm clears all three fields, and
		// the watcher then disables both buttons.
		case R.id.dismiss_btn:
			commonTipsDialog.dismiss();
			break;
		case R.id.confirm_btn:
			mMobileEditText.setText("");
			mPasswordEditText.setText("");
			mCodeEditText.setText("");
			commonTipsDialog.dismiss();
			break;
		}
	}

	/**
	 * Checks run in order and only the first failure is shown: empty mobile, malformed mobile,
	 * password length outside 6 to 18, empty code. A 5-character password is reported even if the
	 * code is also empty. Only when all pass are the progress dialog and mobileRegister call made.
	 */
	private void register() {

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
			TextHttpResponseHandler registHandler = new TextHttpResponseHandler() {

				@Override
				public void onFailure(int statusCode, Header[] headers,
						String responseString, Throwable throwable) {
					// isDestroy stops UI calls when the reply arrives after the activity was torn
					// down.
					if (!isDestroy) {
						dismissProgressDialog();
						toast("注册失败");
					}
				}

				@Override
				public void onSuccess(int statusCode, Header[] headers,
						String responseString) {

					// onSuccess only means the HTTP call succeeded; result.OK() decides whether
					// registration did.
					Result result = Result.parse(responseString);

					dismissProgressDialog();
					if (result.OK()) {
						RxBus.getDefault().post(Boolean.valueOf(true), "refreshfeedtheme");
						toast("账户注册成功!");

						JSONObject json = JSONObject.parseObject(result
								.getData());
						String tokenid = json.getString("tokenid");
						String userid = json.getString("userid");
						String codeid = json.getString("codeid");
						String nickname = json.getString("nickname");

						// For user id 42 the name becomes "42.db"; it is set before both refresh
						// calls and before the current user is fetched and updated.
						appConfig.setDataBaseName(userid + ".db");

						applicationEx.refreshDBService();
						applicationEx.refreshDaoHelper();

						UserModel user = applicationEx.getCurrentUser();
						// The mobile number fills both the email and the mobile fields of the
						// user.
						user.setEmail(mobile);
						user.setServerId(userid);
						user.setServerCode(codeid);
						user.setNickName(nickname);
						user.setMobile(mobile);

						// 保存账户信息
						AppConfig.setUserLoginWay(applicationEx,"bymobile");
						// Reads the stored bind list, appends a mobile entry and writes it back as
						// JSON, so each successful registration adds one more entry.
						List<LoginWayVO> data = JSON.parseArray(
								AppConfig.getAccountBindStatus(applicationEx),
								LoginWayVO.class);
						LoginWayVO mLoginWayVO = new LoginWayVO();
						mLoginWayVO.setName(mobile);
						mLoginWayVO.setLoginway("bymobile");
						data.add(mLoginWayVO);
						AppConfig.setAccountBindStatus(applicationEx, JSON.toJSONString(data));

						applicationEx.setToken(tokenid);
						applicationEx.setAppConfig("regist_sso", "1");

						applicationEx.setAppConfig("task_add_user_info", "0");
						applicationEx.getDBService().updateUser(user);

						applicationEx.getServiceHelper().getMyService()
								.setRegistUpStatic();

						// Result code 9 goes to any caller that started this screen for a result.
						setResult(9);
						initPush();

						Utils.jumpUI(MobileRegisterActivity.this,
                                SimPlanResetActivity.class, false, true);
					}else if(!TextUtils.isEmpty(result.getMsg())){
						// Replies whose message contains the account-exists phrase use the dialog;
						// any other message becomes a short toast.
						if(result.getMsg().contains("账号已")){
							if(commonTipsDialog == null){
								commonTipsDialog = AlertDialogUtil.getCommonTipsDialog(MobileRegisterActivity.this, "", result.getMsg(), "确定", null,MobileRegisterActivity.this);
								commonTipsDialog.isHideCloseBtn(true);
							}	
								// The text is refreshed on every reply because the dialog is
								// reused; show is skipped when it is already visible or the
								// activity is finishing.
								commonTipsDialog.setTipsContent(result.getMsg());
								if (!commonTipsDialog.isShowing()&&!isFinishing()) {
									commonTipsDialog.show();
								}
						}else{
							showShortToast(result.getMsg());
						}
					}
				}
			};
			showProgressDialog("注册中.");
			applicationEx.getServiceHelper().getMyService()
					.mobileRegister(registHandler, mobile, password, code);
		}
	}

	/**
	 * Only the mobile field is validated here. The countdown starts before the server answers and
	 * keeps running even if sending fails.
	 */
	private void getCode() {

		final String mobile = mMobileEditText.getText().toString();

		if (TextUtils.isEmpty(mobile)) {
			setEditError(mMobileEditText, "请输入手机号码");
			return;
		}
		if (!Utils.isPhone(mobile)) {
			setEditError(mMobileEditText, "请输入正确的手机号码");
			return;
		}

		mGetCodeRefreshTime = 60;
		// Stop a running countdown so only one chain of callbacks is active
		mGetCodeHandler.removeCallbacks(mGetCodeRunnable);
		mGetCodeHandler.post(mGetCodeRunnable);

		applicationEx.getServiceHelper().getMyService()
				.validatorcode(getCodeHandler, mobile, GET_CODE_TYPE_REGISTER);

	}

	/**
	 * Transport failures toast only while the activity is alive; onComplete toasts the server
	 * message for any non-OK result.
	 */
	private NaturalHttpResponseHandler getCodeHandler = new NaturalHttpResponseHandler() {

		@Override
		public void onFailure(int statusCode, String errorMessage,
				String responseString) {
			super.onFailure(statusCode, errorMessage, responseString);
			if (!isDestroy) {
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

	/**
	 * Each run lowers the count, shows it and reschedules in 1000 ms: from 60 the first run shows
	 * 59, the run that reaches 0 still shows 0, and the next run re-enables the button and stops.
	 * The null checks cover a tick arriving when the button is no longer bound.
	 */
	Runnable mGetCodeRunnable = new Runnable() {
		@Override
		public void run() {

			if (mGetCodeRefreshTime > 0) {
				mGetCodeRefreshTime--;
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

				mGetCodeHandler.removeCallbacks(this);
			}
		}
	};
}
