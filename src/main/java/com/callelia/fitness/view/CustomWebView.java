/*
 * Hosts a WebView inside a RelativeLayout, configures it for H5 pages and exposes a JavaScript
 * bridge under the name fitness_app that turns page events into native screens, share boards, bus
 * messages and analytics. The host activity must be given through setActivity before loadUrl. That
 * call binds a fresh FitnessJs to the activity, and link clicks and certificate dialogs also use
 * that activity. Page code calls FitnessJs methods, mostly onEvent with a numeric string type.
 * Those calls either open an activity directly or post to the main looper for RxBus messages and
 * the loading indicator. Pager geometry reported by pages is kept in static fields shared by every
 * instance.
 */
package com.callelia.fitness.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.http.SslError;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.sdk.android.feedback.impl.FeedbackAPI;
import com.blankj.utilcode.util.LogUtils;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.router.QJRouter;
import com.callelia.fitness.business.auth.MobileBindingActivity;
import com.callelia.fitness.business.community.CommunityCommentActivity;
import com.callelia.fitness.business.community.FeedPariseUserActivity;
import com.callelia.fitness.business.community.ReplyCommentActivity;
import com.callelia.fitness.business.dietmanage.dietrecord.dto.FitNutrientV4VO;
import com.callelia.fitness.business.feed.FeedDetailActivity;
import com.callelia.fitness.business.feed.FeedEditActivity;
import com.callelia.fitness.business.feed.vo.CommentVO;
import com.callelia.fitness.business.feed.vo.FeedSendVO;
import com.callelia.fitness.business.feed.vo.LabelVO;
import com.callelia.fitness.business.m7exercise.vo.ShareInfoDto;
import com.callelia.fitness.business.mydevice.fatscale.FatScaleMainActivity;
import com.callelia.fitness.business.plan.DietPlanDetailActivity;
import com.callelia.fitness.business.plan.dto.PlanDto;
import com.callelia.fitness.business.property.PropertyActivity;
import com.callelia.fitness.business.qmall.ui.main.vo.QMallBannerVO;
import com.callelia.fitness.business.setting.apprecommend.AppRecommendActivity;
import com.callelia.fitness.business.topic.TopicDetailActivity;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.main.PLVideoViewActivity;
import com.callelia.fitness.qingplus.main.MainActivity;
import com.callelia.fitness.qingplus.mine.personal.AddressListManageActivity;
import com.callelia.fitness.qingplus.mine.personal.PersonalInfoActivity;
import com.callelia.fitness.qingplus.utils.QJAppInfoUtils;
import com.callelia.fitness.qingplus.utils.QJShareUtils;
import com.callelia.fitness.util.CustomEventUtil;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.UrlParseUtils;
import com.callelia.fitness.util.observer.ClassConcrete;
import com.callelia.fitness.util.observer.EventBean;
import com.callelia.fitness.view.customeloadingindicator.LogoLoadingView;
import com.callelia.fitness.webview.WebViewActivity;
import com.callelia.fitness.webview.utils.PagerDesc;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;

/**
 * Wraps one ArticleWebView. The url field doubles as a load-once flag, and activity is the host
 * screen used by the bridge, link handling and dialogs.
 */
public class CustomWebView extends RelativeLayout {

    /**
     * Name under which the FitnessJs bridge object is visible to page JavaScript; addJS both
     * removes and adds under it.
     */
    public static final String APP_JSNAME = "fitness_app";
    ArticleWebView webview;
    Activity activity;

    String url;
    Context context;

