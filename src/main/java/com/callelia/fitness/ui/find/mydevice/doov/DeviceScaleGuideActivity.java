/*
 * Shows a device's guide pictures as swipeable pages with one dot indicator per page, and lets the
 * user bind, upgrade, unbind or connect to the device. The launch extras supply a "tag" and a
 * DeviceDetailsVO; a positive tag, or a successful return from the binding screen, switches the
 * bottom buttons to upgrade and unbind and reveals the top-right connect button. That button
 * starts a Bluetooth LE scan and connect through ScannVwatchUtil, which reports progress as
 * messages to vWatchHandler, while GATT events arrive through a local broadcast receiver
 * registered in onResume and unregistered in onPause. Unbinding sends a server request and, on
 * success, deletes local binding records and closes the screen.
 */
package com.callelia.fitness.ui.find.mydevice.doov;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.callelia.fitness.R;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.db.DeviceBindingModel;
import com.callelia.fitness.api.Result;
import com.callelia.fitness.main.BaseActivity;
import com.callelia.fitness.ui.find.mydevice.doov.utils.ScannVwatchUtil;
import com.callelia.fitness.ui.find.mydevice.doov.view.VwatchProgressLayout;
import com.callelia.fitness.business.mydevice.vo.DeviceDetailsVO;
import com.callelia.fitness.ui.my.messagecenter.SettingAnounceActivity;
import com.callelia.fitness.util.AlertDialogUtil;
import com.callelia.fitness.util.GlideUtil;
import com.callelia.fitness.util.LogUtil;
import com.callelia.fitness.util.TouchedAnimationUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.util.VwatchCommandUtil;
import com.callelia.fitness.util.WeakHandler;
import com.callelia.fitness.view.dialog.CommonTipsDialog;
import com.callelia.fitness.view.popupwindow.CommonToastPopWindow;
import com.callelia.fitness.view.wheel.widget.adapters.ShoppingmallViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 手环配置界面
 */
