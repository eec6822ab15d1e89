/*
 * Opens a web page on its own screen: launchActivity stores the url as the "url" extra, and
 * onCreate reads that extra back and loads it in the WebView.
 */
package com.callelia.fitness.ui.my.duiba;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.callelia.fitness.R;
import com.callelia.fitness.main.BaseActivity;

/**
 * The coin mall's page: opens the given url (a goods' buy url) in a web view; its title closes it.
 */
public class CreditActivity extends BaseActivity {

    public static void launchActivity(Context context, String url) {
        Intent intent = new Intent(context, CreditActivity.class);
        intent.putExtra("url", url);
        // Starting an activity from a context that is not an Activity, such as the application
        // context, needs FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_credit);
        findViewById(R.id.credit_title_text).setOnClickListener(v -> finish());
        WebView webView = (WebView) findViewById(R.id.credit_webView);
        // A plain WebViewClient keeps link navigation inside this WebView instead of passing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        String url = getIntent().getStringExtra("url");
        // With no url, or an empty one, nothing loads and the page stays blank.
        if (url != null && !url.isEmpty()) {
            webView.loadUrl(url);
        }
    }
}
