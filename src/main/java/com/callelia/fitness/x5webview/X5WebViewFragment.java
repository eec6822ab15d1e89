/*
 * Hosts a web page inside a fragment, with a native title bar, a load progress bar,
 * pull-to-refresh and a JavaScript bridge. init reads the fragment arguments, adds a timestamp,
 * app version and user id to the URL, and sets title, back and orientation state. It then posts a
 * message so that initWebView runs a moment later, installs the web clients, loads the URL and
 * injects the "fitness_app" object and a CLIENT_ENV script. The page talks back through RxBus tags
 * and a type-273 observer event, which can show a share button or a right-hand title action, block
 * refresh, pick and upload images, or show a diet-record popup. The RxBus and ClassConcrete
 * registrations made in init are released in onDestroyView and onDestroy.
 */
package com.callelia.fitness.x5webview;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.jude.swipbackhelper.SwipeBackHelper;
import com.alveren.analytics.AppAnalytics;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.base.rxbus.RxBusReact;
import com.alveren.stcore.net.ResponseSubscriber;
import com.alveren.stcore.net.RxService;
import com.callelia.fitness.R;
import com.callelia.fitness.business.dietmanage.dietrecord.DietRecordPublishingActivity;
import com.callelia.fitness.business.dietmanage.dietrecord.dto.FitNutrientV4VO;
import com.callelia.fitness.business.m7exercise.vo.ShareInfoDto;
import com.callelia.fitness.business.qmall.ui.my.camp.MyCampListActivity;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.qingplus.base.BaseFragment;
import com.callelia.fitness.qingplus.common.upload.UploadService;
import com.callelia.fitness.qingplus.home.remote.HomeService;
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
import com.callelia.fitness.webview.utils.WebSettingsUtils;
import com.callelia.fitness.x5webview.utils.X5WebView;
import com.tencent.smtt.export.external.extension.interfaces.IX5WebViewExtension;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebStorage;
import com.tencent.smtt.sdk.WebView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.lasque.tusdk.core.TuSdkResult;
import org.lasque.tusdk.impl.activity.TuFragment;

/**
 * Acts as the click listener for the title buttons, the ClassConcrete observer that receives share
 * info, the pull-to-refresh listener, and the image editor delegate that receives the selected
 * image paths.
 */
public class X5WebViewFragment extends BaseFragment implements View.OnClickListener,ClassObserver,SwipeRefreshLayout.OnRefreshListener,TuEditTurnAndCutFragment.TuEditTurnAndCutFragmentDelegate {


