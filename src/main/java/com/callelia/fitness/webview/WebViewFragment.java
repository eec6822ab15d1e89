/*
 * Hosts a web page inside a fragment and connects it to native UI and services. init reads the
 * launch arguments, builds the load URL with addUrlSuffix and sets which title-bar controls show.
 * It then posts MSG_INIT_UI, so initWebView runs a moment later on the handler, installs the
 * refresh, touch, page and chrome listeners and loads mHomeUrl. Events posted on RxBus under the
 * RXBUS_ tags, and EventBean updates from the ClassConcrete observer list, change the title bar
 * and start image-upload and diet-record flows. Results go back to the page as javascript: URLs.
 * Fields such as isUnBack, isJsProhibitRefresh and the file-chooser callbacks carry state between
 * these callbacks.
 */
package com.callelia.fitness.webview;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jude.swipbackhelper.SwipeBackHelper;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.base.rxbus.RxBusReact;
import com.alveren.stcore.net.ResponseSubscriber;
import com.alveren.stcore.net.RxService;
import com.callelia.fitness.R;
import com.callelia.fitness.business.dietmanage.dietrecord.DietRecordPublishingActivity;
import com.callelia.fitness.business.dietmanage.dietrecord.dto.FitNutrientV4VO;
import com.callelia.fitness.business.dietmanage.dietrecord.dto.FoodUnitDto;
import com.callelia.fitness.business.dietmanage.dietrecord.dto.MealItemDto;
import com.callelia.fitness.business.dietmanage.remote.DietService;
import com.callelia.fitness.business.m7exercise.vo.ShareInfoDto;
import com.callelia.fitness.business.qmall.ui.my.camp.MyCampListActivity;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.base.BaseFragment;
import com.callelia.fitness.qingplus.common.upload.UploadService;
import com.callelia.fitness.qingplus.home.remote.HomeService;
import com.callelia.fitness.qingplus.main.MainActivity;
import com.callelia.fitness.qingplus.utils.QJAppInfoUtils;
import com.callelia.fitness.qingplus.utils.QJShareUtils;
import com.callelia.fitness.qingplus.widget.DietRecordView;
import com.callelia.fitness.qingplus.widget.dialog.ShareAwardDialog;
import com.callelia.fitness.qingplus.widget.tooltipview.ToolTipUtils;
import com.callelia.fitness.qingplus.widget.tooltipview.Tooltip;
import com.callelia.fitness.util.ImageFilePath;
import com.callelia.fitness.util.PhotoUtils;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.UIUtils;
import com.callelia.fitness.util.UrlParseUtils;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.util.observer.ClassConcrete;
import com.callelia.fitness.util.observer.ClassObserver;
import com.callelia.fitness.util.observer.EventBean;
import com.callelia.fitness.util.tusdk.constants.ImageSelectorTypeVO;
import com.callelia.fitness.util.tusdk.definecamera.DefineCameraUtils;
import com.callelia.fitness.util.tusdk.definefilter.TuEditTurnAndCutFragment;
import com.callelia.fitness.view.CustomWebView;
import com.callelia.fitness.view.popupwindow.CommonBottomUpPopwindow;
import com.callelia.fitness.webview.utils.CSWebView;
import com.callelia.fitness.webview.utils.PagerDesc;
import com.callelia.fitness.webview.utils.WebSettingsUtils;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebStorage;
import com.tencent.smtt.sdk.WebView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import butterknife.BindView;

import org.lasque.tusdk.core.TuSdkResult;
import org.lasque.tusdk.impl.activity.TuFragment;

