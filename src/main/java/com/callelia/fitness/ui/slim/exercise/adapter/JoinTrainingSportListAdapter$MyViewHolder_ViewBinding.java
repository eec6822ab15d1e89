/*
 * Binds the four row views of a joined-training list item into the holder's fields and clears them
 * again on unbind. Each lookup goes through findRequiredView, which fails if the id is absent, and
 * then castView, which fails if the view is not of the declared class. The binding keeps its
 * target until unbind, and a second unbind throws because target is already null.
 */
package com.callelia.fitness.ui.slim.exercise.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

/**
 * Assigns each MyViewHolder field from its view id. Any id missing from the layout makes
 * findRequiredView fail at bind time; the string names the field in that error.
 */
public class JoinTrainingSportListAdapter$MyViewHolder_ViewBinding<T extends com.callelia.fitness.ui.slim.exercise.adapter.JoinTrainingSportListAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  public JoinTrainingSportListAdapter$MyViewHolder_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    view = Utils.findRequiredView(source, R.id.layout, "field 'layout'");
    target.layout = Utils.castView(view, R.id.layout, "field 'layout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.individual_sport_item_exercise_name, "field 'sportNameText'");
    target.sportNameText = Utils.castView(view, R.id.individual_sport_item_exercise_name, "field 'sportNameText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.individual_sport_item_image, "field 'sportBackgroundImage'");
    target.sportBackgroundImage = Utils.castView(view, R.id.individual_sport_item_image, "field 'sportBackgroundImage'", ImageView.class);
    // slim_task_exercise_day_text is also bound by the fragment binding, but here it is looked up
    // inside this row's own view.
    view = Utils.findRequiredView(source, R.id.slim_task_exercise_day_text, "field 'dayRecordText'");
    target.dayRecordText = Utils.castView(view, R.id.slim_task_exercise_day_text, "field 'dayRecordText'", TextView.class);
  }

  /**
   * Reached through ButterKnife.unbind in MyViewHolder.destroy.
   */
  @Override public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call is reported as an error instead of
    // being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so this binding no longer refers to the holder.
    this.target = null;
    target.layout = null;
    target.sportNameText = null;
    target.sportBackgroundImage = null;
    target.dayRecordText = null;
  }
}
