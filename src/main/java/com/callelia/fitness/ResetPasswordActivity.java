/*
 * Lets a user set a new password for the account whose serverId arrives in the launching intent.
 * The save listener checks both fields and calls confirmPassword. That method shows a progress
 * dialog and passes a Handler to the application's resetPassword, and the reply message decides
 * whether the screen finishes or shows the server's message.
 */
package com.callelia.fitness;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import com.callelia.fitness.json.Result;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.Utils;
import com.umeng.analytics.MobclickAgent;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 重置密码
 * 
 */
public class ResetPasswordActivity extends BaseActivity {

	private Button reset_password_back_button;// 返回
	private Button reset_password_sumbit_button;// 保存
	private EditText reset_password_new_edittext;// 新的密码
	private EditText reset_password_new_confirm_edittext;// 确认新的密码

	/**
	 * Null when the intent has no extras or no serverId key; it is passed on to resetPassword
	 * either way.
	 */
	private String serverId;// 服务器Id
	private ProgressDialog pd;

	/**
	 * 返回
	 */
	private View.OnClickListener backOnClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			finish();
		}
	};
	/**
	 * 保存
	 */
	private View.OnClickListener saveOnClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			String new_password = reset_password_new_edittext.getText()
					.toString();
			String new_confirm_password = reset_password_new_confirm_edittext
					.getText().toString();

			// Checks run in this order: empty, under 6 characters after trim, empty confirmation,
			// then exact match. The length check trims but the match does not, so "abcdef " and
			// "abcdef" are reported as different.
			if (StringUtils.isEmpty(new_password)) {
				reset_password_new_edittext.setError("密码不能为空");
			} else if (new_password.trim().length() < 6) {
				reset_password_new_edittext.setError("请输入不少于六位的密码");
			} else if (StringUtils.isEmpty(new_confirm_password)) {
				reset_password_new_confirm_edittext.setError("确认密码不能为空");
			} else if (!new_password.equals(new_confirm_password)) {
				showShortToast("密码填写不一致");
			} else {
				confirmPassword(new_password);
			}
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_reset_password);
		// 处理传递进来的参数
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			serverId = bundle.getString("serverId");
		}
		reset_password_new_edittext = (EditText) findViewById(R.id.reset_password_new_edittext);
		reset_password_new_confirm_edittext = (EditText) findViewById(R.id.reset_password_new_confirm_edittext);
		reset_password_back_button = (Button) findViewById(R.id.reset_password_back_button);
		reset_password_back_button.setOnClickListener(backOnClickListener);
		reset_password_sumbit_button = (Button) findViewById(R.id.reset_password_sumbit_button);
		reset_password_sumbit_button.setOnClickListener(saveOnClickListener);
		// 延时弹出软键盘
		final Timer timer = new Timer();
		timer.schedule((new TimerTask() {
			public void run() {
				timer.cancel();
				InputMethodManager inputManager = (InputMethodManager) reset_password_new_edittext
						.getContext().getSystemService(
								Context.INPUT_METHOD_SERVICE);
				inputManager.showSoftInput(reset_password_new_edittext, 0);
			}
		}), 998);

	}
	
	@Override
	public void onResume() {
		super.onResume();
		//友盟页面统计
		MobclickAgent.onPageStart("重设密码页"); 
	    MobclickAgent.onResume(this);
	}
	
	@Override
	public void onPause() {
		super.onPause();
		//友盟页面统计
	    MobclickAgent.onPageEnd("重设密码页");
	    MobclickAgent.onPause(this);
	}

	/**
	 * The dialog is created before the handler, and the handler dismisses it on any reply before
	 * parsing.
	 */
	private void confirmPassword(String newPassword) {
		pd = Utils.customProgressDialog(this, "正在提交数据请稍后...");
		Handler resetHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				pd.dismiss();

				Result result = Result.parse(msg.obj.toString());

				// Success closes the screen. Failure keeps it open with the server's message, so
				// the user can try again.
				if (result.OK()) {
					toast("重设密码成功");
					finish();
				} else {
					toast(result.getMsg());
				}
			}
		};
		applicationEx.resetPassword(this, resetHandler, serverId, newPassword);
	}
}
