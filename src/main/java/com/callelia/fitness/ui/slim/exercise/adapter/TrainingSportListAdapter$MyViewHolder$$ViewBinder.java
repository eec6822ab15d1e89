package com.callelia.fitness.ui.slim.exercise.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.callelia.fitness.R;

/**
 * Fills each holder field from the item layout. findRequiredView throws if an id is missing from
 * the inflated view, so every id here must exist in the row layout.
 */
public class TrainingSportListAdapter$MyViewHolder$$ViewBinder<T extends TrainingSportListAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sport_list_textView, "field 'nameText'");
    target.nameText = finder.castView(view, R.id.sport_list_textView, "field 'nameText'");
    view = finder.findRequiredView(source, R.id.sport_list_desc, "field 'descText'");
    target.descText = finder.castView(view, R.id.sport_list_desc, "field 'descText'");
    view = finder.findRequiredView(source, R.id.sport_list_join, "field 'joinText'");
    target.joinText = finder.castView(view, R.id.sport_list_join, "field 'joinText'");
    view = finder.findRequiredView(source, R.id.imageView, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.imageView, "field 'imageView'");
    // lockView is declared as a plain View, so it needs no cast.
    view = finder.findRequiredView(source, R.id.training_sport_lock, "field 'lockView'");
    target.lockView = view;
    view = finder.findRequiredView(source, R.id.sport_list_ratingbar, "field 'ratingBar'");
    target.ratingBar = finder.castView(view, R.id.sport_list_ratingbar, "field 'ratingBar'");
    view = finder.findRequiredView(source, R.id.layout_task_flag, "field 'taskFlagLayout'");
    target.taskFlagLayout = finder.castView(view, R.id.layout_task_flag, "field 'taskFlagLayout'");
    view = finder.findRequiredView(source, R.id.layout_join_flag, "field 'joinFlagLayout'");
    target.joinFlagLayout = finder.castView(view, R.id.layout_join_flag, "field 'joinFlagLayout'");
  }

  /**
   * Clears every field that bind sets. A field added to bind must also be nulled here, or the
   * holder keeps a reference to that view.
   */
  @Override public void unbind(T target) {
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
