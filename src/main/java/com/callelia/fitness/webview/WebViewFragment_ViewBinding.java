/*
 * Binds WebViewFragment's view fields to the views in a layout and wires its clickable buttons,
 * using Butterknife's generated-binding pattern. The constructor looks up each id under source,
 * casts it to the field's type and assigns it straight into the fragment. The finish, share, camp
 * and landscape-finish views all forward clicks to the same target.onClick, which must tell them
 * apart by the view's id. unbind reverses all of this once: it nulls every bound field and
 * detaches the listeners. A second call throws.
 */
package com.callelia.fitness.webview;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callelia.fitness.R;
import com.callelia.fitness.webview.utils.CSWebView;

public class WebViewFragment_ViewBinding implements Unbinder {
    /**
     * The bound fragment; unbind sets it to null, and that null is what marks the binding as
     * already cleared.
     */
    private WebViewFragment target;

    /**
     * These four fields keep the views that received click listeners, so unbind can remove those
     * listeners after the fragment's fields are gone.
     */
    private View view2131299726;
    private View view2131299743;
    private View view2131299737;
    private View view2131299730;

    /**
     * Each findRequiredView call throws if the id is missing from source, and each cast throws if
     * the view has another type, so a layout without any one of these views fails the whole
     * binding; the quoted text only feeds those error messages.
     */
    public WebViewFragment_ViewBinding(final WebViewFragment target, View source) {
        this.target = target;

        View view;
        target.mTitleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'mTitleLayout'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.title_finish_button, "field 'mFinishBtn' and method 'onClick'");
        target.mFinishBtn = Utils.castView(view, R.id.title_finish_button, "field 'mFinishBtn'", TextView.class);
        view2131299726 = view;
        // Butterknife's debouncing listener collapses rapid repeat clicks before calling doClick,
        // so onClick is not run twice for one burst of taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.title_share_button, "field 'mShareBtn' and method 'onClick'");
        target.mShareBtn = Utils.castView(view, R.id.title_share_button, "field 'mShareBtn'", ImageView.class);
        view2131299743 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mKillLayout = Utils.findRequiredViewAsType(source, R.id.title_right_secondkill_layout, "field 'mKillLayout'", RelativeLayout.class);
        target.mKillBtn = Utils.findRequiredViewAsType(source, R.id.title_right_secondkill_button, "field 'mKillBtn'", ImageView.class);
        target.mKillRedBtn = Utils.findRequiredViewAsType(source, R.id.title_right_secondkill_red, "field 'mKillRedBtn'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.title_right_camp_button, "field 'mCampBtn' and method 'onClick'");
        target.mCampBtn = Utils.castView(view, R.id.title_right_camp_button, "field 'mCampBtn'", ImageView.class);
        view2131299737 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mTitleRightTextView = Utils.findRequiredViewAsType(source, R.id.title_right_text, "field 'mTitleRightTextView'", TextView.class);
        target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.title_textview, "field 'mTitleTextView'", TextView.class);
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView1, "field 'mWebView'", CSWebView.class);
        target.pullRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pull_refresh_layout, "field 'pullRefreshLayout'", SwipeRefreshLayout.class);
        target.mPageLoadingProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar1, "field 'mPageLoadingProgressBar'", ProgressBar.class);
        // viewTitleBg is bound as a plain View, so no cast or type check is applied to it.
        target.viewTitleBg = Utils.findRequiredView(source, R.id.view_title_bg, "field 'viewTitleBg'");
        view = Utils.findRequiredView(source, R.id.title_landscape_finish_button, "field 'mLandscapeFinishBtn' and method 'onClick'");
        target.mLandscapeFinishBtn = Utils.castView(view, R.id.title_landscape_finish_button, "field 'mLandscapeFinishBtn'", ImageView.class);
        view2131299730 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.mFrameLayout, "field 'mFrameLayout'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        WebViewFragment target = this.target;
        // Reading target into a local and nulling the field before clearing makes any later unbind
        // call fail here instead of touching stale views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleLayout = null;
        target.mFinishBtn = null;
        target.mShareBtn = null;
        target.mKillLayout = null;
        target.mKillBtn = null;
        target.mKillRedBtn = null;
        target.mCampBtn = null;
        target.mTitleRightTextView = null;
        target.mTitleTextView = null;
        target.mWebView = null;
        target.pullRefreshLayout = null;
        target.mPageLoadingProgressBar = null;
        target.viewTitleBg = null;
        target.mLandscapeFinishBtn = null;
        target.mFrameLayout = null;

        // Listeners are detached through the saved views, not through the fragment's fields,
        // because those fields were just nulled above.
        view2131299726.setOnClickListener(null);
        view2131299726 = null;
        view2131299743.setOnClickListener(null);
        view2131299743 = null;
        view2131299737.setOnClickListener(null);
        view2131299737 = null;
        view2131299730.setOnClickListener(null);
        view2131299730 = null;
    }
}
