/*
 * Binds a meal-group screen's two title texts and its RecyclerView to a
 * SlimDietCheckMealGroupActivity. No click listeners are set, and unbind nulls the three fields
 * once.
 */
package com.callelia.fitness.ui.slim.diet;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class SlimDietCheckMealGroupActivity_ViewBinding<T extends SlimDietCheckMealGroupActivity> implements Unbinder {
  protected T target;

  public SlimDietCheckMealGroupActivity_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    // title_left becomes backText as a TextView; a missing id or other widget type throws
    // IllegalStateException naming the field.
    view = Utils.findRequiredView(source, R.id.title_left, "field 'backText'");
    target.backText = Utils.castView(view, R.id.title_left, "field 'backText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_text, "field 'titleText'");
    target.titleText = Utils.castView(view, R.id.title_text, "field 'titleText'", TextView.class);
    // The list is cast to the support-library RecyclerView, so the layout must use that class at
    // this id.
    view = Utils.findRequiredView(source, R.id.meal_group_recycler_view, "field 'recyclerView'");
    target.recyclerView = Utils.castView(view, R.id.meal_group_recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // Calling unbind again throws, because target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.backText = null;
    target.titleText = null;
    target.recyclerView = null;
  }
}
