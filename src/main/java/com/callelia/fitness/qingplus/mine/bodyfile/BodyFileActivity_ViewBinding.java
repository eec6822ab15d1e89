/*
 * Assigns BodyFileActivity's refresh layout and recycler fields from views in its layout and
 * clears them again. The one-argument constructor searches the window's decor view, so the content
 * view must already be set. findRequiredViewAsType throws when an id is missing or the view has
 * the wrong type.
 */
package com.callelia.fitness.qingplus.mine.bodyfile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class BodyFileActivity_ViewBinding implements Unbinder {
  private BodyFileActivity target;

  @UiThread
  public BodyFileActivity_ViewBinding(BodyFileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BodyFileActivity_ViewBinding(BodyFileActivity target, View source) {
    this.target = target;

    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.body_file_refreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.body_file_recycler, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BodyFileActivity target = this.target;
    // Because target is nulled first, unbind works exactly once and any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
