package com.callelia.fitness.x5webview;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.callelia.fitness.R;
import com.callelia.fitness.x5webview.utils.X5WebView;

public class X5WebViewFragment$$ViewBinder<T extends X5WebViewFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_layout, "field 'mTitleLayout'");
    target.mTitleLayout = finder.<RelativeLayout>castView(view, R.id.title_layout, "field 'mTitleLayout'");
    view = finder.findRequiredView(source, R.id.title_finish_button, "field 'mFinishBtn' and method 'onClick'");
    target.mFinishBtn = finder.<TextView>castView(view, R.id.title_finish_button, "field 'mFinishBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_share_button, "field 'mShareBtn' and method 'onClick'");
    target.mShareBtn = finder.<ImageView>castView(view, R.id.title_share_button, "field 'mShareBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_right_camp_button, "field 'mCampBtn' and method 'onClick'");
    target.mCampBtn = finder.<ImageView>castView(view, R.id.title_right_camp_button, "field 'mCampBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_right_text, "field 'mTitleRightTextView'");
    target.mTitleRightTextView = finder.<TextView>castView(view, R.id.title_right_text, "field 'mTitleRightTextView'");
    view = finder.findRequiredView(source, R.id.title_textview, "field 'mTitleTextView'");
    target.mTitleTextView = finder.<TextView>castView(view, R.id.title_textview, "field 'mTitleTextView'");
    view = finder.findRequiredView(source, R.id.webView1, "field 'mWebView'");
    target.mWebView = finder.<X5WebView>castView(view, R.id.webView1, "field 'mWebView'");
    view = finder.findRequiredView(source, R.id.pull_refresh_layout, "field 'pullRefreshLayout'");
    target.pullRefreshLayout = finder.<SwipeRefreshLayout>castView(view, R.id.pull_refresh_layout, "field 'pullRefreshLayout'");
    view = finder.findRequiredView(source, R.id.progressBar1, "field 'mPageLoadingProgressBar'");
    target.mPageLoadingProgressBar = finder.<ProgressBar>castView(view, R.id.progressBar1, "field 'mPageLoadingProgressBar'");
    view = finder.findRequiredView(source, R.id.view_title_bg, "field 'viewTitleBg'");
    target.viewTitleBg = view;
    view = finder.findRequiredView(source, R.id.title_landscape_finish_button, "field 'mLandscapeFinishBtn' and method 'onClick'");
    target.mLandscapeFinishBtn = finder.<ImageView>castView(view, R.id.title_landscape_finish_button, "field 'mLandscapeFinishBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_content, "field 'layoutContent'");
    target.layoutContent = finder.<RelativeLayout>castView(view, R.id.layout_content, "field 'layoutContent'");
  }

  @Override
  public void unbind(T target) {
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
  }
}
