/*
 * Lets the user record a body weight, either by dragging a ruler view or by reading it from a
 * Bluetooth scale, and then returns it to the caller. The starting value comes from the intent or
 * the current user, and the ruler keeps `mWeight` and the label in step. Tapping the scale entry
 * either fetches the device list and opens the scale guide, or asks for location permission and
 * starts a scan. Scan progress comes back through `BleHandler`, and a data message is parsed by
 * `saveWeight`. Every recorded weight ends in `recordWeight`, which may push a copy to QQ health,
 * sets `RESULT_OK` with a "weight" extra and finishes.
 */
package com.callelia.fitness.business.weightmanage;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.clj.fastble.BleManager;
import com.callelia.fitness.R;
import com.callelia.fitness.api.Result;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.business.mydevice.vo.DeviceDetailsVO;
import com.callelia.fitness.business.mydevice.weightingscale.WeightingScaleGuideActivity;
import com.callelia.fitness.db.BlueToothWeightingModel;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.db.UserWeightHistoryModel;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.utils.QJScaleBluetoothHelper;
import com.callelia.fitness.qingplus.widget.tooltipview.ToolTipUtils;
import com.callelia.fitness.qingplus.widget.tooltipview.Tooltip;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.DisplayUtils;
import com.callelia.fitness.util.DoubleUtil;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.util.bluetooth.BlueStringUtils;
import com.callelia.fitness.util.qqhealth.UpdateToQqHealthHelper;
import com.callelia.fitness.view.scaleruler.DecimalScaleRulerView;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import butterknife.BindView;
import butterknife.OnClick;

public class SaveWeightActivity extends BaseActivity {

    private UserModel currentUser;

    public TextView iTitleText;
    public TextView ibandText;
    @BindView(R.id.select_weight_text)
    TextView selectWeightText;
    @BindView(R.id.ruler_weight)
    DecimalScaleRulerView mWeightRulerView;
    @BindView(R.id.band_hint_text)
    TextView bandHintText;

    /*未选中状态值*/
    private float mWeight = 60.f;
    /**
     * Chooses between the current-weight mode (true) and the target-weight mode, which sets the
     * title text and whether the scale entry is shown; it is read from the intent, where a missing
     * extra means false.
     */
    private boolean isShowIband = true;

