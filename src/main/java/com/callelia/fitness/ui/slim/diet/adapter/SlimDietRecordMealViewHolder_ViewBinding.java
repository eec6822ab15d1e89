/*
 * Ties a meal card in the diet record list to its views: the meal icon and name, a nested food
 * list, the recorded and placeholder calorie texts, and the add-food text. The constructor fills
 * six fields by id, in order, and stops at the first missing or mistyped view. unbind nulls them
 * once.
 */
package com.callelia.fitness.ui.slim.diet.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;
import com.callelia.fitness.view.ScrollListView;

/**
 * T is bounded to the meal holder, so a subclass with the same fields can use this binding.
 */
public class SlimDietRecordMealViewHolder_ViewBinding<T extends com.callelia.fitness.ui.slim.diet.adapter.SlimDietRecordMealViewHolder> implements Unbinder {
  protected T target;

  public SlimDietRecordMealViewHolder_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    // findRequiredView fails at bind time if the layout lacks this id, so a layout change must
    // keep every id listed here.
    view = Utils.findRequiredView(source, R.id.slim_diet_record_meal_type_icon, "field 'mealImage'");
    target.mealImage = Utils.castView(view, R.id.slim_diet_record_meal_type_icon, "field 'mealImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.slim_diet_record_meal_type_name, "field 'mealName'");
    target.mealName = Utils.castView(view, R.id.slim_diet_record_meal_type_name, "field 'mealName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.slim_diet_record_meal_list, "field 'listView'");
    // The nested list must be a ScrollListView, or the cast throws and names 'listView'.
    target.listView = Utils.castView(view, R.id.slim_diet_record_meal_list, "field 'listView'", ScrollListView.class);
    view = Utils.findRequiredView(source, R.id.slim_diet_record_meal_record_calories, "field 'recordCaloriesText'");
    // The recorded-calories text and the placeholder hint are separate views with separate ids,
    // and both must exist even if only one is shown.
    target.recordCaloriesText = Utils.castView(view, R.id.slim_diet_record_meal_record_calories, "field 'recordCaloriesText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.slim_diet_record_meal_null_calories, "field 'hintCaloriesText'");
    target.hintCaloriesText = Utils.castView(view, R.id.slim_diet_record_meal_null_calories, "field 'hintCaloriesText'", TextView.class);
    // diet_add_food_text is the same id that the detail content holders bind with a click route.
    // Here it is only stored and gets no click listener from this binding.
    view = Utils.findRequiredView(source, R.id.diet_add_food_text, "field 'addText'");
    target.addText = Utils.castView(view, R.id.diet_add_food_text, "field 'addText'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, because the first one nulled this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    // Clears every bound field so the holder keeps no references to the views after unbinding.
    target.mealImage = null;
    target.mealName = null;
    target.listView = null;
    target.recordCaloriesText = null;
    target.hintCaloriesText = null;
    target.addText = null;
  }
}
