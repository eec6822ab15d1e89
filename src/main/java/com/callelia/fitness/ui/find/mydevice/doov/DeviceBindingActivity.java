/*
 * Screen that connects a watch over Bluetooth and then records the binding. It takes a serialized
 * DeviceDetailsVO from the intent extras. For one specific device id it starts a scanner helper
 * that reports its progress to a handler as message codes. Those codes drive a two-ring ripple
 * animation and an error panel. On a successful connection the handler saves a device log and a
 * binding record, uploads every record still marked "N", and finishes with RESULT_OK.
 */
package com.callelia.fitness.ui.find.mydevice.doov;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.callelia.fitness.R;
import com.callelia.fitness.db.DeviceBindingModel;
import com.callelia.fitness.db.DeviceLogModel;
import com.callelia.fitness.main.BaseActivity;
import com.callelia.fitness.ui.find.mydevice.doov.utils.ScannVwatchUtil;
import com.callelia.fitness.business.mydevice.vo.DeviceDetailsVO;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.TouchedAnimationUtil;
import com.callelia.fitness.util.WeakHandler;

import java.util.ArrayList;
import java.util.List;

public class DeviceBindingActivity extends BaseActivity implements View.OnClickListener {

    private TextView title_text;
    private TextView title_left;

    private TextView contect_hint_text;
    private ImageView mBlueToothImage;
    private ImageView mBlueToothImageSecond;
    private Button contect_btn;
    private RelativeLayout contect_error_layout;

    /**
     * Filled from the "vo" extra in initData; it stays null when the intent has no extras.
     */
    private DeviceDetailsVO vo;
    /**
     * Created only in initData for the matching device id; otherwise it stays null, and the
     * connect button and the close in onDestroy do nothing.
     */
    private ScannVwatchUtil mVwatchUtil;

