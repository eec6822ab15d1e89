/*
 * Runs a screen that connects to a Bluetooth body-fat scale, reads its frames, sends the
 * measurement to the server for analysis, then shows and saves the result. At init a BleHandler on
 * the main looper and an XSScaleBluetoothHelper are built, the wave animation starts, and
 * connectBle runs one second later. connectBle checks permissions, Bluetooth and location, then
 * starts the helper's scan, and the helper reports progress as messages to BleHandler. Data
 * messages go to AnalysisBodyData; a weight frame updates the display, and an impedance frame ends
 * the session and starts getUserBodyfatData, which calls displayBodyData and then submitBodyData.
 * mFatScaleBodyDataDto is the shared record: it is recreated on every connect, filled while
 * parsing, replaced by the server reply, and read by the handler to pick the view state after a
 * disconnect.
 */
package com.callelia.fitness.business.mydevice.fatscale.fragment;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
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
 * BaseFragment calls init and getLayoutId; the scale session starts from init and is torn down in
 * onPause and onDestroyView.
 */
public class XSScaleConnectFragment extends BaseFragment {

    /**
     * Both the Bluetooth-settings and location-settings screens are opened with this one code, so
     * returning from either leads to the same retry in onActivityResult.
     */
    private static final int REQUEST_CODE_OPEN_GPS = 1;

    private Typeface fontFace;

    private UserModel user;

    /**
     * Starts from the profile's stored weight and is replaced only by a frame marked as final.
     */
    private double mWeight = 0;

    /**
     * Profile height, copied into every dto built while parsing.
     */
    private int mHeight = 0;

    /**
     * 当前体型按钮(肥胖，标准，等等)
     */
    @BindView(R.id.fatscale_current_bodytype_btn)
    Button fatscale_current_bodytype_btn;

    @BindView(R.id.fatscale_connect_retry_btn)
    TextView fatscale_connect_retry_btn;

    @BindView(R.id.fatscale_connect_see_btn)
    TextView fatscale_connect_see_btn;

    @BindView(R.id.fatscale_connect_ing_layout)
    LinearLayout fatscale_connect_ing_layout;

    @BindView(R.id.fatscale_connect_success_layout)
    LinearLayout fatscale_connect_success_layout;

    @BindView(R.id.fatscale_connect_weight_tv)
    TextView fatscale_connect_weight_tv;

    @BindView(R.id.fatscale_connect_bmi_data_layout)
    FatScaleSingleDataLayout fatscale_connect_bmi_data_layout;

    @BindView(R.id.fatscale_connect_fat_data_layout)
    FatScaleSingleDataLayout fatscale_connect_fat_data_layout;

    @BindView(R.id.fatscale_connect_muscle_data_layout)
    FatScaleSingleDataLayout fatscale_connect_muscle_data_layout;

    @BindView(R.id.fatscale_connect_result_layout)
    LinearLayout fatscale_connect_result_layout;

    @BindView(R.id.fatscale_connect_result_info_layout)
    LinearLayout fatscale_connect_result_info_layout;

    @BindView(R.id.fatscale_connect_waveLineView)
    WaveLineView fatscale_connect_waveLineView;

    @BindView(R.id.fatscale_connect_info_tv)
    TextView fatscale_connect_info_tv;

    @Inject
    MyDeviceService myDeviceService;

    /**
     * Receives every status and data message from the helper. It is created in initBleManager and
     * rebuilt in connectBle if it is null.
     */
    BleHandler mBleHandler;
    private XSScaleBluetoothHelper mXSScaleBluetoothHelper;
    /**
     * Null until the first connectBle. It is replaced by a new dto on each attempt and by the
     * server reply after analysis, so other code must read the field rather than keep a reference
     * to it.
     */
    private FatScaleBodyDataDto mFatScaleBodyDataDto;

    public static XSScaleConnectFragment newInstance() {
        return new XSScaleConnectFragment();
    }

