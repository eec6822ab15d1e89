package com.callelia.fitness.ui.slim.exercise.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.callelia.fitness.R;

/**
 * Assigns each MyViewHolder field from its view id. Any id missing from the layout makes
 * findRequiredView fail at bind time; the string names the field in that error.
 */
public class JoinTrainingSportListAdapter$MyViewHolder$$ViewBinder<T extends com.callelia.fitness.ui.slim.exercise.adapter.JoinTrainingSportListAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout, "field 'layout'");
    target.layout = (RelativeLayout) finder.castView(view, R.id.layout, "field 'layout'");
    view = finder.findRequiredView(source, R.id.individual_sport_item_exercise_name, "field 'sportNameText'");
    target.sportNameText = (TextView) finder.castView(view, R.id.individual_sport_item_exercise_name, "field 'sportNameText'");
    view = finder.findRequiredView(source, R.id.individual_sport_item_image, "field 'sportBackgroundImage'");
    target.sportBackgroundImage = (ImageView) finder.castView(view, R.id.individual_sport_item_image, "field 'sportBackgroundImage'");
    view = finder.findRequiredView(source, R.id.slim_task_exercise_day_text, "field 'dayRecordText'");
    target.dayRecordText = (TextView) finder.castView(view, R.id.slim_task_exercise_day_text, "field 'dayRecordText'");
  }

  /**
   * Reached through ButterKnife.unbind in MyViewHolder.destroy.
   */
  @Override public void unbind(T target) {
    target.layout = null;
    target.sportNameText = null;
    target.sportBackgroundImage = null;
    target.dayRecordText = null;
  }
}
