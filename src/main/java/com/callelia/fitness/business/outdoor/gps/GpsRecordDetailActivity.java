/*
 * Shows one finished outdoor GPS run. The record's metadata arrives through the launch intent.
 * Once storage permission is granted, the track database is downloaded, and its points are read
 * back to fill the summary views and draw a speed-colored route on an AMap map. The MapView
 * follows the activity lifecycle callbacks, and onDestroy releases the download subscription and
 * the download manager. showHistoryGPS fills the shared fields myPointsList and paceArray, which
 * the reset-camera and pace buttons later read, so until the track has loaded the pace button only
 * shows a warning. Sharing takes a map screenshot and merges it with a capture of the summary
 * layout.
 */
package com.callelia.fitness.business.outdoor.gps;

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

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.PolylineOptions;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jude.swipbackhelper.SwipeBackHelper;
import com.alveren.analytics.AppAnalytics;
import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.R;
import com.callelia.fitness.api.OSSClientHelper;
import com.callelia.fitness.business.outdoor.gps.dao.IGpsTrackDao;
import com.callelia.fitness.business.outdoor.gps.utils.AMapViewUtils;
import com.callelia.fitness.business.outdoor.gps.utils.GpsUtils;
import com.callelia.fitness.business.outdoor.gps.vo.GpsTrackMetaVO;
import com.callelia.fitness.business.outdoor.gps.vo.LatLngVO;
import com.callelia.fitness.db.GpsTrackMetaModel;
import com.callelia.fitness.db.GpsTrackModel;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.utils.QJShareUtils;
import com.callelia.fitness.util.DoubleUtil;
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

public class GpsRecordDetailActivity extends BaseActivity implements View.OnClickListener, AMap.OnMapScreenShotListener {

    TextView finishTitleTextView;
    TextView finishDistanceTextView;
    TextView finishUserNameTextView;
    TextView finishUserIdTextView;
    ImageView finishUserImageView;
    TextView finishSpeedTextView;
    TextView finishTotalTimeTextView;
    TextView finishCalTextView;
    ImageButton shareBtn;
    ImageButton backBtn;
    ImageButton paceBtn;
    ImageButton resetLocBtn;
    RelativeLayout gpsFinishShareLayout;


    /**
     * Set by showHistoryGPS to the middle point of the loaded track.
     */
    LatLng lastLatLng;

    PolylineOptions polylineOptions;
    /**
     * Speed, position and time of every loaded point, rebuilt on each showHistoryGPS call and
     * handed to AMapViewUtils both for coloring the route and for the camera reset.
     */
    ArrayList<LatLngVO> myPointsList = new ArrayList<>();
    /**
     * Pace values parsed from the track metadata; this stays null when the metadata has no pace
     * string, and the pace button treats that as a run too short to have pace data.
     */
    float[] paceArray;


    private ThinDownloadManager thinDownloadManager;

    MapView mMapView;
    AMap mAMap;
    /**
     * Initial camera zoom, applied once in initMap.
     */
    private float zoom = 14;

    private CompositeSubscription mCompositeSubscription;

