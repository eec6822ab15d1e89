package com.callelia.fitness.ui.slim.diet.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.callelia.fitness.R;
import com.callelia.fitness.ui.slim.view.DietRecordCaloriesProgressBar;

/**
 * Binds the summary row's text fields and four progress bars by id. The field names in the
 * messages must match the holder's fields.
 */
public class SlimDietRecordSummaryViewHolder$$ViewBinder<T extends com.callelia.fitness.ui.slim.diet.adapter.SlimDietRecordSummaryViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent, and castView fails when the view has a
    // different type, so both the layout and the field types must agree with this list.
    view = (View) finder.findRequiredView(source, R.id.layout_slim_diet_record_summary_sum, "field 'sumCaloriesText'");
    target.sumCaloriesText = (TextView) finder.castView(view, R.id.layout_slim_diet_record_summary_sum, "field 'sumCaloriesText'");
    view = (View) finder.findRequiredView(source, R.id.layout_slim_diet_record_suggestion, "field 'recommendCaloriesText'");
    target.recommendCaloriesText = (TextView) finder.castView(view, R.id.layout_slim_diet_record_suggestion, "field 'recommendCaloriesText'");
    view = (View) finder.findRequiredView(source, R.id.layout_slim_diet_record_summary_progressbar_breakfast, "field 'breakfastProgressBar'");
    target.breakfastProgressBar = (DietRecordCaloriesProgressBar) finder.castView(view, R.id.layout_slim_diet_record_summary_progressbar_breakfast, "field 'breakfastProgressBar'");
    view = (View) finder.findRequiredView(source, R.id.layout_slim_diet_record_summary_progressbar_lunch, "field 'lunchProgressBar'");
    target.lunchProgressBar = (DietRecordCaloriesProgressBar) finder.castView(view, R.id.layout_slim_diet_record_summary_progressbar_lunch, "field 'lunchProgressBar'");
    view = (View) finder.findRequiredView(source, R.id.layout_slim_diet_record_summary_progressbar_dinner, "field 'dinnerProgressBar'");
    target.dinnerProgressBar = (DietRecordCaloriesProgressBar) finder.castView(view, R.id.layout_slim_diet_record_summary_progressbar_dinner, "field 'dinnerProgressBar'");
    view = (View) finder.findRequiredView(source, R.id.layout_slim_diet_record_summary_progressbar_add, "field 'addProgressBar'");
    target.addProgressBar = (DietRecordCaloriesProgressBar) finder.castView(view, R.id.layout_slim_diet_record_summary_progressbar_add, "field 'addProgressBar'");
  }

  @Override
  public void unbind(T target) {
    // Nulls every bound field on unbind so the holder releases the summary views.
    target.sumCaloriesText = null;
    target.recommendCaloriesText = null;
    target.breakfastProgressBar = null;
    target.lunchProgressBar = null;
    target.dinnerProgressBar = null;
    target.addProgressBar = null;
  }
}
