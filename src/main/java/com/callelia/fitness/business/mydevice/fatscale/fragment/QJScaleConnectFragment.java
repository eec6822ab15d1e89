/*
 * Drives a body-fat scale measurement screen: one second after setup it requests location
 * permissions, checks that Bluetooth and (on Android 6.0+) location are on, and asks
 * QJScaleBluetoothHelper to scan and connect. The helper reports progress as messages to
 * BleHandler, which runs on the main looper and switches between the connecting, success and
 * result layouts; a data message goes to AnalysisBodyData, which decodes the hex frame of one of
 * two scale models into mFatScaleBodyDataDto. A frame with a non-zero weight ends the Bluetooth
 * session, sends the record to the server for computation, shows the returned values and then
 * saves them, posting refresh events over RxBus on success. mFatScaleBodyDataDto is shared by all
 * these steps: connectBle replaces it with a fresh object, a successful computation replaces it
 * with the server's copy, and its isUpdate flag decides whether a disconnect message shows the
 * result or the retry state.
 */
package com.callelia.fitness.business.mydevice.fatscale.fragment;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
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
import com.callelia.fitness.qingplus.utils.QJFatScaleUtils;
import com.callelia.fitness.qingplus.utils.QJScaleBluetoothHelper;
import com.callelia.fitness.util.AlertDialogUtil;
import com.callelia.fitness.util.BodyDataUtil;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.DoubleUtil;
import com.callelia.fitness.util.bluetooth.BlueStringUtils;
import com.callelia.fitness.view.dialog.CommonTipsDialog;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.lang.ref.WeakReference;
import java.util.Locale;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.OnClick;
import jaygoo.widget.wlv.WaveLineView;

public class QJScaleConnectFragment extends BaseFragment {

    // 请求码
    private static final int REQUEST_CODE_OPEN_GPS = 1;

    /**
     * Bound to the again-button id, not the retry id, so every show or hide of this field in the
     * class acts on the view whose click takes the first case of onClick (full layout reset plus
     * reconnect).
     */
    @BindView(R.id.fatscale_connect_again_btn)
    TextView fatscale_connect_retry_btn;
    /**
     * Animated while searching and connecting; started in initBleManager and by either button, and
     * stopped by every end state in BleHandler and in the server callbacks.
     */
    @BindView(R.id.fatscale_connect_waveLineView)
    WaveLineView fatscale_connect_waveLineView;

    /**
     * Holds the status text; visible while searching, connecting and transferring and in the retry
     * states, hidden once a result is shown.
     */
    @BindView(R.id.fatscale_connect_ing_layout)
    LinearLayout fatscale_connect_ing_layout;
    @BindView(R.id.fatscale_connect_info_tv)
    TextView fatscale_connect_info_tv;

    /**
     * Shows the weight and the body-type button; made visible only when a result is displayed.
     */
    @BindView(R.id.fatscale_connect_success_layout)
    LinearLayout fatscale_connect_success_layout;

    @BindView(R.id.fatscale_connect_weight_tv)
    TextView fatscale_connect_weight_tv;
    @BindView(R.id.fatscale_current_bodytype_btn)
    Button fatscale_current_bodytype_btn;

    /**
     * Holds the BMI, fat and muscle tiles filled by displayBodyData.
     */
    @BindView(R.id.fatscale_connect_result_layout)
    LinearLayout fatscale_connect_result_layout;
    @BindView(R.id.fatscale_connect_bmi_data_layout)
    FatScaleSingleDataLayout fatscale_connect_bmi_data_layout;
    @BindView(R.id.fatscale_connect_fat_data_layout)
    FatScaleSingleDataLayout fatscale_connect_fat_data_layout;
    @BindView(R.id.fatscale_connect_muscle_data_layout)
    FatScaleSingleDataLayout fatscale_connect_muscle_data_layout;

    /**
     * Shown only by MSG_ONLY_WEIGHT, that is when the server's result has a body fat of zero;
     * every other handler case hides it.
     */
    @BindView(R.id.fatscale_connect_result_info_layout)
    LinearLayout fatscale_connect_result_info_layout;
    @BindView(R.id.fatscale_connect_see_btn)
    TextView fatscale_connect_see_btn;

    /**
     * Filled by the injection in init, so it is null until init has run.
     */
    @Inject
    MyDeviceService myDeviceService;

