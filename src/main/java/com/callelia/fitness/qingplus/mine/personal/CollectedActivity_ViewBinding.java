/*
 * Binds CollectedActivity's view fields to views found by id and clears them again on unbind. The
 * one-argument constructor searches the activity's window decor view; the two-argument one finds
 * the recycler, swipe layout and empty layout in the given source and fails if any is missing or
 * of the wrong type. unbind drops the target before clearing the fields, so a second call throws.
 */
package com.callelia.fitness.qingplus.mine.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;
import com.callelia.fitness.view.EmptyLayout;

public class CollectedActivity_ViewBinding implements Unbinder {
  private CollectedActivity target;

  @UiThread
  public CollectedActivity_ViewBinding(CollectedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectedActivity_ViewBinding(CollectedActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.pullRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pull_refresh_layout, "field 'pullRefreshLayout'", SwipeRefreshLayout.class);
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'mEmptyLayout'", EmptyLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.pullRefreshLayout = null;
    target.mEmptyLayout = null;
  }
}
