package com.callelia.fitness.qingplus.thin.step.pedometer;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.callelia.fitness.R;

/**
 * Fills ChildHolder's five row fields from a child-item view. Each id is required, so a row layout
 * missing any of them fails at bind time.
 */
public class PedometerRecordActivity$PedometerRecordListAdapter$ChildHolder$$ViewBinder<T extends PedometerRecordActivity.PedometerRecordListAdapter.ChildHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.date_text, "field 'dateText'");
    target.dateText = (TextView) finder.castView(view, R.id.date_text, "field 'dateText'");
    view = finder.findRequiredView(source, R.id.cal_text, "field 'calText'");
    target.calText = (TextView) finder.castView(view, R.id.cal_text, "field 'calText'");
    view = finder.findRequiredView(source, R.id.distance_text, "field 'distanceText'");
    target.distanceText = (TextView) finder.castView(view, R.id.distance_text, "field 'distanceText'");
    view = finder.findRequiredView(source, R.id.steps_text, "field 'stepsText'");
    target.stepsText = (TextView) finder.castView(view, R.id.steps_text, "field 'stepsText'");
    view = finder.findRequiredView(source, R.id.steps_hint_text, "field 'stepsHintText'");
    target.stepsHintText = (TextView) finder.castView(view, R.id.steps_hint_text, "field 'stepsHintText'");
  }

  /**
   * Clears all five row references so the holder stops referencing its views.
   */
  @Override public void unbind(T target) {
    target.dateText = null;
    target.calText = null;
    target.distanceText = null;
    target.stepsText = null;
    target.stepsHintText = null;
  }
}
