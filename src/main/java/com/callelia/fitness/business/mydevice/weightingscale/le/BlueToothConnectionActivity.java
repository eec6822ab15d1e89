/*
 * Runs the screen that connects to the body-fat scale and hands its reading on. After a one-second
 * delay, connectBle asks for location permission, checks that Bluetooth and location services are
 * on, and then starts QJScaleBluetoothHelper scanning. The helper reports progress as messages to
 * BleHandler on the main looper. The handler updates the hint text and switches between the
 * connecting and error layouts. On a data message, displayData either returns the weight to the
 * caller or opens BodyPhysiologyActivity, and then finishes. onPause and onDestroy disconnect
 * every BLE device through the shared BleManager singleton.
 */
package com.callelia.fitness.business.mydevice.weightingscale.le;

import android.Manifest;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.clj.fastble.BleManager;
import com.callelia.fitness.R;
import com.callelia.fitness.api.Result;
import com.callelia.fitness.api.URLs;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.business.mydevice.vo.DeviceDetailsVO;
import com.callelia.fitness.business.mydevice.weightingscale.BodyPhysiologyActivity;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.utils.QJScaleBluetoothHelper;
import com.callelia.fitness.util.DisplayUtils;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.view.ConnectingView;
import com.callelia.fitness.webview.WebViewActivity;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

/*
 *连接蓝牙设备页面，如果连接成功，将跳转到BodyPhysiologyActivity，否则提示用户处理连接失败等问题
 */
public class BlueToothConnectionActivity extends BaseActivity {

    @BindView(R.id.bluetooth_contect_state)
    TextView bandHintText;
    @BindView(R.id.connecting_view)
    ConnectingView mConnectingView;
    @BindView(R.id.contect_error_layout)
    RelativeLayout mContectingErrorLayout;
    @BindView(R.id.contecting_layout)
    RelativeLayout mContectingLayout;
    @BindView(R.id.go_buy_scale_text)
    TextView goBuyScaleText;

    /**
     * Passed to the location settings screen so that onActivityResult can tell its return apart
     * and run connectBle again.
     */
    private static final int REQUEST_CODE_OPEN_GPS = 1;

    /**
     * Created in initBleManager, created again in connectBle if it is null, and has its queued
     * messages cleared in onPause.
     */
    private BleHandler mBleHandler;

