package com.callelia.fitness.ui.slim.diet.dietdetail;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.callelia.fitness.R;

/**
 * Every id listed here must exist in the content layout, or binding fails at findRequiredView.
 */
public class DietDetailFragment$ContentViewHolder$$ViewBinder<T extends DietDetailFragment.ContentViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.slim_diet_detail_content_diet_type_radio_group, "field 'radioGroup'");
    target.radioGroup = finder.castView(view, R.id.slim_diet_detail_content_diet_type_radio_group, "field 'radioGroup'");
    // The city card, the add text, the switch text and the food list button all route clicks to
    // target.onClick. The debouncing listener suppresses rapid repeat clicks.
    view = finder.findRequiredView(source, R.id.slim_diet_detail_content_city_layout, "field 'cityCardView' and method 'onClick'");
    target.cityCardView = finder.castView(view, R.id.slim_diet_detail_content_city_layout, "field 'cityCardView'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.slim_diet_detail_city_text, "field 'cityTextView'");
    target.cityTextView = finder.castView(view, R.id.slim_diet_detail_city_text, "field 'cityTextView'");
    view = finder.findRequiredView(source, R.id.slim_diet_detail_model_layout, "field 'modelLayout'");
    target.modelLayout = finder.castView(view, R.id.slim_diet_detail_model_layout, "field 'modelLayout'");
    view = finder.findRequiredView(source, R.id.diet_today_detail_caloris_text, "field 'caloriesText'");
    target.caloriesText = finder.castView(view, R.id.diet_today_detail_caloris_text, "field 'caloriesText'");
    view = finder.findRequiredView(source, R.id.diet_add_food_text, "field 'dietAddText' and method 'onClick'");
    target.dietAddText = finder.castView(view, R.id.diet_add_food_text, "field 'dietAddText'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.diet_add_result_text, "field 'dietResultText'");
    target.dietResultText = finder.castView(view, R.id.diet_add_result_text, "field 'dietResultText'");
    view = finder.findRequiredView(source, R.id.diet_refresh_recipe, "field 'dietRefreshText' and method 'onClick'");
    target.dietRefreshText = finder.castView(view, R.id.diet_refresh_recipe, "field 'dietRefreshText'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.slim_diet_detail_content_diet_breakfast, "field 'slimDietDetailContentDietBreakfast'");
    target.slimDietDetailContentDietBreakfast = finder.castView(view, R.id.slim_diet_detail_content_diet_breakfast, "field 'slimDietDetailContentDietBreakfast'");
    view = finder.findRequiredView(source, R.id.slim_diet_detail_content_diet_lunch, "field 'slimDietDetailContentDietLunch'");
    target.slimDietDetailContentDietLunch = finder.castView(view, R.id.slim_diet_detail_content_diet_lunch, "field 'slimDietDetailContentDietLunch'");
    view = finder.findRequiredView(source, R.id.slim_diet_detail_content_diet_dinner, "field 'slimDietDetailContentDietDinner'");
    target.slimDietDetailContentDietDinner = finder.castView(view, R.id.slim_diet_detail_content_diet_dinner, "field 'slimDietDetailContentDietDinner'");
    view = finder.findRequiredView(source, R.id.slim_diet_detail_content_diet_add, "field 'slimDietDetailContentDietAdd'");
    target.slimDietDetailContentDietAdd = finder.castView(view, R.id.slim_diet_detail_content_diet_add, "field 'slimDietDetailContentDietAdd'");
    // This button is bound for its click only and has no field, so unbind has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.diet_food_list_button, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Clears the fields only. Click listeners stay attached to the views, and they still hold the
   * target.
   */
  @Override public void unbind(T target) {
    target.radioGroup = null;
    target.cityCardView = null;
    target.cityTextView = null;
    target.modelLayout = null;
    target.caloriesText = null;
    target.dietAddText = null;
    target.dietResultText = null;
    target.dietRefreshText = null;
    target.slimDietDetailContentDietBreakfast = null;
    target.slimDietDetailContentDietLunch = null;
    target.slimDietDetailContentDietDinner = null;
    target.slimDietDetailContentDietAdd = null;
  }
}
