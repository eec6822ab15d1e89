/*
 * ButterKnife-style view binding. The constructor finds the fragment's four views by id in the
 * source view, casts them to their field types, and routes clicks on the edit image to
 * target.onClick through a debouncing listener. unbind clears those fields and the listener.
 */
package com.callelia.fitness.business.focus;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callelia.fitness.R;
import com.callelia.fitness.view.EmptyLayout;

public class FocusFeedFragment_ViewBinding implements Unbinder {
  private FocusFeedFragment target;

  /**
   * Keeps the clicked view so unbind can detach its listener after the target's field is cleared.
   */
  private View view2131297431;

  public FocusFeedFragment_ViewBinding(final FocusFeedFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.pullRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pull_refresh_layout, "field 'pullRefreshLayout'", SwipeRefreshLayout.class);
    // The required lookup throws when the id is missing from source, and the message names the
    // field and method that needed it.
    view = Utils.findRequiredView(source, R.id.feed_edit_img, "field 'feedEditImg' and method 'onClick'");
    target.feedEditImg = Utils.castView(view, R.id.feed_edit_img, "field 'feedEditImg'", ImageView.class);
    view2131297431 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'mEmptyLayout'", EmptyLayout.class);
  }

  @Override
  public void unbind() {
    FocusFeedFragment target = this.target;
    // Binding is one-time: after the first unbind the target is null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.pullRefreshLayout = null;
    target.feedEditImg = null;
    target.mEmptyLayout = null;

    view2131297431.setOnClickListener(null);
    view2131297431 = null;
  }
}