    @Override
    public void init() {
        // Injection must happen before any use of myDeviceService in getUserBodyfatData or
        // submitBodyData.
        getActivityComponent().inject(this);

        // Matched by the unregister in onDestroyView.
        RxBus.getDefault().register(this);

        // Touches the wave view, so it runs after the views are bound and before the profile is
        // read.
        initBleManager();

        // The profile user is kept for the whole session; its server id, age, gender and height
        // are stamped into every dto.
        user = applicationEx.getCurrentUser();
        mHeight = user.getHeight();
        mWeight = DoubleUtil.round(user.getCurrentWeight(), 1);

        // The custom font is loaded from assets and applied only to the large weight text.
        fontFace = Typeface.createFromAsset((getActivity()).getAssets(), "fonts/Fitness.ttf");
        fatscale_connect_weight_tv.setTypeface(fontFace);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_fatscale_connect;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Keeps the wave view's drawing in step with the fragment's lifecycle.
        fatscale_connect_waveLineView.onResume();
    }

    @Override
    public void onPause() {
        // Disconnecting on pause means no scale connection outlives the visible screen. The later
        // removals cancel a connectBle still pending from initBleManager and drop any helper
        // messages already queued.
        BleManager.getInstance().disconnectAllDevice();

        if (fatscale_connect_waveLineView != null) {
            fatscale_connect_waveLineView.onPause();
            fatscale_connect_waveLineView.removeCallbacks(waveRunnable);
        }

        if (null != mBleHandler) {
            mBleHandler.removeCallbacksAndMessages(null);
        }

        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // Does what onPause does, and also releases the wave view and destroys BleManager after
        // all devices are disconnected.
        RxBus.getDefault().unregister(this);
        if (fatscale_connect_waveLineView != null) {
            fatscale_connect_waveLineView.release();
            fatscale_connect_waveLineView.removeCallbacks(waveRunnable);
        }

        if (null != mBleHandler) {
            mBleHandler.removeCallbacksAndMessages(null);
        }
        BleManager.getInstance().disconnectAllDevice();
        BleManager.getInstance().destroy();
        super.onDestroyView();
    }

    private void initBleManager() {
        // The main looper makes handleMessage run on the UI thread, where it is allowed to change
        // views.
        mBleHandler = new BleHandler(this.getActivity().getMainLooper(), this);
        // The helper gets the application context and posts its results to mBleHandler, so the
        // handler must exist first.
        mXSScaleBluetoothHelper = new XSScaleBluetoothHelper(getActivity().getApplication(), mBleHandler);

        fatscale_connect_waveLineView.setLineColor(getResources().getColor(R.color.colorPrimary));
        fatscale_connect_waveLineView.startAnim();
        // The first connect attempt starts 1000 ms after the animation. onPause and onDestroyView
        // remove this runnable so it never fires on a paused screen.
        fatscale_connect_waveLineView.postDelayed(waveRunnable, 1000);
    }

    private Runnable waveRunnable = new Runnable() {
        @Override
        public void run() {
            connectBle();
        }
    };

    @OnClick({R.id.fatscale_connect_again_btn, R.id.fatscale_connect_retry_btn, R.id.fatscale_connect_see_btn})
    public void onClick(View v) {
        // "Again" must make the wave view visible again because displayBodyData hides it. "Retry"
        // comes from a timeout or disconnect state where the view is still shown, so it only
        // restarts the animation.
        switch (v.getId()) {
            case R.id.fatscale_connect_again_btn:
                //重新测量
                fatscale_connect_waveLineView.setVisibility(View.VISIBLE);
                fatscale_connect_waveLineView.startAnim();

                fatscale_connect_retry_btn.setVisibility(View.GONE);
                fatscale_connect_success_layout.setVisibility(View.GONE);
                fatscale_connect_result_layout.setVisibility(View.GONE);
                connectBle();
                break;
            case R.id.fatscale_connect_retry_btn:
                //重新连接
                fatscale_connect_waveLineView.startAnim();

                fatscale_connect_retry_btn.setVisibility(View.GONE);
                connectBle();
                break;
            case R.id.fatscale_connect_see_btn:
                //查看更多数据
                FatScaleResultsActivity.launchActivity(getActivity(),mFatScaleBodyDataDto);
                break;
        }
    }

