package com.callelia.fitness.ui.slim.misfit;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.callelia.fitness.R;

/**
 * Each field is looked up by id in the item view; findRequiredView fails if
 * item_misfit_step_record lacks any of the four ids.
 */
public class MisfitStepRecordFragment$MyViewHolder$$ViewBinder<T extends MisfitStepRecordFragment.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.date_text, "field 'dateTextView'");
    target.dateTextView = finder.castView(view, R.id.date_text, "field 'dateTextView'");
    view = finder.findRequiredView(source, R.id.miles_text, "field 'milesTextView'");
    target.milesTextView = finder.castView(view, R.id.miles_text, "field 'milesTextView'");
    view = finder.findRequiredView(source, R.id.step_text, "field 'stepTextView'");
    target.stepTextView = finder.castView(view, R.id.step_text, "field 'stepTextView'");
    view = finder.findRequiredView(source, R.id.kcal_text, "field 'kcalTextView'");
    target.kcalTextView = finder.castView(view, R.id.kcal_text, "field 'kcalTextView'");
  }

  /**
   * Clears the view references so the holder does not keep the old views.
   */
  @Override public void unbind(T target) {
    target.dateTextView = null;
    target.milesTextView = null;
    target.stepTextView = null;
    target.kcalTextView = null;
  }
}
