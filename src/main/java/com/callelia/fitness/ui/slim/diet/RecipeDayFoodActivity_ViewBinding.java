/*
 * Binds twenty views of RecipeDayFoodActivity's layout into the activity's fields when constructed
 * and clears all twenty in unbind. They cover a food image with name, calorie and weight texts,
 * the other-food and materials layouts, four text-plus-layout sections, the scroll view, and a
 * title bar of background, text and left button. No click listener is attached, so taps on these
 * views are not handled by this class.
 */
package com.callelia.fitness.ui.slim.diet;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;
import com.callelia.fitness.view.ObservableScrollView;

/**
 * The bound uses the fully qualified name, which names the same class as this package's
 * RecipeDayFoodActivity.
 */
public class RecipeDayFoodActivity_ViewBinding<T extends com.callelia.fitness.ui.slim.diet.RecipeDayFoodActivity> implements Unbinder {
  protected T target;

  /**
   * source must already hold the inflated layout, since every view below is looked up through it
   * and none may be missing.
   */
  public RecipeDayFoodActivity_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    // findRequiredView fails when the id is missing from the layout. The description string names
    // the field in the error, so every bound id must exist in activity_menu_food.
    view = Utils.findRequiredView(source, R.id.menu_food_image, "field 'menuFoodImage'");
    // castView fails when the found view is not of the field's type. A layout change to a
    // different widget class breaks binding here, not at first use.
    target.menuFoodImage = Utils.castView(view, R.id.menu_food_image, "field 'menuFoodImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.food_name_text, "field 'foodNameText'");
    target.foodNameText = Utils.castView(view, R.id.food_name_text, "field 'foodNameText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.food_calorie_text, "field 'foodCalorieText'");
    target.foodCalorieText = Utils.castView(view, R.id.food_calorie_text, "field 'foodCalorieText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.food_weight_text, "field 'foodWeightText'");
    target.foodWeightText = Utils.castView(view, R.id.food_weight_text, "field 'foodWeightText'", TextView.class);
    // otherFoodLayout and otherNameLayout are both bound as LinearLayout, so neither id can be
    // changed to another container type without changing its field.
    view = Utils.findRequiredView(source, R.id.other_food_layout, "field 'otherFoodLayout'");
    target.otherFoodLayout = Utils.castView(view, R.id.other_food_layout, "field 'otherFoodLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.other_name_layout, "field 'otherNameLayout'");
    target.otherNameLayout = Utils.castView(view, R.id.other_name_layout, "field 'otherNameLayout'", LinearLayout.class);
    // Materials binds two LinearLayouts and no TextView, unlike the four sections that follow it.
    view = Utils.findRequiredView(source, R.id.materials_detail_layout, "field 'materialsDetailLayout'");
    target.materialsDetailLayout = Utils.castView(view, R.id.materials_detail_layout, "field 'materialsDetailLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.materials_layout, "field 'materialsLayout'");
    target.materialsLayout = Utils.castView(view, R.id.materials_layout, "field 'materialsLayout'", LinearLayout.class);
    // From here practice, recommend, remind and tips each bind a TextView followed by a
    // LinearLayout; a new section would need both ids in the layout, both lines here and both
    // lines in unbind.
    view = Utils.findRequiredView(source, R.id.practice_text, "field 'practiceText'");
    target.practiceText = Utils.castView(view, R.id.practice_text, "field 'practiceText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.practice_layout, "field 'practiceLayout'");
    target.practiceLayout = Utils.castView(view, R.id.practice_layout, "field 'practiceLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.recommend_text, "field 'recommendText'");
    target.recommendText = Utils.castView(view, R.id.recommend_text, "field 'recommendText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.recommend_layout, "field 'recommendLayout'");
    target.recommendLayout = Utils.castView(view, R.id.recommend_layout, "field 'recommendLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.remind_text, "field 'remindText'");
    target.remindText = Utils.castView(view, R.id.remind_text, "field 'remindText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.remind_layout, "field 'remindLayout'");
    target.remindLayout = Utils.castView(view, R.id.remind_layout, "field 'remindLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tips_text, "field 'tipsText'");
    target.tipsText = Utils.castView(view, R.id.tips_text, "field 'tipsText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tips_layout, "field 'tipsLayout'");
    target.tipsLayout = Utils.castView(view, R.id.tips_layout, "field 'tipsLayout'", LinearLayout.class);
    // scrollView is cast to ObservableScrollView, so a plain ScrollView at this id would fail
    // castView.
    view = Utils.findRequiredView(source, R.id.scroll_view, "field 'scrollView'");
    target.scrollView = Utils.castView(view, R.id.scroll_view, "field 'scrollView'", ObservableScrollView.class);
    // titleBgView is declared as a plain View, so no cast is needed.
    view = Utils.findRequiredView(source, R.id.title_bg_view, "field 'titleBgView'");
    target.titleBgView = view;
    // title_text and title_left are also bound by other screens. Here title_left must be an
    // ImageButton, while SlimIntroductionActivity binds the same id as a TextView; castView checks
    // each layout on its own, so the two can differ.
    view = Utils.findRequiredView(source, R.id.title_text, "field 'titleText'");
    target.titleText = Utils.castView(view, R.id.title_text, "field 'titleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_left, "field 'titleLeft'");
    target.titleLeft = Utils.castView(view, R.id.title_left, "field 'titleLeft'", ImageButton.class);
  }

  /**
   * Nulls every field assigned in bind so the activity no longer references its views after
   * unbinding. Any field added to bind needs a matching line here.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since the first call already cleared target; each binding is meant
    // to be unbound once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference before touching fields, so it no longer holds the
    // activity once this call ends.
    this.target = null;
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
