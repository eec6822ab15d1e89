package com.callelia.fitness.x5webview.utils;

import android.content.Context;
import android.util.AttributeSet;

import com.callelia.fitness.webview.utils.CSWebView;

/** The X5 web view of X5WebViewFragment: the same scroll-reporting view as the web pages use. */
public class X5WebView extends CSWebView {

    public X5WebView(Context context) {
        super(context);
    }

    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
