/*
 * Hosts a single X5WebViewFragment. init passes the launch Intent's extras to the fragment as its
 * arguments, so the url, isDisTitle and isLandscape keys set by the static launchers reach the
 * fragment. Back presses go to the fragment, and the activity finishes itself only when no
 * fragment exists.
 */
package com.callelia.fitness.x5webview;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.callelia.fitness.R;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.util.Utils;

public class X5WebViewActivity extends BaseActivity {

    /**
     * Set in init and read by onBackPressedSupport; it stays null until init has run.
     */
    X5WebViewFragment fragment;

    @Override
    protected int getLayoutId() {
        return R.layout.qm_activity_main_webview;
    }

    @Override
    protected void init(final Bundle savedInstanceState) {
        super.init(savedInstanceState);

        fragment = X5WebViewFragment.newInstance();
        Bundle bundle = getIntent().getExtras();
        // Arguments must be set before replaceFragment attaches the fragment; when the Intent has
        // no extras, null is set as the arguments.
        fragment.setArguments(bundle);
        replaceFragment(fragment,0,false);

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressedSupport() {
        // The fragment decides what back does, for example stepping back in its page history;
        // finish is only the fallback when init never created a fragment.
        if (fragment != null) {
            fragment.onBackPressed();
        } else {
            finish();
        }
    }

    public static void launchActivity(Context ctx, @NonNull String url) {
        Bundle mBundle = new Bundle();
        mBundle.putString("url", url);
        Utils.jumpUI(ctx, X5WebViewActivity.class, mBundle);
    }

    /**
     * isFinish is handed to Utils.jumpUI together with the url; the other launchers use the
     * overload without it.
     */
    public static void launchActivity(Activity ctx, String url, boolean isFinish) {
        Bundle mBundle = new Bundle();
        mBundle.putString("url", url);
        Utils.jumpUI(ctx, X5WebViewActivity.class, mBundle, isFinish);
    }

    public static void launchActivityDisTitle(Context ctx, String url, boolean isDisTitle) {
        Bundle mBundle = new Bundle();
        mBundle.putString("url", url);
        mBundle.putBoolean("isDisTitle", isDisTitle);
        Utils.jumpUI(ctx, X5WebViewActivity.class, mBundle);
    }

    /**
     * Landscape launches always set isDisTitle to false, whatever the caller asks for.
     */
    public static void launchActivityLandscape(Context ctx, String url, boolean isLandscape) {
        Bundle mBundle = new Bundle();
        mBundle.putString("url", url);
        mBundle.putBoolean("isLandscape", isLandscape);
        mBundle.putBoolean("isDisTitle", false);
        Utils.jumpUI(ctx, X5WebViewActivity.class, mBundle);
    }

}
