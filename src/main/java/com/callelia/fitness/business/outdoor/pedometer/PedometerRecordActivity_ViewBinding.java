/*
 * Attaches the activity's pull-to-zoom scroll view field to the view with its id and detaches it
 * on unbind.
 */
package com.callelia.fitness.business.outdoor.pedometer;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;
import com.callelia.fitness.view.pulltozoom.PullToZoomScrollViewEx;

public class PedometerRecordActivity_ViewBinding implements Unbinder {
  private PedometerRecordActivity target;

  public PedometerRecordActivity_ViewBinding(PedometerRecordActivity target) {
    // With no source view given, the lookup searches the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public PedometerRecordActivity_ViewBinding(PedometerRecordActivity target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is not a PullToZoomScrollViewEx.
    target.mMainScrollView = Utils.findRequiredViewAsType(source, R.id.main_pedometer_scrollview, "field 'mMainScrollView'", PullToZoomScrollViewEx.class);
  }

  @Override
  public void unbind() {
    PedometerRecordActivity target = this.target;
    // Unbinding twice throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMainScrollView = null;
  }
}
