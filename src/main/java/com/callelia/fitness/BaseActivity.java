/*
 * Shared base activity that the app's screens extend. On creation it picks a theme, registers the
 * QQ single-sign-on handler with the social login controller, and records the screen size on
 * itself and on the application object. Fragment helpers replace, stack or remove fragments under
 * one lock with matching slide animations. On each resume it reads an openid extra from the
 * starting intent and may prompt the user to log in with, or switch to, that QQ account, using
 * application-wide flags so each delivered openid prompts once. It also offers toast, dialog,
 * activity-launch, network-check, beep-sound and image-loader option helpers.
 */
package com.callelia.fitness;

import com.callelia.fitness.main.ApplicationEx;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.DisplayMetrics;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.callelia.fitness.business.auth.RegisterLoginActivity;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.util.AppConfig;
import com.callelia.fitness.util.BitmapManager;
import com.callelia.fitness.util.LogUtil;
import com.callelia.fitness.util.SmartBarUtils;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.Utils;
import com.tencent.android.tpush.XGPushManager;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.sso.UMQQSsoHandler;
import com.umeng.socialize.sso.UMSsoHandler;

import java.io.IOException;

public abstract class BaseActivity extends FragmentActivity {

	/**
	 * Created fresh in onCreate, so each activity instance has its own manager.
	 */
	protected BitmapManager mBitmapManager;
	protected AppConfig appConfig;
	protected ApplicationEx applicationEx;

	/**
	 * Filled in onCreate from the default display, in pixels, and also copied onto the application
	 * so code without an activity can read them.
	 */
	protected int mScreenWidth;
	protected int mScreenHeight;
	/**
	 * Display density factor: for example 2.0 means one dp spans two pixels.
	 */
	protected float mDensity;

	/**
	 * Defaults to true; a subclass can pass false to setAllowQQDialogShow so checkOpenId shows no
	 * prompt on that screen.
	 */
	private boolean mAllowQQDialogShow = true;

	private final static String TAG = "BaseActivity";
	/**
	 * Login controller that gets its SSO handler in onCreate; onActivityResult looks the handler
	 * up again here to finish authorization.
	 */
	private UMSocialService mController = UMServiceFactory
			.getUMSocialService("com.umeng.login");
	private UMSocialService controller;
	public static final String DESCRIPTOR = "com.umeng.share";

	/**
	 * Fragment helpers begin, commit and notify inside this lock, so transactions from different
	 * threads do not interleave.
	 */
	private final Object mClickLock = new Object();
	/**
	 * Created lazily by showProgressDialog and kept for reuse.
	 */
	protected ProgressDialog mProgressDialog;

	/**
	 * The theme is chosen before any view is inflated: the device-default light theme when the
	 * device has a smart bar, otherwise the app theme.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		if (SmartBarUtils.hasSmartBar()) {
			setTheme(android.R.style.Theme_DeviceDefault_Light);
            SmartBarUtils.createMeiZuBar(getActionBar());
		}else {
			setTheme(R.style.AppTheme);
		}

		mController.getConfig().setSsoHandler(
				new UMQQSsoHandler(this, "YOUR_QQ_APP_ID",
						"YOUR_QQ_APP_KEY"));
		mBitmapManager = new BitmapManager();
		appConfig = AppConfig.getAppConfig(this);

		applicationEx = (ApplicationEx) getApplication();

		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);

		mScreenWidth = dm.widthPixels;
		mScreenHeight = dm.heightPixels;

		applicationEx.setWidthPixels(mScreenWidth);
		applicationEx.setHeightPixels(mScreenHeight);
		mDensity = dm.density;

	}

	public void toast(String msg) {
		Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
	}

	/**
	 * Needs a current user, because getCurrentUser() is read three times without a null check.
	 * Each pair of tags is swapped by deleting the opposite tag first, so a device carries one tag
	 * from each pair. For example, gender "女" sets "female" and removes "male"; any other
	 * non-empty gender sets "male"; an empty gender leaves both gender tags untouched. A non-empty
	 * partnerId gives "partner:yes", an empty one "partner:no". Push registration happens only
	 * when the server code is non-empty.
	 */
	protected void initPush() {

		String sex = applicationEx.getCurrentUser().getGender();

		if (!StringUtils.isEmpty(sex)) {
			if ("女".equals(sex)) {
				XGPushManager.deleteTag(this, "male");
				XGPushManager.setTag(this, "female");
			} else {
				XGPushManager.deleteTag(this, "female");
				XGPushManager.setTag(this, "male");
			}
		}

		String partnerId = applicationEx.getCurrentUser().getPartnerId();
		if (!StringUtils.isEmpty(partnerId)) {
			XGPushManager.deleteTag(this, "partner:no");
			XGPushManager.setTag(this, "partner:yes");
		} else {
			XGPushManager.deleteTag(this, "partner:yes");
			XGPushManager.setTag(this, "partner:no");
		}

		// 注册信鸽推送服务
		String deviceToken = applicationEx.getCurrentUser().getServerCode();

		if (!StringUtils.isEmpty(deviceToken)) {
			XGPushManager.registerPush(this, deviceToken);
		}
	}

