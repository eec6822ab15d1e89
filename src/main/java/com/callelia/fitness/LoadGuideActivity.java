/*
 * Shows a four-page swipeable intro with a row of page dots and buttons that lead to the main
 * screen, registration, login, or a QQ sign-in through the social SDK. The QQ path runs in stages:
 * qqLogin runs OAuth, then fetches the profile and builds account strings, and login sends them
 * through applicationEx.registAndLogin, whose reply reaches a Handler. The reply's ret code picks
 * the outcome: 0 stores the token and server ids, 1 shows the server message, and 2 imports
 * existing server data through SyncData. Both successful codes rename the per-user database file
 * to the server id before opening the main screen. mOpenId and mAccessToken carry values from the
 * OAuth callback to the Handler, and onActivityResult must forward results to the SSO handler so
 * OAuth can finish.
 */
package com.callelia.fitness;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.callelia.fitness.db.UserDBOpenHelper;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.json.Result;
import com.callelia.fitness.json.sync.SyncData;
import com.callelia.fitness.util.FileUtils;
import com.callelia.fitness.util.LogUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.wheel.widget.adapters.GuidePagerAdatper;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.exception.SocializeException;
import com.umeng.socialize.sso.SinaSsoHandler;
import com.umeng.socialize.sso.UMQQSsoHandler;
import com.umeng.socialize.sso.UMSsoHandler;

