/*
 * Shows a finished GPS run by downloading its track database and then filling the stats views, the
 * map polyline and the pace data from it. The activity reads a serialized track summary from the
 * launching Intent and asks for storage permissions. It then runs the download observable and,
 * when the download completes, reads track points and summary metadata through the DAO. The click
 * handler works from the state that loading leaves behind: the point list for recentring, the pace
 * array for the details screen, and the filled views for the share screenshot. The activity owns
 * the download manager, the subscription set and the map view lifecycle, and releases all three in
 * onDestroy.
 */
package com.callelia.fitness.qingplus.thin.step.gps;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.PolylineOptions;
import com.blankj.utilcode.util.ToastUtils;
import com.jude.swipbackhelper.SwipeBackHelper;
import com.alveren.analytics.AppAnalytics;
import com.callelia.fitness.R;
import com.callelia.fitness.api.OSSClientHelper;
import com.callelia.fitness.dao.GpsTrackDaoHelper;
import com.callelia.fitness.dao.find.IGpsTrackDao;
import com.callelia.fitness.db.GpsTrackMetaModel;
import com.callelia.fitness.db.GpsTrackModel;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.thin.step.gps.utils.AMapViewUtils;
import com.callelia.fitness.qingplus.thin.step.gps.utils.GpsUtils;
import com.callelia.fitness.qingplus.thin.step.gps.vo.GpsTrackMetaVO;
import com.callelia.fitness.qingplus.thin.step.vo.LatLngVO;
import com.callelia.fitness.qingplus.utils.QJShareUtils;
import com.callelia.fitness.util.DoubleUtil;
import com.callelia.fitness.util.GlideUtil;
import com.callelia.fitness.util.LogUtil;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.ToastUtil;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.thin.downloadmanager.ThinDownloadManager;
import com.umeng.socialize.media.UMImage;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Implements the map screenshot listener so that the map can call back into this activity with the
 * captured bitmap after getMapScreenShot.
 */
public class GpsRecordDetailActivity extends BaseActivity implements View.OnClickListener, AMap.OnMapScreenShotListener {

    //返回键
    @BindView(R.id.title_left)
    ImageButton backBtn;

    //分享按钮
    @BindView(R.id.title_right_share)
    ImageButton shareBtn;

    //日期
    @BindView(R.id.finish_title_textView)
    TextView finishTitleTextView;

    //公里
    @BindView(R.id.finish_distance_textview)
    TextView finishDistanceTextView;


    //用户名称
    @BindView(R.id.finish_user_name_textview)
    TextView finishUserNameTextView;

    //用户id
    @BindView(R.id.finish_user_id_textview)
    TextView finishUserIdTextView;

    //用户图片
    @BindView(R.id.finish_user_imageview)
    ImageView finishUserImageView;


    //平均速度
    @BindView(R.id.finish_speed_textview)
    TextView finishSpeedTextView;

    //总时长
    @BindView(R.id.finish_totaltime_textview)
    TextView finishTotalTimeTextView;

    //消耗
    @BindView(R.id.finish_cal_textview)
    TextView finishCalTextView;

    //配速
    @BindView(R.id.loc_pace_btn)
    ImageButton paceBtn;

    //重置
    @BindView(R.id.reset_loc_btn)
    ImageButton resetLocBtn;

    //截图内容视图
    @BindView(R.id.gps_finish_layout)
    RelativeLayout gpsFinishShareLayout;

    //地图
    @BindView(R.id.bmapView)
    MapView mMapView;

    //AMap是地图对象
    AMap mAMap;


    //轨迹
    PolylineOptions polylineOptions;

    /**
     * Filled by showHistoryGPS with position, speed and time for each point, and cleared before
     * refilling; recentring and speed-based line colouring both read it.
     */
    ArrayList<LatLngVO> myPointsList = new ArrayList<LatLngVO>();

    LatLng lastLatLng;

    private float zoom = 14f;//地图缩放级别

    /**
     * Stays null until summary metadata with a pace string is parsed; the pace button treats null
     * or empty as having no pace data.
     */
    float[] paceArray;


    /**
     * Holds the download subscription so that unsubscribing in onDestroy stops delivery to this
     * activity once it is gone.
     */
    private CompositeSubscription mCompositeSubscription;

    /**
     * Passed into the download observable; cancelAll in onDestroy stops any transfer still
     * running.
     */
    private ThinDownloadManager thinDownloadManager;


