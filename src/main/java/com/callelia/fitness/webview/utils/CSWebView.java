package com.callelia.fitness.webview.utils;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebView;

/** The X5 web view of the web pages, which reports its page scrolling to a listener. */
public class CSWebView extends WebView {

    public interface ScrollViewListener {
        void onScrollChanged(CSWebView webView, int x, int y, int oldX, int oldY);
    }

    public CSWebView(Context context) {
        super(context);
    }

    public CSWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollViewListener(final ScrollViewListener listener) {
        getView().setOnScrollChangeListener((v, x, y, oldX, oldY) -> {
            if (listener != null) {
                listener.onScrollChanged(this, x, y, oldX, oldY);
            }
        });
    }
}
