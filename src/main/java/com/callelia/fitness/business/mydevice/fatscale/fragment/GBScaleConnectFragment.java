/*
 * Runs a body-fat scale measurement screen. It scans for BLE advertisements from a device named
 * IF_B7 and reads weight and impedance from the manufacturer-specific data. Once a reading is
 * flagged stable, it sends the reading to MyDeviceService for the body-composition result. Scan
 * and network callbacks post message codes to BleHandler, which switches the progress, retry and
 * result layouts on the main looper. mFatScaleBodyDataDto is the shared state: connectBle replaces
 * it on each attempt, the scan callback fills it, the server response replaces it again, and its
 * isUpdate flag decides how a disconnect message is shown. The first scan starts one second after
 * init; later scans start from the retry buttons or on return from a settings screen.
 */
package com.callelia.fitness.business.mydevice.fatscale.fragment;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.util.SparseArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.a1anwang.okble.client.scan.BLEScanResult;
import com.a1anwang.okble.client.scan.DeviceScanCallBack;
import com.a1anwang.okble.client.scan.OKBLEScanManager;
import com.a1anwang.okble.common.OKBLEDataUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.clj.fastble.BleManager;
import com.google.gson.JsonObject;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.R;
import com.callelia.fitness.business.mydevice.fatscale.FatScaleResultsActivity;
import com.callelia.fitness.business.mydevice.fatscale.dto.FatScaleBodyDataDto;
import com.callelia.fitness.business.mydevice.fatscale.dto.FatScaleDataTypeEnums;
import com.callelia.fitness.business.mydevice.fatscale.dto.FatScaleIndicatorEnums;
import com.callelia.fitness.business.mydevice.fatscale.view.FatScaleSingleDataLayout;
import com.callelia.fitness.business.mydevice.remote.MyDeviceService;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.qingplus.base.BaseFragment;
import com.callelia.fitness.qingplus.utils.GBScaleBluetoothHelper;
import com.callelia.fitness.qingplus.utils.QJFatScaleUtils;
import com.callelia.fitness.qingplus.utils.XSScaleBluetoothHelper;
import com.callelia.fitness.util.AlertDialogUtil;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.DoubleUtil;
import com.callelia.fitness.util.bluetooth.BlueStringUtils;
import com.callelia.fitness.view.dialog.CommonTipsDialog;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.OnClick;
import jaygoo.widget.wlv.WaveLineView;

/**
 * Description: 连接BLEW界面
 */
public class GBScaleConnectFragment extends BaseFragment {

    /**
     * Request code shared by the Bluetooth-settings and location-settings screens;
     * onActivityResult restarts connectBle for either, whatever the result code.
     */
    private static final int REQUEST_CODE_OPEN_GPS = 1;
    /**
     * Filled by the activity component injection in init, so it is null until init has run.
     */
    @Inject
    MyDeviceService myDeviceService;
    @BindView(R.id.fatscale_connect_waveLineView)
    WaveLineView fatscale_connect_waveLineView;
    @BindView(R.id.fatscale_connect_info_tv)
    TextView fatscale_connect_info_tv;
    @BindView(R.id.fatscale_connect_retry_btn)
    TextView fatscale_connect_retry_btn;
    @BindView(R.id.fatscale_connect_see_btn)
    TextView fatscale_connect_see_btn;//查看
    @BindView(R.id.fatscale_connect_ing_layout)
    LinearLayout fatscale_connect_ing_layout;
    @BindView(R.id.fatscale_connect_success_layout)
    LinearLayout fatscale_connect_success_layout;
    @BindView(R.id.fatscale_connect_result_info_layout)
    LinearLayout fatscale_connect_result_info_layout;
    @BindView(R.id.fatscale_connect_result_layout)
    LinearLayout fatscale_connect_result_layout;
    @BindView(R.id.fatscale_connect_weight_tv)
    TextView fatscale_connect_weight_tv;

