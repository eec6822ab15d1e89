/*
 * Shows a launch screen while basic app data loads on a background thread, then opens the gesture
 * unlock, main or guide screen. init chooses the destination intent and the background image, asks
 * the server for startup image settings to cache for later launches, and schedules initData. When
 * the data is ready, initData either waits out the rest of two seconds or, if a jump URL is
 * cached, runs a once-a-second countdown through the handler with a skip button. jumpUi is the
 * exit point, and the skip button's enabled flag keeps the destination from starting more than
 * once. onDestroy cancels the loading subscription and any queued messages.
 */
package com.callelia.fitness.qingplus.main;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;

import com.blankj.utilcode.util.StringUtils;
import com.loopj.android.http.RequestParams;
import com.alveren.analytics.AppAnalytics;
import com.callelia.fitness.util.GlideUtil;
import com.callelia.fitness.R;
import com.callelia.fitness.api.ApiHttpClient;
import com.callelia.fitness.api.NaturalHttpResponseHandler;
import com.callelia.fitness.json.Result;
import com.callelia.fitness.main.AdActivity;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.main.remote.MainService;
import com.callelia.fitness.qingplus.utils.QJAppInfoUtils;
import com.callelia.fitness.qingplus.utils.sensitivewordfilter.SensitiveWordInit;
import com.callelia.fitness.service.URLs;
import com.callelia.fitness.ui.my.setting.gesturepassword.UnlockGesturePasswordActivity;
import com.callelia.fitness.util.AppConfig;
import com.callelia.fitness.util.LogUtil;
import com.callelia.fitness.util.Utils;
import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.android.tpush.XGPushManager;
import com.tencent.android.tpush.service.cache.CacheManager;

