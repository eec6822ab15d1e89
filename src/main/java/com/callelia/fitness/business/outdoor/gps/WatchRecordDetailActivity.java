/*
 * Shows one recorded GPS run. launchActivity puts a GpsTrackMetaVO into the intent. init sets the
 * fonts and calls initWatchData, which asks for storage permission and then downloads the track
 * database through OSSClientHelper. When the download completes, showHistoryWatch fills the views
 * from the VO and parses the pace list stored in that database into paceArray. The share button in
 * the title bar captures gps_watch_screen_layout as a bitmap and opens a share board.
 * mCompositeSubscription and thinDownloadManager are created in init and released in onDestroy.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jude.swipbackhelper.SwipeBackHelper;
import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.R;
import com.callelia.fitness.api.OSSClientHelper;
import com.callelia.fitness.business.outdoor.gps.dao.IGpsTrackDao;
import com.callelia.fitness.business.outdoor.gps.utils.GpsUtils;
import com.callelia.fitness.business.outdoor.gps.vo.GpsTrackMetaVO;
import com.callelia.fitness.db.GpsTrackMetaModel;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.utils.QJShareUtils;
import com.callelia.fitness.util.DoubleUtil;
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

    private CompositeSubscription mCompositeSubscription;

    /**
     * The VO travels as a Serializable under the key "gpsTrackMetaVO", which initWatchData reads
     * back with the same key, so the two must change together.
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
    protected void setTitleBar() {
        super.setTitleBar();

        // This is only the initial title; showHistoryWatch replaces it with the record's end time
        // once the data has loaded.
        mTitleBar.setTitleMainText("运动计划");

        mTitleBar.setRightTextDrawable(R.mipmap.common_nav_icn_share);
        mTitleBar.setOnRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareScreenShot();
            }
        });
    }


    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        SwipeBackHelper.getCurrentPage(this)
                .setSwipeBackEnable(false);

        // Both objects must exist before initWatchData runs, because it adds the download
        // subscription here and hands the manager to the download call.
        mCompositeSubscription = new CompositeSubscription();
        thinDownloadManager = new ThinDownloadManager();

        Typeface mTypeface = Typeface.createFromAsset(getAssets(), "fonts/Fitness.ttf");
        recordTotalTimeTextView.setTypeface(mTypeface);
        recordCalTextView.setTypeface(mTypeface);
        recordDistanceTextView.setTypeface(mTypeface);
        recordSpeedTextView.setTypeface(mTypeface);

        initWatchData();
    }

    private ThinDownloadManager thinDownloadManager;

    @Override
    public void onDestroy() {
        // Cancelling pending downloads and unsubscribing stops onCompleted from reaching
        // showHistoryWatch after the views are gone.
        thinDownloadManager.cancelAll();

        mCompositeSubscription.unsubscribe();

        super.onDestroy();
    }

    /**
     * Stays null until showHistoryWatch parses a non-empty pace string.
     */
    float[] paceArray;

    private void initWatchData() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            GpsTrackMetaVO gpsTrackMetaVO = (GpsTrackMetaVO) extras.getSerializable("gpsTrackMetaVO");
            // With no extras, a null VO or an empty path URL, nothing is requested and the views
            // keep their layout defaults.
            if (gpsTrackMetaVO != null && !StringUtils.isEmpty(gpsTrackMetaVO.getPathDataUrl())) {
                RxPermissions permissions = new RxPermissions(this);
                // The subscriber receives one combined result for both permissions; if either is
                // denied, the rationale toast is shown and no download starts.
                permissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(granted -> {
                    if (granted) {
                        // The download runs on a new thread, but results are delivered on the main
                        // thread because showHistoryWatch updates views. Only completion renders
                        // the record; onNext is ignored and onError logs and shows a toast.
                        mCompositeSubscription.add(
                                OSSClientHelper.getDownloadGpsDBObservable(thinDownloadManager, gpsTrackMetaVO, applicationEx)
                                        .subscribeOn(Schedulers.newThread())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new Subscriber<Boolean>() {
                                            @Override
                                            public void onCompleted() {
                                                LogUtils.d("onCompleted:", "onCompleted:");

                                                showHistoryWatch(gpsTrackMetaVO);
                                            }

                                            @Override
                                            public void onError(Throwable e) {
                                                LogUtils.d("onError:", e.getMessage());
                                                ToastUtil.show("运动记录加载失败，请检查网络后重试");
                                            }

                                            @Override
                                            public void onNext(Boolean aBoolean) {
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

    final void showHistoryWatch(GpsTrackMetaVO gpsTrackMetaVO) {
        // The DAO is opened by the VO's database name, so this must run only after the download
        // has completed.
        IGpsTrackDao gpsTrackDao = applicationEx.getGpsTrackDaoHelper(gpsTrackMetaVO.getDBName()).getGpsTrackDao();
        recordUserNameTextView.setText("" + applicationEx.getCurrentUser().getNickName());
        recordUserIdTextView.setText("ID:" + applicationEx.getCurrentUser().getServerCode());
        StImageUtils.loadRoundUserAvatar(this, applicationEx.getCurrentUser().getGender(), applicationEx.getCurrentUser().getAvatarUrl(), recordUserImageView);

        StImageUtils.loadDefault(this, gpsTrackMetaVO.getPathImageUrl(), recordMapImage);

        recordTotalTimeTextView.setText(GpsUtils.formatClockSecond(gpsTrackMetaVO.getRunTime()));
        recordCalTextView.setText("" + gpsTrackMetaVO.getCalories());
        // Length is divided by 1000 to two decimals, e.g. 5234 becomes 5.23, which shareScreenShot
        // later labels as Km.
        recordDistanceTextView.setText("" + DoubleUtil.div(gpsTrackMetaVO.getLength(), 1000d, 2));
        recordSpeedTextView.setText(GpsUtils.formatNormalSecond(gpsTrackMetaVO.getAvgPace()));

        mTitleBar.setTitleMainText("轻+ " + gpsTrackMetaVO.getEndTime());

        mTitleBar.setTitleMainTextBackgroundResource(R.drawable.circle_gray_btn_bg);

        // Only the pace list comes from the downloaded database; every other figure shown above
        // comes from the VO.
        GpsTrackMetaModel gpsTrackMetaModel = gpsTrackDao.getGpsTrackMeta();

        if (gpsTrackMetaModel != null) {
            LogUtils.d("getAllPace=========", gpsTrackMetaModel.getAllPace() + "");

            // pace values are stored as a comma-separated list
            if (!StringUtils.isEmpty(gpsTrackMetaModel.getAllPace())) {
                // For example, "6.5,7.2" gives [6.5, 7.2]. An empty piece, such as the one between
                // ",,", makes Float.valueOf throw inside onCompleted.
                if (gpsTrackMetaModel.getAllPace().contains(",")) {
                    String[] pace = gpsTrackMetaModel.getAllPace().split(",");
                    paceArray = new float[pace.length];
                    for (int i = 0; i < pace.length; i++) {
                        String pa = pace[i];
                        if (pa != null) {
                            paceArray[i] = Float.valueOf(pa);
                        }
                    }
                } else {
                    // A string without a comma is a single value, e.g. "6.5" gives a one-element
                    // array.
                    paceArray = new float[1];
                    paceArray[0] = Float.valueOf(gpsTrackMetaModel.getAllPace());
                }
            }
        }
    }

    private void shareScreenShot() {
        ToastUtil.showWarningToast("正在拉起分享...");
        // The worker thread only posts to the main looper, so the screenshot and share run on the
        // main thread after 500 ms.
        new Thread(() -> {
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                // The text is built from whatever the views currently show, so before loading
                // completes it uses the layout's default values.
                String content = "轻松奔跑，愉悦减脂。我在轻+跑完" + recordDistanceTextView.getText().toString() + "Km，消耗" + recordCalTextView.getText().toString() + "Kcal";

                try {
                    // A failure in the capture or in the share call is caught here and only shows
                    // the failure toast.
                    Bitmap bitmap = QJShareUtils.printScreenByView(gps_watch_screen_layout);
                    QJShareUtils.socialShareWithBoard(this, null, content,
                            new UMImage(this, bitmap), true);
                } catch (Exception e) {
                    ToastUtil.show("获取分享图片失败，请退出应用后重新进入分享");
                }

            }, 500);
        }).start();
    }
}
