package com.callelia.fitness.ui.find.pedometer;

import android.view.View;

import butterknife.ButterKnife;

import com.callelia.fitness.R;

/**
 * Binds the five ChildHolder fields from one child row view. Every id is required, so
 * adapter_pedometer_record_child_item must contain all of them, or binding throws when the row is
 * first inflated.
 */
public class PedometerRecordActivity$PedometerRecordListAdapter$ChildHolder$$ViewBinder<T extends PedometerRecordActivity.PedometerRecordListAdapter.ChildHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.date_text, "field 'dateText'");
    target.dateText = finder.castView(view, R.id.date_text, "field 'dateText'");
    view = finder.findRequiredView(source, R.id.cal_text, "field 'calText'");
    target.calText = finder.castView(view, R.id.cal_text, "field 'calText'");
    view = finder.findRequiredView(source, R.id.distance_text, "field 'distanceText'");
    target.distanceText = finder.castView(view, R.id.distance_text, "field 'distanceText'");
    view = finder.findRequiredView(source, R.id.steps_text, "field 'stepsText'");
    target.stepsText = finder.castView(view, R.id.steps_text, "field 'stepsText'");
    view = finder.findRequiredView(source, R.id.steps_hint_text, "field 'stepsHintText'");
    target.stepsHintText = finder.castView(view, R.id.steps_hint_text, "field 'stepsHintText'");
  }

  /**
   * Clears the five view references so the holder no longer keeps the row's views.
   */
  @Override public void unbind(T target) {
    target.dateText = null;
    target.calText = null;
    target.distanceText = null;
    target.stepsText = null;
    target.stepsHintText = null;
  }
}