    /**
     * Created in initBleManager and recreated in connectBle if null; its pending messages are
     * cleared in onPause and onDestroyView.
     */
    BleHandler mBleHandler;
    /**
     * Receives mBleHandler and reports scan, connect and data events through it rather than by
     * callbacks.
     */
    private QJScaleBluetoothHelper mQJScaleBluetoothHelper;

    private Typeface fontFace;
    private UserModel user;
    /**
     * A frame that yields zero here sets isUpdate to 0 and takes the retry path instead of the
     * upload.
     */
    private double mWeight = 0;// 体重
    /**
     * Read from the profile once in init; used for the local BMI on the second scale model and
     * sent with every record.
     */
    private int mHeight = 0;// 身高
    /**
     * Built fresh by each connectBle call, filled by AnalysisBodyData, then replaced by the
     * server's computed copy.
     */
    private FatScaleBodyDataDto mFatScaleBodyDataDto;// 身体数据

    public static QJScaleConnectFragment newInstance() {
        return new QJScaleConnectFragment();
    }

    @Override
    public void init() {
        // Must come first, because myDeviceService is used by the upload and save calls.
        getActivityComponent().inject(this);

        // Paired with the unregister in onDestroyView.
        RxBus.getDefault().register(this);
        // Creates the handler and helper and schedules the first connection one second later.
        initBleManager();

        user = applicationEx.getCurrentUser();
        mHeight = user.getHeight();
        // The stored weight, rounded to one decimal, is the starting value. A frame that does not
        // set the weight returns before the upload.
        mWeight = DoubleUtil.round(user.getCurrentWeight(), 1);

        // Loaded from assets on each init; only the weight text uses this font.
        fontFace = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Fitness.ttf");
        fatscale_connect_weight_tv.setTypeface(fontFace);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_fatscale_connect;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only resumes drawing; nothing here calls connectBle, so after returning to the screen a
        // new measurement needs a button press.
        fatscale_connect_waveLineView.onResume();
    }

    @Override
    public void onPause() {
        // Leaving the screen drops any scale connection.
        BleManager.getInstance().disconnectAllDevice();
        if (fatscale_connect_waveLineView != null) {
            fatscale_connect_waveLineView.onPause();
            // Cancels the delayed first connect if the fragment pauses within that first second.
            fatscale_connect_waveLineView.removeCallbacks(waveRunnable);
        }
        // 移除蓝牙handler中未处理的消息
        if (mBleHandler != null) {
            // A null token removes every pending message and callback, so stale helper reports
            // cannot change views while paused.
            mBleHandler.removeCallbacksAndMessages(null);
        }
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // Unregistered first so no bus event reaches the fragment while its views are being
        // released.
        RxBus.getDefault().unregister(this);
        if (fatscale_connect_waveLineView != null) {
            fatscale_connect_waveLineView.release();
            fatscale_connect_waveLineView.removeCallbacks(waveRunnable);
        }
        // 移除蓝牙handler中未处理的消息
        if (mBleHandler != null) {
            mBleHandler.removeCallbacksAndMessages(null);
        }
        BleManager.getInstance().disconnectAllDevice();
        // Disconnect comes before destroy so open connections are closed first; AnalysisBodyData
        // does the same pair after each parsed frame.
        BleManager.getInstance().destroy();
        super.onDestroyView();
    }

    /**
     * 初始化蓝牙及其处理逻辑
     */
    private void initBleManager() {
        // The main looper lets handleMessage update views directly; the handler keeps only a weak
        // reference to this fragment.
        mBleHandler = new BleHandler(getActivity().getMainLooper(), this);
        mQJScaleBluetoothHelper = new QJScaleBluetoothHelper(getActivity().getApplication(), mBleHandler);

        fatscale_connect_waveLineView.setLineColor(getResources().getColor(R.color.colorPrimary));
        fatscale_connect_waveLineView.startAnim();
        // waveRunnable only calls connectBle, so the first scan starts one second after the view
        // is set up.
        fatscale_connect_waveLineView.postDelayed(waveRunnable, 1000);
    }

