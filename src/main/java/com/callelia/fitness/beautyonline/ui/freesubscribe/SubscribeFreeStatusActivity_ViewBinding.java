/*
 * Looks up the content frame, the empty layout and the title bar of the target's layout by id,
 * casts each to its expected view type and stores it in the target's field. unbind() later sets
 * those fields back to null.
 */
package com.callelia.fitness.beautyonline.ui.freesubscribe;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;
import com.callelia.fitness.view.EmptyLayout;

public class SubscribeFreeStatusActivity_ViewBinding<T extends SubscribeFreeStatusActivity> implements Unbinder {
  protected T target;

  /**
   * findRequiredView throws if an id is missing from source, and castView throws if the view is of
   * another type. The quoted field name appears in that error message.
   */
  public SubscribeFreeStatusActivity_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    view = Utils.findRequiredView(source, R.id.beauty_freestatus_content_fragment, "field 'mContentLayout'");
    target.mContentLayout = Utils.castView(view, R.id.beauty_freestatus_content_fragment, "field 'mContentLayout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.error_layout, "field 'mEmptyLayout'");
    target.mEmptyLayout = Utils.castView(view, R.id.error_layout, "field 'mEmptyLayout'", EmptyLayout.class);
    view = Utils.findRequiredView(source, R.id.beauty_freestatus_title_layout, "field 'mTitleLayout'");
    target.mTitleLayout = Utils.castView(view, R.id.beauty_freestatus_title_layout, "field 'mTitleLayout'", RelativeLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind fails here, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.mContentLayout = null;
    target.mEmptyLayout = null;
    target.mTitleLayout = null;
  }
}
