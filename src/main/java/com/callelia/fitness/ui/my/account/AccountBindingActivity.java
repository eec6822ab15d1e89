/*
 * Shows which login ways (Weibo, QQ, WeChat, mobile) are linked to the signed-in account, and lets
 * the user link another one or log out. The linked list is a JSON array of LoginWayVO kept in
 * AppConfig. initData parses it on every resume and switches each row between a bind button and a
 * status label. Binding a social platform chains two SDK callbacks: an auth listener that, on
 * success, asks for the platform's user info, then a data listener that sends bindingAccount to
 * the server. That listener leaves the platform in actionId and the nickname in name.
 * accountBindingHandler reads both fields when the server answers, appends an entry to the stored
 * JSON and redraws. Logout goes through a confirm dialog whose buttons report back to onClick,
 * then through an AsyncTask that resets session state.
 */
package com.callelia.fitness.ui.my.account;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.callelia.fitness.R;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.base.rxbus.RxBus;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.json.Result;
import com.callelia.fitness.main.BaseActivity;
import com.callelia.fitness.main.MainActivity;
import com.callelia.fitness.ui.community.exchange.fragment.FeedFragment;
import com.callelia.fitness.ui.my.account.vo.LoginWayVO;
import com.callelia.fitness.ui.my.personal.fragment.PersonalHomePageFragment;
import com.callelia.fitness.util.AlertDialogUtil;
import com.callelia.fitness.util.AppConfig;
import com.callelia.fitness.util.LogUtil;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.TouchedAnimationUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.dialog.CommonTipsDialog;
import com.umeng.socialize.bean.MultiStatus;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.exception.SocializeException;
import com.umeng.socialize.sso.SinaSsoHandler;
import com.umeng.socialize.sso.UMQQSsoHandler;
import com.umeng.socialize.weixin.controller.UMWXHandler;

import java.util.List;
import java.util.Map;
import java.util.Set;