    @BindView(R.id.fatscale_connect_bmi_data_layout)
    FatScaleSingleDataLayout fatscale_connect_bmi_data_layout;

    @BindView(R.id.fatscale_connect_fat_data_layout)
    FatScaleSingleDataLayout fatscale_connect_fat_data_layout;

    @BindView(R.id.fatscale_connect_muscle_data_layout)
    FatScaleSingleDataLayout fatscale_connect_muscle_data_layout;

    @BindView(R.id.fatscale_current_bodytype_btn)
    Button fatscale_current_bodytype_btn;

    /**
     * Current user, read in init; its server id, age and gender are copied into each stable
     * reading.
     */
    private UserModel user;
    /**
     * Passed to the results screen by the see button, so it holds whatever the last attempt
     * produced, including the server's record once one has arrived.
     */
    private FatScaleBodyDataDto mFatScaleBodyDataDto;
    /**
     * Starts as the user's stored weight rounded to one decimal and is overwritten by each stable
     * scale reading; a reading of zero stops the upload.
     */
    private double mWeight = 0;
    private int mHeight = 0;
    /**
     * Loaded from assets in init and applied only to the weight text.
     */
    private Typeface fontFace;


    /**
     * Created in connectBle after permission is granted, with mBleHandler as its message target,
     * and then kept for later attempts.
     */
    private GBScaleBluetoothHelper mGBScaleBluetoothHelper;
    /**
     * Created in initBleManager; onPause and onDestroyView call stopScan on it.
     */
    private OKBLEScanManager mOKBLEScanManager;

    public static GBScaleConnectFragment newInstance() {
        return new GBScaleConnectFragment();
    }

    public GBScaleConnectFragment() {
        super();
    }

    /**
     * initBleManager schedules the first connectBle one second later, by which time user, mHeight
     * and mWeight have been set by the lines after it.
     */
    @Override
    public void init() {

        getActivityComponent().inject(this);
        RxBus.getDefault().register(this);
        initBleManager();
        user = applicationEx.getCurrentUser();
        mHeight = user.getHeight();
        mWeight = DoubleUtil.round(user.getCurrentWeight(), 1);
        fontFace = Typeface.createFromAsset(getActivity().getAssets(),"fonts/Fitness.ttf");
        fatscale_connect_weight_tv.setTypeface(fontFace);
    }

    @Override
    public void onResume() {
        super.onResume();
        fatscale_connect_waveLineView.onResume();
    }

    /**
     * Disconnects, removes the pending waveRunnable and any queued handler messages, and stops
     * scanning, so a paused screen neither starts the delayed scan nor applies stale view updates.
     */
    @Override
    public void onPause() {
        BleManager.getInstance().disconnectAllDevice();
        if (fatscale_connect_waveLineView != null) {
            fatscale_connect_waveLineView.onPause();
            fatscale_connect_waveLineView.removeCallbacks(waveRunnable);
        }
        if (mBleHandler != null) {
            mBleHandler.removeCallbacksAndMessages(null);
        }
        mOKBLEScanManager.stopScan();
        super.onPause();
    }

    /**
     * Unregisters from RxBus to match the register in init, and releases the wave view instead of
     * only pausing it.
     */
    @Override
    public void onDestroyView() {
        RxBus.getDefault().unregister(this);
        if (fatscale_connect_waveLineView != null) {
            fatscale_connect_waveLineView.release();
            fatscale_connect_waveLineView.removeCallbacks(waveRunnable);
        }
        if (mBleHandler != null) {
            mBleHandler.removeCallbacksAndMessages(null);
        }
        mOKBLEScanManager.stopScan();
        super.onDestroyView();
    }

