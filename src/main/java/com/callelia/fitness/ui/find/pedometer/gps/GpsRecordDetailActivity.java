/*
 * Shows a recorded GPS run from its summary object passed in the launch intent. Setup forwards the
 * map lifecycle, downloads the run's track database in the background through an Rx subscription,
 * and only when that download completes reads the points to draw a start marker, a blue polyline
 * and an end marker. It then fills the summary card from the current user and the summary object,
 * and parses the stored pace list for the pace-details screen. The share button recenters the map,
 * waits, screenshots it, overlays an image of the summary card and shares the result.
 */
package com.callelia.fitness.ui.find.pedometer.gps;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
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

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptor;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.PolylineOptions;
import com.jude.swipbackhelper.SwipeBackHelper;
import com.callelia.fitness.R;
import com.callelia.fitness.api.OSSClientHelper;
import com.callelia.fitness.dao.GpsTrackDaoHelper;
import com.callelia.fitness.dao.find.IGpsTrackDao;
import com.callelia.fitness.db.GpsTrackMetaModel;
import com.callelia.fitness.db.GpsTrackModel;
import com.callelia.fitness.main.BaseActivity;
import com.callelia.fitness.ui.find.pedometer.gps.vo.GpsTrackMetaVO;
import com.callelia.fitness.util.CustomEventUtil;
import com.callelia.fitness.util.DoubleUtil;
import com.callelia.fitness.util.GlideUtil;
import com.callelia.fitness.util.LogUtil;
import com.callelia.fitness.util.NativeUtil;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.UmengUtil;
import com.thin.downloadmanager.ThinDownloadManager;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * GPS轨迹回放页面
 *
 */
public class GpsRecordDetailActivity extends BaseActivity implements View.OnClickListener, AMap.OnMapScreenShotListener {

    /**
     * 分享按钮
     */
    @BindView(R.id.title_right_share)
    ImageButton shareBtn;

    /**
     * 返回按钮
     */
    @BindView(R.id.title_left)
    ImageButton backBtn;

    /**
     * 配速明细按钮
     */
    @BindView(R.id.loc_pace_btn)
    ImageButton paceBtn;

    /**
     * 复位地图位置按钮
     */
    @BindView(R.id.reset_loc_btn)
    ImageButton resetLocBtn;

    /**
     * gps完成界面呈现标题
     */
    @BindView(R.id.finish_title_textView)
    TextView finishTitleTextView;

    /**
     * GPS里程数
     */
    @BindView(R.id.finish_distance_textview)
    TextView finishDistanceTextView;

    /**
     * 用户名字
     */
    @BindView(R.id.finish_user_name_textview)
    TextView finishUserNameTextView;

    /**
     * 用户ID
     */
    @BindView(R.id.finish_user_id_textview)
    TextView finishUserIdTextView;

    /**
     * 用户头像
     */
    @BindView(R.id.finish_user_imageview)
    ImageView finishUserImageView;

    /**
     * gps平均配速
     */
    @BindView(R.id.finish_speed_textview)
    TextView finishSpeedTextView;

    /**
     * gsp总时长
     */
    @BindView(R.id.finish_totaltime_textview)
    TextView finishTotalTimeTextView;

    /**
     * gps卡路里
     */
    @BindView(R.id.finish_cal_textview)
    TextView finishCalTextView;

    /**
     * 分享布局
     */
    @BindView(R.id.gps_finish_layout)
    RelativeLayout gpsFinishShareLayout;

    /**
     * 高德地图显示控件
     */
    @BindView(R.id.bmapView)
    MapView mMapView;

    /**
     * Holds the track-download subscription, so onDestroy can unsubscribe it and stop its callback
     * from reaching a torn-down map.
     */
    private CompositeSubscription mCompositeSubscription;

    /**
     * 下载管理
     */
    private ThinDownloadManager thinDownloadManager;

    /**
     * 轨迹中间的点，用于复位地图位置
     */
    LatLng lastLatLng;

    /**
     * 轨迹集
     */
    ArrayList<LatLng> points = new ArrayList<>();

    /**
     * 缩放等级
     */
    private float zoom = 16f;

    /**
     * 配速数组
     */
    float[] paceArray;

