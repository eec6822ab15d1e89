package com.callelia.fitness.beautyonline.common.webview;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.callelia.fitness.beautyonline.ui.main.BeautyOnlineMainActivity;
import com.callelia.fitness.beautyonline.ui.subscribe.pay.ServicePackagePayActivity;
import com.callelia.fitness.util.CustomEventUtil;
import com.callelia.fitness.util.LogUtil;
import com.callelia.fitness.util.UrlParseUtils;
import com.callelia.fitness.util.Utils;

import java.util.Map;

public class BeautyEventWebViewClient extends WebViewClient {

    /**
     * Each constant is matched with contains on the decoded command, so a match anywhere in the
     * string counts.
     */
    public static final String Goto_Show_Page = "gotoshowpage?flag="; //跳转页面，调用场景：去评价,查看更多课程等
    public static final String Buy_Service_Package = "buyservicepackage?servicepackageid"; //购买套餐包

    private Activity activity;
    private WebView mWebView;
    private View mNetLayout;

    /**
     * The host's view fields are read once here, so they must already be set; if either is null,
     * the later visibility calls throw NullPointerException.
     */
    public BeautyEventWebViewClient(BeautyOnlineWebViewActivity activity) {
        this.activity = activity;
        this.mWebView = activity.mWebView;
        this.mNetLayout = activity.mNetLayout;
    }

    public BeautyEventWebViewClient(BeautyWebViewActivity activity) {
        this.activity = activity;
        this.mWebView = activity.mWebView;
        this.mNetLayout = activity.mNetLayout;
    }

    /**
     * 处理自定义事件
     *
     * @param url
     */
    private String event(View view, String url) {
        LogUtil.i("url=============>", url);
        String replaceUrl = "";
        if (url.contains("fitness://")) {
            url = url.replace("fitness://", "");
            String decodeUrl = UrlParseUtils.decodeUrl(url);

            // The checks run in this order and only the first match is acted on.
            if (decodeUrl.contains(Goto_Show_Page)) { //调到指定页面
                BeautyEventWebViewClient.parseGotoUrl(
                        this.activity, decodeUrl);
            } else if (decodeUrl.contains(Buy_Service_Package)) { //购买的套餐包
                BeautyEventWebViewClient.buyServicePackage(
                        this.activity, decodeUrl);
            } else if (decodeUrl.contains("statistics?name=")) {
                //帖子详情页名称
                String htmlName = decodeUrl.replace("statistics?name=", "");
                // The name is whatever remains after the prefix is removed: for example, if
                // decoding yields statistics?name=abc, the name is abc.
                if (this.activity instanceof BeautyOnlineWebViewActivity) {
                    ((BeautyOnlineWebViewActivity) this.activity).setHtmlName(htmlName);
                }
            } else {
                LogUtil.e("event other=============>", "fitness://其他");
            }
        } else {
            replaceUrl = url;
        }
        return replaceUrl;
    }

    public static void parseGotoUrl(Activity activity, String url) {
        Map<String, String> mapRequest = UrlParseUtils.URLRequest(url);

        // The flag defaults to 0, which falls to default and does nothing; a non-numeric flag
        // makes Integer.valueOf throw NumberFormatException.
        int flag = 0;

        if (mapRequest.get("flag") != null) {
            flag = Integer.valueOf(mapRequest.get("flag"));
        }
        switch (flag) {
            case 4: {
                // 查看更多课程
                CustomEventUtil.onEvent(activity, "查看更多课程1");
                // The current page is closed before the main screen is opened with isRefresh set
                // to true.
                activity.finish();
                Bundle data = new Bundle();
                data.putBoolean("isRefresh", true);
                Utils.jumpUI(activity, BeautyOnlineMainActivity.class, false, true, data);
                break;
            }
            case 7:
                CustomEventUtil.onEvent(activity, "评价本次课程");
                break;
            case 8:
                CustomEventUtil.onEvent(activity, "提交评价");
                Toast.makeText(activity, "评价成功", Toast.LENGTH_SHORT).show();
                activity.finish();
                break;
            default:
                break;
        }
    }

    /**
     * 购买的套餐包
     *
     * @param context
     * @param url
     */
    public static void buyServicePackage(Activity context, String url) {
        Map<String, String> mapRequest = UrlParseUtils.URLRequest(url);

        // An absent id is passed on as an empty string rather than null.
        String servicepackageid = "";

        if (mapRequest.get("servicepackageid") != null) {
            servicepackageid = mapRequest.get("servicepackageid");
        }

        CustomEventUtil.onEvent(context, "购买套餐包");

        Bundle data = new Bundle();
        data.putString("servicePackageId", servicepackageid);
        Utils.jumpUI(context, ServicePackagePayActivity.class, false, true, data);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {

        // Always returns true, so the WebView never loads the link by itself: http and https links
        // are reloaded by hand, commands are run, and links with any other scheme are dropped.
        // When offline, commands are not run either.
        if (isNetworkConnected()) {
            this.mWebView.setVisibility(View.VISIBLE);
            this.mNetLayout.setVisibility(View.GONE);
            String newUrl = this.event(view, url);
            if (!TextUtils.isEmpty(newUrl) && (url.startsWith("http:") || url.startsWith("https:"))) {
                view.loadUrl(url);
                return true;
            }
        } else {
            this.mWebView.setVisibility(View.GONE);
            this.mNetLayout.setVisibility(View.VISIBLE);
        }

        return true;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        this.mWebView.setVisibility(View.GONE);
        this.mNetLayout.setVisibility(View.VISIBLE);
        super.onReceivedError(view, errorCode, description, failingUrl);
    }

    /**
     * 判断网络是否连接
     *
     * @return
     */
    public boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = cm.getActiveNetworkInfo();
        // Counts as connected while still connecting; no active network counts as offline.
        return ni != null && ni.isConnectedOrConnecting();
    }
}
