/*
 * Collects an account and nickname, asks the application object to start password recovery, and on
 * a successful reply opens the reset screen. The submit listener checks both fields and then calls
 * findPassword. findPassword shows a progress dialog and passes a Handler to
 * applicationEx.findPassword. That handler closes the dialog and parses the reply. On success it
 * stores the token, sends userid and codeid to ResetPasswordActivity in a Bundle and closes this
 * screen; on failure it shows the result message as a toast.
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

import org.json.JSONException;
import org.json.JSONObject;

public class FindPasswordActivity extends BaseActivity {
	private EditText find_password_account_edittext;
	
	private EditText find_password_name_edittext;
	private Button find_password_back_button;
	private Button find_password_sumbit_button;
	
	/**
	 * Set on each submission in findPassword and dismissed by the handler when the reply arrives,
	 * so each submit replaces the previous reference.
	 */
	private ProgressDialog pd;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_find_password);
		
		find_password_account_edittext = (EditText) findViewById(R.id.find_password_account_edittext);
		find_password_name_edittext = (EditText) findViewById(R.id.find_password_name_edittext);
		
		find_password_back_button = (Button) findViewById(R.id.find_password_back_button);
		find_password_back_button.setOnClickListener(backOnClickListener);
		
		find_password_sumbit_button = (Button) findViewById(R.id.find_password_sumbit_button);
		find_password_sumbit_button.setOnClickListener(saveOnClickListener);
		
		// Shows the keyboard for the account field after a 998 ms delay, using a Timer; the task
		// cancels the timer after its single run so the timer does not linger.
		final Timer timer = new Timer();
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				InputMethodManager inputManager = (InputMethodManager) find_password_account_edittext.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);  
			    inputManager.showSoftInput(find_password_account_edittext, 0);      
			    timer.cancel();
			}
		}, 998);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// The page start here and the page end in onPause use the same page name, so analytics
		// times the whole visit to this screen.
		MobclickAgent.onPageStart("找回密码页");
	    MobclickAgent.onResume(this);          //统计时长
	}
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("找回密码页");
	    MobclickAgent.onPause(this);
	}
	
	//按钮监听
	private View.OnClickListener backOnClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			finish();
		}
	};
	
	private View.OnClickListener saveOnClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			String account = find_password_account_edittext.getText().toString();
			String nickname = find_password_name_edittext.getText().toString();
			// The account is checked first, so only the first empty field gets an error, and
			// findPassword runs only when both fields are non-empty.
			if (StringUtils.isEmpty(account)) {
				find_password_account_edittext.setError("账户不能为空");
			}else if (StringUtils.isEmpty(nickname)) {
				find_password_name_edittext.setError("昵称不能为空");
			}else {
				findPassword(account, nickname);
			}
		}
	};
	
	private void findPassword(String account,String nickname){
		pd = Utils.customProgressDialog(this, "正在提交数据请稍后...");
		
		Handler findHandler = new Handler(){

			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				
				// Dismissed before the reply is parsed so the dialog closes on both success and
				// failure.
				pd.dismiss();
				
				Result result = Result.parse(msg.obj.toString());
				if(result.OK()){
					try {
						JSONObject jsonObject = new JSONObject(msg.obj.toString());
						// With no data object nothing else happens and the screen stays open; a
						// missing userid, codeid or tokenid throws JSONException, which is only
						// printed.
						if(jsonObject.has("data")){
							JSONObject dataObject = jsonObject.getJSONObject("data");
							
							String serverId = dataObject.getString("userid");
							String codeId = dataObject.getString("codeid");
							String tokenid = dataObject.getString("tokenid");
							Bundle bundle = new Bundle();
							bundle.putString("serverId",serverId);
							bundle.putString("codeId",codeId);
							// The token goes to the application object, not the Bundle; only
							// serverId and codeId travel with the new screen.
							applicationEx.setToken(tokenid);
							
							startUpActivity(ResetPasswordActivity.class,bundle);
							
							// Finishing here keeps this screen off the back stack behind the reset
							// screen.
							FindPasswordActivity.this.finish();
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}else{
					toast(result.getMsg());
				}
				
			}
		};
		
		applicationEx.findPassword(this, findHandler, account, nickname);
	}

}
