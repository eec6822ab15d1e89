/*
 * Runs a GPS running session screen. After location permission and a GPS-enabled check, it plays a
 * 3-2-1-GO countdown, then starts and binds GpsBackgroundService, and receives each location
 * update through the service callback. Updates that differ from the last stored point and pass the
 * signal check go into points (map geometry) and myPointsList (speed and time per point). These
 * feed distance, pace, calories, the drawn track, local caching and per-kilometre voice prompts
 * through GpsMainViewPresenter. A separate one-shot AMapLocationClient, driven by the map's
 * LocationSource activate/deactivate, only positions the map before running starts. Pause freezes
 * the clocks and arms a 15-minute auto-finish, resume rebuilds the clocks from saved text, and
 * stop either saves and shows a summary with a speed-coloured track (200 m or more) or discards
 * the run.
 */
package com.callelia.fitness.qingplus.thin.step.gps;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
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
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.PolylineOptions;
import com.blankj.utilcode.util.ToastUtils;
import com.jude.swipbackhelper.SwipeBackHelper;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.PropertyValuesHolder;
import com.nineoldandroids.animation.ValueAnimator;
import com.alveren.analytics.AppAnalytics;
import com.alveren.stcore.base.rxbus.RxBus;
import com.callelia.fitness.R;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.thin.step.gps.polling.GpsPollingReceiver;
import com.callelia.fitness.qingplus.thin.step.gps.polling.PollingUtils;
import com.callelia.fitness.qingplus.thin.step.gps.service.GpsBackgroundService;
import com.callelia.fitness.qingplus.thin.step.gps.utils.AMapViewUtils;
import com.callelia.fitness.qingplus.thin.step.gps.utils.GpsUtils;
import com.callelia.fitness.qingplus.thin.step.gps.utils.GpsVoiceUtil;
import com.callelia.fitness.qingplus.thin.step.gps.utils.SystemUtils;
import com.callelia.fitness.qingplus.thin.step.vo.LatLngVO;
import com.callelia.fitness.qingplus.utils.QJShareUtils;
import com.callelia.fitness.util.AlertDialogUtil;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.GlideUtil;
import com.callelia.fitness.util.LogUtil;
import com.callelia.fitness.util.PhotoUtils;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.TouchedAnimationUtil;
import com.callelia.fitness.view.GpsMapBlinkView;
import com.callelia.fitness.view.LongPressToFinishButton;
import com.callelia.fitness.view.dialog.TipsDialog;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.umeng.socialize.media.UMImage;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Gps计步主界面
 */
public class GpsMainActivity extends BaseActivity implements View.OnClickListener, LocationSource, AMap.OnMapScreenShotListener, AMapLocationListener {

    /**
     * Map view whose lifecycle is forwarded from this activity; its onCreate is deferred to
     * onCreateMapView, and onDestroy sets it to null after destroying it.
     */
    @BindView(R.id.bmapView)
    MapView mMapView;

    @BindView(R.id.history_btn)
    RelativeLayout historyBtn;

    @BindView(R.id.narrow_btn)
    ImageButton narrowBtn;

    /**
     * Large distance readout in kilometres; narrowDisTextView in the compact layout is set to the
     * same value at every update.
     */
    @BindView(R.id.distance)
    TextView distanceTextView;

    @BindView(R.id.loc_pace_btn)
    ImageButton paceBtn;

    @BindView(R.id.pace_textview)
    TextView paceTextView;

    /**
     * Main elapsed-time display; narrowChronometer is given the same base and started and stopped
     * with it, and this clock's text is what pauseGps stores as the total time.
     */
    @BindView(R.id.trace_timer)
    Chronometer chronometer;

    @BindView(R.id.reset_loc_btn)
    ImageButton resetLocBtn;

    @BindView(R.id.cals_textview)
    TextView calsTextView;

    /**
     * Compact-layout copy of the clock, kept in step with chronometer by setting the same base at
     * each restart.
     */
    @BindView(R.id.narrow_trace_timer)
    Chronometer narrowChronometer;

    /**
     * Start button, hidden once the countdown reaches GO and replaced by pauseBtn.
     */
    @BindView(R.id.gps_running_button)
    Button startRunningBtn;

    /**
     * Holds the long-press end button and the resume button; shown by pauseGps and hidden again by
     * resumeGps.
     */
    @BindView(R.id.gps_end_layout)
    RelativeLayout gpsEndLayout;

    /**
     * End button that reports finishing only after a long press; initView wires its finish
     * listener to stopGps.
     */
    @BindView(R.id.gps_end_button)
    LongPressToFinishButton stopBtn;

    @BindView(R.id.gps_pause_button)
    Button pauseBtn;

    @BindView(R.id.gps_resume_button)
    Button resumeBtn;

    @BindView(R.id.tips_textview)
    TextView tipsTextView;

    @BindView(R.id.title_textView)
    TextView normalTitleTextView;

    /**
     * Summary card shown on the map after a saved run; updateFinishLayoutData makes it visible.
     */
    @BindView(R.id.gps_finish_layout)
    RelativeLayout gpsFinishLayout;

    @BindView(R.id.gps_finish_layout2)
    RelativeLayout gpsFinishLayout2;

    @BindView(R.id.gps_finish_share_layout)
    RelativeLayout gpsFinishShareLayout;

    @BindView(R.id.finish_title_textView)
    TextView finishTitleTextView;

    @BindView(R.id.gps_control_layout)
    RelativeLayout gpsControlLayout;

    @BindView(R.id.narrow_distance_textview)
    TextView narrowDisTextView;

    /**
     * Share button, hidden during running and pause and shown only by updateFinishLayoutData; it
     * triggers a map screenshot.
     */
    @BindView(R.id.title_right_share)
    ImageButton shareBtn;

    @BindView(R.id.reset_loc_btn2)
    ImageButton resetLocBtn2;

    @BindView(R.id.gps_map_layout)
    RelativeLayout gpsMapLayout;

    @BindView(R.id.gps_normal_layout)
    RelativeLayout gpsNormalLayout;

    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;

    /**
     * Live data strip over the full-screen map, hidden when the finish summary replaces it.
     */
    @BindView(R.id.gps_map_data_layout)
    RelativeLayout gpsMapDataLayout;

    /**
     * Switches to full-map mode; its blinking animation doubles as the searching-for-signal
     * indicator and its icon shows signal quality.
     */
    @BindView(R.id.gps_show_map_button)
    GpsMapBlinkView gpsShowMapBtn;

    /**
     * Signal row shown from GO onward and updated by isUserfulGpsSiganl; hidden while paused and
     * on the finish screen.
     */
    @BindView(R.id.gps_signal_layout)
    LinearLayout gpsSigalLayout;

    @BindView(R.id.gps_signal_imageView)
    ImageView gpsSignalImageView;

    @BindView(R.id.gps_signal_left_textView)
    TextView gpsSignalLeftTextView;

    @BindView(R.id.gps_signal_textView)
    TextView gpsSignalTextView;

    @BindView(R.id.finish_user_imageview)
    ImageView finishUserImageView;

    @BindView(R.id.finish_user_name_textview)
    TextView finishUserNameTextView;

    @BindView(R.id.finish_user_id_textview)
    TextView finishUserIdTextView;

    @BindView(R.id.finish_totaltime_textview)
    TextView finishTotalTimeTextView;

    @BindView(R.id.finish_cal_textview)
    TextView finishCalTextView;

    @BindView(R.id.finish_distance_textview)
    TextView finishDistanceTextView;

    @BindView(R.id.finish_speed_textview)
    TextView finishSpeedTextView;

