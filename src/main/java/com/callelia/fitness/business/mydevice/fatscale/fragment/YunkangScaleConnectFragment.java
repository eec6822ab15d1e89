/*
 * Runs one body-scale measurement on this page. After init posts a delayed start,
 * startScanAndConnect checks location permission, Bluetooth and, on Android M and above, location
 * services, then startScan connects to the first scale the QN BLE API reports. Stable readings are
 * copied into a fresh FatScaleBodyDataDto and sent to MyDeviceService for evaluation. The returned
 * DTO is displayed and then saved, and RxBus refresh events are posted on success. setBleStatus
 * switches most layouts by status code, while lifecycle hooks stop scanning and disconnect when
 * the page leaves the foreground.
 */
package com.callelia.fitness.business.mydevice.fatscale.fragment;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.JsonObject;
import com.torvavio.ble.QNApiManager;
import com.torvavio.ble.QNBleApi;
import com.torvavio.ble.QNBleCallback;
import com.torvavio.ble.QNBleDevice;
import com.torvavio.ble.QNBleScanCallback;
import com.torvavio.ble.QNData;
import com.torvavio.ble.QNItemData;
import com.torvavio.ble.QNUser;
import com.torvavio.ble.utils.QNLog;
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
import com.callelia.fitness.util.DoubleUtil;
import com.callelia.fitness.view.dialog.CommonTipsDialog;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.Date;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import jaygoo.widget.wlv.WaveLineView;

/**
 * 云康宝体脂秤连接页
 */
public class YunkangScaleConnectFragment extends BaseFragment {


    /**
     * Views of the page layout. init writes to fatscale_connect_weight_tv at once, so these must
     * already be bound when init runs, and every status change below toggles their visibility.
     */
    TextView fatscale_connect_info_tv;
    Button fatscale_current_bodytype_btn;
    TextView fatscale_connect_weight_tv;
    FatScaleSingleDataLayout fatscale_connect_bmi_data_layout;
    FatScaleSingleDataLayout fatscale_connect_fat_data_layout;
    FatScaleSingleDataLayout fatscale_connect_muscle_data_layout;
    WaveLineView fatscale_connect_waveLineView;
    TextView fatscale_connect_retry_btn;
    LinearLayout fatscale_connect_ing_layout;
    LinearLayout fatscale_connect_success_layout;
    LinearLayout fatscale_connect_result_layout;
    LinearLayout fatscale_connect_result_info_layout;
    TextView fatscale_connect_see_btn;

    @Inject
    MyDeviceService myDeviceService;

    /**
     * Measurement of the current attempt: startScanAndConnect replaces it with a new DTO,
     * creatQNuser and onReceiveScaleData fill it, and getUserBodyfatData swaps in the server's
     * DTO. setBleStatus(2) reads it, so it must exist before any disconnect status is shown.
     */
    private FatScaleBodyDataDto mFatScaleBodyDataDto;

    private boolean mIsConnected = false;
    /**
     * Created in initQNBle only on KitKat and above and null otherwise, which is why stopScan,
     * onPause and onDestroyView check it for null.
     */
    private QNBleApi mQNBleApi;
    /**
     * Device picked by the latest scan; it is handed to connectQnDevice right after being set.
     */
    private QNBleDevice mBleDevice;

    /**
     * Request code shared by both settings intents, Bluetooth settings and location settings, so
     * onActivityResult treats a return from either one the same way.
     */
    private static final int REQUEST_CODE_OPEN_GPS = 1;

    private boolean isScanning;

    /**
     * Set by onPause when an attempt was cut short and consumed by onResume. onActivityResult
     * clears it because it starts its own attempt, so returning from a settings screen does not
     * start two attempts.
     */
    private boolean mRestartOnResume;

    /**
     * Current user, read in init and read again in creatQNuser before each connection.
     */
    private UserModel userModel;

    private Typeface fontFace;

    public static YunkangScaleConnectFragment newInstance() {
        return new YunkangScaleConnectFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_fatscale_connect;
    }

