package com.callelia.fitness.ui.slim.diet;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.callelia.fitness.R;

/**
 * Fills the activity's bound fields from its layout; each id must be present or findRequiredView
 * throws, naming the field in the message.
 */
public class SlimDietCheckMealGroupActivity$$ViewBinder<T extends SlimDietCheckMealGroupActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_left, "field 'backText'");
    target.backText = finder.castView(view, R.id.title_left, "field 'backText'");
    view = finder.findRequiredView(source, R.id.title_text, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.title_text, "field 'titleText'");
    view = finder.findRequiredView(source, R.id.meal_group_recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.meal_group_recycler_view, "field 'recyclerView'");
  }

  /**
   * Clears the three view references after unbinding.
   */
  @Override public void unbind(T target) {
    target.backText = null;
    target.titleText = null;
    target.recyclerView = null;
  }
}