    private QJScaleBluetoothHelper mQJScaleBluetoothHelper;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bluetooth_contection;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // The helper must exist before any click, because the relink branch of onClick uses it
        // without a null check.
        initBleManager();
        initView();
    }

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setTitleMainText("连接脂肪秤");
    }

    private void initView() {
        goBuyScaleText.setVisibility(View.VISIBLE);
        goBuyScaleText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        goBuyScaleText.getPaint().setAntiAlias(true);
        mConnectingView = (ConnectingView) findViewById(R.id.connecting_view);
        mConnectingView.setDuration(4000L);
        mConnectingView.setSpeed(1000);
        mConnectingView.setStyle(Paint.Style.FILL);
        mConnectingView.setColor(getResources().getColor(R.color.colorPrimary));
        mConnectingView.setInitialRadius(DisplayUtils.dip2px(this, 15));
        mConnectingView.setMaxRadius(DisplayUtils.dip2px(this, 140));
        mConnectingView.start();
        // Waits 1000 ms after the animation starts, then runs connectBle on the main thread
        // through the view's message queue.
        mConnectingView.postDelayed(() -> connectBle(), 1000);
    }

    private void initBleManager() {
        mBleHandler = new BleHandler(getMainLooper(), this);
        mQJScaleBluetoothHelper = new QJScaleBluetoothHelper(getApplication(), mBleHandler);
    }

    @OnClick({R.id.go_buy_scale_text, R.id.relink})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.go_buy_scale_text:
                // 跳转到购买脂肪秤界面
                forwardBindDevice();
                break;
            case R.id.relink:
                // 重新扫描并且连接脂肪秤
                mQJScaleBluetoothHelper.startScanAndConnect();
                // 更新界面
                mContectingLayout.setVisibility(View.VISIBLE);
                mConnectingView.start();
                mContectingErrorLayout.setVisibility(View.GONE);
                break;
        }
    }

    public void connectBle() {
        // Each attempt starts by dropping any devices still connected through the shared
        // BleManager.
        BleManager.getInstance().disconnectAllDevice();
        RxPermissions rxPermissions = new RxPermissions(this);
        // RxPermissions emits true only when both location permissions are granted.
        rxPermissions.request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION).subscribe(aBoolean -> {
            if (aBoolean) {
                // 初始化蓝牙处理器
                if (mBleHandler == null) {
                    mBleHandler = new BleHandler(getMainLooper(), this);
                }

                // 初始化蓝牙处理类
                if (mQJScaleBluetoothHelper == null) {
                    mQJScaleBluetoothHelper = new QJScaleBluetoothHelper(getApplication(), mBleHandler);
                }

                // With Bluetooth off, it posts MSG_CONNECT_OVERTIME to its own handler so the
                // error layout with the relink button appears, then returns without scanning.
                if (!BluetoothAdapter.getDefaultAdapter().isEnabled()) {
                    mBleHandler.sendEmptyMessage(QJScaleBluetoothHelper.MSG_CONNECT_OVERTIME);
                    Toast.makeText(BlueToothConnectionActivity.this, "请先开启蓝牙", Toast.LENGTH_LONG).show();
                    return;
                }
                // From API 23, BLE scanning needs location services on. The dialog cannot be
                // dismissed: Cancel closes this screen, and the other button opens location
                // settings for a result.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !QJScaleBluetoothHelper.checkGPSIsOpen(this)) {
                    new AlertDialog.Builder(this)
                            .setTitle("提示")
                            .setMessage("当前手机扫描蓝牙需要打开定位功能。")
                            .setNegativeButton("取消",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            finish();
                                        }
                                    })
                            .setPositiveButton("前往设置",
                                    new DialogInterface.OnClickListener() {

                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                            startActivityForResult(intent, REQUEST_CODE_OPEN_GPS);
                                        }
                                    })
                            .setCancelable(false)
                            .show();
                } else {
                    mQJScaleBluetoothHelper.startScanAndConnect();
                }
            } else {
                // When permission is denied, no scan starts and only a toast is shown.
                ToastUtils.showShort(R.string.permission_bluetooth_scan);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The settings screen does not report whether location was turned on, so the whole
        // connectBle check runs again whatever the resultCode is.
        if (requestCode == REQUEST_CODE_OPEN_GPS) {
            connectBle();
        }
    }

    /**
     * A static class holding only a WeakReference, so messages still queued do not keep a finished
     * activity alive.
     */
    static class BleHandler extends Handler {
        private WeakReference<BlueToothConnectionActivity> mActivity;

        public BleHandler(Looper looper, BlueToothConnectionActivity mActivity) {
            super(looper);
            this.mActivity = new WeakReference<>(mActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            // Drops the message when the activity has been collected or destroyed, because the
            // views it would touch may no longer be valid.
            if (mActivity == null || mActivity.get() == null) {
                return;
            }
            if (mActivity.get().isDestroyed()){
                return;
            }
            // Each case changes only the hint text or the layouts, except MSG_DATA, which also
            // moves on to the next screen.
            switch (msg.what) {
                case QJScaleBluetoothHelper.MSG_DISCONNECTED:
                    // 设置提示信息
                    mActivity.get().bandHintText.setText("连接已断开，请重试~");
                    // 更新界面
                    mActivity.get().mContectingLayout.setVisibility(View.GONE);
                    mActivity.get().mContectingErrorLayout.setVisibility(View.VISIBLE);
                    break;
                case QJScaleBluetoothHelper.MSG_CONNECTED_TRANSFER:
                    // 设置提示信息
                    mActivity.get().bandHintText.setText("连接成功，正在传输数据~~");
                    break;
                case QJScaleBluetoothHelper.MSG_FIND_DEVICE:
                    // 设置提示信息
                    mActivity.get().bandHintText.setText("连接中，请光脚站上秤哦~~");
                    break;
                case QJScaleBluetoothHelper.MSG_DATA:
                    // 设置提示信息
                    mActivity.get().bandHintText.setText("数据上传成功~~");
                    // 显示数据
                    mActivity.get().displayData(msg);
                    // 停止蓝牙服务
                    BleManager.getInstance().disconnectAllDevice();
                    BleManager.getInstance().destroy();
                    break;
                case QJScaleBluetoothHelper.MSG_SEARCH_DEVICE:
                    // 设置提示信息
                    mActivity.get().bandHintText.setText("正在搜索设备，请唤醒脂肪秤~~");
                    break;
                // Stops the pulse animation and shows the error layout; this is also where the
                // Bluetooth-off branch of connectBle lands.
                case QJScaleBluetoothHelper.MSG_CONNECT_OVERTIME:
                    mActivity.get().mConnectingView.stop();
                    mActivity.get().mContectingLayout.setVisibility(View.GONE);
                    mActivity.get().mContectingErrorLayout.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 显示数据
     *
     * @param msg
     */
    private void displayData(Message msg) {
        // A missing message or bundle is ignored, leaving the screen as it is.
        if (msg == null || msg.getData() == null) {
            return;
        }
        // Reads the raw reading string and device name from the bundle that the helper attaches to
        // MSG_DATA.
        String date = msg.getData().getString("data");
        String deviceName = msg.getData().getString("deviceName");

        mQJScaleBluetoothHelper.updataDeviceLog(this, 0);
        mQJScaleBluetoothHelper.saveBindingState(this, QJScaleBluetoothHelper.esWeightName, 0);

        // The fromSlim extra must be exactly the string "true"; only then is the weight returned
        // to the calling screen instead of opening the body-data page.
        if (getIntent().getStringExtra("fromSlim") != null && getIntent().getStringExtra("fromSlim").equals("true")) {
            // Reads the weight from the string through subStringData, divides by ten and formats
            // it to one decimal. For example, a result of 652 becomes 65.2f and then the text
            // "65.2".
            String mWeightStr = String.format(Locale.US, "%.1f", mQJScaleBluetoothHelper.subStringData(date, 6, 10) / 10f).trim();
            double mWeight = Float.parseFloat(mWeightStr);

            Intent intent = new Intent();
            intent.putExtra("readMessage", date);
            intent.putExtra("mWeight", mWeight);
            setResult(RESULT_OK, intent);
            finish();
            return;
        }

        // Hands the raw reading string and device name to BodyPhysiologyActivity, then closes this
        // screen so Back does not return here.
        Intent intent = new Intent(this, BodyPhysiologyActivity.class);
        intent.putExtra("ReciveData", date);
        intent.putExtra("deviceName", deviceName);
        startActivity(intent);
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Turns off the transition animation for this screen.
        overridePendingTransition(0, 0);
        // Each pause, including opening location settings, drops the BLE connection; returning
        // from settings reconnects through onActivityResult.
        BleManager.getInstance().disconnectAllDevice();
        if (mBleHandler != null) {
            // Clears queued messages so the handler does not update the UI while the screen is
            // paused.
            mBleHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BleManager.getInstance().disconnectAllDevice();
        // Beyond disconnecting, destroy shuts down the shared BleManager when the screen goes
        // away.
        BleManager.getInstance().destroy();
    }

    /**
     * 获取设备列表，并跳转到脂肪秤的购买页面
     */
    private void forwardBindDevice() {
        // Each branch below, success, error result and failure, dismisses this progress dialog.
        showProgressDialog();
        applicationEx.getServiceHelper().getFindService().getDeviceList(
                this,
                new ValidationHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, String content) throws Exception {
                        super.onSuccess(statusCode, content);
                        Result resultBean = Result.parse(content);
                        if (resultBean.OK()) {
                            try {
                                dismissProgressDialog();
                                JSONObject jsonObject = new JSONObject(content);
                                jsonObject = jsonObject.optJSONObject("data");
                                // The web page opens only when the response data holds
                                // deviceDetails.
                                if (jsonObject.has("deviceDetails")) {
                                    DeviceDetailsVO deviceDetailsVO = DeviceDetailsVO.parse(content);
                                    List devices = deviceDetailsVO.getmDeviceDetailsDtos();
                                    // The cached device version is sent back as the device_version
                                    // argument on the next device-list request.
                                    applicationEx.saveObject(deviceDetailsVO, "http_mall-ws_callelia_com_ws_fit_device_getdevice");
                                    applicationEx.setAppConfig("device_version", deviceDetailsVO.getVertion());
                                    String buyUrl = "";
                                    // Takes the buy URL of the first device whose id is "iBandG1".
                                    for (DeviceDetailsVO details : (List<DeviceDetailsVO>) devices) {
                                        // 按照设备Id去进行查找
                                        if ("iBandG1".equals(details.getDeviceid())) {
                                            buyUrl = details.getBuyUrl();
                                            break;
                                        }
                                    }
                                    // Falls back to URLs.V4_TB_IBAND when no device matched or the
                                    // matched URL is empty.
                                    WebViewActivity.launchActivity(BlueToothConnectionActivity.this, StringUtils.isEmpty(buyUrl) ? URLs.V4_TB_IBAND : buyUrl);
                                }
                            } catch (Exception e) {
                            }
                        } else {
                            dismissProgressDialog();
                            ToastUtils.showShort(resultBean.getMsg());
                        }

                    }

                    @Override
                    public void onFailure(int statusCode, String content, String errorInfo) {
                        super.onFailure(statusCode, content, errorInfo);
                        dismissProgressDialog();
                        // Joining with "" turns a null content into the text "null" instead of
                        // throwing.
                        ToastUtils.showShort("" + content);

                    }
                },
                applicationEx.getAppConfig("device_version"),
                applicationEx.getServerId());
    }
}