	/**
	 * Replaces whatever occupies container viewId with f without a back-stack entry, so Back will
	 * not restore the previous fragment. Plain commit() throws IllegalStateException if called
	 * after the activity saved its state.
	 */
	public void addFragment(Fragment f, String tag, int viewId, boolean animate) {
		synchronized (mClickLock) {
			FragmentTransaction ft = this.getSupportFragmentManager()
					.beginTransaction();
			if (animate) {
				ft.setCustomAnimations(R.anim.push_right_in,
						R.anim.push_left_out);
			}
			ft.replace(viewId, f, tag);
			ft.commit();
			mClickLock.notifyAll();
		}
	}

	/**
	 * Same replacement, but commitAllowingStateLoss accepts a call after state was saved, at the
	 * cost that the change may be lost if the activity is later restored.
	 */
	public void addFragmentAllowingStateLoss(Fragment f, String tag,
			int viewId, boolean animate) {
		synchronized (mClickLock) {
			FragmentTransaction ft = this.getSupportFragmentManager()
					.beginTransaction();
			if (animate) {
				ft.setCustomAnimations(R.anim.push_right_in,
						R.anim.push_left_out);
			}
			ft.replace(viewId, f, tag);
			ft.commitAllowingStateLoss();
			mClickLock.notifyAll();
		}
	}

	/**
	 * The replacement is recorded on the back stack under tag, so Back reverses it.
	 */
	public void addFragmentToStack(Fragment f, String tag, int viewId,
			boolean animate) {
		synchronized (mClickLock) {
			FragmentTransaction ft = this.getSupportFragmentManager()
					.beginTransaction();
			if (animate) {
				ft.setCustomAnimations(R.anim.push_right_in,
						R.anim.push_left_out);
			}
			ft.replace(viewId, f, tag).addToBackStack(tag);
			ft.commit();
			mClickLock.notifyAll();
		}
	}

	/**
	 * Slides the new fragment up from the bottom; the 0 exit animation leaves the outgoing
	 * fragment unanimated.
	 */
	public void addFragmentFromBottom(Fragment f, String tag, int viewId,
			boolean animate) {
		synchronized (mClickLock) {
			FragmentTransaction ft = this.getSupportFragmentManager()
					.beginTransaction();
			if (animate) {
				ft.setCustomAnimations(R.anim.push_bottom_in, 0);
			}
			ft.replace(viewId, f, tag).addToBackStack(tag);
			ft.commit();
			mClickLock.notifyAll();
		}
	}

	/**
	 * Requests one pop for each back-stack entry, then commits trans, which holds only the reverse
	 * slide animations.
	 */
	public void clearFragment() {
		synchronized (mClickLock) {
			final FragmentManager fm = getSupportFragmentManager();
			FragmentTransaction trans = fm.beginTransaction();
			trans.setCustomAnimations(R.anim.push_left_in, R.anim.push_right_out);
			for (int i = 0; i < fm.getBackStackEntryCount(); i++) {
				fm.popBackStack();
			}
			trans.commit();
			mClickLock.notifyAll();
		}
	}

	/**
	 * Removes f without touching the back stack, sliding it out to the right;
	 * backFragmentFromBottom below instead slides it out downward.
	 */
	public void backFragment(Fragment f) {
		synchronized (mClickLock) {
			FragmentTransaction ft = this.getSupportFragmentManager()
					.beginTransaction();
			ft.setCustomAnimations(R.anim.push_left_in, R.anim.push_right_out);
			ft.remove(f);
			ft.commit();
			mClickLock.notifyAll();
		}
	}

