/*
 * Applies one fixed configuration to a Tencent SDK WebSettings. It enables JavaScript, DOM
 * storage, geolocation, app cache and database storage, turns zoom support off and fixes text zoom
 * at 100 percent. The storage paths come from the app's private directories and are set only when
 * a context is given.
 */
package com.callelia.fitness.webview.utils;

import android.content.Context;
import android.os.Build;

import com.tencent.smtt.sdk.WebSettings;

public class WebSettingsUtils {

    /**
     * With a null context the storage features are still enabled, but the app cache, database and
     * geolocation paths are never set.
     */
    public static void setWebSettings(Context context, WebSettings mWebViewSettings) {
        mWebViewSettings.setAllowFileAccess(true);
        mWebViewSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        mWebViewSettings.setSupportZoom(false);
        mWebViewSettings.setBuiltInZoomControls(true);
        mWebViewSettings.setUseWideViewPort(true);
        mWebViewSettings.setSupportMultipleWindows(false);
        mWebViewSettings.setLoadWithOverviewMode(true);
        mWebViewSettings.setDomStorageEnabled(true);
        mWebViewSettings.setTextZoom(100);

        mWebViewSettings.setJavaScriptEnabled(true);
        mWebViewSettings.setLoadsImagesAutomatically(true);

        // 打开定位api
        mWebViewSettings.setGeolocationEnabled(true);

        // Context.getDir creates the private directory if it does not yet exist; it is called a
        // second time to read the path.
        if (context != null && context.getDir("appcache", Context.MODE_PRIVATE) != null) {
            mWebViewSettings.setAppCachePath(context.getDir("appcache", Context.MODE_PRIVATE).getPath());
        }
        mWebViewSettings.setDomStorageEnabled(true);
        // 设置缓存设置大小
        mWebViewSettings.setAppCacheMaxSize(Long.MAX_VALUE);
        // 设置缓存模式
        mWebViewSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // 设置AppCache是否可以用
        mWebViewSettings.setAppCacheEnabled(true);
        // 设置数据库存储路径
        if (context != null && context.getDir("databases", Context.MODE_PRIVATE) != null) {
            mWebViewSettings.setDatabasePath(context.getDir("databases", Context.MODE_PRIVATE).getPath());
        }
        mWebViewSettings.setDatabaseEnabled(true);
        if (context != null && context.getDir("geolocation", Context.MODE_PRIVATE) != null) {
            mWebViewSettings.setGeolocationDatabasePath(context.getDir("geolocation", Context.MODE_PRIVATE).getPath());
        }
        // FROYO is API level 8, so this runs on every device newer than that and sets plugins to
        // load only on demand.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.FROYO) {
            mWebViewSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        }
    }
}
