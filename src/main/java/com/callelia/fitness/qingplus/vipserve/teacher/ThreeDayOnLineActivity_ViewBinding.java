/*
 * Binds the ThreeDayOnLineActivity recycler view field and sends debounced clicks on the sign
 * layout to the activity's onClick. unbind clears the field and the listener, and it may be called
 * only once.
 */
package com.callelia.fitness.qingplus.vipserve.teacher;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class ThreeDayOnLineActivity_ViewBinding implements Unbinder {
  private ThreeDayOnLineActivity target;

  private View view2131299705;

  public ThreeDayOnLineActivity_ViewBinding(ThreeDayOnLineActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ThreeDayOnLineActivity_ViewBinding(final ThreeDayOnLineActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.epoxy_recycler, "field 'mRecyclerView'", RecyclerView.class);
    // The sign layout has no field on the activity. It is looked up only to attach the click
    // listener, and it is kept here so unbind can remove that listener.
    view = Utils.findRequiredView(source, R.id.threeday_sign_layout, "method 'onClick'");
    view2131299705 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ThreeDayOnLineActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    view2131299705.setOnClickListener(null);
    view2131299705 = null;
  }
}