    private static final String TAG = "X5WebViewFragment";
    public static final String RXBUS_REFRESH_UPDATE_RECEIVE_INFO = "RXBUS_REFRESH_UPDATE_RECEIVE_INFO";
    public static final String RXBUS_REFRESH_UPDATE_SHOPPING_CART = "RXBUS_REFRESH_UPDATE_SHOPPING_CART";
    public static final String RXBUS_REFRESH_ORDER="RXBUS_REFRESH_ORDER";
    public static final String RXBUS_UPLOAD_IMAGE="RXBUS_UPLOAD_IMAGE";
    public static final String RXBUS_REFRESH_PROHIBIT_REFRESH="RXBUS_REFRESH_PROHIBIT_REFRESH";
    public static final String RXBUS_REFRESH_SHOW_RIGHT_TITLE="RXBUS_REFRESH_SHOW_RIGHT_TITLE";
    public static final String RXBUS_EVENT_SHOW_DIET_RECORD_POPWINDOW = "show_diet_record_popwindow";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_x5webview;
    }

    /**
     * Filled in by getActivityComponent().inject(this) in init, so it is null before init runs.
     */
    @Inject
    HomeService homeService;
    @BindView(R.id.layout_content)
    RelativeLayout layoutContent;
    @BindView(R.id.title_right_camp_button)
    ImageView mCampBtn;
    @BindView(R.id.title_finish_button)
    TextView mFinishBtn;
    @BindView(R.id.title_landscape_finish_button)
    ImageView mLandscapeFinishBtn;
    @BindView(R.id.progressBar1)
    ProgressBar mPageLoadingProgressBar;
    @BindView(R.id.title_share_button)
    ImageView mShareBtn;
    @BindView(R.id.title_layout)
    RelativeLayout mTitleLayout;
    @BindView(R.id.title_right_text)
    TextView mTitleRightTextView;
    @BindView(R.id.title_textview)
    TextView mTitleTextView;
    @BindView(R.id.webView1)
    X5WebView mWebView;
    @BindView(R.id.pull_refresh_layout)
    SwipeRefreshLayout pullRefreshLayout;
    @BindView(R.id.view_title_bg)
    View viewTitleBg;
    /**
     * Set only by the three-argument newInstance and not stored in the arguments; when it is null,
     * initWebView installs no touch listener.
     */
    ViewPager mViewpager;
    private ShareInfoDto shareInfoVO;
	public String mHomeUrl = "";
	public boolean isDisTitle = false;//是否隐藏标题栏
	public boolean isTextTitle = false;
	/**
	 * True when the URL contains "back=false"; the title bar and swipe-back are then off and
	 * onBackPressed does nothing.
	 */
	private boolean isUnBack = false;
	/**
	 * Read from the "isLandscape" argument, which none of the factories here set.
	 */
	private boolean isLandscape = false;

	public static X5WebViewFragment newInstance() {
		return new X5WebViewFragment();
	}

	/**
	 * The ViewPager is kept on the fragment so that touches in the page's carousel area can stop
	 * the pager from taking horizontal swipes.
	 */
	public static X5WebViewFragment newInstance(String url, boolean isDisTitle, ViewPager viewpager) {
		X5WebViewFragment fragment = new X5WebViewFragment();
		fragment.mViewpager = viewpager;
		Bundle bundle = new Bundle();
		bundle.putString("url",url);
		bundle.putBoolean("isDisTitle",isDisTitle);
		fragment.setArguments(bundle);
		return fragment;
	}

	public static X5WebViewFragment newInstance(String url, boolean isDisTitle) {
		X5WebViewFragment fragment = new X5WebViewFragment();
		Bundle bundle = new Bundle();
		bundle.putString("url",url);
		bundle.putBoolean("isDisTitle",isDisTitle);
		fragment.setArguments(bundle);
		return fragment;
	}

	/**
	 * The boolean is stored under "isTextTitle", not "isDisTitle": when it is true, init shows the
	 * title bar with the given title and hides the finish button, and onDataUpdate ignores share
	 * info.
	 */
	public static X5WebViewFragment newMainInstance(String url, String title, boolean isDisTitle) {
		X5WebViewFragment fragment = new X5WebViewFragment();
		Bundle bundle = new Bundle();
		bundle.putString("url",url);
		bundle.putString("title",title);
		bundle.putBoolean("isTextTitle",isDisTitle);
		fragment.setArguments(bundle);
		return fragment;
	}

    @Override
    public void onDestroyView() {

        // onDestroy unregisters again, so the bus is released even when the view is never created.
        RxBus.getDefault().unregister(this);
        super.onDestroyView();
    }
    @Override
    public void init() {
        pullRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        // Injection comes first so that homeService is set before any later step can use it.
        getActivityComponent().inject(this);
        RxBus.getDefault().register(this);
        ClassConcrete.getInstance().addObserver(this);
        // The current user is read once here; addUrlSuffix checks login through Utils.isLogin at
        // each call.
        userModel= applicationEx.getCurrentUser();
        statusHeight= UIUtils.getStatusHeight(getContext());
        pullRefreshLayout.setOnRefreshListener(this);
        if(userModel!=null){
            currentTime=System.currentTimeMillis();
        }
		Bundle bundle = getArguments();
        if (bundle != null) {
            try {
				isLandscape = bundle.getBoolean("isLandscape", false);
				mHomeUrl = bundle.getString("url", "");
                // Only an exact match of this relative path is rewritten to an absolute URL;
                // onRefresh uses the same flag to rebuild the URL with a fresh timestamp.
                isUsefuleArticle = "/community/V6/views/field-rations.html".equals(mHomeUrl);
				if (isUsefuleArticle) {
					mHomeUrl = getUsefularticleUrl();
				}
				// Needs a non-null URL, which the "" default of getString gives unless the key
				// holds an explicit null.
				mHomeUrl = addUrlSuffix(mHomeUrl);
				isDisTitle = bundle.getBoolean("isDisTitle", false);
				// A first visibility guess; the back=false and landscape blocks below can override
				// it.
				mTitleLayout.setVisibility(isDisTitle || isLandscape ? View.GONE : View.VISIBLE);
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
        // The camp button is shown only for URLs containing "jit=qh"; onReceivedTitle runs the
        // same check again against each page URL that loads.
        if(!StringUtils.isEmpty(mHomeUrl)){
            if(mHomeUrl.contains("jit=qh")){
                mCampBtn.setVisibility(View.VISIBLE);
            }else{
                mCampBtn.setVisibility(View.GONE);
            }
        }else{
            mCampBtn.setVisibility(View.GONE);
        }

		if (!StringUtils.isEmpty(mHomeUrl)&&mHomeUrl.contains("back=false")) {
			isUnBack = true;
			mTitleLayout.setVisibility(View.GONE);
			SwipeBackHelper.getCurrentPage(getActivity()).setSwipeBackEnable(false);
		} else {
			isUnBack = false;
			// Only isDisTitle is checked here; a landscape page is hidden by the block below.
			mTitleLayout.setVisibility(isDisTitle ? View.GONE : View.VISIBLE);
			if (getActivity() instanceof X5WebViewActivity) {
				SwipeBackHelper.getCurrentPage(getActivity()).setSwipeBackEnable(true);
			}
		}

		if (isLandscape) {
			mTitleLayout.setVisibility(View.GONE);
			mTitleTextView.setVisibility(View.GONE);
			mLandscapeFinishBtn.setVisibility(View.VISIBLE);
			getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		}
		// initWebView runs about 10 ms later from the handler instead of inside init, so the web
		// view is set up after init and super.init() have returned.
		mTestHandler.sendEmptyMessageDelayed(MSG_INIT_UI, 10);
		super.init();
	}

	public static final int MSG_INIT_UI = 1;
	/**
	 * Built with the no-argument Handler constructor, so it is bound to the looper of the thread
	 * that creates the fragment.
	 */
	private Handler mTestHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			switch(msg.what){
				case MSG_INIT_UI:
					initWebView();
					break;
			}
			super.handleMessage(msg);
		}
	};

	private String getUsefularticleUrl() {
		return RxService.BASE_H5_URL + "/community/V6/views/field-rations.html" ;
	}

	/**
	 * Removing first keeps exactly one "fitness_app" object on the page even if addJS is called
	 * again.
	 */
	private void addJS() {
		mWebView.removeJavascriptInterface("fitness_app");
		mWebView.addJavascriptInterface(new CustomWebView.FitnessJs(getActivity()), "fitness_app");
	}

	private void initProgressBar() {
        if (mPageLoadingProgressBar != null) {
            mPageLoadingProgressBar.setMax(100);// 最大值为100
            mPageLoadingProgressBar.setProgressDrawable(getContext().getResources().getDrawable(R.drawable.progressbar_webview));
        }
	}

	/**
	 * Checks mWebView for null because this runs later from the handler rather than right after
	 * view binding.
	 */
	private void initWebView() {
		if (mWebView!=null) {
            //进度条样式
            initProgressBar();

			IX5WebViewExtension x5WebViewExtension = mWebView.getX5WebViewExtension();
			if(x5WebViewExtension != null) {
				//滚动条不自动淡出
				x5WebViewExtension.setScrollBarFadingEnabled(false);
			}

			if(pullRefreshLayout != null) {
				// The tag mirrors the enabled state as a Boolean, so setEnabled is called only
				// when that state changes.
				pullRefreshLayout.setTag(true);
				mWebView.setScrollViewListener((webView, x, y, oldx, oldy) -> {

					// Once the page has blocked refresh, every scroll keeps the layout disabled
					// and scrollY stops being updated.
					if (isJsProhibitRefresh && pullRefreshLayout != null) {
						pullRefreshLayout.setEnabled(false);
						pullRefreshLayout.setTag(false);
					} else {
						scrollY = y;
						if (pullRefreshLayout != null) {
							// Pull-to-refresh is on only at the very top: scrolling to y=120
							// disables it, and scrolling back to y=0 enables it again.
							if (y == 0) {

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

						}
					}
				});
			}
			DisplayMetrics metric =getContext(). getResources().getDisplayMetrics();
			if (mViewpager!=null) {
				// Returns false, so the web view still handles every touch; the listener only sets
				// the pager's intercept flag on ACTION_DOWN.
				mWebView.setOnTouchListener((view, motionEvent) -> {
					//按下点落在页面轮播区域内时，禁止ViewPager拦截触摸事件
					float y= motionEvent.getRawY();
						switch (motionEvent.getAction()) {
							case MotionEvent.ACTION_DOWN:
								// mPagerDesc holds the carousel bounds in page units. They are
								// scaled by density and shifted by the status bar height plus 50
								// dp. Example: top 100, bottom 300, density 3, status bar 72 px,
								// 50 dp = 150 px gives top1 = 522 and top2 = 1122, so a press at
								// raw y 800 blocks pager intercepts.
								if (CustomWebView.mPagerDesc!=null) {
									float top=CustomWebView.mPagerDesc.top;
									float height=CustomWebView.mPagerDesc.bottom-CustomWebView.mPagerDesc.top;
									int top1= (int) (top*metric.density)+statusHeight+ UIUtils.dip2px(getContext(),50);
									int top2= (int) ((top+height)*metric.density)+statusHeight+ UIUtils.dip2px(getContext(),50);
									if (y> top1 && y< top2) {
										mViewpager.requestDisallowInterceptTouchEvent(true);
										break;
									}else{
										mViewpager.requestDisallowInterceptTouchEvent(false);
										break;
									}
								}
								break;

					}
					return false;
				});
			}
            mWebView.setWebViewClient(new X5EventWebViewClient(getActivity()));

			mWebView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onReceivedTitle(WebView view, String title) {
                    // Skipped while the fragment is destroyed or paused. The camp button follows
                    // the current page URL, but the back=false check still looks only at mHomeUrl.
                    if (!isDestroy && !isPause && mTitleTextView != null) {
						if(!StringUtils.isEmpty(view.getUrl())){
							if(view.getUrl().contains("jit=qh")){
								mCampBtn.setVisibility(View.VISIBLE);
							}else{
								mCampBtn.setVisibility(View.GONE);
							}
						}else{
							mCampBtn.setVisibility(View.GONE);
						}

						if (!StringUtils.isEmpty(mHomeUrl)&&mHomeUrl.contains("back=false")) {
							isUnBack = true;
							mTitleLayout.setVisibility(View.GONE);
							SwipeBackHelper.getCurrentPage(getActivity()).setSwipeBackEnable(false);
						} else {
							isUnBack = false;
							// Unlike the same step in init, this hides the title bar for landscape
							// pages too.
							mTitleLayout.setVisibility(isDisTitle || isLandscape ? View.GONE : View.VISIBLE);
							if (getActivity() instanceof X5WebViewActivity) {
								SwipeBackHelper.getCurrentPage(getActivity()).setSwipeBackEnable(true);
							}
						}

                        mTitleTextView.setText(title);
                    }
                }

                @Override
                public void onProgressChanged(WebView view, int newProgress) {
					if(pullRefreshLayout != null) {
						pullRefreshLayout.setRefreshing(false);
						pullRefreshLayout.invalidate();
					}

                    if (mPageLoadingProgressBar != null) {
                        mPageLoadingProgressBar.setProgress(newProgress);
                        if (mPageLoadingProgressBar!=null&&newProgress != 100) {
                            mPageLoadingProgressBar.setVisibility(View.VISIBLE);
                        } else if(mPageLoadingProgressBar!=null){
                            mPageLoadingProgressBar.setVisibility(View.GONE);
                        }
                    }

                }
                @Override
                //扩充缓存的容量
                public void onReachedMaxAppCacheSize(long spaceNeeded, long quota, WebStorage.QuotaUpdater quotaUpdater) {
                    // Sets a quota of twice the requested size, for example 10 MB when 5 MB is
                    // needed.
                    quotaUpdater.updateQuota(spaceNeeded * 2); //扩充2倍
                }

                @Override
                public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, FileChooserParams fileChooserParams) {
                    mValueCallback = valueCallback;
                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                    intent.setType("image/*");
                    startActivityForResult(Intent.createChooser(intent, "choose files"), 0);

                    return true;
                }

                @Override
                public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
                    mUploadFile = valueCallback;
                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                    intent.setType("image/*");
                    startActivityForResult(Intent.createChooser(intent, "choose files"), 0);
                }
            });

			// Downloads are not handled in the page; the URL is passed to whichever app handles
			// ACTION_VIEW for it.
			mWebView.setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) -> {
				Uri uri =Uri.parse(url);
				Intent intent =new Intent(Intent.ACTION_VIEW, uri);
				startActivity(intent);
			});

			// Settings are applied before loadUrl so the first request uses them; the bridge and
			// CLIENT_ENV script are installed right after the load starts.
			WebSettingsUtils.setWebSettings(getActivity(), mWebView.getSettings());
			mWebView.loadUrl(mHomeUrl);
			CookieSyncManager.createInstance(getActivity());
			CookieSyncManager.getInstance().sync();
			addJS();
			loadClientInfo();
        }
    }

    @Override
    @OnClick({R.id.title_share_button,R.id.title_finish_button,R.id.title_right_camp_button, R.id.title_landscape_finish_button})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_finish_button:
            case R.id.title_landscape_finish_button:
                getActivity().finish();
                break;
            case R.id.title_share_button:

                // Only acts after getShareInfo has parsed share data; without it, the button press
                // does nothing.
                if (shareInfoVO != null) {
                    //点击原生按钮跳转原生界面分享
                    if (!StringUtils.isEmpty(shareInfoVO.getEventId())) {
                        AppAnalytics.sharedInstance().recordEvent(shareInfoVO.getEventId());
                    }
                    QJShareUtils.socialShareWithBoard(getActivity(), shareInfoVO);
                    return;
                }
                break;
            case R.id.title_right_camp_button:
                Utils.jumpUI(mActivity, MyCampListActivity.class, false,false);
                break;
            default:
                break;
        }
    }

	/**
	 * When isUnBack is true the press is swallowed and the activity stays open.
	 */
	public void onBackPressed() {
		if (!isUnBack) {
			getActivity().finish();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		//返回时刷新页面
		if(mWebView!=null){
			// The && guard skips the call when updatePage holds a falsy value.
			mWebView.loadUrl("javascript:updatePage && updatePage()");
		}

	}


    @Override
    public void onDestroy() {

        if (mWebView != null) {
            // Destroys the web view before the observer and bus registrations are dropped.
            mWebView.destroy();
        }
        ClassConcrete.getInstance().removeObserver(this);
        RxBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void postDataUpdate(Object obj) {
    }

    @Override
    public boolean onDataUpdate(Object obj) {
        boolean flag = false;
        EventBean mEventBean = (EventBean) obj;

        switch (mEventBean.getType()) {

            case 273:
                flag = true;
                Object object = mEventBean.getObj();
                if (object != null) {
                    final String shareInfo = object.toString();
                    // In text-title mode share info is ignored, so the share button keeps its
                    // state.
                    if(!isTextTitle){
                        // The new thread only posts back to the main looper, so getShareInfo
                        // always runs on the main thread, after the current message.
                        new Thread(() -> new Handler(Looper.getMainLooper()).post(() -> getShareInfo(shareInfo))).start();
					}

                } else {
                    // A null payload clears the share data and hides the button.
                    shareInfoVO = null;
                    mShareBtn.setVisibility(View.GONE);
                }

                break;
			default:
				break;
        }
        return flag;
    }

    /**
     * An empty string hides the button. Parsed data shows it, and a non-empty callback URL also
     * shows the tooltip and the animated icon. If parsing throws, shareInfoVO keeps its previous
     * value.
     */
    private void getShareInfo(String shareInfo) {
        if (StringUtils.isEmpty(shareInfo)) {
            shareInfoVO = null;
            mShareBtn.setVisibility(View.GONE);
        } else {
            try {
                shareInfoVO = ShareInfoDto.parseObject(shareInfo);
                if(shareInfoVO != null) {

                    mShareBtn.setVisibility(View.VISIBLE);

                    if(!StringUtils.isEmpty(shareInfoVO.getCallbackUrl())) {

                        showShareToolTip();

                        mShareBtn.setImageResource(R.mipmap.common_ic_sharegif);
                    } else {

                        mShareBtn.setImageResource(R.mipmap.common_nav_icn_share);
                    }
                }
            }catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private Tooltip.TooltipView mShareToolTip;
    /**
     * Runs only while ToolTipUtils still marks this guide as unseen. The tooltip is created once
     * and reused, and tapping it marks the guide as seen and removes it.
     */
    private void showShareToolTip() {

        if(ToolTipUtils.isShowToolTipGuide("TIP_GUIDE_TYPE_SHARE_SHOP")) {

            //显示分享提示

            if(mShareBtn.getVisibility() == View.GONE) {

                if(mShareToolTip != null) {

                    mShareToolTip.remove();
                }
            } else {

                if (mShareToolTip == null) {

                    mShareToolTip = ToolTipUtils.showToolTipGuide(getContext(),
                            mShareBtn, Tooltip.Gravity.BOTTOM, "分享就送优惠券", v -> {

                                        ToolTipUtils.notShowToolTipGuide("TIP_GUIDE_TYPE_SHARE_SHOP");
                                        mShareToolTip.remove();
                                    }
                            );
                }

                // Removing before showing lets repeated calls show the same tooltip view again
                // rather than leaving a stale one.
                mShareToolTip.remove();
                mShareToolTip.show();
            }
        }
    }



    private UserModel userModel;
    private long currentTime=0;
	private String addUrlSuffix(String url) {

        currentTime= System.currentTimeMillis();
        if(!url.contains("?")){
            url+="?t="+currentTime;
        }else if(!url.contains("&t=") && !url.contains("?t=")){
            url+="&t="+currentTime;
        }
        if(!url.contains("appversion")){
            url+="&appversion="+ QJAppInfoUtils.getPackageInfo(applicationEx).versionName;
        }
        if(!url.contains("userid")){
            if(Utils.isLogin()){
                url+="&userid="+ applicationEx.getServerId();
            }
        }

        Map<String, String> map = UrlParseUtils.URLRequest(url);
        String temp = null;
        if(map.get("t")!=null){
            temp = map.get("t");
        }
        // Replaces the old t value in both "?t=" and "&t=" form so that each load carries a fresh
        // timestamp.
        url = url.replace("?t="+temp, "?t="+currentTime).replace("&t="+temp, "&t="+currentTime);

        LogUtils.d("添加后缀后的loadUrl===",url+"");

        return url;
	}

	@Override
	public void onRefresh() {

		if(isUsefuleArticle) {
			mHomeUrl = getUsefularticleUrl();
			mHomeUrl = addUrlSuffix(mHomeUrl);
			mWebView.loadUrl(mHomeUrl);
		} else {
			mWebView.reload();
		}

	}

    @RxBusReact(clazz=String.class,tag="SHARE_COMPLETE")
    public void showShareCompleteDialog(String json,String tag) {

        if(mWebView != null) {
            mWebView.loadUrl("javascript:updatePage()");
        }

        if(!StringUtils.isEmpty(json) && !isPause) {

            JSONObject jsonObject = JSON.parseObject(json);

            if(jsonObject.containsKey("giftTitle")) {


				String title = "";
				if(jsonObject.containsKey("giftTitle")) {
					title = jsonObject.getString("giftTitle");
				}
				String giftDesc = "";
				if(jsonObject.containsKey("giftDesc")) {

					giftDesc = jsonObject.getString("giftDesc");
				}

				String giftEmploy = "";
				if(jsonObject.containsKey("giftEmploy")) {

					giftEmploy  = jsonObject.getString("giftEmploy");
				}

				String giftHighlightedDesc = "";
				if(jsonObject.containsKey("giftHighlightedDesc")) {

					giftHighlightedDesc  = jsonObject.getString("giftHighlightedDesc");
				}

				ShareAwardDialog.create(title, giftDesc, giftEmploy, giftHighlightedDesc).show(getChildFragmentManager(), "ShareAwardDialog");
            }

        }
    }

	/**
	 * Pending file-chooser callbacks; each is set to null once answered, so one result is never
	 * delivered twice.
	 */
	ValueCallback<Uri> mUploadFile;
	ValueCallback<Uri[]> mValueCallback;


	@RequiresApi(api = Build.VERSION_CODES.KITKAT)
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Both choosers use request code 0, so the single-URI callback is answered first when both
		// are pending.
		if (requestCode == 0 && mUploadFile != null) {
			if (null == mUploadFile)
				return;
			// A cancelled pick or empty data sends null, which lets the page's file input finish.
			Uri result = data == null || resultCode != Activity.RESULT_OK ? null : data.getData();
			if (result != null) {
				String path = ImageFilePath.getPath(getActivity(), result);
				if (!StringUtils.isEmpty(path)) {
					result = Uri.parse("file:///" + path);
				}
			}
			mUploadFile.onReceiveValue(result);
			mUploadFile = null;

		} else if (requestCode == 0 && mValueCallback != null) {
			// Stays null when the user cancels, so the callback still gets an answer.
			Uri[] results = null;
			if (resultCode == Activity.RESULT_OK) {
				String dataString = data.getDataString();
				if (dataString != null)
					results = new Uri[]{Uri.parse(dataString)};
			}
			mValueCallback.onReceiveValue(results);
			mValueCallback = null;
		}
	}

	public void loadClientInfo() {
		// Builds a script that sets window.CLIENT_ENV with the app type, bundle id, app version,
		// platform and OS release; initWebView runs it right after loadUrl.
		String infoParam = "javascript:window.CLIENT_ENV = {\n";
		infoParam += "appType: 'qingplus',\n";
		infoParam += "bundleId: 'com.callelia.fitness',\n";
		infoParam += "appVersion: '" + QJAppInfoUtils.getPackageInfo(applicationEx).versionName + "',\n";
		infoParam += "platform: 'Android',\n";
		infoParam += "sysVersion: '" + android.os.Build.VERSION.RELEASE+"'\n";
		infoParam += "}";
		LogUtils.d("loadClientInfo===", "" + infoParam);
		if(mWebView!=null){
			mWebView.loadUrl(infoParam);
		}
	}

	@RxBusReact(clazz = Boolean.class, tag = RXBUS_REFRESH_UPDATE_RECEIVE_INFO)
	public void updateReceiveInfo(boolean isRefresh, String tag) {
		// A false payload is ignored, so senders post true to trigger the page's
		// updateReceiveInfo.
		if (isRefresh) {
			if (mWebView!=null) {
				mWebView.loadUrl("javascript:updateReceiveInfo()");
			}
		}
	}

    @RxBusReact(clazz = Boolean.class, tag = RXBUS_REFRESH_PROHIBIT_REFRESH)
    public void prohibitRefresh(boolean isRefresh, String tag) {
        if (isRefresh) {
            // Stays set for the life of the fragment; the scroll listener then keeps the layout
            // disabled.
            isJsProhibitRefresh=true;
            pullRefreshLayout.setTag(false);
            pullRefreshLayout.setEnabled(false);
        }
    }

    @RxBusReact(clazz = String.class, tag = RXBUS_REFRESH_SHOW_RIGHT_TITLE)
    public void showRightTitle(String showStr, String tag) {
        if (!StringUtils.isEmpty(showStr)) {
            com.alibaba.fastjson.JSONObject jsonObject = (com.alibaba.fastjson.JSONObject) com.alibaba.fastjson.JSONObject.parse(showStr);
            if (jsonObject!=null) {
                mTitleRightTextView.setVisibility(View.VISIBLE);
                String title = jsonObject.getString("title");
                String js = jsonObject.getString("js");
                String isShow = jsonObject.getString("show");
                if (!StringUtils.isEmpty(isShow)&&isShow.equals("1")) {
                    mTitleRightTextView.setVisibility(View.GONE);
                }
                mTitleRightTextView.setText(title);
                mTitleRightTextView.setOnClickListener(view -> {
                    mWebView.loadUrl("javascript:"+js);
                });
            }
        }
    }

    @RxBusReact(clazz = Boolean.class, tag = RXBUS_REFRESH_UPDATE_SHOPPING_CART)
    public void updateShoppingCartCount(boolean isRefresh, String tag) {
        if (isRefresh) {
            if (mWebView!=null) {
                mWebView.loadUrl("javascript:updateShoppingCartCount()");
            }
        }
    }

    boolean isUsefuleArticle;
    int scrollY = 0;
	private int statusHeight=0;
    public boolean isJsProhibitRefresh=false;
    @RxBusReact(clazz = Boolean.class, tag = RXBUS_REFRESH_ORDER)
    public void backAndRefreshOrder(boolean isRefresh, String tag) {

        if (isRefresh) {
            // Tells the camp order screen to refresh, then closes the host activity.
            RxBus.getDefault().post(true, "RXBUS_REFRESH_CAMP_ORDER_FRAGMENT");
            getActivity().finish();
        }
    }

    @RxBusReact(clazz = String.class, tag = RXBUS_UPLOAD_IMAGE)
    public void uploadImage(String paramsStr, String tag) {
        if (!StringUtils.isEmpty(paramsStr)) {
            com.alibaba.fastjson.JSONObject jsonObject = (com.alibaba.fastjson.JSONObject) com.alibaba.fastjson.JSONObject.parse(paramsStr);
            if (jsonObject!=null) {
						Integer count = jsonObject.getInteger("count");
						// A count from the page stays in picMaxCount for later uploads; without
						// one, the previous value is kept, which starts at 1.
						if (count != null) picMaxCount = count;
						showImageSelector();
			}
		}
	}

	/**
	 * 描述：显示图片选择器
	 */
	private void showImageSelector() {
		// The picked images come back through onTuEditTurnAndCutFragmentEditedUrlList, since this
		// fragment is passed as the delegate.
		int maxSize=picMaxCount;
        ImageSelectorTypeVO imageSelectorTypeVO=new ImageSelectorTypeVO();
		imageSelectorTypeVO.setMaxSize(maxSize);
		imageSelectorTypeVO.setWaterType(3);
		DefineCameraUtils.showMultiImageSelector(getActivity(), this, imageSelectorTypeVO);

	}

	/**
	 * 描述：多图片压缩
	 */
	 private void commpressBitmaps(ArrayList<String> resultList) {
        // Decodes each file into a full bitmap in order, so the uploaded list keeps the order in
        // which the images were picked.
        Bitmap[] mBitmaps = new Bitmap[resultList.size()];
        for (int i = 0; i < resultList.size(); i++) {
            String path = resultList.get(i);
            mBitmaps[i] = BitmapFactory.decodeFile(path);
        }
        PhotoUtils.saveCommpressBitmaps(Arrays.asList(mBitmaps), new PhotoUtils.SaveBitmapsListener() {
            @Override
            public void onSuccess(List<String> bitmaps) {
                postPicsToOSS(bitmaps);
            }

            @Override
            public void onFailure(String msg) {
                LogUtils.d(TAG, "存储图片失败" + " msg: " + msg);
            }
        });
	}

    /**
     * Upper limit for the image selector, set from the page's "count" field in uploadImage.
     */
    int picMaxCount=1;
    String pics = "";
    /**
     * 描述：上传图片，并把图片地址回传给页面
     */
    private void postPicsToOSS(List<String> resultPaths) {

        // The subscription is added to mRxManager. The uploaded URLs are joined with commas, for
        // example ["a","b"] gives "a,b", and passed to the page's upLoadImage; an empty list sends
        // nothing.
        mRxManager.add(UploadService.uploadFile(resultPaths).subscribe(new ResponseSubscriber<List<String>>() {

            @Override
            protected void responseOnNext(List<String> files) {
                if (!Utils.isListEmpty(files)) {
                    pics="";
                    for (int i = 0; i < files.size(); i++) {
                        String path = files.get(i);
                        pics=pics+path+",";
                    }
                    // Drops the trailing comma added after the last URL.
                    pics = pics.substring(0, pics.length()-1);
                    mWebView.loadUrl("javascript:upLoadImage('"+pics+"')");
                }
            }

            @Override
            protected void responseOnError(String message) {
                ToastUtil.show("服务器异常，请稍后再试");
            }
        }));
    }

    @Override
    public void onComponentError(TuFragment tuFragment, TuSdkResult tuSdkResult, Error error) {

    }

    @Override
    public void onTuEditTurnAndCutFragmentEditedUrlList(TuEditTurnAndCutFragment tuEditTurnAndCutFragment, ArrayList<String> resultList) {
        // Ignored once the fragment is destroyed. The editor is closed here only when it shows no
        // result preview, and a null list skips the upload.
        if (!isDestroy) {
			if (!tuEditTurnAndCutFragment.isShowResultPreview()) {
				tuEditTurnAndCutFragment.hubDismissRightNow();
				tuEditTurnAndCutFragment.dismissActivityWithAnim();
			}
			if (resultList != null) {
				commpressBitmaps(resultList);
			}
		}
    }

	private CommonBottomUpPopwindow commonBottomUpPopwindow;
	private DietRecordView dietRecordView;

	@RxBusReact(clazz = FitNutrientV4VO.class, tag = RXBUS_EVENT_SHOW_DIET_RECORD_POPWINDOW)
	public void showDietRecordPopwindow(FitNutrientV4VO fitNutrientV4VO, String tag) {
        // Hides the keyboard first so the popup is not covered by it.
        KeyboardUtils.hideSoftInput(getActivity());
		// The popup and its view are created once and reused; each event binds the new data and
		// shows the popup again.
		if (commonBottomUpPopwindow == null) {
            dietRecordView = new DietRecordView(getActivity());
            commonBottomUpPopwindow = CommonBottomUpPopwindow.newInstance(getActivity(), dietRecordView);
        }
        dietRecordView.bindData(fitNutrientV4VO);
        commonBottomUpPopwindow.showAtLocation(pullRefreshLayout, Gravity.CENTER, 0, 0);
	}

	public static final String RXBUS_EVENT_ADD_FOOD = "add_food";

	@RxBusReact(clazz = FitNutrientV4VO.class, tag = RXBUS_EVENT_ADD_FOOD)
	public void addFood(FitNutrientV4VO vo,
						final String tag) {
		// A null payload is ignored. Otherwise the single item is wrapped in a list for the
		// publishing screen, and this activity is closed.
		if (vo!=null) {
			AppAnalytics.sharedInstance().recordEvent("59f18b0843170e22741c3b47");
			List<FitNutrientV4VO> nutrientV4VOS=new ArrayList<>();
			nutrientV4VOS.add(vo);
			DietRecordPublishingActivity.launchActivity(getActivity(), nutrientV4VOS,true);
			getActivity().finish();
		}

	}
}
