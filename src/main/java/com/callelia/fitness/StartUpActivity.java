/*
 * Launch screen: on creation it turns off automatic activity duration tracking, syncs feedback,
 * may register for push, shows a stored or default background, starts two background requests, and
 * after a one-second pause opens the next screen and finishes. The background requests run on
 * plain threads and pass their results to Handlers created on the main thread, which write into
 * AppConfig. A newly fetched background URL is only stored, so it shows on the next launch. Push
 * registration and the gesture-password check read applicationEx.getAppConfig, while the
 * first-startup, background and statistics flags read appConfig.
 */
package com.callelia.fitness;

import com.callelia.fitness.business.splash.LoadGuideActivity;
import com.callelia.fitness.qingplus.main.MainActivity;
import com.callelia.fitness.main.ApplicationEx;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import com.callelia.fitness.api.AppException;
import com.callelia.fitness.json.Result;
import com.callelia.fitness.util.AppConfig;
import com.callelia.fitness.util.BitmapManager;
import com.callelia.fitness.util.LogUtil;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.business.setting.gesturepassword.UnlockGesturePasswordActivity;
import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.android.tpush.XGPushManager;
import com.tencent.android.tpush.service.cache.CacheManager;
import com.umeng.analytics.MobclickAgent;
import com.umeng.fb.FeedbackAgent;

public class StartUpActivity extends Activity {
	private ApplicationEx applicationEx;
	protected BitmapManager mBitmapManager;
	protected AppConfig appConfig;

