/*
 * Shows the privacy policy in a WebView. launchActivity starts the screen with an explicit intent,
 * setTitleBar sets the title text, and init configures the WebView before loading a fixed remote
 * page. The settings enable JavaScript and zoom with built-in controls, use a wide viewport and
 * overview mode so the page is scaled to the screen width, and lay text out in a single column.
 */
package com.callelia.fitness.business.auth;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.callelia.fitness.R;
import com.callelia.fitness.qingplus.base.BaseActivity;

public class RegisterPrivacyActivity extends BaseActivity {


    WebView register_privacy_webview;


    public static void launchActivity(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, RegisterPrivacyActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register_privacy;
    }

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setTitleMainText("隐私政策");
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        WebSettings setting = register_privacy_webview.getSettings();
        //支持js
        setting.setJavaScriptEnabled(true);
        //设置自适应屏幕
        setting.setSupportZoom(true);   //支持缩放
        setting.setBuiltInZoomControls(true); //设置内置的缩放控件。
        setting.setUseWideViewPort(true); //大视图模式
        setting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN); //自适应屏幕
        setting.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        // A plain WebChromeClient is set so that page-level events such as JavaScript dialogs go
        // to the default client handling.
        register_privacy_webview.setWebChromeClient(new WebChromeClient());
        getResources();
        register_privacy_webview.loadUrl("https://m.app.example/html/community/V6/views/agreement.html");
    }


}
