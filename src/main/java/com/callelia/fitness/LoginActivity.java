/*
 * Runs the sign-in screen: it checks a typed account and password, or gets an identity through
 * Sina or QQ authorization via the Umeng social SDK, and sends it to the server through
 * applicationEx. Password and Sina logins go to login, whose Handler renames the local user
 * database after the server user id and then calls syncData, whose Handler imports the synced data
 * and opens MainActivity. QQ authorization goes to SSOLogin, which registers or logs in with one
 * request and branches on three result codes. The flags isSwitchAccount and isForgetPassword, read
 * from the launching Intent in init, change which links show and what happens when the current
 * account is entered again. The field pd holds the progress dialog of the request in flight, and
 * each response Handler dismisses it.
 */
package com.callelia.fitness;

import com.callelia.fitness.qingplus.main.MainActivity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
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

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录页面
 * 
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {

	private Button login_back_button;
	private EditText login_account_edittext;
	private EditText login_password_edittext;
	private Button login_sumbit_button;
	private TextView login_forget_textview;
	private TextView login_jump_textview;
	private RelativeLayout login_sina_layout;
	private RelativeLayout login_qq_layout;

    private ProgressDialog pd;
	
    /**
     * The SSO handlers registered on this controller's config in init are looked up again by
     * request code in onActivityResult.
     */
    private UMSocialService mController = UMServiceFactory.getUMSocialService("com.umeng.login");  
    
    /**
     * Both flags stay false unless init finds them in the Intent extras.
     */
    private boolean isSwitchAccount=false;
    private boolean isForgetPassword=false;
    
    /**
     * "0" marks a value not yet received; the QQ profile callback fills these, and SSOLogin saves
     * each to app config only when it is no longer "0".
     */
    private String mOpenId="0";
    private String mAccessToken="0";
    
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
      
		// Order matters: views must be bound before init hides some of them and before setListener
		// attaches handlers, and checkOpenId comes last because it may start QQ authorization,
		// which needs the SSO handlers registered in init.
		findViewById();
		init();
		setListener();
		checkOpenId();
	}

	/**
	 * 检测openid
	 */
    private void checkOpenId() {
		// A stored open id other than "0" starts QQ authorization without a tap; SSOLogin sets it
		// back to "0" after it succeeds, so this does not repeat on the next visit.
		if(!this.applicationEx.getOpenId().equals("0")){
			qqOauthVerify();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// This page name is paired with the onPageEnd call in onPause, so the two strings must
		// stay the same.
		MobclickAgent.onPageStart("用户登录页");
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("用户登录页");
		MobclickAgent.onPause(this);
	}

	private void findViewById() {
		login_back_button = (Button) findViewById(R.id.login_back_button);
		login_account_edittext = (EditText) findViewById(R.id.login_account_edittext);
		login_password_edittext = (EditText) findViewById(R.id.login_password_edittext);
		login_sumbit_button = (Button) findViewById(R.id.login_sumbit_button);
		login_forget_textview = (TextView) findViewById(R.id.login_forget_textview);
		login_jump_textview = (TextView) findViewById(R.id.login_jump_textview);
		login_sina_layout = (RelativeLayout) findViewById(R.id.login_sina_layout);
		login_qq_layout = (RelativeLayout) findViewById(R.id.login_qq_layout);
	}

	private void init() {
		Bundle bundle = this.getIntent().getExtras();
		// With no extras both flags stay false, and getBoolean also returns false for a missing
		// key.
		if(bundle!=null){
			isSwitchAccount = bundle.getBoolean("switch_account");
			isForgetPassword = bundle.getBoolean("forget_password");
		}
		// In account-switch mode the forgot-password and skip links are hidden.
		if(isSwitchAccount){
			login_forget_textview.setVisibility(View.GONE);
			login_jump_textview.setVisibility(View.GONE);
		}
		
		//微博及qq授权相关
		// 添加新浪SSO授权
        mController.getConfig().setSsoHandler(new SinaSsoHandler());
        
        // Sina and QQ handlers go on the same config; onActivityResult tells them apart by request
        // code.
        mController.getConfig().setSsoHandler(new UMQQSsoHandler(this, "YOUR_QQ_APP_ID",
	          "YOUR_QQ_APP_KEY"));
	}

	private void setListener() {
		login_back_button.setOnClickListener(this);
		login_sumbit_button.setOnClickListener(this);
		login_forget_textview.setOnClickListener(this);
		login_jump_textview.setOnClickListener(this);
		login_sina_layout.setOnClickListener(this);
		login_qq_layout.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.login_back_button:
			finish();
			break;
		case R.id.login_sumbit_button:
			// Each field is checked for empty first, then for length; a 5-character account such
			// as "abc12" is rejected. Each failure shows a tip on that field and returns before
			// any request is sent.
			String account = login_account_edittext.getText().toString();
			String password = login_password_edittext.getText().toString();
			if (Utils.isEmpty(account)) {
				UIUtils.showActionTip(this, login_account_edittext, "帐号不能为空！");
				return;
			} else if(account.length()<6){
				UIUtils.showActionTip(this, login_account_edittext, "帐号不能少于6位！");
				return;
			}
			
			if (Utils.isEmpty(password)) {
				UIUtils.showActionTip(this, login_password_edittext, "密码不能为空！");
				return;
			} else if(password.length()<6){
				UIUtils.showActionTip(this, login_password_edittext, "密码不能少于6位！");
				return;
			}
			
			// Entering the account that is already signed in never reaches the server: with the
			// forgot-password flag it clears the gesture lock and opens MainActivity, otherwise it
			// only shows a refusal.
			if(isSwitchAccount){//切换帐户时
				UserModel currentUser = this.applicationEx.getCurrentUser();
				if(currentUser.getEmail().equals(account)){
					if(isForgetPassword){
						applicationEx.getLockPatternUtils().clearLock();
						applicationEx.setAppConfig("gesture_password", "0");
						Utils.jumpUI(this, MainActivity.class, false, false);
						this.finish();
						return;
					}else{
						showShortToast("此帐号已登录应用，不能切换");
						return;
					}
				}
				
			}
			// A typed login uses the same string as both the account sent to the server and the
			// local account name; the Sina path passes two different strings.
			login(account, account, password, false);

			break;

		case R.id.login_forget_textview:
			Utils.jumpUI(this, FindPasswordActivity.class, false, false);
			break;
		case R.id.login_jump_textview:
            // Result code 1 is set before leaving, as in the successful login paths.
            this.setResult(1);
			Utils.jumpUI(this, MainActivity.class, false, false);
			this.finish();
			break;
		case R.id.login_sina_layout:
			sinaOauthVerify();
			break;
		case R.id.login_qq_layout:
			qqOauthVerify();
			break;
		default:
			break;
		}
	}
	
	/**
	 * postAccount is sent to the server, while dbAccount is compared with the current user and
	 * later given to the data import; isSSO only decides the regist_sso value that syncData
	 * writes.
	 */
	private void login(final String postAccount,final String dbAccount,String password,final boolean isSSO){
		Handler loginHandler = new Handler(){
			public void handleMessage(android.os.Message msg) {
				super.handleMessage(msg);
			
				pd.dismiss();
				// msg.obj is the raw response text; it is parsed once into a Result for the status
				// and again as JSON to read the data object.
				Result result = Result.parse(msg.obj.toString());
				if(result.OK()){
					try {
						JSONObject jsonObject = new JSONObject(msg.obj.toString());
						JSONObject dataObject = jsonObject.getJSONObject("data");

						String serverid = dataObject.getString("userid");
						
						// In switch mode the config just points at "<userid>.db"; otherwise the
						// current database file is renamed to that name first. Example: path
						// ".../databases/abc.db" with userid 42 gives last segment "abc.db" and
						// new path ".../databases/42.db".
						if(isSwitchAccount){
							appConfig.setDataBaseName(serverid + ".db");
							applicationEx.refreshDBService();
						}else{
							//更新本地数据库文件名
							UserDBOpenHelper userHelper = UserDBOpenHelper.getHelper(LoginActivity.this, applicationEx.getAppConfig("perf_database_name"));
	                        String databasePath = userHelper.getWritableDatabase().getPath();
	                        LogUtil.i("database path", "databasePath========>>"+databasePath);

	                        String[] pathArray = databasePath.split("/");
	                        if(pathArray.length>0){
	                        	String last=pathArray[pathArray.length-1];
	                        	String newPath =databasePath.replace(last,serverid + ".db");
	                            FileUtils.reNamePath(databasePath, newPath);
	                            appConfig.setDataBaseName(serverid + ".db");
	                            applicationEx.refreshDBService();
	                        }
						}

                        String tokenid = dataObject.getString("tokenid");
                        
                        // The login dialog was already dismissed above, and syncData opens its own
                        // dialog for the second request.
                        syncData(postAccount,dbAccount,tokenid , isSSO);
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}else{
					toast(result.getMsg());
				}
			}
		};
		
		// This guard is repeated here because the Sina path calls login directly without going
		// through onClick; unlike the onClick version, it finishes the activity in both branches.
		if(isSwitchAccount){
			UserModel currentUser = this.applicationEx.getCurrentUser();
			if(currentUser.getEmail().equals(dbAccount)){
				if(isForgetPassword){
					applicationEx.getLockPatternUtils().clearLock();
					applicationEx.setAppConfig("gesture_password", "0");
					Utils.jumpUI(this, MainActivity.class, false, false);
				}else{
					showShortToast("此帐号已登录应用，不能切换");
				}
				this.finish();
				return;
			}
		}
		
		// pd must be assigned before the request starts so the response Handler has a dialog to
		// dismiss.
		pd = Utils.customProgressDialog( LoginActivity.this, "正在提交数据，请稍后...");
		applicationEx.loginByAccount(this, loginHandler, postAccount, password);
	}
	
	/**
	 * Second step of a login: fetches the account's data with the token from login, imports it,
	 * and on success resets login-related config and opens MainActivity.
	 */
	private void syncData(final String postAccount,final String dbAccount,String token ,final boolean isSSO){
		Handler syncHandler = new Handler(){
			public void handleMessage(android.os.Message msg) {
				super.handleMessage(msg);
				
				pd.dismiss();
				// dbAccount and applicationEx are passed in, so the import is tied to the local
				// account name rather than the one sent to the server.
				Result result = SyncData.parse(msg.obj.toString(),dbAccount,applicationEx);
				if(result.OK()){
					// regist_sso ends as "0" after a Sina login and "1" after a typed login.
					if(isSSO){
						applicationEx.setAppConfig("regist_sso", "0");
					}else{
						applicationEx.setAppConfig("regist_sso", "1");
					}
					applicationEx.setAppConfig("task_add_user_info", "0");
					// The gesture lock is cleared and its flag reset, so the account that just
					// signed in starts without a gesture password.
					applicationEx.getLockPatternUtils().clearLock();
					applicationEx.setAppConfig("gesture_password", "0");
                    LoginActivity.this.setResult(1);
					Utils.jumpUI(LoginActivity.this, MainActivity.class, false, false);
					LoginActivity.this.finish();
				}else{
					toast(result.getMsg());
				}
			}
		};
		pd = Utils.customProgressDialog( LoginActivity.this, "正在同步数据，请稍后...");
		applicationEx.syncUserData(this,syncHandler,token,postAccount);
	}
	

	/**
     * sina授权验证
     */
    private void sinaOauthVerify(){
    	// Two steps: doOauthVerify authorizes, then getPlatformInfo fetches the profile; login
    	// runs only when that fetch reports status 200 with a non-null map.
    	mController.doOauthVerify(this, SHARE_MEDIA.SINA, new SocializeListeners.UMAuthListener() {
			
			@Override
			public void onStart(SHARE_MEDIA platform) {
			}
			
			@Override
			public void onError(SocializeException e, SHARE_MEDIA platform) {
			}
			
			@Override
			public void onComplete(Bundle value, SHARE_MEDIA platform) {
				// Authorization counts as successful only when the returned bundle has a non-empty
				// "uid".
				if (value != null && !TextUtils.isEmpty(value.getString("uid"))) {
					Toast.makeText(LoginActivity.this, "授权成功.", Toast.LENGTH_SHORT).show();
					mController.getPlatformInfo(LoginActivity.this, SHARE_MEDIA.SINA, 
	        			    new SocializeListeners.UMDataListener() {
	        			         @Override
	        			         public void onStart() {	
	        			         }
								@Override
								public void onComplete(int status, Map<String, Object> info) {
										if(status == 200 && info != null){
											String nickName=info.get("screen_name").toString();
											String sinaUID=info.get("uid").toString();
											
											// Example: uid 123 and nickname "Tom" give postAccount
											// "123___sytsina" and dbAccount "123___Tom___sytsina",
											// so only the uid goes to the server and the local
											// name also carries the nickname.
											String postAccount=sinaUID+"___sytsina";
											String dbAccount=sinaUID+"___"+nickName+"___sytsina";
											String password="YOUR_THIRD_PARTY_PASSWORD";
											login(postAccount, dbAccount, password, true);
										}
								}
	        		});
				}else{
					Toast.makeText(LoginActivity.this, "授权失败", Toast.LENGTH_SHORT).show();
				}
			}
			
			@Override
			public void onCancel(SHARE_MEDIA platform) {
			}
		}); 
    }
    
    /**
     * qq授权验证
     */
    private void qqOauthVerify() {

		// Same two-step flow as sinaOauthVerify, but the profile also provides gender, avatar,
		// open id and access token, and the result goes to SSOLogin instead of login.
		mController.doOauthVerify(this, SHARE_MEDIA.QQ,	new SocializeListeners.UMAuthListener() {
			
			@Override
			public void onStart(SHARE_MEDIA platform) {
			}
			
			@Override
			public void onError(SocializeException e, SHARE_MEDIA platform) {
			}
			
			@Override
			public void onComplete(Bundle value, SHARE_MEDIA platform) {
				if (value != null && !TextUtils.isEmpty(value.getString("uid"))) {
					mController.getPlatformInfo(LoginActivity.this, SHARE_MEDIA.QQ, 
        			    new SocializeListeners.UMDataListener() {
							@Override
							public void onStart() {	
							}

							@Override
							public void onComplete(int status, Map<String, Object> info) {
								if(status == 200 && info != null){
									String nickName=info.get("screen_name").toString();
									String qqGender=info.get("gender").toString();
									String qqAvatar=info.get("profile_image_url").toString();
									String qqUID=info.get("uid").toString();
									
									String postAccount=qqUID+"___sytqq";
									// Example: uid 99 and nickname "Ann" give "99___sytqq" for the
									// server and "99___Ann___sytqq" locally.
									String dbAccount=qqUID+"___"+nickName+"___sytqq";
									String password="YOUR_THIRD_PARTY_PASSWORD";
									// Kept in fields so the SSOLogin response Handler can save
									// them after the server accepts the login.
									mOpenId=info.get("openid").toString();
									mAccessToken=info.get("access_token").toString();
									
									SSOLogin(postAccount, dbAccount, password, nickName, qqGender, qqAvatar, true);
								}
							}
        		});
						
					// This toast shows as soon as the profile request starts, before its callback
					// runs.
					Toast.makeText(LoginActivity.this, "授权成功.", Toast.LENGTH_SHORT).show();
					} else {
						Toast.makeText(LoginActivity.this, "授权失败", Toast.LENGTH_SHORT).show();
					}
			}
			
			@Override
			public void onCancel(SHARE_MEDIA platform) {
			}
		});
	}
    
    /**
     * Registers or logs in a QQ identity with one request and, on success, fills the current
     * user's profile from the response and the QQ data captured in the closure.
     */
    private void SSOLogin(final String postAccount, final String dbAccount, String password,final String nickName,final String qqGender,final String qqAvatar,final boolean isSSO){
		Handler loginHandler = new Handler(){
			public void handleMessage(android.os.Message msg) {
				super.handleMessage(msg);
			
				pd.dismiss();
				Result result = Result.parse(msg.obj.toString());
				// ret 0 carries login data, ret 1 only shows the server message, and ret 2 also
				// finishes the login using the sync data in the same response; any other value
				// just dismisses the dialog and leaves the screen as is.
				if(result.getRet()==0){
					try {
						JSONObject jsonObject = new JSONObject(msg.obj.toString());
						JSONObject data = jsonObject.getJSONObject("data");

						// All four keys are needed; if any is missing, JSONException skips the
						// rest of this branch.
						String tokenId = data.getString("tokenid");
						String serverId = data.getString("userid");
						String serverCode=data.getString("codeid");
						String entityId=data.getString("entityid");
						
						if(isSwitchAccount){
							appConfig.setDataBaseName(serverId + ".db");
							applicationEx.refreshDBService();
						}else{
							//更新本地数据库文件名
							UserDBOpenHelper userHelper = UserDBOpenHelper.getHelper(LoginActivity.this, applicationEx.getAppConfig("perf_database_name"));
	                        String databasePath = userHelper.getWritableDatabase().getPath();
	                        LogUtil.i("database path", "databasePath========>>"+databasePath);

	                        String[] pathArray = databasePath.split("/");
	                        if(pathArray.length>0){
	                        	String last=pathArray[pathArray.length-1];
	                        	String newPath =databasePath.replace(last,serverId + ".db");
	                            FileUtils.reNamePath(databasePath, newPath);
	                            appConfig.setDataBaseName(serverId + ".db");
	                            applicationEx.refreshDBService();
	                        }
						}

						UserModel user = applicationEx.getCurrentUser();
						
						user.setServerId(serverId);
						user.setServerCode(serverCode);
						user.setEntityId(entityId);
						user.setEmail(dbAccount);
						// Example: "99___Ann___sytqq" splits into ["99", "Ann", "sytqq"], so
						// element 1 is the nickname; a name with fewer parts is skipped.
						String[] split = dbAccount.split("___");
						if(split.length>2){
							user.setNickName(split[1]);
						}
						
						user.setNickName(nickName);
						user.setGender(qqGender);
						user.setAvatar(qqAvatar);

                        applicationEx.setToken(tokenId);
                        // The token expires 1,700,000 ms after now, that is 28 minutes 20 seconds.
                        applicationEx.setTokenExpirationTime(new Date().getTime() + 1700000L);

						applicationEx.getDBService().updateUser(user);
						applicationEx.registStatic(tokenId, serverId);
						applicationEx.setAppConfig("regist_sso", "0");
						applicationEx.setAppConfig("update_sso", "0");
						
						//设置openid
						if(!mOpenId.equals("0")){
							applicationEx.setAppConfig("openid", mOpenId);
	        			}
	        			if(!mAccessToken.equals("0")){
	        				applicationEx.setAppConfig("accesstoken", mAccessToken);
	        			}
						// Resetting the open id to "0" keeps checkOpenId from starting QQ
						// authorization again on the next visit.
						applicationEx.setOpenId("0");
						applicationEx.getLockPatternUtils().clearLock();
						applicationEx.setAppConfig("gesture_password", "0");
						
                        LoginActivity.this.setResult(1);
						Utils.jumpUI(LoginActivity.this, MainActivity.class, false, false);
						LoginActivity.this.finish();
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}else if(result.getRet()==1){
					toast(result.getMsg());
				}else if(result.getRet()==2){
					// The server id comes from the sync data in the response, then the same
					// database renaming as in the ret 0 branch follows.
					String serverid = SyncData.parseForServerId(msg.obj.toString(),dbAccount,applicationEx);
					
					// The stored token is cleared in this branch, whereas the ret 0 branch stores
					// a new token.
					applicationEx.setToken(null);
                    
            		if(isSwitchAccount){
        				appConfig.setDataBaseName(serverid + ".db");
        				applicationEx.refreshDBService();
        			}else{
        				//更新本地数据库文件名
    					UserDBOpenHelper userHelper = UserDBOpenHelper.getHelper(LoginActivity.this, applicationEx.getAppConfig("perf_database_name"));
                        String databasePath = userHelper.getWritableDatabase().getPath();
                        LogUtil.i("database path", "databasePath========>>"+databasePath);

                        String[] pathArray = databasePath.split("/");
                        if(pathArray.length>0){
                        	String last=pathArray[pathArray.length-1];
                        	String newPath =databasePath.replace(last,serverid + ".db");
                            FileUtils.reNamePath(databasePath, newPath);
                            appConfig.setDataBaseName(serverid + ".db");
                            applicationEx.refreshDBService();
                        }
        			}
                    
                    // Imports the sync data from the same response into the store of the account
                    // renamed above.
                    SyncData.parse(msg.obj.toString(), dbAccount, applicationEx);
                    
        			applicationEx.setAppConfig("regist_sso", "0");
        			applicationEx.setAppConfig("task_add_user_info", "0");
						
					//设置openid
					if(!mOpenId.equals("0")){
						applicationEx.setAppConfig("openid", mOpenId);
        			}
        			if(!mAccessToken.equals("0")){
        				applicationEx.setAppConfig("accesstoken", mAccessToken);
        			}
					applicationEx.setOpenId("0");
					applicationEx.getLockPatternUtils().clearLock();
					applicationEx.setAppConfig("gesture_password", "0");
						
                    LoginActivity.this.setResult(1);
					Utils.jumpUI(LoginActivity.this, MainActivity.class, false, false);
					LoginActivity.this.finish();
				}
			}
		};
		
		// Same check on the current account as in login, done before any request is sent.
		if(isSwitchAccount){
			UserModel user = this.applicationEx.getCurrentUser();
			if(user.getEmail().equals(dbAccount)){
				if(isForgetPassword){
					applicationEx.getLockPatternUtils().clearLock();
					applicationEx.setAppConfig("gesture_password", "0");
					Utils.jumpUI(this, MainActivity.class, false, false);
				}else{
					showShortToast("此帐号已登录应用，不能切换");
				}
				this.finish();
				return;
			}
		}
		
		pd = Utils.customProgressDialog( LoginActivity.this, "正在提交数据，请稍后...");
		// Unlike login, this uses registAndLogin with an extra "byqq" argument.
		applicationEx.registAndLogin(this, loginHandler, postAccount, password,"byqq");
	}

    
	/** SSO授权回调 */
	@Override  
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {  
        super.onActivityResult(requestCode, resultCode, data);  
        // Passes the activity result to the SSO handler registered for this request code, which
        // lets an authorization started by doOauthVerify finish after it returns through another
        // activity; other request codes have no handler and are ignored.
        UMSsoHandler ssoHandler = mController.getConfig().getSsoHandler(requestCode) ;  
        if(ssoHandler != null){  
           ssoHandler.authorizeCallBack(requestCode, resultCode, data);  
        }  
    }  
}
