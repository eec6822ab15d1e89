package com.callelia.fitness.ui.slim.diet;

import android.view.View;

import butterknife.ButterKnife;

import com.callelia.fitness.R;

/**
 * Binds the three header text views. findRequiredView throws if any id is absent from the header
 * view.
 */
public class SlimDietDetailActivity$HeadViewHolder$$ViewBinder<T extends SlimDietDetailActivity.HeadViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.slim_diet_detail_diet_name, "field 'nameTextView'");
    target.nameTextView = finder.castView(view, R.id.slim_diet_detail_diet_name, "field 'nameTextView'");
    view = finder.findRequiredView(source, R.id.slim_diet_detail_diet_day, "field 'dayTextView'");
    target.dayTextView = finder.castView(view, R.id.slim_diet_detail_diet_day, "field 'dayTextView'");
    view = finder.findRequiredView(source, R.id.slim_diet_detail_diet_joined_num, "field 'joinedTextView'");
    target.joinedTextView = finder.castView(view, R.id.slim_diet_detail_diet_joined_num, "field 'joinedTextView'");
  }

  /**
   * After unbind, bindData would throw on the nulled fields.
   */
  @Override public void unbind(T target) {
    target.nameTextView = null;
    target.dayTextView = null;
    target.joinedTextView = null;
  }
}