    /**
     * The extra key must match the one read in initMapData, or the screen loads nothing.
     */
    public static void launchActivity(Context context, GpsTrackMetaVO gpsTrackMetaVO) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("gpsTrackMetaVO", gpsTrackMetaVO);
        intent.putExtras(bundle);
        intent.setClass(context, GpsRecordDetailActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pedometer_gps_record_detail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Turns off the swipe-back gesture for this screen only.
        SwipeBackHelper.getCurrentPage(this).setSwipeBackEnable(false);
        // Both helpers are created before initMapData, because the download uses them right away
        // and onDestroy assumes they exist.
        mCompositeSubscription = new CompositeSubscription();
        thinDownloadManager = new ThinDownloadManager();
        // The map must be set up before loading starts, so that mAMap is ready when the polyline
        // is drawn.
        this.initMap(savedInstanceState);
        Typeface typeFace = Typeface.createFromAsset(getAssets(), "fonts" + "/" + "pakt_extra_bold.ttf");
        finishTotalTimeTextView.setTypeface(typeFace);
        finishCalTextView.setTypeface(typeFace);
        finishDistanceTextView.setTypeface(typeFace);
        finishSpeedTextView.setTypeface(typeFace);
        this.initMapData();
    }

    @Override
    public void onDestroy() {
        // Downloads are cancelled and subscriptions dropped before the map view is destroyed, so
        // no callback can reach a torn-down map.
        thinDownloadManager.cancelAll();
        mCompositeSubscription.unsubscribe();
        mMapView.onDestroy();
        super.onDestroy();
    }


    /**
     * 初始化地图
     */
    private void initMap(Bundle savedInstanceState) {
        // The MapView needs onCreate with the saved state before getMap returns a usable map.
        mMapView.onCreate(savedInstanceState);
        mAMap = mMapView.getMap();
        mAMap.moveCamera(CameraUpdateFactory.zoomTo(zoom));
        //进行地图样式设定
        mAMap.getUiSettings().setMyLocationButtonEnabled(false);//隐藏控件
        mAMap.getUiSettings().setZoomControlsEnabled(false);//隐藏控件
    }

