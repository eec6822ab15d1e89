package com.callelia.fitness.ui.slim.exercise;

import android.view.View;

import butterknife.ButterKnife;

import com.callelia.fitness.R;

public class TrainingSportListActivity$$ViewBinder<T extends com.callelia.fitness.ui.slim.exercise.TrainingSportListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_left, "field 'backTextView'");
    target.backTextView = finder.castView(view, R.id.title_left, "field 'backTextView'");
    view = finder.findRequiredView(source, R.id.title, "field 'titleTextView'");
    target.titleTextView = finder.castView(view, R.id.title, "field 'titleTextView'");
    view = finder.findRequiredView(source, R.id.training_sport_listview, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.training_sport_listview, "field 'recyclerView'");
  }

  /**
   * Clears the view fields so the activity no longer holds the views after unbinding.
   */
  @Override
  public void unbind(T target) {
    target.backTextView = null;
    target.titleTextView = null;
    target.recyclerView = null;
  }
}