    /**
     * Countdown label animated by showCutDownAnimation, visible only while the countdown runs.
     */
    @BindView(R.id.countdown_text)
    TextView countDownText;

    public String TAG = "GpsMainActivity";

    /**
     * Static, so its value outlives this activity instance; stopGpsAndSave resets it to 0 when a
     * run ends.
     */
    public static float voiceLength = 0f;

    /**
     * One-shot client used only to find the initial position for the map; the running track comes
     * from GpsBackgroundService instead. It is created in activate and released after the first
     * non-null result, in deactivate, or in onDestroy.
     */
    private AMapLocationClient mLocationClient;
    private AMapLocationClientOption mLocationOption;

    AMap mAMap;
    /**
     * Listener handed in by the map through activate; calling it moves the my-location marker.
     * Both the locator and the service callback report through it, and deactivate sets it back to
     * null.
     */
    private LocationSource.OnLocationChangedListener mListener;
    /**
     * Zoom level used for every camera move on this screen.
     */
    private float zoom = 18f;

    /**
     * Chooses what onMapScreenShot does with the bitmap: true saves it compressed to a local file,
     * false opens the share board.
     */
    boolean isScreenShotUrl = false;
    String localImageUrl;
    /**
     * Result of the last accuracy check in isUserfulGpsSiganl, true below 20 m; it also gates the
     * background-whitelist dialog in showMiuiGpsSetDialog.
     */
    boolean isUsefulLoc = false;
    /**
     * True until the first no-GPS warning is shown and set back to true when a GPS-provider update
     * returns, so the loss toast and voice fire once per loss and the recovery voice once per
     * recovery.
     */
    boolean isShowGpsFoundToast = true;
    /**
     * Cleared the first time the whitelist dialog is shown, so it appears at most once per
     * activity instance.
     */
    boolean isShowMIUIGpsFoundDialog = true;

    /**
     * True until the first location update accepted from the service. While it is true, that
     * update skips the signal check, and pauseGps refuses to pause.
     */
    boolean isFirstLoc = true;
    /**
     * Set to false when the countdown starts and back to true in stopGpsAndSave; while it is
     * false, back asks for confirmation instead of closing.
     */
    boolean isStopGps = true;
    /**
     * True until the clocks are first started, on the third entry in points; resumeGps rebuilds
     * the clock base only once this is false.
     */
    boolean isFirstInitChronometer = true;

    GpsMainViewPresenter mainViewPresenter;

    /**
     * Track geometry in arrival order. The first accepted update is stored twice, so entries 0 and
     * 1 are the same start point and distance only starts adding up from the third entry.
     */
    ArrayList<LatLng> points = new ArrayList<>();
    /**
     * Per-point record with speed in km/h and timestamp, used for pace details, camera fitting,
     * kilometre voice prompts and the speed-coloured line; unlike points, it holds the first
     * update once.
     */
    ArrayList<LatLngVO> myPointsList = new ArrayList<>();
    /**
     * Position from the one-shot locator; reset_loc_btn centres on it while points is still empty.
     */
    LatLng initLocLatLng;
    /**
     * Last polyline options built from the whole track; stopGpsAndSave hands them to the
     * speed-coloured redraw.
     */
    PolylineOptions polylineOptions;

    public UserModel currentUser;
    boolean isStopLocClient = false;
    /**
     * Becomes true when the countdown reaches GO; before that, pause does nothing and the
     * whitelist dialog cannot appear.
     */
    boolean isStartInitLoc = false;

    /**
     * 0 shows the normal data layout and 1 the full-screen map; back in map mode returns to 0
     * instead of leaving.
     */
    int showGpsModelType = 0;
    /**
     * Holds whichever tips dialog was created last; each dialog's click lambda closes the dialog
     * through this field, so a newer dialog replaces the reference.
     */
    private TipsDialog mGpsTipsDialog;

    /**
     * 15 minutes in milliseconds: 1000 * 60 * 15 = 900000.
     */
    private static final long PAUSE_PERIOD = 1000 * 60 * 15;
    /**
     * Non-null only while a paused run is waiting for its auto-finish task.
     */
    private Handler mPauseGpsHandler;

    /**
     * One shared listener giving the darken-on-press effect to all control buttons.
     */
    private View.OnTouchListener onToucDarkListenerWithAnimation = TouchedAnimationUtil.getToucDarkListenerWithAnimation();

    // 前台运动界面对应的service
    GpsBackgroundService gpsService;

    // 前台服务和用户界面之间的联络组件
    private ServiceConnection serviceConnection = new ServiceConnection() {
        // Registers mCallback as soon as the binder arrives, so location updates start reaching
        // this screen. Start and resume both call bindService, and each connection registers the
        // callback.
        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            gpsService = ((GpsBackgroundService.ServiceBinder) service).getService();
            gpsService.registerCallback(mCallback); //注册callback对象
        }

