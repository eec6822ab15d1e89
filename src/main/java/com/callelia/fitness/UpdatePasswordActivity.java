/*
 * Lets the user change a password by checking the three fields on the screen, then handing the old
 * and new passwords to applicationEx and waiting for a reply on a Handler. A reply that parses as
 * OK closes the screen after a toast; any other reply shows its message and leaves the form open.
 * onCreate must look up the views before attaching listeners.
 */
package com.callelia.fitness;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.callelia.fitness.json.Result;
import com.callelia.fitness.util.UIUtils;
import com.callelia.fitness.util.Utils;
import com.umeng.analytics.MobclickAgent;

public class UpdatePasswordActivity extends BaseActivity implements View.OnClickListener{
	
	private Button update_password_back_button, update_password_sumbit_button;
	private EditText update_password_old_edittext, update_password_new_edittext, update_password_new_confirm_edittext;
	private ProgressDialog pd;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_update_password);
		// This is the private no-argument overload below; the calls inside it pass an id and so
		// reach Activity.findViewById, not itself. It must run before setListener, which uses the
		// buttons it assigns.
		findViewById();
		init();
		setListener();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("修改密码页"); // 统计页面
		MobclickAgent.onResume(this); // 统计时长
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("修改密码页"); // 统计页面
		MobclickAgent.onPause(this);
	}
	
	private void findViewById(){
		update_password_back_button = (Button) findViewById(R.id.update_password_back_button);
		update_password_sumbit_button = (Button) findViewById(R.id.update_password_sumbit_button);
		update_password_old_edittext = (EditText) findViewById(R.id.update_password_old_edittext);
		update_password_new_edittext = (EditText) findViewById(R.id.update_password_new_edittext);
		update_password_new_confirm_edittext = (EditText) findViewById(R.id.update_password_new_confirm_edittext);
	}
	
	private void init(){
		
	}
	
	private void setListener(){
		update_password_back_button.setOnClickListener(this);
		update_password_sumbit_button.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.update_password_back_button:
			finish();
			break;
		case R.id.update_password_sumbit_button:
			String oldPassword = update_password_old_edittext.getText().toString();
			String newPassword = update_password_new_edittext.getText().toString();
			String confirmPassowrd = update_password_new_confirm_edittext.getText().toString();
			// Checks run in order and only the first failure is shown, anchored to its field. For
			// example, old "abc" with new "12345" passes both empty checks but stops at the length
			// check, since 5 < 6.
			if(Utils.isEmpty(oldPassword)){
				UIUtils.showActionTip(this, update_password_old_edittext, "旧密码不能为空！");
			}
			else if(Utils.isEmpty(newPassword)){
				UIUtils.showActionTip(this, update_password_new_edittext, "新密码不能为空！");
			}
			else if(newPassword.length()<6){
				UIUtils.showActionTip(this, update_password_new_edittext, "新密码不能少于6位！");
			}
			else if(!confirmPassowrd.equals(newPassword)){
				UIUtils.showActionTip(this, update_password_new_confirm_edittext, "两次密码不一致！");
			}
			else{
				updatePassword(oldPassword, newPassword);
			}
			break;
		}
	}
	
	private void updatePassword(String oldPassword, String newPassword){
		// Created in onClick on the UI thread, so handleMessage also runs there and may dismiss
		// the dialog and finish the activity.
		Handler updateHandler = new Handler(){

			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				// pd is assigned before the request is issued below, so it is already set when the
				// reply arrives.
				pd.dismiss();
				// msg.obj carries the reply text, which is parsed into a Result whose OK() decides
				// between success and showing getMsg().
				Result result = Result.parse(msg.obj.toString());
				if(result.OK()){
					toast("密码修改成功!");
					finish();
				} else{
					toast(result.getMsg());
				}
			}

		};
		pd = Utils.customProgressDialog(UpdatePasswordActivity.this, "正在提交数据，请稍后...");
		applicationEx.updatePassword(UpdatePasswordActivity.this, updateHandler, oldPassword, newPassword);
	}

}
