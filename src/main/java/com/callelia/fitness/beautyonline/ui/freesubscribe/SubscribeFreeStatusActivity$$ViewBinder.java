package com.callelia.fitness.beautyonline.ui.freesubscribe;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.callelia.fitness.R;
import com.callelia.fitness.view.EmptyLayout;

/**
 * Assigns the three fields directly, so they cannot be private. findRequiredView fails if an id is
 * missing from the layout.
 */
public class SubscribeFreeStatusActivity$$ViewBinder<T extends SubscribeFreeStatusActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.beauty_freestatus_content_fragment, "field 'mContentLayout'");
    target.mContentLayout = (FrameLayout) finder.castView(view, R.id.beauty_freestatus_content_fragment, "field 'mContentLayout'");
    view = finder.findRequiredView(source, R.id.error_layout, "field 'mEmptyLayout'");
    target.mEmptyLayout = (EmptyLayout) finder.castView(view, R.id.error_layout, "field 'mEmptyLayout'");
    view = finder.findRequiredView(source, R.id.beauty_freestatus_title_layout, "field 'mTitleLayout'");
    target.mTitleLayout = (RelativeLayout) finder.castView(view, R.id.beauty_freestatus_title_layout, "field 'mTitleLayout'");
  }

  /**
   * After unbind the fields are null, so presenter callbacks must not touch them afterwards.
   */
  @Override public void unbind(T target) {
    target.mContentLayout = null;
    target.mEmptyLayout = null;
    target.mTitleLayout = null;
  }
}