    public void connectBle() {
        // Hides the previous result's body-type label until a new analysis arrives.
        fatscale_current_bodytype_btn.setVisibility(View.GONE);

        //先断开连接
        BleManager.getInstance().disconnectAllDevice();

        // A fresh dto per attempt keeps values from an earlier measurement out of the next upload.
        mFatScaleBodyDataDto = new FatScaleBodyDataDto();

        RxPermissions rxPermissions = new RxPermissions(getActivity());
        // The dto is reset before permission is answered. The grant callback runs later, and a
        // refusal shows a toast and the retry state of message 6.
        rxPermissions.request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(granted -> {
                    if (granted) {
                        // The handler and helper are rebuilt here only if they are null, so a scan
                        // never runs without a message target.
                        if (null == mBleHandler) {
                            mBleHandler = new BleHandler(XSScaleConnectFragment.this.getActivity().getMainLooper(), XSScaleConnectFragment.this);
                        }

                        if (null == mXSScaleBluetoothHelper) {
                            mXSScaleBluetoothHelper = new XSScaleBluetoothHelper(getActivity().getApplication(), mBleHandler);
                        }

                        // Any problem found here ends in a dialog instead of a scan. Cancel posts
                        // MSG_CONNECT_OVERTIME so the screen falls back to its retry state. The
                        // settings button uses startActivityForResult, so the return leads to
                        // onActivityResult and another connectBle.
                        if (!BluetoothAdapter.getDefaultAdapter().isEnabled()) {
                            final CommonTipsDialog commonTipsDialog = AlertDialogUtil.getCommonTipsDialog(getActivity(), "提示", "请先开启蓝牙。", "前往设置", "取消");
                            commonTipsDialog.setOnNegativeListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    commonTipsDialog.dismiss();
                                    //连接超时
                                    mBleHandler.sendEmptyMessage(XSScaleBluetoothHelper.MSG_CONNECT_OVERTIME);
                                }
                            });
                            commonTipsDialog.setOnPositiveListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    commonTipsDialog.dismiss();

                                    Intent blue = new Intent(Settings.ACTION_BLUETOOTH_SETTINGS);
                                    startActivityForResult(blue, REQUEST_CODE_OPEN_GPS);
                                }
                            });
                            commonTipsDialog.show();
                        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && XSScaleBluetoothHelper.checkGPSIsOpen(getActivity()) == false) {
                            final CommonTipsDialog commonTipsDialog = AlertDialogUtil.getCommonTipsDialog(getActivity(), "提示", "手机扫描蓝牙需要打开定位功能。", "前往设置", "取消");
                            commonTipsDialog.setOnNegativeListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    commonTipsDialog.dismiss();
                                    //连接超时
                                    mBleHandler.sendEmptyMessage(XSScaleBluetoothHelper.MSG_CONNECT_OVERTIME);
                                }
                            });
                            commonTipsDialog.setOnPositiveListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    commonTipsDialog.dismiss();
                                    Intent blue = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                    startActivityForResult(blue, REQUEST_CODE_OPEN_GPS);
                                }
                            });
                            commonTipsDialog.show();
                        } else {
                            // A scan starts only when permission is granted, Bluetooth is on and,
                            // where needed, location is on.
                            mXSScaleBluetoothHelper.startScanAndConnect();
                        }

                    } else {
                        ToastUtils.showShort(R.string.permission_bluetooth_scan);
                        mBleHandler.sendEmptyMessage(XSScaleBluetoothHelper.MSG_CONNECT_OVERTIME);
                    }
                });
    }

    // 数据分析
    private void AnalysisBodyData(Message msg) {
        // Expects the helper's bundle to carry the raw frame as hex text under "data" and the
        // device name under "deviceName". Profile fields, isUpdate and the record time are stamped
        // before the frame is checked, so even an empty frame leaves them set.
        if (null != msg) {
            if (null != msg.getData()) {
                String readMessage = msg.getData().getString("data");
                String deviceName = msg.getData().getString("deviceName");
                LogUtils.i("AnalysisBodyData : readMessage=", readMessage);
                LogUtils.i("AnalysisBodyData : deviceName=", deviceName);

                mFatScaleBodyDataDto.setDevice(deviceName);
                // The second call leaves the fixed label in the dto. The bundle's device name is
                // only logged and compared below.
                mFatScaleBodyDataDto.setDevice("Health Scale");

                mFatScaleBodyDataDto.setUserid(user.getServerId());
                mFatScaleBodyDataDto.setAge(user.getAge());
                mFatScaleBodyDataDto.setHeight(mHeight);
                mFatScaleBodyDataDto.setSex(user.getGender());

                // MSG_DISCONNECTED shows the success layout when this is 1, so one parsed data
                // message is enough for a later disconnect to show results rather than the retry
                // state.
                mFatScaleBodyDataDto.setIsUpdate(1);
                mFatScaleBodyDataDto.setRealRecordDate(DateUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss"));

                // Only frames from the XS_IF_B2A device are parsed; the others only get the
                // stamped fields above.
                if (XSScaleBluetoothHelper.XS_IF_B2A.equals(deviceName)) {
                    if (StringUtils.isEmpty(readMessage)) {
                        return;
                    }

                    // Offsets count hex characters from zero, with the end excluded. Characters 10
                    // to 13 hold the function code that picks the frame type. A weight frame needs
                    // at least 26 characters and an impedance frame at least 32.
                    String funcCode = readMessage.substring(10, 14);
                    LogUtils.i("funcCode:  ", funcCode);

                    if (funcCode.equals(XSScaleBluetoothHelper.FUNC_CODE_0380)) {
                        String weightString = readMessage.substring(14, 18);
                        LogUtils.i("weightString:  ", weightString);

                        // Characters 14 to 17 hold the raw weight, scaled by 0.1. For example, if
                        // hexToTen returns 725, the weight is 72.5 and the text shows "72.5".
                        double weight = 0.1 * BlueStringUtils.hexToTen(weightString);
                        LogUtils.i("AnalysisBodyData : weight = " + weight);

                        // Every weight frame refreshes the live reading, including interim ones
                        // that are not stored.
                        fatscale_connect_weight_tv.setText(DoubleUtil.round(weight, 1) + "");

                        String weightFlagString = readMessage.substring(24, 26);

                        // Only a frame whose characters 24 to 25 read "aa" is kept as the measured
                        // weight. If no such frame arrives, the upload carries no weight from this
                        // session.
                        if (weightFlagString.equals("aa")) {
                            mWeight = weight;
                            mFatScaleBodyDataDto.setWeight(weight);
                        }
                    } else if (funcCode.equals(XSScaleBluetoothHelper.FUNC_CODE_0382)) {
                        // Characters 28 to 31 hold the two-leg impedance, stored unscaled.
                        double impedance = BlueStringUtils.hexToTen(readMessage.substring(28, 32));
                        LogUtils.i("AnalysisBodyData : impedanceData = " + readMessage.substring(28, 32));
                        LogUtils.i("AnalysisBodyData : impedance = " + impedance);
                        mFatScaleBodyDataDto.setZTwoLegs(impedance);

                        // The link is closed and BleManager destroyed before the server request,
                        // so no later frame can change the dto during analysis.
                        BleManager.getInstance().disconnectAllDevice();
                        BleManager.getInstance().destroy();

                        getUserBodyfatData();
                    }
                }
            }
        }
    }

    private void getUserBodyfatData() {
        // The server reply replaces the dto, so the user id and isUpdate are set again on the new
        // object. The display is updated before the save so the user sees the result even if the
        // save fails.
        mRxManager.add(myDeviceService.getUserBodyfatData(mFatScaleBodyDataDto).subscribe(new ResponseSubscriber<FatScaleBodyDataDto>() {
            @Override
            protected void responseOnNext(FatScaleBodyDataDto fatScaleBodyDataDto) {
                mFatScaleBodyDataDto = fatScaleBodyDataDto;
                mFatScaleBodyDataDto.setUserid(user.getServerId());
                mFatScaleBodyDataDto.setIsUpdate(1);

                displayBodyData();

                submitBodyData();

                // A zero body-fat percentage means only weight was analysed. MSG_ONLY_WEIGHT is
                // queued and handled after this callback, and it also shows the result-info
                // layout.
                if (mFatScaleBodyDataDto.getBodyfatPercentage() == 0) {
                    mBleHandler.sendEmptyMessage(XSScaleBluetoothHelper.MSG_ONLY_WEIGHT);
                }
            }

            @Override
            protected void responseOnError(int errorCode, String errorMsg) {
                // An analysis failure shows the same retry state as a failed disconnect, so the
                // user can connect and measure again.
                fatscale_connect_waveLineView.stopAnim();
                fatscale_connect_retry_btn.setVisibility(View.VISIBLE);
                fatscale_connect_ing_layout.setVisibility(View.VISIBLE);

                fatscale_connect_success_layout.setVisibility(View.GONE);
                fatscale_connect_result_layout.setVisibility(View.GONE);
                fatscale_connect_info_tv.setText("连接已断开，请重试~");
            }
        }));
    }

    private void displayBodyData() {
        fatscale_connect_weight_tv.setText(DoubleUtil.round(mFatScaleBodyDataDto.getWeight(), 1) + "");
        fatscale_current_bodytype_btn.setVisibility(View.VISIBLE);

        // The body-type label always comes from checkBMI against the dto's rating list. Only the
        // colour and border depend on BMI: above zero they use the primary colour and red border,
        // and zero or below uses the disabled gray style.
        double qingRank = mFatScaleBodyDataDto.getBMI();
        int color;
        Drawable drawable;
        FatScaleIndicatorEnums indicatorEnums = QJFatScaleUtils.checkBMI(qingRank, mFatScaleBodyDataDto.getBMIRatingList());
        if (qingRank > 0) {
            color = getResources().getColor(R.color.colorPrimary);
            drawable = getResources().getDrawable(R.drawable.button_red_border_circle_selector);
        } else {
            color = getResources().getColor(R.color.text_disable);
            drawable = getResources().getDrawable(R.drawable.button_gray_border_circle_selector);
        }
        fatscale_current_bodytype_btn.setText(indicatorEnums.getName() + "");
        fatscale_current_bodytype_btn.setTextColor(color);
        fatscale_current_bodytype_btn.setBackground(drawable);

        // The three summary tiles each read their value from the same dto, chosen by the data type
        // passed in.
        fatscale_connect_bmi_data_layout.setData(FatScaleDataTypeEnums.DataType_BMI, mFatScaleBodyDataDto);
        fatscale_connect_fat_data_layout.setData(FatScaleDataTypeEnums.DataType_Fat, mFatScaleBodyDataDto);
        fatscale_connect_muscle_data_layout.setData(FatScaleDataTypeEnums.DataType_Muscle, mFatScaleBodyDataDto);

        // The wave view is hidden here. Only "again" makes it visible and calls startAnim
        // afterwards.
        fatscale_connect_waveLineView.stopAnim();//让动画结束
        fatscale_connect_waveLineView.setVisibility(View.GONE);

        fatscale_connect_retry_btn.setVisibility(View.GONE);
        fatscale_connect_ing_layout.setVisibility(View.GONE);

        // These two layouts stay visible until "again" hides them or the handler moves to another
        // state.
        fatscale_connect_success_layout.setVisibility(View.VISIBLE);
        fatscale_connect_result_layout.setVisibility(View.VISIBLE);
    }

    //上传数据
    private void submitBodyData() {
        // Saves the analysed dto. On success, four RxBus events tell other screens to reselect a
        // tab, reload fat-scale data, reload body-file data and show today's weight. A failure
        // only shows a toast, and the displayed result stays on screen.
        mRxManager.add(myDeviceService.saveUserBodyfatData(mFatScaleBodyDataDto).subscribe(new ResponseSubscriber<JsonObject>() {
            @Override
            protected void responseOnNext(JsonObject jsonObject) {
                // The dto stays flagged with isUpdate 1, so a later MSG_DISCONNECTED keeps showing
                // the results.
                mFatScaleBodyDataDto.setIsUpdate(1);

                RxBus.getDefault().post(0,
                        "TAG_EVENT_ONMAINTABRESELECTED");
                //刷新数据
                RxBus.getDefault().post(true,
                        "TAG_EVENT_ONREFRESHFATSCALEDATA");

                //更新获取体脂数据
                RxBus.getDefault().post(true,
                        "TAG_EVENT_REFRESHBODYFILEDATA");

                //刷新今日体重数据
                RxBus.getDefault().post(mFatScaleBodyDataDto.getWeight(), "RXBUS_TODAY_WEIGHT");
            }

            @Override
            protected void responseOnError(int errorCode, String errorMsg) {
                ToastUtils.showShort("数据保存失败，请重试");
            }
        }));
    }

    /**
     * Works only on text that starts with "cf". The prefix is dropped, then start and end index
     * the rest, which is read as hex. For example, "cf0a1b" with start 2 and end 4 gives "1b",
     * which is 27. Any other text gives 0, and non-hex characters in the range throw
     * NumberFormatException.
     */
    private int subStringData(String fatScaleDataString, int start, int end) {
        int result = 0;

        if (fatScaleDataString.startsWith("cf")) {
            String delCData = fatScaleDataString.substring(2);
            String data = delCData.substring(start, end);
            result = Integer.valueOf(data, 16);
        }

        return result;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any result code, including cancel, reruns connectBle. That checks Bluetooth and location
        // again and shows the dialog again if the setting is still off.
        switch (requestCode) {
            case REQUEST_CODE_OPEN_GPS:
                connectBle();
                break;
            default:
                break;
        }
    }

    private void updateQQHealth(FatScaleBodyDataDto bodyDataDto) {
    }

    /**
     * Static, holding the fragment only through a WeakReference, so queued messages do not keep a
     * closed fragment in memory.
     */
    static class BleHandler extends Handler {
        private WeakReference<XSScaleConnectFragment> mActivity;

        public BleHandler(Looper looper, XSScaleConnectFragment activity) {
            super(looper);
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // Messages are dropped once the fragment is collected or flagged as destroyed, so no
            // view is touched after teardown.
            if (null == mActivity || null == mActivity.get()) {
                return;
            }

            if (mActivity.get().isDestroy) {
                return;
            }

            // Each case sets every layout's visibility explicitly, so the screen state depends
            // only on the latest message and not on the one before it.
            switch (msg.what) {
                // Besides a real timeout, this is also sent by the dialog cancel buttons and by a
                // refused permission.
                case XSScaleBluetoothHelper.MSG_CONNECT_OVERTIME:
                    //连接超时，可重试
                    mActivity.get().fatscale_connect_waveLineView.stopAnim();
                    mActivity.get().fatscale_connect_retry_btn.setVisibility(View.VISIBLE);
                    mActivity.get().fatscale_connect_ing_layout.setVisibility(View.VISIBLE);

                    mActivity.get().fatscale_connect_success_layout.setVisibility(View.GONE);
                    mActivity.get().fatscale_connect_result_layout.setVisibility(View.GONE);
                    mActivity.get().fatscale_connect_result_info_layout.setVisibility(View.GONE);
                    mActivity.get().fatscale_connect_info_tv.setText("连接超时，请重试~~");
                    break;
                // Shows the transfer text while keeping the connecting layout and hiding the
                // results.
                case XSScaleBluetoothHelper.MSG_CONNECTED_TRANSFER:
                    mActivity.get().fatscale_connect_retry_btn.setVisibility(View.GONE);
                    mActivity.get().fatscale_connect_ing_layout.setVisibility(View.VISIBLE);

                    mActivity.get().fatscale_connect_success_layout.setVisibility(View.GONE);
                    mActivity.get().fatscale_connect_result_layout.setVisibility(View.GONE);
                    mActivity.get().fatscale_connect_result_info_layout.setVisibility(View.GONE);
                    mActivity.get().fatscale_connect_info_tv.setText("连接成功，正在传输数据~~");
                    break;
                // The choice rests on the isUpdate value set during parsing. Success after any
                // parsed message shows the result layouts, and otherwise the user gets the retry
                // state.
                case XSScaleBluetoothHelper.MSG_DISCONNECTED:
                    //完成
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
                // Tells the user to step on the scale once the device is connected, while still
                // hiding every result layout.
                case XSScaleBluetoothHelper.MSG_FIND_DEVICE:
                    //提示秤上称量
                    mActivity.get().fatscale_connect_info_tv.setText("设备连接成功，请光脚站上秤测量");
                    mActivity.get().fatscale_connect_retry_btn.setVisibility(View.GONE);
                    mActivity.get().fatscale_connect_ing_layout.setVisibility(View.VISIBLE);

                    mActivity.get().fatscale_connect_success_layout.setVisibility(View.GONE);
                    mActivity.get().fatscale_connect_result_layout.setVisibility(View.GONE);
                    mActivity.get().fatscale_connect_result_info_layout.setVisibility(View.GONE);
                    break;

                // The layouts are reset to the transfer state before parsing. For an impedance
                // frame, the server callback started inside AnalysisBodyData later replaces them
                // with the results.
                case XSScaleBluetoothHelper.MSG_DATA:
                    mActivity.get().fatscale_connect_info_tv.setText("连接成功，正在传输数据~~");
                    //传输数据，解析数据
                    mActivity.get().fatscale_connect_retry_btn.setVisibility(View.GONE);
                    mActivity.get().fatscale_connect_ing_layout.setVisibility(View.VISIBLE);

                    mActivity.get().fatscale_connect_success_layout.setVisibility(View.GONE);
                    mActivity.get().fatscale_connect_result_layout.setVisibility(View.GONE);
                    mActivity.get().fatscale_connect_result_info_layout.setVisibility(View.GONE);
                    mActivity.get().AnalysisBodyData(msg);
                    break;

                // Shown while the helper searches, with the retry button hidden so a second scan
                // cannot start on top of it.
                case XSScaleBluetoothHelper.MSG_SEARCH_DEVICE:
                    mActivity.get().fatscale_connect_info_tv.setText("正在搜索设备，请耐心等待~~");
                    mActivity.get().fatscale_connect_retry_btn.setVisibility(View.GONE);
                    mActivity.get().fatscale_connect_ing_layout.setVisibility(View.VISIBLE);

                    mActivity.get().fatscale_connect_success_layout.setVisibility(View.GONE);
                    mActivity.get().fatscale_connect_result_layout.setVisibility(View.GONE);
                    mActivity.get().fatscale_connect_result_info_layout.setVisibility(View.GONE);
                    break;

                // Matches displayBodyData's final layout, but also shows the result-info layout,
                // which every other case hides.
                case XSScaleBluetoothHelper.MSG_ONLY_WEIGHT:
                    //完成
                    mActivity.get().fatscale_connect_waveLineView.stopAnim();
                    mActivity.get().fatscale_connect_waveLineView.setVisibility(View.GONE);
                    mActivity.get().fatscale_connect_retry_btn.setVisibility(View.GONE);
                    mActivity.get().fatscale_connect_ing_layout.setVisibility(View.GONE);

                    mActivity.get().fatscale_connect_success_layout.setVisibility(View.VISIBLE);
                    mActivity.get().fatscale_connect_result_layout.setVisibility(View.VISIBLE);
                    mActivity.get().fatscale_connect_result_info_layout.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        }
    }
}