    /**
     * Obtained from mMapView in initMap and null until then, so every other map call depends on
     * initMap having run first.
     */
    AMap mAMap;
    /**
     * Built in showHistoryGPS from the local point list of the downloaded track.
     */
    PolylineOptions polylineOptions;

    /**
     * 启动方法
     *
     * @param context
     * @param gpsTrackMetaVO
     */
    public static void launchActivity(Context context, GpsTrackMetaVO gpsTrackMetaVO){
        // Logs an analytics event before the page opens.
        CustomEventUtil.onEvent(context,"GPS历史记录_查看轨迹5_3_2");
        Intent intent = new Intent();

        Bundle bundle = new Bundle();
        // The key must match the one initMapData reads back, or the page finds no summary and
        // draws nothing.
        bundle.putSerializable("gpsTrackMetaVO",gpsTrackMetaVO);
        intent.putExtras(bundle);
        intent.setClass(context,GpsRecordDetailActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pedometer_gps_record_detail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        // Turns off swipe-to-go-back on this page.
        SwipeBackHelper.getCurrentPage(this)
                .setSwipeBackEnable(false);
        mCompositeSubscription = new CompositeSubscription();
        thinDownloadManager = new ThinDownloadManager();
        // initMap must run before initMapData, because the download callback draws on mAMap.
        initMap(savedInstanceState);
        initMapData();
    }

    @Override
    public void onDestroy(){
        // Cancels pending downloads and unsubscribes before the map is destroyed, so a late
        // completion cannot call showHistoryGPS on a dead view.
        thinDownloadManager.cancelAll();
        thinDownloadManager.release();
        mCompositeSubscription.unsubscribe();
        mMapView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onResume(){
        super.onResume();
        mMapView.onResume();
    }

    @Override
    public void onPause(){
        super.onPause();
        mMapView.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState){
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    /**
     * 初始化高德地图
     */
    private void initMap(Bundle savedInstanceState){
        // The MapView receives the saved state before getMap is called, and later lifecycle calls
        // are forwarded by the overrides above.
        mMapView.onCreate(savedInstanceState);
        mAMap = mMapView.getMap();
        mAMap.moveCamera(CameraUpdateFactory.zoomTo(zoom));
        mAMap.getUiSettings().setMyLocationButtonEnabled(false);//地图版本定位按钮
        mAMap.getUiSettings().setZoomControlsEnabled(false);//高德地图缩放按钮
    }

    private void initMapData() {
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null){
            final GpsTrackMetaVO gpsTrackMetaVO = (GpsTrackMetaVO) bundle.getSerializable("gpsTrackMetaVO");
            // Without a summary object or a path URL, nothing is downloaded and the map stays
            // empty.
            if (gpsTrackMetaVO != null && !StringUtils.isEmpty(gpsTrackMetaVO.getPathDataUrl())){
                // The download runs on a new thread and its callbacks run on the main thread; the
                // Boolean from onNext is only logged, and onError only logs, leaving the map
                // blank.
                mCompositeSubscription.add(OSSClientHelper
                        .getDownloadGpsDBObservable(thinDownloadManager, gpsTrackMetaVO,
                                applicationEx).subscribeOn(Schedulers
                                .newThread())
                        .observeOn(AndroidSchedulers
                                .mainThread())
                        .subscribe(new Subscriber<Boolean>() {
                            @Override
                            public void onCompleted() {
                                LogUtil.d("onCompleted:", "onCompleted:");
                                // The drawing starts only from onCompleted, after the track
                                // database file is in place.
                                showHistoryGPS(gpsTrackMetaVO);
                            }

                            @Override
                            public void onError(Throwable e) {
                                LogUtil.d("onError:", e.getMessage());
                            }

                            @Override
                            public void onNext(Boolean sucess) {
                                LogUtil.d("onNext:", "onNext:");
                            }
                        }));
            }
        }
    }

    @OnClick({R.id.title_left, R.id.title_right_share, R.id.loc_pace_btn, R.id.reset_loc_btn})
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.title_left:
                finish();
                break;
            case R.id.reset_loc_btn:
                //将地图移到轨迹的中间位置
                if (lastLatLng != null){
                    mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(lastLatLng, zoom));
                }
                mAMap.moveCamera(CameraUpdateFactory.newLatLngBounds(mAMap.getProjection().getVisibleRegion().latLngBounds, 10));
                break;
            case R.id.loc_pace_btn:
                // paceArray stays null when the stored track summary has no pace text, so the user
                // gets a toast instead of the details screen.
                if (paceArray != null && paceArray.length != 0){
                    GpsPaceDetailsActivity.launchActivity(this, paceArray);
                } else {
                    ToastUtil.showWarningToast("跑步距离太短了，还没有配速信息哦！继续加油吧！");
                }
                break;
            case R.id.title_right_share:
                getMapScreenShot();
                break;
            default:
                break;
        }
    }

    /**
     * 绘制轨迹，起点
     *
     * @param latLngs
     */
    public void drawStart(List<LatLng> latLngs) {
        // Needs at least one point; the marker sits on the first recorded position.
        LatLng avePoint = new LatLng(latLngs.get(0).latitude, latLngs.get(0).longitude);
        // Adds to the field list, not to the local list that showHistoryGPS uses for the polyline.
        points.add(avePoint);
        //构建Marker图标
        BitmapDescriptor bitmap = BitmapDescriptorFactory
                .fromResource(R.mipmap.icon_map_loc_start);
        //构建MarkerOption，用于在地图上添加Marker
        MarkerOptions options = new MarkerOptions().icon(bitmap)
                .position(avePoint);
        mAMap.addMarker(options);
    }

    /**
     * 绘制轨迹，终点
     *
     * @param latLngs
     */
    protected void drawEnd(List<LatLng> latLngs) {
        // The end marker is drawn only for more than two points; a two-point track gets only the
        // start marker.
        if (latLngs.size() > 2){
            LatLng avePoint = new LatLng(latLngs.get(latLngs.size() - 1).latitude, latLngs.get(latLngs.size() - 1).longitude);
            points.add(avePoint);
            //构建Marker图标
            BitmapDescriptor bitmap = BitmapDescriptorFactory
                    .fromResource(R.mipmap.icon_map_loc_end);
            //构建MarkerOption，用于在地图上添加Marker
            MarkerOptions options = new MarkerOptions().icon(bitmap)
                    .position(avePoint);
            mAMap.addMarker(options);
        }
    }

    private void showHistoryGPS(GpsTrackMetaVO gpsTrackMetaVO) {
        //查询出轨迹列表
        GpsTrackDaoHelper gpsTrackDaoHelper = applicationEx.getGpsTrackDaoHelper(gpsTrackMetaVO.getDBName());
        IGpsTrackDao gpsTrackDao = gpsTrackDaoHelper.getGpsTrackDao();
        // Reads the points from the per-run database named by the summary object.
        List<GpsTrackModel> gpsTrackModels = gpsTrackDao.getAllGpsTrack();

        // The middle sample, at index size/2 (for example index 4 of 9), becomes the camera
        // center; an empty list would fail here.
        GpsTrackModel gpsTrackModel = gpsTrackModels.get(gpsTrackModels.size()/2);
        LatLng ll = new LatLng(gpsTrackModel.getLatitude(), gpsTrackModel.getLongitude());
        mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(ll, zoom));
        // Kept so the reset and share actions can recenter on the same point.
        lastLatLng = ll;

        //生成界面轨迹
        ArrayList<LatLng> points = new ArrayList<LatLng>();
        points.clear();
        for (GpsTrackModel gpsTrack : gpsTrackModels) {
            LatLng gpsLatLng = new LatLng(gpsTrack.getLatitude(), gpsTrack.getLongitude());
            points.add(gpsLatLng);
        }
        //画一个起点
        drawStart(points);
        // The line is drawn in a blue hex color at width 15.
        polylineOptions = new PolylineOptions().
                addAll(points).
                color(Color.parseColor("#00A1EA")).
                width(15);
        mAMap.addPolyline(polylineOptions);
        //画一个终点
        drawEnd(points);

        finishUserNameTextView.setText(""+applicationEx.getCurrentUser().getNickName());
        finishUserIdTextView.setText("ID:"+applicationEx.getCurrentUser().getServerCode());
        GlideUtil.loadRoundUserAvatar(this, applicationEx.getCurrentUser().getGender(), applicationEx.getCurrentUser().getAvatarUrl(), finishUserImageView);

        // Loads one font from the assets and applies it to the four numeric views.
        Typeface fontFace = Typeface.createFromAsset(getAssets(), "fonts/PaktExtraBold.ttf");
        finishTotalTimeTextView.setTypeface(fontFace);
        finishCalTextView.setTypeface(fontFace);
        finishDistanceTextView.setTypeface(fontFace);
        finishSpeedTextView.setTypeface(fontFace);

        // Run time is shown as a clock, for example 3725 gives 01:02:05.
        finishTotalTimeTextView.setText(GpsUtils.formatClockSecond(gpsTrackMetaVO.getRunTime()));
        finishCalTextView.setText(""+gpsTrackMetaVO.getCalories());
        // The length is divided by 1000 and kept to two decimals, so 5234 shows as about 5.23.
        finishDistanceTextView.setText(""+ DoubleUtil.div(Double.valueOf(gpsTrackMetaVO.getLength()),Double.valueOf(1000), Integer.valueOf(2)));
        // The average pace, taken as seconds, is shown as minutes and seconds, for example 330
        // gives 5’30''.
        finishSpeedTextView.setText(GpsUtils.formatNormalSecond(gpsTrackMetaVO.getAvgPace()));

        finishTitleTextView.setBackgroundResource(R.drawable.circle_gray_btn_bg);
        finishTitleTextView.setText("轻+ "+ gpsTrackMetaVO.getEndTime());

        // The pace list is stored as comma-separated text in the track's own summary row; for
        // example "330,345" becomes {330, 345}, a lone "330" becomes a one-element array, and text
        // that is not a number throws from Float.valueOf.
        GpsTrackMetaModel vo = gpsTrackDao.getGpsTrackMeta();
        if (vo != null) {
            LogUtil.d("getAllPace=========", "" + vo.getAllPace());
            if (!StringUtils.isEmpty(vo.getAllPace())) {
                if(vo.getAllPace().contains(",")){
                    String[] paceStrArr = vo.getAllPace().split(",");
                    paceArray = new float[paceStrArr.length];
                    for(int i = 0; i < paceStrArr.length; i++) {
                        paceArray[i] = Float.valueOf(paceStrArr[i]);
                    }
                } else {
                    paceArray = new float[1];
                    paceArray[0] = Float.valueOf(vo.getAllPace());
                }
            }
        }
    }

    /**
     * 高德地图截图分享
     */
    public void getMapScreenShot(){
        //将地图移到轨迹的中间位置
        if (lastLatLng != null){
            // Applies the same camera moves as the reset button, so the screenshot frames the
            // track.
            mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(lastLatLng, zoom));
        }
        mAMap.moveCamera(CameraUpdateFactory.newLatLngBounds(mAMap.getProjection().getVisibleRegion().latLngBounds, 10));
        ToastUtil.showWarningToast("正在分享...");
        // The worker thread only posts to the main looper, where the capture runs 1500 ms later,
        // after the camera moves above.
        new Thread(() -> {
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                // The bitmap is delivered asynchronously to onMapScreenShot on this activity.
                mAMap.getMapScreenShot(this);
                mAMap.invalidate();
            }, 1500);
        }).start();
    }


    @Override
    public void onMapScreenShot(Bitmap bitmap) {
        CustomEventUtil.onEvent(this, "GPS跑步结束_分享5_3_2");
        // Saves a compressed copy of the raw screenshot; both callbacks are empty, so the saved
        // path is not used.
        NativeUtil.saveCommpressBitmap(bitmap, new NativeUtil.CompressBitmapListener() {
            @Override
            public void onFinish(String filePath) {
            }

            @Override
            public void onError() {
            }
        });
        // Places an image of the summary card at the center of the map bitmap and shares the
        // result with empty text.
        bitmap = UmengUtil.add2BitmapCenter(bitmap, UmengUtil.printScreen(gpsFinishShareLayout));
        UmengUtil.umengShare(this, bitmap, "");
    }

}