    /**
     * Injection must come first because myDeviceService backs the network calls. Below KitKat the
     * BLE API is never created and no scan is scheduled, so mQNBleApi stays null. Otherwise the
     * wave animation starts and waveRunnable runs startScanAndConnect after 1000 ms as the first
     * attempt.
     */
    @Override
    public void init() {
        getActivityComponent().inject(this);
        RxBus.getDefault().register(this);
        fontFace = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Fitness.ttf");
        fatscale_connect_weight_tv.setTypeface(fontFace);
        userModel = applicationEx.getCurrentUser();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            ToastUtils.showShort("您的手机系统版本过低，不支持蓝牙4.0");
        } else {
            initQNBle();
            fatscale_connect_waveLineView.setLineColor(getResources().getColor(R.color.colorPrimary));
            fatscale_connect_waveLineView.startAnim();
            fatscale_connect_waveLineView.postDelayed(waveRunnable, 1000);

        }
    }


    /**
     * Restarts the same way the retry button does, but only when onPause recorded an interrupted
     * attempt. The flag is cleared first, so one pause leads to at most one restart.
     */
    @Override
    public void onResume() {
        super.onResume();
        fatscale_connect_waveLineView.onResume();
        if (mRestartOnResume) {
            mRestartOnResume = false;
            fatscale_connect_waveLineView.setVisibility(View.VISIBLE);
            fatscale_connect_waveLineView.startAnim();
            fatscale_connect_retry_btn.setVisibility(View.GONE);
            startScanAndConnect();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Scanning and connections are dropped whenever the page leaves the foreground. onResume
        // starts a new attempt if a scan, or the first delayed scan, was stopped here.
        mRestartOnResume = mQNBleApi != null
                && (mQNBleApi.isScanning() || mFatScaleBodyDataDto == null);
        stopScan();
        if (fatscale_connect_waveLineView != null) {
            fatscale_connect_waveLineView.onPause();
            fatscale_connect_waveLineView.removeCallbacks(waveRunnable);
        }
        //断开所有设备连接
        if (mQNBleApi != null) {
            mQNBleApi.disconnectAll();
        }
    }

    /**
     * Undoes init: it unregisters from RxBus, releases the wave view, drops its pending first scan
     * and disconnects every scale.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        RxBus.getDefault().unregister(this);
        if (fatscale_connect_waveLineView != null) {
            fatscale_connect_waveLineView.release();
            fatscale_connect_waveLineView.removeCallbacks(waveRunnable);
        }
        //断开所有设备连接
        if (mQNBleApi != null) {
            mQNBleApi.disconnectAll();
        }
    }

    /**
     * Posted once from init with a 1000 ms delay and removed in onPause and onDestroyView, so the
     * delayed first scan does not start on a paused page.
     */
    private Runnable waveRunnable = new Runnable() {
        @Override
        public void run() {
            startScanAndConnect();
        }
    };

    /**
     * The two restart buttons differ in how much they reset. The again button also hides the
     * success and result layouts of a finished measurement, while the retry button only brings
     * back the wave. The see button opens the results page with the current DTO, which is the
     * server's DTO after a successful attempt.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fatscale_connect_again_btn:
                fatscale_connect_waveLineView.setVisibility(View.VISIBLE);
                fatscale_connect_waveLineView.startAnim();
                fatscale_connect_retry_btn.setVisibility(View.GONE);
                fatscale_connect_success_layout.setVisibility(View.GONE);
                fatscale_connect_result_layout.setVisibility(View.GONE);
                startScanAndConnect();
                break;
            case R.id.fatscale_connect_retry_btn:
                fatscale_connect_waveLineView.setVisibility(View.VISIBLE);
                fatscale_connect_waveLineView.startAnim();
                fatscale_connect_retry_btn.setVisibility(View.GONE);
                startScanAndConnect();
                break;
            case R.id.fatscale_connect_see_btn:
                FatScaleResultsActivity.launchActivity(getActivity(), mFatScaleBodyDataDto);
                break;
        }
    }

    /**
     * Must run before any scan, because every later BLE call goes through this instance.
     */
    private void initQNBle() {
        //获取qnApi实例
        mQNBleApi = QNApiManager.getApi(getActivity());
    }

    /**
     * Maps each item's numeric type onto the DTO using the codes in the branches below; type 8 and
     * any type not listed are ignored. Items are applied in list order, which matters for type 9.
     * Once all items are copied, the DTO is sent to the server for evaluation.
     */
    private void onReceiveScaleData(QNData data) {
        Iterator<QNItemData> iterator = data.getAll().iterator();
        while (iterator.hasNext()) {
            QNItemData next = iterator.next();
            int type = next.type;
            double value = next.value;
            if (type == 2) {
                //体重
                mFatScaleBodyDataDto.setWeight(value);
            } else if (type == 3) {
                //BMI值
                mFatScaleBodyDataDto.setBMI(value);
            } else if (type == 4) {
                //脂肪率
                mFatScaleBodyDataDto.setBodyfatPercentage(value);
            } else if (type == 6) {
                //脂肪等级
                mFatScaleBodyDataDto.setVFAL(value);
            } else if (type == 7) {
                //水份
                mFatScaleBodyDataDto.setWaterPercentage(value);
            } else if (type == 8) {
                //不处理
            } else if (type == 9) {
                //肌肉率按体重换算成肌肉量
                double muscleperc = DoubleUtil.div(mFatScaleBodyDataDto.getWeight() * value, 100.0, 1);
                // The stored muscle value is the weight already on the DTO times the item value,
                // divided by 100 through DoubleUtil.div with scale argument 1. For weight 60.0 and
                // value 40 the product is 2400.0 and the quotient 24.0. If the weight item comes
                // later in the list, this uses whatever weight the DTO held before it.
                mFatScaleBodyDataDto.setMuscle(muscleperc);
            } else if (type == 10) {
                //骨重
                mFatScaleBodyDataDto.setBoneKg(value);
            } else if (type == 11) {
                //蛋白值
                mFatScaleBodyDataDto.setProteinPercentage(value);
            } else if (type == 12) {
                //基础代谢
                mFatScaleBodyDataDto.setBMR(value);
            }
        }
        // Called once per stable reading, after every item has been copied, so the request carries
        // the full set of values.
        getUserBodyfatData();

    }


    /**
     * Sends the locally filled DTO and receives an evaluated one that replaces it. On success the
     * user id is set again from userModel, and isUpdate is set to 1 before display, which makes a
     * later disconnect status keep the results visible. submitBodyData then saves that same DTO.
     * On error the page falls back to status 2.
     */
    private void getUserBodyfatData() {
        mRxManager.add(myDeviceService.getUserBodyfatData(mFatScaleBodyDataDto)
                .subscribe(new ResponseSubscriber<FatScaleBodyDataDto>() {
                    @Override
                    protected void responseOnError(int type, String errMsg) {
                        setBleStatus(2);
                    }

                    @Override
                    protected void responseOnNext(FatScaleBodyDataDto fatScaleBodyDataDto) {
                        mFatScaleBodyDataDto = fatScaleBodyDataDto;
                        mFatScaleBodyDataDto.setUserid(userModel.getServerId());
                        mFatScaleBodyDataDto.setIsUpdate(1);
                        displayBodyData();
                        submitBodyData();

                        // Status 7 runs after displayBodyData, so for a body fat value of 0 it
                        // only adds the result info layout to the success screen already shown.
                        if (mFatScaleBodyDataDto.getBodyfatPercentage() == 0) {
                            setBleStatus(7);
                        }
                    }
                }));
    }

    /**
     * Shows the weight rounded to one decimal, the BMI category that QJFatScaleUtils.checkBMI
     * finds in the DTO's rating list, and three data rows. The category button uses the primary
     * color when BMI is above 0 and the disabled gray style otherwise, so a BMI of 0 gets gray. It
     * then ends scanning and the connection and swaps the connecting layouts for the success and
     * result layouts.
     */
    private void displayBodyData() {

        fatscale_connect_weight_tv.setText(DoubleUtil.round(mFatScaleBodyDataDto.getWeight(), 1) + "");
        fatscale_current_bodytype_btn.setVisibility(View.VISIBLE);
        double currentbmi = mFatScaleBodyDataDto.getBMI();
        FatScaleIndicatorEnums fatScaleIndicatorEnums = QJFatScaleUtils.checkBMI(currentbmi, mFatScaleBodyDataDto.getBMIRatingList());

        String bodytypeName = "";
        int btnTextColor = 0;
        Drawable btnBg = null;
        if (currentbmi > 0) {
            btnTextColor = getResources().getColor(R.color.colorPrimary);

            btnBg = getResources().getDrawable(R.drawable.button_red_border_circle_selector);
        } else {
            btnTextColor = getResources().getColor(R.color.text_disable);
            btnBg = getResources().getDrawable(R.drawable.button_gray_border_circle_selector);
        }
        // The name is read for every BMI, including 0, so checkBMI has to return a non-null value
        // for any input.
        bodytypeName = fatScaleIndicatorEnums.getName();

        fatscale_current_bodytype_btn.setText(bodytypeName + "");
        fatscale_current_bodytype_btn.setTextColor(btnTextColor);
        fatscale_current_bodytype_btn.setBackground(btnBg);

        fatscale_connect_bmi_data_layout.setData(FatScaleDataTypeEnums.DataType_BMI, mFatScaleBodyDataDto);
        fatscale_connect_fat_data_layout.setData(FatScaleDataTypeEnums.DataType_Fat, mFatScaleBodyDataDto);
        fatscale_connect_muscle_data_layout.setData(FatScaleDataTypeEnums.DataType_Muscle, mFatScaleBodyDataDto);


        // Ends the BLE session after isUpdate is already 1 on the DTO, so a disconnect status that
        // arrives afterwards takes the branch that keeps the results on screen.
        stopScan();
        //将QNBLeApi断开连接
        mQNBleApi.disconnectAll();

        fatscale_connect_waveLineView.stopAnim();
        fatscale_connect_waveLineView.setVisibility(View.GONE);
        fatscale_connect_retry_btn.setVisibility(View.GONE);
        fatscale_connect_ing_layout.setVisibility(View.GONE);
        fatscale_connect_success_layout.setVisibility(View.VISIBLE);
        fatscale_connect_result_layout.setVisibility(View.VISIBLE);
    }

    /**
     * @Description  获取到数据后，尝试提交到服务器
     */
    private void submitBodyData() {
        // Runs right after display with the same DTO object, so the setIsUpdate(1) in the success
        // handler writes to the DTO already shown.
        mRxManager.add(myDeviceService.saveUserBodyfatData(mFatScaleBodyDataDto)
                .subscribe(new ResponseSubscriber<JsonObject>() {
                    @Override
                    protected void responseOnError(int type, String errMsg) {
                        ToastUtils.showShort("数据保存失败，请重试");
                    }

                    @Override
                    protected void responseOnNext(JsonObject jsonObject) {
                        // The save result is not needed to show data. The screen already shows
                        // the server-computed values; an error only adds a toast.
                        mFatScaleBodyDataDto.setIsUpdate(1);

                        // Listeners elsewhere match these tag strings exactly, so a change here
                        // has to be mirrored where they subscribe. The third event carries the
                        // weight value rather than a flag.
                        RxBus.getDefault().post(Boolean.valueOf(true), "TAG_EVENT_ONREFRESHFATSCALEDATA");
                        RxBus.getDefault().post(Boolean.valueOf(true), "TAG_EVENT_REFRESHBODYFILEDATA");
                        RxBus.getDefault().post(mFatScaleBodyDataDto.getWeight(), "RXBUS_TODAY_WEIGHT");
                    }
                })
        );
    }


    /**
     * 开始扫描和连接设备
     */
    private void startScanAndConnect() {
        // Each attempt starts from a new DTO tagged with the device string, so values from an
        // earlier measurement are not mixed in. The checks run in order inside the permission
        // callback: location permission, then Bluetooth enabled, then location services on Android
        // M and above. Cancelling a dialog ends the attempt as status 2. Choosing settings leaves
        // the attempt pending until onActivityResult starts it again, so this method may run
        // several times before a scan begins.
        if (mIsConnected) {
            mQNBleApi.disconnectAll();
        }

        fatscale_current_bodytype_btn.setVisibility(View.GONE);

        mFatScaleBodyDataDto = new FatScaleBodyDataDto();
        mFatScaleBodyDataDto.setDevice("scale_device_yunkangbao");

        RxPermissions rxPermissions = new RxPermissions(getActivity());
        rxPermissions
                .request(Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(granted -> {
                    // Location permission is needed for BLE scanning. If it is denied, a toast is
                    // shown and the attempt ends as a disconnect, which shows the retry button.
                    if (granted) {
                        if (!BluetoothAdapter.getDefaultAdapter().isEnabled()) {
                            //蓝牙没开启，提示用户开启
                            final CommonTipsDialog commonTipsDialog = AlertDialogUtil.getCommonTipsDialog(getActivity(),
                                    "提示", "请先开启蓝牙。", "前往设置", "取消");
                            commonTipsDialog.setOnNegativeListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    commonTipsDialog.dismiss();
                                    setBleStatus(2);
                                }
                            });
                            commonTipsDialog.setOnPositiveListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    commonTipsDialog.dismiss();
                                    Intent intent = new Intent(Settings.ACTION_BLUETOOTH_SETTINGS);
                                    startActivityForResult(intent, REQUEST_CODE_OPEN_GPS);
                                }
                            });
                            commonTipsDialog.show();
                            return;
                        } else {
                            // On Android M and above, BLE scans also need location services
                            // switched on, not only the permission, hence this extra check.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                if (!QJScaleBluetoothHelper.checkGPSIsOpen(getActivity())) {
                                    final CommonTipsDialog commonTipsDialog = AlertDialogUtil.getCommonTipsDialog(getActivity(),
                                            "提示", "手机扫描蓝牙需要打开定位功能。", "前往设置", "取消");
                                    commonTipsDialog.setOnNegativeListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            commonTipsDialog.dismiss();
                                            setBleStatus(2);
                                        }
                                    });
                                    commonTipsDialog.setOnPositiveListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            commonTipsDialog.dismiss();
                                            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                            startActivityForResult(intent, REQUEST_CODE_OPEN_GPS);
                                        }
                                    });
                                    commonTipsDialog.show();
                                    return;
                                }
                            }
                            //开始扫设备
                            startScan();
                        }
                    } else {
                        ToastUtils.showShort(R.string.permission_bluetooth_scan);
                        setBleStatus(2);
                    }
                });
    }

    /**
     * Any return from either settings screen reruns the whole check chain, whether or not the user
     * switched anything on. If Bluetooth or location is still off, the same dialog appears again.
     * The flag is cleared so the following onResume does not start a second attempt.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_OPEN_GPS:
                mRestartOnResume = false;
                startScanAndConnect();
                break;
            default:
                break;
        }
    }

    /**
     * 开始搜索设备
     */
    private void startScan() {
        // The guard keeps a second call, such as a retry tap during a scan, from starting a
        // parallel scan. A discovery ends the scan itself. If nothing is found, onCompete only
        // logs the result code and the wave keeps running.
        if (mQNBleApi.isScanning()) {
            return;
        }

        mQNBleApi.startLeScan(null, null, new QNBleScanCallback() {
            @Override
            public void onScan(QNBleDevice bleDevice) {
                //发现设备后通过回调返回
                QNLog.log("hdr-ble", "name:" + bleDevice.getDeviceName() + " mac:" + bleDevice.getMac() + " model:" + bleDevice.getModel() + " 是否开机:" + bleDevice.getDeviceState());
                LogUtils.i("onDeviceDiscover", "扫描发现设备：" + bleDevice.getDeviceName());
                // The first discovered device becomes the current one; scanning stops and a
                // connection is started right away. No filtering by name or model is done here.
                mBleDevice = bleDevice;
                stopScan();
                // Status 3 is shown before connectDevice is called, and the connection callbacks
                // set it again at start and on connect.
                setBleStatus(3);
                connectQnDevice(mBleDevice);
            }

            @Override
            public void onCompete(int errorCode) {
                LogUtils.i("hdr-ble", "执行结果:" + errorCode);
            }
        });
    }

    /**
     * 停止搜索设备
     */
    private void stopScan() {
        // The null check covers the pre-KitKat path, where mQNBleApi was never created but onPause
        // still calls this.
        if (mQNBleApi == null || !mQNBleApi.isScanning()) {
            return;
        }
        mQNBleApi.stopScan();
    }

    /**
     * 创建连接设备用的QNUser
     */
    private QNUser creatQNuser() {
        // Reads the current user again instead of reusing the copy from init. Gender maps to 1
        // only for the exact string 男 and to 0 for anything else, including null. The same user
        // data is copied onto the DTO, so the DTO must exist first; startScanAndConnect creates it
        // before any scan.
        userModel = applicationEx.getCurrentUser();
        String serverId = userModel.getServerId();
        int qnheight = userModel.getHeight();
        int qnsex = "男".equals(userModel.getGender()) ? 1 : 0;
        Date qnbirthday = userModel.getBirthday();

        mFatScaleBodyDataDto.setUserid(serverId);
        mFatScaleBodyDataDto.setAge(userModel.getAge());
        mFatScaleBodyDataDto.setHeight(qnheight);
        mFatScaleBodyDataDto.setSex(userModel.getGender());

        return new QNUser(serverId, qnheight, qnsex, qnbirthday);
    }

    /**
     * 连接设备
     */
    private void connectQnDevice(QNBleDevice mBleDevice) {
        //连接设备
        QNUser qnUser = creatQNuser();
        // The QNUser only carries values, and its fields are unpacked back into connectDevice
        // arguments. Connection stages map to statuses: start and connected show 3, a disconnect
        // shows 2, and a stable reading shows 1 and then goes through onReceiveScaleData. Unsteady
        // weights only update the weight text, passed through DoubleUtil.round with 1.
        mQNBleApi.connectDevice(mBleDevice, qnUser.getId(), qnUser.getHeight(), qnUser.getGender(), qnUser.getBirthday(), new QNBleCallback() {
            @Override
            public void onConnectStart(QNBleDevice device) {
                //开始连接
                setBleStatus(3);
            }

            @Override
            public void onConnected(QNBleDevice device) {
                //连接成功
                setBleStatus(3);
            }

            @Override
            public void onDisconnected(QNBleDevice device, int errorCode) {
                //连接断开
                setBleStatus(2);
            }

            @Override
            public void onUnsteadyWeight(QNBleDevice device, float weight) {
                //体重数据不稳定时实时显示
                LogUtils.i("setDataListener", "体重是:" + weight);
                fatscale_connect_weight_tv.setText(DoubleUtil.round((double) weight, 1) + "");
            }

            @Override
            public void onReceivedData(QNBleDevice device, QNData data) {
                //收到稳定数据后处理
                setBleStatus(1);
                onReceiveScaleData(data);
            }

            // Readings stored on the scale from earlier weighings are only logged; they never
            // reach the DTO or the server.
            @Override
            public void onReceivedStoreData(QNBleDevice qnBleDevice, List<QNData> list) {
                //收到设备存储的数据
                LogUtils.i("setDataListener", "收到存储数据");
            }

            @Override
            public void onCompete(int status) {
            }

            @Override
            public void onLowPower() {
            }

            @Override
            public void onDeviceModelUpdate(QNBleDevice device) {
            }
        });
    }

    /**
     * 按连接状态更新界面（1.传输数据中 2.已断开 3.连接中 4.连接成功 5.正在搜索设备 6.连接超时 7.显示结果及提示信息）
     */
    final void setBleStatus(int status) {
        // Case 2 depends on the DTO. When isUpdate is 1 a result has already been fetched, so the
        // disconnect keeps the success and result layouts. Otherwise it stops the wave and shows
        // the retry button with a disconnect message. Cases 1 and 4 set the same views and the
        // same text. Only case 7 shows the result info layout, and it also hides the wave view.
        switch (status) {
            case 1:
                fatscale_connect_retry_btn.setVisibility(View.GONE);
                fatscale_connect_ing_layout.setVisibility(View.VISIBLE);
                fatscale_connect_success_layout.setVisibility(View.GONE);
                fatscale_connect_result_layout.setVisibility(View.GONE);
                fatscale_connect_result_info_layout.setVisibility(View.GONE);
                fatscale_connect_info_tv.setText("连接成功，正在传输数据~~");
                break;
            case 2:
                if (mFatScaleBodyDataDto.getIsUpdate() == 1) {
                    fatscale_connect_waveLineView.stopAnim();
                    fatscale_connect_retry_btn.setVisibility(View.GONE);
                    fatscale_connect_ing_layout.setVisibility(View.GONE);
                    fatscale_connect_success_layout.setVisibility(View.VISIBLE);
                    fatscale_connect_result_layout.setVisibility(View.VISIBLE);
                    fatscale_connect_result_info_layout.setVisibility(View.GONE);
                } else {
                    fatscale_connect_waveLineView.stopAnim();
                    fatscale_connect_retry_btn.setVisibility(View.VISIBLE);
                    fatscale_connect_ing_layout.setVisibility(View.VISIBLE);
                    fatscale_connect_success_layout.setVisibility(View.GONE);
                    fatscale_connect_result_layout.setVisibility(View.GONE);
                    fatscale_connect_result_info_layout.setVisibility(View.GONE);
                    fatscale_connect_info_tv.setText("连接已断开，请重试~");
                }
                break;
            case 3:
                fatscale_connect_info_tv.setText("连接中，请光脚站上秤哦~~");
                fatscale_connect_retry_btn.setVisibility(View.GONE);
                fatscale_connect_ing_layout.setVisibility(View.VISIBLE);
                fatscale_connect_success_layout.setVisibility(View.GONE);
                fatscale_connect_result_layout.setVisibility(View.GONE);
                fatscale_connect_result_info_layout.setVisibility(View.GONE);
                break;
            case 4:
                fatscale_connect_retry_btn.setVisibility(View.GONE);
                fatscale_connect_ing_layout.setVisibility(View.VISIBLE);
                fatscale_connect_success_layout.setVisibility(View.GONE);
                fatscale_connect_result_layout.setVisibility(View.GONE);
                fatscale_connect_result_info_layout.setVisibility(View.GONE);
                fatscale_connect_info_tv.setText("连接成功，正在传输数据~~");
                break;
            case 5:
                fatscale_connect_retry_btn.setVisibility(View.GONE);
                fatscale_connect_ing_layout.setVisibility(View.VISIBLE);
                fatscale_connect_success_layout.setVisibility(View.GONE);
                fatscale_connect_result_layout.setVisibility(View.GONE);
                fatscale_connect_result_info_layout.setVisibility(View.GONE);
                fatscale_connect_info_tv.setText("正在搜索设备，请唤醒脂肪秤~~");
                break;
            case 6:
                fatscale_connect_waveLineView.stopAnim();
                fatscale_connect_retry_btn.setVisibility(View.VISIBLE);
                fatscale_connect_ing_layout.setVisibility(View.VISIBLE);
                fatscale_connect_success_layout.setVisibility(View.GONE);
                fatscale_connect_result_layout.setVisibility(View.GONE);
                fatscale_connect_result_info_layout.setVisibility(View.GONE);
                fatscale_connect_info_tv.setText("连接超时，请重试~~");
                break;
            case 7:
                fatscale_connect_waveLineView.stopAnim();
                fatscale_connect_waveLineView.setVisibility(View.GONE);
                fatscale_connect_retry_btn.setVisibility(View.GONE);
                fatscale_connect_ing_layout.setVisibility(View.GONE);
                fatscale_connect_success_layout.setVisibility(View.VISIBLE);
                fatscale_connect_result_layout.setVisibility(View.VISIBLE);
                fatscale_connect_result_info_layout.setVisibility(View.VISIBLE);
                break;
        }
    }
}
