/*
 * Wires a feed fragment's views to its fields. The constructor finds each required view in source
 * by id, casts it to the field's type and stores it on target, and it hooks the edit image's
 * clicks to target.onClick. unbind later clears those fields.
 */
package com.callelia.fitness.qingplus.mine.focus;

import android.view.View;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import com.callelia.fitness.view.EmptyLayout;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.callelia.fitness.R;

public class FocusFeedFragment_ViewBinding<T extends com.callelia.fitness.qingplus.mine.focus.FocusFeedFragment> implements Unbinder {
  protected T target;

  /**
   * A missing id or a wrong widget type throws IllegalStateException, and its message names the
   * field from the quoted string, so the layout must hold all four ids.
   */
  public FocusFeedFragment_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    view = Utils.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = Utils.castView(view, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.pull_refresh_layout, "field 'pullRefreshLayout'");
    target.pullRefreshLayout = Utils.castView(view, R.id.pull_refresh_layout, "field 'pullRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.feed_edit_img, "field 'feedEditImg' and method 'onClick'");
    target.feedEditImg = Utils.castView(view, R.id.feed_edit_img, "field 'feedEditImg'", ImageView.class);
    // Clicks are debounced: after one click, further clicks are dropped until a re-enable step
    // posted to the main thread has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.error_layout, "field 'mEmptyLayout'");
    target.mEmptyLayout = Utils.castView(view, R.id.error_layout, "field 'mEmptyLayout'", EmptyLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws here, because the first call already set this.target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.recyclerView = null;
    target.pullRefreshLayout = null;
    target.feedEditImg = null;
    target.mEmptyLayout = null;
  }
}
