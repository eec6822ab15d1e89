package com.callelia.fitness.ui.community.exchange.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.callelia.fitness.R;

/**
 * Binds the header strip's views. The close and "more" views both call HeaderHolder.onClick, which
 * tells them apart by view id. DebouncingOnClickListener ignores repeat clicks that arrive in
 * quick succession. unbind only clears the fields; the listeners stay attached to the views.
 */
public class FeedFragment$HeaderHolder$$ViewBinder<T extends FeedFragment.HeaderHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.follow_tarento_recommended_layout, "field 'mTarentoRecommendedLayout'");
    target.mTarentoRecommendedLayout = finder.castView(view, R.id.follow_tarento_recommended_layout, "field 'mTarentoRecommendedLayout'");
    view = finder.findRequiredView(source, R.id.follow_tarento_close_imageview, "field 'mTarentoCloseImageview' and method 'onClick'");
    target.mTarentoCloseImageview = finder.castView(view, R.id.follow_tarento_close_imageview, "field 'mTarentoCloseImageview'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.follow_tarento_gridview, "field 'mTarentoGridView'");
    target.mTarentoGridView = finder.castView(view, R.id.follow_tarento_gridview, "field 'mTarentoGridView'");
    view = finder.findRequiredView(source, R.id.follow_tarento_more_layout, "field 'mTarentoMoreLayout' and method 'onClick'");
    target.mTarentoMoreLayout = finder.castView(view, R.id.follow_tarento_more_layout, "field 'mTarentoMoreLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mTarentoRecommendedLayout = null;
    target.mTarentoCloseImageview = null;
    target.mTarentoGridView = null;
    target.mTarentoMoreLayout = null;
  }
}
