/*
 * Binds one meal-group item view to a SlimDietCheckMealGroupActivity.MealFoodViewHolder: a
 * checkbox, a number text, a calories text and a ScrollListView of foods. No listeners are set, so
 * the holder handles checkbox changes itself, and unbind nulls the four fields once.
 */
package com.callelia.fitness.ui.slim.diet;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;
import com.callelia.fitness.view.ScrollListView;

public class SlimDietCheckMealGroupActivity$MealFoodViewHolder_ViewBinding<T extends SlimDietCheckMealGroupActivity.MealFoodViewHolder> implements Unbinder {
  protected T target;

  /**
   * source is the holder's item view; each of the four ids must be under it, or construction
   * throws IllegalStateException naming the field.
   */
  public SlimDietCheckMealGroupActivity$MealFoodViewHolder_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    // castView checks the view is a CheckBox; a plain view at this id throws.
    view = Utils.findRequiredView(source, R.id.diet_check_food_checkbox, "field 'checkBox'");
    target.checkBox = Utils.castView(view, R.id.diet_check_food_checkbox, "field 'checkBox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.diet_check_group_no, "field 'numText'");
    target.numText = Utils.castView(view, R.id.diet_check_group_no, "field 'numText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.diet_check_calories_text, "field 'caloriesText'");
    target.caloriesText = Utils.castView(view, R.id.diet_check_calories_text, "field 'caloriesText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.diet_check_food_list, "field 'listView'");
    // The list must be the ScrollListView class or a subclass for the cast to succeed.
    target.listView = Utils.castView(view, R.id.diet_check_food_list, "field 'listView'", ScrollListView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.checkBox = null;
    target.numText = null;
    target.caloriesText = null;
    target.listView = null;
  }
}
