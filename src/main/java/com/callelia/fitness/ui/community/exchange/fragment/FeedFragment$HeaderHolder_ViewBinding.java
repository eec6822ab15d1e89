/*
 * Fills four header fields from the item view and routes clicks on two of them to the holder. The
 * constructor runs the lookups in order and throws at the first missing or mistyped id. A failure
 * there leaves the later fields unset and the later listeners unattached.
 */
package com.callelia.fitness.ui.community.exchange.fragment;

import android.view.View;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import com.callelia.fitness.view.ScrollGridView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.callelia.fitness.R;

/**
 * Binds the header strip's views. The close and "more" views both call HeaderHolder.onClick, which
 * tells them apart by view id. DebouncingOnClickListener ignores repeat clicks that arrive in
 * quick succession. unbind only clears the fields; the listeners stay attached to the views.
 */
public class FeedFragment$HeaderHolder_ViewBinding<T extends FeedFragment.HeaderHolder> implements Unbinder {
  protected T target;

  public FeedFragment$HeaderHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // mTarentoRecommendedLayout and mTarentoGridView get no listener here; only the close image
    // and the more layout are made clickable by this binding.
    view = Utils.findRequiredView(source, R.id.follow_tarento_recommended_layout, "field 'mTarentoRecommendedLayout'");
    target.mTarentoRecommendedLayout = Utils.castView(view, R.id.follow_tarento_recommended_layout, "field 'mTarentoRecommendedLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.follow_tarento_close_imageview, "field 'mTarentoCloseImageview' and method 'onClick'");
    target.mTarentoCloseImageview = Utils.castView(view, R.id.follow_tarento_close_imageview, "field 'mTarentoCloseImageview'", ImageView.class);
    // The listener calls through the constructor's final target, not the field. Clearing
    // this.target in unbind therefore does not stop it from reaching onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.follow_tarento_gridview, "field 'mTarentoGridView'");
    target.mTarentoGridView = Utils.castView(view, R.id.follow_tarento_gridview, "field 'mTarentoGridView'", ScrollGridView.class);
    view = Utils.findRequiredView(source, R.id.follow_tarento_more_layout, "field 'mTarentoMoreLayout' and method 'onClick'");
    target.mTarentoMoreLayout = Utils.castView(view, R.id.follow_tarento_more_layout, "field 'mTarentoMoreLayout'", RelativeLayout.class);
    // DebouncingOnClickListener keeps a single enabled flag shared by all its instances. A click
    // here that comes right after a close click is dropped until the re-enable posted by the first
    // click has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.mTarentoRecommendedLayout = null;
    target.mTarentoCloseImageview = null;
    target.mTarentoGridView = null;
    target.mTarentoMoreLayout = null;
  }
}
