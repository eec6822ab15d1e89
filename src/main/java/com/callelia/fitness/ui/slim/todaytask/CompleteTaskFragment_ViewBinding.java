/*
 * Binds the calorie text and four tappable views of a CompleteTaskFragment. Taps on the share
 * button and on three text views go to the fragment's single onClick(View). Each tappable view is
 * found, cast and stored, then given its own debounced listener that passes the clicked view on.
 * unbind nulls all five fields and can run only once.
 */
package com.callelia.fitness.ui.slim.todaytask;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.callelia.fitness.R;

public class CompleteTaskFragment_ViewBinding<T extends CompleteTaskFragment> implements Unbinder {
  protected T target;

  public CompleteTaskFragment_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    view = Utils.findRequiredView(source, R.id.main_slim_task_complete_calorie_textview, "field 'mTaskCompleteCalorieTextView'");
    // The explicit cast repeats the type that castView already checked, so a mismatch throws
    // IllegalStateException inside castView first.
    target.mTaskCompleteCalorieTextView = (TextView) Utils.castView(view, R.id.main_slim_task_complete_calorie_textview, "field 'mTaskCompleteCalorieTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.main_slim_task_complete_share_button, "field 'mTaskCompleteShareButton' and method 'onClick'");
    // main_slim_task_complete_share_button must be a Button or a subclass.
    target.mTaskCompleteShareButton = (Button) Utils.castView(view, R.id.main_slim_task_complete_share_button, "field 'mTaskCompleteShareButton'", Button.class);
    // Each listener passes the tapped view to onClick, so the fragment can tell the four views
    // apart by it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // mTaskCompleteReviewTodayLayout holds a TextView, so this id must point to a TextView or the
    // cast throws.
    view = Utils.findRequiredView(source, R.id.main_slim_task_complete_review_today_text, "field 'mTaskCompleteReviewTodayLayout' and method 'onClick'");
    target.mTaskCompleteReviewTodayLayout = (TextView) Utils.castView(view, R.id.main_slim_task_complete_review_today_text, "field 'mTaskCompleteReviewTodayLayout'", TextView.class);
    // A repeat tap that arrives before the pending click is released is dropped, so a double tap
    // runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_slim_task_complete_tomorrow_recipe_text, "field 'mTaskCompleteTomorrowRecipeLayout' and method 'onClick'");
    target.mTaskCompleteTomorrowRecipeLayout = (TextView) Utils.castView(view, R.id.main_slim_task_complete_tomorrow_recipe_text, "field 'mTaskCompleteTomorrowRecipeLayout'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The last tappable view follows the same steps. Adding another one means a new find, cast,
    // store and listener, plus a matching null line in unbind.
    view = Utils.findRequiredView(source, R.id.main_slim_task_complete_other_sports_text, "field 'mTaskCompleteOtherSportsLayout' and method 'onClick'");
    target.mTaskCompleteOtherSportsLayout = (TextView) Utils.castView(view, R.id.main_slim_task_complete_other_sports_text, "field 'mTaskCompleteOtherSportsLayout'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind() {
    T target = this.target;
    // Throws on a second call, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    // Only the fields are nulled here; the listeners set in the constructor stay on their views.
    target.mTaskCompleteCalorieTextView = null;
    target.mTaskCompleteShareButton = null;
    target.mTaskCompleteReviewTodayLayout = null;
    target.mTaskCompleteTomorrowRecipeLayout = null;
    target.mTaskCompleteOtherSportsLayout = null;
  }
}
