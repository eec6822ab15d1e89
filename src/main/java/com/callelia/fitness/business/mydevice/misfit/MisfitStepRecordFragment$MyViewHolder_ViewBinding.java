/*
 * Butter Knife binding for a Misfit step-record row: the constructor finds the four text views by
 * id in the row view and stores them in the holder's fields, and unbind clears them. Each lookup
 * throws if the view is missing or is not a TextView.
 */
package com.callelia.fitness.business.mydevice.misfit;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class MisfitStepRecordFragment$MyViewHolder_ViewBinding implements Unbinder {
  private MisfitStepRecordFragment.MyViewHolder target;

  public MisfitStepRecordFragment$MyViewHolder_ViewBinding(
      MisfitStepRecordFragment.MyViewHolder target, View source) {
    this.target = target;

    target.dateTextView = Utils.findRequiredViewAsType(source, R.id.date_text, "field 'dateTextView'", TextView.class);
    target.milesTextView = Utils.findRequiredViewAsType(source, R.id.miles_text, "field 'milesTextView'", TextView.class);
    target.stepTextView = Utils.findRequiredViewAsType(source, R.id.step_text, "field 'stepTextView'", TextView.class);
    target.kcalTextView = Utils.findRequiredViewAsType(source, R.id.kcal_text, "field 'kcalTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    MisfitStepRecordFragment.MyViewHolder target = this.target;
    // unbind works only once: the first call nulls target, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dateTextView = null;
    target.milesTextView = null;
    target.stepTextView = null;
    target.kcalTextView = null;
  }
}
