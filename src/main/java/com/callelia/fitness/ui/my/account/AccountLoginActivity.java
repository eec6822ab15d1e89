/*
 * Signs a user in with an account name and password, alongside an embedded social-login fragment.
 * A shared text watcher re-checks both fields on every edit and enables the login button only when
 * both are filled; the click handler then runs login(), which validates and hands off to
 * SSOLogin(). SSOLogin() picks a login way from the account format, shows a progress dialog and
 * calls the combined register-and-login service. Its response handler maps the result code to a
 * message, or, on a successful login, resets local session settings and either opens the slim plan
 * setup screen or broadcasts refresh events and closes.
 */
package com.callelia.fitness.ui.my.account;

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

import com.loopj.android.http.TextHttpResponseHandler;
import com.callelia.fitness.R;
import com.alveren.stcore.base.rxbus.RxBus;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.db.UserSlimSchemaModel;
import com.callelia.fitness.api.Result;
import com.callelia.fitness.json.sync.SyncData;
import com.callelia.fitness.main.BaseActivity;
import com.callelia.fitness.business.auth.fragment.SocialLoginFragment;
import com.callelia.fitness.ui.my.slimplan.SimPlanResetActivity;
import com.callelia.fitness.util.AppConfig;
import com.callelia.fitness.util.LogUtil;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.TDevice;
import com.callelia.fitness.util.UIUtils;
import com.callelia.fitness.util.Utils;

import cz.msebera.android.httpclient.Header;