    /**
     * Registers scanCallBack before any scan can start and builds the handler on the main looper
     * so its messages change views on the UI thread. It also posts waveRunnable, so the first scan
     * begins 1000 ms after the animation starts.
     */
    private void initBleManager() {
        mOKBLEScanManager = new OKBLEScanManager(getActivity());
        mOKBLEScanManager.setScanCallBack(scanCallBack);
        mBleHandler = new BleHandler(getActivity().getMainLooper(), this);
        fatscale_connect_waveLineView.setLineColor(getResources().getColor(R.color.colorPrimary));
        fatscale_connect_waveLineView.startAnim();
        fatscale_connect_waveLineView.postDelayed(waveRunnable, 1000);
    }

    /**
     * The again button also restores the wave view, which MSG_ONLY_WEIGHT and displayBodyData
     * hide, and hides the result layouts. Retry only restarts the animation, since the states that
     * show it already hide the results. See opens the results screen with the current record.
     */
    @OnClick({R.id.fatscale_connect_again_btn, R.id.fatscale_connect_retry_btn, R.id.fatscale_connect_see_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fatscale_connect_again_btn:
                fatscale_connect_waveLineView.setVisibility(View.VISIBLE);
                fatscale_connect_waveLineView.startAnim();
                fatscale_connect_retry_btn.setVisibility(View.GONE);
                fatscale_connect_success_layout.setVisibility(View.GONE);
                fatscale_connect_result_layout.setVisibility(View.GONE);
                connectBle();
                break;
            case R.id.fatscale_connect_retry_btn:
                fatscale_connect_waveLineView.startAnim();
                fatscale_connect_retry_btn.setVisibility(View.GONE);
                connectBle();
                break;
            case R.id.fatscale_connect_see_btn:
                FatScaleResultsActivity.launchActivity(getActivity(), mFatScaleBodyDataDto);
                break;
        }
    }

    /**
     * Delayed first scan, posted from initBleManager and removed in onPause and onDestroyView.
     */
    private Runnable waveRunnable = new Runnable() {

        @Override
        public void run() {
            connectBle();
        }
    };

    /**
     * Created in initBleManager and recreated in connectBle only if null; every state change on
     * screen is sent through it.
     */
    BleHandler mBleHandler;

    /**
     * Holds the fragment weakly so queued messages don't keep it alive; each message code puts the
     * same group of views into one of a few fixed states.
     */
    static class BleHandler extends Handler {
        private WeakReference<GBScaleConnectFragment> mActivity;