    /**
     * The metadata goes under the key "gpsTrackMetaVO", which initMapData reads back with the same
     * key.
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
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        SwipeBackHelper.getCurrentPage(this).setSwipeBackEnable(false);

        mCompositeSubscription = new CompositeSubscription();
        thinDownloadManager = new ThinDownloadManager();
        // initMap runs before initMapData, so mAMap exists before any track can be drawn on it.
        initMap(savedInstanceState);

        // The font is loaded once from assets and shared by the four numeric summary views.
        Typeface mtypeface = Typeface.createFromAsset(getAssets(), "fonts/Fitness.ttf");
        finishTotalTimeTextView.setTypeface(mtypeface);
        finishCalTextView.setTypeface(mtypeface);
        finishDistanceTextView.setTypeface(mtypeface);
        finishSpeedTextView.setTypeface(mtypeface);

        // Only starts the asynchronous load, so init returns before any track data is shown.
        initMapData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pedometer_gps_record_detail;
    }


    @Override
    public void onDestroy() {
        // Downloads are cancelled and the subscription is dropped before the map is destroyed, so
        // a download that finishes late cannot reach showHistoryGPS and draw on a destroyed map.
        thinDownloadManager.cancelAll();
        thinDownloadManager.release();
        mCompositeSubscription.unsubscribe();
        mMapView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    public void onPause() {
        mMapView.onPause();
        super.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The map gets the same saved bundle that initMap later passes to MapView.onCreate when
        // the activity is recreated.
        mMapView.onSaveInstanceState(outState);
    }

    private void initMap(Bundle savedInstanceState) {
        // The MapView needs onCreate with the saved state before getMap returns a usable map.
        mMapView.onCreate(savedInstanceState);
        mAMap = mMapView.getMap();
        mAMap.moveCamera(CameraUpdateFactory.zoomTo(zoom));
        mAMap.getUiSettings().setMyLocationButtonEnabled(false);
        mAMap.getUiSettings().setZoomControlsEnabled(false);
    }

    private void initMapData() {
        // Nothing is loaded when the extras, the metadata or its path URL are missing, so the
        // views keep their layout defaults and the map stays empty.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            final GpsTrackMetaVO gpsTrackMetaVO = (GpsTrackMetaVO) bundle.getSerializable("gpsTrackMetaVO");
            if (gpsTrackMetaVO != null && !StringUtils.isEmpty(gpsTrackMetaVO.getPathDataUrl())) {
                // RxPermissions emits one combined result that is true only if both storage
                // permissions are granted; on denial only the rationale toast is shown and no
                // download starts.
                new RxPermissions(this)
                        .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe(granted -> {
                            if (granted) {
                                // The download runs on a new thread and reports on the main
                                // thread, because showHistoryGPS updates views. Only onCompleted
                                // triggers the display, onNext values are ignored, and onError
                                // logs and shows a toast, leaving the map empty.
                                mCompositeSubscription.add(OSSClientHelper.getDownloadGpsDBObservable(thinDownloadManager, gpsTrackMetaVO, applicationEx)
                                        .subscribeOn(Schedulers.newThread())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new Subscriber<Boolean>() {
                                            @Override
                                            public void onCompleted() {
                                                LogUtils.d("onCompleted:", "onCompleted:");
                                                //显示出来
                                                showHistoryGPS(gpsTrackMetaVO);
                                            }

                                            @Override
                                            public void onError(Throwable e) {
                                                LogUtils.d("onError:", e.getMessage());
                                                ToastUtil.show("运动记录加载失败，请检查网络后重试");
                                            }

                                            @Override
                                            public void onNext(Boolean s) {
                                                LogUtils.d("onNext:", "onNext:");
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
    public void onClick(View view) {
        // The view IDs match the four buttons wired in GpsRecordDetailActivity_ViewBinding.
        switch (view.getId()) {
            case R.id.title_left:
                finish();
                break;
            case R.id.title_right_share:
                getMapScreenShot();
                break;
            case R.id.reset_loc_btn:
                AMapViewUtils.resetMoveCamera(mAMap,myPointsList);
                break;
            case R.id.loc_pace_btn:
                // paceArray stays null until showHistoryGPS finds a pace string, so this covers
                // both a track that has not loaded yet and a run with no recorded pace.
                if (paceArray == null || paceArray.length == 0) {
                    ToastUtil.showWarningToast("跑步距离太短了，还没有配速信息哦！继续加油吧！");
                    return;
                }
                GpsPaceDetailsActivity.launchActivity(this, paceArray);
                break;

        }
    }

    /**
     *
     * 显示历史轨迹
     */
    void showHistoryGPS(GpsTrackMetaVO gpsTrackMetaVO) {
        //获取所有数据
        IGpsTrackDao gpsTrackDao = applicationEx.getGpsTrackDaoHelper(gpsTrackMetaVO.getDBName()).getGpsTrackDao();
        // Reads every stored point from the track database named by the record; an empty list
        // leaves the views, the map and the pace data untouched.
        List<GpsTrackModel> gpsTrackModelList = gpsTrackDao.getAllGpsTrack();
        if (gpsTrackModelList.size() > 0) {
            ArrayList<LatLng> mLatLngs = new ArrayList<>();
            mLatLngs.clear();

            // Cleared first so that a repeated call rebuilds the list instead of appending
            // duplicate points.
            myPointsList.clear();
            for (GpsTrackModel m : gpsTrackModelList) {
                mLatLngs.add(new LatLng(m.getLatitude(), m.getLongitude()));

                LatLngVO latLngVO=new LatLngVO();
                latLngVO.setSpeed(m.getSpeed());
                latLngVO.setLatitude(m.getLatitude());
                latLngVO.setLongitude(m.getLongitude());
                // Wrapping the stored time in a Date and reading it back yields the same
                // milliseconds, so a stored 5000 stays 5000.
                latLngVO.setTime(new Date(m.getTime()).getTime());
                myPointsList.add(latLngVO);
            }
            // Integer division picks the middle point: with 5 points the index is 2, and with 4
            // points it is also 2.
            lastLatLng = mLatLngs.get(mLatLngs.size() / 2);

            finishUserNameTextView.setText("" + applicationEx.getCurrentUser().getNickName());
            finishUserIdTextView.setText("ID:" + applicationEx.getCurrentUser().getServerCode());
            StImageUtils.loadRoundUserAvatar(this, applicationEx.getCurrentUser().getGender(), applicationEx.getCurrentUser().getAvatarUrl(), finishUserImageView);
            finishTotalTimeTextView.setText(GpsUtils.formatClockSecond(gpsTrackMetaVO.getRunTime()));
            finishCalTextView.setText("" + gpsTrackMetaVO.getCalories());
            // Length is divided by 1000 and kept to 2 decimals through DoubleUtil, so a length of
            // 5230 is shown as 5.23, the value later quoted as Km in the share text.
            finishDistanceTextView.setText("" + DoubleUtil.div(Double.valueOf(gpsTrackMetaVO.getLength()), new Double(1000), 2));
            finishSpeedTextView.setText(GpsUtils.formatNormalSecond(gpsTrackMetaVO.getAvgPace()));
            finishTitleTextView.setBackgroundResource(R.drawable.circle_gray_btn_bg);
            finishTitleTextView.setText("轻+ " + gpsTrackMetaVO.getEndTime());

            //获取配速信息
            GpsTrackMetaModel gpsTrackMetaModel = gpsTrackDao.getGpsTrackMeta();
            // The pace string is comma-separated, so "330,345.5" becomes [330.0, 345.5], and a
            // string without a comma becomes a single-element array; Float.valueOf throws on an
            // element that is not a number.
            if (gpsTrackMetaModel != null) {
                LogUtils.d("getAllPace=========", "" + gpsTrackMetaModel.getAllPace());
                if (!StringUtils.isEmpty(gpsTrackMetaModel.getAllPace())) {
                    if (gpsTrackMetaModel.getAllPace().contains(",")) {
                        String[] paces = gpsTrackMetaModel.getAllPace().split(",");
                        paceArray = new float[paces.length];
                        for (int i = 0; i < paces.length; i++) {
                            if (paces[i] != null) {
                                paceArray[i] = Float.valueOf(paces[i]);
                            }
                        }
                    } else {
                        paceArray = new float[1];
                        paceArray[0] = Float.valueOf(gpsTrackMetaModel.getAllPace());
                    }
                }
            }


            ToastUtil.showWarningToast("正在获取轨迹...");
            // The drawing itself is posted to the main looper, so it runs after the current
            // main-thread work, including the toast above, and touches the map only on the UI
            // thread.
            new Thread(() ->
                    new Handler(Looper.getMainLooper()).post(() -> {
                        AMapViewUtils.drawColorBySpeedLine(this,mAMap, polylineOptions, mLatLngs, myPointsList);
                    })
            ).start();
        }
    }