public class AccountBindingActivity extends BaseActivity implements
		View.OnClickListener {

	private TextView mTitleBackButton;
	private Button mLogoutButton;

	private TextView wb_binding_text;
	private TextView wb_binding_status_text;
	private TextView wx_binding_text;
	private TextView wx_binding_status_text;
	private TextView qq_binding_text;
	private TextView qq_binding_status_text;
	private TextView mobile_binding_text;
	private TextView mobile_binding_status_text;
	private TextView weibo_text;
	private TextView wechat_text;
	private TextView qq_text;
	private TextView mobile_text;
	// 微博登录
	public static final String WEIBO_LOGIN_WAY = "bysina";

	/**
	 * These codes equal the literal strings that initData, the data listeners and
	 * accountBindingHandler compare and send, so renaming one means changing those literals as
	 * well.
	 */
	public static final String SYT_LOGIN_WAY = "bysyt";

	public static final String WECHAT_LOGIN_WAY = "byweixin";

	public static final String QQ_LOGIN_WAY = "byqq";

	public static final String MOBILE_LOGIN_WAY = "bymobile";

	/**
	 * Built lazily on the first logout click and then reused; its confirm and cancel buttons
	 * report to this activity's onClick, and LoginOutAsyncTask dismisses it.
	 */
	private CommonTipsDialog mTipsDialog;

	/**
	 * One social service instance for the screen; SSO handlers, auth requests, platform-info
	 * requests and the Weibo follow all go through it.
	 */
	private UMSocialService mController = UMServiceFactory
			.getUMSocialService("com.umeng.login");

	/**
	 * Shared by the four bind buttons only, to darken and animate them while pressed.
	 */
	private View.OnTouchListener onToucDarkListenerWithAnimation = TouchedAnimationUtil
			.getToucDarkListenerWithAnimation();

	/**
	 * Platform of the pending bind request: 0 QQ, 1 WeChat, 2 Weibo. It is set just before
	 * bindingAccount and read in accountBindingHandler.onComplete, so a second bind started before
	 * the first answers overwrites it.
	 */
	int actionId;

	/**
	 * Views must exist before listeners attach, and SSO handlers are registered here so they are
	 * in place before any bind click can start auth.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_account_binding);
		initView();
		setListener();
		initSSO();
	}

	/**
	 * Rebuilding here means the rows reflect stored status again after returning from
	 * MobileBindingActivity or the platform auth screens.
	 */
	@Override
	public void onResume() {
		super.onResume();
		initData();
	}

	private void initView() {
		mTitleBackButton = (TextView) findViewById(R.id.activity_account_binding_title_back_button);
		mLogoutButton = (Button) findViewById(R.id.activity_account_binding_logout_button);

		wb_binding_text = (TextView) findViewById(R.id.wb_binding_text);
		wb_binding_status_text = (TextView) findViewById(R.id.wb_binding_status_text);

		wx_binding_text = (TextView) findViewById(R.id.wx_binding_text);
		wx_binding_status_text = (TextView) findViewById(R.id.wx_binding_status_text);

		qq_binding_text = (TextView) findViewById(R.id.qq_binding_text);
		qq_binding_status_text = (TextView) findViewById(R.id.qq_binding_status_text);

		mobile_binding_text = (TextView) findViewById(R.id.mobile_binding_text);
		mobile_binding_status_text = (TextView) findViewById(R.id.mobile_binding_status_text);

		mobile_text = (TextView) findViewById(R.id.mobile_text);

		weibo_text = (TextView) findViewById(R.id.weibo_text);
		wechat_text = (TextView) findViewById(R.id.wechat_text);
		qq_text = (TextView) findViewById(R.id.qq_text);

	}

	private void setListener() {
		mTitleBackButton.setOnClickListener(this);
		mLogoutButton.setOnClickListener(this);
		wb_binding_text.setOnClickListener(this);
		wx_binding_text.setOnClickListener(this);
		qq_binding_text.setOnClickListener(this);
		mobile_binding_text.setOnClickListener(this);

		wb_binding_text.setOnTouchListener(onToucDarkListenerWithAnimation);
		wx_binding_text.setOnTouchListener(onToucDarkListenerWithAnimation);
		qq_binding_text.setOnTouchListener(onToucDarkListenerWithAnimation);
		mobile_binding_text.setOnTouchListener(onToucDarkListenerWithAnimation);
	}

	private void initData() {

		int garyColor = getResources().getColor(
				R.color.v4_cannot_click_text_color);
		int redColor = getResources().getColor(R.color.v4_main_color);
		// A JSON array string of LoginWayVO entries; it is parsed directly, so it must be valid
		// JSON.
		String bindingStatus = AppConfig.getAccountBindStatus(applicationEx);
		LogUtil.e("bindingStatus", bindingStatus);
		// 判断是否已经绑定过账号

		LoginWayVO weiboway = null;
		LoginWayVO qqway = null;
		LoginWayVO wxway = null;
		LoginWayVO mobileway = null;

		List<LoginWayVO> data = JSON.parseArray(bindingStatus.toString(),
				LoginWayVO.class);

		// Each entry is routed by its login-way code. A later entry with the same code replaces an
		// earlier one, and unknown codes are ignored.
		for (LoginWayVO vo : data) {
			if (vo.getLoginway().equals("bysina")) {
				weiboway = vo;
			} else if (vo.getLoginway().equals("byqq")) {
				qqway = vo;
			} else if (vo.getLoginway().equals("byweixin")) {
				wxway = vo;
			} else if (vo.getLoginway().equals("bymobile")) {
				mobileway = vo;
			}
		}

		// A bound row hides its bind button and shows the gray bound label plus the account name.
		// An unbound row only makes its bind button visible and leaves the label as the layout or
		// an earlier pass left it.
		if (weiboway != null) {
			wb_binding_status_text.setText("已绑定");
			wb_binding_status_text.setTextColor(garyColor);
			wb_binding_status_text.setVisibility(View.VISIBLE);
			wb_binding_text.setVisibility(View.GONE);

			weibo_text.setText(weiboway.getName());

		} else {
			wb_binding_text.setVisibility(View.VISIBLE);
		}

		if (qqway != null) {
			qq_binding_status_text.setText("已绑定");
			qq_binding_status_text.setTextColor(garyColor);
			qq_binding_status_text.setVisibility(View.VISIBLE);
			qq_binding_text.setVisibility(View.GONE);

			qq_text.setText(qqway.getName());

		} else {
			qq_binding_text.setVisibility(View.VISIBLE);
		}

		if (wxway != null) {
			wx_binding_status_text.setText("已绑定");
			wx_binding_status_text.setTextColor(garyColor);
			wx_binding_status_text.setVisibility(View.VISIBLE);
			wx_binding_text.setVisibility(View.GONE);

			wechat_text.setText(wxway.getName());
		} else {
			wx_binding_text.setVisibility(View.VISIBLE);
		}

		if (mobileway != null) {
			mobile_binding_status_text.setText("已绑定");
			mobile_binding_status_text.setTextColor(garyColor);
			mobile_binding_status_text.setVisibility(View.VISIBLE);
			mobile_binding_text.setVisibility(View.GONE);

			// The phone number replaces the layout's text only when it is non-empty.
			String mobile = mobileway.getName();
			if (!TextUtils.isEmpty(mobile)) {
				mobile_text.setText(mobile);
			}
		} else {
			mobile_binding_text.setVisibility(View.VISIBLE);
		}

		// Runs after the bound pass, so it overwrites that row's label. Example: current way
		// "byqq" with QQ bound turns the QQ label from the gray bound text into the
		// current-account text in the main color.
		String loginway = AppConfig.getUserLoginWay(applicationEx);
		if (loginway.equals("bysina")) {
			wb_binding_status_text.setText("当前账号");
			wb_binding_status_text.setTextColor(redColor);
		} else if (loginway.equals("byqq")) {
			qq_binding_status_text.setText("当前账号");
			qq_binding_status_text.setTextColor(redColor);
		} else if (loginway.equals("byweixin")) {
			wx_binding_status_text.setText("当前账号");
			wx_binding_status_text.setTextColor(redColor);
		} else if (loginway.equals("bymobile")) {
			mobile_binding_status_text.setText("当前账号");
			mobile_binding_status_text.setTextColor(redColor);
		}

	}

	/**
	 * Each setSsoHandler call adds one platform's handler to the shared controller config. The QQ
	 * and WeChat handlers are also registered with the SDK through addToSocialSDK, using their app
	 * credentials.
	 */
	private void initSSO() {

		// 设置新浪SSO handler
		mController.getConfig().setSsoHandler(new SinaSsoHandler());

		// 添加QQ、QQ空间的SSO授权支持
		UMQQSsoHandler qqSsoHandler = new UMQQSsoHandler(this,
				"YOUR_QQ_APP_ID",
				"YOUR_QQ_APP_KEY");
		qqSsoHandler.addToSocialSDK();

		mController.getConfig().setSsoHandler(qqSsoHandler);

		// 添加微信、微信朋友圈
		UMWXHandler wxHandler = new UMWXHandler(this,
				"YOUR_WEIXIN_APP_ID",
				"YOUR_WEIXIN_APP_SECRET");
		wxHandler.addToSocialSDK();

		mController.getConfig().setSsoHandler(wxHandler);

	}

	/**
	 * qq授权监听类
	 */
	private SocializeListeners.UMAuthListener qqAuthListener = new SocializeListeners.UMAuthListener() {

		@Override
		public void onError(SocializeException e, SHARE_MEDIA platform) {

		}

		// Proceeds only with a non-empty uid. It is kept in qqUid because qqDataListener builds
		// the server account key from it.
		@Override
		public void onComplete(Bundle value, SHARE_MEDIA platform) {
			if (value != null && !TextUtils.isEmpty(value.getString("uid"))) {
				qqUid = value.getString("uid");
				String accessToken = null;
				// The token is copied only when present and non-empty. A uid or token equal to "0"
				// is not stored, since "0" is the value LoginOutAsyncTask writes to clear them.
				if (!StringUtils.isEmpty(value.getString("access_token")))
					if (value.containsKey("access_token"))
						accessToken = value.get("access_token").toString();
				// 存储openid、access_token
				if (!StringUtils.isEmpty(qqUid) && !qqUid.equals("0"))
					applicationEx.setAppConfig("openid", qqUid);
				if (!StringUtils.isEmpty(accessToken)
						&& !accessToken.equals("0"))
					applicationEx.setAppConfig("accesstoken", accessToken);

				// The success toast shows as soon as auth passes, before the user info arrives or
				// the server bind answers.
				mController.getPlatformInfo(AccountBindingActivity.this,
						SHARE_MEDIA.QQ, qqDataListener);

				showShortToast("授权成功");
			} else {

				showShortToast("授权失败");
			}
		}

		@Override
		public void onCancel(SHARE_MEDIA platform) {

		}

		@Override
		public void onStart(SHARE_MEDIA platform) {

		}
	};

	String qqUid;
	/**
	 * Nickname of the platform being bound, written by each data listener and shown by
	 * accountBindingHandler after the server accepts.
	 */
	String name;
	private SocializeListeners.UMDataListener qqDataListener = new SocializeListeners.UMDataListener() {

		@Override
		public void onStart() {

		}

		// Only status 200 with info continues. The account key is the uid plus "___sytqq", e.g.
		// uid "123" gives "123___sytqq". The progress dialog opened here is closed by
		// accountBindingHandler.
		@Override
		public void onComplete(int status, Map<String, Object> info) {

			if (status == 200 && info != null) {
				name = info.get("screen_name").toString();
				String uors = qqUid + "___sytqq";
				String password = "YOUR_DEFAULT_PASSWORD";
				showProgressDialog("绑定QQ");
				actionId = 0;
				applicationEx
						.getServiceHelper()
						.getMyService()
						.bindingAccount(
								uors,
								applicationEx.getCurrentUser().getServerId(),
								password, "byqq", "", name,
								accountBindingHandler);

			}
		}
	};

	/**
	 * 微信授权监听类
	 */
	private SocializeListeners.UMAuthListener wxAuthListener = new SocializeListeners.UMAuthListener() {

		@Override
		public void onStart(SHARE_MEDIA platform) {

		}

		@Override
		public void onError(SocializeException e, SHARE_MEDIA platform) {

		}

		// Unlike the QQ flow, the auth uid is not kept; wxDataListener takes the openid from the
		// platform info instead.
		@Override
		public void onComplete(Bundle value, SHARE_MEDIA platform) {

			if (value != null && !TextUtils.isEmpty(value.getString("uid"))) {
				Toast.makeText(AccountBindingActivity.this, "授权成功.",
						Toast.LENGTH_SHORT).show();

				mController.getPlatformInfo(AccountBindingActivity.this,
						SHARE_MEDIA.WEIXIN, wxDataListener);
			} else {
				Toast.makeText(AccountBindingActivity.this, "授权失败",
						Toast.LENGTH_SHORT).show();
			}
		}

		@Override
		public void onCancel(SHARE_MEDIA platform) {

		}
	};

	private SocializeListeners.UMDataListener wxDataListener = new SocializeListeners.UMDataListener() {

		@Override
		public void onStart() {

		}

		// Reads the "nickname" and "openid" keys; an openid of "abc" gives the account key
		// "abc___sytwx", sent with login way "byweixin".
		@Override
		public void onComplete(int status, Map<String, Object> info) {

			if (status == 200 && info != null) {
				name = info.get("nickname").toString();
				String uid = info.get("openid").toString();
				String password = "YOUR_DEFAULT_PASSWORD";
				String uors = uid + "___sytwx";

				actionId = 1;
				applicationEx
						.getServiceHelper()
						.getMyService()
						.bindingAccount(
								uors,
								applicationEx.getCurrentUser().getServerId(),
								password, "byweixin", "", name,
								accountBindingHandler);

			}
		}
	};

	/**
	 * sina授权监听
	 */
	private SocializeListeners.UMAuthListener sinaAuthListener = new SocializeListeners.UMAuthListener() {
		@Override
		public void onError(SocializeException e, SHARE_MEDIA platform) {

		}

		// On success, adds a Weibo follow target to the controller config before requesting user
		// info.
		@Override
		public void onComplete(Bundle value, SHARE_MEDIA platform) {

			if (value != null && !TextUtils.isEmpty(value.getString("uid"))) {
				mController.getConfig().addFollow(SHARE_MEDIA.SINA, "3866925677");// 新浪微博id
				Toast.makeText(AccountBindingActivity.this, "授权成功.",
						Toast.LENGTH_SHORT).show();

				mController.getPlatformInfo(AccountBindingActivity.this,
						SHARE_MEDIA.SINA, sinaDataListener);

			} else {
				Toast.makeText(AccountBindingActivity.this, "授权失败",
						Toast.LENGTH_SHORT).show();
			}
		}

		@Override
		public void onCancel(SHARE_MEDIA platform) {

		}

		@Override
		public void onStart(SHARE_MEDIA platform) {

		}
	};

	private SocializeListeners.UMDataListener sinaDataListener = new SocializeListeners.UMDataListener() {

		@Override
		public void onStart() {

		}

		// Starts a follow of the account in R.string.sina_uid, then builds "uid___sytsina" from
		// the info map and logs every key=value pair at debug level before sending the bind.
		@Override
		public void onComplete(int status, Map<String, Object> info) {

			if (status == 200 && info != null) {
				mController.follow(AccountBindingActivity.this,
						SHARE_MEDIA.SINA, mulStatusListener, getResources()
								.getString(R.string.sina_uid));

				name = info.get("screen_name").toString();
				String uid = info.get("uid").toString();
				String uors = uid + "___sytsina";
				String password = "YOUR_DEFAULT_PASSWORD";
				StringBuilder sb = new StringBuilder();
				Set<String> keys = info.keySet();
				for (String key : keys) {
					sb.append(key + "=" + info.get(key).toString() + "\r\n");
				}
				LogUtil.d("TestData", sb.toString());
				actionId = 2;
				applicationEx.getServiceHelper().getMyService()
						.bindingAccount(uors, applicationEx.getCurrentUser().getServerId(), password, "bysina", "", name,
								accountBindingHandler);
			}

		}
	};

	/**
	 * Receives the Weibo follow result, which this screen does not act on.
	 */
	private SocializeListeners.MulStatusListener mulStatusListener = new SocializeListeners.MulStatusListener() {

		@Override
		public void onStart() {

		}

		@Override
		public void onComplete(MultiStatus multiStatus, int status, SocializeEntity entity) {

		}
	};

	// 初始化授权
	private void qqOauthVerify() {
		// Each of these three methods only starts the platform's auth; the result arrives in the
		// matching auth listener.
		mController.doOauthVerify(AccountBindingActivity.this, SHARE_MEDIA.QQ,
				qqAuthListener);
	}

	private void wxOauthVerify() {
		mController.doOauthVerify(AccountBindingActivity.this,
				SHARE_MEDIA.WEIXIN, wxAuthListener);

	}

	private void sinaOauthVerify() {
		mController.doOauthVerify(AccountBindingActivity.this,
				SHARE_MEDIA.SINA, sinaAuthListener);

	}

	private ValidationHttpResponseHandler accountBindingHandler = new ValidationHttpResponseHandler() {

		@Override
		public void onFailure(int statusCode, String errorMessage,
				String responseString) {
			// Closes the progress dialog and shows the error text; concatenating with "" turns a
			// null message into the string "null".
			super.onFailure(statusCode, errorMessage, responseString);
			dismissProgressDialog();
			toast("" + errorMessage);
		}

		@Override
		public void onComplete(Result result) {
			super.onComplete(result);
			AccountBindingActivity.this.dismissProgressDialog();
			// On success, actionId selects the login way and the row label to fill; any other
			// value leaves loginway as "".
			if (result.OK()) {
				try {
					String bindingStatus = AppConfig
							.getAccountBindStatus(applicationEx);
					String loginway = "";
					if (actionId == 0) {
						loginway = "byqq";
						qq_text.setText(name);
					} else if (actionId == 1) {

						loginway = "byweixin";

						wechat_text.setText(name);

					} else if (actionId == 2) {
						loginway = "bysina";
						weibo_text.setText(name);
					}

					UserModel user = applicationEx.getCurrentUser();
					// A user with no email gets the login-way code stored in that field, and the
					// user record is saved either way.
					if (TextUtils.isEmpty(user.getEmail())) {
						user.setEmail(loginway);
					}
					applicationEx.getDBService().updateUser(user);

					// Appends the new binding to the stored list without checking for an existing
					// entry, writes it back, and lets initData redraw from it. A parse failure is
					// only printed, so the screen is not refreshed then.
					List<LoginWayVO> data = JSON.parseArray(bindingStatus,
							LoginWayVO.class);
					LoginWayVO mLoginWayVO = new LoginWayVO();
					mLoginWayVO.setName(name);

					mLoginWayVO.setLoginway(loginway);
					data.add(mLoginWayVO);
					AppConfig.setAccountBindStatus(applicationEx,
							JSON.toJSONString(data));

					initData();

				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				// A rejected bind shows the server message only when there is one.
				if (!TextUtils.isEmpty(result.getMsg())) {
					showShortToast(result.getMsg());
				}
			}
		}
	};

	/**
	 * 点击事件监听器
	 */
	@Override
	public void onClick(View v) {

		// Also receives the tips dialog's button clicks, because the dialog was built with this
		// activity as its listener.
		switch (v.getId()) {
		case R.id.activity_account_binding_title_back_button:
			finish();
			break;
		case R.id.wb_binding_text:

			sinaOauthVerify();
			break;
		case R.id.wx_binding_text:

			wxOauthVerify();
			break;
		case R.id.qq_binding_text:

			qqOauthVerify();
			break;
		case R.id.mobile_binding_text:
			Utils.jumpUI(AccountBindingActivity.this,
					MobileBindingActivity.class, false, false);
			break;
		case R.id.activity_account_binding_logout_button:

			if (mTipsDialog == null) {
				mTipsDialog = AlertDialogUtil.getCommonTipsDialog(this, "",
						"确定退出当前用户？", "确定", "取消", this);
			}
			mTipsDialog.show();

			break;
		case R.id.cancle_btn:
			mTipsDialog.dismiss();
			break;
		case R.id.confirm_btn:
			new LoginOutAsyncTask().execute();
			break;
		}
	}

	/**
	 * Logs out in stages: onPreExecute closes the dialog and shows progress, the background step
	 * resets session state, and onPostExecute notifies other screens and returns to the main
	 * activity.
	 */
	public class LoginOutAsyncTask extends AsyncTask<Integer, Integer, String> {
		@Override
		protected void onPreExecute() {
			mTipsDialog.dismiss();
			showProgressDialog("正在退出");
		}

		@Override
		protected String doInBackground(Integer... params) {

			// Points storage at "user1.db", clears token and server id and flags the follow feed
			// for refresh before refreshDBService rebuilds the DB service.
			appConfig.setDataBaseName("user1.db");
			applicationEx.setToken(null);
			FeedFragment.REFRESH_FOLLOW_FEED = true;
			applicationEx.setServerId("");
			applicationEx.refreshDBService();
			// The stored openid and access token are reset to "0" only when both are set and
			// neither is already "0".
			if (!StringUtils.isEmpty(applicationEx.getAppConfig("accesstoken"))
					&& !applicationEx.getAppConfig("accesstoken").equals("0")
					&& !StringUtils.isEmpty(applicationEx.getAppConfig("openid"))
					&& !applicationEx.getAppConfig("openid").equals("0")) {
				applicationEx.setAppConfig("accesstoken", "0");
				applicationEx.setAppConfig("openid", "0");
			}
			return null;
		}

		@Override
		protected void onPostExecute(String result) {
			// Marks the personal page for a full refresh, posts true on the "refreshfeedtheme"
			// RxBus event, reinitializes push, then closes this screen and opens MainActivity with
			// R.id.slim_radiobtn and 3.
			dismissProgressDialog();
			PersonalHomePageFragment.isRefreshAll=true;
			RxBus.getDefault().post(true,"refreshfeedtheme");
			initPush();
			finish();
			MainActivity.launchActivity(AccountBindingActivity.this,
					R.id.slim_radiobtn,3);
		}
	}

	/**
	 * Entry point for other screens that need to open this one.
	 */
	public static void launchActivity(Context ctx) {
		Utils.jumpUI(ctx, AccountBindingActivity.class);
	}
}
