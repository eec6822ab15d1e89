/*
 * Shows one recorded GPS run, passed in through the launching Intent, and lets the user share a
 * screenshot of it. The screen is filled only after storage permissions are granted and the run's
 * track database has downloaded; showHistoryWatch then fills the views from the passed record and
 * the current user, and reads the pace list from that database into paceArray. init creates the
 * download manager and the subscription holder, and onDestroy releases both, so a download still
 * running when the screen closes is cancelled. Sharing captures gps_watch_screen_layout as a
 * bitmap on the main thread after a half-second delay.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.jude.swipbackhelper.SwipeBackHelper;
import com.callelia.fitness.R;
import com.callelia.fitness.api.OSSClientHelper;
import com.callelia.fitness.dao.GpsTrackDaoHelper;
import com.callelia.fitness.dao.find.IGpsTrackDao;
import com.callelia.fitness.db.GpsTrackMetaModel;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.thin.step.gps.utils.GpsUtils;
import com.callelia.fitness.qingplus.thin.step.gps.vo.GpsTrackMetaVO;
import com.callelia.fitness.qingplus.utils.QJShareUtils;
import com.callelia.fitness.util.DoubleUtil;
import com.callelia.fitness.util.GlideUtil;
import com.callelia.fitness.util.LogUtil;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.ToastUtil;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.thin.downloadmanager.ThinDownloadManager;
import com.umeng.socialize.media.UMImage;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class WatchRecordDetailActivity extends BaseActivity {

    @BindView(R.id.gps_watch_screen_layout)
    LinearLayout gps_watch_screen_layout;

    @BindView(R.id.gps_watch_code_layout)
    RelativeLayout gps_watch_code_layout;
    @BindView(R.id.gps_watch_record_layout)
    RelativeLayout gps_watch_record_layout;
    @BindView(R.id.gps_watch_record_map_image)
    ImageView recordMapImage;
    @BindView(R.id.gps_watch_record_title_textView)
    TextView recordTitleTextView;
    @BindView(R.id.gps_watch_record_distance_textview)
    TextView recordDistanceTextView;
    @BindView(R.id.gps_watch_record_user_name_textview)
    TextView recordUserNameTextView;
    @BindView(R.id.gps_watch_record_user_id_textview)
    TextView recordUserIdTextView;
    @BindView(R.id.gps_watch_record_user_imageview)
    ImageView recordUserImageView;
    @BindView(R.id.gps_watch_record_speed_textview)
    TextView recordSpeedTextView;
    @BindView(R.id.gps_watch_record_totaltime_textview)
    TextView recordTotalTimeTextView;
    @BindView(R.id.gps_watch_record_cal_textview)
    TextView recordCalTextView;
    @BindView(R.id.title_right_share)
    ImageButton shareBtn;
    @BindView(R.id.title_left)
    ImageButton backBtn;
    private ThinDownloadManager thinDownloadManager;
    private CompositeSubscription mCompositeSubscription;
    /**
     * Filled by showHistoryWatch from the comma-separated pace string; stays null when the track
     * database has no meta record or its pace string is empty.
     */
    float[] paceArray;

    /**
     * The record is stored as a Serializable under the key "gpsTrackMetaVO", which initWatchData
     * reads back by the same key, so the two strings must stay equal.
     */
    public static void launchActivity(Context context, GpsTrackMetaVO gpsTrackMetaVO) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("gpsTrackMetaVO", gpsTrackMetaVO);
        intent.putExtras(bundle);
        intent.setClass(context, WatchRecordDetailActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pedometer_watch_record_detail;
    }


    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        SwipeBackHelper.getCurrentPage(this)
                .setSwipeBackEnable(false);
        // Both objects must exist before initWatchData runs, because the download subscription is
        // added to mCompositeSubscription and onDestroy calls methods on both fields.
        mCompositeSubscription = new CompositeSubscription();
        thinDownloadManager = new ThinDownloadManager();
        // One typeface is shared by the four numeric fields.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/PaktExtraBold.ttf");
        recordTotalTimeTextView.setTypeface(typeface);
        recordCalTextView.setTypeface(typeface);
        recordDistanceTextView.setTypeface(typeface);
        recordSpeedTextView.setTypeface(typeface);
        initWatchData();
    }


    @Override
    public void onDestroy() {
        // Cancelling downloads and then unsubscribing keeps onCompleted or onError from touching
        // views after the Activity is gone.
        thinDownloadManager.cancelAll();
        mCompositeSubscription.unsubscribe();
        super.onDestroy();
    }


    /**
     * One handler serves both title buttons, dispatching on the clicked view's id.
     */
    @OnClick({R.id.title_right_share,
            R.id.title_left})
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.title_right_share:
                shareScreenShot();

                break;
            case R.id.title_left:

                finish();
                break;
        }
    }

    /**
     * Returns without showing anything when there are no extras, no record, or an empty path-data
     * URL, since the screen is only filled once the track download completes.
     */
    private void initWatchData() {
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            final GpsTrackMetaVO gpsTrackMetaVO = (GpsTrackMetaVO) bundle.getSerializable("gpsTrackMetaVO");
            if (gpsTrackMetaVO != null) {
                if (!StringUtils.isEmpty(gpsTrackMetaVO.getPathDataUrl())) {
                    RxPermissions rxPermissions = new RxPermissions(this); // where this is an Activity or Fragment instance
                    // RxPermissions emits true only when every listed permission is granted, so
                    // denying either one takes the else branch.
                    rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE)
                            .subscribe(granted -> {
                                if (granted) {
                                    // The download runs on a new thread and its callbacks are
                                    // delivered on the main thread, which lets them update views
                                    // directly; onNext only logs, so the screen is filled in
                                    // onCompleted.
                                    mCompositeSubscription.add(OSSClientHelper.getDownloadGpsDBObservable(thinDownloadManager, gpsTrackMetaVO, applicationEx)
                                            .subscribeOn(Schedulers.newThread())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(new Subscriber<Boolean>() {
                                                @Override
                                                public void onCompleted() {
                                                    LogUtil.d("onCompleted:", "onCompleted:");
                                                    showHistoryWatch(gpsTrackMetaVO);
                                                }

                                                @Override
                                                public void onError(Throwable e) {
                                                    // A failed download leaves the screen unfilled,
                                                    // so the user is told and sharing is turned off.
                                                    LogUtil.d("onError:", e.getMessage());
                                                    ToastUtil.show("轨迹数据加载失败，请稍后重试");
                                                    shareBtn.setEnabled(false);
                                                }

                                                @Override
                                                public void onNext(Boolean sucess) {
                                                    LogUtil.d("onNext:", "onNext:");
                                                }
                                            }));
                                } else {
                                    // Denial leaves the screen unfilled and offers no retry beyond
                                    // reopening the page.
                                    com.blankj.utilcode.util.ToastUtils.showShort(R.string.permission_read_write_storge_rationale);
                                }
                            });

                }
            }
        }
    }

    /**
     * Most fields come from the passed record and the current user; only the pace list is read
     * from the downloaded database.
     */
    private void showHistoryWatch(GpsTrackMetaVO gpsTrackMetaVO) {
        // The database name carried by the record selects the helper for the file just downloaded.
        GpsTrackDaoHelper gpsTrackDaoHelper = applicationEx.getGpsTrackDaoHelper(gpsTrackMetaVO.getDBName());
        IGpsTrackDao gpsTrackDao = gpsTrackDaoHelper.getGpsTrackDao();
        recordUserNameTextView.setText("" + applicationEx.getCurrentUser().getNickName());
        recordUserIdTextView.setText("ID:" + applicationEx.getCurrentUser().getServerCode());
        GlideUtil.loadRoundUserAvatar(this, applicationEx.getCurrentUser().getGender(),
                applicationEx.getCurrentUser().getAvatarUrl(), recordUserImageView);
        GlideUtil.loadBigImage(this, gpsTrackMetaVO.getPathImageUrl(), recordMapImage);
        recordTotalTimeTextView.setText(GpsUtils.formatClockSecond(gpsTrackMetaVO.getRunTime()));
        recordCalTextView.setText("" + gpsTrackMetaVO.getCalories());
        // The length is divided by 1000 to two decimal places, so 5234 shows as 5.23;
        // shareScreenShot later appends "Km" to this text.
        recordDistanceTextView.setText("" + DoubleUtil.div(Double.valueOf(gpsTrackMetaVO.getLength()), Double.valueOf(1000), 2));
        recordSpeedTextView.setText(GpsUtils.formatNormalSecond(gpsTrackMetaVO.getAvgPace()));
        recordTitleTextView.setBackgroundResource(R.drawable.circle_gray_btn_bg);
        recordTitleTextView.setText("轻+ " + gpsTrackMetaVO.getEndTime());

        GpsTrackMetaModel vo = gpsTrackDao.getGpsTrackMeta();
        if (vo != null) {
            LogUtil.d("getAllPace=========", vo.getAllPace() + "");
            // A string such as "5.2,6.1,5.8" becomes {5.2f, 6.1f, 5.8f}, while a string with no
            // comma becomes a one-element array.
            if (!StringUtils.isEmpty(vo.getAllPace())) {
                if (vo.getAllPace().contains(",")) {
                    String[] paceStrArr = vo.getAllPace().split(",");

                    paceArray = new float[paceStrArr.length];
                    for (int i = 0; i < paceStrArr.length; i++) {
                        if (paceStrArr[i] != null) {
                            // An entry that is not a number makes Float.valueOf throw a
                            // NumberFormatException, which propagates out of showHistoryWatch into
                            // onCompleted.
                            paceArray[i] = Float.valueOf(paceStrArr[i]);
                        }
                    }
                } else {
                    paceArray = new float[1];
                    paceArray[0] = (Float.valueOf(vo.getAllPace()));
                }


            }
        }


    }

    private void shareScreenShot() {
        ToastUtil.showWarningToast("正在拉起分享...");
        // The new thread only posts to the main looper; after 500 ms the capture and the share
        // board both run on the main thread, where view access is allowed.
        new Thread(() -> {
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                // Distance and calories are read back from the TextViews, so if the track never
                // loaded they still hold whatever the layout put there.
                String shareContent = "轻松奔跑，愉悦减脂。我在轻+跑完" + recordDistanceTextView.getText().toString() + "Km，消耗"
                        + recordCalTextView.getText().toString() + "Kcal";
                // Any exception from the capture or from opening the share board shows a toast
                // instead of ending the app.
                try {
                    Bitmap printScreen = QJShareUtils.printScreenByView(gps_watch_screen_layout);
                    QJShareUtils.socialShareWithBoard(WatchRecordDetailActivity.this,
                            null,
                            shareContent,
                            new UMImage(WatchRecordDetailActivity.this, printScreen),
                            true);
                } catch (Exception e) {
                    ToastUtil.show("获取分享图片失败，请退出应用后重新进入分享");
                }
            }, 500);

        }).start();
    }

}
