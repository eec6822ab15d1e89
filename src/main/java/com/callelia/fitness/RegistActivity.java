/*
 * Lets a user create an account with an email or phone number and a password, or through Sina or
 * QQ authorization, and then binds the local user record and database file to the server id that
 * comes back. onCreate reads the load_guide flag, wires the views, registers the SSO handlers, and
 * starts QQ authorization at once when the application holds an open id other than "0". Form
 * submission and Sina authorization both go through regist, while QQ goes through SSOLogin. Each
 * shows the shared progress dialog pd and hands a Handler to the application object, and the reply
 * message that Handler receives decides the outcome. onActivityResult forwards SSO activity
 * results to the handler registered for that request code.
 */
package com.callelia.fitness;

import com.callelia.fitness.qingplus.main.MainActivity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.callelia.fitness.db.UserDBOpenHelper;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.json.Result;
import com.callelia.fitness.json.sync.SyncData;
import com.callelia.fitness.util.FileUtils;
import com.callelia.fitness.util.LogUtil;
import com.callelia.fitness.util.UIUtils;
import com.callelia.fitness.util.Utils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.exception.SocializeException;
import com.umeng.socialize.sso.SinaSsoHandler;
import com.umeng.socialize.sso.UMQQSsoHandler;
import com.umeng.socialize.sso.UMSsoHandler;

import java.util.Date;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 注册页面
 *
 */
public class RegistActivity extends BaseActivity implements View.OnClickListener{

	private Button regist_back_button;				//返回
	private Button regist_sumbit_button;				//保存
	private EditText regist_account_edittext;			// 账号
	private EditText regist_password_edittext;		//密码
	private EditText regist_confirm_password_edittext;		//确认密码
	private RelativeLayout regist_sina_layout;
	private RelativeLayout regist_qq_layout;
	
	private String mAccount;//帐户
	private String mPassword;//密码
	/**
	 * Taken from the load_guide extra. When true, a successful form or Sina registration also sets
	 * result 1 and opens MainActivity before finishing.
	 */
	private boolean isLoadGuide=false;
	/**
	 * Shared by regist and SSOLogin. Each call replaces it, and the reply handler dismisses
	 * whichever dialog it holds when the message arrives.
	 */
	private ProgressDialog pd;
	/**回调授权处*/
	private UMSocialService mController = UMServiceFactory.getUMSocialService("com.umeng.login");
	/**
	 * Filled only from QQ profile data. The sentinel "0" means none, so the ret 2 branch of
	 * SSOLogin saves the openid and accesstoken configs only when these differ from "0".
	 */
	private String mOpenId="0";
	private String mAccessToken="0";
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle bundle = getIntent().getExtras();
		// Missing extras leave isLoadGuide false.
		if(bundle!=null){
			isLoadGuide = bundle.getBoolean("load_guide");
		}
		
