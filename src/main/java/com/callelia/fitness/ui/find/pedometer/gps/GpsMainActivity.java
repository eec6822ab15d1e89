/*
 * Runs a GPS running session on an AMap 2D map. The start button checks that the GPS provider is
 * on, plays a 3-2-1-GO countdown, then starts a location client. Each fix is filtered, added to
 * the track, drawn as a polyline and handed to GpsMainViewPresenter for distance, pace, calories
 * and saving. A Handler re-posts checkLocRunable every 3 seconds to restart location until
 * isStopLocClient is set; pause stops both and stores the chronometer text, and resume rebuilds
 * the elapsed time from it. The activity is also the map's LocationSource and its screenshot
 * listener, and at start it offers to restore a run the presenter reports as unsaved.
 */
package com.callelia.fitness.ui.find.pedometer.gps;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.AMapUtils;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.LocationSource;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptor;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.amap.api.maps2d.model.PolylineOptions;
import com.jude.swipbackhelper.SwipeBackHelper;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.PropertyValuesHolder;
import com.nineoldandroids.animation.ValueAnimator;
import com.callelia.fitness.R;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.main.BaseActivity;
import com.callelia.fitness.ui.find.pedometer.PedometerActivity;
import com.callelia.fitness.ui.find.pedometer.vo.LatLngVO;
import com.callelia.fitness.util.AlertDialogUtil;
import com.callelia.fitness.util.CustomEventUtil;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.GlideUtil;
import com.callelia.fitness.util.LocationUtil;
import com.callelia.fitness.util.LogUtil;
import com.callelia.fitness.util.NativeUtil;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.TouchedAnimationUtil;
import com.callelia.fitness.util.UIUtils;
import com.callelia.fitness.util.UmengUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.GpsMapBlinkView;
import com.callelia.fitness.view.LongPressToFinishButton;
import com.callelia.fitness.view.dialog.GpsTipsDialog;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 显示GPS跑步的界面
 */