        public BleHandler(Looper looper, GBScaleConnectFragment activity) {
            super(looper);
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // Drops the message when the fragment has been collected or its isDestroy flag is set,
            // because the bound views may no longer be usable.
            if (mActivity != null && mActivity.get() != null) {
                if (mActivity.get().isDestroy) {
                    return;
                }
            } else {
                return;
            }
            switch (msg.what) {
                // Gives the same visible state as MSG_DATA: the progress layout with the transfer
                // text, and no retry button or results.
                case GBScaleBluetoothHelper.MSG_CONNECTED_TRANSFER:
                    mActivity.get().fatscale_connect_retry_btn.setVisibility(View.GONE);
                    mActivity.get().fatscale_connect_ing_layout.setVisibility(View.VISIBLE);
                    mActivity.get().fatscale_connect_success_layout.setVisibility(View.GONE);
                    mActivity.get().fatscale_connect_result_layout.setVisibility(View.GONE);
                    mActivity.get().fatscale_connect_result_info_layout.setVisibility(View.GONE);
                    mActivity.get().fatscale_connect_info_tv.setText("连接成功，正在传输数据~~");
                    break;

                case GBScaleBluetoothHelper.MSG_DISCONNECTED:
                    // isUpdate is 1 once a stable reading has been taken, so the result stays on
                    // screen. The scan callback sets it to 0 for a zero weight, which leads to the
                    // else branch and the retry button. For example, a stable reading whose weight
                    // works out to 0.0 gives isUpdate 0, and this message then shows retry.
                    if (mActivity.get().mFatScaleBodyDataDto.getIsUpdate() == 1) {
                        mActivity.get().fatscale_connect_waveLineView.stopAnim();
                        mActivity.get().fatscale_connect_retry_btn.setVisibility(View.GONE);
                        mActivity.get().fatscale_connect_ing_layout.setVisibility(View.GONE);
                        mActivity.get().fatscale_connect_success_layout.setVisibility(View.VISIBLE);
                        mActivity.get().fatscale_connect_result_layout.setVisibility(View.VISIBLE);
                        mActivity.get().fatscale_connect_result_info_layout.setVisibility(View.GONE);
                    } else {

                        mActivity.get().fatscale_connect_waveLineView.stopAnim();
                        mActivity.get().fatscale_connect_retry_btn.setVisibility(View.VISIBLE);
                        mActivity.get().fatscale_connect_ing_layout.setVisibility(View.VISIBLE);
                        mActivity.get().fatscale_connect_success_layout.setVisibility(View.GONE);
                        mActivity.get().fatscale_connect_result_layout.setVisibility(View.GONE);
                        mActivity.get().fatscale_connect_result_info_layout.setVisibility(View.GONE);
                        mActivity.get().fatscale_connect_info_tv.setText("连接已断开，请重试~");
                    }
                    break;
                // Sent for every advertisement from the matching device name, before any of its
                // data is parsed.
                case GBScaleBluetoothHelper.MSG_FIND_DEVICE:
                    //设备连接成功
                    mActivity.get().fatscale_connect_info_tv.setText("设备连接成功，请光脚站上秤测量");
                    mActivity.get().fatscale_connect_retry_btn.setVisibility(View.GONE);
                    mActivity.get().fatscale_connect_ing_layout.setVisibility(View.VISIBLE);
                    mActivity.get().fatscale_connect_success_layout.setVisibility(View.GONE);
                    mActivity.get().fatscale_connect_result_layout.setVisibility(View.GONE);
                    mActivity.get().fatscale_connect_result_info_layout.setVisibility(View.GONE);
                    break;
                case GBScaleBluetoothHelper.MSG_DATA:
                    mActivity.get().fatscale_connect_retry_btn.setVisibility(View.GONE);
                    mActivity.get().fatscale_connect_ing_layout.setVisibility(View.VISIBLE);
                    mActivity.get().fatscale_connect_success_layout.setVisibility(View.GONE);
                    mActivity.get().fatscale_connect_result_layout.setVisibility(View.GONE);
                    mActivity.get().fatscale_connect_result_info_layout.setVisibility(View.GONE);
                    mActivity.get().fatscale_connect_info_tv.setText("连接成功，正在传输数据~~");
                    break;
                case GBScaleBluetoothHelper.MSG_SEARCH_DEVICE:
                    mActivity.get().fatscale_connect_retry_btn.setVisibility(View.GONE);
                    mActivity.get().fatscale_connect_ing_layout.setVisibility(View.VISIBLE);
                    mActivity.get().fatscale_connect_success_layout.setVisibility(View.GONE);
                    mActivity.get().fatscale_connect_result_layout.setVisibility(View.GONE);
                    mActivity.get().fatscale_connect_result_info_layout.setVisibility(View.GONE);
                    mActivity.get().fatscale_connect_info_tv.setText("正在搜索设备，请耐心等待~~");
                    break;

                // Also sent from the cancel buttons of both settings dialogs and for denied
                // permission, so each of these ends in the retry state.
                case GBScaleBluetoothHelper.MSG_CONNECT_OVERTIME:
                    mActivity.get().fatscale_connect_waveLineView.stopAnim();
                    mActivity.get().fatscale_connect_retry_btn.setVisibility(View.VISIBLE);
                    mActivity.get().fatscale_connect_ing_layout.setVisibility(View.VISIBLE);
                    mActivity.get().fatscale_connect_success_layout.setVisibility(View.GONE);
                    mActivity.get().fatscale_connect_result_layout.setVisibility(View.GONE);
                    mActivity.get().fatscale_connect_result_info_layout.setVisibility(View.GONE);
                    mActivity.get().fatscale_connect_info_tv.setText("连接超时，请重试~~");
                    break;
                // Unlike the other states, this one also shows result_info_layout and hides the
                // wave view; it arrives after displayBodyData has already filled the results.
                case GBScaleBluetoothHelper.MSG_ONLY_WEIGHT:
                    //这次测量数据不完整，只显示体重
                    mActivity.get().fatscale_connect_waveLineView.stopAnim();
                    mActivity.get().fatscale_connect_waveLineView.setVisibility(View.GONE);
                    mActivity.get().fatscale_connect_retry_btn.setVisibility(View.GONE);
                    mActivity.get().fatscale_connect_ing_layout.setVisibility(View.GONE);
                    mActivity.get().fatscale_connect_success_layout.setVisibility(View.VISIBLE);
                    mActivity.get().fatscale_connect_result_layout.setVisibility(View.VISIBLE);
                    mActivity.get().fatscale_connect_result_info_layout.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    /**
     * 开始搜索设备
     */
    public void connectBle() {
        // Hides the body-type button and starts a fresh record on each attempt, so isUpdate and
        // values from an earlier measurement cannot affect the next disconnect message.
        fatscale_current_bodytype_btn.setVisibility(View.GONE);
        BleManager.getInstance().disconnectAllDevice();
        mFatScaleBodyDataDto = new FatScaleBodyDataDto();
        // Location permission is requested before scanning; when it is denied, a toast is shown
        // and the screen moves to the retry state.
        new RxPermissions(getActivity())
                .request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(granted -> {
                    if (granted) {
                        // The handler and the helper are created once and reused across attempts.
                        if (mBleHandler == null) {
                            mBleHandler = new BleHandler(getActivity().getMainLooper(), this);
                        }
                        if (mGBScaleBluetoothHelper == null) {
                            mGBScaleBluetoothHelper = new GBScaleBluetoothHelper(getActivity().getApplication(), mBleHandler);
                        }

                        // With Bluetooth off, the method returns after showing the dialog.
                        // Scanning resumes only through onActivityResult after the settings
                        // screen, or stops at the retry state on cancel.
                        if (!BluetoothAdapter.getDefaultAdapter().isEnabled()) {
                            final CommonTipsDialog commonTipsDialog = AlertDialogUtil.getCommonTipsDialog(getActivity(), "提示", "请先开启蓝牙。", "前往设置", "取消");
                            commonTipsDialog.setOnNegativeListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    commonTipsDialog.dismiss();
                                    mBleHandler.sendEmptyMessage(GBScaleBluetoothHelper.MSG_CONNECT_OVERTIME);

                                }
                            });
                            commonTipsDialog.setOnPositiveListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    commonTipsDialog.dismiss();
                                    Intent intent = new Intent(Settings.ACTION_BLUETOOTH_SETTINGS);
                                    startActivityForResult(intent, REQUEST_CODE_OPEN_GPS);
                                }
                            });
                            commonTipsDialog.show();
                            return;
                        }

