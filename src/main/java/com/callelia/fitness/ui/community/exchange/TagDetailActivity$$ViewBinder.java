package com.callelia.fitness.ui.community.exchange;

import android.view.View;

import butterknife.ButterKnife;

import com.callelia.fitness.R;

/**
 * Binds the activity's annotated fields to views in its layout.
 */
public class TagDetailActivity$$ViewBinder<T extends TagDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every field is required, so a layout missing any of these ids fails during binding rather than
   * later on use.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_left, "field 'titleLeft'");
    target.titleLeft = finder.castView(view, R.id.title_left, "field 'titleLeft'");
    view = finder.findRequiredView(source, R.id.title_textview, "field 'titleTextView'");
    target.titleTextView = finder.castView(view, R.id.title_textview, "field 'titleTextView'");
    view = finder.findRequiredView(source, R.id.title_right, "field 'titleRight'");
    target.titleRight = finder.castView(view, R.id.title_right, "field 'titleRight'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
    target.titleLayout = finder.castView(view, R.id.title_layout, "field 'titleLayout'");
    view = finder.findRequiredView(source, R.id.feed_edit_img, "field 'feedEditImg'");
    target.feedEditImg = finder.castView(view, R.id.feed_edit_img, "field 'feedEditImg'");
    // Resolved in the activity layout. The header has its own view with this id inside its
    // separately inflated item view.
    view = finder.findRequiredView(source, R.id.title_indicator_layout, "field 'titleIndicatorLayout'");
    target.titleIndicatorLayout = finder.castView(view, R.id.title_indicator_layout, "field 'titleIndicatorLayout'");
  }

  /**
   * Clears every bound field so the views are no longer referenced.
   */
  @Override public void unbind(T target) {
    target.titleLeft = null;
    target.titleTextView = null;
    target.titleRight = null;
    target.recyclerView = null;
    target.titleLayout = null;
    target.feedEditImg = null;
    target.titleIndicatorLayout = null;
  }
}