public class WebViewFragment extends BaseFragment implements
        View.OnClickListener, ClassObserver, SwipeRefreshLayout.OnRefreshListener, TuEditTurnAndCutFragment.TuEditTurnAndCutFragmentDelegate {

    private static final String TAG = "WebViewFragment";
    public final static String RXBUS_REFRESH_UPDATE_RECEIVE_INFO = "RXBUS_REFRESH_UPDATE_RECEIVE_INFO";
    public final static String RXBUS_REFRESH_UPDATE_SHOPPING_CART = "RXBUS_REFRESH_UPDATE_SHOPPING_CART";
    public final static String RXBUS_REFRESH_PROHIBIT_REFRESH = "RXBUS_REFRESH_PROHIBIT_REFRESH";
    public final static String RXBUS_REFRESH_SHOW_RIGHT_TITLE = "RXBUS_REFRESH_SHOW_RIGHT_TITLE";
    public final static String RXBUS_UPLOAD_IMAGE = "RXBUS_UPLOAD_IMAGE";
    public final static String RXBUS_REFRESH_ORDER = "RXBUS_REFRESH_ORDER";
    public final static String RXBUS_EVENT_H5_ENENT_SET_TITLE = "RXBUS_EVENT_H5_ENENT_SET_TITLE";
    public final static String RXBUS_EVENT_H5_ENENT_GET_LOCATION = "RXBUS_EVENT_H5_ENENT_GET_LOCATION";
    public final static String RXBUS_EVENT_H5_ENENT_GET_POILOCATION = "RXBUS_EVENT_H5_ENENT_GET_POILOCATION";
    public final static String RXBUS_EVENT_SHOW_DIET_RECORD_POPWINDOW = "x5_webview_show_diet_record_popwindow";
    public final static String RXBUS_EVENT_H5_RECORD_FOOD = "h5_record_food";
    /**
     * URL the web view loads. It starts empty, init sets it from the "url" argument plus
     * addUrlSuffix, and onRefresh rebuilds it for the field-rations page.
     */
    public String mHomeUrl = "";
    @BindView(R.id.title_right_text_button)
    TextView mTitleRightTextView;
    @Inject
    HomeService homeService;
    @Inject
    DietService dietService;
    @BindView(R.id.title_textview)
    TextView mTitleTextView;
    @BindView(R.id.title_kill_imageview)
    ImageView mKillBtn;
    @BindView(R.id.title_kill_red_imageView)
    ImageView mKillRedBtn;
    @BindView(R.id.title_kill_rLayout)
    RelativeLayout mKillLayout;
    @BindView(R.id.title_layout)
    RelativeLayout mTitleLayout;
    @BindView(R.id.title_share_button)
    ImageView mShareBtn;
    @BindView(R.id.title_finish_button)
    TextView mFinishBtn;
    @BindView(R.id.title_landscape_finish_button)
    ImageView mLandscapeFinishBtn;
    @BindView(R.id.x5_webview)
    CSWebView mWebView;
    @BindView(R.id.web_swiperefreshlayout)
    SwipeRefreshLayout pullRefreshLayout;
    @BindView(R.id.pageLoadingProgressBar)
    ProgressBar mPageLoadingProgressBar;
    @BindView(R.id.mFrameLayout)
    FrameLayout mFrameLayout;
    @BindView(R.id.title_bg_view)
    View viewTitleBg;
    /**
     * Set only by the three-argument newInstance. When it is non-null, initWebView adds a touch
     * listener that decides whether the pager may intercept touches.
     */
    ViewPager mViewpager;
    @BindView(R.id.title_right_camp_button)
    ImageView mCampBtn;
    /**
     * When true the title bar is hidden; init and onReceivedTitle both read it.
     */
    public boolean isDisTitle = false;
    /**
     * A fixed text title set from the "title" argument; it also makes onDataUpdate ignore share
     * payloads for event 273.
     */
    public boolean isTextTitle = false;
    /**
     * True only when the "url" argument is exactly the relative field-rations path; onRefresh then
     * rebuilds the URL instead of reloading.
     */
    boolean isUsefuleArticle;
    ValueCallback<Uri> mUploadFile;
    /**
     * Set by onShowFileChooser and answered, then cleared, in onActivityResult for request code 0.
     */
    ValueCallback<Uri[]> mValueCallback;
    /**
     * True when mHomeUrl contains "back=false": the title bar stays hidden, swipe-back is off and
     * onBackPressed does nothing.
     */
    private boolean isUnBack = false;
    private ShareInfoDto shareInfoVO;
    private UserModel userModel;
    private boolean isLandscape = false;
    /**
     * Once prohibitRefresh sets it, nothing in this class clears it, so the scroll listener keeps
     * pull-to-refresh disabled from then on.
     */
    public boolean isJsProhibitRefresh = false;
    private CommonBottomUpPopwindow commonBottomUpPopwindow;
    private int statusHeight = 0;//状态栏高度
    /**
     * Records that the web view's onPause was invoked, so onResume calls the web view's onResume
     * only after a matching pause.
     */
    private boolean isOnPause = false;
    private boolean isBackToMain;
    private DietRecordView dietRecordView;
    /**
     * When true, showDietRecordPopwindow ignores the configured meal time and starts the picker at
     * index 0.
     */
    private Boolean shouldSetDefaultMealTime;
    int scrollY = 0;

    /**
     * With no arguments, init skips the whole bundle block, so mHomeUrl stays empty and
     * addUrlSuffix is never applied.
     */
    public static WebViewFragment newInstance() {
        return new WebViewFragment();
    }

    /**
     * The pager goes into a field, not the bundle; this is the only factory that turns on the
     * touch-interception logic in initWebView.
     */
    public static WebViewFragment newInstance(String url, boolean isDisTitle, ViewPager viewPager) {
        WebViewFragment fragment = new WebViewFragment();
        fragment.mViewpager = viewPager;
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putBoolean("isDisTitle", isDisTitle);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static WebViewFragment newInstance(String url, boolean isDisTitle) {
        WebViewFragment fragment = new WebViewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putBoolean("isDisTitle", isDisTitle);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The title given here is shown as fixed text, and init hides the finish button for this kind
     * of instance.
     */
    public static WebViewFragment newMainInstance(String url, String title, boolean isTextTitle) {
        WebViewFragment fragment = new WebViewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("title", title);
        bundle.putBoolean("isTextTitle", isTextTitle);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_x5webview;
    }

    @Override
    public void onDestroyView() {
        RxBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void init() {
        pullRefreshLayout.setColorSchemeColors(this.getResources().getColor(R.color.colorPrimary));

        // Fills the @Inject fields homeService and dietService, which updateRemindHint and addFood
        // need later.
        this.getActivityComponent().inject(this);

        // Registration here is undone by RxBus unregister in onDestroyView and onDestroy, and by
        // removeObserver in onDestroy.
        RxBus.getDefault().register(this);
        ClassConcrete.getInstance().addObserver(this);

        userModel = applicationEx.getCurrentUser();

        statusHeight = UIUtils.getStatusHeight(getContext());

        pullRefreshLayout.setOnRefreshListener(this);

        if (userModel != null) {
            currentTime = System.currentTimeMillis();
        }

        Bundle bundle = getArguments();

        if (bundle != null) {

            // If reading any argument throws, the stack trace is printed and the fields not yet
            // read keep their defaults.
            try {
                isBackToMain = bundle.getBoolean("isBackToMain");

                isLandscape = bundle.getBoolean("isLandscape", false);

                mHomeUrl = bundle.getString("url", "");

                // Only an exact match on this relative path counts; it is then replaced by the
                // same path on RxService.BASE_H5_URL.
                isUsefuleArticle = "/community/V6/views/field-rations.html".equals(mHomeUrl);
                if (isUsefuleArticle) {
                    mHomeUrl = getUsefularticleUrl();
                }

                LogUtils.d("222222222222222222=========", "" + mHomeUrl);

                // Adds t, appversion and, when logged in, userid and nickname; see addUrlSuffix.
                mHomeUrl = addUrlSuffix(mHomeUrl);

                isDisTitle = bundle.getBoolean("isDisTitle", false);

                // First pass only; the back=false and landscape checks below can override this
                // visibility.
                mTitleLayout.setVisibility(isDisTitle || isLandscape ? View.GONE : View.VISIBLE);

                shouldSetDefaultMealTime = bundle.getBoolean("should_set_default_mealtime", false);

                isTextTitle = bundle.getBoolean("isTextTitle", false);

                if (isTextTitle) {
                    mTitleLayout.setVisibility(View.VISIBLE);
                    mFinishBtn.setVisibility(View.GONE);
                    String title = bundle.getString("title");
                    if (!StringUtils.isEmpty(title)) {
                        mTitleTextView.setText(title);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        LogUtils.d("mHomeUrl=========", "" + mHomeUrl);
        // The camp button needs "jit=qh" in the launch URL; onReceivedTitle checks again against
        // each page that loads.
        if (!StringUtils.isEmpty(mHomeUrl) && mHomeUrl.contains("jit=qh")) {
            mCampBtn.setVisibility(View.VISIBLE);
        } else {
            mCampBtn.setVisibility(View.GONE);
        }

        // back=false removes every way out of the page: no title bar and no swipe-back. Otherwise
        // swipe-back is enabled only when the host is a WebViewActivity.
        if (!StringUtils.isEmpty(mHomeUrl) && mHomeUrl.contains("back=false")) {

            isUnBack = true;
            mTitleLayout.setVisibility(View.GONE);

            SwipeBackHelper.getCurrentPage(getActivity()).setSwipeBackEnable(false);
        } else {
            isUnBack = false;
            mTitleLayout.setVisibility(isDisTitle ? View.GONE : View.VISIBLE);
            if (getActivity() instanceof WebViewActivity)
                SwipeBackHelper.getCurrentPage(getActivity()).setSwipeBackEnable(true);
        }

        // Landscape pages drop the title bar, keep only the landscape finish button and lock the
        // activity to landscape.
        if (isLandscape) {
            mTitleLayout.setVisibility(View.GONE);
            mTitleTextView.setVisibility(View.GONE);
            mLandscapeFinishBtn.setVisibility(View.VISIBLE);
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        // Web view setup is deferred by 10 ms through the handler; initWebView returns at once if
        // the views have been unbound by then.
        mTestHandler.sendEmptyMessageDelayed(MSG_INIT_UI, 10);
        super.init();
    }

    private String getUsefularticleUrl() {
        return RxService.BASE_H5_URL + "/community/V6/views/field-rations.html";
    }


    /**
     * Removing before adding keeps a single instance of the bridge object under the name
     * fitness_app that page scripts call.
     */
    private void addJS() {
        mWebView.removeJavascriptInterface("fitness_app");
        mWebView.addJavascriptInterface(new CustomWebView.FitnessJs(getActivity()), "fitness_app");
    }

    private void initProgressBar() {
        if (mPageLoadingProgressBar != null) {
            // Max 100 matches the 0 to 100 progress values onProgressChanged passes in.
            mPageLoadingProgressBar.setMax(100);
            mPageLoadingProgressBar.setProgressDrawable(getContext().getResources().getDrawable(R.drawable.progressbar_webview));
        }
    }

    public final static int MSG_INIT_UI = 1;

    /**
     * The no-argument Handler binds to the looper of the thread that creates the fragment, so
     * initWebView runs on that thread.
     */
    private Handler mTestHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_INIT_UI) {
                initWebView();
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Timestamp from the latest addUrlSuffix call, used as the t query value so each load gets a
     * fresh URL.
     */
    private long currentTime = 0;

    private void initWebView() {
        if (mWebView == null) return;

        initProgressBar();

        // Pull-to-refresh starts off; the view's tag mirrors the enabled state as a Boolean so the
        // scroll listener only toggles when the state changes.
        if (pullRefreshLayout != null) {
            pullRefreshLayout.setEnabled(false);
            pullRefreshLayout.setTag(false);
            // Refresh is allowed only at the very top: y = 0 enables it, and any other offset, for
            // example y = 120, disables it again.
            mWebView.setScrollViewListener((webView, x, y, oldX, oldY) -> {
                // A prohibition from the page wins over the scroll position, so the top of the
                // page does not re-enable refresh.
                if (isJsProhibitRefresh && pullRefreshLayout != null) {
                    pullRefreshLayout.setEnabled(false);
                    pullRefreshLayout.setTag(false);
                    return;
                }
                scrollY = y;

                if (pullRefreshLayout == null) return;
                if (y == 0) {
                    // The tag is always a Boolean set by this class, so parsing its toString gives
                    // back the stored state.
                    if (!Boolean.valueOf(pullRefreshLayout.getTag().toString())) {
                        pullRefreshLayout.setEnabled(true);
                        pullRefreshLayout.setTag(true);
                    }
                } else {
                    if (Boolean.valueOf(pullRefreshLayout.getTag().toString())) {
                        pullRefreshLayout.setEnabled(false);
                        pullRefreshLayout.setTag(false);
                    }
                }
            });
        }

        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();

        if (mViewpager != null) {
            // Only ACTION_DOWN is examined, and every path returns false, so the web view still
            // handles each touch itself.
            mWebView.setOnTouchListener((view, event) -> {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {

                    // The shared map on CustomWebView holds the page regions described by
                    // PagerDesc; with none, the pager keeps normal interception.
                    if (CustomWebView.mPagerDescMap == null) return false;
                    if (CustomWebView.mPagerDescMap.size() == 0) return false;

                    float rawY = event.getRawY();

                    boolean isAdded = true;

                    Iterator iter = CustomWebView.mPagerDescMap.entrySet().iterator();
                    while (iter.hasNext()) {
                        Map.Entry entry = (Map.Entry) iter.next();
                        PagerDesc pagerDesc = (PagerDesc) entry.getValue();
                        if (pagerDesc == null) continue;
                        int top = pagerDesc.top;
                        int bottom = pagerDesc.bottom - pagerDesc.top + pagerDesc.top;

                        // Converts the region from page units to screen pixels and adds the status
                        // bar and 50 dp. For example, top 100 at density 3, status bar 72 px and
                        // 50 dp = 150 px gives topY = 300 + 72 + 150 = 522.
                        int topY = (int) (top * dm.density) + statusHeight + UIUtils.dip2px(getContext(), 50);
                        int bottomY = (int) (bottom * dm.density) + statusHeight + UIUtils.dip2px(getContext(), 50);


                        // Bounds are exclusive, and the first region containing the press ends the
                        // search.
                        if (rawY > topY && rawY < bottomY) {
                            isAdded = false;
                            break;
                        }
                    }

                    // 按下位置落在H5的滑动区域内时，不让ViewPager拦截事件
                    boolean disallowIntercept = !isAdded;

                    // Inside a region the pager is told not to intercept, so the page gets the
                    // gesture; outside, interception is allowed again.
                    if (disallowIntercept) {
                        mViewpager.requestDisallowInterceptTouchEvent(true);
                        return false;
                    } else {
                        mViewpager.requestDisallowInterceptTouchEvent(false);
                        return false;
                    }
                }
                return false;
            });
        }


        // After each finished page load, window.CLIENT_ENV is injected through loadClientInfo.
        mWebView.setWebViewClient(new WebViewEventClient(getActivity()) {
            @Override
            public void onPageFinished(WebView webView, String url) {
                loadClientInfo();
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            private View mCustomView;
            private IX5WebChromeClient.CustomViewCallback mCustomViewCallback;

            @Override
            public void onReceivedTitle(WebView webView, String title) {
                // Titles that arrive after destroy, during pause or after the title view is
                // unbound are ignored.
                if (!isDestroy && !isPause && mTitleTextView != null) {

                    // The camp check uses the URL of the page now shown, while the back=false
                    // check below uses mHomeUrl.
                    if (!StringUtils.isEmpty(webView.getUrl()) && webView.getUrl().contains("jit=qh")) {
                        mCampBtn.setVisibility(View.VISIBLE);
                    } else {
                        mCampBtn.setVisibility(View.GONE);
                    }

                    if (!StringUtils.isEmpty(mHomeUrl) && mHomeUrl.contains("back=false")) {

                        isUnBack = true;
                        mTitleLayout.setVisibility(View.GONE);

                        SwipeBackHelper.getCurrentPage(getActivity()).setSwipeBackEnable(false);
                    } else {
                        isUnBack = false;
                        // Unlike the matching step in init, this also hides the title bar for
                        // landscape pages.
                        mTitleLayout.setVisibility(isDisTitle || isLandscape ? View.GONE : View.VISIBLE);

                        if (getActivity() instanceof WebViewActivity)
                            SwipeBackHelper.getCurrentPage(getActivity()).setSwipeBackEnable(true);
                    }

                    mTitleTextView.setText(title);
                }
            }

            @Override
            public void onProgressChanged(WebView webView, int progress) {

                // Any progress update ends the pull-to-refresh spinner, so it does not wait for
                // the load to finish.
                if (pullRefreshLayout != null) {
                    pullRefreshLayout.setRefreshing(false);
                    pullRefreshLayout.invalidate();
                }

                if (mPageLoadingProgressBar != null) {
                    mPageLoadingProgressBar.setProgress(progress);

                    // The bar stays visible for every value below 100 and hides at exactly 100.
                    if (mPageLoadingProgressBar != null && progress != 100) {
                        mPageLoadingProgressBar.setVisibility(View.VISIBLE);
                    } else if (mPageLoadingProgressBar != null) {
                        mPageLoadingProgressBar.setVisibility(View.GONE);
                    }
                }

            }

            @Override
            public void onReachedMaxAppCacheSize(long requiredStorage, long quota, WebStorage.QuotaUpdater quotaUpdater) {
                // Grants twice the requested size whenever the cache is full; a request of 5 MB
                // gets a 10 MB quota.
                quotaUpdater.updateQuota(requiredStorage * 2);
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, FileChooserParams fileChooserParams) {
                // The callback is kept until onActivityResult answers request code 0; returning
                // true tells the web view the app will deliver the result.
                mValueCallback = valueCallback;
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("image/*");
                startActivityForResult(Intent.createChooser(intent, "choose files"), 0);
                return true;
            }

            @Override
            public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback customViewCallback) {
                super.onShowCustomView(view, customViewCallback);

                // Only one custom view is shown at a time; a second request is reported hidden at
                // once.
                if (mCustomView != null) {
                    customViewCallback.onCustomViewHidden();
                    return;
                }
                mCustomView = view;
                mFrameLayout.addView(mCustomView);

                mCustomViewCallback = customViewCallback;

                // The custom view replaces the page and the title bar, and the screen is locked to
                // landscape while it shows.
                mWebView.setVisibility(View.GONE);
                mTitleLayout.setVisibility(View.GONE);

                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }

            @Override
            public void onHideCustomView() {

                // Title visibility is restored from all three flags, so back=false and landscape
                // pages stay without a title bar.
                mTitleLayout.setVisibility(isDisTitle || isUnBack || isLandscape ? View.GONE : View.VISIBLE);

                mWebView.setVisibility(View.VISIBLE);

                // With no custom view shown, the orientation and callback steps are skipped.
                if (mCustomView == null)
                    return;

                mCustomView.setVisibility(View.GONE);
                mFrameLayout.removeView(mCustomView);
                mCustomViewCallback.onCustomViewHidden();
                mCustomView = null;

                // Landscape pages return to landscape; every other page returns to portrait.
                getActivity().setRequestedOrientation(isLandscape ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);


                super.onHideCustomView();
            }

        });

        // Only the first argument, the download URL, is used; it is handed to whatever activity
        // can view it.
        mWebView.setDownloadListener((s, s1, s2, s3, l) -> {
            Uri uri = Uri.parse(s);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        });

        // Settings and the script bridge are set before loadUrl, so the first page can call
        // fitness_app from the start.
        WebSettingsUtils.setWebSettings(getActivity(), mWebView.getSettings());

        addJS();

        mWebView.loadUrl(mHomeUrl);

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Landscape switches the window to fullscreen and portrait switches it back, each clearing
        // the opposite flag first.
        switch (newConfig.orientation) {

            case Configuration.ORIENTATION_LANDSCAPE:
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

                break;
            case Configuration.ORIENTATION_PORTRAIT:
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

                getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);


                break;
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            // Both finish buttons do what onBackPressed does once history is used up, but without
            // checking isUnBack or web history.
            case R.id.title_finish_button:
            case R.id.title_landscape_finish_button:

                if (isBackToMain) {
                    MainActivity.launchActivity(getActivity());
                }

                getActivity().finish();
                break;
            case R.id.title_right_camp_button:

                Utils.jumpUI(mActivity, MyCampListActivity.class, false, false);

                break;
            case R.id.title_share_button:

                // Nothing is shared until getShareInfo has parsed a share payload.
                if (shareInfoVO != null) {
                    QJShareUtils.socialShareWithBoard(getActivity(), shareInfoVO);
                }

                break;

        }

    }

    /**
     * Not an override, so the host activity must forward back presses. Web history is walked
     * first; only when it is used up does the activity finish, reopening MainActivity first if
     * isBackToMain.
     */
    public void onBackPressed() {
        if (!isUnBack) {
            if (mWebView != null && mWebView.canGoBack()) {
                mWebView.goBack();
            } else {
                if (isBackToMain) {
                    MainActivity.launchActivity(getActivity());
                }

                getActivity().finish();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (mWebView != null) {
            // Calls the page's updatePage only if the page defines it; this runs on every resume,
            // including the first.
            mWebView.loadUrl("javascript:updatePage && updatePage()");
        }

        try {
            if (isOnPause) {
                if (mWebView != null) {
                    // The web view's onResume is called by reflection; any failure is printed and
                    // isOnPause stays set.
                    mWebView.getClass().getMethod("onResume").invoke(mWebView, (Object[]) null);
                }

                isOnPause = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            if (mWebView != null) {
                // If the reflective call fails, the error is dropped and isOnPause stays false, so
                // onResume will not call the web view's onResume.
                mWebView.getClass().getMethod("onPause").invoke(mWebView, (Object[]) null);
                isOnPause = true;
            }

        } catch (Exception e) {

        }
    }

    @Override
    public void onDestroy() {
        // The web view is destroyed before the observer and bus registrations are removed.
        if (mWebView != null) {
            mWebView.destroy();
        }

        ClassConcrete.getInstance().removeObserver(this);
        RxBus.getDefault().unregister(this);

        super.onDestroy();
    }

    @Override
    public void postDataUpdate(Object obj) {

    }

    /**
     * Returns true only for event types 273 and 275, and false for every other type.
     */
    @Override
    public boolean onDataUpdate(Object obj) {

        boolean result = false;
        EventBean bean = (EventBean) obj;

        switch (bean.getType()) {
            case 273: { //显示右上角分享按钮

                // A non-null payload is share JSON and a null payload clears sharing; when
                // isTextTitle is set, non-null payloads are ignored.
                Object showBtn = bean.getObj();
                if (showBtn != null) {
                    final String showCall = showBtn.toString();
                    if (!isTextTitle) {
                        // The extra thread only posts to the main looper, so getShareInfo runs on
                        // the main thread whichever thread delivered the event.
                        new Thread(() -> {
                            new Handler(Looper.getMainLooper()).post(() -> {
                                getShareInfo(showCall);
                            });
                        }).start();
                    }

                } else {
                    shareInfoVO = null;
                    mShareBtn.setVisibility(View.GONE);
                }

                result = true;
                break;
            }

            case 275: {

                Object killBtn = bean.getObj();
                if (killBtn != null) {

                    final String killCall = killBtn.toString();
                    // The payload is JSON with "url" and "show". getIntValue returns 0 when "show"
                    // is missing, so {"url":"u"} shows the red dot and "show":1 hides it.
                    JSONObject killObject = JSON.parseObject(killCall);
                    String url = killObject.getString("url");
                    int showRedDot = killObject.getIntValue("show");
                    new Thread(() -> {
                        new Handler(Looper.getMainLooper()).post(() -> {
                            if (mKillLayout != null) {
                                mKillLayout.setVisibility(View.VISIBLE);
                            }

                            if (mKillBtn != null) {

                                if (showRedDot == 0) {
                                    mKillRedBtn.setVisibility(View.VISIBLE);
                                } else {
                                    mKillRedBtn.setVisibility(View.GONE);
                                }

                                // Inside the lambda, this is still the fragment, which the
                                // listener uses for updateRemindHint and the host activity.
                                mKillBtn.setOnClickListener(new KillButtonClickListener(this, url));

                            }

                        });
                    }).start();

                } else {
                    // A null payload hides the whole kill-button layout, not just the red dot.
                    mKillLayout.setVisibility(View.GONE);
                }

                result = true;
                break;
            }
            default:
                break;
        }

        return result;
    }

    /**
     * Package-private for KillButtonClickListener; the response and any error are ignored, and the
     * subscription is kept in mRxManager.
     */
    final void updateRemindHint() {
        mRxManager.add(homeService.updateRemindHint().subscribe(new ResponseSubscriber<String>() {
            @Override
            protected void responseOnNext(String response) {
            }

            @Override
            protected void responseOnError(int errorCode, String message) {
            }
        }));

    }

    /**
     * 获取分享对象
     *
     * @param result
     */
    private void getShareInfo(String result) {

        // An empty payload clears the share data and hides the button.
        if (StringUtils.isEmpty(result)) {
            shareInfoVO = null;
            mShareBtn.setVisibility(View.GONE);
            return;
        }

        try {
            shareInfoVO = ShareInfoDto.parseObject(result);
            if (shareInfoVO != null) {
                mShareBtn.setVisibility(View.VISIBLE);
                // A share with gift value 0 and a callback URL gets the gift icon and the guide
                // tooltip; any other share gets the plain icon.
                if (shareInfoVO.getShareGift() == 0 && !StringUtils.isEmpty(shareInfoVO.getCallbackUrl())) {
                    showShareToolTip();
                    mShareBtn.setImageResource(R.mipmap.common_ic_sharegif);
                } else {
                    mShareBtn.setImageResource(R.mipmap.common_nav_icn_share);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private Tooltip.TooltipView mShareToolTip;

    private void showShareToolTip() {
        // Shows the guide only while its key is still enabled. The tooltip is created once and
        // reused, and tapping it turns the key off so it does not appear again.
        if (ToolTipUtils.isShowToolTipGuide("TIP_GUIDE_TYPE_SHARE_SHOP")) {
            if (mShareBtn.getVisibility() == View.GONE) {
                if (mShareToolTip != null) mShareToolTip.remove();
                return;
            }
            if (mShareToolTip == null) {
                mShareToolTip = ToolTipUtils.showToolTipGuide(getContext(), mShareBtn, Tooltip.Gravity.BOTTOM,
                        "分享就送优惠券",
                        (view) -> {
                            ToolTipUtils.notShowToolTipGuide("TIP_GUIDE_TYPE_SHARE_SHOP");
                            mShareToolTip.remove();
                        });
            }
            // Removing before show keeps the reused tooltip from being attached twice.
            mShareToolTip.remove();
            mShareToolTip.show();
        }
    }


    /**
     * 添加后缀（时间戳、版本号及登录用户信息）
     */
    private String addUrlSuffix(String url) {
        currentTime = System.currentTimeMillis();
        if (!url.contains("?")) {
            url = url + "?t=" + currentTime;
        } else {
            if (!url.contains("&t=") && !url.contains("?t=")) {
                url = url + "&t=" + currentTime;
            }
        }

        // By this point the URL always has a query, so "&" is the right separator. Any earlier
        // occurrence of "appversion" in the URL skips this step.
        if (!url.contains("appversion")) {
            String versionName = QJAppInfoUtils.getPackageInfo(applicationEx).versionName;
            url = url + "&appversion=" + versionName;
        }

        if (!url.contains("userid") && Utils.isLogin()) {
            url = url + "&userid=" + applicationEx.getServerId();
        }

        if (!url.contains("nickname") && Utils.isLogin()) {
            // The nickname is percent-encoded so spaces or ampersands in it cannot split the
            // query.
            url = url + "&nickname=" + Uri.encode(applicationEx.getCurrentUser().getNickName());
        }

        Map tMap = UrlParseUtils.URLRequest(url);

        // With no t value, tValue is null, and the replacements below look for "?t=null" and
        // "&t=null".
        String tValue = tMap.get("t") != null ? (String) tMap.get("t") : null;

        // Both the "?t=" and "&t=" forms are rewritten, so a timestamp already in the caller's URL
        // becomes the current one.
        url = url.replace("?t=" + tValue, "?t=" + currentTime).replace("&t=" + tValue, "&t=" + currentTime);

        LogUtils.d("添加后缀后的loadUrl===", "" + url);

        return url;
    }

    @Override
    public void onRefresh() {
        // The field-rations page is rebuilt with a fresh suffix, and so a new t value; every other
        // page simply reloads.
        if (isUsefuleArticle) {
            mHomeUrl = getUsefularticleUrl();
            mHomeUrl = addUrlSuffix(mHomeUrl);
            mWebView.loadUrl(mHomeUrl);
        } else {
            mWebView.reload();
        }
    }

    /**
     * 分享后弹框
     */
    @RxBusReact(clazz = String.class, tag = "SHARE_COMPLETE")
    public void showShareCompleteDialog(String content, String userId) {
        // Unlike onResume, this calls updatePage without checking that the page defines it.
        if (mWebView != null) {
            mWebView.loadUrl("javascript:updatePage()");
        }
        //弹框
        if (StringUtils.isEmpty(content)) return;
        if (isPause) return;
        JSONObject object = JSON.parseObject(content);
        // The award dialog needs giftTitle; the other three fields default to empty strings when
        // absent.
        if (object.containsKey("giftTitle")) {
            ShareAwardDialog dialog = ShareAwardDialog.create(
                    object.containsKey("giftTitle") ? object.getString("giftTitle") : "",
                    object.containsKey("giftDesc") ? object.getString("giftDesc") : "",
                    object.containsKey("giftEmploy") ? object.getString("giftEmploy") : "",
                    object.containsKey("giftHighlightedDesc") ? object.getString("giftHighlightedDesc") : ""
            );
            dialog.show(getChildFragmentManager(), "ShareAwardDialog");
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 serves both callback styles; the single-Uri callback is answered first,
        // and its content URI becomes a file URI when ImageFilePath finds a path.
        if (requestCode == 0 && mUploadFile != null) {
            if (mUploadFile == null) return;

            Uri result = null;
            if (data != null && resultCode == Activity.RESULT_OK) {
                result = data.getData();
            }
            if (result != null) {
                String path = ImageFilePath.getPath(getActivity(), result);
                if (!StringUtils.isEmpty(path)) {
                    result = Uri.parse("file:///" + path);
                }
            }
            // A null result, on cancel or missing data, still completes the request; the callback
            // is then cleared so a later chooser can set a new one.
            mUploadFile.onReceiveValue(result);
            mUploadFile = null;
            return;
        }

        if (requestCode == 0 && mValueCallback != null) {
            Uri[] results = null;
            if (resultCode == Activity.RESULT_OK && data != null) {
                // Cancel or a missing data string gives null results, which the page receives as
                // no selection.
                String dataString = data.getDataString();
                if (dataString != null) {
                    results = new Uri[]{Uri.parse(dataString)};
                }
            }
            mValueCallback.onReceiveValue(results);
            mValueCallback = null;
        }
    }

    /**
     * 将客户端的信息注入到H5中
     */
    public void loadClientInfo() {
        // Builds one assignment, for example window.CLIENT_ENV = {appType: 'qingplus', ...,
        // platform: 'Android', sysVersion: '11'}.
        String jsCall = "javascript:window.CLIENT_ENV = {";
        jsCall += "appType: 'qingplus',";
        jsCall += "bundleId: 'com.callelia.fitness',";
        String versionName = QJAppInfoUtils.getPackageInfo(applicationEx).versionName;
        jsCall += "appVersion: '" + versionName + "',";
        jsCall += "platform: 'Android',";
        jsCall += "sysVersion: '" + Build.VERSION.RELEASE + "'";
        jsCall += "}";

        LogUtils.d("loadClientInfo===", "" + jsCall);

        if (mWebView != null) {
            String finalJsCall = jsCall;
            // Posting to the view runs the script on the UI thread after the current work; the
            // second null check covers the view being released in between.
            mWebView.post(new Runnable() {
                @Override
                public void run() {
                    if (mWebView != null) {
                        mWebView.loadUrl(finalJsCall);
                    }
                }
            });
        }

    }


    /**
     * 更新订单数据
     *
     * @param result
     * @param event
     */
    @RxBusReact(clazz = String.class, tag = RXBUS_REFRESH_UPDATE_RECEIVE_INFO)
    public void updateReceiveInfo(String result, String event) {
        if (mWebView != null) {
            // Passing the text as an escaped JavaScript string keeps quotes or backslashes in
            // result from ending the call.
            mWebView.loadUrl("javascript:updateReceiveInfo(" + toJsStringLiteral(result) + ")");
        }
    }

    private static String toJsStringLiteral(String value) {
        return JSON.toJSONString(String.valueOf(value))
                .replace("%", "\\u0025")
                .replace("\u2028", "\\u2028")
                .replace("\u2029", "\\u2029");
    }

    /**
     * 更新购物车
     *
     * @param isUpdate
     * @param event
     */
    @RxBusReact(clazz = Boolean.class, tag = RXBUS_REFRESH_UPDATE_SHOPPING_CART)
    public void updateShoppingCartCount(boolean isUpdate, String event) {
        // A false value is ignored, so the page is asked to refresh its cart count only on true.
        if (isUpdate) {
            if (mWebView != null) {
                mWebView.loadUrl("javascript:updateShoppingCartCount()");
            }
        }
    }


    /**
     * 禁止刷新
     *
     * @param isProhibit
     * @param event
     */
    @RxBusReact(clazz = Boolean.class, tag = RXBUS_REFRESH_PROHIBIT_REFRESH)
    public void prohibitRefresh(boolean isProhibit, String event) {

        // This only ever turns the prohibition on; posting false leaves the current state alone.
        if (isProhibit) {
            isJsProhibitRefresh = true;
            pullRefreshLayout.setTag(false);
            pullRefreshLayout.setEnabled(false);
        }
    }


    /**
     * 显示右上角按钮
     *
     * @param obj
     * @param event
     */
    @RxBusReact(clazz = String.class, tag = RXBUS_REFRESH_SHOW_RIGHT_TITLE)
    public void showRightTitle(String obj, String event) {

        // Expects JSON such as {"title":"Save","js":"save()","show":"0"}. A "show" of "1" hides
        // the button and any other value shows it.
        if (StringUtils.isEmpty(obj)) return;

        JSONObject jsonObject = (JSONObject) JSONObject.parse(obj);
        if (jsonObject == null) return;

        mTitleRightTextView.setVisibility(View.VISIBLE);
        String titleName = jsonObject.getString("title");
        final String js = jsonObject.getString("js");
        String show = jsonObject.getString("show");

        if (!StringUtils.isEmpty(show) && show.equals("1")) {
            mTitleRightTextView.setVisibility(View.GONE);
        } else {
            mTitleRightTextView.setVisibility(View.VISIBLE);
        }

        mTitleRightTextView.setText(titleName);

        // Each call replaces the listener, so a click runs the script from the latest payload.
        mTitleRightTextView.setOnClickListener(v -> {
            mWebView.loadUrl("javascript:" + js);

        });
    }

    /**
     * 返回并刷新订单数据
     *
     * @param bool
     * @param event
     */
    @RxBusReact(clazz = Boolean.class, tag = RXBUS_REFRESH_ORDER)
    public void backAndRefreshOrder(boolean bool, String event) {
        // Asks the camp order list to refresh, then closes this page; a false value does nothing.
        if (bool) {
            RxBus.getDefault().post(true, "RXBUS_REFRESH_CAMP_ORDER_FRAGMENT");
            getActivity().finish();
        }
    }

    /**
     * 上传晒图
     *
     * @param obj
     * @param event
     */
    @RxBusReact(clazz = String.class, tag = RXBUS_UPLOAD_IMAGE)
    public void uploadImage(String obj, String event) {
        if (StringUtils.isEmpty(obj)) return;
        JSONObject jsonObject = (JSONObject) JSONObject.parse(obj);
        if (jsonObject == null) return;
        // count is optional; without it picMaxCount keeps its previous value, which starts at 1.
        Integer count = jsonObject.getInteger("count");
        if (count != null) picMaxCount = count;
        showImageSelector();
    }

    /**
     * 修改标题
     *
     * @param title
     * @param event
     */
    @RxBusReact(clazz = String.class, tag = RXBUS_EVENT_H5_ENENT_SET_TITLE)
    public void uploadTitle(String title, String event) {
        // Empty titles are ignored, so the page cannot clear the title this way.
        if (StringUtils.isEmpty(title)) return;
        mTitleTextView.setText(title);
    }

    private void showImageSelector() {
        int maxCount = picMaxCount;
        ImageSelectorTypeVO imageSelectorTypeVO = new ImageSelectorTypeVO();
        imageSelectorTypeVO.setMaxSize(maxCount);
        imageSelectorTypeVO.setWaterType(3);
        // Passing this registers the fragment as delegate, so edited images come back through
        // onTuEditTurnAndCutFragmentEditedUrlList.
        DefineCameraUtils.showMultiImageSelector(getActivity(), this, imageSelectorTypeVO);

    }

    private void commpressBitmaps(ArrayList<String> paths) {
        // The array keeps the order of the paths; decodeFile gives null for a file it cannot read,
        // and that slot is passed on as is.
        Bitmap[] bitmaps = new Bitmap[paths.size()];
        for (int i = 0; i < paths.size(); i++) {
            Bitmap bitmap = BitmapFactory.decodeFile(paths.get(i));
            bitmaps[i] = bitmap;
        }

        PhotoUtils.saveCommpressBitmaps(Arrays.asList(bitmaps), new PhotoUtils.SaveBitmapsListener() {
            @Override
            public void onSuccess(List<String> paths) {
                // Only a successful save starts the upload; on failure the error is only logged.
                postPicsToOSS(paths);
            }

            @Override
            public void onFailure(String msg) {
                LogUtils.d(TAG, "存储图片失败 msg: " + msg);
            }
        });

    }

    /**
     * Comma-joined URLs from the latest upload, for example "u1,u2".
     */
    String pics = "";//晒图

    private void postPicsToOSS(List<String> pathList) {
        mRxManager.add(UploadService.uploadFile(pathList).subscribe(new ResponseSubscriber<List<String>>() {
            @Override
            protected void responseOnNext(List<String> paths) {
                if ((Utils.isListEmpty(paths))) {
                    return;
                }
                // Rebuilt from scratch on each upload; the substring drops the trailing comma, so
                // ["a","b"] gives "a,b,", then "a,b". An empty list returns earlier, so the
                // substring always has a comma to drop.
                pics = "";
                for (int i = 0; i < paths.size(); i++) {
                    String url = paths.get(i);
                    pics += url + ",";
                }
                pics = pics.substring(0, pics.length() - 1);

                mWebView.loadUrl("javascript:upLoadImage(" + toJsStringLiteral(pics) + ")");

            }

            @Override
            protected void responseOnError(int errorCode, String message) {
                ToastUtil.show("服务器异常，请稍后再试");
            }
        }));
    }


    @Override
    public void onComponentError(TuFragment tuFragment, TuSdkResult tuSdkResult, Error error) {

    }

    @Override
    public void onTuEditTurnAndCutFragmentEditedUrlList(TuEditTurnAndCutFragment fragment, ArrayList<String> imageSqlInfoList) {
        // Results that arrive after destroy are dropped; otherwise the editor is closed unless it
        // shows its own preview, and a null list ends here.
        if (isDestroy) return;

        if (!fragment.isShowResultPreview()) {
            fragment.hubDismissRightNow();
            fragment.dismissActivityWithAnim();
        }
        if (imageSqlInfoList == null) return;

        commpressBitmaps(imageSqlInfoList);
    }

    /**
     * Upper limit for the image selector, changed only by an uploadImage payload with a count.
     */
    int picMaxCount = 1;

    @RxBusReact(clazz = FitNutrientV4VO.class, tag = RXBUS_EVENT_SHOW_DIET_RECORD_POPWINDOW)
    public void showDietRecordPopwindow(FitNutrientV4VO fitNutrientV4VO, String event) {
        KeyboardUtils.hideSoftInput(getActivity());
        // The popup and its view are built once and reused; the meal time from app config is read
        // only on that first build, and later calls only rebind data.
        if (commonBottomUpPopwindow == null) {
            dietRecordView = new DietRecordView(getActivity());
            String defaultTime = ApplicationEx.getInstance().getAppConfig("config_h5_meal_time");
            int index = 0;
            if (!shouldSetDefaultMealTime && !StringUtils.isEmpty(defaultTime)) {
                index = Integer.valueOf(defaultTime);
            }
            dietRecordView.initMealTime(index);
            dietRecordView.setIsFromH5View();
            commonBottomUpPopwindow = CommonBottomUpPopwindow.newInstance(getActivity(), dietRecordView);
        }
        dietRecordView.bindData(fitNutrientV4VO);
        commonBottomUpPopwindow.showAtLocation(pullRefreshLayout, Gravity.CENTER, 0, 0);
    }

    @RxBusReact(clazz = FitNutrientV4VO.class, tag = RXBUS_EVENT_H5_RECORD_FOOD)
    public void addFood(FitNutrientV4VO food, String event) {
        if (food == null) return;
        final List<FitNutrientV4VO> foods = new ArrayList<>();
        foods.add(food);
        List<MealItemDto> mealItems = new ArrayList<>();
        FoodUnitDto foodUnitDto = food.getCheckedUint();
        float amount = food.getCurrentValue();
        // Scales the unit's calories by the amount: 150 for a 100 unit worth 200 gives 1.5 × 200 =
        // 300, and the int cast truncates, so 130/100 × 155 = 201.5 becomes 201.
        int calory = (int) (amount / foodUnitDto.getAmount() * foodUnitDto.getCalory());
        // The amount is a float, so the label reads like "150.0g" when the unit is "g".
        mealItems.add(new MealItemDto(amount + foodUnitDto.getUnit(), calory, food.getFoodname(), food.getMealTime()));

        // On success it opens the publishing screen, posts three refresh tags and closes this
        // page; on failure it only shows a network error toast.
        mRxManager.add(dietService.recordDietOnly(mealItems).subscribe(new ResponseSubscriber<String>() {
            @Override
            protected void responseOnNext(String response) {
                dismissProgressDialog();
                DietRecordPublishingActivity.launchActivity(getActivity(), foods, true);
                //--保存吃喝时,发通知----//
                RxBus.getDefault().post(true, "diet_record_delete_success");
                RxBus.getDefault().post(true, "RXBUS_REFRESH_DIET_PALN");
                RxBus.getDefault().post(true, "TAG_EVENT_ONREFRESHTHINDATA");
                getActivity().finish();
            }

            @Override
            protected void responseOnError(int errorCode, String message) {
                dismissProgressDialog();
                ToastUtils.showLong(R.string.toast_network_fail);
            }
        }));
    }
}