    private void initMapData() {
        Bundle bundle = getIntent().getExtras();
        // With no extras, no summary object or an empty path URL, nothing is loaded and the views
        // keep their layout defaults.
        if (bundle != null) {
            GpsTrackMetaVO gpsTrackMetaVO = (GpsTrackMetaVO) bundle.getSerializable("gpsTrackMetaVO");
            if (gpsTrackMetaVO != null && !StringUtils.isEmpty(gpsTrackMetaVO.getPathDataUrl())) {
                RxPermissions rxPermissions = new RxPermissions(this);
                // The combined request emits true only when every requested permission is granted;
                // otherwise a rationale toast is shown.
                rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe(aBoolean -> {
                            if (aBoolean) {
                                // The download runs on a new thread and results are observed on
                                // the main thread, so the callbacks can update views directly.
                                mCompositeSubscription.add(OSSClientHelper.getDownloadGpsDBObservable(thinDownloadManager, gpsTrackMetaVO, applicationEx)
                                        .subscribeOn(Schedulers.newThread())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new Subscriber<Boolean>() {
                                            @Override
                                            public void onCompleted() {
                                                LogUtil.d("onCompleted:", "onCompleted:");
                                                // The display is built only on completion, not in
                                                // onNext, so the database file is fully present
                                                // before it is read.
                                                showHistoryGPS(gpsTrackMetaVO);
                                            }

                                            @Override
                                            public void onError(Throwable e) {
                                                LogUtil.d("onError:", e.getMessage());
                                                // A failed download only shows a toast; the screen
                                                // stays empty and the user has to reopen it to
                                                // retry.
                                                ToastUtil.showWarningToast("轨迹获取失败，请稍后重试");
                                            }

                                            @Override
                                            public void onNext(Boolean sucess) {
                                                LogUtil.d("onNext:", "onNext:");
                                            }
                                        }));
                            } else {
                                ToastUtils.showShort(R.string.permission_read_write_storge_rationale);
                            }
                        });

            }
        }

    }

    @Override
    @OnClick({R.id.title_left, R.id.reset_loc_btn, R.id.loc_pace_btn, R.id.title_right_share})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left:
                this.finish();
                break;
            case R.id.reset_loc_btn:
                //复位,防止超出视线
                AMapViewUtils.resetMoveCamera(mAMap, myPointsList);
                break;
            case R.id.loc_pace_btn:
                if (paceArray == null || paceArray.length == 0) {
                    ToastUtil.showWarningToast("跑步距离太短了，还没有配速信息哦！继续加油吧！");
                } else {
                    GpsPaceDetailsActivity.launchActivity(this, paceArray);
                }
                break;
            case R.id.title_right_share:
                getMapScreenShot();
                break;
        }

    }


    /**
     * 显示gps
     *
     * @param gpsTrackMetaVO
     */
    private void showHistoryGPS(GpsTrackMetaVO gpsTrackMetaVO) {
        // The database is picked by the name stored in the summary, which is the file the download
        // just fetched.
        GpsTrackDaoHelper gpsTrackDaoHelper = applicationEx.getGpsTrackDaoHelper(gpsTrackMetaVO.getDBName());
        IGpsTrackDao gpsTrackDao = gpsTrackDaoHelper.getGpsTrackDao();

        List<GpsTrackModel> gpsTrackModels = gpsTrackDao.getAllGpsTrack();
        // An empty track skips all display work, so paceArray stays null and the pace button
        // reports no data.
        if (gpsTrackModels.size() > 0) {
            ArrayList<LatLng> points = new ArrayList<LatLng>();
            points.clear();
            myPointsList.clear();
            for (GpsTrackModel gpsTrack : gpsTrackModels) {
                LatLng ll2 = new LatLng(gpsTrack.getLatitude(), gpsTrack.getLongitude());
                points.add(ll2);
                LatLngVO ll3 = new LatLngVO();
                ll3.setSpeed(gpsTrack.getSpeed());
                ll3.setLatitude(gpsTrack.getLatitude());
                ll3.setLongitude(gpsTrack.getLongitude());
                // Wrapping in a Date and reading getTime back gives the same millisecond value.
                Date date = new Date(gpsTrack.getTime());
                ll3.setTime(date.getTime());
                myPointsList.add(ll3);
            }
            // Picks the middle point by integer division; for example, 7 points gives index 3.
            lastLatLng = points.get(points.size() / 2);

            //头像
            finishUserNameTextView.setText("" + applicationEx.getCurrentUser().getNickName());
            finishUserIdTextView.setText("ID:" + applicationEx.getCurrentUser().getServerCode());
            GlideUtil.loadRoundUserAvatar(this, applicationEx.getCurrentUser().getGender(), applicationEx.getCurrentUser().getAvatarUrl(), finishUserImageView);
            //时间
            finishTotalTimeTextView.setText(GpsUtils.formatClockSecond(gpsTrackMetaVO.getRunTime()));
            //卡路里
            finishCalTextView.setText("" + gpsTrackMetaVO.getCalories());
            //距离
            finishDistanceTextView.setText("" + DoubleUtil.div(Double.valueOf(gpsTrackMetaVO.getLength()), 1000d, 2));
            //配速
            finishSpeedTextView.setText(GpsUtils.formatNormalSecond(gpsTrackMetaVO.getAvgPace()));
            finishTitleTextView.setBackgroundResource(R.drawable.circle_gray_btn_bg);
            finishTitleTextView.setText("轻+ " + gpsTrackMetaVO.getEndTime());
            GpsTrackMetaModel gpsTrackMetaModel = gpsTrackDao.getGpsTrackMeta();
            if (gpsTrackMetaModel != null) {
                LogUtil.d("getAllPace=========", "" + gpsTrackMetaModel.getAllPace());
                if (!StringUtils.isEmpty(gpsTrackMetaModel.getAllPace())) {
                    // A comma-separated string such as "360,372.5" becomes [360.0, 372.5]; any
                    // non-numeric entry makes Float.valueOf throw a NumberFormatException.
                    if (gpsTrackMetaModel.getAllPace().contains(",")) {
                        String[] paceStrArr = gpsTrackMetaModel.getAllPace().split(",");
                        paceArray = new float[paceStrArr.length];
                        for (int i = 0; i < paceStrArr.length; i++) {
                            if (paceStrArr[i] != null)
                                paceArray[i] = Float.valueOf(paceStrArr[i]);
                        }
                    } else {
                        // A string with no comma is treated as a single pace value.
                        paceArray = new float[1];
                        paceArray[0] = Float.valueOf(gpsTrackMetaModel.getAllPace());
                    }
                }
            }
            //轨迹


            ToastUtil.showWarningToast("正在获取轨迹...");
            // The worker thread only posts back to the main looper, so the drawing itself runs on
            // the main thread after the current message.
            new Thread(() -> {
                new Handler(Looper.getMainLooper()).post(() -> {
                    AMapViewUtils.drawColorBySpeedLine(this, mAMap, polylineOptions, points, myPointsList);
                });
            }).start();
        }
    }

    //截图并分享
    public void getMapScreenShot() {
        // The toast is shown right away, while the capture itself is delayed.
        ToastUtil.showWarningToast("正在分享...");
        new Thread(() -> {
            // The screenshot request is posted to the main looper with a 1000 ms delay, and the
            // bitmap arrives later in onMapScreenShot.
            new Handler(Looper.getMainLooper()).postDelayed(() -> mAMap.getMapScreenShot(this), 1000);
        }).start();
    }

    @Override
    public void onMapScreenShot(Bitmap bitmap) {
        // Records an analytics event each time a share screenshot is delivered.
        AppAnalytics.sharedInstance().recordEvent("5936283b505e2a05a04932dc");//技术埋点
        // The share text is built from the displayed distance and calorie views, so it matches
        // what the screen shows, including layout defaults if the track never loaded.
        String content = "轻松奔跑，愉悦减脂。我在轻+跑完" + finishDistanceTextView.getText().toString() + "Km，消耗" + finishCalTextView.getText().toString() + "Kcal";
        // The map bitmap is merged with a capture of the stats layout into one image and handed to
        // the share board, with null as the second argument.
        QJShareUtils.socialShareWithBoard(this, null, content, new UMImage(this, QJShareUtils.addGpsShareBitmap(this, bitmap, QJShareUtils.printScreen(gpsFinishShareLayout))), true);
    }

    @Override
    public void onMapScreenShot(Bitmap bitmap, int status) {

    }
}
