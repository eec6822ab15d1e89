/*
 * Binds the text, image, lock, rating and flag views of a TrainingSportListAdapter.MyViewHolder
 * row to eight fields. The constructor uses the row's root as source, and unbind nulls the same
 * eight fields. unbind can run only once.
 */
package com.callelia.fitness.ui.slim.exercise.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class TrainingSportListAdapter$MyViewHolder_ViewBinding<T extends TrainingSportListAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  public TrainingSportListAdapter$MyViewHolder_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    // source is the row view, so ids resolve only within that row and same-id views in other rows
    // do not collide.
    view = Utils.findRequiredView(source, R.id.sport_list_textView, "field 'nameText'");
    target.nameText = Utils.castView(view, R.id.sport_list_textView, "field 'nameText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sport_list_desc, "field 'descText'");
    target.descText = Utils.castView(view, R.id.sport_list_desc, "field 'descText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sport_list_join, "field 'joinText'");
    target.joinText = Utils.castView(view, R.id.sport_list_join, "field 'joinText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imageView, "field 'imageView'");
    target.imageView = Utils.castView(view, R.id.imageView, "field 'imageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.training_sport_lock, "field 'lockView'");
    // lockView is stored as a plain View, so training_sport_lock may be any view type.
    target.lockView = view;
    view = Utils.findRequiredView(source, R.id.sport_list_ratingbar, "field 'ratingBar'");
    // sport_list_ratingbar must be a RatingBar; castView throws IllegalStateException otherwise.
    target.ratingBar = Utils.castView(view, R.id.sport_list_ratingbar, "field 'ratingBar'", RatingBar.class);
    view = Utils.findRequiredView(source, R.id.layout_task_flag, "field 'taskFlagLayout'");
    // Both flag ids must be a LinearLayout or a subclass.
    target.taskFlagLayout = Utils.castView(view, R.id.layout_task_flag, "field 'taskFlagLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_join_flag, "field 'joinFlagLayout'");
    target.joinFlagLayout = Utils.castView(view, R.id.layout_join_flag, "field 'joinFlagLayout'", LinearLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.nameText = null;
    target.descText = null;
    target.joinText = null;
    target.imageView = null;
    target.lockView = null;
    target.ratingBar = null;
    target.taskFlagLayout = null;
    target.joinFlagLayout = null;
  }
}
