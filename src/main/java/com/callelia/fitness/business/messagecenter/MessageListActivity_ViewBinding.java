/*
 * Finds MessageListActivity's four views by id and assigns them to its fields, failing via
 * findRequiredViewAsType when a required view is missing or of the wrong type. unbind nulls those
 * fields again.
 */
package com.callelia.fitness.business.messagecenter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;
import com.callelia.fitness.view.CustomSwipeRefreshLayout;
import com.callelia.fitness.view.EmptyLayout;

public class MessageListActivity_ViewBinding implements Unbinder {
  private MessageListActivity target;

  /**
   * Uses the activity window's decor view as the root for the lookups.
   */
  public MessageListActivity_ViewBinding(MessageListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MessageListActivity_ViewBinding(MessageListActivity target, View source) {
    this.target = target;

    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.message_list_pull_to_refresh_view, "field 'swipeRefreshLayout'", CustomSwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.message_list_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'mEmptyLayout'", EmptyLayout.class);
    target.updateNumTv = Utils.findRequiredViewAsType(source, R.id.update_num_text, "field 'updateNumTv'", TextView.class);
  }

  /**
   * A second unbind throws IllegalStateException, because the first unbind sets target to null.
   */
  @Override
  public void unbind() {
    MessageListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.mEmptyLayout = null;
    target.updateNumTv = null;
  }
}
