/*
 * Connects the weight-record fragment to its layout. The constructor looks up the value text, unit
 * text, ruler, record button and reset area, and stores the first four in the fragment's fields.
 * It gives the button and the reset area debounced listeners that both call the fragment's
 * onClick, which tells them apart by view id. unbind reverses this once, nulling the fragment's
 * fields and removing both listeners.
 */
package com.callelia.fitness.qingplus.mine.bodyfile.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callelia.fitness.R;
import com.callelia.fitness.qingplus.widget.QJRuler;

public class PlanWeightRecordFragment_ViewBinding implements Unbinder {
  private PlanWeightRecordFragment target;

  /**
   * Kept so unbind can remove the listeners, since the reset area has no field on the fragment.
   */
  private View recordButtonView;

  private View resetLayoutView;

  public PlanWeightRecordFragment_ViewBinding(final PlanWeightRecordFragment target, View source) {
    this.target = target;

    View view;
    target.plan_weight_value_tv = Utils.findRequiredViewAsType(source, R.id.plan_weight_value_tv, "field 'plan_weight_value_tv'", TextView.class);
    target.plan_weight_unit_tv = Utils.findRequiredViewAsType(source, R.id.plan_weight_unit_tv, "field 'plan_weight_unit_tv'", TextView.class);
    target.plan_weight_rulerview = Utils.findRequiredViewAsType(source, R.id.plan_weight_rulerview, "field 'plan_weight_rulerview'", QJRuler.class);
    // Looked up as a plain View first, so the same reference can take the listener and also be
    // cast into the Button field.
    view = Utils.findRequiredView(source, R.id.plan_weight_record_button, "field 'plan_weight_record_button' and method 'onClick'");
    target.plan_weight_record_button = Utils.castView(view, R.id.plan_weight_record_button, "field 'plan_weight_record_button'", Button.class);
    recordButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.plan_weight_reset_layout, "method 'onClick'");
    resetLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PlanWeightRecordFragment target = this.target;
    // Unbinding a second time throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so any later call fails the check above.
    this.target = null;

    target.plan_weight_value_tv = null;
    target.plan_weight_unit_tv = null;
    target.plan_weight_rulerview = null;
    target.plan_weight_record_button = null;

    recordButtonView.setOnClickListener(null);
    recordButtonView = null;
    resetLayoutView.setOnClickListener(null);
    resetLayoutView = null;
  }
}