    /**
     * Created lazily on the first granted scan and reused after that; onPause clears its queue.
     */
    BleHandler mBleHandler;
    /**
     * Built once with `mBleHandler` as its message target, so the scan reports arrive on the main
     * looper.
     */
    QJScaleBluetoothHelper mQJScaleBluetoothHelper;
    /**
     * Created at most once; its close click hides it and records that the guide must not show
     * again.
     */
    Tooltip.TooltipView mTooltipView;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_record_weight_window;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        ibandText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);//下划线
        ibandText.getPaint().setAntiAlias(true);//抗锯齿
        mWeightRulerView.setParam(dip2px(8), dip2px(32), dip2px(24), dip2px(14), dip2px(9), dip2px(20));
        currentUser = applicationEx.getCurrentUser();
        // A weight extra of exactly 0 counts as absent, so the user's stored current weight is
        // used instead.
        if (getIntent().getDoubleExtra("weight", 0.0) != 0) {
            mWeight = (float) getIntent().getDoubleExtra("weight", 0.0);
        } else {
            mWeight = (float) currentUser.getCurrentWeight();
        }
        isShowIband = getIntent().getBooleanExtra("isShowIband", false);
        if (isShowIband) {
            iTitleText.setText("当前体重");
        } else {
            iTitleText.setText("目标体重");
        }
        selectWeightText.setText(mWeight + "");

        mWeightRulerView.initViewParam(mWeight, 20f, 220f, 1);
        mWeightRulerView.setValueChangeListener(new DecimalScaleRulerView.OnValueChangeListener() {
            @Override
            public void onValueChange(float value) {
                selectWeightText.setText(value + "");
                mWeight = value;
            }
        });
        // The scale entry's visibility and its bound-state suffix are only set when the device
        // supports Bluetooth LE; otherwise the layout default stands.
        if (Utils.isSupportBluetoothLe(SaveWeightActivity.this)) {
            if (isShowIband) {
                ibandText.setVisibility(View.VISIBLE);
                if (ToolTipUtils.isShowToolTipGuide("TIP_GUIDE_TYPE_WEIGHT_IBAND")) {
                    if (mTooltipView == null) {
                        mTooltipView = ToolTipUtils.showToolTipGuide(SaveWeightActivity.this, ibandText, Tooltip.Gravity.BOTTOM, "光脚上秤，快速查询体脂率", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                ToolTipUtils.notShowToolTipGuide("TIP_GUIDE_TYPE_WEIGHT_IBAND");
                                mTooltipView.remove();
                            }
                        });
                    }
                    mTooltipView.show();
                }
                // The suffix marks the entry as bound or unbound, and `hasBindDevice` uses the
                // same check that decides what a tap does.
                if (hasBindDevice()) {
                    ibandText.append("(已绑定)");
                } else {
                    ibandText.append("(未绑定)");
                }
            } else {
                ibandText.setVisibility(View.GONE);
            }
        }
    }

    private int dip2px(int dipValue) {
        return DisplayUtils.dip2px(this, dipValue);
    }

    @OnClick({R.id.record_by_iband_text, R.id.record_weight_button, R.id.close_img})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.record_by_iband_text:
                // 绑定蓝牙设备
                if (!hasBindDevice()) {
                    forwardBindDevice();
                }else{
                    connectBle();
                }
                break;
            case R.id.record_weight_button:
                // Going through the float's decimal string keeps a ruler value like 60.1f as 60.1,
                // not the wider binary expansion 60.099998474121094.
                recordWeight(new BigDecimal(String.valueOf(mWeight)).doubleValue());
                break;
            case R.id.close_img:
                finish();
                break;
        }
    }

    /**
     * Both location permissions must be granted before a Bluetooth LE scan can start. A denial
     * shows a toast, and a disabled adapter shows a toast and returns without creating anything.
     * Repeated taps reuse the same handler and helper.
     */
    public void connectBle() {
        RxPermissions permissions = new RxPermissions(this);
        permissions.request(Manifest.permission.ACCESS_COARSE_LOCATION,Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(granted -> {
                    if (granted) {
                        if (!BluetoothAdapter.getDefaultAdapter().isEnabled()) {
                            Toast.makeText(this, "请先开启蓝牙", Toast.LENGTH_LONG).show();
                            return;
                        }
                        if (mBleHandler == null) {
                            mBleHandler = new BleHandler(getMainLooper(), this);
                        }
                        if (mQJScaleBluetoothHelper == null) {
                            mQJScaleBluetoothHelper = new QJScaleBluetoothHelper(getApplication(), mBleHandler);
                        }
                        mQJScaleBluetoothHelper.startScanAndConnect();
                    } else {
                        ToastUtils.showShort(R.string.permission_bluetooth_scan);
                    }

                });
    }

    /**
     * Static, holding the activity only weakly, so queued scan messages do not keep a closed
     * screen alive. Messages that arrive after the activity is gone or destroyed are dropped.
     */
    static class BleHandler extends Handler {
        private WeakReference<SaveWeightActivity> mActivity;

        public BleHandler(Looper looper, SaveWeightActivity activity) {
            super(looper);
            mActivity = new WeakReference<SaveWeightActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            if (mActivity.get() == null || mActivity.get().isDestroyed()) {
                return;
            }
            switch (msg.what) {
                case QJScaleBluetoothHelper.MSG_CONNECTED_TRANSFER://连接成功
                    mActivity.get().bandHintText.setText("连接成功，正在传输数据~~");
                    break;
                case QJScaleBluetoothHelper.MSG_DISCONNECTED://连接断开
                    mActivity.get().bandHintText.setText("连接已断开");
                    break;
                case QJScaleBluetoothHelper.MSG_FIND_DEVICE://连接中，请光脚站上秤
                    mActivity.get().bandHintText.setText("连接中，请光脚站上秤哦~~");
                    break;
                // Only MSG_DATA carries a reading. The others just update the hint text.
                case QJScaleBluetoothHelper.MSG_DATA://已经可以上传数据
                    mActivity.get().bandHintText.setText("数据上传成功~~");
                    mActivity.get().saveWeight(msg);
                    break;
                case QJScaleBluetoothHelper.MSG_SEARCH_DEVICE://设备搜索中
                    mActivity.get().bandHintText.setText("正在搜索设备，请唤醒脂肪秤~~");
                    break;
                case QJScaleBluetoothHelper.MSG_CONNECT_OVERTIME://设备未找到，请重试
                    mActivity.get().bandHintText.setText("未发现设备，请重试~~");
                    break;
            }
        }
    }

    /**
     * Expects "data" and "deviceName" in the message bundle. A name matching neither known scale,
     * or a frame of the electronic scale that is not a "cf" weight packet, records nothing.
     */
    private void saveWeight(Message msg) {
        if (msg == null || msg.getData() == null) {
            return;
        }
        String s = msg.getData().getString("data");
        String deviceName = msg.getData().getString("deviceName");
        mQJScaleBluetoothHelper.updataDeviceLog(this, 0);
        mQJScaleBluetoothHelper.saveBindingState(this, deviceName, 0);
        double weight_data = 0;
        if (QJScaleBluetoothHelper.esWeightName.equals(deviceName) && s.startsWith("cf")) {
            float weight1 = mQJScaleBluetoothHelper.subStringData(s, 6, 10);
            // The raw reading is in tenths. For example, 655 gives 65.5, and Locale.US keeps the
            // decimal point a dot so that parseFloat accepts it.
            weight_data = Float.parseFloat(String.format(Locale.US, "%.1f", weight1 / 10f).trim());
            recordWeight(DoubleUtil.decimalOne(weight_data));
        } else if (QJScaleBluetoothHelper.AliWeightName.equals(deviceName)) {
            //解析数据
            LogUtils.e("nieqi", "save Weight data : " + s);
            String s1 = s.substring(24, 26);//获取重量数据
            String s2 = s.substring(22, 24);
            // The byte at chars 24–26 goes before the one at 22–24, so the stored pair "58","1B"
            // becomes "1B58". If that value reads as 7000, it is 70.0 kg after the 0.01 scale
            // below.
            double v1 = BlueStringUtils.hexToTen(s1 + s2);
            weight_data = v1 * 0.01;//一单位为0.01KG
            recordWeight(DoubleUtil.decimalOne(weight_data));
            LogUtils.e("nieqi", "weight = " + weight_data);
        }
    }

    //绑定蓝牙设备
    private void forwardBindDevice() {
        showProgressDialog();
        applicationEx.getServiceHelper().getFindService().getDeviceList(this, new ValidationHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String content) throws Exception {
                super.onSuccess(statusCode, content);
                Result result = Result.parse(content);
                if (result.OK()) {
                    try {
                        // The dialog is only dismissed on an OK result; a non-OK result falls
                        // through without dismissing it here.
                        dismissProgressDialog();

                        JSONObject obj = new JSONObject(content);
                        JSONObject data = obj.optJSONObject("data");
                        if (data.has("deviceDetails")) {
                            DeviceDetailsVO vo = DeviceDetailsVO.parse(content);
                            List details = vo.getmDeviceDetailsDtos();
                            applicationEx.saveObject(vo, "http_mall-ws_callelia_com_ws_fit_device_getdevice");

                            applicationEx.setAppConfig("device_version", vo.getVertion());

                            String url = "";
                            for (DeviceDetailsVO detail : (List<DeviceDetailsVO>) details) {
                                if ("iBandG1".equals(detail.getDeviceid())) {
                                    url = detail.getBuyUrl();
                                    break;
                                }
                            }

                            Intent intent = new Intent(SaveWeightActivity.this, WeightingScaleGuideActivity.class);
                            intent.putExtra("buyUrl", url);
                            startActivity(intent);
                            finish();
                        }
                    } catch (Exception e) {
                        ToastUtils.showShort("获取设备信息失败，请重试");
                    }
                }

            }

            @Override
            public void onFailure(int statusCode, String content, String method) {
                super.onFailure(statusCode, content, method);
                dismissProgressDialog();
                ToastUtils.showShort("" + content);
            }
        }, applicationEx.getAppConfig("device_version"), applicationEx.getServerId());

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Zero animations make the window close without a transition.
        overridePendingTransition(0, 0);

        if (mBleHandler != null) {
            // Dropping queued scan messages keeps hint updates and a late reading from landing
            // after the screen has left the foreground.
            mBleHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ending every connection and the manager with the screen means the next visit starts a
        // fresh scan.
        BleManager.getInstance().disconnectAllDevice();
        BleManager.getInstance().destroy();
    }

    private boolean hasBindDevice() {
        return ApplicationEx.getInstance().getDBService().selectDeviceBindingModelByType(0).size() > 0;
    }

    /**
     * Only when both the QQ access token and the openid are set and not "0" is a QQ health record
     * built. That record has the date as midnight millis, the user's age, height and sex, the
     * weight, and BMI from height. All other body-composition fields are zero and it is marked not
     * updated. In every case the weight goes back to the caller as the "weight" extra with
     * `RESULT_OK` and the activity finishes.
     */
    private void recordWeight(double weight) {
        final UserWeightHistoryModel model = new UserWeightHistoryModel();
        model.setUserId(currentUser.getServerId());
        model.setWeight(weight);
        model.setWeightTime(DateUtils.getCurrentLong());
        model.setWeightDate(DateUtils.getCurrentDate());
        if (!StringUtils.isEmpty(applicationEx.getAppConfig("accesstoken")) && !applicationEx.getAppConfig("accesstoken").equals("0")
                && !StringUtils.isEmpty(applicationEx.getAppConfig("openid")) && !applicationEx.getAppConfig("openid").equals("0")) {
            long currentTime = DateUtils.date2long(DateUtils.getCurrentDate("yyyy-MM-dd"), "yyyy-MM-dd");
            BlueToothWeightingModel blueToothWeightingModel = new BlueToothWeightingModel();
            blueToothWeightingModel.setUserId(currentUser.getServerId());
            blueToothWeightingModel.setAge(currentUser.getAge());
            blueToothWeightingModel.setHeigh(currentUser.getHeight());
            blueToothWeightingModel.setSex(currentUser.getGender());
            blueToothWeightingModel.setIsUpdate(0);
            blueToothWeightingModel.setRecordDate(currentTime);
            blueToothWeightingModel.setRecordDateString(DateUtils.getCurrentDate("yyyy-MM-dd"));
            double bmi = caculateBMI(weight,currentUser.getHeight());
            blueToothWeightingModel.setRbmi(bmi);
            blueToothWeightingModel.setRweight(weight);
            blueToothWeightingModel.setRbodyfat(0.0);
            blueToothWeightingModel.setRbodywater(0.0);
            blueToothWeightingModel.setRbone(0.0);
            blueToothWeightingModel.setRmuscle(0.0);
            blueToothWeightingModel.setRvisceralfat(0.0);
            blueToothWeightingModel.setRbmr(0);
            UpdateToQqHealthHelper qqHealthHelper = new UpdateToQqHealthHelper(this);
            qqHealthHelper.createWeightDataToQQHeath(blueToothWeightingModel, applicationEx);
        }
        Intent i = new Intent();
        i.putExtra("weight", weight);
        setResult(RESULT_OK, i);
        finish();
        ValidationHttpResponseHandler handler = new ValidationHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, String content, String method) {
                super.onFailure(statusCode, content, method);
                ToastUtils.showShort("记录失败，请重新记录");
            }
            @Override
            public void onComplete(Result result) {
                super.onComplete(result);
                dismissProgressDialog();
                result.OK();
            }
        };
    }

    /**
     * Sends the weight and the user's server id as JSON to the personal-info service. Only on an
     * OK result does it copy the weight into the current user and save it to the local database.
     */
    private void updateUserModelCurrentWeight(double todayWeight) {
        JSONObject requestJson = new JSONObject();
        try {
            requestJson.put("weight", todayWeight);
            requestJson.put("userid", applicationEx.getServerId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        final UserModel user = applicationEx.getCurrentUser();
        ValidationHttpResponseHandler validationHttpResponseHandler = new ValidationHttpResponseHandler() {
            @Override
            public void onComplete(Result result) {
                if (result.OK()) {
                    user.setCurrentWeight(todayWeight);
                    applicationEx.getDBService().updateUser(user);
                }
                super.onComplete(result);
            }
        };
        applicationEx.getServiceHelper().getMyService().setPersonalInfo(SaveWeightActivity.this, validationHttpResponseHandler, requestJson);
    }

    /**
     * Takes weight in kg and height in cm and returns kg/m² with one decimal. For example, 70 kg
     * at 175 cm gives 700000/30625 = 22.857, formatted as 22.9. A height of zero or less returns
     * 0.
     */
    private double caculateBMI(double weight, int height) {
        double bmi = 0;
        if (height > 0) {
            // Locale.US makes the formatted string use a dot, which Double.parseDouble needs.
            DecimalFormat decimalFormat = new DecimalFormat(".#", DecimalFormatSymbols.getInstance(Locale.US));
            bmi = Double.parseDouble(decimalFormat.format((weight * 10000.0d) / (height * height)));
        }
        return bmi;
    }
}
