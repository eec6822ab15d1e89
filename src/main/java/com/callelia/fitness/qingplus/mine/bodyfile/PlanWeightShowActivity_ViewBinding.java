/*
 * Binds PlanWeightShowActivity's two weight labels and hooks both weight rows to its single
 * onClick method, which tells them apart by view id. The clickable rows are kept in fields so
 * unbind can remove their listeners and drop the references after clearing the activity's fields.
 */
package com.callelia.fitness.qingplus.mine.bodyfile;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class PlanWeightShowActivity_ViewBinding implements Unbinder {
  private PlanWeightShowActivity target;

  /**
   * Held only so unbind can detach this row's click listener.
   */
  private View targetWeightLayout;

  private View initWeightLayout;

  public PlanWeightShowActivity_ViewBinding(PlanWeightShowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PlanWeightShowActivity_ViewBinding(final PlanWeightShowActivity target, View source) {
    this.target = target;

    target.mInitWeightTextView = Utils.findRequiredViewAsType(source, R.id.init_weight_textview, "field 'mInitWeightTextView'", TextView.class);
    target.mTargetWeightTextView = Utils.findRequiredViewAsType(source, R.id.target_weight_textview, "field 'mTargetWeightTextView'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.target_weight_layout, "method 'onClick'");
    targetWeightLayout = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, so a double tap
    // does not launch the edit screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.init_weight_layout, "method 'onClick'");
    initWeightLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PlanWeightShowActivity target = this.target;
    // A second unbind call fails here, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInitWeightTextView = null;
    target.mTargetWeightTextView = null;

    targetWeightLayout.setOnClickListener(null);
    targetWeightLayout = null;
    initWeightLayout.setOnClickListener(null);
    initWeightLayout = null;
  }
}
