/*
 * Binds a diet-record summary view holder to its item view: a sum calories text, a recommended
 * calories text and four DietRecordCaloriesProgressBar views for breakfast, lunch, dinner and an
 * extra meal. No listeners are attached, and unbind nulls the six fields once.
 */
package com.callelia.fitness.ui.slim.diet.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;
import com.callelia.fitness.ui.slim.view.DietRecordCaloriesProgressBar;

/**
 * The bound uses the fully qualified holder class; T may be that holder or a subclass.
 */
public class SlimDietRecordSummaryViewHolder_ViewBinding<T extends com.callelia.fitness.ui.slim.diet.adapter.SlimDietRecordSummaryViewHolder> implements Unbinder {
  protected T target;

  /**
   * Every lookup searches only beneath source, so each item layout must contain all six ids or
   * construction throws IllegalStateException.
   */
  public SlimDietRecordSummaryViewHolder_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    // The sum and recommendation labels must be TextViews; castView quotes the description on a
    // type mismatch.
    view = Utils.findRequiredView(source, R.id.layout_slim_diet_record_summary_sum, "field 'sumCaloriesText'");
    target.sumCaloriesText = Utils.castView(view, R.id.layout_slim_diet_record_summary_sum, "field 'sumCaloriesText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_slim_diet_record_suggestion, "field 'recommendCaloriesText'");
    target.recommendCaloriesText = Utils.castView(view, R.id.layout_slim_diet_record_suggestion, "field 'recommendCaloriesText'", TextView.class);
    // Each of the four bars is cast to DietRecordCaloriesProgressBar, so the layout must declare
    // that class or a subclass at each id.
    view = Utils.findRequiredView(source, R.id.layout_slim_diet_record_summary_progressbar_breakfast, "field 'breakfastProgressBar'");
    target.breakfastProgressBar = Utils.castView(view, R.id.layout_slim_diet_record_summary_progressbar_breakfast, "field 'breakfastProgressBar'", DietRecordCaloriesProgressBar.class);
    view = Utils.findRequiredView(source, R.id.layout_slim_diet_record_summary_progressbar_lunch, "field 'lunchProgressBar'");
    target.lunchProgressBar = Utils.castView(view, R.id.layout_slim_diet_record_summary_progressbar_lunch, "field 'lunchProgressBar'", DietRecordCaloriesProgressBar.class);
    view = Utils.findRequiredView(source, R.id.layout_slim_diet_record_summary_progressbar_dinner, "field 'dinnerProgressBar'");
    target.dinnerProgressBar = Utils.castView(view, R.id.layout_slim_diet_record_summary_progressbar_dinner, "field 'dinnerProgressBar'", DietRecordCaloriesProgressBar.class);
    // The fourth bar uses the same class and follows the same cast rule as the three meal bars.
    view = Utils.findRequiredView(source, R.id.layout_slim_diet_record_summary_progressbar_add, "field 'addProgressBar'");
    target.addProgressBar = Utils.castView(view, R.id.layout_slim_diet_record_summary_progressbar_add, "field 'addProgressBar'", DietRecordCaloriesProgressBar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws, so the holder must be unbound once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    // All six fields are nulled, letting the holder drop its item views after unbind.
    target.sumCaloriesText = null;
    target.recommendCaloriesText = null;
    target.breakfastProgressBar = null;
    target.lunchProgressBar = null;
    target.dinnerProgressBar = null;
    target.addProgressBar = null;
  }
}
