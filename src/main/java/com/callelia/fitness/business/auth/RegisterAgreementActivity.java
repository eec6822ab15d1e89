/*
 * Opens the agreement screen from any Context through launchActivity. Once the base activity's
 * init has run, it loads one fixed page into the layout's WebView, with scripts enabled and the
 * page scaled to the view's width.
 */
package com.callelia.fitness.business.auth;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import com.callelia.fitness.R;
import com.callelia.fitness.qingplus.base.BaseActivity;

/**
 * Shows the user agreement page in a WebView titled 用户协议.
 */
public class RegisterAgreementActivity extends BaseActivity {

    static final String AGREEMENT_URL = "https://m.app.example/html/community/V6/views/agreement.html";

    public static void launchActivity(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, RegisterAgreementActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register_agreement;
    }

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setTitleMainText("用户协议");
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        WebView webView = (WebView) findViewById(R.id.register_agreement_webview);
        // Wide viewport together with overview mode lays the page out at the width it declares and
        // then zooms out to fit the view, so a wide page opens fully visible and is not cropped at
        // the right edge.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.loadUrl(AGREEMENT_URL);
    }
}
