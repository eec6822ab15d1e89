/*
 * Full-screen activity that shows the user's hand-drawn handbook image with total sport time,
 * count and calories, and offers download and share. init injects thinService, reads the theme's
 * close animations and calls initHandBook, which shows the cached image URL at once and then has
 * getHandBook refresh from the server. The URL cached in appConfig under CACHE_HANDBOOK_IMAGE is
 * shared state: a server reply replaces it, an error or no network clears it, and the download
 * button reads it. Sharing briefly shows the code layout, captures two views into one bitmap after
 * a delay, and then restores the layout.
 */
package com.callelia.fitness.qingplus.thin;

import android.content.Context;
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
import butterknife.OnClick;

import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.R;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.thin.dto.HandBookDto;
import com.callelia.fitness.qingplus.thin.remote.ThinService;
import com.callelia.fitness.qingplus.utils.QJShareUtils;
import com.callelia.fitness.service.DownLoadFileHelper;
import com.callelia.fitness.util.CustomEventUtil;
import com.callelia.fitness.util.GlideUtil;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.TDevice;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.Utils;
import com.umeng.socialize.media.UMImage;

import javax.inject.Inject;

public class HandBookActivity extends BaseActivity implements View.OnClickListener{

    @Inject
    ThinService thinService;
    /**
     * Resource ids of the theme's close animations, or 0 when the theme defines none.
     */
    protected int activityCloseEnterAnimation;
    protected int activityCloseExitAnimation;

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

    {
        // The instance initializer runs before the constructor body, so the appConfig key is set
        // before any lifecycle method uses it.
        CACHE_HANDBOOK_IMAGE = "CACHE_HANDBOOK_IMAGE";
    }

    //图片缓存url
    private String CACHE_HANDBOOK_IMAGE;

    @BindView(R.id.download_imageview)
    ImageView downloadBtn;

    @BindView(R.id.share_imageview)
    ImageView shareBtn;

    @BindView(R.id.code_layout)
    RelativeLayout codeLayout;

    @BindView(R.id.bottom_layout)
    LinearLayout bottomLayout;

    @Override
    protected int getLayoutId() {
        // Window features can only be requested before content is set, and the flags make the
        // window full screen for this layout.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return R.layout.activity_thin_handbook;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        getActivityComponent().inject(this);

        // Two-step lookup: first read the resource id of the theme's window animation style, then
        // read the two close animations out of that style, recycling each TypedArray after use.
        TypedArray a = getTheme().obtainStyledAttributes(
                new int[]{android.R.attr.windowAnimationStyle});
        int windowAnimationStyleResId = a.getResourceId(0, 0);
        a.recycle();

        a = getTheme().obtainStyledAttributes(windowAnimationStyleResId,
                new int[] {
                        android.R.attr.activityCloseEnterAnimation,
                        android.R.attr.activityCloseExitAnimation
                });
        activityCloseEnterAnimation = a.getResourceId(0, 0);
        activityCloseExitAnimation = a.getResourceId(1, 0);
        a.recycle();

        initHandBook();

    }