@SuppressLint("InflateParams")
public class DeviceScaleGuideActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * Request code for DeviceBindingActivity; onActivityResult matches it to switch this screen
	 * into bound mode.
	 */
	public static final int BINDING_DEVICE_REQUESTCODE = 10;// 跳转到绑定返回码
	// top bar UI
	private TextView title_left;
	private TextView title_text;
	private ImageButton title_right;
	private ViewPager viewpager;
	private Button bottom_left_btn;
	private Button bottom_right_btn;
	private LinearLayout viewpager_tab_layout;
	private CommonTipsDialog mTipsDialog;
	/**
	 * One inflated page per guide picture, filled by loadDeviceDetail and handed to the pager
	 * adapter.
	 */
	private ArrayList<View> mViewList = new ArrayList<View>();
	/**
	 * Dot indicators in the same order as mViewList, so a page index doubles as a dot index.
	 */
	private List<ImageView> mGuidePageTabList = new ArrayList<ImageView>();
	private View.OnTouchListener onToucDarkListenerWithAnimation = TouchedAnimationUtil
			.getToucDarkListenerWithAnimation();
	// data
	private int mTag;
	/**
	 * Read from the launch extras; most methods dereference it, so they rely on initData having
	 * found a bundle.
	 */
	private DeviceDetailsVO vo;
	// 手表扫描连接工具类
	private ScannVwatchUtil mVwatchUtil;
	private VwatchProgressLayout vwatch_progress;
	private CommonToastPopWindow toastPopWindow;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_device_scale_guide);
		// initView must run first because setListener and initData both use the views it looks up.
		initView();
		setListener();
		initData();
	}

	public void initView() {
		title_text = (TextView) findViewById(R.id.title_text);
		title_left = (TextView) findViewById(R.id.title_left);
		title_right = (ImageButton) findViewById(R.id.title_right);
		viewpager = (ViewPager) findViewById(R.id.viewpager);
		bottom_left_btn = (Button) findViewById(R.id.bottom_left_btn);
		bottom_right_btn = (Button) findViewById(R.id.bottom_right_btn);
		viewpager_tab_layout = (LinearLayout) findViewById(R.id.viewpager_tab_layout);
		vwatch_progress = (VwatchProgressLayout) findViewById(R.id.vwatch_progress_layout);
		toastPopWindow = new CommonToastPopWindow(this);
	}

	public void setListener() {
		title_right.setOnClickListener(this);
		title_left.setOnClickListener(this);
		bottom_left_btn.setOnClickListener(this);
		bottom_right_btn.setOnClickListener(this);
		bottom_left_btn.setOnTouchListener(onToucDarkListenerWithAnimation);
		bottom_right_btn.setOnTouchListener(onToucDarkListenerWithAnimation);
		viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				// mGuidePageTabList holds one indicator per guide page, so position always has a
				// matching index and exactly one dot is highlighted.
				int length = mGuidePageTabList.size();
				for (int i = 0; i < length; i++) {
					mGuidePageTabList.get(i).setBackgroundResource(
							i == position ? R.drawable.shoppingmall_index_round1 : R.drawable.view_record_round);
				}
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});
	}

	public void initData() {
		final Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			// Bundle.getInt returns 0 for a missing key, so an absent tag leaves the screen in
			// unbound mode.
			mTag = bundle.getInt("tag");
			vo = (DeviceDetailsVO) bundle.getSerializable("vo");
			title_text.setText(vo.getName());
			// Positive tag means the device is already bound; otherwise the layout's default
			// button labels stay and the connect button is hidden.
			if (mTag > 0) {
				bottom_left_btn.setText("升级");
				bottom_right_btn.setText("解除绑定");
				title_right.setVisibility(View.VISIBLE);
			} else {
				title_right.setVisibility(View.GONE);
			}
			loadDeviceDetail();
		}
	}

	@SuppressWarnings("deprecation")
	private void loadDeviceDetail() {
		// 加载图片
		int length = vo.getPics().size();
		LinearLayout.LayoutParams mPageTabParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		// Margins are in pixels, giving 20 px of space on every side of each dot.
		mPageTabParams.setMargins(20, 20, 20, 20);
		for (int i = 0; i < length; i++) {
			// 加载page 图片
			ImageView mGuidPageTab = new ImageView(this);
			mGuidPageTab.setBackgroundResource(R.drawable.view_record_round);
			// The pager opens on page 0, so only the first dot starts highlighted, matching what
			// onPageSelected would set.
			mGuidPageTab.setBackgroundResource(i == 0 ? R.drawable.shoppingmall_index_round1
					: R.drawable.view_record_round);
			mGuidPageTab.setLayoutParams(mPageTabParams);
			mGuidePageTabList.add(mGuidPageTab);
			viewpager_tab_layout.addView(mGuidPageTab);
			View mView = getLayoutInflater().inflate(R.layout.view_weighing_scale_guide, null);
			ImageView mImageView = (ImageView) mView.findViewById(R.id.weighing_scale_image);
			// The picture loads into the page's ImageView without waiting, so pages can appear
			// before their images.
			GlideUtil.loadDeviceGuideBg(DeviceScaleGuideActivity.this, vo.getPics().get(i), mImageView);
			mViewList.add(mView);
		}
		ShoppingmallViewPagerAdapter mGuidePagerAdatper = new ShoppingmallViewPagerAdapter(mViewList);
		viewpager.setAdapter(mGuidePagerAdatper);
	}

	@Override
	public void onClick(View v) {
		// Dialog buttons land here too, because this activity is passed as the tips dialog's
		// listener; cancle_btn and confirm_btn are ids inside that dialog.
		switch (v.getId()) {
		case R.id.title_left:
			finish();
			break;
		case R.id.title_right:
			connection();
			break;
		case R.id.bottom_left_btn:
		case R.id.bottom_right_btn:
			bottomBtnOnClick((Button) v);
			break;
		case R.id.cancle_btn:
			mTipsDialog.dismiss();
			break;
		case R.id.confirm_btn:
			mTipsDialog.dismiss();
			unBindingDevice();
			break;
		default:
			break;
		}
	}

	private void bottomBtnOnClick(Button btn) {
		// The action is chosen by the button's current label, so the texts set in initData and
		// onActivityResult must match these literals exactly; for example, after binding returns,
		// the left button reads "升级" and opens DeviceUpgradeActivity with the same vo.
		String btnStr = btn.getText().toString();
		if ("升级".equals(btnStr)) {
			Bundle bundle = new Bundle();
			bundle.putSerializable("vo", vo);
			Utils.jumpUI(DeviceScaleGuideActivity.this, DeviceUpgradeActivity.class, bundle);
		} else if ("解除绑定".equals(btnStr)) {
			mTipsDialog = AlertDialogUtil.getCommonTipsDialog(this, "温馨提示", "您确定要解除绑定吗？", "确定", "取消", this);
			mTipsDialog.show();
		} else if ("去购买".equals(btnStr)) {
			SettingAnounceActivity.launcherActivity(DeviceScaleGuideActivity.this, vo.getName() + "购买",
					"http://item.taobao.com/item.htm?spm=0.0.0.0.1HIDYj&id=520647797167&qq-pf-to=pcqq.temporaryc2c",
					false, false);
		} else if ("去绑定".equals(btnStr)) {
			// 判断当前手机系统是否支持ble
			if (Utils.isSupportBluetooth4()) {
				// Runs only when the phone supports Bluetooth 4; otherwise the tap does nothing.
				Bundle bundle = new Bundle();
				bundle.putSerializable("vo", vo);
				// The result comes back through onActivityResult under BINDING_DEVICE_REQUESTCODE.
				startActivityForResult(DeviceBindingActivity.class, bundle, BINDING_DEVICE_REQUESTCODE);
			}
		}
	}

	// 解除绑定
	private void unBindingDevice() {
		// onFailure dismisses this dialog; on success the activity finishes.
		showProgressDialog("正在解除");
		JSONObject params = new JSONObject();
		try {
			// The server identifies the binding by user server id, device id and device type.
			params.put("userid", applicationEx.getCurrentUser().getServerId());
			params.put("devicename", vo.getDeviceid());
			params.put("devicetype", vo.getType());
			applicationEx.getServiceHelper().getFindService().removeDevice(unBindingDeviceHandler, params);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	private ValidationHttpResponseHandler unBindingDeviceHandler = new ValidationHttpResponseHandler() {
		@Override
		public void onFailure(int statusCode, String errorMessage, String responseString) {
			super.onFailure(statusCode, errorMessage, responseString);
			dismissProgressDialog();
		}

		@Override
		public void onComplete(Result result) {
			super.onComplete(result);
			// After server success, every local binding of this device type is deleted, not only
			// the one matching this device id.
			if (result.OK()) {
				List<DeviceBindingModel> deviceList = applicationEx.getDBService().selectDeviceBindingModelByType(
						Integer.valueOf(vo.getType()));
				for (DeviceBindingModel mDeviceBindingModel : deviceList) {
					try {
						// Each delete's exception is swallowed so one failing record does not stop
						// the remaining deletions.
						applicationEx.getDBService().deleteDeviceBindingModel(mDeviceBindingModel);
					} catch (Exception e) {

					}
				}
				// Type "1" also clears the stored "vwatch_pedometer_time" setting.
				if (vo.getType().equals("1")) {
					appConfig.set("vwatch_pedometer_time", "");
				}
				toast("绑定已解除");
				finish();
			}
		}
	};

	@Override
	public void onResume() {
		super.onResume();
		// The receiver is active only while the screen is in the foreground, so GATT broadcasts
		// during a pause are not handled here.
		LocalBroadcastManager.getInstance(this).registerReceiver(mBroadcastReceiver,
				ScannVwatchUtil.makeGattUpdateIntentFilter());
	}

	@Override
	public void onPause() {
		super.onPause();
		LocalBroadcastManager.getInstance(this).unregisterReceiver(mBroadcastReceiver);
	}

	@Override
	public void onDestroy() {
		// Cleanup runs before super.onDestroy: the popup closes, pending handler messages are
		// dropped so they cannot touch views, and the Bluetooth service is closed.
		if (toastPopWindow != null) {
			toastPopWindow.dismiss();
		}
		if (vWatchHandler != null) {
			vWatchHandler.removeCallbacksAndMessages(null);
		}
		if (mVwatchUtil != null) {
			mVwatchUtil.service_close();
		}
		super.onDestroy();
	}

	private WeakHandler vWatchHandler = new WeakHandler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			// The isDestroy guard stops scan messages from updating views after teardown.
			if (!isDestroy) {
				switch (msg.what) {
				// On failure or disconnect the connect button is re-enabled so the user can retry.
				case -1:// 连接失败 或者 连接断开
					title_right.setEnabled(true);
					vwatch_progress.setMessageWithColor("连接失败，点击重连", R.color.v4_main_color);
					toastPopWindow.showErrorMsgWithImg("请轻敲表盘，点击<img src=\"2130838488\">重连", title_right);
					vwatch_progress.clearAnima();
					break;
				case 0:// 扫描中
					vwatch_progress.setMessageWithColor("正在扫描...", R.color.green);
					break;
				// Codes 1 and 2 both carry the found BluetoothDevice in msg.obj and start a GATT
				// connect by its address; nothing happens if the service is not yet bound.
				case 1:// 连接中
				case 2:
					vwatch_progress.setMessageWithColor("朵唯手表连接中...", R.color.green);
					final BluetoothDevice device = (BluetoothDevice) msg.obj;
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							if (mVwatchUtil.mVwatchService != null) {
								mVwatchUtil.mVwatchService.connect(device.getAddress());
							}
						}
					});
					break;
				}
			}
			return false;
		}
	});

	// 服务接受通知
	private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			LogUtil.e("mBroadcastReceiver", action);
			// A plain connect needs no action; the screen waits for services to be discovered
			// before treating the link as usable.
			if (action.equals("com.callelia.fitness.service.ACTION_GATT_CONNECTED")) {
			}
			// 连接断开
			if (action.equals("com.callelia.fitness.service.ACTION_GATT_DISCONNECTED")) {
				// Disconnect re-enables the connect button and closes the service; the next tap
				// runs connection() again on the existing helper.
				title_right.setEnabled(true);
				vwatch_progress.clearAnima();
				toastPopWindow.showErrorMsg("连接断开", title_right);
				mVwatchUtil.service_close();
			}
			// VWatch
			if (action.equals("com.callelia.fitness.service.ACTION_GATT_SERVICES_DISCOVERED")) {
				// Enabling TX notification lets device replies come back as ACTION_DATA_AVAILABLE
				// broadcasts.
				if (mVwatchUtil.mVwatchService != null) {
					mVwatchUtil.mVwatchService.enableTXNotification();
				}
				vwatch_progress.clearAnima();
				vwatch_progress.setMessageWithColor("连接成功", R.color.green);
				vwatch_progress.setVisibility(View.GONE);
				// The success toast shows only while the helper's isConnected flag is false.
				if (mVwatchUtil != null && !mVwatchUtil.isConnected) {
					toastPopWindow.showSuccessMsg("连接成功", title_right);
				}
				DeviceScaleGuideActivity.this.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// The Handler is created inside runOnUiThread, so it posts to the main
						// thread, where command (12, 1) is sent 2000 ms later.
						new Handler().postDelayed(new Runnable() {
							@Override
							public void run() {
								mVwatchUtil.sendCommand(12, 1);
							}
						}, 2000);
					}
				});
			}
			if (action.equals("com.callelia.fitness.service.ACTION_DATA_AVAILABLE")) {
				// The reply bytes come in the EXTRA_DATA extra; VwatchCommandUtil turns them into
				// a result code string.
				final byte[] txValue = intent.getByteArrayExtra("com.callelia.fitness.service.EXTRA_DATA");
				String resultCode = VwatchCommandUtil.getCommandResult(txValue);
				LogUtil.e("resultCode", resultCode);
				VwatchCommandUtil.printResult(txValue);
				// 获取电量成功
				if (resultCode.equals("ab")) {
					// Result code "ab" carries the battery level; the connect button stays
					// disabled while it is shown, until a disconnect or failure re-enables it.
					title_right.setEnabled(false);
					int power = VwatchCommandUtil.getPower(txValue);
					toastPopWindow.showMsgWithColor("<font color='#333333'>手表当前电量</font> <font color='#19D972'>" + power
							+ "% </font>", title_right, Color.parseColor("#E9E9E9"));
				}
			}
		}
	};

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 从绑定返回
		if (resultCode == RESULT_OK && requestCode == BINDING_DEVICE_REQUESTCODE) {
			// Mirrors initData's bound branch, so the labels match what bottomBtnOnClick expects.
			mTag = 1;
			bottom_left_btn.setText("升级");
			bottom_right_btn.setText("解除绑定");
			title_right.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 加载图片
	 */
	public void disPlayImage(String url, final ImageView mImageView, int resId) {
		// Skips loading once the activity is destroyed.
		if (!isDestroy) {
			GlideUtil.loadDeviceGuideBg(DeviceScaleGuideActivity.this, url, mImageView);
		}
	}

	private void connection() {
		if (Utils.isSupportBluetooth4()) {
			// The helper is created once and reused on later taps, always with vWatchHandler as
			// its message target.
			if (mVwatchUtil == null) {
				mVwatchUtil = new ScannVwatchUtil(this, vWatchHandler);
			}
			// The progress animation starts only when the service starts; any open popup is closed
			// in either case.
			if (mVwatchUtil.service_init()) {
				vwatch_progress.startAnima();
				vwatch_progress.setMessageWithColor("朵唯手表连接中...", R.color.green);
			}
			toastPopWindow.closePopWinow();
		}
	}
}