    @OnClick({R.id.fatscale_connect_see_btn, R.id.fatscale_connect_retry_btn, R.id.fatscale_connect_again_btn})
    public void onClick(View view) {
        // The again case also restores the wave view and hides the success and result layouts,
        // which displayBodyData leaves hidden and shown; the retry case only restarts the
        // animation before reconnecting.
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
                // Passes the current record, which is the server's copy after a successful
                // computation.
                FatScaleResultsActivity.launchActivity(getActivity(), mFatScaleBodyDataDto);
                break;
        }
    }

    public void connectBle() {
        // Hides the body-type button left from an earlier result.
        fatscale_current_bodytype_btn.setVisibility(View.GONE);
        // Drops any earlier connection before a new scan.
        BleManager.getInstance().disconnectAllDevice();

        // Discards the previous measurement; later frames and the isUpdate flag are written into
        // this new object.
        mFatScaleBodyDataDto = new FatScaleBodyDataDto();
        RxPermissions rxPermissions = new RxPermissions(getActivity());
        // RxPermissions emits a single true only when both location permissions are granted.
        rxPermissions.request("android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION")
                .subscribe(granted -> {
                    if (granted) {
                        // 申请的权限全部允许
                        if (mBleHandler == null) {
                            // The handler and helper are recreated only if null, so a granted
                            // request always has both before the checks below.
                            mBleHandler = new BleHandler(getActivity().getMainLooper(), QJScaleConnectFragment.this);
                        }
                        if (mQJScaleBluetoothHelper == null) {
                            mQJScaleBluetoothHelper = new QJScaleBluetoothHelper(getActivity().getApplication(), mBleHandler);
                        }
                        // 判断蓝牙状态
                        if (!BluetoothAdapter.getDefaultAdapter().isEnabled()) {
                            // The cancel choice sends MSG_CONNECT_OVERTIME to leave the timeout
                            // and retry state; the settings choice opens Bluetooth settings, and
                            // onActivityResult calls connectBle again on return.
                            final CommonTipsDialog commonTipsDialog =
                                    AlertDialogUtil.getCommonTipsDialog(getActivity(), "提示", "请先开启蓝牙。", "前往设置", "取消");
                            commonTipsDialog.setOnNegativeListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    commonTipsDialog.dismiss();
                                    mBleHandler.sendEmptyMessage(QJScaleBluetoothHelper.MSG_CONNECT_OVERTIME);
                                }
                            });
                            commonTipsDialog.setOnPositiveListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    commonTipsDialog.dismiss();
                                    Intent intent = new Intent("android.settings.BLUETOOTH_SETTINGS");
                                    startActivityForResult(intent, REQUEST_CODE_OPEN_GPS);
                                }
                            });
                            commonTipsDialog.show();
                            // Scanning waits until the user comes back from settings or presses a
                            // button.
                            return;
                        }
                        // Android 6.0及以上扫描蓝牙需要打开定位
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            // 判断定位是否打开
                            if (!QJScaleBluetoothHelper.checkGPSIsOpen(getActivity())) {
                                // Same two choices as the Bluetooth dialog, but the settings
                                // choice opens the location settings screen.
                                final CommonTipsDialog commonTipsDialog =
                                        AlertDialogUtil.getCommonTipsDialog(getActivity(), "提示", "手机扫描蓝牙需要打开定位功能。", "前往设置", "取消");
                                commonTipsDialog.setOnNegativeListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        commonTipsDialog.dismiss();
                                        mBleHandler.sendEmptyMessage(QJScaleBluetoothHelper.MSG_CONNECT_OVERTIME);
                                    }
                                });
                                commonTipsDialog.setOnPositiveListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        commonTipsDialog.dismiss();
                                        Intent intent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
                                        startActivityForResult(intent, REQUEST_CODE_OPEN_GPS);
                                    }
                                });
                                commonTipsDialog.show();
                                return;
                            }
                        }
                        // Reached only with permissions granted, Bluetooth enabled and, on Android
                        // 6.0+, location on.
                        mQJScaleBluetoothHelper.startScanAndConnect();
                    } else {
                        // On denial a toast is shown and message 6 stops the animation and shows
                        // the retry button.
                        ToastUtils.showShort(R.string.permission_bluetooth_scan);
                        mBleHandler.sendEmptyMessage(QJScaleBluetoothHelper.MSG_CONNECT_OVERTIME);
                    }
                });
    }

    private Runnable waveRunnable = new Runnable() {
        @Override
        public void run() {
            connectBle();
        }
    };

    /**
     * 解析体重及阻抗
     */
    private void AnalysisBodyData(Message msg) {
        // Bundles without data end here quietly, with no state message sent, so the screen stays
        // on its transfer text.
        if (null == msg || null == msg.getData()) {
            // 不接受空消息
            return;
        }
        String readMessage = msg.getData().getString("data");
        String deviceName = msg.getData().getString("deviceName");
        LogUtils.i("AnalysisBodyData : readMessage=", readMessage);
        LogUtils.i("AnalysisBodyData : deviceName=", deviceName);
        // Profile fields and isUpdate = 1 are written before the device name and frame are
        // checked, so even a frame rejected below leaves them set.
        mFatScaleBodyDataDto.setDevice(deviceName);
        mFatScaleBodyDataDto.setUserid(user.getServerId());
        mFatScaleBodyDataDto.setAge(user.getAge());
        mFatScaleBodyDataDto.setHeight(mHeight);
        mFatScaleBodyDataDto.setSex(user.getGender());
        mFatScaleBodyDataDto.setIsUpdate(1);
        mFatScaleBodyDataDto.setRealRecordDate(DateUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss"));// 测量时间
        // Stays 0 when the frame carries no impedance, for example a 22-character frame whose byte
        // at characters 18-19 is neither "00" nor "01".
        double ZTwoLegs = 0;// zkg 两脚阻抗
        // 体重
        if (QJScaleBluetoothHelper.AliWeightName.equals(deviceName)) {
            // 阿里体脂称
            if (StringUtils.isEmpty(readMessage)) {
                return;
            }
            // Only 22- or 40-character frames are decoded; any other length returns without
            // disconnecting.
            if (readMessage.length() != 22 && readMessage.length() != 40) {
                return;
            }
            if (readMessage.length() == 22) {
                String string = readMessage.substring(18, 20);
                LogUtils.i("AnalysisBodyData : lockData = " + string);
                LogUtils.i("AnalysisBodyData : weightData = " + readMessage.substring(6, 10));
                // The two weight bytes at characters 6-9 are swapped before hexToTen (characters
                // "3412" are passed as "1234") and the result is scaled by 0.01.
                String hexStringS = BlueStringUtils.hexToTen(readMessage.substring(8, 10) + readMessage.substring(6, 8)) * 0.01 + "";
                mWeight = Double.parseDouble(hexStringS);
                LogUtils.i("AnalysisBodyData : weight = " + mWeight);
                // Shown at once with one decimal, so the user sees each interim weight before a
                // result arrives.
                fatscale_connect_weight_tv.setText(DoubleUtil.round(Double.valueOf(mWeight), 1) + "");
                // An "01" frame ends parsing before the upload; the connection stays open and the
                // next frame is decoded the same way.
                if (string.equals("01")) {
                    return;
                }
                if (string.equals("00")) {
                    // The three impedance bytes at characters 10-15 are reversed, so "abcdef" is
                    // passed as "efcdab".
                    String impedance = BlueStringUtils.hexToTen(readMessage.substring(14, 16) + readMessage.substring(12, 14) + readMessage.substring(10, 12)) + "";
                    ZTwoLegs = Double.parseDouble(impedance);
                    LogUtils.i("AnalysisBodyData : impedanceData = " + readMessage.substring(10, 16));
                    LogUtils.i("AnalysisBodyData : impedance = " + ZTwoLegs);
                }
            }
            // A 40-character frame has no byte checked for "00" or "01"; it takes weight from
            // characters 22-25 and impedance from 30-35 with the same byte reversal, and always
            // goes on to the upload.
            if (readMessage.length() == 40) {
                String weightS = BlueStringUtils.hexToTen(readMessage.substring(24, 26) + readMessage.substring(22, 24)) * 0.01 + "";
                mWeight = Double.parseDouble(weightS);
                String impedance = BlueStringUtils.hexToTen(readMessage.substring(34, 36) + readMessage.substring(32, 34) + readMessage.substring(30, 32)) + "";
                ZTwoLegs = Double.parseDouble(impedance);
                LogUtils.i("AnalysisBodyData : impedanceData = " + readMessage.substring(34, 36) + readMessage.substring(32, 34) + readMessage.substring(30, 32));
                LogUtils.i("AnalysisBodyData : impedance = " + ZTwoLegs);
            }
            // Only weight and impedance are set for this model; BMI and the other values are left
            // for the server to compute.
            mFatScaleBodyDataDto.setWeight(mWeight);
            mFatScaleBodyDataDto.setZTwoLegs(ZTwoLegs);
        } else if (QJScaleBluetoothHelper.esWeightName.equals(deviceName)) {
            // Weight is four hex digits divided by 10 and formatted with Locale.US so parseFloat
            // sees a '.' decimal point: "02d0" is 720, giving 72.0.
            mWeight = Float.parseFloat((String.format(Locale.US, "%.1f", (float) subStringData(readMessage, 6, 10) / (float) 10)).trim());
            // The value at characters 14-15 divided by 10 is stored as bone mass below; this path
            // never sets ZTwoLegs on the record.
            ZTwoLegs = subStringData(readMessage, 14, 16) / 10.0;

            // 体重
            mFatScaleBodyDataDto.setBMI(BodyDataUtil.caculateBMI(mHeight, mWeight));
            mFatScaleBodyDataDto.setWeight(mWeight);
            // 体脂率
            mFatScaleBodyDataDto.setBodyfatPercentage(subStringData(readMessage, 10, 14) / 10.0);
            // 身体水分
            mFatScaleBodyDataDto.setWaterPercentage(subStringData(readMessage, 22, 26) / 10.0);
            // 骨骼含量
            mFatScaleBodyDataDto.setBoneKg(ZTwoLegs);
            // 肌肉
            mFatScaleBodyDataDto.setMuscle(subStringData(readMessage, 16, 20) / 10.0);
            // 内脏脂肪
            mFatScaleBodyDataDto.setVFAL(subStringData(readMessage, 20, 22));
            // 基础代谢
            mFatScaleBodyDataDto.setBMR(subStringData(readMessage, 26, 30));
        } else {
            // Frames from any other device name return here without disconnecting, so scanning
            // state is kept.
            return;
        }

        // 断开蓝牙连接
        BleManager.getInstance().disconnectAllDevice();
        BleManager.getInstance().destroy();
        // 请求服务器 - 计算身体数据 并 保存
        if (mWeight == 0) {
            // 防止体重为0
            mFatScaleBodyDataDto.setIsUpdate(0);
            // With isUpdate now 0, MSG_DISCONNECTED shows the retry state.
            mBleHandler.sendEmptyMessage(QJScaleBluetoothHelper.MSG_DISCONNECTED);
        } else {
            getUserBodyfatData();
        }
    }

    /**
     * 服务器 - 计算身体数据
     */
    private void getUserBodyfatData() {
        // mRxManager keeps the subscription; success replaces the record with the server's
        // computed copy, restores userid and isUpdate = 1 on it, shows the values and then saves
        // them.
        mRxManager.add(myDeviceService.getUserBodyfatData(mFatScaleBodyDataDto).subscribe(new ResponseSubscriber<FatScaleBodyDataDto>() {

            @Override
            protected void responseOnNext(FatScaleBodyDataDto fatScaleBodyDataDto) {
                mFatScaleBodyDataDto = fatScaleBodyDataDto;
                mFatScaleBodyDataDto.setUserid(user.getServerId());
                mFatScaleBodyDataDto.setIsUpdate(1);
                displayBodyData();
                submitBodyData();
                // A body fat of zero means only weight was measured; MSG_ONLY_WEIGHT then also
                // shows the extra info layout.
                if (mFatScaleBodyDataDto.getBodyfatPercentage() == 0f) {
                    mBleHandler.sendEmptyMessage(QJScaleBluetoothHelper.MSG_ONLY_WEIGHT);
                }
            }

            @Override
            protected void responseOnError(int code, String error) {
                // Bluetooth is already destroyed here, so the visible again button is the way to
                // measure again.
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
     * 显示身体数据
     */
    private void displayBodyData() {
        // Weight comes from the server's record, which replaces the interim value shown during
        // parsing.
        fatscale_connect_weight_tv.setText(DoubleUtil.round(Double.valueOf(mFatScaleBodyDataDto.getWeight()), 1) + "");

        fatscale_current_bodytype_btn.setVisibility(View.VISIBLE);

        // 显示身体类形
        double bmi = mFatScaleBodyDataDto.getBMI();
        // The rating from the server's BMI list labels the button even when BMI is 0; only the
        // colours change for that case.
        FatScaleIndicatorEnums iBMI = QJFatScaleUtils.checkBMI(bmi, mFatScaleBodyDataDto.getBMIRatingList());

        int bodyTypeBtnTxtColor;
        Drawable bodyTypeBg;
        // A positive BMI gets the primary colour and red border; zero or negative gets the
        // disabled text colour and grey border.
        if (bmi > 0) {
            bodyTypeBtnTxtColor = getResources().getColor(R.color.colorPrimary);
            bodyTypeBg = getResources().getDrawable(R.drawable.button_red_border_circle_selector);
        } else {
            bodyTypeBtnTxtColor = getResources().getColor(R.color.text_disable);
            bodyTypeBg = getResources().getDrawable(R.drawable.button_gray_border_circle_selector);
        }
        fatscale_current_bodytype_btn.setText(iBMI.getName() + "");
        fatscale_current_bodytype_btn.setTextColor(bodyTypeBtnTxtColor);
        fatscale_current_bodytype_btn.setBackground(bodyTypeBg);

        // 显示身体数据
        fatscale_connect_bmi_data_layout.setData(FatScaleDataTypeEnums.DataType_BMI, mFatScaleBodyDataDto);
        fatscale_connect_fat_data_layout.setData(FatScaleDataTypeEnums.DataType_Fat, mFatScaleBodyDataDto);
        fatscale_connect_muscle_data_layout.setData(FatScaleDataTypeEnums.DataType_Muscle, mFatScaleBodyDataDto);

        fatscale_connect_waveLineView.stopAnim();
        // The wave view is hidden here; only the again button makes it visible again.
        fatscale_connect_waveLineView.setVisibility(View.GONE);
        fatscale_connect_retry_btn.setVisibility(View.GONE);
        fatscale_connect_ing_layout.setVisibility(View.GONE);
        fatscale_connect_success_layout.setVisibility(View.VISIBLE);
        fatscale_connect_result_layout.setVisibility(View.VISIBLE);
    }

    /**
     * 保存身体数据
     */
    private void submitBodyData() {
        // Saves the computed record; on success it posts four bus events, the last carrying the
        // saved weight, and on failure only a toast is shown while the displayed values remain.
        mRxManager.add(myDeviceService.saveUserBodyfatData(mFatScaleBodyDataDto).subscribe(new ResponseSubscriber<JsonObject>() {
            @Override
            protected void responseOnNext(JsonObject object) {
                mFatScaleBodyDataDto.setIsUpdate(1);
                RxBus.getDefault().post(0, "TAG_EVENT_ONMAINTABRESELECTED");// 返回首页
                RxBus.getDefault().post(true, "TAG_EVENT_ONREFRESHFATSCALEDATA");
                RxBus.getDefault().post(true, "TAG_EVENT_REFRESHBODYFILEDATA");
                RxBus.getDefault().post(mFatScaleBodyDataDto.getWeight(), "RXBUS_TODAY_WEIGHT");
            }

            @Override
            protected void responseOnError(int code, String error) {
                ToastUtils.showShort("数据保存失败，请重试");
            }
        }));
    }

    /**
     * 从身体数据（Hex）中截取某段数据
     *
     * @param data     身体数据
     * @param startPos 开始位置
     * @param endPos   结束位置
     */
    private int subStringData(String data, int startPos, int endPos) {
        // Strips the "cf" prefix, then reads characters startPos to endPos-1 of the rest as base
        // 16: for "cf" + "000000" + "02d0", (6, 10) returns 720. Any other prefix returns 0; null
        // data throws NullPointerException, a string too short throws
        // StringIndexOutOfBoundsException, and non-hex characters throw NumberFormatException.
        if (data.startsWith("cf")) {
            return Integer.valueOf(data.substring(2).substring(startPos, endPos), 16);
        }
        return 0;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from either settings screen restarts the whole check sequence, so a setting
        // still off shows its dialog again.
        if (requestCode == REQUEST_CODE_OPEN_GPS) {
            // 从设置页返回
            connectBle();
        }
    }

    /**
     * Static with a weak reference so pending messages do not keep the fragment alive; each case
     * rechecks nothing beyond the two guards below.
     */
    static class BleHandler extends Handler {
        private WeakReference<QJScaleConnectFragment> mActivity;

        public BleHandler(Looper looper, QJScaleConnectFragment activity) {
            super(looper);
            mActivity = new WeakReference<QJScaleConnectFragment>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // Returns if the fragment has already been collected.
            if (mActivity == null || mActivity.get() == null) {
                return;
            }
            // 当Fragment已经销毁时，不再处理消息
            if (mActivity.get().isDestroy) {
                return;
            }
            switch (msg.what) {
                case QJScaleBluetoothHelper.MSG_CONNECTED_TRANSFER:
                    //蓝牙连接成功
                    mActivity.get().fatscale_connect_retry_btn.setVisibility(View.GONE);
                    mActivity.get().fatscale_connect_ing_layout.setVisibility(View.VISIBLE);
                    mActivity.get().fatscale_connect_success_layout.setVisibility(View.GONE);
                    mActivity.get().fatscale_connect_result_layout.setVisibility(View.GONE);
                    mActivity.get().fatscale_connect_result_info_layout.setVisibility(View.GONE);
                    mActivity.get().fatscale_connect_info_tv.setText("连接成功，正在传输数据~~");
                    break;
                case QJScaleBluetoothHelper.MSG_DISCONNECTED:
                    //连接断开或体重为0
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
                case QJScaleBluetoothHelper.MSG_FIND_DEVICE:
                    // 等待站上秤测量
                    mActivity.get().fatscale_connect_info_tv.setText("连接中，请光脚站上秤哦~~");
                    mActivity.get().fatscale_connect_retry_btn.setVisibility(View.GONE);
                    mActivity.get().fatscale_connect_ing_layout.setVisibility(View.VISIBLE);
                    mActivity.get().fatscale_connect_success_layout.setVisibility(View.GONE);
                    mActivity.get().fatscale_connect_result_layout.setVisibility(View.GONE);
                    mActivity.get().fatscale_connect_result_info_layout.setVisibility(View.GONE);
                    break;
                case QJScaleBluetoothHelper.MSG_DATA:
                    //正在返回体重及阻抗
                    mActivity.get().fatscale_connect_retry_btn.setVisibility(View.GONE);
                    mActivity.get().fatscale_connect_ing_layout.setVisibility(View.VISIBLE);
                    mActivity.get().fatscale_connect_success_layout.setVisibility(View.GONE);
                    mActivity.get().fatscale_connect_result_layout.setVisibility(View.GONE);
                    mActivity.get().fatscale_connect_result_info_layout.setVisibility(View.GONE);
                    mActivity.get().fatscale_connect_info_tv.setText("连接成功，正在传输数据~~");
                    // The transfer text is set before parsing; the server callbacks triggered from
                    // AnalysisBodyData replace these views later.
                    mActivity.get().AnalysisBodyData(msg);
                    break;
                case QJScaleBluetoothHelper.MSG_SEARCH_DEVICE:
                    //搜索蓝牙
                    mActivity.get().fatscale_connect_retry_btn.setVisibility(View.GONE);
                    mActivity.get().fatscale_connect_ing_layout.setVisibility(View.VISIBLE);
                    mActivity.get().fatscale_connect_success_layout.setVisibility(View.GONE);
                    mActivity.get().fatscale_connect_result_layout.setVisibility(View.GONE);
                    mActivity.get().fatscale_connect_result_info_layout.setVisibility(View.GONE);
                    mActivity.get().fatscale_connect_info_tv.setText("正在搜索设备，请唤醒脂肪秤~~");
                    break;
                case QJScaleBluetoothHelper.MSG_CONNECT_OVERTIME:
                    //连接超时或取消
                    mActivity.get().fatscale_connect_waveLineView.stopAnim();
                    mActivity.get().fatscale_connect_retry_btn.setVisibility(View.VISIBLE);
                    mActivity.get().fatscale_connect_ing_layout.setVisibility(View.VISIBLE);
                    mActivity.get().fatscale_connect_success_layout.setVisibility(View.GONE);
                    mActivity.get().fatscale_connect_result_layout.setVisibility(View.GONE);
                    mActivity.get().fatscale_connect_result_info_layout.setVisibility(View.GONE);
                    mActivity.get().fatscale_connect_info_tv.setText("连接超时，请重试~~");
                    break;
                case QJScaleBluetoothHelper.MSG_ONLY_WEIGHT:
                    // Same layout as a full result, but it also shows the info layout that every
                    // other case hides.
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

    private void updateQQHealth(FatScaleBodyDataDto fatScaleBodyDataDto) {
    }
}
