/*
 * Full-screen page showing a handbook picture together with the user's total sport time, sport
 * count and calories, plus today's date, with download and share buttons. init injects
 * ThinService, raises the info and bottom bars by the navigation bar height, reads the theme's
 * close animations, then shows the cached picture at once and asks the server for fresh data
 * through getHandBook. The picture URL stored in appConfig under CACHE_HANDBOOK_IMAGE is shared
 * state: getHandBook overwrites it on success and empties it when offline or on error, and the
 * download button downloads whatever URL is stored. Sharing briefly swaps the visible bars,
 * captures two layouts into one bitmap after 500 ms and opens a share board.
 */
package com.callelia.fitness.business.thin;

import android.app.Activity;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.TimeUtils;
import com.jaeger.library.StatusBarUtil;
import com.alveren.stcore.hepler.StImageUtils;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.R;
import com.callelia.fitness.business.thin.dto.HandBookDto;
import com.callelia.fitness.business.thin.remote.ThinService;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.utils.QJAnalyticsUtils;
import com.callelia.fitness.qingplus.utils.QJShareUtils;
import com.callelia.fitness.service.DownLoadFileHelper;
import com.callelia.fitness.util.CustomEventUtil;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.TDevice;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.UIUtils;
import com.callelia.fitness.util.Utils;
import com.umeng.socialize.media.UMImage;

import java.text.SimpleDateFormat;

import javax.inject.Inject;

