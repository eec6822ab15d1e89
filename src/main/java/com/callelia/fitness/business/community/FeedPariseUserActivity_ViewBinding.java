/*
 * Looks up FeedPariseUserActivity's recycler view and swipe refresh layout by id under a source
 * view and assigns them to its fields; unbind nulls both.
 */
package com.callelia.fitness.business.community;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class FeedPariseUserActivity_ViewBinding implements Unbinder {
  private FeedPariseUserActivity target;

  public FeedPariseUserActivity_ViewBinding(FeedPariseUserActivity target) {
    // Defaults the source view to the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public FeedPariseUserActivity_ViewBinding(FeedPariseUserActivity target, View source) {
    this.target = target;

    // A missing or wrongly typed view makes the lookup throw, with the field name in the message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.pullRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pull_refresh_layout, "field 'pullRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    FeedPariseUserActivity target = this.target;
    // Clearing target first makes a later unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.pullRefreshLayout = null;
  }
}