	public void backFragmentFromBottom(Fragment f) {
		synchronized (mClickLock) {
			FragmentTransaction ft = this.getSupportFragmentManager()
					.beginTransaction();
			ft.setCustomAnimations(0, R.anim.push_bottom_out);
			ft.remove(f);
			ft.commit();
			mClickLock.notifyAll();
		}
	}

	protected void showShortToast(int resId) {
		Toast.makeText(this, getString(resId), Toast.LENGTH_SHORT).show();
	}

	protected void showShortToast(String text) {
		Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
	}

	protected void showLongToast(int resId) {
		Toast.makeText(this, getString(resId), Toast.LENGTH_LONG).show();
	}

	protected void showLongToast(String text) {
		Toast.makeText(this, text, Toast.LENGTH_LONG).show();
	}

	public void setAllowQQDialogShow(boolean mAllowQQDialogShow) {
		this.mAllowQQDialogShow = mAllowQQDialogShow;
	}

	/**
	 * Builds, shows and returns the dialog, so callers can dismiss it later; a null listener makes
	 * that button just close the dialog.
	 */
	protected AlertDialog showAlertDialog(String title, String msg,
										  String positiveText, DialogInterface.OnClickListener onPositiveClickListener,
										  String negativeText, DialogInterface.OnClickListener negativeClickListener) {

		return new AlertDialog.Builder(this).setTitle(title)
				.setMessage(msg)
				.setPositiveButton(positiveText, onPositiveClickListener)
				.setNegativeButton(negativeText, negativeClickListener).show();

	}

	protected AlertDialog showAlertDialog(String title, String msg,
										  int icon, String positiveText,
										  DialogInterface.OnClickListener onPositiveClickListener,
										  String negativeText, DialogInterface.OnClickListener negativeClickListener) {

		return new AlertDialog.Builder(this).setTitle(title)
				.setMessage(msg).setIcon(icon)
				.setPositiveButton(positiveText, onPositiveClickListener)
				.setNegativeButton(negativeText, negativeClickListener).show();

	}

	/**
	 * Extras are copied into the intent only when non-null; passing null starts the activity with
	 * a bare explicit intent.
	 */
	protected void startUpActivity(Class<?> cls) {
		startUpActivity(cls, null);
	}

	protected void startActivityForResult(Class<?> cls, int code) {
		startActivityForResult(cls, null, code);
	}

	protected void startUpActivity(Class<?> cls, Bundle extras) {
		Intent intent = new Intent();
		intent.setClass(this, cls);
		if (extras != null) {
			intent.putExtras(extras);
		}
		startActivity(intent);

	}

	protected void startActivityForResult(Class<?> cls, Bundle extras, int code) {
		Intent intent = new Intent();
		intent.setClass(this, cls);
		if (extras != null) {
			intent.putExtras(extras);
		}
		this.startActivityForResult(intent, code);
	}

	/**
	 * Builds the same explicit intent as startUpActivity and sets no transition of its own.
	 */
	protected void startUpFromBottomActivity(Class<?> cls, Bundle extras) {
		Intent intent = new Intent();
		intent.setClass(this, cls);
		if (extras != null) {
			intent.putExtras(extras);
		}
		startActivity(intent);

	}

	protected void startUpActivity(String action) {
		startUpActivity(action, null);
	}

	/**
	 * Resolves the target by action alone; startActivity throws ActivityNotFoundException when no
	 * activity handles it.
	 */
	protected void startUpActivity(String action, Bundle extras) {
		Intent intent = new Intent();
		intent.setAction(action);
		if (extras != null) {
			intent.putExtras(extras);
		}
		startActivity(intent);

	}

	@Override
	public void finish() {
		super.finish();
	}

	/**
	 * Finishes and replaces the system exit animation with the right-slide pair.
	 */
	protected void defaultFinish() {
		super.finish();
		overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
	}

	/**
	 * 检查当前QQ账号的openid与本地保存的openid是否一致,防止绑定错误账号
	 */