import java.io.File;
import java.util.Date;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SplashActivity extends BaseActivity {

	/**
	 * Handler message codes: a countdown tick, or a plain delayed exit.
	 */
	public static final int MSG_COUNTDOWN = 1;
	public static final int MSG_NORMAL = 2;
	public static final String KEY_STARTUPTITLE = "startup_title";
	public static final String KEY_JUMPURL = "startup_jumpurl";
	public static final String KEY_PERFSTARTUPBG = "perf_startup_bg";
	/**
	 * Milliseconds left to show the screen; initData sets it and each countDown tick subtracts
	 * 1000.
	 */
	private long MAX_WAIT_TIME;
	/**
	 * countDown exits once the whole seconds left reach this value; nothing here assigns it, so it
	 * is 0.
	 */
	private int MIN_TIME;

	private static final String FILE_PATH = Environment.getExternalStorageDirectory().toString()
			+ File.separator + "fitness" + File.separator;

	@BindView(R.id.startup_bg_imageView)
	ImageView startupBgImageView;
	@BindView(R.id.jump_button)
	Button jumpButton;
	@BindView(R.id.startup_family_imageView)
	ImageView startupFamilyImageView;

	@Inject
	MainService mainService;

	/**
	 * Cached jump URL read by initAd; a non-empty value selects the countdown-with-skip path in
	 * initData.
	 */
	private String jumpUrl;
	/**
	 * Destination built by initJumpIntent before loading starts, and started only by jumpUi.
	 */
	private Intent intent;
	/**
	 * Wall-clock time at init; initData subtracts it so the time spent loading counts toward the
	 * display time.
	 */
	private long startTime;
	private Subscription initDataSubscription;

	/**
	 * Created on the activity's thread, so both messages run on the UI thread and can touch views.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case MSG_COUNTDOWN:
				countDown();
				break;
			case MSG_NORMAL:
				jumpUi();
				break;
			default:
				break;
			}
		}
	};

	@Override
	public int getLayoutId() {
		return R.layout.activity_startup;
	}

	@Override
	public void init(Bundle savedInstanceState) {
		super.init(savedInstanceState);
		getActivityComponent().inject(this);
		SensitiveWordInit.loadSensitiveWord(this);
		startTime = new Date().getTime();
		appConfig.set("conf_app_run_time", System.nanoTime() + "");
		initStartUpStatic();
		initJumpIntent();
		// This ends in initAd, which sets jumpUrl; initData reads that field later, so this call
		// must come first.
		loadStartUpBg();
		// Posted through the view's queue so init returns before the loading chain is subscribed.
		getWindow().getDecorView().postDelayed(() -> initData(), 1);
		// 初始化信鸽
		initXGPush();
	}

	/**
	 * Runs initBasicData on the io scheduler and handles its single emission on the main thread.
	 * For example, a 500 ms load with no jump URL exits after 1500 ms; with a jump URL it counts
	 * down from 3500 ms.
	 */
	public void initData() {
		initDataSubscription = Observable
				.create(new Observable.OnSubscribe<Void>() {
					@Override
					public void call(
							Subscriber<? super Void> subscriber) {
						applicationEx.initBasicData();
						subscriber.onNext(null);
					}
				})
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(
						aVoid -> {
							long waitTime = new Date().getTime()
									- startTime;
							// jumpUi proceeds only while this button is enabled, so this step
							// unlocks both the skip and the timed exit.
							if (jumpButton != null) {
								jumpButton.setEnabled(true);
								startupBgImageView.setEnabled(true);
							}
							LogUtil.e("waitTime", waitTime + "ms");
							if (StringUtils.isEmpty(jumpUrl)) {
								MAX_WAIT_TIME = 2000l - waitTime;
								// Clamped, so a load of 2300 ms gives 0 and the exit happens at
								// once.
								MAX_WAIT_TIME = MAX_WAIT_TIME < 0l ? 0l
										: MAX_WAIT_TIME;
								handler.sendEmptyMessageDelayed(
										MSG_NORMAL, MAX_WAIT_TIME);
							} else {

								if (jumpButton != null) {
									jumpButton
											.setVisibility(View.VISIBLE);
								}
								MAX_WAIT_TIME = 4000l - waitTime;
								MAX_WAIT_TIME = MAX_WAIT_TIME < 0l ? 0
										: MAX_WAIT_TIME;
								// The first tick is sent without delay, so the label updates
								// immediately.
								handler.sendEmptyMessage(MSG_COUNTDOWN);
							}

						});
	}

	/**
	 * With 3500 ms left, the label shows 3, then 2, then 1; at 500 ms the whole seconds are 0, the
	 * label shows no number, and jumpUi runs. Later ticks still reschedule, but jumpUi's enabled
	 * check blocks a second start and onDestroy clears the queue.
	 */
	private void countDown() {
		int seconds = (int) (MAX_WAIT_TIME / 1000l);
		jumpButton.setText(String.format("跳过%s", seconds <= 0 ? "" : seconds));
		if (seconds <= MIN_TIME) {
			jumpUi();
		}
		MAX_WAIT_TIME -= 1000l;
		handler.sendEmptyMessageDelayed(MSG_COUNTDOWN, 1000l);
	}

	private void initXGPush() {
		// Registers with the push service only when push is turned on in the app config; the
		// channel is set before registration.
		if (AppConfig.isPushOpen()) {
			XGPushConfig.setInstallChannel(
					getApplicationContext(),
					QJAppInfoUtils.getAppCHChannel(ApplicationEx
							.getInstance()));
			XGPushManager.registerPush(getApplicationContext(),
					new XGIOperateCallback() {
						@Override
						public void onSuccess(Object data, int flag) {
							LogUtil.i("TPush",
									"+++ register push sucess. token:" + data);
							CacheManager
									.getRegisterInfo(getApplicationContext());
						}

						@Override
						public void onFail(Object data, int errCode, String msg) {
							LogUtil.i("TPush", "+++ register push fail. token:"
									+ data + ", errCode:" + errCode + ",msg:"
									+ msg);
						}
					});
			XGPushConfig.enableDebug(getApplicationContext(), false);
		}
	}

	/**
	 * Shows the image URL cached by an earlier launch, or the bundled splash if none is cached.
	 * The server response below only updates the cache for the next launch.
	 */
	private void loadStartUpBg() {
		String startUpBg = appConfig.get(KEY_PERFSTARTUPBG);
		if (StringUtils.isEmpty(startUpBg)) {
			startupBgImageView.setBackgroundResource(R.mipmap.splash);
			GlideUtil.loadResource(this, R.mipmap.splash, startupBgImageView);
			startupFamilyImageView.setVisibility(View.GONE);
		} else {
			startupBgImageView.setScaleType(ImageView.ScaleType.FIT_XY);
            GlideUtil.loadDefault(this, startUpBg, startupBgImageView);
            startupFamilyImageView.setVisibility(View.GONE);
		}
		RequestParams params = new RequestParams();
		params.put("tokenid", ApplicationEx.tokenId_undefined);
		ApiHttpClient.get(URLs.STARTUP_INDEXPIC_URL, params,
				new NaturalHttpResponseHandler() {
					@Override
					public void onComplete(Result result) {
						super.onComplete(result);
						// Parses the data only when the result carries a message; parse errors are
						// logged and leave the cache as it was.
						if (!StringUtils.isEmpty(result.getMsg())) {
							String dataStr = result.getData();
							try {
								JSONObject jsonObject = new JSONObject(
										dataStr);
								String loadingPicUrl = jsonObject
										.optString("loadingpic");
								String jumpUrl = jsonObject
										.optString("jumpurl");
								String title = jsonObject.optString("title");
								appConfig.set(KEY_STARTUPTITLE, title);
								appConfig.set(KEY_PERFSTARTUPBG,
										loadingPicUrl);
								appConfig.set(KEY_JUMPURL,
										jumpUrl == null ? "" : jumpUrl);
								appConfig.set("wandroidpic",
										jsonObject.optString(
												"wandroidpic"));
								appConfig.set("mandroidpic",
										jsonObject.optString(
												"mandroidpic"));
							} catch (JSONException e) {
								e.printStackTrace();
							}
						}
					}
				});
		// Runs right after the request is sent, so it reads the jump URL that was cached before
		// this response arrives.
		initAd();
	}

	/**
	 * Click handlers are attached only when a jump URL is cached; otherwise taps on the image and
	 * the button do nothing.
	 */
	private void initAd() {
		jumpUrl = appConfig.get(KEY_JUMPURL);
		if (!StringUtils.isEmpty(jumpUrl)) {
			View.OnClickListener clickListener = view -> {
				switch (view.getId()) {
				// Tapping the image opens AdActivity and finishes this screen without starting the
				// chosen destination.
				case R.id.startup_bg_imageView:
					appConfig.get(SplashActivity.KEY_STARTUPTITLE);
					AdActivity.launchActivity(view.getContext());
					finish();
					break;
				case R.id.jump_button:
					jumpUi();
					break;
				}
			};
			jumpButton.setOnClickListener(clickListener);
			startupBgImageView.setOnClickListener(clickListener);
		}
	}

	private void initJumpIntent() {
		intent = new Intent();
		String gesturePasswordFlag = applicationEx
                .getAppConfig("gesture_password");
		// True when the flag is empty or "0"; the unlock screen is chosen only when this is false.
		boolean isOpenedGesturePassword = StringUtils
				.isEmpty(gesturePasswordFlag) || "0".equals(gesturePasswordFlag);
		if (!isOpenedGesturePassword) {
			intent.setClass(this, UnlockGesturePasswordActivity.class);
			intent.putExtra("type", "验证");
		} else {
			String perfFirstStartup = appConfig.get("perf_first_startup");
			if (StringUtils.isEmpty(perfFirstStartup)
					|| "0".equals(perfFirstStartup)) {
			}
			// With no gesture lock set, a logged-in user goes to MainActivity and anyone else goes
			// to the guide screen.
			if (Utils.isLogin()) {
				intent.setClass(this, MainActivity.class);
				ApplicationEx.isFirstUse = false;
			} else {
				intent.setClass(this, LoadGuideActivity.class);
			}

		}
	}

	private void jumpUi() {

		// Disabling the button first makes repeated calls, from a click plus a timer tick, start
		// the destination only once.
		if (jumpButton.isEnabled()) {
			jumpButton.setEnabled(false);
			startActivity(intent);
			finish();
		}
	}

	/**
	 * Reports the startup once per install. The flag is saved only on an OK result, so a failed
	 * report is retried on the next launch.
	 */
	private void initStartUpStatic() {
		String statisticsFlag = appConfig.get("perf_statis_startup");
		if (StringUtils.isEmpty(statisticsFlag)) {
			RequestParams params = new RequestParams();
			params.put("playerchannel",
					QJAppInfoUtils.getAppCHChannel(applicationEx));
			params.put("mobileid", applicationEx.getSid());
			ApiHttpClient.post(URLs.STATIC_STARTUP_URL, params,
					new NaturalHttpResponseHandler() {
						@Override
						public void onComplete(Result result) {
							super.onComplete(result);
							if (result.OK()) {
								AppAnalytics.sharedInstance().recordPhone("YOUR_ANALYTICS_APP_KEY");
								appConfig.set("perf_statis_startup", "0");
							}
						}
					});
		}
	}


	@Override
	public void onResume() {
		super.onResume();
		// Rereads the launch intent on each resume, not only on creation.
		initQQHealth();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (initDataSubscription != null) {
			initDataSubscription.unsubscribe();
		}
		// A null token removes all pending countdown and exit messages, so none fire after the
		// activity is gone.
		handler.removeCallbacksAndMessages(null);
	}

	/**
	 * 用于处理从qq健康app跳转过来的逻辑
	 */
	private void initQQHealth() {
		Intent mIntent = getIntent();
		if (mIntent != null) {
			// A non-empty openid from the launching app is stored, and the dialog flag is turned
			// off.
			String openid = mIntent.getStringExtra("openid");
			if (!StringUtils.isEmpty(openid)) {
				applicationEx.setOpenId(openid);
				applicationEx.setDialogShow(false);
			}
			boolean isLoginByQQ = "byqq".equals(AppConfig
					.getUserLoginWay(applicationEx));
			boolean launchFrom = "qqhealth".equals(mIntent
					.getStringExtra("from"));
			// QQ login tips are flagged only when the launch came from "qqhealth" and the saved
			// login method is not "byqq".
			if (!isLoginByQQ && launchFrom) {
				applicationEx.setShowQQLoginTips(true);
			}
		}
	}

}