		setContentView(R.layout.activity_regist);
		findViewById();
		setListener();
		init();
		// Runs after init, so the Sina and QQ SSO handlers are already registered before any
		// automatic authorization starts.
		checkOpenId();
	}
	
	private void checkOpenId(){
		String openId = applicationEx.getOpenId();
		// Any open id other than the "0" sentinel starts QQ authorization right away, without a
		// tap.
		if(!openId.equals("0")){
			qqOauthVerify();
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Runs again on every resume, registering the Sina and QQ handlers again on the shared
		// controller.
		init();
		//友盟页面统计
		MobclickAgent.onPageStart("帐号注册页");
    	MobclickAgent.onResume(this);
	}
	
	@Override
	public void onPause() {
		super.onPause();
		//友盟页面统计
		MobclickAgent.onPageEnd("帐号注册页");
    	MobclickAgent.onPause(this);
	}
	
	/**
	 * findViewById
	 */
	private void findViewById(){
		regist_back_button = (Button) findViewById(R.id.regist_back_button);
		regist_sumbit_button = (Button) findViewById(R.id.regist_sumbit_button);
		regist_account_edittext = (EditText) findViewById(R.id.regist_account_edittext);
		regist_password_edittext = (EditText) findViewById(R.id.regist_password_edittext);
		regist_confirm_password_edittext = (EditText) findViewById(R.id.regist_confirm_password_edittext);
		regist_sina_layout = (RelativeLayout) findViewById(R.id.regist_sina_layout);
		regist_qq_layout = (RelativeLayout) findViewById(R.id.regist_qq_layout);
	}
	/**
	 * setListener
	 */
	private void setListener(){
		regist_back_button.setOnClickListener(this);
		regist_sumbit_button.setOnClickListener(this);
		regist_sina_layout.setOnClickListener(this);
		regist_qq_layout.setOnClickListener(this);
	}
	
	private void init(){
		
		mController.getConfig().setSsoHandler(new SinaSsoHandler()); 
		mController.getConfig().setSsoHandler(new UMQQSsoHandler(this, "YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY"));
		
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.regist_back_button://返回
			finish();
			break;
		case R.id.regist_sumbit_button://提交
			// The account is checked first, and validatePwd runs only if that passes, so only one
			// tip shows at a time. The same account is sent to the server and stored locally, and
			// isSSO false later sets regist_sso to "1".
			if(validateAccount() && validatePwd()){
				regist(mAccount,mAccount,mPassword,false);
			}
			break;
		case R.id.regist_sina_layout: 
			sinaOauthVerify();
			break;
		
		case R.id.regist_qq_layout: 
			qqOauthVerify();
			break;
		}
	}
	
	 /**
	  * 校验邮箱或手机号码
	  * @return
	  */
	private boolean validateAccount(){
		boolean result=false;
		// Cleared first so that a failed check never leaves an old account for regist.
		mAccount=null;
		if(!isNull(regist_account_edittext)){
			String str = regist_account_edittext.getText().toString().trim();
			// Phone path: matchPhone accepts 11 digits or a + followed by 3 or more digits, e.g.
			// 13800000000 or +8613800000000. Both also fit the looser regex below, so they return
			// true there; anything else falls through to the email check.
			if(matchPhone(str)){
				if(str.length()<3) {
					UIUtils.showActionTip(this, regist_account_edittext, "请输入正确的邮箱或手机号码！");
					regist_account_edittext.requestFocus();
					return result;
				}
				
				String regex = "(\\d{3,})|(\\+\\d{3,})";
				Pattern p = Pattern.compile(regex);
				Matcher m = p.matcher(str);
				result = m.matches();
				if(result){
					mAccount=str;
					return result;
				}
			}
			result = matchEmail(str);
			if(result){
				mAccount=str;
			}else{
				UIUtils.showActionTip(this, regist_account_edittext, "请输入正确的邮箱或手机号码！");
				regist_account_edittext.requestFocus();
			}
		}else{
			UIUtils.showActionTip(this, regist_account_edittext,"账号不能为空！");
			regist_account_edittext.requestFocus();
		}
		return result;
	}
	
	/**
	 * 校验密码
	 * @return
	 */
	private boolean validatePwd(){
		boolean result=false;
		// Cleared for the same reason as mAccount, so a failed check leaves no stale password.
		mPassword= null;
		String password = regist_password_edittext.getText().toString().trim();
		String confirmPassowrd = regist_confirm_password_edittext.getText().toString().trim();
		// Checks run in this order: empty, shorter than 6 after trim, then mismatch with the
		// confirmation. For example, "12345" fails the length check before the confirmation is
		// compared.
		if(Utils.isEmpty(password)){
			UIUtils.showActionTip(this, regist_password_edittext, "密码不能为空！");
		}else if(password.length()<6){
			UIUtils.showActionTip(this, regist_password_edittext, "密码不能少于6位！");
		}else if(!confirmPassowrd.equals(password)){
			 UIUtils.showActionTip(this, regist_confirm_password_edittext, "两次密码不一致！");
		}else{
			mPassword=password;
			result = true;
		}
		return result;
	}
	/**
	 * 是否为空
	 * @return
	 */
	private boolean isNull(EditText view){
		String str = view.getText().toString().trim();
		// Because of the trim, input made only of spaces counts as empty.
		return str==null || str.length()<=0;
	}
	
	/**
	 * 邮箱检测
	 * @return
	 */
	private boolean matchEmail(String email){
		String strRegex="\\w[\\w.-]*@[\\w.]+\\.\\w+";  
		Pattern p = Pattern.compile(strRegex);
		Matcher m = p.matcher(email);
		return m.matches();
	}
	
	/**
	 * 手机号码检测
	 * @return
	 */
	private boolean matchPhone(String phone){
		String strRegex="(\\d{11})|(\\+\\d{3,})";  
		Pattern p = Pattern.compile(strRegex);
		Matcher m = p.matcher(phone);
		return m.matches();
	}
	
	/**
	 * postAccount is sent to the server, while dbAccount is stored as the local email; for Sina
	 * they differ, as openId___sytsina versus openId___nick___sytsina. On an OK reply the handler
	 * updates the current user, records whether the route was SSO, renames the user database after
	 * the server id and finishes. Otherwise it shows the server message.
	 */
	private void regist(String postAccount,final String dbAccount,String password,final boolean isSSO){
		Handler registHandler = new Handler(){
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				pd.dismiss();
				Result result = Result.parse(msg.obj.toString());
				if (result.OK()) {
					toast("账户注册成功!");
					UserModel user = applicationEx.getCurrentUser();
					// Read from the current user as held when the reply arrives; it names the
					// renamed database file.
					final String serverId = user.getServerId();
					user.setEmail(dbAccount);
					if(isSSO){
						// A dbAccount such as 123___Tom___sytsina splits into three parts, which
						// gives nickname Tom at index 1.
						String[] params = dbAccount.split("___");
						if(params.length>2){
							String nickName = params[1];
							user.setNickName(nickName);
						}
						// regist_sso is set to "0" for SSO sign-ups and to "1" for form sign-ups.
						applicationEx.setAppConfig("regist_sso", "0");
					}else{
						applicationEx.setAppConfig("regist_sso", "1");
					}
					applicationEx.getDBService().updateUser(user);
					applicationEx.registStatic(applicationEx.getToken(), user.getServerId());
					
					UserDBOpenHelper userHelper = UserDBOpenHelper.getHelper(RegistActivity.this, applicationEx.getAppConfig("perf_database_name"));
					String databasePath = userHelper.getWritableDatabase().getPath();
					LogUtil.i("database path", "databasePath========>>"+databasePath);
					
					// The last path segment is the current file name. For example,
					// .../databases/guest.db with serverId 42 becomes .../databases/42.db.
					// Afterwards the config name is updated and the DB service refreshed, so later
					// access opens the renamed file.
					String[] arr = databasePath.split("/");
					if(arr.length>0){
						String fileName = arr[arr.length-1];
						String newPath = databasePath.replace(fileName, serverId+".db");
						FileUtils.reNamePath(databasePath,newPath);
						
						appConfig.setDataBaseName(serverId+".db");
						applicationEx.refreshDBService();
					}
					
					// Only the guide flow opens MainActivity; otherwise the activity just finishes
					// back to its caller.
					if (isLoadGuide) {
						RegistActivity.this.setResult(1);
						Utils.jumpUI(RegistActivity.this, MainActivity.class, false,false);
					}
					
					finish();
				} else {
					toast(result.getMsg());
				}
			}
		};
		// pd is assigned before the request is sent, so the handler's dismiss finds it set.
		pd = Utils.customProgressDialog(this, "正在提交数据，请稍后...");
		applicationEx.registAccount(this, registHandler, postAccount, password);
	}
	
	private void sinaOauthVerify(){
		
		// A non-empty uid in the result counts as success and leads to a profile fetch. onError
		// and onCancel do nothing, so the screen stays as it is.
		mController.doOauthVerify(RegistActivity.this, SHARE_MEDIA.SINA, new SocializeListeners.UMAuthListener() {
			
			@Override
			public void onStart(SHARE_MEDIA platform) {}
			
			@Override
			public void onError(SocializeException e, SHARE_MEDIA platform) {}
			
			@Override
			public void onComplete(Bundle value, SHARE_MEDIA platform) {
				
				if(value != null && !TextUtils.isEmpty(value.getString("uid"))) {
					Toast.makeText(RegistActivity.this, "授权成功.", Toast.LENGTH_SHORT).show();
					mController.getPlatformInfo(RegistActivity.this, SHARE_MEDIA.SINA, new SocializeListeners.UMDataListener() {
						@Override
						public void onStart() {}
						@Override
						public void onComplete(int status, Map<String, Object> info) {
							// Only status 200 with profile data goes on to regist; any other
							// status is dropped without a message.
							if(status == 200 && info != null){
								String sight = info.get("screen_name").toString();//昵称
								String openId = info.get("uid").toString();//授权ID

								// The account sent holds only the uid and a suffix, while the
								// stored one puts the screen name between them, e.g. 123___sytsina
								// and 123___Tom___sytsina.
								String account = openId+"___sytsina";
								String dbAccount = openId+"___"+sight+"___sytsina";
								String password = "YOUR_SSO_PASSWORD";
								regist(account,dbAccount,password,true);
							} 
						}
						
					});
				}
				else {
					Toast.makeText(RegistActivity.this, "授权失败", Toast.LENGTH_SHORT).show();
				}				
			}

			@Override
			public void onCancel(SHARE_MEDIA platform) {}
		});
	}
	
	/**
	 * Unlike the Sina flow, this keeps openid and access_token in mOpenId and mAccessToken and
	 * hands off to SSOLogin rather than regist.
	 */
	private void qqOauthVerify(){
		mController.doOauthVerify(RegistActivity.this, SHARE_MEDIA.QQ, new SocializeListeners.UMAuthListener() {
			
			@Override
			public void onStart(SHARE_MEDIA platform) {}
			
			@Override
			public void onError(SocializeException e, SHARE_MEDIA platform) {}
			
			@Override
			public void onComplete(Bundle value, SHARE_MEDIA platform) {
				
				if(value != null && !TextUtils.isEmpty(value.getString("uid"))) {
					//uid不为空，授权成功
					mController.getPlatformInfo(RegistActivity.this, SHARE_MEDIA.QQ, new SocializeListeners.UMDataListener() {
						@Override
						public void onStart() {}
						@Override
						public void onComplete(int status, Map<String, Object> info) {
							
							if(status == 200 && info != null){
								String sight = info.get("screen_name").toString();//昵称
								String gender = info.get("gender").toString();//性别
								String avatar = info.get("profile_image_url").toString();//头像
								String openId = info.get("uid").toString();//授权ID

								String account = openId+"___sytqq";
								String dbAccount = openId+"___"+sight+"___sytqq";
								String password = "YOUR_SSO_PASSWORD";
								mOpenId = info.get("openid").toString();
								mAccessToken = info.get("access_token").toString();
								SSOLogin(account,dbAccount,password,sight,gender,avatar,true);
							} 
						}
						
					});
					
					// This success toast shows as soon as the profile request is started, before
					// its reply arrives.
					Toast.makeText(RegistActivity.this, "授权成功.", Toast.LENGTH_SHORT).show();

				} else {
					Toast.makeText(RegistActivity.this, "授权失败", Toast.LENGTH_SHORT).show();
				}				
			}

			@Override
			public void onCancel(SHARE_MEDIA platform) {}
		});
	}
	
	/**
	 * The reply is handled by ret. With 0 it reads tokenid, userid, codeid and entityid from data,
	 * fills in the current user and token, renames the database and opens MainActivity. With 1 it
	 * shows the server message. With 2 it saves the QQ ids to config, resets the open id, passes
	 * the reply to SyncData, clears the token, renames the database and opens MainActivity. Any
	 * other ret only dismisses the dialog.
	 */
	private void SSOLogin(String postAccount,final String dbAcoount,String password,final String sight,final String gender,final String avatar,final boolean isSSO){
		Handler loginHandler = new Handler(){
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				pd.dismiss();
				Result result = Result.parse(msg.obj.toString());
				if (result.getRet() == 0) {
					
					try {
						JSONObject jsonObject = new JSONObject(msg.obj.toString());
						JSONObject resObj = jsonObject.getJSONObject("data");
						String token = resObj.getString("tokenid");
						final String serverId = resObj.getString("userid");
						String serverCode = resObj.getString("codeid");
						String entityId = resObj.getString("entityid");
						UserModel user = applicationEx.getCurrentUser();
						user.setServerId(serverId);
						user.setServerCode(serverCode);
						user.setEntityId(entityId);
						user.setEmail(dbAcoount);
						
						String[] params = dbAcoount.split("___");
						if(params.length>2){
							String nickName = params[1];
							user.setNickName(nickName);
						}
						user.setNickName(sight);
						user.setGender(gender);
						user.setAvatar(avatar);
						
						applicationEx.setToken(token);
						// Expiry is now plus 1,700,000 ms, which is 28 minutes 20 seconds.
						applicationEx.setTokenExpirationTime(new Date().getTime()+1700000);
						applicationEx.getDBService().updateUser(user);
						applicationEx.registStatic(token, user.getServerId());
						applicationEx.setAppConfig("regist_sso", "0");
						applicationEx.setAppConfig("update_sso", "0");
						UserDBOpenHelper userHelper = UserDBOpenHelper.getHelper(RegistActivity.this, applicationEx.getAppConfig("perf_database_name"));
						String databasePath = userHelper.getWritableDatabase().getPath();
						LogUtil.i("database path", "databasePath========>>"+databasePath);
						String[] arr = databasePath.split("/");
						if(arr.length>0){
							String fileName = arr[arr.length-1];
							String newPath = databasePath.replace(fileName, serverId+".db");
							FileUtils.reNamePath(databasePath,newPath);
							
							appConfig.setDataBaseName(serverId+".db");
							applicationEx.refreshDBService();
						}
						RegistActivity.this.setResult(1);
						Utils.jumpUI(RegistActivity.this, MainActivity.class, false,false);
						finish();
					} catch (JSONException e) {
						e.printStackTrace();
					}
					
					
				}else if(result.getRet()==1){
					toast(result.getMsg());
				}else if(result.getRet()==2){
					if(!mOpenId.equals("0")){
						applicationEx.setAppConfig("openid", mOpenId);
					}
					if(!mAccessToken.equals("0")){
						applicationEx.setAppConfig("accesstoken", mAccessToken);
					}
					// Reset to the "0" sentinel, so a later checkOpenId does not start QQ
					// authorization again.
					applicationEx.setOpenId("0");
					
					SyncData.parse(msg.obj.toString(),dbAcoount,applicationEx);
					
					// Read after SyncData.parse has received the reply, so the rename below uses
					// whatever server id the current user holds at that point.
					UserModel userModel = applicationEx.getCurrentUser();
					String serverId = userModel.getServerId();
					applicationEx.setToken(null);
					
					UserDBOpenHelper userHelper = UserDBOpenHelper.getHelper(RegistActivity.this, applicationEx.getAppConfig("perf_database_name"));
					String databasePath = userHelper.getWritableDatabase().getPath();
					LogUtil.i("database path", "databasePath========>>"+databasePath);
					
					String[] arr = databasePath.split("/");
					if(arr.length>0){
						String fileName = arr[arr.length-1];
						String newPath = databasePath.replace(fileName, serverId+".db");
						FileUtils.reNamePath(databasePath,newPath);
						
						appConfig.setDataBaseName(serverId+".db");
						applicationEx.refreshDBService();
					}
					
					applicationEx.setAppConfig("regist_sso", "0");
					applicationEx.setAppConfig("task_add_user_info", "0");
					
					RegistActivity.this.setResult(1);
					Utils.jumpUI(RegistActivity.this, MainActivity.class, false,false);
					finish();
				}
				
			}
		};
		pd = Utils.customProgressDialog(this, "正在提交数据，请稍后...");
		applicationEx.registAndLogin(this, loginHandler, postAccount, password, "byqq");
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		/**使用SSO授权必须添加如下代码 */
		UMSsoHandler ssoHandler = mController.getConfig().getSsoHandler(requestCode);
		if (ssoHandler != null) {
			ssoHandler.authorizeCallBack(requestCode, resultCode, data);
		}
	}
}
