/*
 * Binds FatScaleFragment's back button, swipe-refresh layout and recycler view by resource id, and
 * sends clicks on the back and device-select buttons to its onClick. unbind undoes this once.
 */
package com.callelia.fitness.business.mydevice.fatscale.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class FatScaleFragment_ViewBinding implements Unbinder {
  private FatScaleFragment target;

  /**
   * Held only so unbind can remove the listeners; the select button has no field on the fragment.
   */
  private View fatscaleTitleBackView;

  private View fatscaleTitleSelectView;

  public FatScaleFragment_ViewBinding(final FatScaleFragment target, View source) {
    this.target = target;

    View view;
    // The back button is both a field and a click target, so it is found once and then cast to
    // ImageView.
    view = Utils.findRequiredView(source, R.id.fatscale_title_back, "field 'mTitleBack' and method 'onClick'");
    target.mTitleBack = Utils.castView(view, R.id.fatscale_title_back, "field 'mTitleBack'", ImageView.class);
    fatscaleTitleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fatscale_refreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.fatscale_recycler, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.fatscale_title_select, "method 'onClick'");
    fatscaleTitleSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FatScaleFragment target = this.target;
    // A second unbind throws, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBack = null;
    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;

    // Removing the listeners stops the views from keeping the fragment reachable through the
    // target captured by the anonymous listeners.
    fatscaleTitleBackView.setOnClickListener(null);
    fatscaleTitleBackView = null;
    fatscaleTitleSelectView.setOnClickListener(null);
    fatscaleTitleSelectView = null;
  }
}
