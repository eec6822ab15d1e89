/*
 * Activity that hosts a single QMallMainWebViewFragment. It reads the url and display options from
 * its launch extras and forwards them as fragment arguments. It reports resume and pause to Umeng
 * analytics, and slides out downward on back when opened as a mall index detail page.
 */
package com.callelia.fitness.qmall.common.webview;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.callelia.fitness.R;
import com.callelia.fitness.main.BaseFragmentActivity;
import com.callelia.fitness.qmall.ui.main.fragment.QMallMainWebViewFragment;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.Utils;
import com.umeng.analytics.MobclickAgent;

/**
 * 商城webview Activity类
 */
public class QMallWebViewActivity extends BaseFragmentActivity {

    private String loadUrl;
    private String disBottom;
    private String disTitleLayout;
    private String isQmallOtherWebview;
    /**
     * Set only from the isQmallIndexShowDetail extra; it controls the back animation.
     */
    public boolean isQmallIndexShowDetail = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before init so the container the fragment is added to exists.
        setContentView(R.layout.qm_activity_main_webview);
        init();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void init() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Empty strings are treated as absent and leave the field null; the boolean is copied
            // only when true, so it stays false otherwise.
            if (!StringUtils.isEmpty(bundle.getString("url"))) {
                loadUrl = bundle.getString("url");
            }
            if (!StringUtils.isEmpty(bundle.getString("disBottom"))) {
                disBottom = bundle.getString("disBottom");
            }
            if (!StringUtils.isEmpty(bundle.getString("disTitleLayout"))) {
                disTitleLayout = bundle.getString("disTitleLayout");
            }
            if (!StringUtils.isEmpty(bundle.getString("isQmallOtherWebview"))) {
                isQmallOtherWebview = bundle.getString("isQmallOtherWebview");
            }
            if (bundle.getBoolean("isQmallIndexShowDetail")) {
                isQmallIndexShowDetail = bundle.getBoolean("isQmallIndexShowDetail");
            }
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Every key is written even when null, so the fragment always receives a non-null
        // arguments bundle, which puts QMallEventWebViewClient on the branch that loads in place
        // only when isQmallOtherWebview is true.
        Bundle args = new Bundle();
        args.putString("url", loadUrl);
        args.putString("disBottom", disBottom);
        args.putString("disTitleLayout", disTitleLayout);
        args.putString("isQmallOtherWebview", isQmallOtherWebview);
        args.putBoolean("isQmallIndexShowDetail", isQmallIndexShowDetail);
        QMallMainWebViewFragment qMallMainWebViewFragment = QMallMainWebViewFragment.newInstance();
        qMallMainWebViewFragment.setArguments(args);
        FragmentTransaction ft = fragmentManager.beginTransaction();
        if (qMallMainWebViewFragment != null) {
            ft.add(R.id.qmall_webview_content_fragment, qMallMainWebViewFragment, "QMallMainWebViewFragment");
        }
        ft.commit();
    }

    @Override
    public void onBackPressed() {
        // overridePendingTransition is called after super, which finishes the activity, so it
        // replaces the exit animation.
        super.onBackPressed();
        if(isQmallIndexShowDetail){
            overridePendingTransition(R.anim.push_bottom_in, R.anim.push_bottom_out);
        }
    }

    /**
     * Opens the activity without the index-detail flag, so back uses the default animation; an
     * empty isQmallOtherWebview ends up null in the fragment arguments.
     */
    public static void launchActivity(Context ctx, String url, String isQmallOtherWebview) {
        Bundle b = new Bundle();
        b.putString("url", url);
        b.putString("isQmallOtherWebview", isQmallOtherWebview);
        Utils.jumpUI(ctx, QMallWebViewActivity.class, b);
    }
}