    /**
     * Each constructor stores the context and builds the web view immediately, so the child view
     * exists before any setter runs.
     */
    public CustomWebView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public CustomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public CustomWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    /**
     * Creates the web view, installs a client that intercepts navigation and certificate errors,
     * applies settings, and adds the view full-size as this layout's only child.
     */
    private void initView() {

        webview = new ArticleWebView(getContext());

        WebSettings settings = webview.getSettings();
        // Every navigation a page starts is handled here, and the method always returns true, so
        // this web view never leaves its first page by itself.
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // Non-web schemes are swallowed; returning true stops the WebView from loading
                // them and nothing else is launched.
                if (!url.startsWith("http:") && !url.startsWith("https:")) {
                    return true;
                }

                // http and https links open in a new WebViewActivity built on the activity field,
                // so setActivity must have been called before a page link is followed.
                WebViewActivity.launchActivity(activity, url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String s) {
                super.onPageFinished(view, s);

                // Clearing focus after each page load keeps the web view from holding focus once
                // content has rendered.
                view.setFocusable(false);
            }

            //处理Https请求
            @Override
            public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {

                // Both buttons call handler.cancel(), so a certificate error always abandons the
                // load whichever button is pressed; the dialog needs the activity field to be set.
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setMessage("网页证书不安全，无法继续加载");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        handler.cancel();
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        handler.cancel();
                    }
                });
                builder.create().show();
            }

        });
        // The bridge added in addJS only works with JavaScript enabled here.
        settings.setJavaScriptEnabled(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSaveFormData(true);
        settings.setSavePassword(true);
        settings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        //户是否可以使用WebView进行缩放
        settings.setSupportZoom(true);

        settings.setLoadWithOverviewMode(true);
        // Fixing text zoom at 100 keeps page text at its own size rather than following the system
        // font scale.
        settings.setTextZoom(100);

        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);

        // Plugin state is only set on releases newer than FROYO.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.FROYO) {
            settings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        }
        settings.setSupportMultipleWindows(true);

        webview.setLongClickable(true);
        webview.setScrollbarFadingEnabled(true);
        webview.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webview.setDrawingCacheEnabled(true);

        settings.setAppCacheEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setDomStorageEnabled(true);

        // The web view fills this layout in both directions.
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        webview.setLayoutParams(lp);
        this.addView(webview);

        // The chrome client only forwards progress to the default implementation.
        webview.setWebChromeClient(new ProgressWebClient());
    }

    /**
     * Removing the old binding before adding a new one means repeated setActivity calls leave a
     * single bridge, bound to the latest activity. WebView exposes a newly added object only from
     * the next page load on, so this must run before loadUrl.
     */
    private void addJS() {
        webview.removeJavascriptInterface(APP_JSNAME);
        // 绑定JavaScript接口
        webview.addJavascriptInterface(new FitnessJs(activity), APP_JSNAME);
    }

    public void loadUrl(String url) {
        if (!StringUtils.isEmpty(this.url)) {
            return;
        }
        this.url = url;
        if (StringUtils.isEmpty(this.url)) {
            return;
        }
        String params = "platform=Android&version=" + QJAppInfoUtils.getPackageInfo(ApplicationEx.getInstance()).versionName.replace(".","");
        if (this.url.contains("?")) {
            this.url += "&" + params;
        } else {
            this.url += "?" + params;
        }
        webview.loadUrl(this.url);
    }

    /**
     * Adds nothing to WebChromeClient beyond calling the superclass on progress changes.
     */
    public class ProgressWebClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }
    }

    /**
     * Must be called before loadUrl; it stores the host for link launches and dialogs and rebinds
     * the bridge to it.
     */
    public void setActivity(Activity activity) {
        this.activity = activity;
        addJS();
    }

    //页面视角Map
    public static Map<Integer, PagerDesc> mPagerDescMap = new HashMap<>();
    //最近一次上报的页面轮播区域
    public static PagerDesc mPagerDesc;

    /**
     * The object page JavaScript calls through fitness_app. It holds the activity only weakly, so
     * a finished screen can still be collected while the page keeps the bridge. Every entry point
     * checks the reference before acting. Bridge calls arrive off the main thread, which is why UI
     * work is posted to the main looper or run through runOnUiThread.
     */
    public static class FitnessJs {

        /**
         * String codes a page passes as the first argument of onEvent; each is matched by one case
         * of its switch, and a code with no case is ignored.
         */
        public static class JSEventType {
            //图片
            public static final String FEED_H5_ENENT_TYPE_PIC = "1";
            //标签页
            public static final String FEED_H5_ENENT_TYPE_LABLE = "2";
            //H5页
            public static final String FEED_H5_ENENT_TYPE_H5 = "3";
            //详情
            public static final String FEED_H5_ENENT_TYPE_FEED = "4";
            //美文
            public static final String FEED_H5_ENENT_TYPE_BEAUTY = "5";
            //应用
            public static final String FEED_H5_ENENT_TYPE_APP = "6";
            //训练计划
            public static final String FEED_H5_ENENT_TYPE_TRAINING = "7";
            //个人主页
            public static final String FEED_H5_ENENT_TYPE_PERSONALHOME = "8";
            //视频
            public static final String FEED_H5_ENENT_TYPE_VIDEO = "9";
            //获取分享信息
            public static final String FEED_H5_ENENT_TYPE_GETSHAREINFO = "10";

            public static final String M7_H5_ENENT_TYPE_BUY = "12";
            //活动或m7分享
            public static final String M7_H5_ENENT_TYPE_WINNER_SHARE = "13";
            //跳转至m7加油包界面
            public static final String M7_H5_ENENT_TYPE_JUMP_TO_M7BONUS = "14";
            //跳转至方案详情
            public static final String M7_H5_ENENT_TYPE_JUMP_TO_PLANDETAIL = "15";
            //跳转至手机绑定
            public static final String H5_ENENT_TYPE_JUMP_TO_MOBILEBIND = "16";
            //跳转至更新收货信息
            public static final String H5_ENENT_TYPE_JUMP_TO_UPDATE_RECEIVE_INFO = "17";
            //跳转至首页-瘦身
            public static final String H5_ENENT_TYPE_JUMP_TO_MAIN_THIN = "18";
            //禁止刷新
            public static final String H5_ENENT_TYPE_PROHIBIT_REFRESH = "19";
            //H5商城菊花加载
            public static final String H5_ENENT_TYPE_SHOW_LOADING = "20";
            //标题右侧信息设置
            public static final String H5_ENENT_TYPE_RIGHT_TITLE = "21";
            //H5上传图片
            public static final String H5_ENENT_UPLOAD_IMAGE = "22";
            //H5刷新购物车
            public static final String H5_ENENT_REFRESH_ORDER = "23";
            //H5刷新饮食计划
            public static final String H5_ENENT_REFRESH_DIET = "24";
            //H5设置title
            public static final String H5_ENENT_SET_TITLE = "25";
            //H5跳转记录饮食
            public static final String H5_ENENT_RECORD_DIET = "26";
            //跳转商城标签
            public static final String H5_ENENT_JUMP_SHOPPING_INDEX = "27";
            //跳转至体测
            public static final String H5_ENENT_JUMP_BODY_PHY = "28";
            //uri跳转到帖子走发帖流程
            public static final String FEED_H5_ENENT_FEED_EDIT = "30";
            //发布活动刷新活动页
            public static final String ACTIVITIES_H5_ENENT_REFRESH_INDEX = "31";
            //跳转到feedback
            public static final String ACTIVITIES_H5_ENENT_FEEDBACK = "32";
            //原生跳转定位界面
            public static final String H5_ENENT_GETLOCATION = "33";
            //文章解析
            public static final String H5_EVENT_ARTICLE_PARSE = "34";
            //文章评论
            public static final String H5_EVENT_ARTICLE_COMMENTS = "35";
            //评论评论
            public static final String H5_ENENT_COMMENTS_COMMENTS = "36";
            public static final String H5_ENENT_GETPOILOCATION="37";
            public static final String H5_ENENT_SECONDSKILL="38";
            //精准记录
            public static final String H5_ENENT_SEERECORDFOOD="39";
        }

        /**
         * The weak reference to the host, set once in the constructor; the null checks in each
         * method guard use after it is cleared.
         */
        WeakReference<Activity> activityWeakReference;
        /**
         * Created lazily by showProgressDialog and shared with dismissProgressDialog so either can
         * clear a pending delayed show.
         */
        Handler loadingHandler;
        /**
         * Loading indicator reused across show and dismiss requests; created on first show against
         * the activity current at that time.
         */
        LogoLoadingView logoLoadingView;

        public FitnessJs(Activity activity) {
            activityWeakReference = new WeakReference<Activity>(activity);
        }

        /**
         * Handles a banner tap; params is JSON parsed into QMallBannerVO. Only the H5 type, which
         * opens clickUrl in a WebViewActivity, and the feed type, which passes clickUrl to
         * FeedDetailActivity as the feed id, launch anything. The mall and topic branches and
         * unknown types do nothing.
         */
        @JavascriptInterface
        public void bannerOnclick(String params) {
            if (StringUtils.isEmpty(params)) {
                return;
            }
            LogUtils.e("bannerOnclick", params);
            if (activityWeakReference == null) {
                return;
            }

            Activity activity = activityWeakReference.get();
            if (activity == null) {
                return;
            }
            QMallBannerVO bannerVO = QMallBannerVO.parseObject(params);
            if (bannerVO != null) {
                int jumpType = bannerVO.getJumpType();
                if (QMallBannerVO.TYPE_QMALL == jumpType) {

                } else if (QMallBannerVO.TYPE_H5 == jumpType) {
                    WebViewActivity.launchActivity(activity, bannerVO.getClickUrl());
                } else if (QMallBannerVO.TYPE_TOPIC == jumpType) {

                } else if (QMallBannerVO.TYPE_FEED == jumpType) {
                    FeedDetailActivity.launchActivity(activity, bannerVO.getClickUrl(), null);
                }
            }
        }

        /**
         * Main dispatcher for page events. params is first parsed as URL query pairs into
         * paramsMap, but several cases use the raw params string instead, as a URL or as JSON. An
         * empty type returns before anything else.
         */
        @JavascriptInterface
        public void onEvent(String type, String params) {
            if (StringUtils.isEmpty(type)) {
                return;
            }
            LogUtils.e("onEvent", "type=" + type + "\nparams=" + (params == null ? "null" : params));

            Map<String, String> paramsMap = UrlParseUtils.urlParamParse(params);
            if (activityWeakReference == null) {
                return;
            }

            Activity activity = activityWeakReference.get();
            if (activity == null) {
                return;
            }
            switch (type) {
                //图片
                case JSEventType.FEED_H5_ENENT_TYPE_PIC:
                    // pics is a comma-separated list and index defaults to 0;
                    // pics=a.jpg,b.jpg&index=1 opens the viewer on b.jpg.
                    String pics = UrlParseUtils.getValueFormMap(paramsMap, "pics");
                    int index = 0;
                    String valueFormMap = UrlParseUtils.getValueFormMap(paramsMap, "index");
                    if (!StringUtils.isEmpty(valueFormMap)) {
                        index = Integer.valueOf(valueFormMap);
                    }
                    ImagePagerActivity.launchActivity(activity, index, pics.split(","));
                    break;
                case JSEventType.FEED_H5_ENENT_TYPE_LABLE:
                    String labelId = UrlParseUtils.getValueFormMap(paramsMap, "labelid");
                    TopicDetailActivity.launchActivity(activity, labelId);
                    break;
                case JSEventType.FEED_H5_ENENT_TYPE_H5:
                    String h5Url = params;
                    if (h5Url.contains("*split*")) {
                        h5Url = h5Url.replace("*split*", ",");
                        String url = h5Url.substring(0, h5Url.indexOf(","));
                        String isDesktop = h5Url.substring(h5Url.indexOf(",") + 1);

                        String[] isDesktopSplit = isDesktop.split("=");
                        if (isDesktopSplit.length > 1) {
                            if (isDesktopSplit[1].equals("0")) {
                                if (url.contains("?")) {
                                    url += "&userid=" + ApplicationEx.getInstance().getCurrentUser().getServerId();
                                } else {
                                    url += "?userid=" + ApplicationEx.getInstance().getCurrentUser().getServerId();
                                }
                            }
                        }

                        // Without the marker, params is opened unchanged.
                        h5Url = url;
                    }
                    WebViewActivity.launchActivity(activity, h5Url);
                    break;
                case JSEventType.FEED_H5_ENENT_TYPE_FEED:
                    String feedid = UrlParseUtils.getValueFormMap(paramsMap, "feedid");
                    FeedDetailActivity.launchActivity(activity, feedid,null);
                    break;
                case JSEventType.FEED_H5_ENENT_TYPE_BEAUTY:
                    WebViewActivity.launchActivity(activity, params);
                    break;
                case JSEventType.FEED_H5_ENENT_TYPE_APP:
                    AppRecommendActivity.launchActivity(activity);
                    break;
                // Training, buy, activity refresh and POI location codes are accepted but trigger
                // no action.
                case JSEventType.FEED_H5_ENENT_TYPE_TRAINING:
                    break;
                case JSEventType.FEED_H5_ENENT_TYPE_PERSONALHOME:
                    String userid = UrlParseUtils.getValueFormMap(paramsMap, "userid");
                    PersonalInfoActivity.launchActivity(activity, userid);
                    break;
                case JSEventType.FEED_H5_ENENT_TYPE_VIDEO:
                    PLVideoViewActivity.launchActivity(activity, params);
                    break;
                case JSEventType.M7_H5_ENENT_TYPE_WINNER_SHARE:
                    umengShare(params);
                    break;
                case JSEventType.FEED_H5_ENENT_TYPE_GETSHAREINFO:
                    // Share info is handed on as a raw string to the ClassConcrete observer under
                    // event id 273.
                    ClassConcrete.getInstance().postDataUpdate(new EventBean(273, 0, params));
                    break;
                case JSEventType.M7_H5_ENENT_TYPE_BUY:
                    break;
                case JSEventType.M7_H5_ENENT_TYPE_JUMP_TO_M7BONUS:
                    String propertyTypeValue = UrlParseUtils.getValueFormMap(paramsMap, "type");
                    // The property page type defaults to 1 when the page sends none.
                    int propertyType = 1;
                    if (!StringUtils.isEmpty(propertyTypeValue)) {
                        propertyType = Integer.valueOf(propertyTypeValue);
                    }
                    PropertyActivity.launchActivity(activity, propertyType);
                    break;
                case JSEventType.M7_H5_ENENT_TYPE_JUMP_TO_PLANDETAIL:
                    jumpToPlanDetail(paramsMap, activity);
                    break;
                case JSEventType.H5_ENENT_TYPE_JUMP_TO_MOBILEBIND:
                    MobileBindingActivity.launchActivity(activity, false, false);
                    break;
                case JSEventType.H5_ENENT_TYPE_JUMP_TO_UPDATE_RECEIVE_INFO:
                    AddressListManageActivity.launchActivity(activity, 2);
                    break;

                case JSEventType.H5_ENENT_TYPE_JUMP_TO_MAIN_THIN:
                    MainActivity.launchActivity(activity, 0);
                    break;

                case JSEventType.H5_ENENT_TYPE_SHOW_LOADING:
                    // Only the exact value 0 shows the indicator; any other value, null or empty
                    // included, dismisses it. Both run on the main looper, so the Handler inside
                    // showProgressDialog is bound to that looper.
                    if (!StringUtils.isEmpty(params) && params.equals("0")) {
                        //开启菊花
                        new Handler(Looper.getMainLooper()).post(() -> {
                                    showProgressDialog();
                                }
                        );
                    } else {
                        //关闭菊花
                        new Handler(Looper.getMainLooper()).post(() -> {
                            dismissProgressDialog();
                        });
                    }
                    break;

                // The following bus cases post on the main looper, so subscribers receive them on
                // the UI thread; set-title, right-title, upload-image and location forward params
                // unchanged.
                case JSEventType.H5_ENENT_TYPE_RIGHT_TITLE:
                    new Handler(Looper.getMainLooper()).post(() -> RxBus.getDefault().post(
                            params, "RXBUS_REFRESH_SHOW_RIGHT_TITLE"));
                    break;

                case JSEventType.H5_ENENT_TYPE_PROHIBIT_REFRESH:
                    new Handler(Looper.getMainLooper()).post(() -> RxBus.getDefault().post(true, "RXBUS_REFRESH_PROHIBIT_REFRESH"));

                    break;

                case JSEventType.H5_ENENT_UPLOAD_IMAGE:
                    new Handler(Looper.getMainLooper()).post(() -> RxBus.getDefault().post(
                            params, "RXBUS_UPLOAD_IMAGE"));
                    break;
                case JSEventType.H5_ENENT_REFRESH_ORDER:
                    new Handler(Looper.getMainLooper()).post(() -> RxBus.getDefault().post(
                            true, "RXBUS_REFRESH_ORDER"));
                    break;
                case JSEventType.H5_ENENT_REFRESH_DIET:
                    // One diet change fans out to three tags, posted in this order within the same
                    // main-thread task.
                    new Handler(Looper.getMainLooper()).post(() -> {
                        RxBus.getDefault().post(
                                true, "RXBUS_REFRESH_DIET");
                        RxBus.getDefault().post(
                                true, "RXBUS_REFRESH_MY_TOTAL_DIET");
                        RxBus.getDefault().post(
                                true, "RXBUS_REFRESH_USERLIKEFOOD_LIST");
                                    }

                    );


                    break;
                case JSEventType.H5_ENENT_SET_TITLE:
                    new Handler(Looper.getMainLooper()).post(() -> RxBus.getDefault().post(
                            params, "RXBUS_EVENT_H5_ENENT_SET_TITLE"));
                    break;
                case JSEventType.H5_ENENT_RECORD_DIET:
                    new Handler(Looper.getMainLooper()).post(() -> {
                        // Missing keys fall back to defaults: pic and foodname empty, calories 0,
                        // weight 100. {"foodname":"rice","calories":116} gives weight 100.
                        JSONObject jsonObject = JSONObject.parseObject(params);
                        String picKey = "pic";
                        String pic = jsonObject.containsKey(picKey) ? jsonObject.getString(picKey) : "";

                        String foodNameKey = "foodname";
                        String foodname = jsonObject.containsKey(foodNameKey) ? jsonObject.getString(foodNameKey) : "";

                        String caloriesKey = "calories";
                        double calories = jsonObject.containsKey(caloriesKey) ? jsonObject.getDouble(caloriesKey) : 0;

                        String weightKey = "weight";
                        int weight = jsonObject.containsKey(weightKey) ? jsonObject.getInteger(weightKey) : 100;

                        FitNutrientV4VO fitNutrientV4VO = new FitNutrientV4VO();
                        fitNutrientV4VO.setPic(pic);
                        fitNutrientV4VO.setFoodname(foodname);
                        fitNutrientV4VO.setCalories(calories);
                        fitNutrientV4VO.setWeight(weight);

                        RxBus.getDefault().post(fitNutrientV4VO, "x5_webview_show_diet_record_popwindow");
                    });
                    break;
                case JSEventType.H5_ENENT_JUMP_SHOPPING_INDEX:
                    // Unlike the neighbouring bus cases, this post is made directly from the
                    // bridge call's thread.
                    RxBus.getDefault().post(true, "TAG_EVENT_ONMALLTABSWITCH");
                    break;
                case JSEventType.H5_ENENT_JUMP_BODY_PHY:
                    FatScaleMainActivity.launchActivity(activity);
                    break;
                case JSEventType.FEED_H5_ENENT_FEED_EDIT:
                    // params is JSON. Missing lableId or name become empty strings, and the
                    // one-label list is passed as both the same-label list and the chosen-label
                    // list.
                    JSONObject jsonObject = JSONObject.parseObject(params);
                    String lablIdKey = "lableId";
                    String lableId = jsonObject.containsKey(lablIdKey) ? jsonObject.getString(lablIdKey) : "";
                    String lablNameKey = "name";
                    String lablName = jsonObject.containsKey(lablNameKey) ? jsonObject.getString(lablNameKey) : "";
                    LabelVO labelVO = new LabelVO();
                    labelVO.setId(lableId);
                    labelVO.setName(lablName);
                    List<LabelVO> chooseSameLableList = new ArrayList<>();
                    chooseSameLableList.add(labelVO);
                    FeedSendVO feedSendVO = new FeedSendVO();
                    feedSendVO.setChooseSameLableList(chooseSameLableList);
                    feedSendVO.setChooseLableList(chooseSameLableList);
                    FeedEditActivity.launchActivity(activity, feedSendVO);
                    break;
                case JSEventType.ACTIVITIES_H5_ENENT_REFRESH_INDEX:
                    break;
                //跳转到feedback
                case JSEventType.ACTIVITIES_H5_ENENT_FEEDBACK:
                    // The extra info sent to the feedback page is the current time as loginTime
                    // plus the current user's code and id. A JSONException only skips setting it;
                    // the feedback page opens either way.
                    org.json.JSONObject extInfo = new org.json.JSONObject();
                    try {
                        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
                        String date = df.format(new Date());
                        extInfo.put("loginTime", date);
                        UserModel model = ApplicationEx.getInstance().getCurrentUser();
                        extInfo.put("codeid",model.getServerCode());
                        extInfo.put("userid",model.getServerId());
                        FeedbackAPI.setAppExtInfo(extInfo);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    FeedbackAPI.openFeedbackActivity(() -> null, () -> null);
                    break;
                case JSEventType.H5_ENENT_GETLOCATION:
                    new Handler(Looper.getMainLooper()).post(() -> RxBus.getDefault().post(
                            params, "RXBUS_EVENT_H5_ENENT_GET_LOCATION"));
                    break;
                //跳转文章点赞界面
                case JSEventType.H5_EVENT_ARTICLE_PARSE:
                    FeedPariseUserActivity.launchActivity(activity,params);
                    break;
                case JSEventType.H5_EVENT_ARTICLE_COMMENTS:
                    // Keys are read straight from paramsMap, so any key the page omits reaches the
                    // activity as null.
                    CommunityCommentActivity.launchActivity(activity,paramsMap.get("feedid"),paramsMap.get("showkeyboard"),paramsMap.get("comm"));
                    break;
                case JSEventType.H5_ENENT_COMMENTS_COMMENTS:
                    try {
                        // params is a comment in JSON; if it fails to parse, no reply screen
                        // opens.
                        CommentVO commentVO = CommentVO.parse(new org.json.JSONObject(params));
                        ReplyCommentActivity.launchActivity(activity,commentVO);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case JSEventType.H5_ENENT_GETPOILOCATION:
                    break;
                case JSEventType.H5_ENENT_SECONDSKILL:
                    // Posts the raw params to the observer under event id 275.
                    ClassConcrete.getInstance().postDataUpdate(new EventBean(275, 0, params));
                    break;
                case JSEventType.H5_ENENT_SEERECORDFOOD:
                    // Opens the diet record screen through the router by path, without using the
                    // activity.
                    QJRouter.launch("/diet/DietRecordMainActivity");
                    break;
            }
        }

        /**
         * JavaScript calls onEvent with one argument to reach this overload; it only records an
         * analytics event named by type.
         */
        @JavascriptInterface
        public void onEvent(String type) {
            if (activityWeakReference == null) {
                return;
            }

            Activity activity = activityWeakReference.get();
            if (activity == null) {
                return;
            }
            CustomEventUtil.onEvent(activity, type);
        }

        /**
         * Opens the share board on the UI thread. The image value passes through
         * QJShareUtils.checkShare before sharing, and no share-info object is passed.
         */
        @JavascriptInterface
        public void sharePage(final String shareTitle, final String shareContent, final String shareLink, final String shareImage) {
            if (activityWeakReference == null) {
                return;
            }

            Activity activity = activityWeakReference.get();
            if (activity == null) {
                return;
            }
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    String image = QJShareUtils.checkShare(activity, shareImage);

                    QJShareUtils.socialShareWithBoard(activity, null, shareTitle, shareContent, image, null);
                }
            });
        }

        @JavascriptInterface
        public void addToCartSuccess() {
            LogUtils.d("addToCartSuccess==>", "addToCartSuccess");
        }

        /**
         * Stores the rectangle of a page's image pager. The PagerDesc constructor receives top,
         * left, left+width and top+height: left 0, top 200, width 1080, height 400 gives 200, 0,
         * 1080, 600, stored under key 400 and as the latest pager.
         */
        @JavascriptInterface
        public void getH5ViewPagerInfo(int left, int top, int pagerWidth, int pagerHeight) {

            LogUtils.d("getH5ViewPagerInfo==>", "==" + left + "==" + top + "==" + pagerWidth + "==" + pagerHeight);

            PagerDesc pagerDesc = new PagerDesc(top, left, pagerWidth + left, top + pagerHeight);
            mPagerDescMap.put(pagerHeight, pagerDesc);
            mPagerDesc = pagerDesc;
        }

        /**
         * planType 0 opens the diet plan detail. Any other type opens PlanDto's plan detail,
         * unless isFromDetail is 0; in that case it logs an analytics event and closes the current
         * activity without navigating. A missing or non-numeric planType throws inside the try, so
         * only a stack trace results.
         */
        private void jumpToPlanDetail(Map<String, String> paramsMap, Activity activity) {
            String planId = UrlParseUtils.getValueFormMap(paramsMap, "planId");
            String planType = UrlParseUtils.getValueFormMap(paramsMap, "planType");
            String isFromDetail = UrlParseUtils.getValueFormMap(paramsMap, "isFromDetail");

            try {
                int type = Integer.valueOf(planType);
                if (type == 0) {
                    //0 为饮食方案
                    DietPlanDetailActivity.launchActivity(activity, planId);
                } else {
                    if (!StringUtils.isEmpty(isFromDetail) && isFromDetail.equals("0")) {
                        CustomEventUtil.onEvent(activity, "\u65b9\u6848\u8be6\u60c5_\u4ed8\u8d39\u63a8\u8350_\u7acb\u5373\u52a0\u51656_0");
                        activity.finish();
                        return;
                    }
                    PlanDto.jumpToPlanDetail(activity, type, planId);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Parses the share JSON on the calling thread, then opens the share board on the UI
         * thread; a null result from the parse shows nothing.
         */
        private void umengShare(String shareInfo) {
            if (activityWeakReference == null) {
                return;
            }
            if (StringUtils.isEmpty(shareInfo)) {
                return;
            }

            ShareInfoDto shareInfoDto = JSON.parseObject(shareInfo, ShareInfoDto.class);

            Activity activity = activityWeakReference.get();
            if (activity == null) {
                return;
            }
            activity.runOnUiThread(() -> {
                if (shareInfoDto != null) {
                    QJShareUtils.socialShareWithBoard(activity, shareInfoDto);
                }
            });
        }

        /**
         * Runs on the main looper, posted from onEvent. Each request cancels any pending show and
         * schedules a new one 1000 ms later, so a dismiss within that second stops the indicator
         * from appearing and repeated requests restart the delay. Nothing is scheduled while it is
         * already showing, or once the activity is finishing.
         */
        private void showProgressDialog() {
            Activity activity = activityWeakReference.get();
            try {
                if (activity.isFinishing()) {
                    return;
                }
                if (loadingHandler == null) {
                    loadingHandler = new Handler();
                }
                if (logoLoadingView == null) {
                    logoLoadingView = new LogoLoadingView(activity);
                }
                if (!logoLoadingView.isShowing()) {
                    loadingHandler.removeCallbacksAndMessages(null);
                    loadingHandler.postDelayed(() -> {
                        logoLoadingView.show();
                    }, 1000);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        /**
         * Cancels a show still waiting in its delay, then hides the indicator if visible; calling
         * it before any show request does nothing.
         */
        private void dismissProgressDialog() {
            try {
                if (loadingHandler != null) {
                    loadingHandler.removeCallbacksAndMessages(null);
                }
                if (logoLoadingView != null && logoLoadingView.isShowing()) {
                    logoLoadingView.dismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
