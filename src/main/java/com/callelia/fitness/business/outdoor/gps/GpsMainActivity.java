/*
 * Runs one outdoor GPS run from start to finish: permission and GPS-setting checks, a 3-2-1-GO
 * countdown, live tracking, pause and resume, stop and save, and sharing a map screenshot. A
 * one-shot map fix centres the camera before the run. During the run, fixes come from a started
 * and bound background service through mCallback, which filters them, grows the track and updates
 * the distance, pace, calorie and timer views. Run totals live in fields of the presenter, which
 * this activity reads and writes directly. At startup, an unsaved earlier run is offered for
 * recovery; otherwise the start flow begins at once.
 */
package com.callelia.fitness.business.outdoor.gps;

import android.Manifest.permission;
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
import com.aries.ui.util.StatusBarUtil;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jude.swipbackhelper.SwipeBackHelper;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.PropertyValuesHolder;
import com.nineoldandroids.animation.ValueAnimator;
import com.alveren.analytics.AppAnalytics;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.R;
import com.callelia.fitness.business.outdoor.gps.polling.GpsPollingReceiver;
import com.callelia.fitness.business.outdoor.gps.polling.PollingUtils;
import com.callelia.fitness.business.outdoor.gps.service.GpsBackgroundService;
import com.callelia.fitness.business.outdoor.gps.utils.AMapViewUtils;
import com.callelia.fitness.business.outdoor.gps.utils.GpsUtils;
import com.callelia.fitness.business.outdoor.gps.utils.GpsVoiceUtil;
import com.callelia.fitness.business.outdoor.gps.utils.GpsVoiceUtil.GpsVoiceTypes;
import com.callelia.fitness.business.outdoor.gps.utils.SystemUtils;
import com.callelia.fitness.business.outdoor.gps.vo.LatLngVO;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.utils.QJShareUtils;
import com.callelia.fitness.util.AlertDialogUtil;
import com.callelia.fitness.util.DateUtils;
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

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Serves as the map's LocationSource and as its own AMapLocationListener for the first fix. As the
 * screenshot listener, it receives map bitmaps that are either saved with a stopped run or shared.
 */
public class GpsMainActivity extends BaseActivity implements View.OnClickListener, LocationSource, AMap.OnMapScreenShotListener, AMapLocationListener {

    @BindView(R.id.title_right_share)
    ImageButton shareBtn;
    @BindView(R.id.normal_title_textView)
    TextView normalTitleTextView;
    @BindView(R.id.narrow_btn)
    ImageButton narrowBtn;
    @BindView(R.id.reset_loc_btn)
    ImageButton resetLocBtn;
    @BindView(R.id.reset_loc_btn2)
    ImageButton resetLocBtn2;
    @BindView(R.id.history_btn)
    RelativeLayout historyBtn;
    @BindView(R.id.loc_pace_btn)
    ImageButton paceBtn;
    @BindView(R.id.gps_show_pace_textView)
    TextView paceTextView;
    @BindView(R.id.gps_show_timer_chronometer)
    Chronometer chronometer;
    @BindView(R.id.gps_show_distance_textView)
    TextView distanceTextView;

    @BindView(R.id.gps_start_layout)
    RelativeLayout titleLayout;
    @BindView(R.id.gps_control_layout)
    RelativeLayout gpsControlLayout;
    @BindView(R.id.gps_show_pause_button)
    Button pauseBtn;
    @BindView(R.id.gps_show_resume_button)
    Button resumeBtn;
    @BindView(R.id.gps_show_stop_button)
    LongPressToFinishButton stopBtn;
    @BindView(R.id.gps_end_textView)
    TextView tipsTextView;

    @BindView(R.id.gps_running_button)
    Button startRunningBtn;
    @BindView(R.id.gps_siganl_layout)
    LinearLayout gpsSigalLayout;
    @BindView(R.id.gps_siganl_textView)
    TextView gpsSignalTextView;

    @BindView(R.id.gps_start_count_down_textView)
    TextView countDownText;

    @BindView(R.id.gps_show_cals_textView)
    TextView calsTextView;
    @BindView(R.id.gps_end_layout)
    RelativeLayout gpsEndLayout;
    /*地图*/
    @BindView(R.id.gps_show_map_layout)
    RelativeLayout gpsMapLayout;
    @BindView(R.id.gps_map_data_layout)
    RelativeLayout gpsMapDataLayout;
    @BindView(R.id.gps_show_map_button)
    GpsMapBlinkView gpsShowMapBtn;
    @BindView(R.id.gps_normal_layout)
    RelativeLayout gpsNormalLayout;

    @BindView(R.id.narrow_distance_textView)
    TextView narrowDisTextView;
    @BindView(R.id.narrow_timer_chronometer)
    Chronometer narrowChronometer;

    /*结束*/
    @BindView(R.id.gps_finish_layout)
    RelativeLayout gpsFinishLayout;
    @BindView(R.id.gps_finish_share_layout)
    RelativeLayout gpsFinishShareLayout;


    @BindView(R.id.finish_title_textView)
    TextView finishTitleTextView;
    @BindView(R.id.finish_user_imageView)
    ImageView finishUserImageView;
    @BindView(R.id.finish_user_name_textView)
    TextView finishUserNameTextView;
    @BindView(R.id.finish_user_id_textView)
    TextView finishUserIdTextView;


    @BindView(R.id.finish_total_time_textView)
    TextView finishTotalTimeTextView;
    @BindView(R.id.finish_cals_textView)
    TextView finishCalTextView;
    @BindView(R.id.finish_distance_textView)
    TextView finishDistanceTextView;
    @BindView(R.id.finish_pace_textView)
    TextView finishSpeedTextView;


    @BindView(R.id.map)
    MapView mMapView;
    @BindView(R.id.gps_signal_left_textView)
    TextView gpsSignalLeftTextView;
    @BindView(R.id.gps_signal_imageView)
    ImageView gpsSignalImageView;



    /**
     * Created in init. Its public fields (distance, curSpeed, curPace, toatlTime, stopCal,
     * coachPlayer) are read and assigned here as shared run state.
     */
    GpsMainViewPresenter mainViewPresenter;
    /**
     * Non-null only while a pause auto-stop is scheduled; startPauseHandler creates it and
     * removePauseHandler clears it.
     */
    private Handler mPauseGpsHandler;

    public UserModel currentUser;

    public String TAG = "GpsMainActivity";

    AMap mAMap;
    /**
     * Set in activate and cleared in deactivate. Both the one-shot fix and the service callback
     * pass locations through it to draw the position marker, so it must be set before fixes
     * arrive.
     */
    private LocationSource.OnLocationChangedListener mListener;
    /**
     * Exists only from activate until the first successful one-shot fix, deactivate or onDestroy.
     */
    private AMapLocationClient mLocationClient;
    private AMapLocationClientOption mLocationOption;
    /**
     * The zoom level used for every camera move and animation in this screen.
     */
    private float zoom = 18;

    public int mScreenHeight;