	private ImageView startup_family_imageView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_startup);

		applicationEx = (ApplicationEx) getApplication();
		mBitmapManager = new BitmapManager();
		appConfig = AppConfig.getAppConfig(this);

		MobclickAgent.openActivityDurationTrack(false);
		FeedbackAgent agent = new FeedbackAgent(this);
		agent.sync();
		// 注册推送
		if (StringUtils.isEmpty(applicationEx
				.getAppConfig("perf_jpush_enable"))
				|| "true".equals(applicationEx
						.getAppConfig("perf_jpush_enable"))) {
			// Push registration runs when perf_jpush_enable is unset or exactly "true", so any
			// other value such as "false" skips it; the install channel is set before registerPush
			// is called.
			XGPushConfig.setInstallChannel(this,
					applicationEx.getAppChannel());
			XGPushManager.registerPush(getApplicationContext(),
					new XGIOperateCallback() {

						@Override
						public void onSuccess(Object data, int flag) {
							LogUtil.i("TPush", "+++ register push sucess. token:" + data);
							CacheManager.getRegisterInfo(StartUpActivity.this.getApplicationContext());
						}

						@Override
						public void onFail(Object data, int errCode, String msg) {
							LogUtil.i("TPush", "+++ register push fail. token:" + data + ", errCode:" + errCode + ",msg:"
									+ msg);
						}
					});
		}

		initStartUpBg();
		initStartUpStatic();

		// Runs off the main thread so the one-second sleep does not block the UI; startActivity
		// and finish are called from this thread. If the sleep is interrupted, only a log line is
		// written and no next screen is opened.
		new Thread() {

			@Override
			public void run() {
				try {
					Intent intent = new Intent();
					sleep(1000);
					// The gesture lock counts as off when gesture_password is unset or "0". Any
					// other value sends the user to UnlockGesturePasswordActivity with the type
					// extra "验证", and ApplicationEx.isFirstUse is left unchanged.
					if (StringUtils.isEmpty(applicationEx
							.getAppConfig("gesture_password"))
							|| "0".equals(applicationEx
									.getAppConfig("gesture_password"))) {
						// First startup is flagged when perf_first_startup is unset or "0", which
						// leads to the guide screen; ApplicationEx.isFirstUse records which branch
						// ran.
						if (StringUtils.isEmpty(appConfig
								.get("perf_first_startup"))
								|| appConfig.get("perf_first_startup").equals(
										"0")) {
							intent.setClass(StartUpActivity.this,
									LoadGuideActivity.class);
							ApplicationEx.isFirstUse = true;
						} else {
							intent.setClass(StartUpActivity.this,
									MainActivity.class);
							ApplicationEx.isFirstUse = false;
						}
					} else {
						intent.setClass(StartUpActivity.this,
								UnlockGesturePasswordActivity.class);
						intent.putExtra("type", "验证");

					}
					startActivity(intent);
					finish();
				} catch (InterruptedException e) {
					LogUtil.e("tag", "error=" + e);
				}
			};
		}.start();
	}

	@Override
	public void onResume() {
		super.onResume();
		// An openid extra in the launching intent is stored on the application, and
		// setDialogShow(false) is called; without that extra both are left untouched.
		Intent mIntent = getIntent();
		if (mIntent != null) {
			if (mIntent.getStringExtra("openid") != null) {
				applicationEx.setOpenId(mIntent.getStringExtra("openid"));
				applicationEx.setDialogShow(false);
			}
		}
		MobclickAgent.onPageStart("程序启动页");
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("程序启动页");
		MobclickAgent.onPause(this);
	}

	/**
	 * Both branches hide the family image. Only an empty stored perf_startup_bg falls back to the
	 * bundled splash drawable, and loadBitmap is then called with the stored value either way,
	 * even when it is empty.
	 */
	private void initStartUpBg() {
		ImageView startup_bg_imageView = (ImageView) findViewById(R.id.startup_bg_imageView);
		startup_family_imageView = (ImageView) findViewById(R.id.startup_family_imageView);
		if (StringUtils.isEmpty(appConfig.get("perf_startup_bg"))) {
			startup_family_imageView.setVisibility(View.GONE);
			startup_bg_imageView.setBackgroundResource(R.drawable.splash);
		} else {
			startup_family_imageView.setVisibility(View.GONE);
		}
		mBitmapManager.loadBitmap(appConfig.get("perf_startup_bg"),
				startup_bg_imageView);

		// Created here on the main thread so handleMessage runs there. Only a what of 0 with a
		// Result whose getMsg is non-empty updates perf_startup_bg; failures (what -1) are ignored
		// and the old background is kept.
		Handler setBgHandler = new Handler() {

			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				if (msg.what == 0 && msg.obj != null) {
					Result result = (Result) msg.obj;
					if (!StringUtils.isEmpty(result.getMsg())) {
						appConfig.set("perf_startup_bg", result.getMsg());
					}
				}

			}

		};

		new Thread() {

			@Override
			public void run() {
				Message msg = new Message();
				try {
					Result result = applicationEx.setStartUpBg();
					msg.what = 0;
					msg.obj = result;
				} catch (AppException e) {
					e.printStackTrace();
					msg.what = -1;
					msg.obj = e;
				}
				setBgHandler.sendMessage(msg);
			}

		}.start();
	}

	/**
	 * Sends the startup statistics request only while perf_statis_startup is unset, and a Result
	 * whose OK() is true writes "0" so later launches skip it. A failed or not-OK result leaves
	 * the flag unset, so the request repeats on the next launch.
	 */
	private void initStartUpStatic() {
		Handler setStaticHandler = new Handler() {

			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);

				if (msg.what == 0 && msg.obj != null) {
					Result result = (Result) msg.obj;

					if (result.OK()) {
						appConfig.set("perf_statis_startup", "0");
					}
				}

			}

		};

		if (StringUtils.isEmpty(appConfig.get("perf_statis_startup"))) {
			new Thread() {

				@Override
				public void run() {
					Message msg = new Message();
					try {
						Result result = applicationEx.setStartUpStatic();
						msg.what = 0;
						msg.obj = result;
					} catch (AppException e) {
						e.printStackTrace();
						msg.what = -1;
						msg.obj = e;
					}
					setStaticHandler.sendMessage(msg);
				}

			}.start();
		}
	}
}