                        // On API 23 and above, scanning also needs location services on, checked
                        // through XSScaleBluetoothHelper; on older versions the check is skipped
                        // and the scan starts directly.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !XSScaleBluetoothHelper.checkGPSIsOpen(getActivity())) {
                            final CommonTipsDialog commonTipsDialog = AlertDialogUtil.getCommonTipsDialog(getActivity(), "提示", "手机扫描蓝牙需要打开定位功能。", "前往设置", "取消");
                            commonTipsDialog.setOnNegativeListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    commonTipsDialog.dismiss();
                                    mBleHandler.sendEmptyMessage(GBScaleBluetoothHelper.MSG_CONNECT_OVERTIME);

                                }
                            });
                            commonTipsDialog.setOnPositiveListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    commonTipsDialog.dismiss();
                                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                    startActivityForResult(intent, REQUEST_CODE_OPEN_GPS);
                                }
                            });
                            commonTipsDialog.show();
                        } else {
                            //模拟扫描开始的回调然后显示动画
                            mBleHandler.sendEmptyMessage(GBScaleBluetoothHelper.MSG_SEARCH_DEVICE);
                            mOKBLEScanManager.startScan();
                        }
                    } else {
                        ToastUtils.showShort(R.string.permission_bluetooth_scan);
                        mBleHandler.sendEmptyMessage(GBScaleBluetoothHelper.MSG_CONNECT_OVERTIME);
                    }
                });
    }

    /**
     * Sends the measured record (weight, impedance, height, age, sex) to the service and takes the
     * returned record as the new state. The result is displayed and submitted before the body-fat
     * check, so an incomplete reading is still saved and then switched to the weight-only layout.
     */
    private void getUserBodyfatData() {
        mRxManager.add(myDeviceService.getUserBodyfatData(mFatScaleBodyDataDto)
                .subscribe(new ResponseSubscriber<FatScaleBodyDataDto>() {
                    @Override
                    protected void responseOnNext(FatScaleBodyDataDto data) {
                        mFatScaleBodyDataDto = data;
                        // The user id and isUpdate 1 are set again on the returned record, so a
                        // later MSG_DISCONNECTED keeps the result on screen.
                        mFatScaleBodyDataDto.setUserid(user.getServerId());
                        mFatScaleBodyDataDto.setIsUpdate(1);
                        displayBodyData();
                        submitBodyData();
                        //体脂率为0时测量数据不完整，只显示体重
                        if (mFatScaleBodyDataDto.getBodyfatPercentage() == 0d) {
                            mBleHandler.sendEmptyMessage(GBScaleBluetoothHelper.MSG_ONLY_WEIGHT);
                        }
                    }

                    @Override
                    protected void responseOnError(int responseCode, String errorMessage) {
                        // On failure, the screen goes to the same retry state as a disconnect
                        // without data.
                        fatscale_connect_waveLineView.stopAnim();
                        fatscale_connect_retry_btn.setVisibility(View.VISIBLE);
                        fatscale_connect_ing_layout.setVisibility(View.VISIBLE);
                        fatscale_connect_success_layout.setVisibility(View.GONE);
                        fatscale_connect_result_layout.setVisibility(View.GONE);
                        fatscale_connect_info_tv.setText("连接已断开，请重试~");
                    }
                }));
    }

    /**
     * 显示各项数据
     */
    private void displayBodyData() {
        fatscale_connect_weight_tv.setText("" + DoubleUtil.round(mFatScaleBodyDataDto.getWeight(), 1));
        fatscale_current_bodytype_btn.setVisibility(View.VISIBLE);
        double bmi = mFatScaleBodyDataDto.getBMI();
        // checkBMI picks the indicator from the BMI and the record's rating list; its name becomes
        // the button text whatever the BMI value.
        FatScaleIndicatorEnums bmiIndicatorEnums = QJFatScaleUtils.checkBMI(bmi, mFatScaleBodyDataDto.getBMIRatingList());
        int bmiTextColor;
        Drawable bmiButtonDrawable;
        // A positive BMI gets primary-colour text and the red border; zero or below gets disabled
        // text and the gray border.
        if (bmi > 0) {
            bmiTextColor = getResources().getColor(R.color.colorPrimary);
            bmiButtonDrawable = getResources().getDrawable(R.drawable.button_red_border_circle_selector);
        } else {
            bmiTextColor = getResources().getColor(R.color.text_disable);
            bmiButtonDrawable = getResources().getDrawable(R.drawable.button_gray_border_circle_selector);
        }
        fatscale_current_bodytype_btn.setText(bmiIndicatorEnums.getName() + "");
        fatscale_current_bodytype_btn.setTextColor(bmiTextColor);
        fatscale_current_bodytype_btn.setBackground(bmiButtonDrawable);

        //设置BMI，脂肪，肌肉的数据
        fatscale_connect_bmi_data_layout.setData(FatScaleDataTypeEnums.DataType_BMI, mFatScaleBodyDataDto);
        fatscale_connect_fat_data_layout.setData(FatScaleDataTypeEnums.DataType_Fat, mFatScaleBodyDataDto);
        fatscale_connect_muscle_data_layout.setData(FatScaleDataTypeEnums.DataType_Muscle, mFatScaleBodyDataDto);

        // Moves to the results state directly instead of through a handler message.
        fatscale_connect_waveLineView.stopAnim();
        fatscale_connect_waveLineView.setVisibility(View.GONE);
        fatscale_connect_retry_btn.setVisibility(View.GONE);
        fatscale_connect_ing_layout.setVisibility(View.GONE);
        fatscale_connect_success_layout.setVisibility(View.VISIBLE);
        fatscale_connect_result_layout.setVisibility(View.VISIBLE);

    }

    /**
     * Saves the record. On success, it posts four RxBus events: 0 on the main-tab reselect tag,
     * true on the two refresh tags, and the weight on the today-weight tag. A failure only shows a
     * toast, and the displayed result stays.
     */
    private void submitBodyData() {
        mRxManager.add(myDeviceService.saveUserBodyfatData(mFatScaleBodyDataDto)
                .subscribe(new ResponseSubscriber<JsonObject>() {
                    @Override
                    protected void responseOnNext(JsonObject data) {
                        mFatScaleBodyDataDto.setIsUpdate(1);
                        RxBus.getDefault().post(0, "TAG_EVENT_ONMAINTABRESELECTED");
                        RxBus.getDefault().post(true, "TAG_EVENT_ONREFRESHFATSCALEDATA");
                        RxBus.getDefault().post(true, "TAG_EVENT_REFRESHBODYFILEDATA");
                        RxBus.getDefault().post(mFatScaleBodyDataDto.getWeight(), "RXBUS_TODAY_WEIGHT");

                    }

                    @Override
                    protected void responseOnError(int responseCode, String errorMessage) {
                        ToastUtils.showShort("数据保存失败，请重试");
                    }
                }));
    }


    /**
     * 截取某一段体重数据
     */
    private int subStringData(String s, int start, int end) {
        if (s.startsWith("cf")) {
            String tempSrt = s.substring(2);
            tempSrt = tempSrt.substring(start, end);
            return Integer.valueOf(tempSrt, 16);
        } else {
            return 0;
        }

    }

    DeviceScanCallBack scanCallBack = new DeviceScanCallBack() {
        @Override
        public void onStartSuccess() {

        }

        // Codes 1 to 4 each show a toast: Bluetooth off, no BLE support, missing location
        // permission, or permanently denied permission. Any other code is ignored and the screen
        // keeps its current state.
        @Override
        public void onFailed(int errorCode) {
            switch (errorCode) {
                case 1:
                    Toast.makeText(GBScaleConnectFragment.this.getActivity(), "请打开手机蓝牙", Toast.LENGTH_SHORT).show();
                    break;
                case 2:
                    Toast.makeText(GBScaleConnectFragment.this.getActivity(), "该设备不支持BLE", Toast.LENGTH_SHORT).show();
                    break;
                case 3:
                    Toast.makeText(GBScaleConnectFragment.this.getActivity(), "请授予位置权限以扫描周围的蓝牙设备", Toast.LENGTH_SHORT).show();
                    break;
                case 4:
                    Toast.makeText(GBScaleConnectFragment.this.getActivity(), "位置权限被您永久拒绝,请在设置里授予位置权限以扫描周围的蓝牙设备", Toast.LENGTH_SHORT).show();
                    break;
            }
        }

        @Override
        public void onBLEDeviceScan(BLEScanResult bleDevice, int rssi) {
            BluetoothDevice device = bleDevice.getBluetoothDevice();
            // Devices without a name are skipped; only the exact name IF_B7 is handled.
            if (!ObjectUtils.isEmpty(device) && !ObjectUtils.isEmpty(device.getName())) {
                if (device.getName().equals("IF_B7")) {
                    mBleHandler.sendEmptyMessage(GBScaleBluetoothHelper.MSG_FIND_DEVICE);

                    LogUtils.i(" IF_B7 AdvertisingData: " + OKBLEDataUtils.BytesToHexString(bleDevice.getAdvertisingData()));
                    // Only the first entry of the manufacturer data is read; an advertisement
                    // without manufacturer data leaves the screen at the found-device message.
                    SparseArray<byte[]> dataArr = bleDevice.getManufacturerSpecificData();
                    if (!ObjectUtils.isEmpty(dataArr)) {
                        mBleHandler.sendEmptyMessage(GBScaleBluetoothHelper.MSG_CONNECTED_TRANSFER);
                        String data = OKBLEDataUtils.BytesToHexString(dataArr.valueAt(0));
                        LogUtils.i(" IF_B7 data:" + data);
                        //厂商数据十六进制串：体重[20,24)，阻抗[24,28)，稳定标志[28,29)，单位[29,30)
                        String fiveData = data.substring(20, 24);
                        // The weight hex is converted by hexToTen and scaled by 0.01, so a
                        // converted value of 6543 gives 65.43, shown rounded to one decimal. The
                        // live text updates on every advertisement, stable or not.
                        double weight = BlueStringUtils.hexToTen(fiveData) * 0.01d;
                        LogUtils.i("IF_B7 weight = " + weight);
                        fatscale_connect_weight_tv.setText(DoubleUtil.round(weight, 1) + "");

                        String impedance = data.substring(24, 28);
                        String statusUnit = data.substring(29, 30);
                        String statusStable = data.substring(28, 29);
                        LogUtils.i(" IF_B7 weight:" + fiveData + "--impedance:" + impedance + "--statusStable:" + statusStable + "--statusUnit:" + statusUnit);
                        // Only a stable flag of A fills the record and ends the scan; any other
                        // value just updates the live weight and scanning continues.
                        if (statusStable.equals("A")) {
                            mBleHandler.sendEmptyMessage(GBScaleBluetoothHelper.MSG_DATA);
                            mFatScaleBodyDataDto.setDevice(device.getName());
                            mFatScaleBodyDataDto.setUserid(user.getServerId());
                            mFatScaleBodyDataDto.setAge(user.getAge());
                            mFatScaleBodyDataDto.setHeight(mHeight);
                            mFatScaleBodyDataDto.setSex(user.getGender());
                            mFatScaleBodyDataDto.setIsUpdate(1);
                            mFatScaleBodyDataDto.setRealRecordDate(DateUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss"));
                            // Recomputed from the same hex as the live text, but stored unrounded
                            // as the record's weight.
                            mWeight = BlueStringUtils.hexToTen(fiveData) * 0.01d;
                            mFatScaleBodyDataDto.setWeight(mWeight);
                            int impedanceInt = BlueStringUtils.hexToTen(impedance);
                            mFatScaleBodyDataDto.setZTwoLegs(impedanceInt);
                            // Scanning stops before the zero check, so after a zero reading the
                            // user must press retry or again to scan again.
                            mOKBLEScanManager.stopScan();
                            // A zero weight is not uploaded: isUpdate goes back to 0, so
                            // MSG_DISCONNECTED shows the retry state.
                            if (mWeight == 0.00) {
                                mFatScaleBodyDataDto.setIsUpdate(0);
                                mBleHandler.sendEmptyMessage(GBScaleBluetoothHelper.MSG_DISCONNECTED);
                                return;
                            }
                            getUserBodyfatData();
                        }
                    }
                }
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_fatscale_connect;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_OPEN_GPS) {
            connectBle();
        }
    }

    private void updateQQHealth(FatScaleBodyDataDto fatScaleBodyDataDto) {
    }
}
