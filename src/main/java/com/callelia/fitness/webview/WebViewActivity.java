package com.callelia.fitness.webview;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.callelia.fitness.R;
import com.callelia.fitness.api.URLs;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.util.UrlParseUtils;
import com.callelia.fitness.util.Utils;

/**
 * Shows a web page in a WebViewFragment; the extras of the launch methods become the fragment's
 * arguments ("url", "isDisTitle", "isBackToMain", "should_set_default_mealtime").
 */
public class WebViewActivity extends BaseActivity {

    WebViewFragment fragment;

    @Override
    protected int getLayoutId() {
        return R.layout.qm_activity_main_webview;
    }

    @Override
    protected void init(final Bundle savedInstanceState) {
        super.init(savedInstanceState);
        fragment = WebViewFragment.newInstance();
        fragment.setArguments(getIntent().getExtras());
        replaceFragment(fragment, 0, false);
    }

    @Override
    public void onBackPressedSupport() {
        if (fragment != null) {
            fragment.onBackPressed();
        } else {
            finish();
        }
    }

    public static void launchActivity(Context ctx, @NonNull String url) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        Utils.jumpUI(ctx, WebViewActivity.class, bundle);
    }

    public static void launchActivity(Activity ctx, String url, boolean isFinish) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        Utils.jumpUI(ctx, WebViewActivity.class, bundle, isFinish);
    }

    public static void launchActivityDisTitle(Context ctx, String url, boolean isDisTitle) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putBoolean("isDisTitle", isDisTitle);
        Utils.jumpUI(ctx, WebViewActivity.class, bundle);
    }

    /** The page goes back to the home screen instead of the previous one when it closes. */
    public static void launchActivityBackToMain(Context ctx, String url, boolean isBackToMain) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putBoolean("isBackToMain", isBackToMain);
        Utils.jumpUI(ctx, WebViewActivity.class, bundle);
    }

    /** A diet page; shouldSetDefaultMealTime lets the page pick the meal of the current time. */
    public static void launchDietDetailActivity(Context ctx, String url, boolean shouldSetDefaultMealTime) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putBoolean("should_set_default_mealtime", shouldSetDefaultMealTime);
        Utils.jumpUI(ctx, WebViewActivity.class, bundle);
    }

    /** Link type 0 opens the mall's page of the product with this id; other types open the link. */
    public static void launchQMallActivity(Context ctx, String link, int linkType) {
        launchActivity(ctx, linkType == 0 ? UrlParseUtils.appendParam(URLs.qmall_goodDetail, "id", link) : link);
    }
}
