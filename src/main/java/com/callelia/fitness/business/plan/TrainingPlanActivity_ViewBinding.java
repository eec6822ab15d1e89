/*
 * Binds the recyclerView field of TrainingPlanActivity from the window or a given root, and clears
 * it on unbind.
 */
package com.callelia.fitness.business.plan;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class TrainingPlanActivity_ViewBinding implements Unbinder {
  private TrainingPlanActivity target;

  @UiThread
  public TrainingPlanActivity_ViewBinding(TrainingPlanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrainingPlanActivity_ViewBinding(TrainingPlanActivity target, View source) {
    this.target = target;

    // Throws if the layout lacks this id or the view is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TrainingPlanActivity target = this.target;
    // A second unbind finds null here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
