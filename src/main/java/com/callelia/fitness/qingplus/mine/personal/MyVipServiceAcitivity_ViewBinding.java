/*
 * Binds MyVipServiceAcitivity's swipe-refresh layout and recycler view into its fields, and wires
 * its tip view to onClick through a debouncing listener. The tip view is kept so unbind can detach
 * that listener. unbind clears the fields and the listener, and may run only once. The
 * one-argument constructor searches the window's decor view, so it needs the content view to be
 * set already.
 */
package com.callelia.fitness.qingplus.mine.personal;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class MyVipServiceAcitivity_ViewBinding implements Unbinder {
  private MyVipServiceAcitivity target;

  /**
   * Kept only so unbind can remove the click listener from the tip view.
   */
  private View viewMyVipserviceTipTv;

  public MyVipServiceAcitivity_ViewBinding(MyVipServiceAcitivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyVipServiceAcitivity_ViewBinding(final MyVipServiceAcitivity target, View source) {
    this.target = target;

    View view;
    // The field lookups come before the click wiring, so a missing layout id throws before any
    // listener is attached.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.my_vipservice_refreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.my_vipservice_recycler, "field 'mRecyclerView'", RecyclerView.class);
    // findRequiredView throws if the tip view is missing, naming the onClick method in the error
    // message.
    view = Utils.findRequiredView(source, R.id.my_vipservice_tip_tv, "method 'onClick'");
    viewMyVipserviceTipTv = view;
    // The debouncing listener drops a click that follows right after one already handled, so a
    // quick double tap opens AllVipServiceAcitivity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    MyVipServiceAcitivity target = this.target;
    // A repeated unbind fails here, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;

    // Detaching the listener releases the anonymous class's captured reference to the activity.
    viewMyVipserviceTipTv.setOnClickListener(null);
    viewMyVipserviceTipTv = null;
  }
}