        @Override
        public void onServiceDisconnected(ComponentName arg0) {
            // Clears the reference only; pauseGps and onDestroy then skip the service calls they
            // guard with a null check.
            gpsService = null;
        }
    };

    /**
     * Receives every update from GpsBackgroundService. An update equal to, or at zero distance
     * from, the last stored point is dropped. Otherwise it is kept if it is the first one or
     * isUserfulGpsSiganl accepts it (GPS provider, accuracy under 20 m). Kept updates add to both
     * point lists, and from the third stored point on they update distance, pace, calories, the
     * readouts, the drawn track, storage and voice prompts.
     */
    private GpsBackgroundService.ICallback mCallback = new GpsBackgroundService.ICallback() {
        @Override
        public void locChanged(AMapLocation gpsLocation) {
            // Error code 0 marks a valid update; any other code is only logged.
            if (gpsLocation.getErrorCode() == 0) {
                LatLng point = new LatLng(gpsLocation.getLatitude(), gpsLocation.getLongitude());
                // Duplicate check against the last stored point, by exact coordinates or zero line
                // distance. The signal check still runs so the indicator stays current, but its
                // result is ignored.
                if (points.size() > 0 && ((point.latitude == points.get(points.size() - 1).latitude &&
                        point.longitude == points.get(points.size() - 1).longitude) || AMapUtils.calculateLineDistance(points.get(points.size() - 1), point) == 0)) {
                    LogUtil.d( "无效的点================>", "跟上一次的坐标相同");
                    isUserfulGpsSiganl(gpsLocation);
                } else {
                    // The first update bypasses the signal check so the track has a starting point
                    // even on a weak signal.
                    if (isFirstLoc || isUserfulGpsSiganl(gpsLocation)) {
                        // Moves the my-location marker to the service's position; mListener comes
                        // from the map's activate call.
                        mListener.onLocationChanged(gpsLocation);// 显示系统小蓝点
                        points.add(point);

                        // 更新当前速度
                        mainViewPresenter.curSpeed = gpsLocation.getSpeed() * 3600 / 1000;

                        // curSpeed was converted just above from m/s to km/h (getSpeed * 3600 /
                        // 1000, so 2.5 m/s becomes 9.0 km/h) and is stored with the point.
                        LatLngVO latLngVO = new LatLngVO();
                        latLngVO.setLatitude(point.latitude);
                        latLngVO.setLongitude(point.longitude);
                        latLngVO.setSpeed(mainViewPresenter.curSpeed);
                        latLngVO.setTime(gpsLocation.getTime());
                        myPointsList.add(latLngVO);

                        LogUtil.d( "point================>", "" + point);

                        // 第一次定位，地图居中
                        if (isFirstLoc) {
                            // Only the zoom changes here; the marker update above already
                            // positions the map.
                            mAMap.animateCamera(CameraUpdateFactory.zoomTo(zoom));
                            // Adding the first point a second time makes points reach size 2 at
                            // once, so the start marker is drawn right away; the leg between the
                            // two copies is zero metres. Later updates make the size 3 or more and
                            // take the recording branch.
                            points.add(point);
                            isFirstLoc = false;
                            // 显示GPS信号搜索动画 和 搜索文字
                            gpsShowMapBtn.startAnim();
                            // The search animation and toast start here and stop once a
                            // GPS-provider update passes through isUserfulGpsSiganl.
                            ToastUtil.showWarningToast("正在搜索GPS信号...");
                        }

                        // 首个点不记录,当地图有两个点以上才开始记录
                        if (points.size() == 2) {
                        /*显示起点*/
                            drawStart(points);

                        } else if (points.size() > 2) {
                            // 第一次进行计时操作
                            if(isFirstInitChronometer){
                                // Starting the clocks on the third stored point, not at GO, keeps
                                // the wait for a usable signal out of the total time.
                                mainViewPresenter.initChronometer();
                                chronometer.start();
                                narrowChronometer.start();

                                isFirstInitChronometer = false;
                            }

                            // 1.距离算法
                            mainViewPresenter.distance += AMapUtils.calculateLineDistance(points.get(points.size() - 2),
                                    points.get(points.size() - 1));
                            // distance grows only by the leg between the last two points, in
                            // metres, so each accepted update adds exactly one leg.
                            LogUtil.d("distance===========", mainViewPresenter.distance + "");

                            // 更新当前配速,GPS平均配速
                            mainViewPresenter.getPace();

                            // 2.消耗千卡算法
                            calsTextView.setText(mainViewPresenter.getCalsOfGpsSport() + "");

                            // Distance is cut to whole metres, divided by 1000 and rounded half-up
                            // to two decimals: 1234.7 m becomes 1234, then 1.234, shown as 1.23.
                            BigDecimal bigDecimal = new BigDecimal((int) mainViewPresenter.distance / 1000f);
                            distanceTextView.setText(bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue() + "");
                            narrowDisTextView.setText(bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue() + "");

                            // 发送数据到锁屏界面
                            mainViewPresenter.sendDataToScreenLock();

                            /*绘制轨迹*/
                            polylineOptions = new PolylineOptions()
                                    .addAll(points)
                                    .color(Color.parseColor("#0CCDFF"))
                                    .width(15);
                            // Every update adds a new polyline covering the whole track so far
                            // rather than extending an existing one.
                            mAMap.addPolyline(polylineOptions);

                            /*保存计步记录导本地数据库*/
                            mainViewPresenter.saveGpsTrackModel(gpsLocation);
                            // GPS运动数据保存本地 防断电或重启程序数据恢复
                            mainViewPresenter.saveGpsToCache();

                            // 每公里教练模式语音播放
                            GpsUtils.speakGpsVoiceBy1K(GpsMainActivity.this, mainViewPresenter.coachPlayer, myPointsList);
                        }
                    }
                }

            } else {
                // Failed updates change no state; only the code and info are logged.
                String errText = "定位失败," + gpsLocation.getErrorCode() + ": " + gpsLocation.getErrorInfo();
                LogUtil.d( "AmapErr===>", errText + "");
            }
        }
    };


    @Override
    protected int getLayoutId() {
        return R.layout.activity_pedometer_gps;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Order matters: the presenter and currentUser are set before showLastNoSaveGPS, which may
        // use the presenter or start the permission flow at once. The map view is created about
        // 500 ms later, so mAMap can still be null when the screen first responds.
        super.init(savedInstanceState);

        // 禁止侧滑返回
        SwipeBackHelper.getCurrentPage(this).setSwipeBackEnable(false);

        // Registered on the event bus here; onDestroy unregisters it.
        RxBus.getDefault().register(this);

        mainViewPresenter = new GpsMainViewPresenter(this);
        currentUser = applicationEx.getCurrentUser();

        // The thread only posts to the main looper, so onCreateMapView itself runs on the main
        // thread after the delay.
        new Thread(() -> {
            new Handler(Looper.getMainLooper()).postDelayed(() -> onCreateMapView(savedInstanceState), 500);
        }).start();

        initView();
        showLastNoSaveGPS();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the map view store its own state in the bundle that onCreateMapView later passes to
        // MapView.onCreate.
        mMapView.onSaveInstanceState(outState);
    }

    private void initView() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        mScreenHeight = dm.heightPixels;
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

        // One bold font from assets is applied to every numeric readout, on both the running and
        // the finish screens.
        Typeface mTypeface = Typeface.createFromAsset(getAssets(), "fonts/pakt_extra_bold.ttf");
        distanceTextView.setTypeface(mTypeface);
        paceTextView.setTypeface(mTypeface);
        chronometer.setTypeface(mTypeface);
        calsTextView.setTypeface(mTypeface);
        narrowDisTextView.setTypeface(mTypeface);
        narrowChronometer.setTypeface(mTypeface);
        finishTotalTimeTextView.setTypeface(mTypeface);
        finishCalTextView.setTypeface(mTypeface);
        finishDistanceTextView.setTypeface(mTypeface);
        finishSpeedTextView.setTypeface(mTypeface);
        countDownText.setTypeface(mTypeface);

        historyBtn.setVisibility(View.GONE);

        // 长按停止事件监听
        stopBtn.setOnFinishListener(() -> stopGps());
    }

    /**
     * Runs from the delayed post in init; MapView.onCreate has to run before getMap, which initMap
     * calls.
     */
    private void onCreateMapView(Bundle savedInstanceState) {
        if (mMapView != null) {
            //获取地图控件引用
            mMapView.onCreate(savedInstanceState);
        }
        //初始化地图
        initMap();
    }

    /**
     * Acts only while the view exists and mAMap is still null, so start, map mode, stop and
     * restore can all call it; later calls do nothing.
     */
    private void initMap(){
        if (mMapView != null && mAMap == null) {
            mAMap = mMapView.getMap();
            mAMap.moveCamera(CameraUpdateFactory.zoomTo(zoom));
            setUpMap();
        }
    }

    /**
     * Handles every control except the long-press end button, which reaches stopGps through its
     * finish listener.
     */
    @Override
    @OnClick({R.id.narrow_btn, R.id.reset_loc_btn, R.id.gps_show_map_button,
            R.id.gps_running_button,
            R.id.gps_pause_button, R.id.gps_resume_button,
            R.id.loc_pace_btn,R.id.reset_loc_btn2,R.id.title_right_share})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.narrow_btn:
                showGpsModelType = 0;
                showGpsModeLayout(showGpsModelType);
                break;
            // Recentres on the newest track point, or on the locator's initial position before any
            // track exists; does nothing if neither is available.
            case R.id.reset_loc_btn:
                // 回到定位坐标
                if (points == null || points.size() == 0) {
                    if (initLocLatLng != null) {
                        mAMap.animateCamera(CameraUpdateFactory.newLatLngZoom(initLocLatLng, zoom));
                    }
                } else {
                    mAMap.animateCamera(CameraUpdateFactory.newLatLngZoom(points.get(points.size() - 1), zoom));
                }

                break;
            case R.id.loc_pace_btn:
                // Per-kilometre paces computed from the recorded points; a null or empty list
                // means there is not yet enough distance, so only a toast is shown.
                List<Integer> paceList = GpsUtils.getAllPace(myPointsList);

                if(paceList == null || paceList.size() == 0){
                    ToastUtil.showWarningToast("跑步距离太短了，还没有配速信息哦！继续加油吧！");
                }else{
                    // The Integer list is copied into a float array because
                    // GpsPaceDetailsActivity.launchActivity takes float[].
                    float[] paceArr = new float[paceList.size()];
                    for (int i= 0; i < paceList.size(); i++) {
                        paceArr[i] = paceList.get(i);
                    }
                    GpsPaceDetailsActivity.launchActivity(GpsMainActivity.this, paceArr);
                }
                break;
            case R.id.reset_loc_btn2:
                // Fits the camera to the recorded track through the helper.
                AMapViewUtils.resetMoveCamera(mAMap, myPointsList);
                break;
            case R.id.title_right_share:
                getMapScreenShot();
                break;
            case R.id.gps_show_map_button:
                showGpsModelType = 1;
                showGpsModeLayout(showGpsModelType);
                break;
            case R.id.gps_running_button:
                startRunning();
                break;
            case R.id.gps_pause_button:
                // 暂停跑步
                pauseGps();
                break;
            case R.id.gps_resume_button:
                // 继续跑步
                resumeGps();
                break;


            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back first leaves full-map mode. Otherwise, while a run is active or paused, a dialog
        // asks for confirmation, and only confirm closes the screen; when stopped, back closes at
        // once.
        if (showGpsModelType == 1) {
            showGpsModelType = 0;
            showGpsModeLayout(showGpsModelType);
        } else {
            if (!isStopGps) {
                // 如果在跑步过程中或暂停中按返回键
                // 弹出提示框，告知需保存数据
                mGpsTipsDialog = AlertDialogUtil.getTipsDialog(this,
                        "温馨提示",
                        "您确定要结束本次GPS跑步吗？数据将无法保存",
                        "确定", "取消", false, v -> {
                            switch (v.getId()) {
                                case R.id.cancle_btn:
                                    // 取消
                                    mainViewPresenter.updateLastNoSaveKey(true);
                                    mGpsTipsDialog.close();
                                    break;
                                case R.id.confirm_btn:
                                    // 确定退出
                                    mainViewPresenter.updateLastNoSaveKey(true);
                                    mGpsTipsDialog.close();
                                    finish();
                                    break;
                            }
                        });
                mGpsTipsDialog.show();
            } else {
                // 如果已停止定位，按返回键正常退出
                finish();
            }
        }
    }

    /*地图设置*/
    private void setUpMap() {
        // Makes this activity the map's LocationSource, so enabling the location layer below makes
        // the map call activate and start the one-shot locator.
        MyLocationStyle myLocationStyle = new MyLocationStyle();// 设置定位蓝点的Style
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.
                fromResource(R.mipmap.location_marker));// 设置小蓝点的图标
        mAMap.setMyLocationStyle(myLocationStyle);
        mAMap.setLocationSource(this);// 设置定位监听
        mAMap.getUiSettings().setMyLocationButtonEnabled(false);// 设置默认定位按钮是否显示
        // Enabled after setLocationSource so the activation reaches this activity.
        mAMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
        mAMap.getUiSettings().setZoomControlsEnabled(false);//设置缩放按钮不显示
    }

    /**
     * 跑步初始化操作
     */
    public void initLocation() {
        // Runs at GO; it calls initMap again in case the map was not ready earlier, then starts
        // and binds the service that delivers the track updates.
        isStopLocClient = false;

        // 地图初始化（还原之前状态）
        initMap();

        // The start action lets the service tell a fresh run from a resume, which uses
        // ACTION_GPS_RESUME.
        startAndBindGpsService(GpsContants.ACTION_GPS_START);
    }

    /**
     * 检测Gps是否打开
     *
     * @return
     */
    private boolean isOpenGps() {
        // Returns whether the GPS provider is enabled; a SecurityException counts as disabled.
        // When disabled, it also shows a dialog offering the settings screen and returns false at
        // once, without waiting for the user's choice.
        boolean isOpenGps = false;
        LocationManager locationManager = null;
        try {
            locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            // 判断GPS模块是否开启
            isOpenGps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (SecurityException se) {
            LogUtil.d("SecurityException=====>", se.toString() + "");
        }

        if (!isOpenGps) {
            mGpsTipsDialog = AlertDialogUtil.getTipsDialog(this,
                    "未开启GPS",
                    "为了提高跑步过程中定位的精度，需要您打开GPS并设置定位模式为‘高精确度’！",
                    "去打开", "退出", false, v -> {
                        switch (v.getId()) {
                            case R.id.cancle_btn:
                                // 退出
                                mGpsTipsDialog.close();
                                break;
                            case R.id.confirm_btn:
                                // 确定去开启gps
                                mGpsTipsDialog.close();
                                goOpenGPS();
                                break;
                        }
                    });
            mGpsTipsDialog.show();
            // If the dialog is cancelled, the check runs again and shows a new dialog while GPS is
            // still off.
            mGpsTipsDialog.setOnCancelListener(dialogInterface -> {
                isOpenGps();
            });

        }
        return isOpenGps;
    }

    /**
     * 打开Gps设置
     */
    private void goOpenGPS() {
        // Tries the location-source settings screen and falls back to the general settings screen
        // if no activity handles it; if that also fails, nothing happens.
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            intent.setAction(Settings.ACTION_SETTINGS);

            try {
                startActivity(intent);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Restores the running controls, rebuilds the clocks from the text captured at pause, restarts
     * the service with the resume action, refreshes the lock-screen data and cancels the
     * auto-finish task.
     */
    private void resumeGps(){
        // 恢复跑步
        pauseBtn.setVisibility(View.VISIBLE);
        gpsEndLayout.setVisibility(View.GONE);
        shareBtn.setVisibility(View.GONE);
        normalTitleTextView.setText("正在跑步");

        paceTextView.setText(mainViewPresenter.curPace + "");

        // Before the clocks first started there is no saved time, and the third stored point will
        // start them.
        if(!isFirstInitChronometer){
            // 赋值计时器的base值用于重新开始计时
            if(!StringUtils.isEmpty(mainViewPresenter.toatlTime) && mainViewPresenter.toatlTime.contains(":")){
                // Expects hh:mm:ss: 01:02:03 gives 3600000 + 120000 + 3000 = 3723000 ms. Text with
                // only two fields, such as 12:34, leaves timeInMillis at 0, and a parse error
                // leaves it at 0 after a toast.
                String[] each = mainViewPresenter.toatlTime.split(":");

                long timeInMillis = 0;
                if(each.length > 2){
                    try {
                        timeInMillis = Integer.valueOf(each[0]) * 60 * 60 * 1000 + Integer.valueOf(each[1]) * 60 * 1000 + Integer.valueOf(each[2]) * 1000;
                    } catch (Exception e) {
                        ToastUtil.show(e.toString());
                        e.printStackTrace();
                    }

                }
                // A base of now minus the elapsed time makes the clock continue from the paused
                // value.
                chronometer.setBase(SystemClock.elapsedRealtime() - timeInMillis);
                chronometer.start();

                narrowChronometer.setBase(SystemClock.elapsedRealtime() - timeInMillis);
                narrowChronometer.start();
            }
        }

        // 启动前台GPS定位服务
        startAndBindGpsService(GpsContants.ACTION_GPS_RESUME);
        // 发送数据到锁屏界面
        mainViewPresenter.sendDataToScreenLock();
        //移去暂停的Handler
        removePauseHandler();

        // 语音提示
        GpsVoiceUtil.startRunningVoiceByType(this, mainViewPresenter.coachPlayer,GpsVoiceUtil.GpsVoiceTypes.TYPE_GPS_RUNNING_RESUME);
    }

    /**
     * 开始Gps定位
     */
    private void startRunning() {
        // Requests fine and coarse location. The countdown starts only when permission is granted
        // and GPS is on; a denial shows a toast and leaves the screen idle.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .subscribe(granted -> {
                    if (granted) {
                        // 检测是否开启Gps
                        if (isOpenGps()) {
                            // 开始倒计时动画
                            startLoc(countDownText);
                        }
                    } else {
                        ToastUtils.showShort(R.string.permission_access_locaton);
                    }
                });
    }


    /**
     * 暂停Gps定位
     */
    private void pauseGps() {
        // Ignored before GO. Until the first accepted update, only a toast is shown because there
        // is no clock or track to pause yet.
        if (isStartInitLoc) {
            if (isFirstLoc) {
                ToastUtil.showWarningToast("正在搜索GPS信号...\n结束请返回");
            } else {
                pauseBtn.setVisibility(View.GONE);
                gpsEndLayout.setVisibility(View.VISIBLE);
                shareBtn.setVisibility(View.GONE);
                normalTitleTextView.setText("暂停跑步");
                tipsTextView.setText("计数已暂停");

                // Captures the clock text before stopping the clock; resumeGps and the presenter
                // read this value back.
                mainViewPresenter.toatlTime = chronometer.getText().toString();

                paceTextView.setText("--");
                chronometer.stop();
                narrowChronometer.stop();

                gpsSigalLayout.setVisibility(View.GONE);
                gpsShowMapBtn.cancelAnim();

                // Skipped when no service is bound; otherwise the service binder is asked to pause
                // recording.
                if (gpsService != null) {
                    gpsService.serviceBinder.pauseRecord();
                }

                //设置暂停状态15分钟后自动结束当前跑步记录-----------
                startPauseHandler();

                // 语音提示
                GpsVoiceUtil.startRunningVoiceByType(this, mainViewPresenter.coachPlayer,GpsVoiceUtil.GpsVoiceTypes.TYPE_GPS_RUNNING_PAUSE);
            }
        }
    }

    /**
     * Fixes the calorie total first so the summary and saved data use it. At 200 m or more the run
     * is saved; below that, for example at 199.9 m, a dialog asks, and confirming clears the
     * cached last track and closes the screen.
     */
    private void stopGps(){
        // 结束记录，生成记录地图
        AppAnalytics.sharedInstance().recordEvent("5936283b505e2a05a04932db");
        // 更新最终卡路里
        mainViewPresenter.stopCal = mainViewPresenter.getCalsOfGpsSport();

        // Message for the short-run dialog below, shown only when distance is under 200 m.
        String content = "这次跑步路程太短了，当前结束将无法保存跑步数据，真的要结束吗？";

        // 放弃跑步
        // 路径小于200米，提示用户跑步路径太短，无法保存数据,并结束定位
        if (mainViewPresenter.distance >= 200) {
            stopGpsAndSave();
        } else {
            mGpsTipsDialog = AlertDialogUtil.getTipsDialog(this,
                    "温馨提示",
                    content,
                    "确定", "取消", false, v -> {
                        switch (v.getId()) {
                            case R.id.cancle_btn:
                                // 取消
                                mGpsTipsDialog.close();
                                break;
                            case R.id.confirm_btn:
                                // 确定
                                mGpsTipsDialog.close();
                                mainViewPresenter.updateLastNoSaveKey(true);

                                // 删除最后一次GPS跑步位置信息缓存
                                mainViewPresenter.clearLastGpsTrackModel();
                                finish();
                                break;
                        }
                    });
            mGpsTipsDialog.show();

        }
    }

    /**
     * 恢复上一次未保存Gps数据
     */
    public void resumeLastNoSaveGps() {
        // Reads the presenter's distance, pace, calories and total time and the points list, so
        // these must already hold the restored run; mAMap must be set and points must be
        // non-empty. Clearing both first-run flags keeps the next update from duplicating a start
        // point or restarting the clock from zero.
        isFirstLoc = false;
        isFirstInitChronometer = false;

        // Same rounding as the live readout: whole metres, then kilometres to two decimals.
        BigDecimal bigDecimal = new BigDecimal((int) mainViewPresenter.distance / 1000f);
        distanceTextView.setText(bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue() + "");
        narrowDisTextView.setText(bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue() + "");
        paceTextView.setText(GpsUtils.formatNormalMin(mainViewPresenter.curPace) + "");
        calsTextView.setText(mainViewPresenter.stopCal + "");
        drawStart(points);
        mAMap.animateCamera(CameraUpdateFactory.newLatLngZoom(points.get(points.size() - 1), zoom));


        // The clocks restart and startRunning is called only when a total time containing ':'
        // exists, so the permission check, GPS check and countdown run again on restore.
        if (!StringUtils.isEmpty(mainViewPresenter.toatlTime) && mainViewPresenter.toatlTime.contains(":")) {
            String[] each = mainViewPresenter.toatlTime.split(":");

            long timeInMillis = 0;
            if (each.length > 2) {
                try {
                    timeInMillis = Integer.valueOf(each[0]) * 60 * 60 * 1000 + Integer.valueOf(each[1]) * 60 * 1000 + Integer.valueOf(each[2]) * 1000;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // 计时重新开始
            mainViewPresenter.initChronometer();
            // Same hh:mm:ss parsing as resumeGps; an unparsable value restarts the clocks from
            // zero.
            chronometer.setBase(SystemClock.elapsedRealtime() - timeInMillis);
            narrowChronometer.setBase(SystemClock.elapsedRealtime() - timeInMillis);
            chronometer.start();
            narrowChronometer.start();

            //开始
            startRunning();
        }

        ToastUtil.showCompleteToast("恢复成功，重新开始跑步！");
    }

    //修改对应激活方法
    @Override
    public void activate(LocationSource.OnLocationChangedListener listener) {
        // Called by the map when the location layer is enabled. A client is built only if none
        // exists, so repeated activation does not start a second locator. It uses high-accuracy
        // mode and reports to onLocationChanged.
        mListener = listener;
        LogUtil.d("OnLocationChangedListener=====>", listener + "");
        if (mLocationClient == null) {
            mLocationClient = new AMapLocationClient(this);
            mLocationOption = new AMapLocationClientOption();
            //设置定位监听
            mLocationClient.setLocationListener(this);
            //设置为高精度定位模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置定位参数
            mLocationClient.setLocationOption(mLocationOption);
            // 此方法为每隔固定时间会发起一次定位请求，为了减少电量消耗或网络流量消耗，
            // 注意设置合适的定位时间的间隔（最小间隔支持为2000ms），并且在合适时间调用stopLocation()方法来取消定位请求
            // 在定位结束后，在合适的生命周期调用onDestroy()方法
            // 在单次定位情况下，定位无论成功与否，都无需调用stopLocation()方法移除请求，定位sdk内部会移除
            mLocationClient.startLocation();
        }
    }


    /**
     * 定位成功后回调函数
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Handles the one-shot locator. The first non-null result moves the marker, records
        // initLocLatLng and releases the client, so afterwards only the service callback supplies
        // positions.
        if (!isDestroy) {
            if (aMapLocation != null) {
                mListener.onLocationChanged(aMapLocation);// 显示系统小蓝点
                // 记录初始定位坐标，随后停止并销毁当前定位
                initLocLatLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());

                if (mAMap != null) {
                    mAMap.moveCamera(CameraUpdateFactory.zoomTo(zoom));
                }
                if (mLocationClient != null) {
                    mLocationClient.stopLocation();
                    mLocationClient.onDestroy();
                }
                mLocationClient = null;
                mLocationOption = null;
            }
        }
    }

    @Override
    public void deactivate() {
        // Drops the listener and releases the locator if it is still running.
        mListener = null;
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        mLocationClient = null;
    }

    /**
     * 绘制运动起点
     */
    public void drawStart(List<LatLng> pointList) {
        // Marks the first entry of pointList, so the list needs at least one point; the start
        // marker uses a dedicated icon.
        LatLng avePoint = new LatLng(pointList.get(0).latitude, pointList.get(0).longitude);
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.icon_map_loc_start);
        MarkerOptions markerOptions = new MarkerOptions()
                .icon(bitmap)
                .position(avePoint);
        mAMap.addMarker(markerOptions);
    }

    /**
     * 绘制运动终点
     */
    protected void drawEnd(List<LatLng> pointList) {
        // Needs more than two points, since the first two are the same start point. It also
        // appends a copy of the last point to points before marking it.
        if (pointList.size() > 2) { // 首个点不记录
            LatLng avePoint = new LatLng(pointList.get(pointList.size() - 1).latitude,
                    pointList.get(pointList.size() - 1).longitude);
            points.add(avePoint);
            BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.icon_map_loc_end);
            MarkerOptions markerOptions = new MarkerOptions()
                    .icon(bitmap)
                    .position(avePoint);
            mAMap.addMarker(markerOptions);
        }
    }

    /**
     * 方法必须重写
     */
    @Override
    public void onPause() {
        // Forwards the pause to the map view and stops the search animation while the screen is
        // hidden.
        mMapView.onPause();
        gpsShowMapBtn.cancelAnim();
        super.onPause();
    }

    /**
     * 方法必须重写
     */
    @Override
    public void onResume() {
        // Each resume, for example on returning from settings, re-checks whether the whitelist
        // dialog should appear.
        mMapView.onResume();
        showMiuiGpsSetDialog();
        super.onResume();
    }

    /**
     * 方法必须重写
     */
    @Override
    public void onDestroy() {
        // Teardown: the coach player is paused and dropped if it is playing, then the service is
        // unbound and its recording stopped. The map and the locator are released, the bus is
        // unregistered, and the polling alarm and wake lock are released before the auto-finish
        // task is cancelled.
        applicationEx.initGpsLastData();

        if(mainViewPresenter.coachPlayer != null && !mainViewPresenter.coachPlayer.isPause()){
            mainViewPresenter.coachPlayer.pause();
            mainViewPresenter.coachPlayer = null;
        }

        // Only a received binder leads to unbinding and stopping the service recording.
        if (gpsService != null && gpsService.serviceBinder != null) {
            unbindService(serviceConnection); //解绑回调接口对象
            gpsService.serviceBinder.stopRecord();
        }

        isStopLocClient = true;
        // The location layer is switched off before the map view is destroyed, and the view
        // reference is then cleared.
        if (mAMap != null) {
            mAMap.setMyLocationEnabled(false);
            mMapView.onDestroy();
            mMapView = null;
        }

        chronometer = null;
        narrowChronometer = null;

        gpsShowMapBtn.cancelAnim();

        if (mLocationClient != null) {
            mLocationClient.stopLocation();//停止定位
            mLocationClient.onDestroy();//销毁定位客户端。
        }
        mLocationClient = null;
        mLocationOption = null;

        RxBus.getDefault().unregister(this);
        // Stops the same alarm name that the countdown registers at GO.
        PollingUtils.stopPollingReceiver(this, "GPS_TIMER_ALARM", GpsPollingReceiver.class);
        GpsPollingReceiver.releaseWakeLock();
        removePauseHandler();
        super.onDestroy();
    }

    //开始定位计步
    private void startLoc(TextView view) {
        // Marks the run as started before the countdown, so back asks for confirmation even during
        // the countdown.
        AppAnalytics.sharedInstance().recordEvent("5936283b505e2a05a04932da");
        isStopGps = false;

        // 开始定位操作
        showCutDownAnimation(view, 3);
    }

    /**
     * Recursive countdown. Each call shows i (GO for 0), plays its sound and runs a one-second
     * scale from 1.8 down to 1.0; when that ends, it calls itself with i - 1. Starting at 3 shows
     * 3, 2, 1, GO over about four seconds, and the call with -1 does nothing, which ends the
     * chain.
     */
    public void showCutDownAnimation(TextView view, int i) {
        if (i >= 0) {
            final int count = i;
            PropertyValuesHolder pvhScaleX = PropertyValuesHolder.ofFloat("scaleX", 1.8f, 1.0f);

            PropertyValuesHolder pvhScaleY = PropertyValuesHolder.ofFloat("scaleY", 1.8f, 1.0f);

            ValueAnimator mValueAnimator = ObjectAnimator.ofPropertyValuesHolder(view, pvhScaleX, pvhScaleY).setDuration(1000);

            // Label for this step; the presenter plays the matching countdown sound right after.
            if (i == 0) {
                view.setText("GO");
            } else {
                view.setText(i + "");
            }

            // 语音提醒
            mainViewPresenter.playCutDownPlayer(count);

            mValueAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {
                    view.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    // When isDestroy is set, the chain stops here and GO is never acted on.
                    if(!isDestroy){

                        // The next step is launched before GO is handled, so at count 0 this is
                        // the -1 call, which does nothing.
                        showCutDownAnimation(view, count - 1);

                        if (count == 0) {
                            // Set before the map check, so pause and the whitelist dialog become
                            // possible even if GO stops below.
                            isStartInitLoc = true;

                            // If the map is still not ready at GO, the run does not start: only a
                            // toast appears, and the return also skips hiding the countdown label
                            // below.
                            if (mAMap == null) {
                                ToastUtil.show("正在初始化地图...");
                                return;
                            }

                            // Repeating alarm at GPS_POLLING_INTERVAL_MILLIS under the name
                            // GPS_TIMER_ALARM; stopGpsAndSave and onDestroy stop it by the same
                            // name.
                            PollingUtils.startPollingReceiver(GpsMainActivity.this, GpsContants.GPS_POLLING_INTERVAL_MILLIS, "GPS_TIMER_ALARM",
                                    GpsPollingReceiver.class);
                            gpsSigalLayout.setVisibility(View.VISIBLE);
                            gpsSignalLeftTextView.setVisibility(View.GONE);
                            gpsSignalImageView.setVisibility(View.GONE);
                            gpsSignalTextView.setText("正在搜索GPS...");

                            // Start is swapped for pause here, before any location update arrives.
                            startRunningBtn.setVisibility(View.GONE);
                            pauseBtn.setVisibility(View.VISIBLE);
                            shareBtn.setVisibility(View.GONE);
                            normalTitleTextView.setText("正在跑步");

                            //GPS定位(带GPS按钮处理)
                            initLocation();
                        }

                        if (count <= 0) {
                            view.setVisibility(View.GONE);
                        }
                    }
                }

                @Override
                public void onAnimationCancel(Animator animator) {
                    view.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animator animator) {
                }

            });
            mValueAnimator.start();
        }
    }

    /**
     * Ends a run that is being kept. It releases the alarm and wake lock, stops the clocks,
     * switches to the finish layout, stops service recording and the location layer, saves through
     * the presenter, then redraws the track coloured by speed. It expects gpsService to be bound,
     * because stopRecord is called on it directly.
     */
    private void stopGpsAndSave(){
        mainViewPresenter.updateLastNoSaveKey(true);
        //取消定时唤醒
        PollingUtils.stopPollingReceiver(GpsMainActivity.this, "GPS_TIMER_ALARM",
                GpsPollingReceiver.class);

        GpsPollingReceiver.releaseWakeLock();

        //地图初始化
        initMap();

        //停止计时器
        chronometer.stop();
        narrowChronometer.stop();

        // From here back closes the screen without asking.
        isStopGps = true;
        isStopLocClient = true;

        gpsShowMapBtn.cancelAnim();

        // 音频播放参数重置
        voiceLength = 0;

        // 更新布局
        titleLayout.setVisibility(View.VISIBLE);
        gpsControlLayout.setVisibility(View.GONE);

        // 更新平均配速
        mainViewPresenter.getPace();

        // Runs after getPace and after stopCal was fixed in stopGps, so the summary shows the
        // final pace and calories; the clock text it reads was frozen above.
        updateFinishLayoutData();

        calsTextView.setText(mainViewPresenter.stopCal + "");
        finishTitleTextView.setBackgroundResource(R.drawable.circle_gray_btn_bg);
        finishTitleTextView.setText("轻+ " + DateUtils.getCurrentDate("yyyy-MM-dd HH:mm"));

        // Stopped before saving so the service records no further points into this run.
        gpsService.serviceBinder.stopRecord();
        mAMap.setMyLocationEnabled(false);

        // 保存运动数据
        mainViewPresenter.saveGpsSport();

        // 绘制彩色路径
        new Thread(() -> {
            // The thread only posts to the main looper, so the redraw runs on the main thread
            // after the current UI work.
            new Handler(Looper.getMainLooper()).post(() -> {
                AMapViewUtils.drawColorBySpeedLine(GpsMainActivity.this, mAMap, polylineOptions, points, myPointsList);
            });
        }).start();

    }

    /**
     * 显示上一次未保存的Gps数据
     */
    private void showLastNoSaveGPS(){
        // If the last run was saved, goes straight to the permission checks and countdown;
        // otherwise offers to restore the unfinished run. Neither dialog choice starts a new run
        // from here.
        if(mainViewPresenter.isLastDataSaveSuccess()){
            // 开始Gps搜索
            startRunning();
        }else{
            initMap();

            mGpsTipsDialog = AlertDialogUtil.getTipsDialog(this,
                    "温馨提示",
                    "当前存在上一次未完成的跑步，是否继续恢复？",
                    "继续恢复", "不要了", false, v -> {
                        switch (v.getId()) {
                            case R.id.cancle_btn:
                                // 取消
                                mGpsTipsDialog.close();
                                // Declining also calls updateLastNoSaveKey(true) and leaves the
                                // screen on its start button.
                                mainViewPresenter.updateLastNoSaveKey(true);
                                break;
                            case R.id.confirm_btn:
                                // 确定
                                mGpsTipsDialog.close();
                                ToastUtil.showWarningToast("正在恢复事故现场...");
                                // Restoring hands off to the presenter, which loads the cached run
                                // and shows it.
                                mainViewPresenter.updateLastNoSaveKey(true);
                                // 获取上一次Gps数据并显示
                                mainViewPresenter.getLastNoSaveDataAndShow();
                                break;
                        }
                    });
            mGpsTipsDialog.show();

        }
    }

    /**
     * 0为普通模式，1为全屏地图模式
     */
    private void showGpsModeLayout(int type) {
        // Type 0 shows the data layout with its title; type 1 makes sure the map exists and shows
        // it full screen without the title; any other value changes nothing.
        switch (type) {
            case 0:
                gpsMapLayout.setVisibility(View.GONE);
                gpsNormalLayout.setVisibility(View.VISIBLE);
                titleLayout.setVisibility(View.VISIBLE);
                break;
            case 1:
                // The full-screen map may be opened before the delayed map setup has run, so
                // initMap is tried here as well.
                initMap();
                gpsMapLayout.setVisibility(View.VISIBLE);
                gpsNormalLayout.setVisibility(View.GONE);
                titleLayout.setVisibility(View.GONE);
            default:
                break;
        }
    }

    /**
     * 运动结束，结束布局数据更新
     */
    private void updateFinishLayoutData(){
        // Shows the map with the summary card and share button, hides the live data and signal
        // views, and fills in user details and run totals.
        titleLayout.setVisibility(View.VISIBLE);
        shareBtn.setVisibility(View.VISIBLE);
        finishTitleTextView.setVisibility(View.VISIBLE);

        normalTitleTextView.setVisibility(View.GONE);

        gpsSigalLayout.setVisibility(View.GONE);

        gpsFinishLayout.setVisibility(View.VISIBLE);
        gpsMapLayout.setVisibility(View.VISIBLE);
        gpsNormalLayout.setVisibility(View.GONE);
        gpsMapDataLayout.setVisibility(View.GONE);


        // 用户信息
        finishUserNameTextView.setText(applicationEx.getCurrentUser().getNickName() + "");
        finishUserIdTextView.setText(applicationEx.getCurrentUser().getServerCode() + "");
        GlideUtil.loadRoundUserAvatar(this, applicationEx.getCurrentUser().getGender(), applicationEx.getCurrentUser().getAvatarUrl(), finishUserImageView);

        // 运动数据
        finishTotalTimeTextView.setText(chronometer.getText().toString() + "");
        // Uses stopCal, the calorie total fixed when ending, not a fresh calculation.
        finishCalTextView.setText(mainViewPresenter.stopCal + "");
        // Whole metres to kilometres with two decimals, e.g. 5012.6 m becomes 5012, then 5.012,
        // shown as 5.01.
        BigDecimal bigDecimal = new BigDecimal((int) mainViewPresenter.distance / 1000f);
        finishDistanceTextView.setText(bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue() + "");
        finishSpeedTextView.setText(GpsUtils.formatNormalMin(mainViewPresenter.curPace) + "");
    }

    /**
     * 获取地图截图
     */
    public void getMapScreenShot() {
        // Requests the map bitmap after a delay: 1500 ms by default, or 2000 ms when saving to a
        // file. The result arrives in onMapScreenShot, and the 2000 ms value stays in delayTime
        // for later calls.
        PhotoUtils.createDirFile();

        // The longer wait applies only when the bitmap is going to a file.
        if (isScreenShotUrl) {
            delayTime = 2000;
        }
        new Thread(() -> {
            new Handler(Looper.getMainLooper()).postDelayed(() -> mAMap.getMapScreenShot(GpsMainActivity.this), delayTime);
        }).start();
    }

    /**
     * 获取地图截图完成回调
     */
    @Override
    public void onMapScreenShot(Bitmap bitmap) {
        // With isScreenShotUrl set, the bitmap is compressed to a file and its path kept, and
        // success sends arg1 = 0 to m_handler, which saves the stop data. Otherwise it builds
        // share text from the summary readouts and combines the bitmap with a capture of the
        // summary card for the share board.
        if (isScreenShotUrl) {
            PhotoUtils.saveCommpressBitmap(bitmap, new PhotoUtils.CompressBitmapListener() {
                @Override
                public void onFinish(String localFilePath) {
                    localImageUrl = localFilePath;
                    // The flag is cleared on both success and error, so the next screenshot goes
                    // to sharing.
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
            // 地图截图分享
            AppAnalytics.sharedInstance().recordEvent("5936283b505e2a05a04932dc");
            // Takes the distance and calories from the summary readouts, so it reflects what
            // updateFinishLayoutData displayed.
            String content = "轻松奔跑，愉悦减脂。我在轻+跑完" + finishDistanceTextView.getText().toString() + "Km，消耗" + finishCalTextView.getText().toString() + "Kcal";

            QJShareUtils.socialShareWithBoard(GpsMainActivity.this, null, content,
                    new UMImage(this, QJShareUtils.addGpsShareBitmap(this, bitmap, QJShareUtils.printScreen(gpsFinishShareLayout))), true);
        }
    }

    @Override
    public void onMapScreenShot(Bitmap bitmap, int i) {

    }

    /**
     * Delay in ms before requesting the map screenshot.
     */
    int delayTime = 1500;
    /**
     * Created while the activity is built on the main thread, so saveStopGpsData runs on that
     * thread; only arg1 == 0 is handled.
     */
    final Handler m_handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.arg1 == 0) {
                // 保存Gps运动数据用于地图生成
                mainViewPresenter.saveStopGpsData(true);
            }
        }
    };


    // 信号灯检测
    private boolean isUserfulGpsSiganl(AMapLocation gpsLocation) {
        // Updates the signal indicator and returns whether an update may be recorded. Any provider
        // other than GPS counts as no signal and is rejected. For GPS, accuracy of 20 m or more is
        // poor and rejected, above 10 and below 20 is normal, and 10 or less is good. Example: 15
        // gives normal and true; 25 gives poor and false.
        gpsSigalLayout.setVisibility(View.VISIBLE);

        // A network-based position counts as no GPS signal even when its accuracy is high.
        if (!gpsLocation.getProvider().equals(LocationManager.GPS_PROVIDER)) {
            // 检测不到GPS信号
            gpsSignalLeftTextView.setVisibility(View.GONE);
            gpsSignalImageView.setVisibility(View.GONE);
            gpsSignalTextView.setText("正在搜索GPS...");

            gpsShowMapBtn.setIconSinalBackgroundResource(R.mipmap.icon_map_gps_signal_bad);
            gpsShowMapBtn.startAnim();

            // Fires once per loss; the flag is restored only by a later GPS-provider update.
            if (isShowGpsFoundToast) {
                ToastUtil.showWarningToast("搜索不到GPS信号\n\n无法正常记录轨迹,请前往户外开阔地方跑步");
                // GPS信号丢失语音提示
                GpsVoiceUtil.startRunningVoiceByType(this, mainViewPresenter.coachPlayer,GpsVoiceUtil.GpsVoiceTypes.TYPE_GPS_SIGN_LOST);
                isShowGpsFoundToast = false;
            }

            LogUtil.d( "无效的点================>", "搜索不到GPS");

            return false;

        } else {
            // A false flag means a loss was announced, so the first GPS update afterwards plays
            // the recovery voice.
            if (!isShowGpsFoundToast) {
                // GPS信号恢复语音提示
                GpsVoiceUtil.startRunningVoiceByType(this, mainViewPresenter.coachPlayer,GpsVoiceUtil.GpsVoiceTypes.TYPE_GPS_SIGN_RESUME);
            }

            isShowGpsFoundToast = true;
            gpsShowMapBtn.cancelAnim();
            gpsSignalLeftTextView.setVisibility(View.VISIBLE);
            gpsSignalImageView.setVisibility(View.VISIBLE);

            String signText = "";
            // The poor band starts at exactly 20 m, so 20.0 is rejected while 19.9 is normal.
            if (gpsLocation.getAccuracy() >= 20) {
                isUsefulLoc = false;
                gpsShowMapBtn.setIconSinalBackgroundResource(R.mipmap.icon_map_gps_signal_bad);
                gpsSignalImageView.setBackgroundResource(R.mipmap.icon_gps_siganl_bad);
                signText = "信号较差，请前往户外开阔地方跑步";
                LogUtil.d( "无效的点================>", "信号较差，请前往户外开阔地方跑步");
            } else if (gpsLocation.getAccuracy() > 10 && gpsLocation.getAccuracy() < 20) {
                // Reached only for accuracy strictly between 10 and 20, because 20 and above is
                // taken by the poor branch.
                isUsefulLoc = true;
                gpsShowMapBtn.setIconSinalBackgroundResource(R.mipmap.icon_map_gps_signal_normal);
                gpsSignalImageView.setBackgroundResource(R.mipmap.icon_gps_siganl_normal);
                signText = "信号一般";
            } else if (gpsLocation.getAccuracy() <= 10) {
                isUsefulLoc = true;
                gpsShowMapBtn.setIconSinalBackgroundResource(R.mipmap.icon_map_gps_signal_good);
                gpsSignalImageView.setBackgroundResource(R.mipmap.icon_gps_siganl_good);
                signText = "信号良好";
            }

            // The same text goes to the signal row and to the pause-screen tip line.
            gpsSignalTextView.setText(signText);
            tipsTextView.setText(signText);

            return isUsefulLoc;
        }
    }

    /**
     * 启动
     */
    private void startAndBindGpsService(String action) {
        //启动前台服务并且绑定
        Intent recordServerIntent = new Intent(this, GpsBackgroundService.class);
        // The action tells the service whether this is a start or a resume. Starting keeps the
        // service running apart from the binding, and binding delivers the binder to
        // serviceConnection.
        recordServerIntent.setAction(action);
        startService(recordServerIntent);
        bindService(recordServerIntent, serviceConnection, Context.BIND_AUTO_CREATE); //绑定
    }

    /**
     * 启动Pause过程Handler
     */
    private void startPauseHandler(){
        // Posts a one-time task 900000 ms after pausing; resume and onDestroy cancel it through
        // removePauseHandler.
        ToastUtil.showWarningToast("暂停15分钟后将自动结束本次记录！");
        mPauseGpsHandler = new Handler();

        mPauseGpsHandler.postDelayed(() -> {
            ToastUtil.show("暂停时间过长，已自动结束本次运动");
            removePauseHandler();

            // Uses the same 200 m threshold as stopGps but without a dialog: longer runs are
            // saved, and shorter ones are discarded and the screen closes.
            if (mainViewPresenter.distance >= 200) {
                //保存当前Gps结束信息
                stopGpsAndSave();
            }else{
                mainViewPresenter.updateLastNoSaveKey(true);

                // 删除最后一次GPS跑步位置信息缓存
                mainViewPresenter.clearLastGpsTrackModel();
                finish();
            }

        }, PAUSE_PERIOD);
    }

    /**
     * 移去PuaseHandler
     */
    private void removePauseHandler(){
        // Clears all pending tasks and the reference, so calling it again or with nothing pending
        // has no effect.
        if(mPauseGpsHandler != null){
            mPauseGpsHandler.removeCallbacksAndMessages(null);
            mPauseGpsHandler = null;
        }
    }

    /**
     * 小米系统显示GPS设置弹框，提示设置MIUI白名单
     */
    private void showMiuiGpsSetDialog(){
        // Shown at most once, only after GO, while the last signal check gave no usable position
        // and SystemUtils.isMIUI() is true.
        if(SystemUtils.isMIUI() && isStartInitLoc && !isUsefulLoc && isShowMIUIGpsFoundDialog){
            isShowMIUIGpsFoundDialog = false;

            mGpsTipsDialog = AlertDialogUtil.getTipsDialog(this,
                    "温馨提示",
                    "由于MIUI8引入了MIUI省电模式，会让APP在后台进入休眠状态。为了保证能够正常记录跑步，请将轻加添加到白名单。\n" +
                            "设置方法：系统设置-电量和性能-神隐模式-应用配置-轻加，设为无限制并允许后台定位.\n"
                    ,
                    "打开列表", "取消", false, v -> {
                        switch (v.getId()) {
                            case R.id.cancle_btn:
                                // 取消
                                mGpsTipsDialog.close();
                                break;
                            case R.id.confirm_btn:
                                // 确定
                                SystemUtils.jumpMiuiPowerkeeper(this);
                                // The dialog is closed after the jump to the system setting that
                                // SystemUtils opens.
                                mGpsTipsDialog.close();
                                break;
                        }
                    });
            mGpsTipsDialog.show();
        }
    }

}
