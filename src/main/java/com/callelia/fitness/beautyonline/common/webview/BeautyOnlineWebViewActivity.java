/*
 * Shows the page given by the intent's url extra in a WebView with a progress bar,
 * back/forward/refresh controls, an optional share button, and an offline layout with a retry
 * button. onCreate finds the views, wires click handling to the activity, and then loads the page,
 * installing BeautyEventWebViewClient, which reads this activity's public mWebView and mNetLayout
 * fields and calls back into setHtmlName. A page name reported that way replaces the title bar
 * buttons with a call button and starts page tracking with two analytics agents; onPause ends that
 * tracking. Back navigation walks the web history first and, for pages opened from a push, may
 * relaunch the main screen.
 */
package com.callelia.fitness.beautyonline.common.webview;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.callelia.fitness.R;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.main.BaseFragmentActivity;
import com.callelia.fitness.qingplus.main.MainActivity;
import com.callelia.fitness.util.AlertDialogUtil;
import com.callelia.fitness.util.LogUtil;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.UmengUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.dialog.CommonTipsDialog;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class BeautyOnlineWebViewActivity extends BaseFragmentActivity implements View.OnClickListener {

    /**
     * Public because BeautyEventWebViewClient reads it in its constructor and toggles it against
     * mNetLayout.
     */
    public WebView mWebView;
    private ProgressBar webView_pb;

    private ImageView mWebviewBack;
    private ImageView mWebviewAdvance;
    private ImageView mWebviewRefresh;
    private TextView mBackButton;
    private ImageButton title_refresh;

    private RelativeLayout mBottomLayout;

    // 支持无网络状态
    public LinearLayout mNetLayout;
    // 支持无网络状态
    public Button mRefreshBtn;

    // title
    private TextView mTitle;
    private ImageButton title_share;

    //拨打电话按钮
    private TextView mCallTv;

    //帖子详情，设置界面标识, 0初始状态 1开始 2结束
    private int pageStatus;

    /**
     * Set to true whenever the isFromPush extra is present, whatever its text: launchActivity(ctx,
     * url, "true", "false") still sets it.
     */
    private boolean isFromPush = false;

    /**
     * The first URL from the intent; sharing uses it even after the user has moved to other pages
     * in the WebView.
     */
    private String loadUrl;

    /**
     * 当前页面标识
     */
    private String htmlName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_beautyonline_webview);
        // init must run first, because registListener and loadWebView both use the views it finds,
        // and the web client copies mWebView and mNetLayout when it is built.
        init();
        registListener();
        loadWebView();
    }

    @SuppressWarnings("deprecation")
    private void loadWebView() {

        mWebView.getSettings().setJavaScriptEnabled(true);

        mWebView.getSettings().setPluginState(WebSettings.PluginState.ON);

        // 支持网页缓存
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);

        // 网页自适应
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);

        Intent mIntent = getIntent();

        loadUrl = mIntent.getStringExtra("url");

        LogUtil.d("loadUrl==>", loadUrl + "");

        // When offline, the page is not loaded at all; the retry button reruns this whole method,
        // which loads the page once a network is found.
        boolean isNetConnected = applicationEx.isNetworkConnected();

        if (isNetConnected) {
            this.mWebView.setVisibility(View.VISIBLE);
            this.mNetLayout.setVisibility(View.GONE);
            mWebView.loadUrl(loadUrl);
        } else {
            this.mWebView.setVisibility(View.GONE);
            this.mNetLayout.setVisibility(View.VISIBLE);
        }

        // Installed after the first loadUrl call; each rerun of this method builds a new client
        // and new listeners.
        mWebView.setWebViewClient(new BeautyEventWebViewClient(this));

        // 设置进度条
        mWebView.setWebChromeClient(new ProgressWebClient());

        //实现下载
        mWebView.setDownloadListener(new MyWebViewDownLoadListener());

        // Only a disBottom extra of exactly "true" hides the bottom bar and shows the title
        // refresh button, and only then does the share extra decide whether the share button
        // shows; otherwise the share button stays hidden.
        boolean isShare = mIntent.getBooleanExtra("share", false);

        // 是否隐藏底部导航栏
        if (!StringUtils.isEmpty(mIntent.getStringExtra("disBottom")) && mIntent.getStringExtra("disBottom").equals("true")) {
            mBottomLayout.setVisibility(View.GONE);
            title_refresh.setVisibility(View.VISIBLE);
            title_share.setVisibility(isShare ? View.VISIBLE : View.GONE);
        } else {

            title_share.setVisibility(View.GONE);
        }

        // The intent title is shown first; ProgressWebClient overwrites it once the page reports a
        // non-empty title.
        if (mIntent.getStringExtra("title") != null) {
            mTitle.setText(mIntent.getStringExtra("title"));
        }

    }

    /**
     * 初始化
     */
    private void init() {
        mWebView = (WebView) findViewById(R.id.anounce_webView);
        webView_pb = (ProgressBar) findViewById(R.id.webView_pb);
        mWebviewBack = (ImageView) findViewById(R.id.setting_anounce_back);
        mWebviewAdvance = (ImageView) findViewById(R.id.setting_anounce_advance);
        mWebviewRefresh = (ImageView) findViewById(R.id.setting_anounce_refresh);
        mBackButton = (TextView) findViewById(R.id.setting_anounce_back_button);
        title_refresh = (ImageButton) findViewById(R.id.title_refresh);

        mBottomLayout = (RelativeLayout) findViewById(R.id.setting_anounce_bottom_layout);
        mTitle = (TextView) findViewById(R.id.title);
        // 支持离线状态
        mNetLayout = (LinearLayout) findViewById(R.id.no_net_layout);
        mRefreshBtn = (Button) findViewById(R.id.refresh_net_btn);

        title_share = (ImageButton) findViewById(R.id.title_share);

        mCallTv = (TextView) findViewById(R.id.beautyonline_call_tv);

        if (getIntent().getStringExtra("isFromPush") != null) {
            isFromPush = true;
        } else isFromPush = false;

    }

    /**
     * 注册监听事件
     */
    private void registListener() {
        title_share.setOnClickListener(this);
        mBackButton.setOnClickListener(this);
        mWebviewBack.setOnClickListener(this);
        mWebviewAdvance.setOnClickListener(this);
        mWebviewRefresh.setOnClickListener(this);
        mRefreshBtn.setOnClickListener(this);
        title_refresh.setOnClickListener(this);
        mCallTv.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Besides the public WebView call, a method with the same name is looked up by reflection
        // and run; failures there are only logged.
        this.mWebView.onResume();
        callHiddenWebViewMethod("onResume");
    }

    @Override
    public void onPause() {
        super.onPause();
        this.mWebView.onPause();
        callHiddenWebViewMethod("onPause");

        // Ends tracking only if setHtmlName started it. Moving to 2 means a later setHtmlName
        // cannot start tracking again, so a page is tracked once per activity instance: 0, then
        // the name abc arrives and the status becomes 1, then a pause sets it to 2.
        if (this.pageStatus == 1 && !StringUtils.isEmpty(this.htmlName)) {
            this.pageStatus = 2;
            TCAgent.onPageEnd(this, this.htmlName);//Td
            MobclickAgent.onPageEnd(this.htmlName);
            MobclickAgent.onPause(this);
        }
    }

    @Override
    public void onDestroy() {
        // The WebView is detached from its layout before destroy. The cast throws
        // ClassCastException if the parent is not a RelativeLayout, and when there is no parent
        // the WebView is not destroyed.
        RelativeLayout parentWebView = (RelativeLayout) mWebView.getParent();
        if (parentWebView != null) {
            parentWebView.removeAllViews();
            this.mWebView.destroy();
        }

        super.onDestroy();
    }

    public void setHtmlName(String htmlName) {
        this.htmlName = htmlName;

        // Only the first non-empty name while pageStatus is 0 starts tracking, but every call
        // overwrites htmlName, so onPause ends tracking under the most recent name.
        if (this.pageStatus == 0 && !StringUtils.isEmpty(this.htmlName)) {
            this.title_refresh.setVisibility(View.GONE);
            this.title_share.setVisibility(View.GONE);
            this.mCallTv.setVisibility(View.VISIBLE);

            TCAgent.onPageStart(this, htmlName);//Td
            this.pageStatus = 1;
            MobclickAgent.onPageStart(this.htmlName);
            MobclickAgent.onPause(this);
        }

    }

    /**
     * 调用webview中void类型的隐藏方法
     *
     * @param name 方法名
     */
    private void callHiddenWebViewMethod(String name) {
        if (this.mWebView != null) {
            try {
                // getMethod finds only public no-argument methods, inherited ones included; the
                // invocation's return value is ignored.
                Method method = WebView.class.getMethod(name);
                method.invoke(this.mWebView);
            } catch (NoSuchMethodException e) {
                LogUtil.i("No such method: " + name, e.toString());
            } catch (IllegalAccessException e) {
                LogUtil.i("Illegal Access: " + name, e.toString());
            } catch (InvocationTargetException e) {
                LogUtil.d("Invocation Target Exception: " + name, e.toString());
            }
        }
    }

    @Override
    public void onBackPressed() {

        //如果是从Push启动,则判断MainActivity是否存在,不存在则启动
        if (isFromPush) {
            // Web history is used first in both branches, so the activity closes only when the
            // WebView cannot go back.
            if (mWebView.canGoBack()) {
                mWebView.goBack();
            } else {
                //判断Activity中有没有MainActivity
                if (ApplicationEx.isMainFinish) {
                    // When ApplicationEx.isMainFinish is set, MainActivity is launched after this
                    // activity finishes; otherwise finishing alone returns to whatever screen is
                    // underneath.
                    finish();
                    MainActivity.launchActivity(BeautyOnlineWebViewActivity.this);
                } else {
                    finish();
                }
            }
        } else { //从App中启动
            if (mWebView.canGoBack()) {
                mWebView.goBack();
            } else {
                finish();
            }
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.setting_anounce_back_button:
            case R.id.setting_anounce_back:
                onBackPressed();
                break;
            case R.id.title_refresh:
            case R.id.setting_anounce_refresh:
                mWebView.reload();
                break;
            case R.id.refresh_net_btn:
                loadWebView();
                break;
            // These two ids are not registered in registListener; the activity is passed to the
            // tips dialog as its listener in feedback.
            case R.id.cancle_btn:
                mTipsDialog.dismiss();
                break;
            case R.id.confirm_btn:
                mTipsDialog.dismiss();
                Utils.callTel(this, applicationEx.getCoachFeedBackTel());
                break;
            case R.id.setting_anounce_advance:
                if (mWebView.canGoForward()) {
                    mWebView.goForward();
                }
                break;
            case R.id.title_share:
                UmengUtil.umengShare_webView(this, mWebView, mTitle.getText().toString(), null, loadUrl);
                break;
            case R.id.beautyonline_call_tv:
                this.feedback();
                break;
            default:
                break;
        }
    }


    /**
     * 创建Intent 启动当前Acitivity 方法
     *
     * @param ctx
     */
    public static void launchActivity(Context ctx, String Url, String disBottom, String isFromPush) {
        // Every extra is passed as a string. The share and title extras are not set here, so the
        // share button stays hidden and the title comes only from the page.
        Bundle data = new Bundle();
        data.putString("isFromPush", isFromPush);
        data.putString("disBottom", disBottom);
        data.putString("url", Url);
        Utils.jumpNewTaskUI(ctx, BeautyOnlineWebViewActivity.class, data);
    }

    /**
     * 设置进度条、title
     *
     */
    private class ProgressWebClient extends WebChromeClient {

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);

            if (!StringUtils.isEmpty(title)) {
                LogUtil.d("ANDROID_LAB", "TITLE=" + title);
                mTitle.setText("" + title);
            }
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            webView_pb.setProgress(newProgress);

            // The bar is hidden only at exactly 100 and shown again for any lower value, so a new
            // load brings it back.
            if (newProgress == 100) {
                webView_pb.setVisibility(View.GONE);
            } else {
                webView_pb.setVisibility(View.VISIBLE);
            }

            super.onProgressChanged(view, newProgress);
        }
    }

    //实现下载
    private class MyWebViewDownLoadListener implements DownloadListener {

        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            // Downloads are not saved by the app: the URL is handed to whatever activity handles
            // ACTION_VIEW, and startActivity throws ActivityNotFoundException if none does.
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        }

    }

    /**
     * 联系教练
     */
    private CommonTipsDialog mTipsDialog;

    private void feedback() {

        // The dialog is built once on first use and reused after that; onClick dismisses it on
        // either button.
        if (mTipsDialog == null) {

            mTipsDialog = AlertDialogUtil.getCommonTipsDialog(this, "温馨提示",
                    "是否联系客服？", "是", "否", this);
        }
        mTipsDialog.show();
    }

}
