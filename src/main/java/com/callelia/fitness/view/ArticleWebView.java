package com.callelia.fitness.view;

import android.content.Context;
import android.webkit.WebView;

/** The web view that CustomWebView shows an article's page in. */
public class ArticleWebView extends WebView {

    public ArticleWebView(Context context) {
        super(context);
    }
}