public class HandBookActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.wallper_layout)
    RelativeLayout wallperLayout;
    @BindView(R.id.photo_view_image_layout)
    LinearLayout handBookImageViewLayout;
    @BindView(R.id.photo_view)
    ImageView handBookImageView;
    @BindView(R.id.totalsporttime_textview)
    TextView totalSportTimeTextview;
    @BindView(R.id.totalsportcount_textview)
    TextView totalSportCountTextview;
    @BindView(R.id.totalcalorie_textview)
    TextView totalCalorieTextview;
    @BindView(R.id.date_textview)
    TextView dateTextview;

    @BindView(R.id.download_imageview)
    ImageView downloadBtn;
    @BindView(R.id.share_imageview)
    ImageView shareBtn;
    /**
     * Shown only while a share image is being captured, then hidden again in the same delayed
     * task.
     */
    @BindView(R.id.code_layout)
    RelativeLayout codeLayout;
    @BindView(R.id.bottom_layout)
    LinearLayout bottomLayout;
    @BindView(R.id.info_layout)
    LinearLayout infoLayout;

    /**
     * Filled by getActivityComponent().inject in init; getHandBook depends on it, so the injection
     * must come before initHandBook.
     */
    @Inject
    ThinService thinService;

    /**
     * appConfig key for the last picture URL; an empty value means there is no downloadable
     * picture.
     */
    private String CACHE_HANDBOOK_IMAGE = "CACHE_HANDBOOK_IMAGE";

    /**
     * True while a handbook request is running; getHandBook returns early while it is set, and the
     * offline path and both response callbacks reset it.
     */
    boolean isRefreshHandBook = false;
    /**
     * Set once getHandBook passes the login check and starts loading.
     */
    boolean isLoadedHandBookInit = false;

    /**
     * Both close-animation ids are resolved from the theme in init and stay 0 if the theme's
     * window animation style does not define them.
     */
    protected int activityCloseEnterAnimation;
    protected int activityCloseExitAnimation;

    /**
     * requestWindowFeature must be called before any content is set, so both window changes come
     * before super.onCreate.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }

    /**
     * Besides returning the layout, this sets the fullscreen system UI flag and a translucent
     * status bar on each call.
     */
    @Override
    protected int getLayoutId() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        StatusBarUtil.setTranslucent(this);
        return R.layout.activity_thin_handbook;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        getActivityComponent().inject(this);

        // Adds the navigation bar height to each bar's existing bottom margin, so a 20 px margin
        // with a 48 px bar becomes 68 px; the casts require both bars to sit in a RelativeLayout.
        int height = UIUtils.getNavigationBarHeight(this);
        ((RelativeLayout.LayoutParams)infoLayout.getLayoutParams()).bottomMargin = ((RelativeLayout.LayoutParams)infoLayout.getLayoutParams()).bottomMargin + height;
        ((RelativeLayout.LayoutParams)bottomLayout.getLayoutParams()).bottomMargin = ((RelativeLayout.LayoutParams)bottomLayout.getLayoutParams()).bottomMargin + height;

        // The close animations live inside the theme's window animation style, so the style's
        // resource id is read first and then queried; each TypedArray is recycled after use.
        TypedArray ta = getTheme().obtainStyledAttributes(new int[]{android.R.attr.windowAnimationStyle});
        int windowAnimationStyleResId = ta.getResourceId(0, 0);
        ta.recycle();

        ta = getTheme().obtainStyledAttributes(windowAnimationStyleResId, new int[]{android.R.attr.activityCloseEnterAnimation,
                android.R.attr.activityCloseExitAnimation});
        activityCloseEnterAnimation = ta.getResourceId(0, 0);
        activityCloseExitAnimation = ta.getResourceId(1, 0);
        ta.recycle();

        initHandBook();
    }

    private void initHandBook() {

        CustomEventUtil.onEvent(this,"下拉测试6_05");

        // Shows the last stored picture right away, so something is on screen before the network
        // reply; getHandBook replaces it only when the URL changes.
        if(!StringUtils.isEmpty(appConfig.get(CACHE_HANDBOOK_IMAGE))) {
            StImageUtils.loadDefault(this,appConfig.get(CACHE_HANDBOOK_IMAGE),handBookImageView);
        }

        getHandBook();

        downloadBtn.setOnClickListener(v -> {
            CustomEventUtil.onEvent(v.getContext(),"壁纸下载测试6_05");
            QJAnalyticsUtils.recordEvent(HandBookActivity.this,"6006");
            // The URL is copied into the shared ApplicationEx.downloadImgUrl field before
            // downloading; an empty stored URL shows a toast instead of downloading.
            ApplicationEx.downloadImgUrl = appConfig.get(CACHE_HANDBOOK_IMAGE);
            if(!StringUtils.isEmpty(ApplicationEx.downloadImgUrl)) {
                DownLoadFileHelper.downloadImageToAblum(HandBookActivity.this, ApplicationEx.downloadImgUrl);
            }else {
                ToastUtil.show("无法下载该默认背景");
            }
        });

        shareBtn.setOnClickListener(v -> {

            CustomEventUtil.onEvent(v.getContext(),"分享测试6_05");
            QJAnalyticsUtils.recordEvent(HandBookActivity.this,"6007");
            // The visibility swap happens before the delayed capture, so the 500 ms delay gives
            // the layout time to redraw before the screenshots are taken.
            codeLayout.setVisibility(View.VISIBLE);
            bottomLayout.setVisibility(View.GONE);
            ToastUtil.showWarningToast("正在拉起分享...");
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                // The views may already be unbound if the activity closed during the delay, so a
                // null codeLayout ends the task early.
                if (codeLayout == null) return;
                try {
                    Bitmap handBookBitmap = QJShareUtils.printScreenByView(handBookImageViewLayout);
                    Bitmap wallperBitmap = QJShareUtils.printScreenByView(wallperLayout);
                    // The handbook layout and wallpaper layout are captured separately and merged
                    // into one bitmap, which is the image shared.
                    Bitmap bitmap = QJShareUtils.add2BitmapV(handBookBitmap, wallperBitmap);

                    QJShareUtils.socialShareWithBoard(HandBookActivity.this,
                            null,
                            "如果剩下最后一项权利，我选择改变我自己",
                            new UMImage(this, bitmap), true);
                } catch (Exception e) {
                    // Any failure while capturing or sharing only shows a toast; the visibility
                    // restore below still runs.
                    ToastUtil.show("获取分享图片失败，请退出应用后重新进入分享");
                }
                codeLayout.setVisibility(View.GONE);
                bottomLayout.setVisibility(View.VISIBLE);
            }, 500);
        });

    }

    /**
     * Loads fresh handbook data unless a request is running or the user is not logged in; in both
     * of those cases nothing changes on screen.
     */
    private void getHandBook() {

        if(isRefreshHandBook) {
            return;
        }

        if(!Utils.isLogin()) {
            return;
        }

        isLoadedHandBookInit = true;

        isRefreshHandBook = true;

        // The date uses the pattern MM.dd EEEE: two-digit month and day, then the full weekday
        // name in the default locale.
        dateTextview.setText(TimeUtils.getNowString(new SimpleDateFormat("MM.dd EEEE")));

        // Offline resets the stats to 0, clears the stored URL and loads an empty URL into the
        // picture, so download later reports that nothing can be saved.
        if(!TDevice.hasInternet()){
            isRefreshHandBook = false;
            appConfig.set(CACHE_HANDBOOK_IMAGE,"");
            totalSportTimeTextview.setText("0");
            totalSportCountTextview.setText("0");
            totalCalorieTextview.setText("0");
            StImageUtils.loadDefault(this,"",handBookImageView);
            ToastUtil.show("无网络连接");
            return;
        }

        // The subscription is registered with mRxManager; the callbacks below update the views.
        mRxManager.add(thinService.handbook(applicationEx.getServerId())
                .subscribe(new ResponseSubscriber<HandBookDto>() {
                    @Override
                    public void responseOnNext(HandBookDto handBookDto) {

                        // The busy flag is cleared before the null checks, so an empty reply or a
                        // closed screen still allows a later request.
                        isRefreshHandBook = false;

                        if(handBookDto == null){
                            return;
                        }

                        // A null image view means the views were unbound, so the reply is ignored.
                        if(handBookImageView == null){
                            return;
                        }

                        // The picture is reloaded only when the server URL differs from the stored
                        // one, so the cached image shown in initHandBook is not loaded twice.
                        if(!handBookDto.getPic().equals(appConfig.get(CACHE_HANDBOOK_IMAGE))){
                            StImageUtils.loadDefault(HandBookActivity.this,handBookDto.getPic(),handBookImageView);
                        }
                        appConfig.set(CACHE_HANDBOOK_IMAGE,handBookDto.getPic());
                        totalSportTimeTextview.setText(handBookDto.getTime());
                        // Count and calorie are turned into strings before display.
                        totalSportCountTextview.setText(handBookDto.getCount()+"");
                        totalCalorieTextview.setText(handBookDto.getCalorie()+"");


                    }

                    @Override
                    protected void responseOnError(int code, String msg) {
                        isRefreshHandBook = false;
                        appConfig.set(CACHE_HANDBOOK_IMAGE,"");
                        totalSportTimeTextview.setText("0");
                        totalSportCountTextview.setText("0");
                        totalCalorieTextview.setText("0");
                        StImageUtils.loadDefault(HandBookActivity.this,"",handBookImageView);
                    }
                })
        );
    }

    @Override
    public void onClick(View v) {
        // Only finish_btn is handled here; it is wired to this method by
        // HandBookActivity_ViewBinding.
        switch (v.getId()) {
            case R.id.finish_btn: {
                finish();
                break;
            }
        }

    }

    @Override
    public void finish() {
        super.finish();
        // Plays the zoom transition instead of the theme's default when this activity closes.
        overridePendingTransition(R.anim.zoom_in, R.anim.zoom_out);
    }

    /**
     * Takes an Activity rather than a Context because overridePendingTransition is needed to slide
     * the page in from the top.
     */
    public static void launchActivity(Activity context) {
        Intent intent = new Intent();
        intent.setClass(context, HandBookActivity.class);
        context.startActivity(intent);
        context.overridePendingTransition(R.anim.slide_in_from_top, R.anim.slide_out_to_top);
    }

}
