/*
 * Sets, removes or checks a gesture lock in one of three modes taken from the "type" extra. In the
 * first mode the user draws a gesture twice and a matching pair is saved as lock_key. In the
 * second a match with the stored key resets lock_key to "0", and in the third a match opens either
 * the guide or the main screen, depending on perf_first_startup. LockView reports back through two
 * listeners: one after a first drawing and one after each comparison.
 */
package com.callelia.fitness;

import com.callelia.fitness.business.splash.LoadGuideActivity;
import com.callelia.fitness.qingplus.main.MainActivity;
import com.callelia.fitness.main.ApplicationEx;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.view.LockView;

/**
 * 设置手机程序手势密码
 */
public class LockActicity extends BaseActivity implements View.OnClickListener {

	private Button mBackButton;
	private LockView mLockView;
	private RelativeLayout mTitleLayout;
	private TextView mTextView;
	/**
	 * Mode read from the intent; settingLockView and the check listener compare it against the
	 * three mode strings.
	 */
	private String mType;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_lock);
		// getExtra must run before initView, because settingLockView reads mType.
		getExtra();
		initView();
		registenerListener();
	}

	private void getExtra() {
		Intent mIntent = getIntent();
		if (mIntent.getStringExtra("type") != null
				&& mIntent.getStringExtra("type") != "") {
			mType = mIntent.getStringExtra("type");
		}
	}

	private void initView() {
		mLockView = (LockView) findViewById(R.id.Lock_View);
		mTitleLayout = (RelativeLayout) findViewById(R.id.lock_title_layout);
		mBackButton = (Button) findViewById(R.id.lock_back_button);
		mTextView = (TextView) findViewById(R.id.message);
		settingLockView();
	}

	private void registenerListener() {
		mBackButton.setOnClickListener(this);

		// isRepeat true means a first drawing was accepted, so the view switches to checking the
		// second drawing; false shows the too-short message.
		mLockView.setOnRepeatListener(new LockView.onRepeatListener() {

			@Override
			public void OnRepeat(boolean isRepeat) {
				if (isRepeat) {
					mLockView.isNeedCheck(true);
					mTextView.setText("请再次输入手势");
				} else {
					Toast.makeText(LockActicity.this, "密码长度不能少于4位，请重新输入",
							Toast.LENGTH_LONG).show();
				}
			}
		});

		mLockView.setOnCheckFinishListener(new LockView.onCheckFinishListener() {

			@Override
			public void OnCheckFinish(boolean isCheckOk) {
				// 第一次和第二次不一样
				if (!isCheckOk && mType.equals("创建")) {
					mLockView.isNeedCheck(false);
					mTextView.setText("请输入手势");
					Toast.makeText(LockActicity.this, "两次输入不相符，请重新输入",
							Toast.LENGTH_LONG).show();
				}
				// 第一次和第二次一样
				else if (isCheckOk && mType.equals("创建")) {
					Toast.makeText(LockActicity.this, "手势创建完成",
							Toast.LENGTH_LONG).show();
					// The key is stored only after the second drawing matches the first.
					applicationEx.setAppConfig("lock_key",
							mLockView.getKey());
					LockActicity.this.finish();
				}
				// 手势解除判断
				if (isCheckOk && mType.equals("取消")) {
					// "0" is written as lock_key once the stored gesture is matched, removing the
					// lock.
					applicationEx.setAppConfig("lock_key", "0");
					Toast.makeText(LockActicity.this, "手势已成功取消",
							Toast.LENGTH_LONG).show();
					LockActicity.this.finish();
				} else if (!isCheckOk && mType.equals("取消")) {
					Toast.makeText(LockActicity.this, "手势不正确，请重新输入",
							Toast.LENGTH_LONG).show();
				}
				// 手势校验
				if (isCheckOk && mType.equals("验证")) {
					Intent intent = new Intent();
					// An empty or "0" perf_first_startup opens the guide and marks first use. For
					// one channel, the empty case sets gold to 3000, while "0" adds 3000, so 500
					// becomes 3500.
					if (StringUtils.isEmpty(appConfig.get("perf_first_startup"))) {
						intent.setClass(LockActicity.this, LoadGuideActivity.class);
						ApplicationEx.isFirstUse = true;
						if(applicationEx.getChannel().equals("阿里云")){
							UserModel mUserModel = applicationEx.getCurrentUser();
							mUserModel.setGold(3000);
							applicationEx.getDBService().updateUser(mUserModel);
						}
					} else if (appConfig.get("perf_first_startup").equals("0")) {
						intent.setClass(LockActicity.this, LoadGuideActivity.class);
						ApplicationEx.isFirstUse = true;
						if(applicationEx.getChannel().equals("阿里云")){
							UserModel mUserModel = applicationEx.getCurrentUser();
							mUserModel.setGold(mUserModel.getGold() + 3000);
							applicationEx.getDBService().updateUser(mUserModel);
						}
					} else {
						intent.setClass(LockActicity.this, MainActivity.class);
						ApplicationEx.isFirstUse = false;
					}
					startActivity(intent);
					LockActicity.this.finish();
				} else if (!isCheckOk && mType.equals("验证")) {
					Toast.makeText(LockActicity.this, "手势不正确，请重新输入",
							Toast.LENGTH_LONG).show();
				}
			}
		});
	}

	private void settingLockView() {
		// The first mode checks nothing until a first drawing exists; the other two load the
		// stored key, and the third-mode check also hides the title bar with its back button.
		if (mType.equals("创建")) {
			mLockView.isNeedCheck(false);
		} else if (mType.equals("验证")) {
			mTitleLayout.setVisibility(View.GONE);
			mLockView.isNeedCheck(true);
			mLockView.setKey(applicationEx.getAppConfig("lock_key"));
		} else if (mType.equals("取消")) {
			mLockView.isNeedCheck(true);
			mLockView.setKey(applicationEx.getAppConfig("lock_key"));
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.lock_back_button:
			LockActicity.this.finish();
			break;
		default:
			break;
		}
	}

}