    private TipsDialog mGpsTipsDialog;
    /**
     * Position from the one-shot fix. The reset-location button uses it as the camera target while
     * the track is still empty.
     */
    LatLng initLocLatLng;

    /**
     * 15 × 60 × 1000 = 900000 ms, the pause length after which the run ends automatically.
     */
    private static final long PAUSE_PERIOD = 15 * 60 * 1000;


    /**
     * Path of the compressed screenshot written by onMapScreenShot when isScreenShotUrl is true.
     */
    String localImageUrl;
    /**
     * Chooses the onMapScreenShot path: true saves the bitmap with the stopped run, false opens
     * the share board. It is reset to false after a save succeeds or fails. It also sets the 2000
     * ms screenshot delay and whether onDestroy removes a pending screenshot.
     */
    boolean isScreenShotUrl = false;


    /*是否是有效信号*/
    boolean isUsefulLoc = false;
    /**
     * True while GPS-provider fixes arrive. After a non-GPS fix it turns false, so the lost-signal
     * toast and voice play once per loss and the regained-signal voice plays once on recovery.
     */
    boolean isShowGpsFoundToast = true;
    /**
     * Lets the MIUI power-saving dialog appear at most once per activity instance.
     */
    boolean isShowMIUIGpsFoundDialog = true;
    /**
     * True until the service delivers its first accepted fix. While true, that fix is accepted
     * whatever its provider or accuracy, and pausing is refused.
     */
    boolean isFirstLoc = true;

    /**
     * False from the countdown start until stopGpsAndSave. While false, the back key asks for
     * confirmation instead of finishing.
     */
    boolean isStopGps = true;

    /**
     * Keeps the presenter's chronometer setup and the start calls to a single time, at the first
     * point where distance is measured.
     */
    boolean isFirstInitChronometer = true;

    /**
     * Track for drawing. The first accepted fix is stored twice, so after the first fix points has
     * one more entry than myPointsList. myPointsList holds the same fixes with speed and time for
     * pace, voice prompts, speed colouring and camera fitting.
     */
    ArrayList<LatLng> points = new ArrayList<>();
    ArrayList<LatLngVO> myPointsList = new ArrayList<>();
    /**
     * The most recent polyline built from the whole track; stopGpsAndSave hands it to the
     * speed-colouring step.
     */
    PolylineOptions polylineOptions;
    boolean isStopLocClient = false;
    /**
     * Set when the countdown reaches GO. It enables pausing and the MIUI dialog check.
     */
    boolean isStartInitLoc = false;

    /**
     * 0 shows the compact data layout and 1 shows the full map; the back key returns from 1 to 0.
     */
    int showGpsModelType = 0;

    private View.OnTouchListener onToucDarkListenerWithAnimation = TouchedAnimationUtil.getToucDarkListenerWithAnimation();


    GpsBackgroundService gpsService;
    /**
     * Records a pause that was requested before the service was bound. onServiceConnected applies
     * it, and resumeGps clears it so a late connection does not pause a resumed run.
     */
    private boolean isPausePending = false;


    /**
     * Static, so it outlives the activity. It is reset to 0 when a run is stopped and saved.
     */
    public static float voiceLength;
    /**
     * Used by startAndBindGpsService and pauseGps for binding, and by onDestroy for unbinding.
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {

        /**
         * 当系统调用bindService方法绑定服务成功时回调
         */
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Registering mCallback is what routes the service's location updates into this
            // activity.
            gpsService = ((GpsBackgroundService.ServiceBinder) service).getService();