public class GpsMainActivity extends BaseActivity implements GpsMainView, View.OnClickListener, LocationSource,
        AMapLocationListener, AMap.OnMapScreenShotListener {

    @BindView(R.id.title_left)
    ImageButton backBtn;
    @BindView(R.id.title_textView)
    TextView normalTitleTextView;
    @BindView(R.id.cals_textview)
    TextView calsTextView;
    @BindView(R.id.distance)
    TextView distanceTextView;
    @BindView(R.id.trace_timer)
    Chronometer chronometer;
    @BindView(R.id.pace_textview)
    TextView paceTextView;

    /**
     * Compact readouts that receive the same distance and time as distanceTextView and
     * chronometer, including the same base and start/stop calls.
     */
    @BindView(R.id.narrow_btn)
    ImageButton narrowBtn;
    @BindView(R.id.narrow_distance_textview)
    TextView narrowDisTextView;
    @BindView(R.id.narrow_trace_timer)
    Chronometer narrowChronometer;

    @BindView(R.id.gps_running_button)
    Button startRunningBtn;
    @BindView(R.id.gps_end_button)
    LongPressToFinishButton stopBtn;
    @BindView(R.id.gps_pause_button)
    RelativeLayout pauseBtn;
    @BindView(R.id.gps_resume_button)
    RelativeLayout resumeBtn;

    @BindView(R.id.reset_loc_btn)
    ImageButton resetLocBtn;
    @BindView(R.id.reset_loc_btn2)
    ImageButton resetLocBtn2;
    @BindView(R.id.gps_show_map_button)
    GpsMapBlinkView gpsShowMapBtn;
    @BindView(R.id.title_right_share)
    ImageButton shareBtn;
    @BindView(R.id.bmapView)
    MapView mMapView;
    @BindView(R.id.loc_pace_btn)
    ImageButton paceBtn;

    @BindView(R.id.history_btn)
    Button gpsHisBtn;
    @BindView(R.id.title_right_ped)
    TextView pedBtn;

    @BindView(R.id.gps_pause_bg)
    TextView gpsPauseBgText;
    @BindView(R.id.gps_signal_layout)
    LinearLayout gpsSigalLayout;
    @BindView(R.id.gps_signal_textView)
    TextView gpsSignalTextView;
    @BindView(R.id.gps_signal_imageView)
    ImageView gpsSignalImageView;
    @BindView(R.id.gps_signal_left_textView)
    TextView gpsSignalLeftTextView;

    @BindView(R.id.countdown_text)
    TextView countDownText;

    @BindView(R.id.finish_user_imageview)
    ImageView finishUserImageView;
    @BindView(R.id.finish_user_name_textview)
    TextView finishUserNameTextView;
    @BindView(R.id.finish_user_id_textview)
    TextView finishUserIdTextView;

    @BindView(R.id.finish_title_textView)
    TextView finishTitleTextView;
    @BindView(R.id.finish_totaltime_textview)
    TextView finishTotalTimeTextView;
    @BindView(R.id.finish_cal_textview)
    TextView finishCalTextView;
    @BindView(R.id.finish_distance_textview)
    TextView finishDistanceTextView;
    @BindView(R.id.finish_speed_textview)
    TextView finishSpeedTextView;

    @BindView(R.id.gps_data_layout)
    RelativeLayout dataLayout;
    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;
    @BindView(R.id.gps_data_bottom_layout)
    LinearLayout gpsDataBottomLayout;
    @BindView(R.id.gps_normal_layout)
    RelativeLayout gpsNormalLayout;
    @BindView(R.id.gps_map_layout)
    RelativeLayout gpsMapLayout;
    @BindView(R.id.gps_control_layout)
    RelativeLayout gpsControlLayout;
    @BindView(R.id.gps_finish_layout)
    RelativeLayout gpsFinishLayout;
    @BindView(R.id.gps_finish_layout2)
    RelativeLayout gpsFinishLayout2;
    @BindView(R.id.gps_end_layout)
    RelativeLayout gpsEndLayout;
    @BindView(R.id.gps_map_data_layout)
    RelativeLayout gpsMapDataLayout;
    @BindView(R.id.gps_finish_share_layout)
    RelativeLayout gpsFinishShareLayout;

    @BindView(R.id.layer_ped_layout)
    RelativeLayout layerPedLayout;


    public String TAG = "GpsMainActivity";

    /**
     * Zoom level for the first camera move and for recentring on the last known location or on the
     * track midpoint.
     */
    private float zoom = 18;
    /**
     * Chooses the branch in onMapScreenShot: true saves a compressed image and then saves the
     * stopped data, false shares. It is reset to false after the save finishes or fails, and
     * onDestroy keeps a pending screenshot only while it is true.
     */
    boolean isScreenShotUrl = false;

    /**
     * Result of the last accuracy check made in isUserfulGpsSiganl.
     */
    boolean isUsefulLoc = true;//默认信号为true
    /**
     * True until the first fix is accepted. While it is true, fixes skip the signal check, pause
     * is refused, and the first fix starts the chronometers.
     */
    boolean isFirstLoc = true;
    /**
     * True when no run is in progress. It is set false when the countdown begins and true when a
     * run is saved, and it decides whether back asks for confirmation.
     */
    boolean isStopGps = true;

    public UserModel currentUser;

    GpsMainViewPresenter mainViewPresenter;

    //高德地图相关
    AMap mAMap;
    /**
     * Listener that AMap passes to activate. It is null after deactivate, and while it is null
     * onLocationChanged ignores every fix.
     */
    private OnLocationChangedListener mListener;
    /**
     * Created either by LocationUtil in initLocation or by activate, whichever runs first;
     * deactivate destroys it and sets it to null.
     */
    private AMapLocationClient mLocationClient;
    private AMapLocationClientOption mLocationOption;

    //事件监听部分
    private View.OnTouchListener onToucDarkListenerWithAnimation =
            TouchedAnimationUtil.getToucDarkListenerWithAnimation();

    /**
     * Track used for drawing and distance. Besides each accepted fix, it also receives the extra
     * copies of the start and end points that drawStart and drawEnd append.
     */
    ArrayList<LatLng> points = new ArrayList<LatLng>();
    /**
     * One entry per accepted fix, holding its coordinates and the converted speed.
     */
    ArrayList<LatLngVO> myPointsList = new ArrayList<LatLngVO>();
    /**
     * Pace values read by loc_pace_btn, which expects keys 0 to size−1.
     */
    Map<Integer, Float> paceMap = new HashMap<Integer, Float>();

    /**
     * Main-thread handler that runs checkLocRunable and the delayed map screenshot.
     */
    Handler handler = new Handler();
    /**
     * Set true when the run stops or the activity is destroyed, so checkLocRunable stops
     * re-posting itself; initLocation clears it again.
     */
    boolean isStopLocClient = false;
    /**
     * Set when the countdown reaches GO; until then pauseGps does nothing.
     */
    boolean isStartInitLoc = false;

    /**
     * Location interval in milliseconds (10 seconds), applied only when activate creates the
     * client.
     */
    public long locInterval = 10 * 1000;

    /**
     * 0 shows the data layout and 1 the map layout; pressing back in mode 1 returns to mode 0
     * instead of leaving the screen.
     */
    int showGpsModelType = 0;

    PolylineOptions polylineOptions;

    /**
     * Restarts the location client if it has stopped, then re-posts itself every 3 seconds until
     * isStopLocClient is true. It dereferences mLocationClient, so it is posted only once a client
     * exists.
     */
    Runnable checkLocRunable = new Runnable() {
        @Override
        public void run() {
            //定位开启状态下不会重复开启
            if (!mLocationClient.isStarted()) {
                mLocationClient.startLocation();
            }
            if (!isStopLocClient) {
                handler.postDelayed(this, 3 * 1000);
            }
        }
    };
    /**
     * Maps a speed bucket (5, 7, 11 or 12) to a line color; getAgrSpeerColorHashMap fills it.
     */
    public HashMap<Float, Integer> agrSpeerColorHashMap;
    /**
     * Path of the compressed screenshot that onMapScreenShot writes before the stopped run's data
     * is saved.
     */
    String localImageUrl;
    /**
     * Handler created on the main thread that receives the message sent after the screenshot is
     * compressed. An arg1 of 0 makes the presenter save the stopped run's data, so that save runs
     * after the image is written.
     */
    final Handler m_handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.arg1 == 0) {
                mainViewPresenter.saveStopGpsData(true);
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pedometer_gps;
    }

    /**
     * The presenter and the map must exist before showLastNoSaveGPS, because its restore path uses
     * both; swipe-back is disabled so a gesture cannot close the run screen.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        SwipeBackHelper.getCurrentPage(this).setSwipeBackEnable(false);
        mainViewPresenter = new GpsMainViewPresenter(GpsMainActivity.this, this);
        currentUser = applicationEx.getCurrentUser();

        // The map view is created on the main thread during init, before onResume forwards resume
        // to it. initMap's null check makes later calls from other paths a no-op for mAMap.
        createMapView(savedInstanceState);
        initView();
        showLastNoSaveGPS();
    }

    private void createMapView(Bundle savedInstanceState) {
        onCreateMapView(savedInstanceState);
    }

    /**
     * Forwards saved state to the MapView, which gets it back through mMapView.onCreate in init.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    /**
     * The bottom data panel takes half the screen height minus 30dp converted by UIUtils.dip2px.
     * For example, a 1920-pixel screen with 30dp at 90 pixels gives 960 − 90 = 870.
     */
    private void initView() {
        DisplayMetrics metric = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metric);
        mScreenHeight = metric.heightPixels;
        gpsDataBottomLayout.getLayoutParams().height = mScreenHeight / 2 - UIUtils.dip2px(this, 30);

        startRunningBtn.setOnTouchListener(onToucDarkListenerWithAnimation);
        gpsShowMapBtn.setOnTouchListener(onToucDarkListenerWithAnimation);
        narrowBtn.setOnTouchListener(onToucDarkListenerWithAnimation);
        resetLocBtn.setOnTouchListener(onToucDarkListenerWithAnimation);
        startRunningBtn.setOnTouchListener(onToucDarkListenerWithAnimation);
        pauseBtn.setOnTouchListener(onToucDarkListenerWithAnimation);
        resumeBtn.setOnTouchListener(onToucDarkListenerWithAnimation);
        stopBtn.setOnTouchListener(onToucDarkListenerWithAnimation);
        paceBtn.setOnTouchListener(onToucDarkListenerWithAnimation);
        resetLocBtn2.setOnTouchListener(onToucDarkListenerWithAnimation);

        Typeface fontFace = Typeface.createFromAsset(getAssets(), "fonts/PaktExtraBold.ttf");
        distanceTextView.setTypeface(fontFace);
        paceTextView.setTypeface(fontFace);
        chronometer.setTypeface(fontFace);
        calsTextView.setTypeface(fontFace);

        narrowDisTextView.setTypeface(fontFace);
        narrowChronometer.setTypeface(fontFace);

        finishTotalTimeTextView.setTypeface(fontFace);
        finishCalTextView.setTypeface(fontFace);
        finishDistanceTextView.setTypeface(fontFace);
        finishSpeedTextView.setTypeface(fontFace);

        pedBtn.setTypeface(fontFace);
        countDownText.setTypeface(fontFace);

        // The pedometer hint overlay stays visible until its config key holds a value; tapping the
        // overlay stores "false", so it stays hidden from then on.
        if (StringUtils.isEmpty(applicationEx.getAppConfig(GpsContants.LAYER_PED_LAYOUT_SHOW))) {
            layerPedLayout.setVisibility(View.VISIBLE);
        } else {
            layerPedLayout.setVisibility(View.GONE);
        }
        // A completed long press on the end button is the only path in this activity that reaches
        // stopGps.
        stopBtn.setOnFinishListener(() -> stopGpsFromButton());
    }

    private void stopGpsFromButton() {
        stopGps();
    }

    /**
     * 初始化地图
     */
    private void onCreateMapView(Bundle savedInstanceState) {
        mMapView.onCreate(savedInstanceState);
        initMap();
    }

    /**
     * 初始化AMap对象
     */
    private void initMap() {
        if (mAMap == null) {
            mAMap = mMapView.getMap();
            mAMap.moveCamera(CameraUpdateFactory.zoomTo(zoom));
            setUpMap();
        }
    }

    //=======================Event listener==================================
    @Override
    @OnClick({R.id.title_left, R.id.gps_show_map_button, R.id.narrow_btn, R.id.gps_pause_button,
            R.id.gps_resume_button, R.id.gps_running_button, R.id.history_btn, R.id.reset_loc_btn,
            R.id.loc_pace_btn, R.id.reset_loc_btn2, R.id.title_right_share, R.id.title_right_ped, R.id.layer_ped_layout})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left:
                onBackPressed();
                break;
            case R.id.history_btn:
                Utils.jumpUI(GpsMainActivity.this, GpsRecordActivity.class, false, false);
                break;
            case R.id.narrow_btn:
                showGpsModelType = 0;
                showGpsModeLayout(showGpsModelType);
                break;
            case R.id.reset_loc_btn:
                // Recentres on the client's last known location; nothing happens before a client
                // exists or has a fix.
                if (mLocationClient != null && mLocationClient.getLastKnownLocation() != null) {
                    LatLng ll = new LatLng(mLocationClient.getLastKnownLocation().getLatitude(),
                            mLocationClient.getLastKnownLocation().getLongitude());
                    mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(ll, zoom));
                }
                break;
            case R.id.gps_running_button:
                startRunning();
                break;
            case R.id.gps_pause_button:
                pauseGps();
                break;
            case R.id.gps_resume_button:
                resumeGps();
                break;
            case R.id.gps_show_map_button:
                showGpsModelType = 1;
                showGpsModeLayout(showGpsModelType);
                break;
            case R.id.loc_pace_btn:
                // At least one pace entry is needed before the detail screen opens.
                if (paceMap == null || paceMap.size() == 0) {
                    ToastUtil.showWarningToast("跑步距离太短了，还没有配速信息哦！继续加油吧！");
                    return;
                }
                // Copies keys 0 to size−1 in order, each multiplied by 60; for example {0: 5.5, 1:
                // 6.0} becomes [330, 360].
                float[] paceArray = new float[paceMap.size()];
                for (int i = 0; i < paceMap.size(); i++) {
                    LogUtil.d("=====", "" + String.valueOf(paceMap.get(i)));
                    paceArray[i] = paceMap.get(i) * 60;
                }
                GpsPaceDetailsActivity.launchActivity(GpsMainActivity.this, paceArray);
                break;
            case R.id.reset_loc_btn2:
                // With no points there is no midpoint to centre on.
                if (points.isEmpty()) {
                    break;
                }
                // Centres on the middle point at index size/2 (index 3 of 7), then refits the
                // camera to the visible region with 10 pixels of padding.
                mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(points.get(points.size() / 2).latitude, points.get(points.size() / 2).longitude), zoom));
                mAMap.moveCamera(CameraUpdateFactory.newLatLngBounds(mAMap.getProjection().getVisibleRegion().latLngBounds, 10));
                break;
            case R.id.title_right_share:
                getMapScreenShot();
                break;
            // Opens the step-counter screen after logging a custom event.
            case R.id.title_right_ped:
                CustomEventUtil.onEvent(this, "轻加计步5_2");
                Utils.jumpUI(this, PedometerActivity.class, false, false);
                break;
            case R.id.layer_ped_layout:
                // Dismisses the hint for good by storing a value under its config key.
                if (StringUtils.isEmpty(applicationEx.getAppConfig(GpsContants.LAYER_PED_LAYOUT_SHOW))) {
                    applicationEx.setAppConfig(GpsContants.LAYER_PED_LAYOUT_SHOW, "false");
                    layerPedLayout.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {

        //用户点击的是地图模式
        if (showGpsModelType == 1) {
            showGpsModelType = 0;
            showGpsModeLayout(showGpsModelType);
            return;
        }

        if (!isStopGps) {
            mGpsTipsDialog = AlertDialogUtil.getGpsTipsDialog(GpsMainActivity.this, "温馨提示",
                    "您确定要结束本次GPS跑步吗？数据将无法保存", "确定", "取消", false, this::onBackPressedTipsClick);
            mGpsTipsDialog.show();
        } else {
            finish();
        }
    }

    private GpsTipsDialog mGpsTipsDialog;

    /**
     * Both buttons call updateLastNoSaveKey(true) before acting; only confirm finishes the
     * activity.
     */
    private void onBackPressedTipsClick(View view) {

        switch (view.getId()) {
            case R.id.cancle_btn:
                mainViewPresenter.updateLastNoSaveKey(true);
                mGpsTipsDialog.close();
                break;
            case R.id.confirm_btn:
                mainViewPresenter.updateLastNoSaveKey(true);
                mGpsTipsDialog.close();
                finish();
                break;
        }
    }

    /**
     * 设置一些amap的属性
     */
    private void setUpMap() {
        // 自定义系统定位小蓝点
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory
                .fromResource(R.mipmap.location_marker));
        mAMap.setMyLocationStyle(myLocationStyle);
        mAMap.setLocationSource(this);// 设置定位监听
        mAMap.getUiSettings().setMyLocationButtonEnabled(false);// 设置默认定位按钮是否显示
        mAMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
        mAMap.getUiSettings().setZoomControlsEnabled(false);
    }

    /**
     * 初始化定位,保证先调用一次
     */
    public void initLocation() {
        isStopLocClient = false;
        initMap();
        if (mLocationClient == null) {
            mLocationClient = LocationUtil.getAMapLocationClient(GpsMainActivity.this, mLocationClient, mLocationOption, this);
            if (!mLocationClient.isStarted()) {
                //定位开启状态下不会重复开启
                mLocationClient.startLocation();
            }
        } else {
            if (!mLocationClient.isStarted()) {
                //定位开启状态下不会重复开启
                mLocationClient.startLocation();
            }
        }
    }

    /**
     * Returns whether the GPS provider is enabled, with a SecurityException counted as off. When
     * GPS is off it shows a dialog and returns false at once. Cancelling that dialog runs the
     * check again, which shows a new dialog while GPS is still off.
     */
    private boolean isOpenGps() {
        boolean isOpenGps = false;
        try {
            isOpenGps = ((LocationManager) getSystemService(Context.LOCATION_SERVICE)).isProviderEnabled(android.location.LocationManager.GPS_PROVIDER);
        } catch (SecurityException se) {
            LogUtil.d("SecurityException=====>", "" + se.toString());
        }
        if (!isOpenGps) {
            mGpsTipsDialog = AlertDialogUtil.getGpsTipsDialog(GpsMainActivity.this, "未开启GPS",
                    "为了提高跑步过程中定位的精度，需要您打开GPS并设置定位模式为‘高精确度’！", "去打开", "退出", false, this::onOpenGpsTipsClick);
            mGpsTipsDialog.show();
            mGpsTipsDialog.setOnCancelListener(dialogInterface -> isOpenGps());
        }
        return isOpenGps;
    }

    /**
     * Confirm opens the location settings. Either button only closes the dialog, so the user has
     * to press start again afterwards.
     */
    private void onOpenGpsTipsClick(View view) {

        switch (view.getId()) {
            case R.id.cancle_btn:
                mGpsTipsDialog.close();
                break;
            case R.id.confirm_btn:
                mGpsTipsDialog.close();
                // 转到手机设置界面，用户设置GPS
                goOpenGPS();
                break;
        }
    }

    /**
     * 跳转到GPS设置页面
     */
    private void goOpenGPS() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
            // 部分手机型号无法处理上面的设置界面
            intent.setAction(Settings.ACTION_SETTINGS);
            try {
                startActivity(intent);
            } catch (Exception ignored1) {
            }
        }
    }

    /**
     * 继续跑步
     */
    private void resumeGps() {
        gpsHisBtn.setVisibility(View.GONE);
        pauseBtn.setVisibility(View.VISIBLE);
        gpsEndLayout.setVisibility(View.GONE);
        backBtn.setVisibility(View.GONE);
        pedBtn.setVisibility(View.GONE);
        shareBtn.setVisibility(View.GONE);
        gpsPauseBgText.setVisibility(View.GONE);
        normalTitleTextView.setText("正在跑步");
        paceTextView.setText("" + mainViewPresenter.curPace);

        // toatlTime holds the chronometer text stored by pauseGps. Three-part text such as
        // "01:02:03" becomes 3600000 + 120000 + 3000 = 3723000 ms; if parsing throws, a toast is
        // shown and the value stays 0.
        if (!StringUtils.isEmpty(mainViewPresenter.toatlTime) && mainViewPresenter.toatlTime.contains(":")) {
            String[] timeStr = mainViewPresenter.toatlTime.split(":");
            long time = 0L;
            if (timeStr.length > 2) {
                try {
                    time = Integer.valueOf(timeStr[0]) * 60 * 60 * 1000 +
                            Integer.valueOf(timeStr[1]) * 60 * 1000 + Integer.valueOf(timeStr[2]) * 1000;
                } catch (Exception e) {
                    ToastUtil.show(e.toString());
                    e.printStackTrace();
                }

            }
            // Setting the base to now minus the elapsed time makes the chronometer continue from
            // that time instead of from zero.
            chronometer.setBase(SystemClock.elapsedRealtime() - time);
            chronometer.start();
            narrowChronometer.setBase(SystemClock.elapsedRealtime() - time);
            narrowChronometer.start();
        }
        //定位相关
        handler.postDelayed(checkLocRunable, 3 * 1000);
        // Pause only stops the client and does not destroy it, so it still exists here.
        if (!mLocationClient.isStarted()) {
            //定位开启状态下不会重复开启
            mLocationClient.startLocation();
        }
        CustomEventUtil.onEvent(this, "轻加计步_跑步继续5_3_2");
    }

    /**
     * 开始跑步
     */
    private void startRunning() {
        if (isOpenGps()) {
            gpsSigalLayout.setVisibility(View.VISIBLE);
            gpsSignalLeftTextView.setVisibility(View.GONE);
            gpsSignalImageView.setVisibility(View.GONE);
            gpsSignalTextView.setText("正在搜索GPS...");
            gpsHisBtn.setVisibility(View.GONE);
            startRunningBtn.setVisibility(View.GONE);
            pauseBtn.setVisibility(View.VISIBLE);
            backBtn.setVisibility(View.GONE);
            pedBtn.setVisibility(View.GONE);
            shareBtn.setVisibility(View.GONE);
            gpsPauseBgText.setVisibility(View.GONE);
            normalTitleTextView.setText("正在跑步");
            startLoc(countDownText);
        }
    }

    /**
     * 开始跑步倒计时
     */
    private void startLoc(final TextView view) {
        CustomEventUtil.onEvent(this, "轻加计步_开始跑步5_3_2");
        // Marks the run as started before the countdown, so back now asks for confirmation.
        isStopGps = false;
        final TextView viewTurn = view;
        viewTurn.setTag(0);
        // Each pass shrinks the view from 1.8× to normal size in 1000 ms. A repeat count of 3
        // gives four passes, about 4 seconds in total.
        PropertyValuesHolder pvhY = PropertyValuesHolder.ofFloat("scaleX", 1.8f, 1f);
        PropertyValuesHolder pvhZ = PropertyValuesHolder.ofFloat("scaleY", 1.8f, 1f);
        ValueAnimator mValueAnimator = ObjectAnimator.ofPropertyValuesHolder(viewTurn,
                pvhY, pvhZ).setDuration(1000);
        mValueAnimator.setRepeatCount(3);
        viewTurn.setText("3");
        viewTurn.setTag(3);

        mValueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                viewTurn.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                // The tag counts down 3 → 2 → 1 → 0 over the three repeats, so the passes show
                // "3", "2", "1" and "GO".
                int count = ((int) viewTurn.getTag());
                count--;
                if (count == 0) {
                    viewTurn.setText("GO");
                } else {
                    viewTurn.setText("" + count);
                }
                viewTurn.setTag(count);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Tracking starts only if the activity still exists and the text has reached GO.
                // The poll is posted with a 3-second delay, and initLocation creates the client it
                // reads before that delay ends.
                if (!isDestroy) {
                    viewTurn.setVisibility(View.GONE);
                    if (viewTurn.getText().toString().equals("GO")) {
                        handler.postDelayed(checkLocRunable, 3 * 1000);
                        dataLayout.setVisibility(View.VISIBLE);
                        isStartInitLoc = true;
                        initLocation();
                    }
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                viewTurn.setVisibility(View.GONE);
            }
        });
        mValueAnimator.start();
    }

    /**
     * 暂停跑步
     */
    private void pauseGps() {
        // Does nothing before the countdown ends. It also refuses while no fix has been accepted,
        // because the chronometers have not started yet.
        if (isStartInitLoc) {
            if (isFirstLoc) {
                ToastUtil.showFailureToast("正在搜索GPS信号...\n结束请返回");
                return;
            } else {
                CustomEventUtil.onEvent(this, "轻加计步_跑步暂停5_3_2");
                gpsHisBtn.setVisibility(View.GONE);
                pauseBtn.setVisibility(View.GONE);
                gpsEndLayout.setVisibility(View.VISIBLE);
                backBtn.setVisibility(View.GONE);
                pedBtn.setVisibility(View.GONE);
                shareBtn.setVisibility(View.GONE);
                gpsPauseBgText.setVisibility(View.VISIBLE);
                normalTitleTextView.setText("跑步暂停");

                // The poll is removed before the client is stopped; otherwise it would restart
                // location within 3 seconds.
                handler.removeCallbacks(checkLocRunable);
                // Stored so resumeGps can rebuild the elapsed time from the text.
                mainViewPresenter.toatlTime = chronometer.getText().toString();
                paceTextView.setText("--");
                chronometer.stop();
                narrowChronometer.stop();
                gpsSigalLayout.setVisibility(View.GONE);
                gpsShowMapBtn.cancelAnim();
                if (mLocationClient != null && mLocationClient.isStarted()) {
                    mLocationClient.stopLocation();
                }
            }
        }
    }

    private void stopGps() {
        CustomEventUtil.onEvent(this, "轻加计步_长按结束5_3_2");
        // stopCal is computed once here and reused by stopGpsAndSave and the finish layout. Below
        // 1 the run is not saved unless the user confirms discarding it.
        mainViewPresenter.stopCal = mainViewPresenter.getCalsOfGpsSport();
        if (mainViewPresenter.stopCal >= 1) {
            stopGpsAndSave();
        } else {
            String content = "这次跑步太短了，数据无法保存，真的要结束吗？";
            mGpsTipsDialog = AlertDialogUtil.getGpsTipsDialog(GpsMainActivity.this, "温馨提示",
                    content, "确定", "取消", false, this::onStopGpsTipsClick);
            mGpsTipsDialog.show();
        }
    }

    /**
     * Confirm clears the stored track model and leaves without saving; cancel keeps the run.
     */
    private void onStopGpsTipsClick(View view) {
        switch (view.getId()) {
            case R.id.cancle_btn:
                mGpsTipsDialog.close();
                break;
            case R.id.confirm_btn:
                CustomEventUtil.onEvent(this, "结束GPS计步5_2");
                mGpsTipsDialog.close();
                mainViewPresenter.clearLastGpsTrackModel();
                finish();
                break;
        }
    }

    /**
     * 继续上一次GPS
     */
    public void resumeLastNoSaveGps() {
        // With isFirstLoc cleared, the first new fix will not restart the chronometers, and it
        // must pass the signal check.
        isFirstLoc = false;
        // Distance in metres is truncated, divided by 1000 and rounded half-up to two places; for
        // example 1234.7 → 1234 → 1.234 → 1.23.
        BigDecimal b = new BigDecimal((int) mainViewPresenter.distance / 1000f);
        distanceTextView.setText("" + b.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue());
        narrowDisTextView.setText("" + b.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue());
        paceTextView.setText("" + GpsUtils.formatNormalMin(mainViewPresenter.curPace));
        calsTextView.setText("" + mainViewPresenter.stopCal);
        drawStart(points);
        if (!StringUtils.isEmpty(mainViewPresenter.toatlTime) && mainViewPresenter.toatlTime.contains(":")) {
            String[] timeStr = mainViewPresenter.toatlTime.split(":");

            long time = 0L;

            if (timeStr.length > 2) {
                try {
                    time = Integer.valueOf(timeStr[0]) * 60 * 60 * 1000 +
                            Integer.valueOf(timeStr[1]) * 60 * 1000 + Integer.valueOf(timeStr[2]) * 1000;
                } catch (Exception e) {
                    ToastUtil.show(e.toString());
                    e.printStackTrace();
                }

            }

            // The chronometers are set and started here. startRunning then shows the running
            // controls and replays the countdown before tracking resumes.
            mainViewPresenter.initChronometer();
            chronometer.setBase(SystemClock.elapsedRealtime() - time);
            narrowChronometer.setBase(SystemClock.elapsedRealtime() - time);
            chronometer.start();
            narrowChronometer.start();
            startRunning();
        }
        ToastUtil.showCompleteToast("恢复成功，请重新点击开始跑步！");
    }

    /**
     * amap监听事件
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Fixes that arrive after deactivate are ignored, and fixes with a non-zero error code are
        // only logged.
        if (mListener != null && aMapLocation != null) {
            if (aMapLocation.getErrorCode() == 0) {

                LatLng point = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());

                //过滤重复点与信号弱的点
                if (points.size() > 0 && (point.latitude == points.get(points.size() - 1).latitude &&
                        point.longitude == points.get(points.size() - 1).longitude ||
                        AMapUtils.calculateLineDistance(points.get(points.size() - 1), point) == 0)) {
                    LogUtil.d("无效的点================>", "跟上一次的坐标相同");
                    return;
                } else {
                    if (!isFirstLoc && !isUserfulGpsSiganl(aMapLocation)) {
                        LogUtil.d("无效的点================>", "信号强度太弱");
                        return;
                    }
                }
                //有效的信号值点添加到点列表内
                mListener.onLocationChanged(aMapLocation);// 显示系统小蓝点
                mAMap.setMyLocationRotateAngle(aMapLocation.getBearing() * 2);
                points.add(point);

                // 0.2777… is 1/3.6, so a reported speed of 18 becomes 5.
                mainViewPresenter.curSpeed = (float) (0.2777777777777778 * aMapLocation.getSpeed());

                LatLngVO vo = new LatLngVO();
                vo.setLatitude(point.latitude);
                vo.setLongitude(point.longitude);
                vo.setSpeed(mainViewPresenter.curSpeed);
                myPointsList.add(vo);

                LogUtil.d("point================>", "" + point);

                // On a fresh run, the first accepted fix starts the chronometers and is added a
                // second time, so points reaches 2 and the start marker is drawn. drawStart then
                // appends another copy, leaving 3 entries.
                if (isFirstLoc) {
                    mainViewPresenter.initChronometer();
                    chronometer.start();
                    narrowChronometer.start();
                    points.add(point);
                    isFirstLoc = false;
                }

                // From the next fix on, size is above 2 and the distance grows by the segment
                // between the two newest points; with 4 points, that is the segment from index 2
                // to index 3.
                if (points.size() == 2) {
                    drawStart(points);
                } else if (points.size() > 2) {
                    //计算配速
                    mainViewPresenter.getPace();
                    mainViewPresenter.distance += AMapUtils.calculateLineDistance(points.get(points.size() - 2), points.get(points.size() - 1));
                    LogUtil.d("distance===========", "" + mainViewPresenter.distance);
                    //更新有效运动时间（秒）
                    if (!StringUtils.isEmpty(chronometer.getText().toString()) && chronometer.getText().toString().contains(":")) {
                        String[] timeStr = chronometer.getText().toString().split(":");
                        if (timeStr.length == 3) {
                            mainViewPresenter.userfulSec = Integer.valueOf(timeStr[0]) * 3600 + Integer.valueOf(timeStr[1]) * 60 + Integer.valueOf(timeStr[2]);
                        }
                    }
                    calsTextView.setText("" + mainViewPresenter.getCalsOfGpsSport());
                    // On every fix a new polyline through all the points is added on top of the
                    // earlier ones.
                    polylineOptions = new PolylineOptions().
                            addAll(points).
                            color(Color.parseColor("#00A1EA")).
                            width(15);
                    mAMap.addPolyline(polylineOptions);
                    //保存GPS数据
                    mainViewPresenter.saveGpsTrackModel(aMapLocation);
                    mainViewPresenter.saveGpsToCache();
                }
            } else {
                String errText = "定位失败," + aMapLocation.getErrorCode() + ": " + aMapLocation.getErrorInfo();
                LogUtil.d("AmapErr===>", "" + errText);
            }
        }
    }

    /**
     * 激活定位
     */
    @Override
    public void activate(OnLocationChangedListener listener) {
        mListener = listener;
        if (mLocationClient == null) {
            mLocationClient = new AMapLocationClient(this);
            mLocationOption = new AMapLocationClientOption();
            //设置定位监听
            mLocationOption.setInterval(locInterval);
            mLocationClient.setLocationListener(this);
            //设置为高精度定位模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置定位参数
            mLocationClient.setLocationOption(mLocationOption);
        }
    }

    /**
     * 停止定位
     */
    @Override
    public void deactivate() {
        // Because the client is destroyed and set to null, the next initLocation builds a new one
        // through LocationUtil.
        mListener = null;
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        mLocationClient = null;
    }

    /**
     * 绘制起点
     * @param points2
     */
    public void drawStart(List<LatLng> points2) {
        //设置起点
        LatLng avePoint = new LatLng(points2.get(0).latitude, points2.get(0).longitude);
        points.add(avePoint);
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.icon_map_loc_start);
        MarkerOptions markerOptions = new MarkerOptions()
                .icon(bitmap)
                .position(avePoint);
        mAMap.addMarker(markerOptions);
    }

    /**
     * 绘制终点
     * @param points2
     */
    protected void drawEnd(List<LatLng> points2) {
        //设置终点
        if (points2.size() > 2) {
            LatLng avePoint = new LatLng(points2.get(points2.size() - 1).latitude, points2.get(points2.size() - 1).longitude);
            points.add(avePoint);
            BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.icon_map_loc_end);
            MarkerOptions markerOptions = new MarkerOptions()
                .icon(bitmap)
                .position(avePoint);
            mAMap.addMarker(markerOptions);
        }
    }

    //=======================生命周期监听==================================
    @Override
    public void onPause() {
        // MapView needs the activity's lifecycle calls forwarded so it can pause and resume its
        // rendering.
        mMapView.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        mMapView.onResume();
        // The presenter reloads its step data each time the screen returns to the foreground.
        mainViewPresenter.initPedData();
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Cleanup runs only if a location client exists. Without one, the map view is not
        // destroyed here.
        // A share's screenshot is dropped; the one that saves a stopped run still runs.
        if (!isScreenShotUrl) {
            handler.removeCallbacks(mapShotRunnable);
        }
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            // Setting the flag as well as removing the callback stops a poll that is running at
            // that moment from posting itself again.
            isStopLocClient = true;
            handler.removeCallbacks(checkLocRunable);
            if (mAMap != null) {
                mAMap.setMyLocationEnabled(false);
                mMapView.onDestroy();
                mMapView = null;
            }
            chronometer = null;
            narrowChronometer = null;
            gpsShowMapBtn.cancelAnim();
            paceMap.clear();
        }
        super.onDestroy();
    }

    /**
     * Order matters: the flags stop the run and the poll, the end marker is drawn, and pace is
     * computed before updateFinishLayoutData reads curPace and the chronometer text. The
     * presenter's save runs last.
     */
    private void stopGpsAndSave() {
        mainViewPresenter.updateLastNoSaveKey(true);
        initMap();
        chronometer.stop();
        narrowChronometer.stop();
        // With isStopGps true, back now finishes without asking.
        isStopGps = true;
        isStopLocClient = true;
        gpsShowMapBtn.cancelAnim();
        drawEnd(points);
        titleLayout.setVisibility(View.VISIBLE);
        gpsControlLayout.setVisibility(View.GONE);
        mainViewPresenter.getPace();
        updateFinishLayoutData();
        calsTextView.setText("" + mainViewPresenter.stopCal);
        finishTitleTextView.setBackgroundResource(R.drawable.circle_gray_btn_bg);
        // The title shows the current date and time in yyyy-MM-dd HH:mm form.
        finishTitleTextView.setText("轻+ " + DateUtils.getCurrentDate("yyyy-MM-dd HH:mm"));
        handler.removeCallbacks(checkLocRunable);
        mLocationClient.stopLocation();
        mAMap.setMyLocationEnabled(false);
        //保存GPS数据
        mainViewPresenter.saveGpsSport();
    }

    /**
     * Offers to restore the run when the presenter reports the last one was not saved. The map is
     * set up first because restoring draws on it.
     */
    private void showLastNoSaveGPS() {
        if (!mainViewPresenter.isLastDataSaveSuccess()) {
            initMap();
            mGpsTipsDialog = AlertDialogUtil.getGpsTipsDialog(GpsMainActivity.this, "温馨提示",
                    "当前存在上一次未完成的跑步，是否继续恢复？\n\n请打开您的手机系统设置--「省电模式」、「应用管理」，「隐私」中，允许轻+在后台运行并授予较高权限;\n\n同时，检查手机相关安全类应用，将轻+添加到受保护的进程白名单中，防止轻+的进程在后台被系统杀掉。",
                    "继续恢复", "不要了，吐槽一下", false, this::onLastNoSaveTipsClick);
            mGpsTipsDialog.show();
        }
    }

    /**
     * Both buttons call updateLastNoSaveKey(true) first. Cancel then opens feedback, and confirm
     * asks the presenter to load the unsaved run and show it.
     */
    private void onLastNoSaveTipsClick(View view) {

        switch (view.getId()) {
            case R.id.cancle_btn:
                mGpsTipsDialog.close();
                //直接销毁未跑完的跑步信息
                mainViewPresenter.updateLastNoSaveKey(true);
                mainViewPresenter.feedback();
                break;
            case R.id.confirm_btn:
                mGpsTipsDialog.close();
                ToastUtil.showWarningToast("正在恢复事故现场...");
                mainViewPresenter.updateLastNoSaveKey(true);
                mainViewPresenter.getLastNoSaveDataAndShow();
                break;
        }
    }

    private void showGPSTips() {
        if (applicationEx.getAppConfig(GpsContants.IS_SHOW_GPS_TIPS) == null) {
            mGpsTipsDialog = AlertDialogUtil.getGpsTipsDialog(GpsMainActivity.this, "温馨提示",
                    "开始跑步前请确认您的手机系统设置中「省电模式」，「安全」，「隐私」的设置，允许轻+在后台运行并授予较高权限;\n\n检查手机相关安全类应用，将轻+添加到受保护的进程白名单中，防止轻+的进程在后台被系统杀掉而无法正常记录您的跑步",
                    "确认无误", "吐槽一下", true, this::onGpsTipsClick);
            mGpsTipsDialog.show();
        } else {
            startRunning();
        }
    }

    private void onGpsTipsClick(View view) {
        switch (view.getId()) {
            case R.id.cancle_btn:
                applicationEx.setAppConfig(GpsContants.IS_SHOW_GPS_TIPS, mGpsTipsDialog.mCheckbox.isChecked() ? "true" : null);
                mGpsTipsDialog.close();
                mainViewPresenter.feedback();
                break;
            case R.id.confirm_btn:
                applicationEx.setAppConfig(GpsContants.IS_SHOW_GPS_TIPS, mGpsTipsDialog.mCheckbox.isChecked() ? "true" : null);
                mGpsTipsDialog.close();
                startRunning();
                break;
        }
    }

    /**
     * Mode 1 makes sure the map exists, shows the map layout, and hides the data layout and the
     * title; mode 0 shows the data layout and the title again.
     */
    private void showGpsModeLayout(int type) {
        switch (type) {
            case 0:
                gpsNormalLayout.setVisibility(View.VISIBLE);
                titleLayout.setVisibility(View.VISIBLE);
                break;
            case 1:
                initMap();
                gpsMapLayout.setVisibility(View.VISIBLE);
                gpsNormalLayout.setVisibility(View.GONE);
                titleLayout.setVisibility(View.GONE);
                CustomEventUtil.onEvent(this, "轻加计步_地图模式5_3_2");
                break;
        }
    }

    /**
     * Switches to the finish card and fills it from the current user, the chronometer text,
     * stopCal, the distance (rounded as in resumeLastNoSaveGps) and the pace. It reads
     * chronometer, which onDestroy later sets to null.
     */
    private void updateFinishLayoutData() {
        titleLayout.setVisibility(View.VISIBLE);
        shareBtn.setVisibility(View.VISIBLE);
        backBtn.setVisibility(View.VISIBLE);
        pedBtn.setVisibility(View.GONE);
        finishTitleTextView.setVisibility(View.VISIBLE);
        normalTitleTextView.setVisibility(View.GONE);
        gpsSigalLayout.setVisibility(View.GONE);
        gpsFinishLayout.setVisibility(View.VISIBLE);
        gpsMapLayout.setVisibility(View.VISIBLE);
        gpsNormalLayout.setVisibility(View.GONE);
        gpsMapDataLayout.setVisibility(View.GONE);

        finishUserNameTextView.setText("" + applicationEx.getCurrentUser().getNickName());
        finishUserIdTextView.setText("" + applicationEx.getCurrentUser().getServerCode());
        GlideUtil.loadRoundUserAvatar(this, applicationEx.getCurrentUser().getGender(),
                applicationEx.getCurrentUser().getAvatarUrl(), finishUserImageView);
        finishTotalTimeTextView.setText("" + chronometer.getText().toString());
        finishCalTextView.setText("" + mainViewPresenter.stopCal);
        BigDecimal b = new BigDecimal((int) mainViewPresenter.distance / 1000f);
        finishDistanceTextView.setText("" + b.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue());
        finishSpeedTextView.setText("" + GpsUtils.formatNormalMin(mainViewPresenter.curPace));
    }

    /**
     * GPS跑完后点击分享的事件
     */
    public void getMapScreenShot() {
        if (points != null && points.size() > 2) {
            mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(points.get(points.size() / 2).latitude,
                    points.get(points.size() / 2).longitude), 16));
        }
        mAMap.moveCamera(CameraUpdateFactory.newLatLngBounds(mAMap.getProjection().getVisibleRegion().latLngBounds, 10));
        //延时3秒，保证定位能完全显示
        shotMapDelayed();
    }

    /**
     * Held in a field so onDestroy can remove a pending screenshot.
     */
    private final Runnable mapShotRunnable = this::requestMapScreenShot;

    private void shotMapDelayed() {
        handler.postDelayed(mapShotRunnable, 3000);
    }

    /**
     * The captured image is delivered to onMapScreenShot.
     */
    private void requestMapScreenShot() {
        mAMap.getMapScreenShot(this);
        mAMap.invalidate();// 刷新地图
    }

    /**
     * 地图截屏后的回调函数
     */
    @Override
    public void onMapScreenShot(Bitmap bitmap) {
        // With isScreenShotUrl set, the image is compressed and saved, its path is kept in
        // localImageUrl, and a message to m_handler starts the presenter's save of the stopped
        // run. A failed compression only clears the flag, so no save is requested. Otherwise the
        // map image is combined with a capture of gpsFinishShareLayout and shared.
        if (isScreenShotUrl) {
            NativeUtil.saveCommpressBitmap(bitmap, new NativeUtil.CompressBitmapListener() {
                @Override
                public void onFinish(String path) {
                    localImageUrl = path;
                    isScreenShotUrl = false;
                    Message msg = m_handler.obtainMessage();
                    msg.arg1 = 0;
                    m_handler.sendMessage(msg);
                }

                @Override
                public void onError() {
                    isScreenShotUrl = false;
                }
            });
        } else {
            CustomEventUtil.onEvent(this, "GPS跑步结束_分享5_3_2");
            UmengUtil.umengShare(this,
                    UmengUtil.add2BitmapCenter(bitmap, UmengUtil.printScreen(gpsFinishShareLayout)), "");
        }
    }

    /**
     * Also updates the signal indicator. A non-GPS fix fails at once with a toast and a blinking
     * map button. A GPS fix passes when its accuracy is under 20, shown as good up to 10 and as
     * fair between 10 and 20; for example, 15 passes as fair and 20 fails.
     */
    private boolean isUserfulGpsSiganl(AMapLocation aMapLocation) {
        boolean result = false;

        gpsSigalLayout.setVisibility(View.VISIBLE);
        if (!aMapLocation.getProvider().equals(LocationManager.GPS_PROVIDER)) {
            gpsSignalLeftTextView.setVisibility(View.GONE);
            gpsSignalImageView.setVisibility(View.GONE);
            gpsSignalTextView.setText("正在搜索GPS...");
            gpsShowMapBtn.startAnim();
            ToastUtil.showFailureToast("搜索不到GPS信号\n" + "无法正常记录轨迹");
            return result;
        } else {
            gpsShowMapBtn.cancelAnim();
            gpsSignalLeftTextView.setVisibility(View.VISIBLE);
            gpsSignalImageView.setVisibility(View.VISIBLE);
        }

        if (aMapLocation.getAccuracy() >= 20) {
            isUsefulLoc = false;
            gpsSignalImageView.setBackgroundResource(R.mipmap.icon_gps_siganl_bad);
            gpsSignalTextView.setText("信号较差，请前往户外开阔地方跑步");
        } else if (aMapLocation.getAccuracy() > 10 && aMapLocation.getAccuracy() < 20) {
            isUsefulLoc = true;
            gpsSignalImageView.setBackgroundResource(R.mipmap.icon_gps_siganl_normal);
            gpsSignalTextView.setText("信号一般");
        } else if (aMapLocation.getAccuracy() <= 10) {
            isUsefulLoc = true;
            gpsSignalImageView.setBackgroundResource(R.mipmap.icon_gps_siganl_good);
            gpsSignalTextView.setText("信号良好");
        }
        result = isUsefulLoc;
        return result;
    }

    private void drawColorBySpeedLine() {
        getAgrSpeerColorHashMap();
        mAMap.clear();
        mAMap.invalidate();
        polylineOptions = new PolylineOptions();
        List<LatLngVO> mListItem = getSpeerDateList(myPointsList);
        for (int i = 0; i < mListItem.size(); i++) {
            LatLng point = new LatLng(mListItem.get(i).getLatitude(), mListItem.get(i).getLongitude());
            polylineOptions.color(agrSpeerColorHashMap.get(myPointsList.get(i).getSpeed()));
            polylineOptions.add(point);
        }
        polylineOptions.width(15);
        mAMap.addPolyline(polylineOptions);
        drawStart(points);
        drawEnd(points);
    }

    /**
     * Replaces each speed in place with its bucket: under 5 → 5, 5 to under 7 → 7, 7 to under 11 →
     * 11, anything else → 12; for example, 6.2 becomes 7. The original speeds are lost. It returns
     * the same list, or null for a null or empty one.
     */
    public static List<LatLngVO> getSpeerDateList(List<LatLngVO> list) {

        if (list == null || list.size() == 0) {

            return null;
        }
        for (LatLngVO item : list) {

            if (item.getSpeed() < 5.0f) {

                item.setSpeed(5.0f);
            } else if (item.getSpeed() < 7.0f && item.getSpeed() >= 5.0f) {

                item.setSpeed(7.0f);
            } else if (item.getSpeed() < 11.0f && item.getSpeed() >= 7.0f) {

                item.setSpeed(11.0f);
            } else {

                item.setSpeed(12.0f);
            }
        }
        return list;
    }

    /**
     * 得到颜色序列值
     */
    private int[] colorList = {0xff0ccdff, 0xff8bff6c, 0xfffbff65, 0xffff2e00};

    /**
     * Rebuilds the bucket-to-color map. Lookups use boxed Float equality, so the keys must be
     * exactly the values getSpeerDateList writes.
     */
    public void getAgrSpeerColorHashMap() {

        agrSpeerColorHashMap = new HashMap<Float, Integer>();

        agrSpeerColorHashMap.put(5.0f, colorList[0]);
        agrSpeerColorHashMap.put(7.0f, colorList[1]);
        agrSpeerColorHashMap.put(11.0f, colorList[2]);
        agrSpeerColorHashMap.put(12.0f, colorList[3]);
    }
}
