package com.callelia.fitness.ui.slim.diet;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.callelia.fitness.R;
import com.callelia.fitness.view.ScrollListView;

/**
 * Fills the row holder's fields from one inflated row. Every id is required, so a row layout
 * missing one fails as soon as the holder's constructor binds it.
 */
public class SlimDietCheckMealGroupActivity$MealFoodViewHolder$$ViewBinder<T extends SlimDietCheckMealGroupActivity.MealFoodViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.diet_check_food_checkbox, "field 'checkBox'");
    target.checkBox = finder.castView(view, R.id.diet_check_food_checkbox, "field 'checkBox'");
    view = finder.findRequiredView(source, R.id.diet_check_group_no, "field 'numText'");
    target.numText = finder.castView(view, R.id.diet_check_group_no, "field 'numText'");
    view = finder.findRequiredView(source, R.id.diet_check_calories_text, "field 'caloriesText'");
    target.caloriesText = finder.castView(view, R.id.diet_check_calories_text, "field 'caloriesText'");
    view = finder.findRequiredView(source, R.id.diet_check_food_list, "field 'listView'");
    target.listView = finder.castView(view, R.id.diet_check_food_list, "field 'listView'");
  }

  /**
   * Nulls only the four bound views; the holder's adapter and itemView stay set.
   */
  @Override public void unbind(T target) {
    target.checkBox = null;
    target.numText = null;
    target.caloriesText = null;
    target.listView = null;
  }
}
