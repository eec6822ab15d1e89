package com.callelia.fitness.ui.slim.diet.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.callelia.fitness.R;
import com.callelia.fitness.view.ScrollListView;

public class SlimDietRecordMealViewHolder$$ViewBinder<T extends com.callelia.fitness.ui.slim.diet.adapter.SlimDietRecordMealViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails at bind time if the layout lacks this id, so a layout change must
    // keep every id listed here.
    view = (View) finder.findRequiredView(source, R.id.slim_diet_record_meal_type_icon, "field 'mealImage'");
    target.mealImage = (ImageView) finder.castView(view, R.id.slim_diet_record_meal_type_icon, "field 'mealImage'");
    view = (View) finder.findRequiredView(source, R.id.slim_diet_record_meal_type_name, "field 'mealName'");
    target.mealName = (TextView) finder.castView(view, R.id.slim_diet_record_meal_type_name, "field 'mealName'");
    view = (View) finder.findRequiredView(source, R.id.slim_diet_record_meal_list, "field 'listView'");
    target.listView = (ScrollListView) finder.castView(view, R.id.slim_diet_record_meal_list, "field 'listView'");
    view = (View) finder.findRequiredView(source, R.id.slim_diet_record_meal_record_calories, "field 'recordCaloriesText'");
    target.recordCaloriesText = (TextView) finder.castView(view, R.id.slim_diet_record_meal_record_calories, "field 'recordCaloriesText'");
    view = (View) finder.findRequiredView(source, R.id.slim_diet_record_meal_null_calories, "field 'hintCaloriesText'");
    target.hintCaloriesText = (TextView) finder.castView(view, R.id.slim_diet_record_meal_null_calories, "field 'hintCaloriesText'");
    view = (View) finder.findRequiredView(source, R.id.diet_add_food_text, "field 'addText'");
    target.addText = (TextView) finder.castView(view, R.id.diet_add_food_text, "field 'addText'");
  }

  @Override
  public void unbind(T target) {
    // Clears every bound field so the holder keeps no references to the views after unbinding.
    target.mealImage = null;
    target.mealName = null;
    target.listView = null;
    target.recordCaloriesText = null;
    target.hintCaloriesText = null;
    target.addText = null;
  }
}
