package com.callelia.fitness.ui.slim.todaytask;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.callelia.fitness.R;

/**
 * Looks up the five bound views by id and sends clicks on the share button and the three texts to
 * target.onClick.
 */
public class CompleteTaskFragment$$ViewBinder<T extends CompleteTaskFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is missing from the layout. The description string names
    // the field in that error.
    view = finder.findRequiredView(source, R.id.main_slim_task_complete_calorie_textview, "field 'mTaskCompleteCalorieTextView'");
    target.mTaskCompleteCalorieTextView = (TextView) finder.castView(view, R.id.main_slim_task_complete_calorie_textview, "field 'mTaskCompleteCalorieTextView'");
    view = finder.findRequiredView(source, R.id.main_slim_task_complete_share_button, "field 'mTaskCompleteShareButton' and method 'onClick'");
    target.mTaskCompleteShareButton = (Button) finder.castView(view, R.id.main_slim_task_complete_share_button, "field 'mTaskCompleteShareButton'");
    // The debouncing listener drops clicks that arrive before the previous one has been handled,
    // so a double tap sends one share request, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.main_slim_task_complete_review_today_text, "field 'mTaskCompleteReviewTodayLayout' and method 'onClick'");
    target.mTaskCompleteReviewTodayLayout = (TextView) finder.castView(view, R.id.main_slim_task_complete_review_today_text, "field 'mTaskCompleteReviewTodayLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.main_slim_task_complete_tomorrow_recipe_text, "field 'mTaskCompleteTomorrowRecipeLayout' and method 'onClick'");
    target.mTaskCompleteTomorrowRecipeLayout = (TextView) finder.castView(view, R.id.main_slim_task_complete_tomorrow_recipe_text, "field 'mTaskCompleteTomorrowRecipeLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.main_slim_task_complete_other_sports_text, "field 'mTaskCompleteOtherSportsLayout' and method 'onClick'");
    target.mTaskCompleteOtherSportsLayout = (TextView) finder.castView(view, R.id.main_slim_task_complete_other_sports_text, "field 'mTaskCompleteOtherSportsLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls every bound field so views are not held after unbinding. Any access after this sees
   * null.
   */
  @Override public void unbind(T target) {
    target.mTaskCompleteCalorieTextView = null;
    target.mTaskCompleteShareButton = null;
    target.mTaskCompleteReviewTodayLayout = null;
    target.mTaskCompleteTomorrowRecipeLayout = null;
    target.mTaskCompleteOtherSportsLayout = null;
  }
}
