/*
 * Wires an X5WebViewFragment to its layout. The constructor looks up each view by id in source and
 * stores it in the fragment's fields. It also routes clicks on the four buttons to the fragment's
 * onClick. unbind undoes all of this and must run only once; afterwards the fragment's view fields
 * are null.
 */
package com.callelia.fitness.x5webview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.callelia.fitness.R;
import com.callelia.fitness.x5webview.utils.X5WebView;

public class X5WebViewFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind nulls it, so a second unbind throws.
   */
  private X5WebViewFragment target;

  /**
   * The four clickable views (finish, share, camp and landscape finish, in that order) are kept so
   * unbind can remove their listeners again.
   */
  private View view1;
  private View view2;
  private View view3;
  private View view4;

  @UiThread
  public X5WebViewFragment_ViewBinding(final X5WebViewFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup throws an IllegalStateException naming the field when the id is absent
    // from source or the view has another type, so a layout missing one of these views fails here
    // rather than later.
    target.mTitleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'mTitleLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.title_finish_button, "field 'mFinishBtn' and method 'onClick'");
    target.mFinishBtn = Utils.castView(view, R.id.title_finish_button, "field 'mFinishBtn'", TextView.class);
    view1 = view;
    // Debouncing drops a second click that arrives before the main thread has re-enabled clicks
    // after the first, so a double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_share_button, "field 'mShareBtn' and method 'onClick'");
    target.mShareBtn = Utils.castView(view, R.id.title_share_button, "field 'mShareBtn'", ImageView.class);
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_right_camp_button, "field 'mCampBtn' and method 'onClick'");
    target.mCampBtn = Utils.castView(view, R.id.title_right_camp_button, "field 'mCampBtn'", ImageView.class);
    view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTitleRightTextView = Utils.findRequiredViewAsType(source, R.id.title_right_text, "field 'mTitleRightTextView'", TextView.class);
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.title_textview, "field 'mTitleTextView'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView1, "field 'mWebView'", X5WebView.class);
    target.pullRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pull_refresh_layout, "field 'pullRefreshLayout'", SwipeRefreshLayout.class);
    target.mPageLoadingProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar1, "field 'mPageLoadingProgressBar'", ProgressBar.class);
    target.viewTitleBg = Utils.findRequiredView(source, R.id.view_title_bg, "field 'viewTitleBg'");
    view = Utils.findRequiredView(source, R.id.title_landscape_finish_button, "field 'mLandscapeFinishBtn' and method 'onClick'");
    target.mLandscapeFinishBtn = Utils.castView(view, R.id.title_landscape_finish_button, "field 'mLandscapeFinishBtn'", ImageView.class);
    view4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layoutContent'", RelativeLayout.class);
  }

  /**
   * this.target is cleared before the fields are touched, so a repeated call fails fast with the
   * exception below instead of running on nulls.
   */
  @Override
  @CallSuper
  public void unbind() {
    X5WebViewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleLayout = null;
    target.mFinishBtn = null;
    target.mShareBtn = null;
    target.mCampBtn = null;
    target.mTitleRightTextView = null;
    target.mTitleTextView = null;
    target.mWebView = null;
    target.pullRefreshLayout = null;
    target.mPageLoadingProgressBar = null;
    target.viewTitleBg = null;
    target.mLandscapeFinishBtn = null;
    target.layoutContent = null;

    // The listeners capture target, so removing them stops the views from keeping the fragment
    // reachable after unbind.
    view1.setOnClickListener(null);
    view1 = null;
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
    view4.setOnClickListener(null);
    view4 = null;
  }
}