    /**
     * 初始化手绘
     */
    private void initHandBook(){
        //自定义事件点击 测试
        CustomEventUtil.onEvent(this, "下拉测试6_05");

        // Shows the last cached image right away, so the screen is not blank while the request
        // runs.
        if(!StringUtils.isEmpty(appConfig.get(CACHE_HANDBOOK_IMAGE))){
            GlideUtil.loadBigImageWithoutPalce(this, appConfig.get(CACHE_HANDBOOK_IMAGE), handBookImageView);
        }

        getHandBook();

        //壁纸下载
        downloadBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //自定义事件点击 测试
                    CustomEventUtil.onEvent(view.getContext(), "壁纸下载测试6_05");
                //下载手绘
                ApplicationEx.downloadImgUrl = appConfig.get(CACHE_HANDBOOK_IMAGE);
                // An empty cache means no server image was loaded and only the default background
                // is showing, so there is nothing to download.
                if(!StringUtils.isEmpty(ApplicationEx.downloadImgUrl))
                    DownLoadFileHelper.downloadImageToAblum(HandBookActivity.this, ApplicationEx.downloadImgUrl);
                else
                    ToastUtil.show("无法下载该默认背景");
            }
        });

        //分享
        shareBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //自定义事件点击 测试
                    CustomEventUtil.onEvent(view.getContext(), "分享测试6_05");
                    // Shows the code layout and hides the bottom buttons so the screenshot holds
                    // the code and not the buttons.
                    codeLayout.setVisibility(View.VISIBLE);
                    bottomLayout.setVisibility(View.GONE);
                    ToastUtil.showWarningToast("正在拉起分享...");
                    // The 500 ms delay gives the visibility change time to lay out and draw before
                    // the views are captured.
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Stops if the bound views have been cleared before the delay ran out.
                            if (codeLayout == null) return;
                            String shareContent = "如果剩下最后一项权利，我选择改变我自己";
                            try {
                                // Captures handBookImageViewLayout and wallperLayout separately
                                // and merges the two into one bitmap to share.
                                Bitmap bitmap = QJShareUtils.add2BitmapV(QJShareUtils.printScreenByView(handBookImageViewLayout), QJShareUtils.printScreenByView(wallperLayout));
                                UMImage image = new UMImage(HandBookActivity.this, bitmap);
                                QJShareUtils.socialShareWithBoard(HandBookActivity.this, null, shareContent, image, true);
                            } catch (Exception e) {
                                ToastUtil.show("获取分享图片失败，请退出应用后重新进入分享");
                            }

                            // The layout is restored whether sharing started or threw.
                            codeLayout.setVisibility(View.GONE);
                            bottomLayout.setVisibility(View.VISIBLE);
                        }
                    }, 500);
            }
        });
    }

    /**
     * isRefreshHandBook is true only while a request is in flight; isLoadedHandBookInit turns true
     * once a load has been attempted while logged in.
     */
    boolean isRefreshHandBook = false;
    boolean isLoadedHandBookInit = false;

    /**
     * 获取手绘
     */
    private void getHandBook(){
        // A call made while a request is in flight, or while logged out, does nothing.
        if(!isRefreshHandBook) {
            if (Utils.isLogin()) {
                isLoadedHandBookInit = true;
                isRefreshHandBook = true;

                // With no network the cache and the three totals are reset to zero, the image is
                // cleared and the flag is released, so a later call can try again.
                if (!TDevice.hasInternet()){
                    isRefreshHandBook = false;
                    appConfig.set(CACHE_HANDBOOK_IMAGE, "");
                    totalSportTimeTextview.setText("0");
                    totalSportCountTextview.setText("0");
                    totalCalorieTextview.setText("0");
                    GlideUtil.loadBigImageWithoutPalce(this, "", handBookImageView);
                    ToastUtil.show("无网络连接");

                    return;
                }
                mRxManager.add(thinService.handbook(applicationEx.getServerId()).subscribe(new ResponseSubscriber<HandBookDto>() {
                    @Override
                    public void responseOnNext(HandBookDto handBookDto) {
                        isRefreshHandBook = false;
                        // A null body only releases the flag and leaves the screen as it was.
                        if (handBookDto == null){
                            return;
                        }

                        // The view is null once the activity's views are gone, so nothing is
                        // updated.
                        if (handBookImageView == null) return;

                        //替换最新的图片
                        if (!handBookDto.getPic().equals(appConfig.get(CACHE_HANDBOOK_IMAGE))) {
                            GlideUtil.loadBigImageWithoutPalce(HandBookActivity.this, handBookDto.getPic(), handBookImageView);
                        }

                        // The cache is written even when the URL is unchanged, so it always holds
                        // the last server value.
                        appConfig.set(CACHE_HANDBOOK_IMAGE, handBookDto.getPic());

                        totalSportTimeTextview.setText(handBookDto.getTime());
                        totalSportCountTextview.setText("" + handBookDto.getCount());
                        totalCalorieTextview.setText(handBookDto.getCalorie() + "");
                    }

                    @Override
                    protected void responseOnError(String message) {
                        // An error resets things the same way as the no-network path, but without
                        // a toast.
                        isRefreshHandBook = false;
                        appConfig.set(CACHE_HANDBOOK_IMAGE, "");
                        totalSportTimeTextview.setText("0");
                        totalSportCountTextview.setText("0");
                        totalCalorieTextview.setText("0");
                        GlideUtil.loadBigImageWithoutPalce(HandBookActivity.this, "", handBookImageView);

                    }
                }));
            }
        }
    }

    @Override
    @OnClick({R.id.finish_btn})
    public void onClick(View view) {
        // Only finish_btn is handled; any other view id is ignored.
        switch (view.getId()){
            case R.id.finish_btn:
                finish();
                break;
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Replaces the default close transition with the zoom animations.
        overridePendingTransition(R.anim.zoom_in, R.anim.zoom_out);
    }

    public static void launchActivity(Context context) {
        Utils.jumpUI(context, HandBookActivity.class);
    }
}