import java.util.ArrayList;
import java.util.Date;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LoadGuideActivity extends BaseActivity implements View.OnClickListener {

	private Button mNoAccount;
	private Button mHaveAccount;
	private Button mUpdataGo;
	private TextView mGuideRegist;
	private TextView mGuideLogin;
	private ArrayList<View> mViewList;
	/**
	 * Background image of each guide page, filled in initView at the same index as the page in
	 * mViewList.
	 */
	private ArrayList<ImageView> mBackGroundViewList = new ArrayList<ImageView>();
	private ViewPager mViewPager;
	private LinearLayout mGuideOtherLayout;
	private LinearLayout mGuidePageTabLayout;
	/**
	 * One indicator dot per guide page, at the same index as its page; onPageSelected restyles
	 * them by position.
	 */
	private ArrayList<View> mGuidePageTabList = new ArrayList<View>();
	private RelativeLayout mGuideGoLayout;
	
	private ProgressDialog pd;

	/**
	 * initView and init configure this service, and onActivityResult later looks up an SSO handler
	 * on its config by request code.
	 */
	private UMSocialService mController = UMServiceFactory.getUMSocialService("com.umeng.login");
	
	/**
	 * "0" marks a value not yet received; the Handler writes these to config only when they differ
	 * from "0".
	 */
	private String mOpenId = "0";
	private String mAccessToken = "0";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_load_guide);
		
		setAllowQQDialogShow(false);
		
		initView();
		registListener();
		init();
		
		// Runs after init, so the QQ SSO handler is already on the config if this starts an OAuth
		// flow.
		checkOpenId();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Pairs with onPageEnd in onPause so the time spent on this page is measured.
		MobclickAgent.onPageStart("程序功能引导页");
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("程序功能引导页");
		MobclickAgent.onPause(this);
	}

	private void initView() {
		mViewPager = (ViewPager) findViewById(R.id.guide_viewpager);
		mNoAccount = (Button) findViewById(R.id.guide_no_account);
		mHaveAccount = (Button) findViewById(R.id.guide_have_account);
		mUpdataGo = (Button) findViewById(R.id.guide_go);

		mGuideRegist = (TextView) findViewById(R.id.guide_regist);
		mGuideLogin = (TextView) findViewById(R.id.guide_login);

		mGuideOtherLayout = (LinearLayout) findViewById(R.id.guide_other);
		mGuidePageTabLayout = (LinearLayout) findViewById(R.id.guide_page_round_layout);
		mGuideGoLayout = (RelativeLayout) findViewById(R.id.guide_go_layout);

		mViewList = new ArrayList<View>();

		LayoutInflater inflater = LayoutInflater.from(this);
		// Each pass adds a page, a dot and a background at the same index, which keeps the three
		// lists aligned for onPageSelected.
		for (int i = 0; i < 4; i++) {
			View mGuidePage = inflater.inflate(R.layout.guide1_page, null);
			ImageView mImageViewBackGround = (ImageView) mGuidePage
					.findViewById(R.id.guide_image_background);
			mViewList.add(mGuidePage);
			createPageTab();
			mBackGroundViewList.add(mImageViewBackGround);
			switch (i) {
			case 0:
				mImageViewBackGround
						.setBackgroundResource(R.drawable.guide_backgroud_0);
				break;
			case 1:
				mImageViewBackGround
						.setBackgroundResource(R.drawable.guide_backgroud_1);
				break;
			case 2:
				mImageViewBackGround
						.setBackgroundResource(R.drawable.guide_backgroud_2);
				break;
			case 3:
				mImageViewBackGround
						.setBackgroundResource(R.drawable.guide_backgroud_3);
				break;
			}
		}
		
		// On an upgrade, only the single go button stays visible; it opens MainActivity directly.
		if(appConfig.isSystemUpgrade()){
			mNoAccount.setVisibility(View.GONE);
			mHaveAccount.setVisibility(View.GONE);
			mGuideGoLayout.setVisibility(View.VISIBLE);
			mGuideOtherLayout.setVisibility(View.GONE);
		}

		GuidePagerAdatper mGuidePagerAdatper = new GuidePagerAdatper(mViewList);
		mViewPager.setAdapter(mGuidePagerAdatper);
	}

	/**
	 * The dot is highlighted only when the list is still empty, so only dot 0 starts highlighted,
	 * matching the first page shown. Its size is 20 by 20 pixels, with a left margin of 20 and a
	 * top margin of 10.
	 */
	private void createPageTab() {
		ImageView pageTab = new ImageView(this);
		pageTab.setBackgroundResource(R.drawable.shoppingmall_index_round2);
		if (mGuidePageTabList.size() != 0) {
			pageTab.setBackgroundResource(R.drawable.guide_round);
		}
		LinearLayout.LayoutParams mPageTabParams = new LinearLayout.LayoutParams(
				20, 20);
		mPageTabParams.setMargins(20, 10, 0, 0);
		pageTab.setLayoutParams(mPageTabParams);
		mGuidePageTabList.add(pageTab);
		mGuidePageTabLayout.addView(pageTab);
	}

	private void registListener() {
		mNoAccount.setOnClickListener(this);
		mHaveAccount.setOnClickListener(this);
		mUpdataGo.setOnClickListener(this);
		mGuideRegist.setOnClickListener(this);
		mGuideLogin.setOnClickListener(this);
		mViewPager.setOnPageChangeListener(mPageChangeListener);
	}

	private void init() {
		// 添加新浪SSO授权
		mController.getConfig().setSsoHandler(new SinaSsoHandler());
		// 添加QQ平台
		mController.getConfig().setSsoHandler(
				new UMQQSsoHandler(this, "YOUR_QQ_APP_ID",
						"YOUR_QQ_APP_KEY"));
	}
	
	/**
	 * A stored openid other than "0" starts QQ sign-in as soon as the screen is created, without a
	 * tap.
	 */
	private void checkOpenId(){
		if (!applicationEx.getOpenId().equals("0")) {
			qqLogin();
		}	
	}

	// 高亮当前页对应的指示圆点
	private ViewPager.OnPageChangeListener mPageChangeListener = new ViewPager.OnPageChangeListener() {

		@Override
		public void onPageScrollStateChanged(int arg0) {
		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {
		}

		@Override
		public void onPageSelected(int arg0) {
			// Selecting page 2 highlights dot 2 and resets dots 0, 1 and 3; the bound of 4 matches
			// the page count built in initView.
			for (int i = 0; i < 4; i++) {
				if (arg0 == i) {
					mGuidePageTabList.get(i).setBackgroundResource(
							R.drawable.shoppingmall_index_round2);
				} else {
					mGuidePageTabList.get(i).setBackgroundResource(
							R.drawable.guide_round);
				}
			}
		}

	};

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// The no-account button starts QQ sign-in instead of opening registration.
		case R.id.guide_no_account:
			qqLogin();
			break;
		// Finishing after startActivity means Back from the main screen does not return here.
		case R.id.guide_have_account:
			Intent mIntent = new Intent(this, MainActivity.class);
			startActivity(mIntent);
			this.finish();
			break;
		case R.id.guide_go:
			Intent mUpdateIntent = new Intent(this, MainActivity.class);
			startActivity(mUpdateIntent);
			this.finish();
			break;
		// Request code 0; a result code of 1 from registration or login closes this screen in
		// onActivityResult.
		case R.id.guide_regist:// 注册
			Intent RegistIntent = new Intent(this, RegistActivity.class);
			RegistIntent.putExtra("load_guide", true);
			startActivityForResult(RegistIntent, 0);
			break;
		case R.id.guide_login:// 登录
			Intent LoginIntent = new Intent(this, LoginActivity.class);
			LoginIntent.putExtra("switch_account", false);
			startActivityForResult(LoginIntent, 0);
			break;
		default:
			break;
		}
	}
	
	
	/**
	 * Sends postAccount and password to the server; dbAccount, screen_name, gender and avatarUrl
	 * are applied only to the local user after the reply arrives.
	 */
	private void login(final String postAccount, final String dbAccount, final String password,
			final String screen_name, final String gender, final String avatarUrl,boolean isSSO) {
		
		// pd is assigned further down, before the request is sent, so it exists when this runs and
		// is dismissed first.
		Handler loginHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				pd.dismiss();

				// Result gives only ret and msg; on success the raw reply string is parsed again
				// to read the data object.
				Result result = Result.parse(msg.obj.toString());

				if (result.getRet() == 0) {

					// The QQ openid and access token are saved only once the server accepts the
					// account.
					if(!mOpenId.equals("0")){
						applicationEx.setAppConfig("openid", mOpenId);
					}
					if(!mAccessToken.equals("0")){
						applicationEx.setAppConfig("accesstoken", mAccessToken);
					}

					try {
						JSONObject jsonObject = new JSONObject(msg.obj.toString());
						JSONObject dataObject = jsonObject.getJSONObject("data");

						String tokenId = dataObject.getString("tokenid");
						String serverId = dataObject.getString("userid");
						String serverCode = dataObject.getString("codeid");
						String entityId = dataObject.getString("entityid");

						// 更新当前用户信息
						UserModel currentUser = applicationEx.getCurrentUser();
						currentUser.setServerId(serverId);
						currentUser.setServerCode(serverCode);
						currentUser.setEntityId(entityId);
						currentUser.setEmail(dbAccount);

						// For "123___Ann___sytqq", split gives ["123", "Ann", "sytqq"], length 3,
						// so index 1 is the screen name.
						String[] emails = dbAccount.split("___");
						if(emails.length > 2){
							currentUser.setNickName(emails[1]);
						}
						currentUser.setNickName(screen_name);
						currentUser.setGender(gender);
						currentUser.setAvatar(avatarUrl);
						
						applicationEx.setToken(tokenId);
						// Expiry is the current time plus 1,700,000 ms, about 28.3 minutes.
						applicationEx.setTokenExpirationTime(new Date().getTime() + 1700000L);
						applicationEx.getDBService().updateUser(currentUser);

						applicationEx.registStatic(tokenId, serverId);

						applicationEx.setAppConfig("regist_sso", "0");
						applicationEx.setAppConfig("update_sso", "0");
						
						// A path ending in "/local.db" splits into segments whose last is
						// "local.db"; with serverId 42 the file becomes ".../42.db". It is renamed
						// before the new name is saved and the DB service refreshed, so later
						// database access uses the renamed file.
						UserDBOpenHelper userHelper = UserDBOpenHelper.getHelper(LoadGuideActivity.this, applicationEx.getAppConfig("perf_database_name"));
						String databasePath = userHelper.getWritableDatabase().getPath();
						LogUtil.i("database path", "databasePath========>>" + databasePath);
						String[] pathArray = databasePath.split("/");
						if(pathArray.length > 0) {
							String last = pathArray[pathArray.length - 1];
							String newPath = databasePath.replace(last, String.valueOf(serverId) + ".db");
							FileUtils.reNamePath(databasePath, newPath);
							appConfig.setDataBaseName(String.valueOf(serverId) + ".db");
							applicationEx.refreshDBService();
						}

						Utils.jumpUI(LoadGuideActivity.this, MainActivity.class, false,false);
						LoadGuideActivity.this.finish();

					} catch (JSONException e) {
						e.printStackTrace();
					}
				} else if (result.getRet() == 1) {

					// On ret 1 the screen stays open, so the user can try again.
					toast(result.getMsg());

				} else if (result.getRet() == 2) {

					// 服务器已存在相应数据，使用下载数据
					SyncData.parse(msg.obj.toString(), dbAccount, applicationEx);
					UserModel userModel = applicationEx.getCurrentUser();
					String serverId = userModel.getServerId();
					UserDBOpenHelper userHelper = UserDBOpenHelper.getHelper(LoadGuideActivity.this, applicationEx.getAppConfig("perf_database_name"));
					String databasePath = userHelper.getWritableDatabase().getPath();
					LogUtil.i("database path", "databasePath========>>" + databasePath);
					String[] pathArray = databasePath.split("/");
					if(pathArray.length > 0) {
						String last = pathArray[pathArray.length - 1];
						String newPath = databasePath.replace(last, String.valueOf(serverId) + ".db");
						FileUtils.reNamePath(databasePath, newPath);
						appConfig.setDataBaseName(String.valueOf(serverId) + ".db");
						applicationEx.refreshDBService();
					}
					
					applicationEx.setAppConfig("regist_sso", "0");
					applicationEx.setAppConfig("task_add_user_info", "0");
					
					if(!mOpenId.equals("0")){
						applicationEx.setAppConfig("openid", mOpenId);
					}
					if(!mAccessToken.equals("0")){
						applicationEx.setAppConfig("accesstoken", mAccessToken);
					}
					// "0" is the value checkOpenId treats as no pending QQ sign-in, so the next
					// launch does not sign in automatically.
					applicationEx.setOpenId("0");
					
					Utils.jumpUI(LoadGuideActivity.this, MainActivity.class, false, false);
					LoadGuideActivity.this.finish();
				}
			}
		};
		// The dialog is shown before the request so the user sees progress until the Handler
		// dismisses it.
		pd = Utils.customProgressDialog(LoadGuideActivity.this,"正在提交数据，请稍后...");
		applicationEx.registAndLogin(LoadGuideActivity.this, loginHandler, postAccount, password, "byqq");
	}

	private void qqLogin() {
		
		mController.doOauthVerify(this, SHARE_MEDIA.QQ, new SocializeListeners.UMAuthListener() {
			@Override
			public void onStart(SHARE_MEDIA platform) {
			}

			@Override
			public void onError(SocializeException e, SHARE_MEDIA platform) {
			}

			@Override
			public void onComplete(Bundle value, SHARE_MEDIA platform) {
				// Continues only with a non-null bundle holding a non-empty uid; otherwise it
				// shows the failure toast.
				if (!(value == null)	&& !TextUtils.isEmpty(value.getString("uid")) ) {

					mController.getPlatformInfo(LoadGuideActivity.this, SHARE_MEDIA.QQ, new SocializeListeners.UMDataListener() {
						@Override
						public void onStart() {
						}

						@Override
						public void onComplete(int status, Map<String, Object> info) {
							// If the status is not 200 or the map is null, nothing happens and no
							// message is shown.
							if (status == 200 && info != null) {

								String screen_name = info.get("screen_name").toString(); // 用户名
								String gender = info.get("gender").toString(); // 性别
								String avatarUrl = info.get("profile_image_url").toString(); // 头像
								String uid = info.get("uid").toString(); //qq空间id
								
								// For uid 123 and name Ann, postAccount is "123___sytqq" and
								// dbAccount is "123___Ann___sytqq".
								String postAccount  = uid + "___sytqq";
								String dbAccount = uid + "___" + screen_name + "___sytqq";
								String password = "YOUR_SSO_PASSWORD";
								
								// Kept in fields so the Handler in login can save them to config
								// once the server accepts the account.
								mOpenId = info.get("openid").toString();
								mAccessToken = info.get("access_token").toString();
								
								login(postAccount,dbAccount,password,screen_name,gender,avatarUrl,true);

							}
						}
					});

					// Shown as soon as OAuth completes, before the profile request returns.
					Toast.makeText(LoadGuideActivity.this, "授权成功.", Toast.LENGTH_SHORT).show();
				} else {
					Toast.makeText(LoadGuideActivity.this, "授权失败", Toast.LENGTH_SHORT).show();
				}
			}

			@Override
			public void onCancel(SHARE_MEDIA platform) {
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Result code 1 from registration or login closes this screen as well.
		switch (resultCode) {
		case 1:
			finish();
			break;
		}

		/** 使用SSO授权必须添加如下代码 */
		super.onActivityResult(requestCode, resultCode, data);
		UMSsoHandler ssoHandler = mController.getConfig().getSsoHandler(
				requestCode);
		if (ssoHandler != null) {
			ssoHandler.authorizeCallBack(requestCode, resultCode, data);
		}
	}

}