public class AccountLoginActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Starts this screen with a bare explicit intent, so callers cannot pass any extras.
	 */
	public static void launchActivity(Context context) {
		Intent intent = new Intent();
		intent.setClass(context, AccountLoginActivity.class);
		context.startActivity(intent);
	}

	@BindView(R.id.account_login_account_edittext)
	EditText mAccountEditText;
	@BindView(R.id.account_login_password_edittext)
	EditText mPasswordEditText;
	@BindView(R.id.account_login_login_button)
	Button mLoginButton;
	@BindView(R.id.account_login_find_password_layout)
	LinearLayout mFindPasswordLayout;
	
	@Override
	protected int getLayoutId() {
		return R.layout.activity_account_login;
	}
	
	@Override
	protected void init(Bundle savedInstanceState) {		
		super.init(savedInstanceState);
		
		mAccountEditText.addTextChangedListener(textWatcher);
		mPasswordEditText.addTextChangedListener(textWatcher);
		
		// Reuses a fragment already in the frame, for example after recreation, and adds a new one
		// only when none is found, so the frame never holds two.
		SocialLoginFragment fragment = (SocialLoginFragment) getSupportFragmentManager().findFragmentById(R.id.social_login_frame);
		if (fragment == null) {
			fragment = SocialLoginFragment.newInstance();
			UIUtils.addFragmentToActivity(getSupportFragmentManager(),  
					fragment, R.id.social_login_frame);
		}
	}
	
	/**
	 * Bold type marks a filled field, and the button needs both fields filled; e.g. account "abc"
	 * with an empty password gives a bold account, a plain password and a disabled button. Both
	 * branches below end up calling setEnabled(buttonEnabled).
	 */
	private void setLoginButtonEnabled(){
		boolean accountEnabled = false;
		boolean passwordEnabled = false;
		boolean buttonEnabled = true;
		
		if(!TextUtils.isEmpty(mAccountEditText.getText().toString())){
			accountEnabled = true;
		}
		if(!TextUtils.isEmpty(mPasswordEditText.getText().toString())){
			passwordEnabled = true;
		}
		
		mAccountEditText.setTypeface(accountEnabled?Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
		mPasswordEditText.setTypeface(passwordEnabled?Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
		
		buttonEnabled = accountEnabled && passwordEnabled ? true : false;
		
		if(!buttonEnabled){
			mLoginButton.setEnabled(false);
		}else{
			mLoginButton.setEnabled(buttonEnabled);
		}
	}
	
	@Override
	@OnClick(value={R.id.account_login_back_button, R.id.account_login_login_button, R.id.account_login_find_password_layout})
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.account_login_back_button:{
			finish();
			break;
		}
		case R.id.account_login_login_button:{
			login();
			break;
		}
		case R.id.account_login_find_password_layout:{
			Utils.jumpUI(this, FindPasswordActivity.class, false, false);
			break;
		}
		}
	}
	
	/**
	 * One watcher serves both fields, so an edit to either re-evaluates the whole form after the
	 * text has changed.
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
			setLoginButtonEnabled();
		}
	};
	
	/**
	 * The account is checked first, so only one field error is shown at a time.
	 */
	private void login() {
		String postAccount = mAccountEditText.getText().toString();
		String postPassword = mPasswordEditText.getText().toString();
		if (TextUtils.isEmpty(postAccount)) {
			setEditError(mAccountEditText, "请输入账号");
		} else if (TextUtils.isEmpty(postPassword)) {
			setEditError(mPasswordEditText, "请输入密码");	
		}
		else {
			SSOLogin(postAccount, postPassword);
		}
	}

	private void SSOLogin(final String postAccount, String password) {
		
		// Accounts that pass Utils.isPhone log in "bymobile", all others "bysyt"; the final copy
		// lets the anonymous handler capture it.
		String loginWay = Utils.isPhone(postAccount) ? "bymobile" : "bysyt";

		final String loginway = loginWay;
		TextHttpResponseHandler loginHandler = new TextHttpResponseHandler() {

			@Override
			public void onFailure(int statusCode, Header[] headers,
					String responseString, Throwable throwable) {
				// The isDestroy guard skips the dialog and toast when the response arrives after
				// the screen is gone.
				if (!isDestroy) {
					dismissProgressDialog();
					String tips = "登录失败";
					String error = throwable != null ? throwable.getMessage() : null;
					// Checks run in order: no network, then an empty or literal "null" message,
					// then a timeout, then a connection error; anything else keeps the generic
					// failure tip. E.g. "Read timed out" with network up gives the timeout tip.
					if (!TDevice.hasInternet()) {
						tips = "没有可用的网络";
					} else if (StringUtils.isEmpty(error)
							|| (error != null && error.equals("null"))) {
						tips = "请求失败，请重试";
					} else if (error != null && error.contains("timed out")) {
						tips = "连接超时";
					} else if (error != null && error.contains("Connection to")) {
						tips = "请求失败，请重试";
					}

					toast(tips);			
				}
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers,
					String responseString) {
				if (!isDestroy) {
					//重新拉取首页数据
					RxBus.getDefault().post(true, "refreshfeedtheme");

					LogUtil.i("result", responseString);
					Result resultBean = Result.parse(responseString);

					dismissProgressDialog();

					// Code 1 shows the server message, 2 is a successful login and -1 a network
					// toast; any other code only dismisses the dialog.
					if (resultBean.getRet() == 1) {
						toast(resultBean.getMsg());
					} else if (resultBean.getRet() == 2){
						// The token is cleared before SyncData.parse runs, and the current user is
						// read only afterwards, so the update below saves the user as it stands
						// after parsing.
						applicationEx.setToken(null);
						SyncData.parse(resultBean, postAccount, applicationEx, appConfig);

						UserModel currentUser = applicationEx.getCurrentUser();

						applicationEx.setAppConfig("regist_sso", "1");
						applicationEx.setAppConfig("task_add_user_info", "0");
						// The lock pattern is cleared and its flag set to "0" so the new session
						// starts without a gesture lock.
						applicationEx.getLockPatternUtils().clearLock();

						applicationEx.setAppConfig("gesture_password", "0");

						applicationEx.setOpenId("0");

						applicationEx.getDBService().updateUser(currentUser);

						AppConfig.setUserLoginWay(applicationEx,
								loginway);

						UserSlimSchemaModel slim = applicationEx.getUserDaoHelper().getSlimDao().getUserSlimSchema();
						// The result code is set before either branch, so it is reported whichever
						// screen comes next.
						setResult(9);
						initPush();
						// Without a stored slim schema the user is sent to set up a plan;
						// otherwise listeners are told to close the login dialog and refresh, and
						// this screen finishes.
						if(slim==null){
							Utils.jumpUI(AccountLoginActivity.this, SimPlanResetActivity.class, false, true);
						}else{
							RxBus.getDefault().post(true,"TAG_EVENT_LOGINDIALOGCLOSE");
							RxBus.getDefault().post(true,"EVENT_REFRESHUSERSLIM");
							finish();
						}

					} else if (resultBean.getRet() == -1) {
						toast("无网络连接，请检查网络");
					}
				}
			}
		};
		
		// The dialog is shown before the request starts; both callbacks dismiss it unless the
		// screen is already destroyed.
		showProgressDialog("登录中");
		applicationEx.getServiceHelper()
				.getMyService()
				.registAndLogin(loginHandler, postAccount, password, "",
								loginWay, "");
	}
}