            gpsService.registerCallback(mCallback);
            // Completes a pause that pauseGps could not deliver because no binder existed yet.
            if (isPausePending && gpsService.serviceBinder != null) {
                gpsService.serviceBinder.pauseRecord();
                isPausePending = false;
            }
        }

        /**
         * 当系统调用bindService方法绑定服务 断开连接时回调
         */
        @Override
        public void onServiceDisconnected(ComponentName name) {
            // With gpsService null, the next pause binds again and defers through isPausePending.
            gpsService = null;
        }
    };

    /**
     * 后台定位服务的位置回调
     */
    private GpsBackgroundService.ICallback mCallback = new GpsBackgroundService.ICallback() {
        // Receives every location from the background service and decides whether it extends the
        // track. Everything here runs for each update, so distance, calories, cache and voice are
        // refreshed per accepted point.
        @Override
        public void locChanged(AMapLocation location) {
            // A non-zero error code skips all track work; only the log line in the else branch
            // runs.
            if (location.getErrorCode() == 0) {
                LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());

                //过滤相同的点以及定位不准确的点
                if (points.size() > 0 && (latLng.latitude == points.get(points.size() - 1).latitude && latLng.longitude == points.get(points.size() - 1).longitude || AMapUtils.calculateLineDistance(points.get(points.size() - 1), latLng) == 0)) {
                    // This fix has the exact same coordinates as the last point, or lies zero
                    // metres from it. The signal indicator is still refreshed, but the returned
                    // boolean is ignored and the fix is dropped.
                    LogUtils.d("无效的点================>", "跟上一次的坐标相同");
                    isUserfulGpsSiganl(location);
                    return;
                }
                // Accepted only when this is the first fix or isUserfulGpsSiganl reports a
                // GPS-provider fix with accuracy under 20 m. That call also updates the signal UI
                // as a side effect.
                if (isFirstLoc || isUserfulGpsSiganl(location)) {
                    mListener.onLocationChanged(location);// 显示系统小蓝点

                    points.add(latLng);

                    // Converts metres per second to kilometres per hour; for example, 2.5 × 3600 /
                    // 1000 = 9.0.
                    mainViewPresenter.curSpeed = (location.getSpeed() * 3600 / 1000);

                    LatLngVO latLngVO = new LatLngVO();
                    latLngVO.setLatitude(latLng.latitude);
                    latLngVO.setLongitude(latLng.longitude);
                    latLngVO.setSpeed(mainViewPresenter.curSpeed);
                    latLngVO.setTime(location.getTime());
                    myPointsList.add(latLngVO);

                    LogUtils.d("point================>", latLng + "");

                    //第一次进入
                    if (isFirstLoc) {
                        mAMap.animateCamera(CameraUpdateFactory.zoomTo(zoom));
                        // Adding the first fix a second time makes points.size() equal 2, which
                        // triggers the start marker below on this same call.
                        points.add(latLng);
                        isFirstLoc = false;
                        gpsShowMapBtn.startAnim();
                        ToastUtil.showWarningToast("正在搜索GPS信号...");
                    }
                    //绘制起点
                    if (points.size() == 2) {
                        drawStart(points);
                    }
                    //绘制轨迹
                    else if (points.size() > 2) {
                        //开始计时
                        if (isFirstInitChronometer) {
                            // The chronometers start only on the second accepted fix, not at GO,
                            // so time spent searching for a signal is not counted.
                            mainViewPresenter.initChronometer();
                            chronometer.start();
                            narrowChronometer.start();
                            isFirstInitChronometer = false;
                        }
                        //距離
                        mainViewPresenter.distance += AMapUtils.calculateLineDistance(points.get(points.size() - 2), points.get(points.size() - 1));
                        // distance has just grown by the straight-line metres between the two
                        // newest points. getPace and the calorie value are then derived from this
                        // running total.
                        LogUtils.d("distance===========", mainViewPresenter.distance + "");
                        mainViewPresenter.getPace();
                        calsTextView.setText(mainViewPresenter.getCalsOfGpsSport() + "");
                        // The distance is truncated to whole metres before the division. For
                        // example, 1234.7 m becomes 1234, which gives 1.234 km and is shown as
                        // 1.23.
                        BigDecimal bigDecimal = new BigDecimal((int) mainViewPresenter.distance / 1000f);
                        distanceTextView.setText(bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue() + "");
                        narrowDisTextView.setText(bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue() + "");
                        //更新锁屏页的数据
                        mainViewPresenter.sendDataToScreenLock();
                        //画轨迹线
                        polylineOptions = new PolylineOptions().addAll(points).color(Color.parseColor("#0CCDFF")).width(15);
                        // Each accepted point adds a new polyline over the full point list rather
                        // than extending an existing one.
                        mAMap.addPolyline(polylineOptions);
                        //保存轨迹
                        mainViewPresenter.saveGpsTrackModel(location);
                        //更新到缓存中
                        mainViewPresenter.saveGpsToCache();
                        //每跑1K语音提示
                        GpsUtils.speakGpsVoiceBy1K(GpsMainActivity.this, mainViewPresenter.coachPlayer, myPointsList);
                    }

                }

            } else {
                // Error code and text are only logged; no UI reacts to a failed service fix.
                String errText = "定位失败," + location.getErrorCode() + ": " + location.getErrorInfo();
                LogUtils.d("AmapErr===>", errText + "");
            }
        }
    };

    @Override
    protected int getLayoutId() {
        // Layout that holds every view bound above, including the map, control, end and finish
        // layouts.
        return R.layout.activity_pedometer_gps;
    }



    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        StatusBarUtil.setStatusBarLightMode(this);
        SwipeBackHelper.getCurrentPage(this)
                .setSwipeBackEnable(false);
        // Registered here and unregistered in onDestroy.
        RxBus.getDefault().register(this);
        mainViewPresenter = new GpsMainViewPresenter(this);
        // Stored once; updateFinishLayoutData fetches the user from applicationEx again rather
        // than using this field.
        currentUser = applicationEx.getCurrentUser();

        // The map view is created here, before onResume forwards resume to it.
        onCreateMapView(savedInstanceState);
        initView();

        // Runs after the map exists, so a recovered track can be drawn and the camera moved.
        showLastNoSaveGPS();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Forwards saved state to the MapView so it can restore after recreation.
        mMapView.onSaveInstanceState(outState);
    }

    private void initView() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Public screen height in pixels, taken once when the views are set up.
        mScreenHeight = dm.heightPixels;

        startRunningBtn.setOnTouchListener(onToucDarkListenerWithAnimation);
        gpsShowMapBtn.setOnTouchListener(onToucDarkListenerWithAnimation);
        narrowBtn.setOnTouchListener(onToucDarkListenerWithAnimation);
        resetLocBtn.setOnTouchListener(onToucDarkListenerWithAnimation);

        startRunningBtn.setOnTouchListener(onToucDarkListenerWithAnimation);
        findViewById(R.id.gps_pause_button).setOnTouchListener(onToucDarkListenerWithAnimation);
        findViewById(R.id.gps_resume_button).setOnTouchListener(onToucDarkListenerWithAnimation);
        stopBtn.setOnTouchListener(onToucDarkListenerWithAnimation);
        paceBtn.setOnTouchListener(onToucDarkListenerWithAnimation);
        resetLocBtn2.setOnTouchListener(onToucDarkListenerWithAnimation);


        // The same asset typeface is applied to every numeric readout, both live and on the finish
        // layout.
        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/Fitness.ttf");
        distanceTextView.setTypeface(font);
        paceTextView.setTypeface(font);
        chronometer.setTypeface(font);
        calsTextView.setTypeface(font);
        narrowDisTextView.setTypeface(font);
        narrowChronometer.setTypeface(font);

        finishTotalTimeTextView.setTypeface(font);
        finishCalTextView.setTypeface(font);
        finishDistanceTextView.setTypeface(font);
        finishSpeedTextView.setTypeface(font);
        countDownText.setTypeface(font);

        //隐藏历史记录按钮
        historyBtn.setVisibility(View.GONE);

        // Finishing a long press on the stop button is the only path into stopGps here.
        stopBtn.setOnFinishListener(() -> stopGps());
    }


    private void onCreateMapView(Bundle savedInstanceState) {
        //在activity执行onCreate时执行mMapView.onCreate(savedInstanceState)，实现地图生命周期管理
        if (mMapView != null)
            mMapView.onCreate(savedInstanceState);
        // initMap acts only while mAMap is null, so the later calls from initLocation,
        // showGpsModeLayout, showLastNoSaveGPS and stopGpsAndSave do nothing once the map is set
        // up.
        initMap();
    }

    private void initMap() {
        // If mMapView is null, mAMap stays null, and the countdown start then only shows a toast.
        if (mMapView != null && mAMap == null) {
            mAMap = mMapView.getMap();
            mAMap.moveCamera(CameraUpdateFactory.zoomTo(zoom));// 设置地图zoom为18
            //设置定位监听
            setUpMap();
        }
    }

    @OnClick({R.id.title_right_share, R.id.narrow_btn, R.id.reset_loc_btn, R.id.reset_loc_btn2, R.id.gps_show_map_button, R.id.gps_running_button, R.id.loc_pace_btn, R.id.gps_pause_button, R.id.gps_resume_button})
    @Override
    public void onClick(View view) {
        // One handler serves the listed view ids through ButterKnife. The pause and resume ids are
        // looked up by findViewById in initView because no fields are bound to them.
        switch (view.getId()) {
            case R.id.gps_show_map_button:
                showGpsModelType = 1;
                showGpsModeLayout(showGpsModelType);
                break;
            case R.id.narrow_btn:
                showGpsModelType = 0;
                showGpsModeLayout(showGpsModelType);
                break;
            case R.id.reset_loc_btn:
                // Without track points, the camera returns to the one-shot fix if there is one;
                // otherwise it goes to the newest track point.
                if (points == null || points.size() == 0) {
                    if (initLocLatLng != null) {
                        mAMap.animateCamera(CameraUpdateFactory.newLatLngZoom(initLocLatLng, zoom));
                    }
                } else {
                    mAMap.animateCamera(CameraUpdateFactory.newLatLngZoom(points.get(points.size() - 1), zoom));
                }
                break;
            case R.id.reset_loc_btn2:
                // Passes the timed point list so the camera can be fitted to the recorded route.
                AMapViewUtils.resetMoveCamera(mAMap, myPointsList);
                break;
            case R.id.title_right_share:
                getMapScreenShot();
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
            case R.id.loc_pace_btn:
                // An empty or null pace list stops here with a toast. Otherwise the integers are
                // copied into a float array, which the pace details screen expects.
                List<Integer> paceList = GpsUtils.getAllPace(myPointsList);
                if (paceList == null || paceList.size() == 0) {
                    ToastUtil.showWarningToast("跑步距离太短了，还没有配速信息哦！继续加油吧！");
                    return;
                }
                float[] paceDetails = new float[paceList.size()];
                for (int i = 0; i < paceList.size(); i++) {
                    paceDetails[i] = paceList.get(i);
                }
                GpsPaceDetailsActivity.launchActivity(this, paceDetails);
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressedSupport() {
        // In full-map mode, back only switches to the compact layout. During a run it asks for
        // confirmation, and when no run is active it finishes.
        if (showGpsModelType == 1) {
            showGpsModelType = 0;
            showGpsModeLayout(showGpsModelType);
        } else {
            if (!isStopGps) {
                mGpsTipsDialog = AlertDialogUtil.getTipsDialog(GpsMainActivity.this, "温馨提示", "您确定要结束本次GPS跑步吗？数据将无法保存", "确定", "取消", false, view -> {
                    switch (view.getId()) {
                        case R.id.cancle_btn:
                            // Both buttons pass true to updateLastNoSaveKey before closing; only
                            // confirm finishes the activity.
                            mainViewPresenter.updateLastNoSaveKey(true);
                            mGpsTipsDialog.close();
                            break;
                        case R.id.confirm_btn:
                            mainViewPresenter.updateLastNoSaveKey(true);
                            mGpsTipsDialog.close();
                            finish();
                            break;
                    }
                });
                mGpsTipsDialog.show();
            } else {
                finish();
            }
        }
    }

    /*设置定位监听*/
    private void setUpMap() {
        // Makes this activity the map's location source. Enabling the location layer is what leads
        // the map to call activate.
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.location_marker));// 设置小蓝点的图标

        mAMap.setMyLocationStyle(myLocationStyle);
        mAMap.setLocationSource(this);// 设置定位监听
        mAMap.getUiSettings().setMyLocationButtonEnabled(false);// 设置默认定位按钮是否显示
        mAMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
        mAMap.getUiSettings().setZoomControlsEnabled(false);
    }

    public void initLocation() {
        // Reached only from the GO step of the countdown. It makes sure the map exists, then
        // starts and binds the background service with the start action.
        isStopLocClient = false;
        initMap();
        startAndBindGpsService(GpsContants.ACTION_GPS_START);

    }

    private boolean isOpenGps() {
        boolean isOpenGps = false;
        try {
            // A SecurityException is logged and leaves the result false, so the dialog below is
            // shown.
            LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            isOpenGps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (SecurityException e) {
            LogUtils.d("SecurityException=====>", e.toString() + "");
        }
        // The dialog is shown without blocking, and the method returns false at once. startRunning
        // then stops, and the user must tap start again after enabling GPS.
        if (!isOpenGps) {

            mGpsTipsDialog = AlertDialogUtil.getTipsDialog(GpsMainActivity.this, "未开启GPS", "为了提高跑步过程中定位的精度，需要您打开GPS并设置定位模式为‘高精确度’！", "去打开", "退出", false, view -> {
                switch (view.getId()) {
                    case R.id.cancle_btn:
                        mGpsTipsDialog.close();
                        break;
                    case R.id.confirm_btn:
                        mGpsTipsDialog.close();
                        goOpenGPS();
                        break;
                }
            });
            mGpsTipsDialog.show();
            // Cancelling the dialog checks again and shows the dialog again if GPS is still off.
            mGpsTipsDialog.setOnCancelListener(dialog -> isOpenGps());
        }

        return isOpenGps;
    }

    /**
     * 跳到打开GPS界面
     */
    private void goOpenGPS() {
        // FLAG_ACTIVITY_NEW_TASK opens the settings screen in its own task.
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            startActivity(intent);

        } catch (ActivityNotFoundException ex) {
            // 找不到定位设置页时打开系统设置
            intent.setAction(Settings.ACTION_SETTINGS);
            // If even the general settings screen cannot start, the failure is ignored and nothing
            // opens.
            try {
                startActivity(intent);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Restores the running UI, rebuilds both chronometers from the time text saved at pause, tells
     * the service to resume and cancels the auto-stop timer.
     */
    private void resumeGps() {
        pauseBtn.setVisibility(View.VISIBLE);
        gpsEndLayout.setVisibility(View.GONE);
        shareBtn.setVisibility(View.GONE);
        normalTitleTextView.setText("正在跑步");
        tipsTextView.setText(null);
        paceTextView.setText(mainViewPresenter.curPace + "");
        // Converts the H:MM:SS text saved by pauseGps into milliseconds; for example, 1:02:03
        // gives 3600000 + 120000 + 3000 = 3723000. Only text with at least three colon-separated
        // fields is converted; otherwise totalTime stays 0. Setting the base to elapsedRealtime
        // minus that value makes the chronometers continue from the shown time.
        if (!isFirstInitChronometer && !StringUtils.isEmpty(mainViewPresenter.toatlTime) && mainViewPresenter.toatlTime.contains(":")) {
            String[] timerArray = mainViewPresenter.toatlTime.split(":");
            //总时间
            long totalTime = 0;
            if (timerArray.length > 2) {
                try {
                    totalTime = Integer.valueOf(timerArray[0]) * 60 * 60 * 1000 + Integer.valueOf(timerArray[1]) * 60 * 1000 + Integer.valueOf(timerArray[2]) * 1000;
                } catch (Exception e) {
                    ToastUtil.show(e.toString());
                    e.printStackTrace();
                }
            }
            //显示已经产生的时间
            chronometer.setBase(SystemClock.elapsedRealtime() - totalTime);
            chronometer.start();
            narrowChronometer.setBase(SystemClock.elapsedRealtime() - totalTime);
            narrowChronometer.start();
        }
        // Cleared before the resume action, so a binding that is still pending cannot pause the
        // resumed run.
        isPausePending = false;
        // startService delivers the resume action even when the service is already running;
        // binding again reuses the same connection.
        startAndBindGpsService(GpsContants.ACTION_GPS_RESUME);
        mainViewPresenter.sendDataToScreenLock();
        // Cancels the 15-minute auto-stop scheduled when the run was paused.
        removePauseHandler();
        GpsVoiceUtil.startRunningVoiceByType(GpsMainActivity.this, mainViewPresenter.coachPlayer, GpsVoiceTypes.TYPE_GPS_RUNNING_RESUME);
    }

    /**
     * 开始GPS跑步，请求权限
     */
    private void startRunning() {
        // Both location permissions are requested. The lambda receives one combined result and
        // starts the countdown only when access is granted and GPS is on.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(permission.ACCESS_FINE_LOCATION, permission.ACCESS_COARSE_LOCATION).subscribe(isGranted -> {
            if (isGranted) {
                if (!isOpenGps()) {
                    return;
                }
                startLoc(countDownText);
            } else {
                ToastUtils.showShort(R.string.permission_access_locaton);
            }
        });

    }

    private void pauseGps() {
        // Pausing is ignored before GO and refused with a toast until the first fix is accepted.
        if (!isStartInitLoc) {
            return;
        }
        if (this.isFirstLoc) {
            ToastUtil.showWarningToast("正在搜索GPS信号...\n结束请返回");
            return;
        }
        pauseBtn.setVisibility(View.GONE);
        gpsEndLayout.setVisibility(View.VISIBLE);
        shareBtn.setVisibility(View.GONE);
        normalTitleTextView.setText("暂停跑步");
        tipsTextView.setText("计数已暂停");
        // The chronometer text captured here is the only time data that resumeGps and the finish
        // screen later rely on.
        mainViewPresenter.toatlTime = chronometer.getText().toString();
        paceTextView.setText("--");
        chronometer.stop();
        narrowChronometer.stop();
        gpsSigalLayout.setVisibility(View.GONE);
        gpsShowMapBtn.cancelAnim();

        // Service binding is delivered later through onServiceConnected, so the check below only
        // reaches pauseRecord if a binder is already present; otherwise the pause is applied there.
        if (this.gpsService == null) {
            isPausePending = true;
            bindService(new Intent(this, GpsBackgroundService.class), serviceConnection, Context.BIND_AUTO_CREATE);
        }
        if (this.gpsService != null && this.gpsService.serviceBinder != null) {
            this.gpsService.serviceBinder.pauseRecord();
        }
        // Schedules the auto-stop, which ends the run if it is not resumed within PAUSE_PERIOD.
        startPauseHandler();
        GpsVoiceUtil.startRunningVoiceByType(GpsMainActivity.this, mainViewPresenter.coachPlayer, GpsVoiceTypes.TYPE_GPS_RUNNING_PAUSE);
    }

    private void stopGps() {
        // Records an analytics event for stopping, then freezes the current calorie value as
        // stopCal for the finish views.
        AppAnalytics.sharedInstance().recordEvent("5936283b505e2a05a04932db");
        mainViewPresenter.stopCal = mainViewPresenter.getCalsOfGpsSport();
        // 200 metres is the minimum distance for saving; shorter runs only offer to discard the
        // data and leave.
        if (mainViewPresenter.distance >= 200) {
            stopGpsAndSave();
        }
        //距离太短，保存数据是无效的
        else {
            mGpsTipsDialog = AlertDialogUtil.getTipsDialog(GpsMainActivity.this, "温馨提示", "这次跑步路程太短了，当前结束将无法保存跑步数据，真的要结束吗？", "确定", "取消", false, view -> {
                switch (view.getId()) {
                    case R.id.cancle_btn:
                        mGpsTipsDialog.close();
                        break;
                    case R.id.confirm_btn:
                        mGpsTipsDialog.close();
                        // On confirm, updateLastNoSaveKey(true) runs and the stored track is
                        // cleared before finishing, so no recovery is offered next time.
                        mainViewPresenter.updateLastNoSaveKey(true);
                        //清空所有的轨迹点和锁屏缓存中的数据
                        mainViewPresenter.clearLastGpsTrackModel();
                        finish();
                        break;
                }
            });
            mGpsTipsDialog.show();
        }
    }

    /**
     * 恢复上一次的轨迹数据
     */
    public void resumeLastNoSaveGps() {
        // Marks the run as already located and timed. The next service fix must then pass the
        // signal check and is not stored twice, and the chronometers are not initialised again on
        // the third point.
        isFirstLoc = false;
        isFirstInitChronometer = false;

        BigDecimal bigDecimal = new BigDecimal((int) mainViewPresenter.distance / 1000f);

        distanceTextView.setText(bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue() + "");
        narrowDisTextView.setText(bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue() + "");
        paceTextView.setText(GpsUtils.formatNormalMin(mainViewPresenter.curPace) + "");
        calsTextView.setText(mainViewPresenter.stopCal + "");

        // Requires points to be non-empty. Both drawStart and the camera move read from it, using
        // its first and last entries.
        drawStart(points);
        mAMap.animateCamera(CameraUpdateFactory.newLatLngZoom(points.get(points.size() - 1), zoom));

        // Only with colon-separated saved time are the chronometers restored and the start flow
        // run again. Without it, only the toast follows and no new countdown starts.
        if (!StringUtils.isEmpty(mainViewPresenter.toatlTime) && mainViewPresenter.toatlTime.contains(":")) {
            String[] timerArray = mainViewPresenter.toatlTime.split(":");
            //总时间
            long totalTime = 0;
            if (timerArray.length > 2) {
                try {
                    totalTime = Integer.valueOf(timerArray[0]) * 60 * 60 * 1000 + Integer.valueOf(timerArray[1]) * 60 * 1000 + Integer.valueOf(timerArray[2]) * 1000;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // initChronometer runs before the bases are set, so the base values computed here are
            // the last ones applied.
            mainViewPresenter.initChronometer();
            //显示已经产生的时间
            chronometer.setBase(SystemClock.elapsedRealtime() - totalTime);
            narrowChronometer.setBase(SystemClock.elapsedRealtime() - totalTime);
            chronometer.start();
            narrowChronometer.start();

            // Runs the permission check, GPS check and countdown again; tracking then continues
            // into the restored points.
            startRunning();
        }
        ToastUtil.showCompleteToast("恢复成功，重新开始跑步！");
    }


    /*获取定位监听*/
    @Override
    public void activate(LocationSource.OnLocationChangedListener listener) {
        // The listener is kept even after the one-shot client is gone, because mCallback also uses
        // it to move the position marker.
        mListener = listener;
        LogUtils.d("OnLocationChangedListener=====>", "" + mListener);

        // The client is created only when none exists. onLocationChanged destroys it after the
        // first successful result, so this is a one-shot fix, not continuous tracking.
        if (mLocationClient == null) {
            mLocationClient = new AMapLocationClient(this);
            mLocationOption = new AMapLocationClientOption();
            //设置定位监听
            mLocationClient.setLocationListener(this);
            //设置为高精度定位模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置定位参数
            mLocationClient.setLocationOption(mLocationOption);
            //启动定位
            mLocationClient.startLocation();
        }
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // A null or failed result is ignored and the client keeps running until a successful fix
        // arrives.
        if (aMapLocation == null || aMapLocation.getErrorCode() != 0) {
            return;
        }

        mListener.onLocationChanged(aMapLocation);// 设置定位数据

        // Saved for the reset-location button, which uses it while the track has no points.
        initLocLatLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());

        if (mAMap != null) {
            mAMap.moveCamera(CameraUpdateFactory.zoomTo(zoom));
        }

        // Stops after one successful result; live tracking comes from GpsBackgroundService instead.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        mLocationClient = null;
        mLocationOption = null;
    }


    @Override
    public void deactivate() {
        // Releases the listener and any one-shot client that has not finished yet.
        mListener = null;
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        mLocationClient = null;
    }


    public void drawStart(List<LatLng> points) {
        // The start marker always sits on the first entry of the given list.
        LatLng latLng = new LatLng(points.get(0).latitude, points.get(0).longitude);
        BitmapDescriptor bitmap = BitmapDescriptorFactory
                .fromResource(R.mipmap.icon_map_loc_start);
        MarkerOptions markerOption = new MarkerOptions().icon(bitmap).position(latLng);
        mAMap.addMarker(markerOption);
    }

    protected void drawEnd(List<LatLng> points) {
        // Only draws when there are more than two points. It also appends the last point to
        // this.points again, so the list grows by one each time this runs.
        if (points.size() > 2) {
            LatLng latLng = new LatLng(points.get(points.size() - 1).latitude, points.get(points.size() - 1).longitude);
            this.points.add(latLng);
            BitmapDescriptor bitmap = BitmapDescriptorFactory
                    .fromResource(R.mipmap.icon_map_loc_end);
            MarkerOptions markerOption = new MarkerOptions().icon(bitmap).position(latLng);
            mAMap.addMarker(markerOption);
        }
    }


    @Override
    public void onPause() {
        //在activity执行onPause时执行mMapView.onPause ()，实现地图生命周期管理
        mMapView.onPause();
        // 取消动画
        gpsShowMapBtn.cancelAnim();
        // The map is paused and the blinking animation cancelled before the superclass pause.
        super.onPause();
    }

    @Override
    public void onResume() {
        // The map resumes before the superclass. The MIUI dialog check runs on every resume but
        // shows at most once.
        mMapView.onResume();
        showMiuiGpsSetDialog();
        super.onResume();
    }


    @Override
    public void onDestroy() {
        // A coach player that is not paused is paused and dropped. One that is already paused is
        // left as it is.
        if (mainViewPresenter.coachPlayer != null && !mainViewPresenter.coachPlayer.isPause()) {
            mainViewPresenter.coachPlayer.pause();
            mainViewPresenter.coachPlayer = null;
        }
        // The service is unbound and told to stop recording only when a binder was obtained.
        if (gpsService != null && gpsService.serviceBinder != null) {
            unbindService(serviceConnection);
            gpsService.serviceBinder.stopRecord();
        }

        // Marks the location client as stopped so nothing continues after the screen is gone.
        isStopLocClient = true;
        // A share's screenshot is dropped; the one that saves a stopped run still runs.
        if (!isScreenShotUrl) {
            m_handler.removeCallbacks(mapShotRunnable);
        }
        if (mAMap != null) {
            // The location layer is turned off before the MapView is destroyed and released.
            mAMap.setMyLocationEnabled(false);
            //在activity执行onDestroy时执行mMapView.onDestroy()，实现地图生命周期管理
            mMapView.onDestroy();
            mMapView = null;
        }
        // The chronometer references are cleared after the map is destroyed.
        chronometer = null;
        narrowChronometer = null;
        gpsShowMapBtn.cancelAnim();
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        mLocationClient = null;
        mLocationOption = null;
        RxBus.getDefault().unregister(this);
        // Stops the timer alarm and releases the wake lock held by the polling receiver, as
        // stopGpsAndSave also does.
        PollingUtils.stopPollingReceiver(GpsMainActivity.this, "GPS_TIMER_ALARM", GpsPollingReceiver.class);
        GpsPollingReceiver.releaseWakeLock();
        // Prevents the 15-minute auto-stop from firing after the activity is gone.
        removePauseHandler();

        super.onDestroy();
    }


    private void startLoc(TextView textView) {
        // Records an analytics event for starting a run.
        AppAnalytics.sharedInstance().recordEvent("5936283b505e2a05a04932da");
        // Set before the countdown plays, so pressing back during the countdown already asks for
        // confirmation.
        isStopGps = false;
        // A count of 3 gives four frames, 3, 2, 1 and GO, each lasting one second.
        showCutDownAnimation(textView, 3);
    }


    public void showCutDownAnimation(TextView textView, int showType) {
        // A negative count ends the recursion started by each frame's end listener.
        if (showType < 0) {
            return;
        }

        // Each frame shrinks from 1.8× to normal size over 1000 ms.
        ValueAnimator va = ObjectAnimator.ofPropertyValuesHolder(textView, PropertyValuesHolder.ofFloat("scaleX", 1.8f, 1.0f),
                PropertyValuesHolder.ofFloat("scaleY", 1.8f, 1.0f))
                .setDuration(1000);
        if (showType == 0) {
            textView.setText("GO");
        } else {
            textView.setText(showType + "");
        }
        // The current count is passed on so the presenter can play the matching countdown sound.
        mainViewPresenter.playCutDownPlayer(showType);

        va.addListener(new Animator.AnimatorListener() {
            public void onAnimationStart(Animator animation) {
                textView.setVisibility(View.VISIBLE); //显示动画重新播放
            }

            public void onAnimationRepeat(Animator animation) {
            }

            public void onAnimationEnd(Animator animation) {
                // The next frame starts before the checks below. So when frame 1 ends, the text is
                // already GO, and the run starts as GO appears rather than after it.
                showCutDownAnimation(textView, showType - 1);

                // Trace: frame 1 ends, the call above sets GO, and this test passes, so the run
                // starts. When GO's frame ends, showType is 0, the test fails, and the view is
                // hidden.
                if (showType == 1 && textView.getText().toString().equals("GO")) {
                    isStartInitLoc = true;
                    // isStartInitLoc is already true at this point, but without a map the run
                    // start goes no further than the toast.
                    if (mAMap == null) {
                        ToastUtil.show("正在初始化地图...");
                        return;
                    }
                    // Starts a repeating alarm with the interval constant under the name
                    // GPS_TIMER_ALARM; onDestroy and stopGpsAndSave stop it by the same name.
                    PollingUtils.startPollingReceiver(GpsMainActivity.this, GpsContants.GPS_POLLING_INTERVAL_MILLIS, "GPS_TIMER_ALARM", GpsPollingReceiver.class);

                    gpsSigalLayout.setVisibility(View.VISIBLE);
                    gpsSignalLeftTextView.setVisibility(View.GONE);
                    gpsSignalImageView.setVisibility(View.GONE);
                    gpsSignalTextView.setText("正在搜索GPS...");
                    startRunningBtn.setVisibility(View.GONE);
                    pauseBtn.setVisibility(View.VISIBLE);

                    shareBtn.setVisibility(View.GONE);
                    normalTitleTextView.setText("正在跑步");
                    // The service is started only after the UI switches to its searching state.
                    initLocation();
                }

                // Only the GO frame (0) hides the text; frames 3 to 1 leave it visible for the
                // next frame.
                if (showType <= 0) {
                    textView.setVisibility(View.GONE);
                }
            }

            public void onAnimationCancel(Animator animation) {
                // A cancelled frame hides the text, and no further frame starts.
                textView.setVisibility(View.GONE);
            }
        });
        va.start();

    }

    /*停止服务，保存数据*/
    private void stopGpsAndSave() {
        // Clears the unsaved-run flag and the timers first. It then freezes the UI, builds the
        // finish layout, stops recording in the service, saves the run and finally recolours the
        // track by speed.
        mainViewPresenter.updateLastNoSaveKey(true);
        PollingUtils.stopPollingReceiver(GpsMainActivity.this, "GPS_TIMER_ALARM", GpsPollingReceiver.class);
        GpsPollingReceiver.releaseWakeLock();
        initMap();
        chronometer.stop();
        narrowChronometer.stop();
        isStopGps = true;
        isStopLocClient = true;
        gpsShowMapBtn.cancelAnim();
        voiceLength = 0;

        titleLayout.setVisibility(View.VISIBLE);
        gpsControlLayout.setVisibility(View.GONE);
        // Recomputes the pace so updateFinishLayoutData shows the final value.
        mainViewPresenter.getPace();
        updateFinishLayoutData();
        calsTextView.setText("" + mainViewPresenter.stopCal);
        finishTitleTextView.setBackgroundResource(R.drawable.circle_gray_btn_bg);
        finishTitleTextView.setText("轻+ " + DateUtils.getCurrentDate("yyyy-MM-dd HH:mm"));


        if (gpsService != null && gpsService.serviceBinder != null) {
            gpsService.serviceBinder.stopRecord();
        }
        // Turns off the location layer before saving. The speed colouring is run from a new
        // thread, but it only posts the drawing back to the main looper, so the map is drawn on
        // the UI thread.
        mAMap.setMyLocationEnabled(false);

        //保存跑步数据
        mainViewPresenter.saveGpsSport();

        //添加计算速度颜色到轨迹中
        new Thread(() -> new Handler(Looper.getMainLooper()).post(() -> AMapViewUtils.drawColorBySpeedLine(GpsMainActivity.this, mAMap, polylineOptions, points, myPointsList))).start();

    }

    private void showLastNoSaveGPS() {
        // With no unsaved run, the start flow begins at once. Otherwise, the user chooses between
        // recovery and discarding.
        if (mainViewPresenter.isLastDataSaveSuccess()) {
            startRunning();
        } else {
            // The map is prepared first, so the recovered track can be drawn onto it.
            initMap();
            mGpsTipsDialog = AlertDialogUtil.getTipsDialog(GpsMainActivity.this, "温馨提示", "当前存在上一次未完成的跑步，是否继续恢复？", "继续恢复", "不要了", false, view -> {
                switch (view.getId()) {
                    case R.id.cancle_btn:
                        mGpsTipsDialog.close();
                        mainViewPresenter.updateLastNoSaveKey(true);
                        break;
                    case R.id.confirm_btn:
                        mGpsTipsDialog.close();
                        ToastUtil.showWarningToast("正在恢复事故现场...");
                        mainViewPresenter.updateLastNoSaveKey(true);
                        // Both choices call updateLastNoSaveKey(true) first. The recovered data is
                        // then loaded through the presenter.
                        mainViewPresenter.getLastNoSaveDataAndShow();
                        break;
                }
            });
            mGpsTipsDialog.show();
        }
    }

    /**
     * Mode 0 shows the compact data view with the title, and mode 1 shows the full-screen map
     * without it. Other values are ignored.
     */
    private void showGpsModeLayout(int gpsModeType) {
        switch (gpsModeType) {
            case 0:
                //窄屏幕
                gpsMapLayout.setVisibility(View.GONE);
                gpsNormalLayout.setVisibility(View.VISIBLE);
                titleLayout.setVisibility(View.VISIBLE);
                break;
            case 1:
                // The map is created lazily the first time the map mode is shown.
                initMap();
                gpsMapLayout.setVisibility(View.VISIBLE);
                gpsNormalLayout.setVisibility(View.GONE);
                titleLayout.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    private void updateFinishLayoutData() {
        // Switches the screen to the finish state. The map and finish panel are shown, and the
        // compact and live map data layouts are hidden.
        titleLayout.setVisibility(View.VISIBLE);
        shareBtn.setVisibility(View.VISIBLE);
        //结束页面显示
        finishTitleTextView.setVisibility(View.VISIBLE);
        normalTitleTextView.setVisibility(View.GONE);
        gpsSigalLayout.setVisibility(View.GONE);
        gpsFinishLayout.setVisibility(View.VISIBLE);
        gpsMapLayout.setVisibility(View.VISIBLE);

        gpsNormalLayout.setVisibility(View.GONE);
        gpsMapDataLayout.setVisibility(View.GONE);

        //设置数据
        finishUserNameTextView.setText(applicationEx.getCurrentUser().getNickName() + "");
        finishUserIdTextView.setText(applicationEx.getCurrentUser().getServerCode() + "");
        StImageUtils.loadRoundUserAvatar(this, applicationEx.getCurrentUser().getGender(), applicationEx.getCurrentUser().getAvatarUrl(), finishUserImageView);
        // The chronometer has already been stopped, so its frozen text is the total time shown.
        finishTotalTimeTextView.setText(chronometer.getText().toString() + "");
        finishCalTextView.setText(mainViewPresenter.stopCal + "");
        // Same whole-metre truncation and two-decimal rounding as the live distance display.
        BigDecimal bigDecimal = new BigDecimal((int) mainViewPresenter.distance / 1000f);
        finishDistanceTextView.setText(bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue() + "");
        finishSpeedTextView.setText(GpsUtils.formatNormalMin(mainViewPresenter.curPace) + "");

    }

    public void getMapScreenShot() {
        // Prepares the photo directory before the screenshot is taken. When saving a stopped run,
        // the delay becomes 2000 ms instead of 1500.
        PhotoUtils.createDirFile();
        if (this.isScreenShotUrl) {
            delayTime = 2000;

        }
        // The screenshot is taken on the main thread after the delay and arrives in
        // onMapScreenShot(Bitmap).
        m_handler.postDelayed(mapShotRunnable, delayTime);
    }

    /**
     * Kept as a single field so onDestroy can remove the same pending runnable.
     */
    private final Runnable mapShotRunnable = () -> mAMap.getMapScreenShot(GpsMainActivity.this);

    /**
     * Delay in milliseconds before the screenshot, giving the map time to draw.
     */
    int delayTime = 1500;

    @Override
    public void onMapScreenShot(Bitmap bitmap) {
        // On the save path, the compressed file path is stored and a message is sent to m_handler.
        // On the share path, the bitmap goes to the share board.
        if (isScreenShotUrl) {
            PhotoUtils.saveCompressedBitmap(bitmap, new PhotoUtils.CompressBitmapListener() {
                @Override
                public void onFinish(String filePath) {
                    localImageUrl = filePath;
                    isScreenShotUrl = false;
                    // arg1 = 0 is the message value that makes handleMessage save the stopped
                    // run's data.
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
            AppAnalytics.sharedInstance().recordEvent("5936283b505e2a05a04932dc");
            // The share text reads distance and calories from the finish text views. The image
            // combines the map bitmap with a capture of the finish share layout.
            QJShareUtils.socialShareWithBoard(this, null, "轻松奔跑，愉悦减脂。我在轻+跑完" + finishDistanceTextView.getText().toString() + "Km，消耗" + finishCalTextView.getText().toString() + "Kcal",
                    new UMImage(this, QJShareUtils.addGpsShareBitmap(GpsMainActivity.this, bitmap, QJShareUtils.printScreen(gpsFinishShareLayout))), true);
        }
    }

    @Override
    public void onMapScreenShot(Bitmap bitmap, int status) {
    }

    /**
     * Created while the activity is constructed, so it posts to the main thread. It runs both the
     * delayed screenshot and the save message.
     */
    final Handler m_handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only arg1 == 0 triggers the save, which is the value sent after a screenshot is
            // written.
            if (msg.arg1 == 0) {
                mainViewPresenter.saveStopGpsData(true);
            }
        }
    };

    /**
     * 判断是否是有效GPS信号
     */
    private boolean isUserfulGpsSiganl(AMapLocation aMapLocation) {
        // Updates the signal indicator and returns whether the fix counts as usable. Any provider
        // other than GPS returns false.
        gpsSigalLayout.setVisibility(View.VISIBLE);
        // For example, a network-provider fix shows the searching state and the bad-signal icon.
        // It also starts the blink animation and returns false.
        if (!aMapLocation.getProvider().equals(LocationManager.GPS_PROVIDER)) {
            gpsSignalLeftTextView.setVisibility(View.GONE);
            gpsSignalImageView.setVisibility(View.GONE);
            gpsSignalTextView.setText("正在搜索GPS...");
            gpsShowMapBtn.setIconSinalBackgroundResource(R.mipmap.icon_map_gps_signal_bad);
            gpsShowMapBtn.startAnim();

            if (isShowGpsFoundToast) {
                ToastUtil.showWarningToast("搜索不到GPS信号" + "\n\n无法正常记录轨迹,请前往户外开阔地方跑步");
                GpsVoiceUtil.startRunningVoiceByType(GpsMainActivity.this, mainViewPresenter.coachPlayer, GpsVoiceTypes.TYPE_GPS_SIGN_LOST);
                isShowGpsFoundToast = false;
            }

            LogUtils.d("无效的点================>", "搜索不到GPS");
            return false;
        }

        else {
            //如果是丢失了信号，恢复后需要提示
            if (!isShowGpsFoundToast) {
                GpsVoiceUtil.startRunningVoiceByType(GpsMainActivity.this, mainViewPresenter.coachPlayer, GpsVoiceTypes.TYPE_GPS_SIGN_RESUME);
            }
            // After a GPS-provider fix, the lost-signal warning is rearmed and the blinking stops.
            isShowGpsFoundToast = true;
            gpsShowMapBtn.cancelAnim();
        }

        gpsSignalLeftTextView.setVisibility(View.VISIBLE);
        gpsSignalImageView.setVisibility(View.VISIBLE);
        String texts = "";
        // Accuracy in metres decides the outcome: 20 or more is bad and rejected, above 10 and
        // below 20 is normal, and 10 or less is good. For example, 15 m is accepted as normal.
        if (aMapLocation.getAccuracy() >= 20) {
            isUsefulLoc = false;
            gpsShowMapBtn.setIconSinalBackgroundResource(R.mipmap.icon_map_gps_signal_bad);
            gpsSignalImageView.setBackgroundResource(R.mipmap.icon_gps_siganl_bad);
            texts = "信号较差，请前往户外开阔地方跑步";
            LogUtils.d("无效的点================>", texts);
        } else if (aMapLocation.getAccuracy() > 10 && aMapLocation.getAccuracy() < 20) {
            isUsefulLoc = true;
            gpsShowMapBtn.setIconSinalBackgroundResource(R.mipmap.icon_map_gps_signal_normal);
            gpsSignalImageView.setBackgroundResource(R.mipmap.icon_gps_siganl_normal);
            texts = "信号一般";
        } else if (aMapLocation.getAccuracy() <= 10) {
            isUsefulLoc = true;
            gpsShowMapBtn.setIconSinalBackgroundResource(R.mipmap.icon_map_gps_signal_good);
            gpsSignalImageView.setBackgroundResource(R.mipmap.icon_gps_siganl_good);
            texts = "信号良好";
        }
        gpsSignalTextView.setText(texts);
        tipsTextView.setText(texts);
        // Every finite accuracy value matches one branch above, so the returned value reflects
        // this fix.
        return isUsefulLoc;
    }

    private void startAndBindGpsService(String action) {
        // Starting and binding together keeps a started service alive after unbind until it is
        // stopped. Binding also supplies the binder used for pause and stop.
        Intent intent = new Intent(this, GpsBackgroundService.class);
        intent.setAction(action);
        startService(intent);
        bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    private void startPauseHandler() {
        // Each pause creates a new handler, and resumeGps and onDestroy cancel it.
        ToastUtil.showWarningToast("暂停15分钟后将自动结束本次记录！");
        mPauseGpsHandler = new Handler();
        mPauseGpsHandler.postDelayed(() -> {
                    ToastUtil.show("暂停时间过长，已自动结束本次运动");
                    removePauseHandler();
                    // After 15 minutes paused, a run of at least 200 m is saved. A shorter run is
                    // discarded and the screen closes, following the same rule as stopGps but
                    // without a dialog.
                    if (mainViewPresenter.distance >= 200) {
                        stopGpsAndSave();
                    } else {
                        mainViewPresenter.updateLastNoSaveKey(true);
                        //清空所有的轨迹点和锁屏缓存中的数据
                        mainViewPresenter.clearLastGpsTrackModel();
                        finish();
                    }
                }
                , PAUSE_PERIOD);
    }

    private void removePauseHandler() {
        if (mPauseGpsHandler != null) {
            // A null token removes every pending callback and message on this handler.
            mPauseGpsHandler.removeCallbacksAndMessages(null);
            mPauseGpsHandler = null;
        }
    }

    private void showMiuiGpsSetDialog() {
        // Shown only on MIUI, after GO, while the last fix was not usable, and only the first time
        // all of these hold.
        if (SystemUtils.isMIUI() && isStartInitLoc && !isUsefulLoc && isShowMIUIGpsFoundDialog) {
            isShowMIUIGpsFoundDialog = false;
            mGpsTipsDialog = AlertDialogUtil.getTipsDialog(GpsMainActivity.this, "温馨提示", "由于MIUI8引入了MIUI省电模式，会让APP在后台进入休眠状态。" +
                    "为了保证能够正常记录跑步，请将轻加添加到白名单。\n" +
                    "设置方法：系统设置-电量和性能-神隐模式-应用配置-轻加，设为无限制并允许后台定位.\n", "打开列表", "取消", false, view -> {
                switch (view.getId()) {
                    case R.id.cancle_btn:
                        mGpsTipsDialog.close();
                        break;
                    case R.id.confirm_btn:
                        SystemUtils.jumpMiuiPowerkeeper(GpsMainActivity.this);
                        mGpsTipsDialog.close();
                        break;
                }
            });
            mGpsTipsDialog.show();
        }
    }

}