	private void checkOpenId() {
		// mOpenId is the account bound locally; mCheckOpenId is the one delivered by the last
		// launch, where "0" marks that no check is pending.
		String mOpenId = applicationEx.getAppConfig("openid");
		String mCheckOpenId = applicationEx.getOpenId();

		// The prompt runs only when the screen allows it, no prompt has been shown for this
		// openid, and a check is pending. The shown flag is set before any dialog, so a later
		// resume will not stack a second prompt.
		if (mAllowQQDialogShow && !applicationEx.getDialogShow()
				&& !mCheckOpenId.equals("0")) {
			applicationEx.setDialogShow(true);
			if (!StringUtils.isEmpty(mOpenId)) {
				if (!mOpenId.equals(mCheckOpenId)) {
					// 绑定用户与当前用户不一致
					showAlertDialog("提示",
							"您需要切换至当前QQ账号登陆，才能在QQ健康中看到数据哦~亲",
							"切换账号",
							new DialogInterface.OnClickListener() {

								@Override
								public void onClick(
										DialogInterface dialog,
										int which) {
									Bundle extras = new Bundle();
									extras.putBoolean(
											"switch_account", true);
									Utils.jumpUI(
											BaseActivity.this,
											RegisterLoginActivity.class,
											false, false, extras);

								}
							}, "取消",
							new DialogInterface.OnClickListener() {

								@Override
								public void onClick(
										DialogInterface dialog,
										int which) {

									// Cancelling clears the pending openid, so later resumes skip
									// the check until a new openid arrives.
									applicationEx.setOpenId("0");

								}
							});
				} else {
					// 绑定用户与当前用户一致
					applicationEx.setOpenId("0");
				}
			} else {
				showAlertDialog("提示",
						"您需要使用QQ账号登陆，才能在QQ健康中看到数据哦~亲",
						"QQ登陆",
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(
									DialogInterface dialog,
									int which) {

								// The user takes to the login screen switch-account mode only if
								// an email is bound, otherwise plain QQ login.
								UserModel user = applicationEx
										.getCurrentUser();

								Bundle extras = new Bundle();
								// 判断当前用户是否绑定了邮箱，如果绑定了那么显示的时候切换帐号，否则显示QQ登陆
								if (user.getEmail() != null) {
									extras.putBoolean("switch_account",
											true);
								} else {
									extras.putBoolean("switch_account",
											false);
								}

								Utils.jumpUI(BaseActivity.this,
										RegisterLoginActivity.class, false,
										false, extras);

							}
						}, "取消",
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(
									DialogInterface dialog,
									int which) {

								applicationEx.setOpenId("0");

							}
						});
			}
		}
	}

	/**
	 * Forwards the result to the SSO handler registered for this request code; results for other
	 * request codes are ignored here.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		UMSsoHandler ssoHandler = mController.getConfig().getSsoHandler(
				requestCode);
		if (ssoHandler != null) {
			ssoHandler.authorizeCallBack(requestCode, resultCode, data);
		}

	}
	@Override
	protected void onStart() {
		super.onStart();

		LogUtil.i(TAG, "activity onStart===>baseActivity onStart");
	}

	/**
	 * Runs the openid check on every resume, after first taking any openid extra from the starting
	 * intent.
	 */
	@Override
	public void onResume() {
		super.onResume();

		Intent mIntent = this.getIntent();

		if (mIntent != null) {

			// getIntent returns the same starting intent on every resume, so the openid extra is
			// removed once read and arms the prompt only once.
			if (mIntent.getStringExtra("openid") != null) {

				// 保存当前第三方账号
				applicationEx.setOpenId(mIntent.getStringExtra("openid"));
				// Resetting the shown flag lets checkOpenId prompt again for this newly delivered
				// openid.
				applicationEx.setDialogShow(false);
				mIntent.removeExtra("openid");

			}

		}
		LogUtil.i(TAG, "activity onStart===>baseActivity onResume");
		//每次resume时，判断openId是否一致，检查用户绑定的账号与当前登陆的账号是否一致
		checkOpenId();

	}

	@Override
	public void onPause() {
		super.onPause();

		LogUtil.i(TAG, "activity onPause===>baseActivity onPause");

	}

	@Override
	protected void onStop() {
		super.onStop();

		LogUtil.i(TAG, "activity onStop===>baseActivity stop");
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	/**
	 * 判断WIFI网络是否可用
	 */
	public boolean isWifiConnected() {
		if (this != null) {
			ConnectivityManager mConnectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo mWiFiNetworkInfo = mConnectivityManager
					.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
			// getNetworkInfo returns null on devices without that network type, which yields
			// false. isAvailable reports whether the network could be used, not whether it is
			// connected.
			if (mWiFiNetworkInfo != null) {
				return mWiFiNetworkInfo.isAvailable();
			}
		}
		return false;
	}

	/**
	 * 判断MOBILE网络是否可用
	 */
	public boolean isMobileConnected() {
		if (this != null) {
			ConnectivityManager mConnectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo mMobileNetworkInfo = mConnectivityManager
					.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
			if (mMobileNetworkInfo != null) {
				return mMobileNetworkInfo.isAvailable();
			}
		}
		return false;
	}

	/**
	 * The first call creates the dialog through Utils with msg; later calls show that same dialog
	 * again with the text it was created with.
	 */
	protected void showProgressDialog(Activity context, String msg) {

		if (mProgressDialog != null) {
			mProgressDialog.show();
			return;
		}
		mProgressDialog = Utils.customProgressDialog(this, msg);
	}

	/**
	 * Dismissing keeps the instance, so the next showProgressDialog reuses it.
	 */
	protected void dismissProgressDialog() {
		if (mProgressDialog != null)
			mProgressDialog.dismiss();
	}

	/**
	 * Applied to both left and right channels in initBeepSound.
	 */
	private static final float BEEP_VOLUME = 0.7f;

	/**
	 * Builds a player only when playBeep is true and none is passed in; otherwise it returns the
	 * argument unchanged. Callers must keep the returned player and pass it back to playBeep. A
	 * prepared player comes back ready, and any IOException gives null instead.
	 */
	protected MediaPlayer initBeepSound(MediaPlayer mediaPlayer, boolean playBeep,
										int resId) {

		if (playBeep && mediaPlayer == null) {
			// Play on the music stream.
			setVolumeControlStream(AudioManager.STREAM_MUSIC);
			mediaPlayer = new MediaPlayer();
			mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			mediaPlayer.setOnCompletionListener(beepListener);

			AssetFileDescriptor file = getResources().openRawResourceFd(resId);
			try {
				mediaPlayer.setDataSource(file.getFileDescriptor(),
						file.getStartOffset(), file.getLength());
				file.close();
				mediaPlayer.setVolume(BEEP_VOLUME, BEEP_VOLUME);
				// Prepared synchronously, so playBeep can call start() at once.
				mediaPlayer.prepare();
			} catch (IOException e) {
				// A null result makes playBeep skip silently.
				mediaPlayer = null;
			}
		}

		return mediaPlayer;
	}

	/**
	 * When the beep has finished playing, rewind to queue up another one.
	 */
	protected final MediaPlayer.OnCompletionListener beepListener = new MediaPlayer.OnCompletionListener() {
		@Override
		public void onCompletion(MediaPlayer mediaPlayer) {
			mediaPlayer.seekTo(0);
		}
	};

	/**
	 * No-op when beeping is off or the player could not be built.
	 */
	protected void playBeep(MediaPlayer mediaPlayer, boolean playBeep) {
		if (playBeep && mediaPlayer != null) {
			mediaPlayer.start();
		}
	}

	/**
	 * Shared singleton loader; the option sets below only choose how each kind of image is
	 * decoded, cached and shown.
	 */
	protected ImageLoader imageLoader = ImageLoader.getInstance();

	/**
	 * ARGB_8888 keeps four bytes per pixel, so a 1000x1000 image costs 4,000,000 bytes against
	 * 2,000,000 with RGB_565. Images are cached on disk only and decoded at a reduced integer
	 * sample factor.
	 */
	protected DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder()

			.bitmapConfig(Bitmap.Config.ARGB_8888)
			.cacheOnDisk(true)
			.imageScaleType(ImageScaleType.IN_SAMPLE_INT)
			.build();

	/**
	 * Images are decoded without any scaling and cached on disk only.
	 */
	protected DisplayImageOptions smallOptions = new DisplayImageOptions.Builder()
			.cacheOnDisk(true)
			.imageScaleType(ImageScaleType.NONE)
			.build();

	/**
	 * ic_empty shows while loading and for an empty URI. Images are cached both in memory and on
	 * disk.
	 */
	protected DisplayImageOptions loadOptions = new DisplayImageOptions.Builder()
			.showImageOnLoading(R.drawable.ic_empty)
			.showImageForEmptyUri(R.drawable.ic_empty)
			.bitmapConfig(Bitmap.Config.RGB_565)
			.cacheOnDisk(true)
			.cacheInMemory(true)
			.imageScaleType(ImageScaleType.IN_SAMPLE_INT)
			.build();

	/**
	 * The loading drawable stands in while loading and for an empty URI; images are cached on disk
	 * only.
	 */
	protected DisplayImageOptions senceOptions = new DisplayImageOptions.Builder()
			.showImageOnLoading(R.drawable.bodysence_avatar_loading)
			.showImageForEmptyUri(R.drawable.bodysence_avatar_loading)
			.bitmapConfig(Bitmap.Config.RGB_565)
			.cacheOnDisk(true)
			.imageScaleType(ImageScaleType.IN_SAMPLE_INT)
			.build();

	/**
	 * The only option set here with a fade-in displayer and a reset of the view before each load.
	 */
	protected DisplayImageOptions  senceReadyOptions= new DisplayImageOptions.Builder()
	.showImageOnLoading(R.drawable.bodysence_anim_loading) // 设置图片下载期间显示的图片
	.showImageForEmptyUri(R.drawable.bodysence_anim_loading) // 设置图片Uri为空或是错误的时候显示的图片
	.imageScaleType(ImageScaleType.IN_SAMPLE_INT) // 设置图片以如何的编码方式显示
	.displayer(new FadeInBitmapDisplayer(300)) // 设置图片渐显动画
	.bitmapConfig(Bitmap.Config.RGB_565) // 设置图片的解码类型
	.considerExifParams(true) // 设置图片可以旋转
	.resetViewBeforeLoading(true)  // 设置图片在下载前是否重置，复位
	.cacheInMemory(false) // 设置下载的图片是否缓存在内存中
	.cacheOnDisk(true) // 设置下载的图片是否缓存在SD卡中
	.build(); // 构建完成

	/**
	 * Same as roundManOptions except for the default drawable, which also replaces failed loads.
	 * No scale type is set, and EXIF orientation is applied.
	 */
	protected DisplayImageOptions roundWomanOptions = new DisplayImageOptions.Builder()
			.showImageOnLoading(R.drawable.defult_woman)
			.showImageForEmptyUri(R.drawable.defult_woman)
			.showImageOnFail(R.drawable.defult_woman)
			.bitmapConfig(Bitmap.Config.RGB_565)
			.cacheInMemory(true)
			.cacheOnDisk(true)
			.considerExifParams(true)
			.build();
	protected DisplayImageOptions roundManOptions = new DisplayImageOptions.Builder()
			.showImageOnLoading(R.drawable.defult_man)
			.showImageForEmptyUri(R.drawable.defult_man)
			.showImageOnFail(R.drawable.defult_man)
			.bitmapConfig(Bitmap.Config.RGB_565)
			.cacheInMemory(true)
			.cacheOnDisk(true)
			.considerExifParams(true)
			.build();

	/**
	 * Banner images are decoded to RGB_565 and cached on disk but not in memory.
	 */
	protected DisplayImageOptions bannerloadOptions = new DisplayImageOptions.Builder()
			.showImageOnLoading(R.drawable.banner_ic_empty)
			.showImageForEmptyUri(R.drawable.banner_ic_empty)
			.bitmapConfig(Bitmap.Config.RGB_565)
			.cacheOnDisk(true)
			.imageScaleType(ImageScaleType.IN_SAMPLE_INT)
			.cacheInMemory(false)
			.build();
    /**
     * Like bannerloadOptions but decoded to ARGB_8888 with the device placeholder, doubling the
     * memory per pixel.
     */
    protected DisplayImageOptions deviceloadOptions = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.device_emp)
            .showImageForEmptyUri(R.drawable.device_emp)
            .bitmapConfig(Bitmap.Config.ARGB_8888)
            .cacheOnDisk(true)
            .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
            .cacheInMemory(false)
            .build();
}