    /**
     * Touch listener from TouchedAnimationUtil; it is set on the connect button alongside its
     * click listener.
     */
    private View.OnTouchListener onToucDarkListenerWithAnimation = TouchedAnimationUtil.getToucDarkListenerWithAnimation();
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_binding);
        // Views must be looked up before setListener and initData, because both use them.
        initView();
        setListener();
        initData();
    }

    public void initView() {
        title_text = (TextView) findViewById(R.id.title_text);
        title_left = (TextView) findViewById(R.id.title_left);

        contect_hint_text = (TextView) findViewById(R.id.contect_hint_text);
        mBlueToothImage = (ImageView) findViewById(R.id.bluetooth_round);
        mBlueToothImageSecond = (ImageView) findViewById(R.id.bluetooth_round1);
        contect_error_layout = (RelativeLayout) findViewById(R.id.contect_error_layout);
        contect_btn = (Button) findViewById(R.id.contect_btn);
    }

    public void setListener() {
        title_left.setOnClickListener(this);
        contect_btn.setOnClickListener(this);
        contect_btn.setOnTouchListener(this.onToucDarkListenerWithAnimation);
    }

    @Override
    public void onDestroy(){
        // Drops pending scanner messages and the delayed second-ring start, so neither reaches
        // views after destruction; only then is the scanner service closed.
        if(vWatchHandler != null) vWatchHandler.removeCallbacksAndMessages(null);
        if(mVwatchUtil != null) mVwatchUtil.service_close();
        super.onDestroy();
    }

    public void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            vo = (DeviceDetailsVO) bundle.getSerializable("vo");
            // The title becomes this fixed prefix followed by the device name.
            StringBuffer str = new StringBuffer("连接");
            title_text.setText(str.append(vo.getName()));

            // Only type "1" devices get the distance-and-tap hint; other types keep the layout's
            // default text.
            if(vo.getType().equals("1")){
                contect_hint_text.setText("请与朵唯手表的距离保持在5米范围内，并轻敲表盘");
            }
        }

        if(vo != null && "DOOV X11".equals(vo.getDeviceid())){
            mVwatchUtil = new ScannVwatchUtil(this, vWatchHandler);
            // The scanner is set up before service_init is called; scanning starts only when the
            // connect button is clicked.
            mVwatchUtil.setCheckBinding(false);
            mVwatchUtil.service_init();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left :
                finish();
                break;

            case R.id.contect_btn : // 点击开始扫描连接手表
                if(mVwatchUtil != null){
                    mVwatchUtil.scanLeDevice(true);
                }
                break;

            default :
                break;
        }
    }

    private WeakHandler vWatchHandler = new WeakHandler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {

            // Messages that arrive after the activity is marked destroyed are ignored, so no view
            // is touched.
            if(!isDestroy){
                switch (msg.what) {
                    // Failure stops both rings and hides the second one; the later null check in
                    // initAnimation then skips the delayed start.
                    case -1: //蓝牙连接失败
                        mBlueToothImageSecond.setVisibility(View.GONE);
                        mBlueToothImageSecond.clearAnimation();
                        mBlueToothImage.clearAnimation();
                        contect_error_layout.setVisibility(View.VISIBLE);
                        break;

                    case 0: //开始连接
                        contect_error_layout.setVisibility(View.GONE);
                        // A fresh scan attempt hides any earlier error panel and restarts the
                        // ripple.
                        initAnimation();
                        break;

                    case 1: // 连接成功
                        mBlueToothImageSecond.setVisibility(View.GONE);
                        mBlueToothImageSecond.clearAnimation();
                        mBlueToothImage.clearAnimation();
                        contect_error_layout.setVisibility(View.GONE);
                        toast("连接成功");
                        // The connected device is read from a static field on ScannVwatchUtil;
                        // nothing is recorded when it is null.
                        if(ScannVwatchUtil.mDevice != null){
                            //存储绑定记录
                            updataDeviceLog(ScannVwatchUtil.mDevice.getAddress());
                            // saveBindingState finishes the activity, so it must run after the log
                            // has been recorded.
                            saveBindingState(ScannVwatchUtil.mDevice.getAddress());
                        }
                        break;
                }
            }
            return false;
        }
    });

    /**
     * 上传绑定记录
     */
    private void updataDeviceLog(String address) {
        if(!TextUtils.isEmpty(address)){
            DeviceLogModel mDeviceLogModel = new DeviceLogModel();
            mDeviceLogModel.setPrivatedeviceName(ScannVwatchUtil.mDevice.getName());
            // The record carries the current user's server id, the app version name and the device
            // type parsed as an integer from vo's type string.
            mDeviceLogModel.setUserId(applicationEx.getCurrentUser().getServerId());
            mDeviceLogModel.setDeviceId(address);
            mDeviceLogModel.setAppVersion(applicationEx.getPackageInfo().versionName + "");
            mDeviceLogModel.setDeviceType(Integer.valueOf(vo.getType()));
            mDeviceLogModel.setDeviceActor("0");
            // The timestamp is the current time formatted to seconds and then parsed back, so the
            // long value has second precision and matches the string below.
            mDeviceLogModel.setLogTime(DateUtils.date2long(DateUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd HH:mm:ss"));
            mDeviceLogModel.setLogTimeString(DateUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss"));
            mDeviceLogModel.setSyncStatus("N");
            applicationEx.getDBService().saveDeviceLogModel(mDeviceLogModel);

            // After saving, every log still marked "N" is sent, including unsent ones from earlier
            // sessions, not just the new one.
            ArrayList<DeviceLogModel> mDeviceLogModelList = (ArrayList<DeviceLogModel>) applicationEx.getDBService().selectDeviceLogModelByState("N");
            if(mDeviceLogModelList.size() > 0){
                applicationEx.getServiceHelper().getFindService().sendDeviceLogDate(this, mDeviceLogModelList);
            }
        }
    }

    /**
     * 存储绑定状态到本地
     */
    private void saveBindingState(String address) {
        if(!TextUtils.isEmpty(address)){
            List<DeviceBindingModel> deviceData = applicationEx.getDBService().selectDeviceBindingModelById(address);
            // A record is inserted only when the lookup by address returns an empty list. An
            // existing row or a null result skips the insert, so rebinding the same address never
            // adds a duplicate.
            if(deviceData != null && deviceData.isEmpty()){
                DeviceBindingModel mDeviceBindingModel = new DeviceBindingModel();
                mDeviceBindingModel.setAppVersion(applicationEx.getPackageInfo().versionName + "");
                // The binding date is stored at day precision, derived from a date-only string.
                mDeviceBindingModel.setBindingDate(DateUtils.date2long(DateUtils.getCurrentDate("yyyy-MM-dd"), "yyyy-MM-dd"));
                mDeviceBindingModel.setBindingDateString(DateUtils.getCurrentDate("yyyy-MM-dd"));
                mDeviceBindingModel.setDeviceId(address);
                mDeviceBindingModel.setDeviceName(vo.getDeviceid());
                mDeviceBindingModel.setDeviceType(Integer.valueOf(vo.getType()));
                mDeviceBindingModel.setSyncStatus("N");
                mDeviceBindingModel.setUserId(applicationEx.getCurrentUser().getServerId());

                applicationEx.getDBService().saveDeviceBindingModel(mDeviceBindingModel);
            }

            // Every binding still marked "N" is sent, whether or not a new row was inserted.
            ArrayList<DeviceBindingModel> mDeviceBindingModelList = (ArrayList<DeviceBindingModel>) applicationEx.getDBService().selectDeviceBindingModelByState("N");
            if(mDeviceBindingModelList.size() > 0){
                applicationEx.getServiceHelper().getFindService().sendWeightingScaleBind(this, mDeviceBindingModelList);
            }
            // RESULT_OK is set and the screen is closed only when the address is non-empty.
            setResult(RESULT_OK);
            finish();

        }
    }

    /**
     * 创建并执行连接手表动画
     */
    private void initAnimation() {
        Animation mBlueToothAnimation = createAnimation();
        mBlueToothImage.startAnimation(mBlueToothAnimation);

        // The second ring starts 1100 ms into the first ring's 2000 ms cycle, so the two rings
        // pulse about 55% of a cycle apart.
        mBlueToothImageSecond.postDelayed(new Runnable() {
            @Override
            public void run() {
                // If the first ring's animation was cleared by a success or failure message during
                // the delay, the second ring stays hidden.
                if (mBlueToothImage.getAnimation() == null) return;
                mBlueToothImageSecond.setVisibility(View.VISIBLE);
                mBlueToothImageSecond.startAnimation(createAnimation());
            }
        }, 1100);
    }

    /**
     * 创建伸缩动画
     */
    private Animation createAnimation(){
        // Scales from 0.78 to 2.0 about the view's center while fading from opaque to transparent.
        // The ring grows outward and vanishes over each 2 s cycle.
        ScaleAnimation mAnimation = new ScaleAnimation(0.78f, 2.0f, 0.78f, 2.0f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        mAnimation.setDuration(2000);
        mAnimation.setRepeatCount(Animation.INFINITE);

        // 透明度变换
        AlphaAnimation mAlphaAnimation = new AlphaAnimation(1f, 0f);
        mAlphaAnimation.setDuration(2000);
        mAlphaAnimation.setRepeatCount(Animation.INFINITE);

        // Each call builds a new set, so the two images never share one Animation instance.
        // Passing true makes both child animations use the set's interpolator.
        Animation mBlueToothAnimation = new AnimationSet(true);
        ((AnimationSet) mBlueToothAnimation).addAnimation(mAnimation);
        ((AnimationSet) mBlueToothAnimation).addAnimation(mAlphaAnimation);

        mBlueToothAnimation.setRepeatCount(Animation.INFINITE);
        return mBlueToothAnimation;
    }

}
