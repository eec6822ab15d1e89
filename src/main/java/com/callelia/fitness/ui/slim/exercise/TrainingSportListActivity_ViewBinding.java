/*
 * Binds three views of the list screen, a back text, a title text and a RecyclerView, to activity
 * fields and clears them on unbind. The target field is set in the constructor and nulled by the
 * first unbind.
 */
package com.callelia.fitness.ui.slim.exercise;

import android.view.View;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class TrainingSportListActivity_ViewBinding<T extends com.callelia.fitness.ui.slim.exercise.TrainingSportListActivity> implements Unbinder {
  protected T target;

  public TrainingSportListActivity_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    view = Utils.findRequiredView(source, R.id.title_left, "field 'backTextView'");
    target.backTextView = Utils.castView(view, R.id.title_left, "field 'backTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title, "field 'titleTextView'");
    target.titleTextView = Utils.castView(view, R.id.title, "field 'titleTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.training_sport_listview, "field 'recyclerView'");
    // The layout's view under this id must be the support-library RecyclerView or a subclass of
    // it, or the cast fails.
    target.recyclerView = Utils.castView(view, R.id.training_sport_listview, "field 'recyclerView'", RecyclerView.class);
  }

  /**
   * Clears the view fields so the activity no longer holds the views after unbinding.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null from the first and throws, rather than silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.backTextView = null;
    target.titleTextView = null;
    target.recyclerView = null;
  }
}
