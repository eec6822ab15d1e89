/*
 * Binds the date, miles, step and kcal text views of a MisfitStepRecordFragment.MyViewHolder row
 * and clears them in unbind. All four ids must be TextViews under the row view. The first one that
 * is missing or of the wrong type throws IllegalStateException and stops binding.
 */
package com.callelia.fitness.ui.slim.misfit;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class MisfitStepRecordFragment$MyViewHolder_ViewBinding<T extends MisfitStepRecordFragment.MyViewHolder> implements Unbinder {
  protected T target;

  public MisfitStepRecordFragment$MyViewHolder_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    // The quoted description appears in the exception message and names the holder field that
    // failed.
    view = Utils.findRequiredView(source, R.id.date_text, "field 'dateTextView'");
    target.dateTextView = Utils.castView(view, R.id.date_text, "field 'dateTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.miles_text, "field 'milesTextView'");
    target.milesTextView = Utils.castView(view, R.id.miles_text, "field 'milesTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.step_text, "field 'stepTextView'");
    target.stepTextView = Utils.castView(view, R.id.step_text, "field 'stepTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.kcal_text, "field 'kcalTextView'");
    target.kcalTextView = Utils.castView(view, R.id.kcal_text, "field 'kcalTextView'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // unbind works once; a second call sees null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.dateTextView = null;
    target.milesTextView = null;
    target.stepTextView = null;
    target.kcalTextView = null;
  }
}
