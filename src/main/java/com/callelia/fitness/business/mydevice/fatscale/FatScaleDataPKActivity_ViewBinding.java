/*
 * Binds FatScaleDataPKActivity's views for ButterKnife. The constructor looks up the refresh
 * layout, the recycler and the reselect button in the given root view, stores them in the
 * activity's fields, and routes button clicks to the activity's onClick. unbind reverses this by
 * clearing those fields and the click listener, so the views no longer point back at the activity.
 */
package com.callelia.fitness.business.mydevice.fatscale;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class FatScaleDataPKActivity_ViewBinding implements Unbinder {
  private FatScaleDataPKActivity target;

  private View view2131297403;

  @UiThread
  public FatScaleDataPKActivity_ViewBinding(FatScaleDataPKActivity target) {
    // The one-argument form binds against the window's decor view, so the content view must be set
    // before binding or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FatScaleDataPKActivity_ViewBinding(final FatScaleDataPKActivity target, View source) {
    this.target = target;

    View view;
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fatscale_pk_refreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.fatscale_pk_recycler, "field 'mRecyclerView'", RecyclerView.class);
    // The button is looked up once and kept in view2131297403, so unbind can later remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.fatscale_pk_reselect_button, "field 'fatscale_pk_reselect_button' and method 'onClick'");
    target.fatscale_pk_reselect_button = Utils.castView(view, R.id.fatscale_pk_reselect_button, "field 'fatscale_pk_reselect_button'", Button.class);
    view2131297403 = view;
    // The debouncing listener drops clicks that arrive too close together, so a double tap does
    // not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FatScaleDataPKActivity target = this.target;
    // A second unbind call fails fast instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
    target.fatscale_pk_reselect_button = null;

    view2131297403.setOnClickListener(null);
    view2131297403 = null;
  }
}