    /**
     * Runs from the share button; the map is asked for a screenshot one second later on the main
     * thread, and the bitmap comes back through onMapScreenShot.
     */
    public void getMapScreenShot() {
        ToastUtil.showWarningToast("正在分享...");
        new Thread(
                () ->
                        new Handler(Looper.getMainLooper()).postDelayed(() -> {
                            // TODO: 这里最好优化一下mAMap = null的情况出现
                            mAMap.getMapScreenShot(this);
                        }, 1000)
        ).start();
    }

    /**
     * This two-argument callback does nothing; only the single-bitmap callback below starts
     * sharing.
     */
    @Override
    public void onMapScreenShot(Bitmap bitmap, int i) {
    }

    /**
     * The share text reads the distance and calorie views as currently displayed, so it shows
     * whatever showHistoryGPS wrote there. The shared image merges the map bitmap with a screen
     * capture of gpsFinishShareLayout.
     */
    @Override
    public void onMapScreenShot(Bitmap bitmap) {
        AppAnalytics.sharedInstance().recordEvent("5936283b505e2a05a04932dc");
        QJShareUtils.socialShareWithBoard(this,
                null,
                "轻松奔跑，愉悦减脂。我在轻+跑完" + finishDistanceTextView.getText().toString() + "Km，消耗" + finishCalTextView.getText().toString() + "Kcal",
                new UMImage(this, QJShareUtils.addGpsShareBitmap(this, bitmap, QJShareUtils.printScreen(gpsFinishShareLayout))), true);
    }
}
