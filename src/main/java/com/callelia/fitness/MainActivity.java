package com.callelia.fitness;

import com.callelia.fitness.main.ApplicationEx;
import android.app.ActionBar;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.callelia.custom.fragment.BBSFragment;
import com.callelia.custom.fragment.BaseFragment;
import com.callelia.custom.fragment.MainLeftMenuFragment;
import com.callelia.custom.fragment.MainRightMenuFragment;
import com.callelia.custom.fragment.Menu1Fragment;
import com.callelia.custom.fragment.Menu2Fragment;
import com.callelia.custom.fragment.MenuFragment;
import com.callelia.custom.fragment.MenuTaskFragment;
import com.callelia.custom.fragment.TaskFragment;
import com.callelia.fitness.api.AppException;
import com.callelia.fitness.db.LoginUserContinuation;
import com.callelia.fitness.db.MessageCenterModel;
import com.callelia.fitness.db.RecipeModel;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.json.Result;
import com.callelia.fitness.json.activities.ActivitiesDto;
import com.callelia.fitness.json.activities.ActivityDto;
import com.callelia.fitness.json.user.UserDto;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.ImageUtils;
import com.callelia.fitness.util.PhotoUtils;
import com.callelia.fitness.util.SmartBarUtils;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.sliding.SlidingMenu;
import com.callelia.fitness.view.sliding.app.SlidingFragmentActivity;
import com.callelia.fitness.view.wheel.widget.adapters.ShoppingmallViewPagerAdapter;
import com.umeng.analytics.MobclickAgent;
import com.umeng.update.UmengUpdateAgent;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends SlidingFragmentActivity implements
		View.OnClickListener {

	private RadioButton[] mFootButtons;
	private LinearLayout mFootLayout;
	private Button mLeftButton;
	private RelativeLayout mLoginRootLayout;
	private Button mRightButton;
	private Button mMenu1Button;
	private Button mMenu2Button;
	private Button getGodeThree;
	private Button getGodeFour;
	private TextView mTitle;
	private RelativeLayout mLoginRootServerLayout;
	private LinearLayout mLoginRootServerTabLayout;
	private CheckBox mLoginRootCheckBox;
	private LinearLayout mMenuLayout;
	private ImageView mLoginRootCancleIv;
	private ArrayList<ImageView> mBannerTabList;
	private ArrayList<View> mPageList;
	private ArrayList<ActivityDto> activityDtoList;
	private Timer mBannerScrollerTimer;
	private Handler mBannerScrollerHandler;
	private ViewPager mLoginRootServerViewPaper;
	private int mLoginContinuation = -1;
	private Drawable mDrawableBlue;
	private Drawable mDrawableWhite;
	private ActivitiesDto activitiesDto;
	private ImageView mRightMessageNotify;

	private static final String CACHEKEY_GETACTIVITIES = "fit_common_getactivitie";
	private boolean IsSaveWeekReview = false;

	private MainLeftMenuFragment mLeftMenuFragment;
	private MainRightMenuFragment mRightMenuFragment;

	private SlidingMenu mSlidingMenu;

	private long exitTime = 0;

	private String menuTitle;
	static ActionBar.Tab mTabSelectBefore;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The theme is chosen before setContentView, since it applies only to views inflated
		// afterwards.
		if (SmartBarUtils.hasSmartBar()) {
			setTheme(android.R.style.Theme_DeviceDefault_Light);
		} else {
			setTheme(R.style.AppTheme);
		}

		setContentView(R.layout.activity_main);

		// Order matters here. initFileTag seeds the counters that saveReviewMessage parses,
		// loginContinuation sets the flags it reads, and initView must run before any step that
		// touches the views.
		initFileTag();
		// 友盟更新
		UmengUpdateAgent.update(this);
		initList();

		loginContinuation();

		initView();

		createHandler();

		saveReviewMessage();

		registListener();

		initBar();

		initPush();

		initMenu(savedInstanceState);

		appConfig.set("perf_first_startup", "1");

		menuTitle = "瘦身食谱";
	}

	private void initBar() {
		// On smart bar devices the footer is hidden and the same tabs go into the action bar.
		// initFootBar still runs in both cases, so the footer buttons and the first TaskFragment
		// are always set up.
		if (SmartBarUtils.hasSmartBar()) {
			mFootLayout.setVisibility(View.GONE);
			createMeiZuBar();
		} else {
			mFootLayout.setVisibility(View.VISIBLE);
		}

		this.initFootBar();
	}

	/**
	 * An open id of "0" means there is nothing to check. A match with the stored openid, or either
	 * cancel button, sets it back to "0" so the prompt is not repeated.
	 */
	private void checkOpenId() {
		String mOpenId = applicationEx.getAppConfig("openid");
		String mCheckOpenId = applicationEx.getOpenId();

		if (!mCheckOpenId.equals("0")) {
			if (!StringUtils.isEmpty(mOpenId)) {

				if (!mOpenId.equals(mCheckOpenId)) {
					showAlertDialog(
							"提示",
							"您需要切换至当前QQ账号登陆，才能在QQ健康中心看到数据哦~亲",
							"切换账号",
							new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									Bundle bundle = new Bundle();
									bundle.putBoolean("switch_account", true);
									Utils.jumpUI(MainActivity.this,
											LoginActivity.class, false, false,
											bundle);

								}
							}, "取消", new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									applicationEx.setOpenId("0");
								}
							});
				} else {
					applicationEx.setOpenId("0");
				}

			} else {
				showAlertDialog(
						"提示",
						"您需要使用QQ账号登陆，才能在QQ健康中心看到数据哦~亲",
						"QQ登陆",
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								UserModel currentUser = applicationEx
										.getCurrentUser();

								Bundle bundle = new Bundle();
								if (currentUser.getEmail() != null) {
									bundle.putBoolean("switch_account", true);
								} else {
									bundle.putBoolean("switch_account", false);
								}

								Utils.jumpUI(MainActivity.this,
										LoginActivity.class, false, false,
										bundle);

							}
						}, "取消", new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								applicationEx.setOpenId("0");
							}
						});
			}
		}
	}

	// 检查标识文件
	private void initFileTag() {

		// Seeds every counter and flag with "0" when missing, so the Integer.parseInt calls in
		// initMessage and saveReviewMessage never see an empty value.
		if (StringUtils.isEmpty(applicationEx
				.getAppConfig("message_bulletin_num"))) {
			applicationEx.setAppConfig("message_bulletin_num", "0");
		}
		if (StringUtils.isEmpty(applicationEx
				.getAppConfig("message_sysmsg_num"))) {
			applicationEx.setAppConfig("message_sysmsg_num", "0");
		}
		if (StringUtils.isEmpty(applicationEx
				.getAppConfig("message_commentary_num"))) {
			applicationEx.setAppConfig("message_commentary_num", "0");
		}
		if (StringUtils.isEmpty(applicationEx
				.getAppConfig("message_letterMsg_num"))) {
			applicationEx.setAppConfig("message_letterMsg_num", "0");
		}
		if (StringUtils.isEmpty(applicationEx
				.getAppConfig("message_commentmsg_num"))) {
			applicationEx.setAppConfig("message_commentmsg_num", "0");
		}

		if (StringUtils.isEmpty(appConfig.get("perf_first_startup"))) {
			appConfig.set("perf_first_startup", "1");
		}

		if (StringUtils.isEmpty(applicationEx.getAppConfig("device_version"))) {
			applicationEx.setAppConfig("device_version", "0");
		}

		if (StringUtils.isEmpty(applicationEx.getAppConfig("pedometer_check"))) {
			applicationEx.setAppConfig("pedometer_check", "0");
		}

	}

	@Override
	public void onResume() {
		UserModel curUser = applicationEx.getCurrentUser();
		// A user without a server id is registered first. The follow-up requests wait for what ==
		// 0 from registDirect, and loginContinuation then runs again with the new id.
		if (curUser != null && StringUtils.isEmpty(curUser.getServerId())) {
			Handler registHandler = new Handler() {

				@Override
				public void handleMessage(Message msg) {
					super.handleMessage(msg);
					if (msg.what == 0) {
						loginContinuation();// 连续登录天数
						initMessage();// 消息通知
						initPartner();// 获取我的教练组
						UserModel curUser = applicationEx.getCurrentUser();
						getActivities(curUser.getServerId());// 获取产品活动列表
					}
				}
			};
			applicationEx.registDirect(this, registHandler);
		} else {
			initMessage();
			initPartner();
			getActivities(curUser.getServerId());// 获取产品活动列表
		}

		// mRightMenuFragment is set only after the right menu has opened once. The lookup uses the
		// same tag passed to addFragment there.
		if (mRightMenuFragment != null) {
			MainRightMenuFragment mFragment = (MainRightMenuFragment) getSupportFragmentManager()
					.findFragmentByTag("main_right_menu_fragment");
			mFragment.notifyNewMessage();
		}

		// 注册第三方账号时,需要同步QQ账户的个人信息.
		if (!StringUtils.isEmpty(applicationEx.getAppConfig("regist_sso"))
				&& "0".equals(applicationEx.getAppConfig("regist_sso"))
				&& !StringUtils.isEmpty(applicationEx.getAppConfig("update_sso"))
				&& "0".equals(applicationEx.getAppConfig("update_sso"))) {
			Handler handler = new Handler() {

				@Override
				public void handleMessage(Message msg) {
					super.handleMessage(msg);
					Result result = Result.parse(msg.obj.toString());
					if (result.OK()) {
						applicationEx.setAppConfig("update_sso", "1");
					}
				}
			};
			JSONObject paramObject = new JSONObject();
			final UserModel user = applicationEx.getCurrentUser();
			try {

				paramObject.put("nickname", user.getNickName());
				paramObject.put("city", user.getCity());
				paramObject.put("product", "fit");
				paramObject.put("sex", user.getGender());

			} catch (JSONException e) {
				e.printStackTrace();
			}
			applicationEx.setPersonalInfo(this, handler, paramObject);

			/* 上传头像 */
			final Handler updateLogoHandler = new Handler() {

				@Override
				public void handleMessage(Message msg) {

					Result result = (Result) msg.obj;
					if (result.OK()) {
						String bigUrl = result.getMsg();
						// The last dot-separated part is the extension, so "a/pic.jpg" becomes
						// "a/pic_140_140.jpg". Every occurrence of the dot and extension is
						// replaced.
						String[] urlArray = bigUrl.split("\\.");
						if (urlArray.length > 0) {
							String last = urlArray[urlArray.length - 1];
							String smallUrl = bigUrl.replace("." + last,
									"_140_140." + last);
							user.setAvatarUrl(smallUrl);
							applicationEx.getDBService().updateUser(user);
						}
					}
				}
			};
			// Download and upload run off the main thread. The result comes back through
			// updateLogoHandler, which was created on the main thread in onResume, before the user
			// row is written.
			new Thread() {

				@Override
				public void run() {
					try {

						Bitmap bitmap = ImageUtils.loadBitmap(user.getAvatar());
						if (bitmap != null) {
							String path = PhotoUtils.savePhotoToSDCard(bitmap);
							File protraitFile = new File(path);
							if (!StringUtils.isEmpty(path)
									&& protraitFile.exists()) {

								Message msg = new Message();
								Result result = applicationEx
										.updateUserLogo(path);
								msg.obj = result;
								updateLogoHandler.sendMessage(msg);
							}

						}

					} catch (AppException e) {
						e.printStackTrace();
					}
				}
			}.start();

		}

		super.onResume();
		MobclickAgent.onResume(this);
		// isMainFinish is true only between onDestroy and the next resume or pause.
		ApplicationEx.isMainFinish = false;
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		ApplicationEx.isMainFinish = false;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (mBannerScrollerTimer != null) {
			mBannerScrollerTimer.cancel();
			mBannerScrollerTimer = null;
		}
		mBannerScrollerHandler.removeMessages(PAGE_SCROLL);
		ApplicationEx.isMainFinish = true;
	}

	private void loginContinuation() {

		if (applicationEx.getCurrentUser() != null) {
			String mCurrentUserId = applicationEx.getCurrentUser()
					.getServerId();
			String mCurrentDate = DateUtils
					.getCurrentDate("yyyy-MM-dd");
			String mYestedayDate = DateUtils.getYesterday();

			if (mCurrentUserId != null) {

				LoginUserContinuation mUserLoginUserContinuation = applicationEx
						.getDBService().getLoginDataById(mCurrentUserId);

				if (mUserLoginUserContinuation != null) {

					// Counts consecutive login days. A record dated yesterday goes from, say, 4 to
					// 5, and any older date restarts at 1. A record already dated today leaves
					// mLoginContinuation at -1, so the daily review and the activity popup fire
					// only on the first launch of a day.
					if (mUserLoginUserContinuation.getmDate().equals(
							mYestedayDate)) {
						mLoginContinuation = mUserLoginUserContinuation
								.getmDay() + 1;
						mUserLoginUserContinuation
								.setmDay(mUserLoginUserContinuation.getmDay() + 1);
					} else if (!mUserLoginUserContinuation.getmDate().equals(
							mCurrentDate)) {
						mLoginContinuation = 1;
						mUserLoginUserContinuation.setmDay(1);

					}
					mUserLoginUserContinuation.setmDate(mCurrentDate);

					applicationEx.getDBService().saveLoginModel(
							mUserLoginUserContinuation);

				} else {

					LoginUserContinuation mUserLoginUserContinuations = new LoginUserContinuation();
					mUserLoginUserContinuations.setmUserId(mCurrentUserId);
					mUserLoginUserContinuations.setmDate(mCurrentDate);
					mUserLoginUserContinuations.setmDay(1);

					applicationEx.getDBService().saveLoginModel(
							mUserLoginUserContinuations);

					// A brand-new record also sets IsSaveWeekReview, which keeps saveReviewMessage
					// from writing any review on the very first day.
					mLoginContinuation = 1;
					IsSaveWeekReview = true;
				}

			}

		}
	}

	/**
	 * 获取消息列表
	 */
	private void initMessage() {

		Handler newMessageHandler = new Handler() {

			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				Result result = Result.parse(msg.obj.toString());
				if (result.OK()) {

					// msg.obj must be a JSONObject, since it is both parsed through toString() and
					// cast.
					JSONObject jsonObject = (JSONObject) msg.obj;

					if (jsonObject.has("data")) {

						try {

							JSONObject dataObject = jsonObject
									.getJSONObject("data");
							int bulletin = dataObject.optInt("bulletin");
							int sysmsg = dataObject.optInt("sysmsg");
							int commentary = dataObject.optInt("commentary");
							int letterMsg = dataObject.optInt("letterMsg");
							dataObject.optInt("partnerrelation");
							applicationEx.setAppConfig("message_bulletin_num",
									String.valueOf(bulletin));

							applicationEx.setAppConfig("message_sysmsg_num",
									String.valueOf(sysmsg));
							applicationEx.setAppConfig(
									"message_commentary_num",
									String.valueOf(commentary));
							applicationEx.setAppConfig(
									"message_letterMsg_num",
									String.valueOf(letterMsg));

						} catch (JSONException e) {
							e.printStackTrace();
						}

						// If reading "data" throws, the counts from the last run are used.
						// parseInt needs them numeric, which initFileTag's "0" defaults provide.
						int i_bulletin = Integer.parseInt(applicationEx
								.getAppConfig("message_bulletin_num"));
						int i_sysmsg = Integer.parseInt(applicationEx
								.getAppConfig("message_sysmsg_num"));
						int i_commentary = Integer.parseInt(applicationEx
								.getAppConfig("message_commentary_num"));
						int i_letterMsg = Integer.parseInt(applicationEx
								.getAppConfig("message_letterMsg_num"));
						int i_commentmsg = 0;
						// This counter is kept locally by saveReviewMessage and is not part of the
						// server response.
						if (!StringUtils.isEmpty(applicationEx
								.getAppConfig("message_commentmsg_num"))) {
							i_commentmsg = Integer.parseInt(applicationEx
									.getAppConfig("message_commentmsg_num"));
						}
						if (i_letterMsg > 0 || i_commentary > 0
								|| i_bulletin > 0 || i_sysmsg > 0
								|| i_commentmsg > 0) {
							mRightMessageNotify.setVisibility(View.VISIBLE);
						} else {
							mRightMessageNotify.setVisibility(View.GONE);
						}

					}
				}
			}
		};

		// A missing version is sent as "0" and then stored, so later calls pass the stored value.
		if (applicationEx.getAppConfig("version") == null) {
			applicationEx.getUnLoadMsgCount(MainActivity.this,
					newMessageHandler, "0");
			applicationEx.setAppConfig("version", "0");

		} else {
			applicationEx.getUnLoadMsgCount(MainActivity.this,
					newMessageHandler,
					applicationEx.getAppConfig("version"));

		}

	}

	private void initPartner() {
		Handler partnerHandler = new Handler() {

			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				UserDto userDto = UserDto.parse(msg.obj.toString());
				if (userDto.getResult().OK()) {
					UserModel user = applicationEx.getCurrentUser();
					// The partner id stored before the update decides whether initPush runs again:
					// when none was stored, or when it differs from the response's partnerid.
					String partnerId = user.getPartnerId();
					user.setPartnerId(userDto.getId());
					user.setPartnerAvatar(userDto.getPic());
					user.setPartnerName(userDto.getNickname());
					applicationEx.getDBService().updateUser(user);
					// 有教练ID.　===>初始化教练端的IM
					if (StringUtils.isEmpty(partnerId)) {
						initPush();
					} else if (!partnerId.equals(userDto.getPartnerid())) {
						initPush();
					}
				} else {
					// On failure the partner fields are cleared, and initPush runs only if no
					// partner was stored before.
					UserModel user = applicationEx.getCurrentUser();
					String partnerId = user.getPartnerId();
					user.setPartnerId(null);
					user.setPartnerAvatar(null);
					user.setPartnerName(null);
					applicationEx.getDBService().updateUser(user);
					if (StringUtils.isEmpty(partnerId)) {
						initPush();
					}
				}
			}
		};

		applicationEx.getMyPartner(MainActivity.this, partnerHandler);

	}

	private void initView() {

		// 左侧菜单按钮
		mLeftButton = (Button) findViewById(R.id.main_left_button);
		mLeftButton.setOnClickListener(openLeftMenu);

		// 右侧菜单按钮
		mRightButton = (Button) findViewById(R.id.main_right_button);
		mRightButton.setOnClickListener(openRightMenu);
		// 标题
		mTitle = (TextView) findViewById(R.id.main_title_text);

		// 切换按钮
		mMenu1Button = (Button) findViewById(R.id.main_menu1_button);
		mMenu2Button = (Button) findViewById(R.id.main_menu2_button);

		mMenuLayout = (LinearLayout) findViewById(R.id.main_menu_layout);

		mFootLayout = (LinearLayout) findViewById(R.id.main_linearlayout_footer);

		mRightMessageNotify = (ImageView) findViewById(R.id.main_right_message_notify);

		getGodeThree = (Button) findViewById(R.id.view_login_three_button);
		getGodeFour = (Button) findViewById(R.id.view_login_four_button);
		mLoginRootLayout = (RelativeLayout) findViewById(R.id.view_login_day_root_layout);
		mLoginRootServerLayout = (RelativeLayout) findViewById(R.id.view_login_day_server_root_layout);
		mLoginRootServerViewPaper = (ViewPager) findViewById(R.id.login_day_server_viewpager);
		mLoginRootServerTabLayout = (LinearLayout) findViewById(R.id.login_day_server_page_tab_layout);
		mLoginRootCancleIv = (ImageView) findViewById(R.id.view_login_day_server_cancle);
		mLoginRootCheckBox = (CheckBox) findViewById(R.id.checkbox_accept);
	}

	private void registListener() {

		mLoginRootLayout.setOnClickListener(this);
		mLoginRootServerLayout.setOnClickListener(this);
		mLoginRootCancleIv.setOnClickListener(this);

		getGodeThree.setOnClickListener(this);
		getGodeFour.setOnClickListener(this);
		/**
		 * 切换事件事件
		 */
		mMenu1Button.setOnClickListener(MainActivity.this);
		mMenu2Button.setOnClickListener(MainActivity.this);

		mLoginRootServerViewPaper
				.setOnPageChangeListener(mPageChangeListener);
	}

	private void saveReviewMessage() {
		String mCurrentDate = DateUtils.getCurrentDate("yyyy-MM-dd");
		String mWeekenDate = DateUtils.getWeekofDay(mCurrentDate);
		UserModel userModel = applicationEx.getCurrentUser();
		// Nothing is written when the user has no plan end date.
		if (userModel.getPlanEndDate() != null) {
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			String mPlanEndDate = (sdf.format(applicationEx.getCurrentUser()
					.getPlanEndDate()));
			int mRecordMessageNumber = 0;
			// Runs only on the first launch of a day for a user who already had a login record.
			// Every stored type 19 message is deleted before the new daily one is written.
			if (mLoginContinuation != -1 && !IsSaveWeekReview) {
				List<MessageCenterModel> models = new ArrayList<MessageCenterModel>();
				models = applicationEx.getDBService().getMessageCenters("19");

				for (MessageCenterModel messageCenterModel : models) {
					applicationEx.getDBService().deleteMessageCenter(
							messageCenterModel);
				}

				MessageCenterModel messageCenter = new MessageCenterModel();
				messageCenter.setMsgType(19);
				messageCenter.setMsgTitle("超级教练组");
				messageCenter.setMsgContent("超级教练组每日点评");
				messageCenter.setNoteId("");
				messageCenter.setMsgTime(DateUtils.getCurrentLong());
				messageCenter.setSenderUserId("");
				messageCenter.setSenderNickname("每日教练组点评");
				messageCenter.setSenderSex("");
				messageCenter.setSenderLogo("");
				messageCenter.setIsRead(0);

				applicationEx.getDBService().saveMessageCenterModel(
						messageCenter);
				mRecordMessageNumber++;
				mRightMessageNotify.setVisibility(View.VISIBLE);
			}

			// An extra weekly review is added when today's weekday text equals "周日".
			if (mWeekenDate.equals("周日") && !IsSaveWeekReview
					&& mLoginContinuation != -1) {

				MessageCenterModel messageCenter = new MessageCenterModel();
				messageCenter.setMsgType(19);
				messageCenter.setMsgTitle("超级教练组");
				messageCenter.setMsgContent("超级教练组每周点评");
				messageCenter.setNoteId("");
				messageCenter.setMsgTime(DateUtils.getCurrentLong());
				messageCenter.setSenderUserId("");
				messageCenter.setSenderNickname("每周教练组点评");
				messageCenter.setSenderSex("");
				messageCenter.setSenderLogo("");
				messageCenter.setIsRead(0);

				applicationEx.getDBService().saveMessageCenterModel(
						messageCenter);
				mRecordMessageNumber++;
				mRightMessageNotify.setVisibility(View.VISIBLE);
			}

			if (mPlanEndDate.equals(mCurrentDate) && !IsSaveWeekReview
					&& mLoginContinuation != -1) {

				MessageCenterModel messageCenter = new MessageCenterModel();
				messageCenter.setMsgType(19);
				messageCenter.setMsgTitle("计划结束点评");
				messageCenter.setMsgContent("超级教练组计划结束点评");
				messageCenter.setNoteId("");
				messageCenter.setMsgTime(DateUtils.getCurrentLong());
				messageCenter.setSenderUserId("");
				messageCenter.setSenderNickname("计划结束点评");
				messageCenter.setSenderSex("");
				messageCenter.setSenderLogo("");
				messageCenter.setIsRead(0);

				applicationEx.getDBService().saveMessageCenterModel(
						messageCenter);
				mRecordMessageNumber++;
				mRightMessageNotify.setVisibility(View.VISIBLE);
			}
			// Adds the number of messages written above to the stored counter. A first launch on a
			// Sunday that is not the plan end date adds 2. parseInt relies on initFileTag having
			// stored at least "0".
			applicationEx.setAppConfig("message_commentmsg_num", String
					.valueOf((Integer.parseInt(applicationEx
							.getAppConfig("message_commentmsg_num"))
							+ mRecordMessageNumber)));

		}
	}

	private void initList() {

		mDrawableBlue = getResources().getDrawable(
				R.drawable.shoppingmall_index_round1);

		mDrawableWhite = getResources().getDrawable(
				R.drawable.shoppingmall_index_round3);

		mBannerTabList = new ArrayList<ImageView>();

		mPageList = new ArrayList<View>();

		activityDtoList = new ArrayList<ActivityDto>();
	}

	private void clearData() {

		mBannerTabList.clear();

		mPageList.clear();

		activityDtoList.clear();

		mLoginRootServerTabLayout.removeAllViews();

	}

	private void getActivities(String userid) {

		if (!StringUtils.isEmpty(userid)) {
			applicationEx.getActivities(MainActivity.this, userid,
					getActivitiesHandler);
		}
	}

	private Handler getActivitiesHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			activitiesDto = ActivitiesDto.parse((JSONObject) msg.obj);
			if (activitiesDto.getResult().OK()
					&& activitiesDto.getActivityDto() != null
					&& activitiesDto.getActivityDto().size() != 0) {
				// No activity version is stored yet, so the popup is shown regardless of login
				// days and the server's version is remembered.
				if (StringUtils.isEmpty(appConfig.get("activityVersion"))) {
					if (!StringUtils.isEmpty(activitiesDto.getVersion())) {
						appConfig.set("activityVersion",
								activitiesDto.getVersion());
					}
					// clearData runs first so pages and tab dots from an earlier response do not
					// pile up.
					clearData();
					mLoginRootServerLayout.setVisibility(View.VISIBLE);
					activityDtoList = activitiesDto.getActivityDto();
					applicationEx.saveObject(activitiesDto,
							CACHEKEY_GETACTIVITIES);
					initBanner(activityDtoList);
					ShoppingmallViewPagerAdapter mAdapter = new ShoppingmallViewPagerAdapter(
							mPageList);
					mLoginRootServerViewPaper.setAdapter(mAdapter);
					// Starts at a multiple of the list size so that the modulo used in
					// onPageSelected and the click handler maps it to the first activity. With 3
					// activities the item is 3000, and 3000 % 3 = 0.
					mLoginRootServerViewPaper.setCurrentItem(activityDtoList
							.size() * 1000);
					// Resetting to -1 keeps later responses from showing the popup again until
					// loginContinuation sets a positive value.
					mLoginContinuation = -1;
				} else if (!StringUtils.isEmpty(appConfig
						.get("activityNoPrompt"))
						&& appConfig.get("activityNoPrompt").equals("true")) {
					if (mLoginContinuation > 0
							&& !StringUtils.isEmpty(appConfig
									.get("activityVersion"))
							&& !appConfig.get("activityVersion").equals(
									activitiesDto.getVersion())) {
						appConfig.set("activityVersion",
								activitiesDto.getVersion());
						appConfig.set("activityNoPrompt", "false");
						clearData();
						mLoginRootServerLayout.setVisibility(View.VISIBLE);
						activityDtoList = activitiesDto.getActivityDto();
						applicationEx.saveObject(activitiesDto,
								CACHEKEY_GETACTIVITIES);
						initBanner(activityDtoList);
						ShoppingmallViewPagerAdapter mAdapter = new ShoppingmallViewPagerAdapter(
								mPageList);
						mLoginRootServerViewPaper.setAdapter(mAdapter);
						mLoginRootServerViewPaper.setCurrentItem(activityDtoList
								.size() * 1000);
						mLoginContinuation = -1;
					}

				} else if (mLoginContinuation > 0) {

					if (!StringUtils.isEmpty(activitiesDto.getVersion())) {
						appConfig.set("activityVersion",
								activitiesDto.getVersion());
					}
					clearData();
					mLoginRootServerLayout.setVisibility(View.VISIBLE);
					activityDtoList = activitiesDto.getActivityDto();
					applicationEx.saveObject(activitiesDto,
							CACHEKEY_GETACTIVITIES);
					initBanner(activityDtoList);
					ShoppingmallViewPagerAdapter mAdapter = new ShoppingmallViewPagerAdapter(
							mPageList);
					mLoginRootServerViewPaper.setAdapter(mAdapter);
					mLoginRootServerViewPaper.setCurrentItem(activityDtoList
							.size() * 1000);
					mLoginContinuation = -1;
				}
			}
		}

	};

	/**
	 * Activities布局【banner】
	 */
	private void initBanner(ArrayList<ActivityDto> activityDtoList) {

		for (int i = 0; i < activityDtoList.size(); i++) {
			initBannerView(activityDtoList.get(i).getAndroidUrl());
			createBannerTab();
		}
		// With exactly two activities both pages are inflated a second time, so the pager holds
		// four views while only two tab dots exist. Page indices still map back through
		// getCurrentItem() % 2.
		if (activityDtoList.size() == 2) {

			initBannerView(activityDtoList.get(0).getAndroidUrl());
			initBannerView(activityDtoList.get(1).getAndroidUrl());
		}

	}

	private void initBannerView(String mBannerPicUrl) {

		View mBannerView = LayoutInflater.from(this).inflate(
				R.layout.shoppingmall_index_page1, null);
		ImageView mBannerImage = (ImageView) mBannerView
				.findViewById(R.id.page1image);

		imageLoader.displayImage(mBannerPicUrl, mBannerImage, bannerloadOptions);
		mPageList.add(mBannerView);

		mBannerImage.setOnClickListener(new View.OnClickListener()

		{
			@Override
			public void onClick(View v) {
				mLoginRootServerLayout.setVisibility(View.GONE);
				if (mBannerScrollerTimer != null) {
					mBannerScrollerTimer.cancel();
					mBannerScrollerTimer = null;
				}
				// The checkbox state is stored whenever the popup is dismissed, here and through
				// the cancel icon, and getActivitiesHandler reads it.
				if (mLoginRootCheckBox.isChecked()) {
					appConfig.set("activityNoPrompt", "true");
				} else {
					appConfig.set("activityNoPrompt", "false");
				}

				// Pages repeat, so the item index is reduced modulo the activity count to find the
				// clicked activity.
				int mCurrentPage = mLoginRootServerViewPaper.getCurrentItem()
						% activityDtoList.size();
				ActivityDto activityDto = activityDtoList.get(mCurrentPage);

				// Type "0" opens nothing. Types "1" and "2" open the click URL with a title and an
				// analytics event. Any other type opens it untitled.
				if (!activityDto.getType().equals("0")) {
					Intent intent = new Intent(MainActivity.this,
							SettingAnounceActivity.class);
					Bundle bundle = new Bundle();
					bundle.putString("url", activityDto.getClickUrl());
					bundle.putString("disBottom", "true");
					if (activityDto.getType().equals("1")) {
						bundle.putString("title", "签到");
						MobclickAgent.onEvent(MainActivity.this,
								"main_to_sign");
					} else if (activityDto.getType().equals("2")) {
						bundle.putString("title", "抽奖");
						MobclickAgent.onEvent(MainActivity.this,
								"main_to_draw");
					}

					intent.putExtras(bundle);
					startActivity(intent);
				}
			}
		});
	}

	/**
	 * 创建新的bannerTab指示符
	 */
	private void createBannerTab() {

		ImageView mBannerTab = new ImageView(MainActivity.this);
		mBannerTab
				.setBackgroundResource(R.drawable.shoppingmall_index_round1);

		// The first dot keeps only its round1 background, and later dots get the white drawable on
		// top. Margins are raw pixels.
		if (mBannerTabList.size() != 0) {
			mBannerTab.setImageDrawable(mDrawableWhite);
		}

		LinearLayout.LayoutParams mBannerTabParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		mBannerTabParams.setMargins(20, 10, 0, 0);
		mBannerTab.setLayoutParams(mBannerTabParams);

		mBannerTabList.add(mBannerTab);

		mLoginRootServerTabLayout.addView(mBannerTab);

	}

	/**
	 *定义Handler
	 * */
	private void createHandler() {

		mBannerScrollerHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case PAGE_SCROLL:
					mLoginRootServerViewPaper
							.setCurrentItem(mLoginRootServerViewPaper
									.getCurrentItem() + 1);
					break;
				}
				super.handleMessage(msg);
			}
		};

	}

	/**
	 *轮播的执行方法
	 * */
	private final int PAGE_SCROLL = 0;

	private void pageScroll() {

		// The TimerTask runs on the timer's own thread, so it only posts PAGE_SCROLL. The handler
		// moves the pager on the main thread.
		TimerTask mTimerTask = new TimerTask() {
			@Override
			public void run() {
				Message message = new Message();
				message.what = PAGE_SCROLL;
				mBannerScrollerHandler.sendMessage(message);
			}

		};

		mBannerScrollerTimer = new Timer();
		// First step after 3000 ms, then every 3000 ms.
		mBannerScrollerTimer.schedule(mTimerTask, 3000, 3000);

	}

	/**
	 *ViewPage滑动状态监听
	 * */
	private ViewPager.OnPageChangeListener mPageChangeListener = new ViewPager.OnPageChangeListener() {
		@Override
		public void onPageScrollStateChanged(int arg0) {

		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {

		}

		@Override
		public void onPageSelected(int arg0) {
			// Every page change, manual or automatic, cancels the running timer and starts a fresh
			// one. At most one timer is alive, and each page stays a full 3 seconds. The timer is
			// started only here.
			if (mBannerScrollerTimer != null) {
				mBannerScrollerTimer.cancel();
			}

			mBannerScrollerTimer = null;
			// 对于滑动的设置
			if (activityDtoList.size() != 1) {

				pageScroll();
			}
			int mCurrentPage;
			// Guards the modulo against an empty list.
			if (activityDtoList.size() != 0) {

				mCurrentPage = arg0 % activityDtoList.size();

			} else {
				mCurrentPage = 0;
			}

			for (int i = 0; i < mBannerTabList.size(); i++) {
				if (i == mCurrentPage) {
					mBannerTabList.get(i).setImageDrawable(mDrawableBlue);
				} else {
					mBannerTabList.get(i).setImageDrawable(mDrawableWhite);
				}
			}

		}
	};

	/**
	 * 初始化底部边按钮
	 */
	private void initFootBar() {

		mFootButtons = new RadioButton[4];

		for (int i = 0; i < 4; i++) {

			mFootButtons[i] = (RadioButton) mFootLayout.getChildAt(i);
			mFootButtons[i].setTag(i);
			mFootButtons[i].setChecked(false);
			mFootButtons[i].setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					// The tag carries the button's index. Index 3 opens the shopping mall screen
					// instead of swapping a fragment, and it leaves the checked state unchanged.
					int pos = (Integer) v.getTag();
					switch (pos) {
					case 0:
						mTitle.setVisibility(View.VISIBLE);
						mMenuLayout.setVisibility(View.GONE);
						mTitle.setText("运动任务");
						setCurPoint(pos);
						addFragment(TaskFragment.newInstance(),
								"TASK_FRAGMENT",
								R.id.main_content_fragment, false);
						break;
					case 1:
						setCurPoint(pos);
						mTitle.setVisibility(View.GONE);
						mMenuLayout.setVisibility(View.VISIBLE);
						addFragment(MenuFragment.newInstance(),
								"MENU_FRAGMENT",
								R.id.main_content_fragment, false);
						break;
					case 2:

						mTitle.setVisibility(View.VISIBLE);
						mMenuLayout.setVisibility(View.GONE);
						mTitle.setText("社区");
						setCurPoint(pos);
						addFragment(BBSFragment.newInstance(),
								"BBS_FRAGMENT",
								R.id.main_content_fragment, false);
						break;
					case 3:

						Utils.jumpUI(MainActivity.this,
								ShoppingMallIndexNewActivity.class, false,
								false);
						break;

					default:
						break;
					}

				}
			});

		}
		mTitle.setText("运动任务");
		setCurPoint(0);
		addFragment(TaskFragment.newInstance(), "TASK_FRAGMENT",
				R.id.main_content_fragment, false);
	}

	/**
	 * 底部边按钮切换
	 * 
	 * @param index
	 */
	private void setCurPoint(int index) {

		// Only the first three buttons are updated; the fourth opens a separate screen.
		for (int i = 0; i < 3; i++) {
			mFootButtons[i] = (RadioButton) mFootLayout.getChildAt(i);
			if (index == i) {
				mFootButtons[i].setChecked(true);
			} else {
				mFootButtons[i].setChecked(false);
			}
		}

	}

	/**
	 * 左右两侧滑动菜单
	 */
	private void initMenu(Bundle savedInstanceState) {
		mSlidingMenu = getSlidingMenu();
		mSlidingMenu.setShadowWidthRes(R.dimen.shadow_width);
		mSlidingMenu.setShadowDrawable(R.drawable.shadow);
		mSlidingMenu.setBehindOffsetRes(R.dimen.slidingmenu_offset);
		mSlidingMenu.setFadeDegree(0.35f);
		mSlidingMenu.setTouchModeAbove(2);
		mSlidingMenu.setMode(2);

		// 设置左滑面板会内容
		setBehindContentView(R.layout.activity_main_left_menu);

		// 左菜单监听事件
		mSlidingMenu.setOnOpenListener(new SlidingMenu.OnOpenListener() {
			@Override
			public void onOpen() {
				// A new fragment instance is added each time this menu opens.
				mLeftMenuFragment = MainLeftMenuFragment.newInstance();
				addFragment(mLeftMenuFragment,
						"main_left_menu_fragment",
						R.id.left_menu_frame, false);

			}
		});

		// 设置右侧滑动面板和表现效果
		mSlidingMenu.setSecondaryMenu(R.layout.activity_main_right_menu);
		mSlidingMenu.setSecondaryOnOpenListner(new SlidingMenu.OnOpenListener() {
			@Override
			public void onOpen() {

				mRightMenuFragment = MainRightMenuFragment.newInstance();
				addFragment(mRightMenuFragment,
						"main_right_menu_fragment",
						R.id.right_menu_frame, false);
			}
		});
	}

	/**
	 * 打开左侧菜单
	 */
	private View.OnClickListener openLeftMenu = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			mSlidingMenu.showMenu();
			MobclickAgent.onEvent(MainActivity.this, "open_left_menu");
		}
	};

	private View.OnClickListener openRightMenu = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			mSlidingMenu.showSecondaryMenu();
			mRightMessageNotify.setVisibility(View.GONE);
			MobclickAgent.onEvent(MainActivity.this, "open_right_menu");
		}
	};

	/**
	 * 判断点击的是否是返回键
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {

			// Back needs two presses within 2000 ms. A press 1.5 s after the toast finishes the
			// activity, while one 2.5 s later shows the toast again. After finish() the event
			// still reaches super.onKeyDown.
			if ((System.currentTimeMillis() - exitTime) > 2000) {
				Toast.makeText(this,
						this.getResources().getString(R.string.click_again_exit),
						Toast.LENGTH_SHORT).show();
				exitTime = System.currentTimeMillis();
				return true;
			}
			finish();

		}

		if (event.getKeyCode() == KeyEvent.KEYCODE_MENU) {
			mSlidingMenu.showMenu();
		}

		return super.onKeyDown(keyCode, event);
	}

	/**
	 * 切换标记
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.main_menu1_button:
			menuTitle = "瘦身食谱";
			mMenu1Button.setBackgroundResource(R.drawable.pk_group_left_press);
			mMenu1Button.setTextColor(Color.parseColor("#ffffff"));
			mMenu2Button.setBackgroundResource(R.drawable.button_right_normal);
			mMenu2Button.setTextColor(Color.parseColor("#999999"));
			mMenu2Button.setPadding(20, 10, 20, 10);
			mMenu1Button.setPadding(20, 10, 20, 10);
			addFragment(MenuFragment.newInstance(), "MENU_FRAGMENT",
					R.id.main_content_fragment, false);
			break;

		case R.id.main_menu2_button:
			menuTitle = "饮食记录";
			mMenu2Button.setBackgroundResource(R.drawable.pk_group_right_press);
			mMenu1Button.setTextColor(Color.parseColor("#999999"));
			mMenu1Button
					.setBackgroundResource(R.drawable.button_left_normal);
			mMenu2Button.setTextColor(Color.parseColor("#ffffff"));
			mMenu2Button.setPadding(20, 10, 20, 10);
			mMenu1Button.setPadding(20, 10, 20, 10);
			addFragment(MenuFragment.newInstance(), "MENU_FRAGMENT",
					R.id.main_content_fragment, false);
			break;

		case R.id.view_login_three_button:

			mLoginRootLayout.setVisibility(View.GONE);
			break;

		case R.id.view_login_four_button:

			mLoginRootLayout.setVisibility(View.GONE);
			break;

		case R.id.view_login_day_server_cancle:
			mLoginRootServerLayout.setVisibility(View.GONE);
			if (mBannerScrollerTimer != null) {
				mBannerScrollerTimer.cancel();
				mBannerScrollerTimer = null;
			}
			if (mLoginRootCheckBox.isChecked()) {
				appConfig.set("activityNoPrompt", "true");
			} else {
				appConfig.set("activityNoPrompt", "false");
			}
			break;

		default:
			break;
		}
	}

	public void initMenuState() {
		mTitle.setVisibility(View.GONE);
		mMenuLayout.setVisibility(View.VISIBLE);
		addFragment(MenuFragment.newInstance(), "MENU_FRAGMENT",
				R.id.main_content_fragment, false);
	}

	public void initMenuTask(int id) {
		mTitle.setVisibility(View.GONE);
		mMenuLayout.setVisibility(View.VISIBLE);
		// The diet tab's content depends on the last menu button pressed. menuTitle starts as
		// "瘦身食谱" in onCreate.
		if ("瘦身食谱".equals(menuTitle)) {
			RecipeModel startRecipe = null;
			List<RecipeModel> recipeModels = applicationEx
					.getDBService().getAllRecipe();
			for (RecipeModel recipeModel : recipeModels) {
				// If several recipes are marked started, the last one in the list wins.
				if (recipeModel.getIsStart() == 1) {
					startRecipe = recipeModel;
				}
			}

			if (startRecipe == null) {
				addFragment(Menu1Fragment.newInstance(),
						"MENU1_FRAGMENT", id, false);
			} else {
				MenuTaskFragment menuTaskFragment = MenuTaskFragment
						.newInstance();
				Bundle bundle = new Bundle();
				bundle.putSerializable("recipe", startRecipe);
				menuTaskFragment.setArguments(bundle);
				addFragment(menuTaskFragment,
						"MENU_TASK_FRAGMENT", id, false);
			}
		} else if ("饮食记录".equals(menuTitle)) {
			addFragment(Menu2Fragment.newInstance(),
					"MENU2_FRAGMENT", id, false);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (resultCode) {
		case 1:// 返回饮食模块，选中饮食标签栏
			// Result code 1 returns to the diet tab. The state-loss variant is used because
			// onActivityResult runs before onResume.
			setCurPoint(1);
			addFragmentAllowingStateLoss(MenuFragment.newInstance(),
					"MENU_FRAGMENT", R.id.main_content_fragment,
					false);
			break;

		default:
			break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	// --Android4.0Smartbar
	private void createMeiZuBar() {
		final ActionBar bar = getActionBar();
		bar.addTab(bar
				.newTab()
				.setIcon(R.drawable.main_tab_task_icon_selector)
				.setTabListener(
						new fragmentTabListener<BaseFragment>(this,
								"TASK_FRAGMENT", mTitle, mMenuLayout)));
		bar.addTab(bar
				.newTab()
				.setIcon(R.drawable.main_tab_menu_icon_selector)
				.setTabListener(
						new fragmentTabListener<BaseFragment>(this,
								"MENU_FRAGMENT", mTitle, mMenuLayout)));
		bar.addTab(bar
				.newTab()
				.setIcon(R.drawable.main_tab_bbs_icon_selector)
				.setTabListener(
						new fragmentTabListener<BaseFragment>(this,
								"BBS_FRAGMENT", mTitle, mMenuLayout)));
		bar.addTab(bar
				.newTab()
				.setIcon(R.drawable.main_tab_store_icon_selector)
				.setTabListener(
						new activityTabListener<BaseActivity>(this)));
		bar.setNavigationMode(android.app.ActionBar.NAVIGATION_MODE_TABS);

		// Clearing all display options leaves only the tabs in the bar.
		getActionBar().setDisplayOptions(0);

		SmartBarUtils.setActionBarTabsShowAtBottom(bar, true);
		SmartBarUtils.setActionBarViewCollapsable(getActionBar(), true);
	}

	private static class fragmentTabListener<T extends BaseFragment> implements
			ActionBar.TabListener {
		private Context mContext;
		private final String mTag;
		private TextView mTitle;
		private LinearLayout mMenuLayout;

		public fragmentTabListener(Context mContext, String tag,
				TextView mTitle, LinearLayout mMenuLayout) {
			this.mContext = mContext;
			this.mTag = tag;
			this.mTitle = mTitle;
			this.mMenuLayout = mMenuLayout;
		}

		@Override
		public void onTabSelected(ActionBar.Tab tab, FragmentTransaction ft) {
			// The cast requires the context to be a BaseActivity.
			if (mTag.equals("TASK_FRAGMENT")) {
				mTitle.setVisibility(View.VISIBLE);
				mMenuLayout.setVisibility(View.GONE);
				mTitle.setText("运动任务");
				((BaseActivity) mContext).addFragment(
						TaskFragment.newInstance(), mTag,
						R.id.main_content_fragment, false);
			}
			if (mTag.equals("MENU_FRAGMENT")) {
				mTitle.setVisibility(View.GONE);
				mTitle.setVisibility(View.GONE);
				mMenuLayout.setVisibility(View.VISIBLE);
				mTitle.setText("饮食");
				((BaseActivity) mContext).addFragment(
						MenuFragment.newInstance(), mTag,
						R.id.main_content_fragment, false);
			}
			if (mTag.equals("BBS_FRAGMENT")) {
				mTitle.setVisibility(View.VISIBLE);
				mMenuLayout.setVisibility(View.GONE);
				mTitle.setText("社区");
				mTitle.setText("社区");
				((BaseActivity) mContext)
						.addFragment(BBSFragment.newInstance(), mTag,
								R.id.main_content_fragment, false);
			}
			// Kept in a static field so the store tab's listener can switch back to it.
			mTabSelectBefore = tab;
		}

		@Override
		public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction ft) {

		}

		@Override
		public void onTabReselected(ActionBar.Tab tab, FragmentTransaction ft) {

		}

	}

	static class activityTabListener<T extends BaseActivity> implements
			ActionBar.TabListener {
		private Context mContext;
		private Timer mTimer;
		Handler mHandler;

		public activityTabListener(Context mContext) {
			this.mContext = mContext;
			createHandler();
		}

		@Override
		public void onTabSelected(ActionBar.Tab tab, FragmentTransaction ft) {
			Intent mIntent = new Intent(mContext,
					ShoppingMallIndexNewActivity.class);
			mContext.startActivity(mIntent);
			// A one-shot timer reselects the earlier fragment tab after 100 ms, so the store tab
			// never stays selected. The select call goes through mHandler to run on the handler's
			// thread.
			Timer();

		}

		@Override
		public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction ft) {
		}

		@Override
		public void onTabReselected(ActionBar.Tab tab, FragmentTransaction ft) {
			Intent mIntent = new Intent(mContext,
					ShoppingMallIndexNewActivity.class);
			mContext.startActivity(mIntent);
		}

		private void createHandler() {

			// 切回之前选中的标签
			mHandler = new Handler() {
				@Override
				public void handleMessage(Message msg) {
					mTabSelectBefore.select();
					super.handleMessage(msg);
				}
			};

		}

		private void Timer() {
			final Timer timer = new Timer();
			TimerTask mTimerTask = new TimerTask() {
				@Override
				public void run() {
					Message message = new Message();
					message.what = 0;
					mHandler.sendMessage(message);
					timer.cancel();
				}

			};

			mTimer = timer;
			mTimer.schedule(mTimerTask, 100);
		}

	}
}
