package com.callelia.fitness.ui.slim.diet;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.callelia.fitness.R;
import com.callelia.fitness.view.ObservableScrollView;

public class RecipeDayFoodActivity$$ViewBinder<T extends com.callelia.fitness.ui.slim.diet.RecipeDayFoodActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from the layout. The description string names
    // the field in the error, so every bound id must exist in activity_menu_food.
    view = finder.findRequiredView(source, R.id.menu_food_image, "field 'menuFoodImage'");
    // castView fails when the found view is not of the field's type. A layout change to a
    // different widget class breaks binding here, not at first use.
    target.menuFoodImage = (ImageView) finder.castView(view, R.id.menu_food_image, "field 'menuFoodImage'");
    view = finder.findRequiredView(source, R.id.food_name_text, "field 'foodNameText'");
    target.foodNameText = (TextView) finder.castView(view, R.id.food_name_text, "field 'foodNameText'");
    view = finder.findRequiredView(source, R.id.food_calorie_text, "field 'foodCalorieText'");
    target.foodCalorieText = (TextView) finder.castView(view, R.id.food_calorie_text, "field 'foodCalorieText'");
    view = finder.findRequiredView(source, R.id.food_weight_text, "field 'foodWeightText'");
    target.foodWeightText = (TextView) finder.castView(view, R.id.food_weight_text, "field 'foodWeightText'");
    view = finder.findRequiredView(source, R.id.other_food_layout, "field 'otherFoodLayout'");
    target.otherFoodLayout = (LinearLayout) finder.castView(view, R.id.other_food_layout, "field 'otherFoodLayout'");
    view = finder.findRequiredView(source, R.id.other_name_layout, "field 'otherNameLayout'");
    target.otherNameLayout = (LinearLayout) finder.castView(view, R.id.other_name_layout, "field 'otherNameLayout'");
    view = finder.findRequiredView(source, R.id.materials_detail_layout, "field 'materialsDetailLayout'");
    target.materialsDetailLayout = (LinearLayout) finder.castView(view, R.id.materials_detail_layout, "field 'materialsDetailLayout'");
    view = finder.findRequiredView(source, R.id.materials_layout, "field 'materialsLayout'");
    target.materialsLayout = (LinearLayout) finder.castView(view, R.id.materials_layout, "field 'materialsLayout'");
    view = finder.findRequiredView(source, R.id.practice_text, "field 'practiceText'");
    target.practiceText = (TextView) finder.castView(view, R.id.practice_text, "field 'practiceText'");
    view = finder.findRequiredView(source, R.id.practice_layout, "field 'practiceLayout'");
    target.practiceLayout = (LinearLayout) finder.castView(view, R.id.practice_layout, "field 'practiceLayout'");
    view = finder.findRequiredView(source, R.id.recommend_text, "field 'recommendText'");
    target.recommendText = (TextView) finder.castView(view, R.id.recommend_text, "field 'recommendText'");
    view = finder.findRequiredView(source, R.id.recommend_layout, "field 'recommendLayout'");
    target.recommendLayout = (LinearLayout) finder.castView(view, R.id.recommend_layout, "field 'recommendLayout'");
    view = finder.findRequiredView(source, R.id.remind_text, "field 'remindText'");
    target.remindText = (TextView) finder.castView(view, R.id.remind_text, "field 'remindText'");
    view = finder.findRequiredView(source, R.id.remind_layout, "field 'remindLayout'");
    target.remindLayout = (LinearLayout) finder.castView(view, R.id.remind_layout, "field 'remindLayout'");
    view = finder.findRequiredView(source, R.id.tips_text, "field 'tipsText'");
    target.tipsText = (TextView) finder.castView(view, R.id.tips_text, "field 'tipsText'");
    view = finder.findRequiredView(source, R.id.tips_layout, "field 'tipsLayout'");
    target.tipsLayout = (LinearLayout) finder.castView(view, R.id.tips_layout, "field 'tipsLayout'");
    view = finder.findRequiredView(source, R.id.scroll_view, "field 'scrollView'");
    target.scrollView = (ObservableScrollView) finder.castView(view, R.id.scroll_view, "field 'scrollView'");
    // titleBgView is declared as a plain View, so no cast is needed.
    view = finder.findRequiredView(source, R.id.title_bg_view, "field 'titleBgView'");
    target.titleBgView = view;
    view = finder.findRequiredView(source, R.id.title_text, "field 'titleText'");
    target.titleText = (TextView) finder.castView(view, R.id.title_text, "field 'titleText'");
    view = finder.findRequiredView(source, R.id.title_left, "field 'titleLeft'");
    target.titleLeft = (ImageButton) finder.castView(view, R.id.title_left, "field 'titleLeft'");
  }

  /**
   * Nulls every field assigned in bind so the activity no longer references its views after
   * unbinding. Any field added to bind needs a matching line here.
   */
  @Override
  public void unbind(T target) {
    target.menuFoodImage = null;
    target.foodNameText = null;
    target.foodCalorieText = null;
    target.foodWeightText = null;
    target.otherFoodLayout = null;
    target.otherNameLayout = null;
    target.materialsDetailLayout = null;
    target.materialsLayout = null;
    target.practiceText = null;
    target.practiceLayout = null;
    target.recommendText = null;
    target.recommendLayout = null;
    target.remindText = null;
    target.remindLayout = null;
    target.tipsText = null;
    target.tipsLayout = null;
    target.scrollView = null;
    target.titleBgView = null;
    target.titleText = null;
    target.titleLeft = null;
  }
}
