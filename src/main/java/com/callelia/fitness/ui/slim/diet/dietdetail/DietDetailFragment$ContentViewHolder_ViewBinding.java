/*
 * Binds the diet detail fragment's content holder with the same twelve ids and field names as the
 * detail activity's content-holder binding. The same four views route their clicks to onClick. The
 * constructor fills the fields in order and throws at the first missing id or wrong type. unbind
 * clears the twelve fields once, and a second call throws.
 */
package com.callelia.fitness.ui.slim.diet.dietdetail;

import android.view.View;

import android.support.v7.widget.CardView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.callelia.fitness.R;

/**
 * Every id listed here must exist in the content layout, or binding fails at findRequiredView.
 */
public class DietDetailFragment$ContentViewHolder_ViewBinding<T extends DietDetailFragment.ContentViewHolder> implements Unbinder {
  /**
   * Held only so unbind can reach the holder, and nulled on the first unbind.
   */
  protected T target;

  public DietDetailFragment$ContentViewHolder_ViewBinding(final T target, View source) {
    // Stored before the lookups. The listeners below capture the final target parameter, not this
    // field.
    this.target = target;
    View view;
    // The radio group is bound ahead of its four RadioButton children. The children are bound
    // separately further down, so the group and each button are distinct fields.
    view = Utils.findRequiredView(source, R.id.slim_diet_detail_content_diet_type_radio_group, "field 'radioGroup'");
    target.radioGroup = Utils.castView(view, R.id.slim_diet_detail_content_diet_type_radio_group, "field 'radioGroup'", RadioGroup.class);
    // The city card, the add text, the switch text and the food list button all route clicks to
    // target.onClick. The debouncing listener suppresses rapid repeat clicks.
    view = Utils.findRequiredView(source, R.id.slim_diet_detail_content_city_layout, "field 'cityCardView' and method 'onClick'");
    target.cityCardView = Utils.castView(view, R.id.slim_diet_detail_content_city_layout, "field 'cityCardView'", CardView.class);
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          // p0 is whichever routed view was tapped. The single onClick must branch on its id to
          // choose among the four click views.
          target.onClick(p0);
        }
      });
    // The city text is only stored. Its click handling comes through the card above, not through
    // this field.
    view = Utils.findRequiredView(source, R.id.slim_diet_detail_city_text, "field 'cityTextView'");
    target.cityTextView = Utils.castView(view, R.id.slim_diet_detail_city_text, "field 'cityTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.slim_diet_detail_model_layout, "field 'modelLayout'");
    target.modelLayout = Utils.castView(view, R.id.slim_diet_detail_model_layout, "field 'modelLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.diet_today_detail_caloris_text, "field 'caloriesText'");
    target.caloriesText = Utils.castView(view, R.id.diet_today_detail_caloris_text, "field 'caloriesText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.diet_add_food_text, "field 'dietAddText' and method 'onClick'");
    // One lookup both fills dietAddText and receives the listener, so the field and the click
    // route always point at the same view.
    target.dietAddText = Utils.castView(view, R.id.diet_add_food_text, "field 'dietAddText'", TextView.class);
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = Utils.findRequiredView(source, R.id.diet_add_result_text, "field 'dietResultText'");
    target.dietResultText = Utils.castView(view, R.id.diet_add_result_text, "field 'dietResultText'", TextView.class);
    // The refresh text is the third view that is both stored and routed, and its description
    // string names both uses.
    view = Utils.findRequiredView(source, R.id.diet_refresh_recipe, "field 'dietRefreshText' and method 'onClick'");
    target.dietRefreshText = Utils.castView(view, R.id.diet_refresh_recipe, "field 'dietRefreshText'", TextView.class);
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // The four meal radio buttons get fields only. Nothing in this binding attaches check or click
    // handling to them.
    view = Utils.findRequiredView(source, R.id.slim_diet_detail_content_diet_breakfast, "field 'slimDietDetailContentDietBreakfast'");
    target.slimDietDetailContentDietBreakfast = Utils.castView(view, R.id.slim_diet_detail_content_diet_breakfast, "field 'slimDietDetailContentDietBreakfast'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.slim_diet_detail_content_diet_lunch, "field 'slimDietDetailContentDietLunch'");
    target.slimDietDetailContentDietLunch = Utils.castView(view, R.id.slim_diet_detail_content_diet_lunch, "field 'slimDietDetailContentDietLunch'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.slim_diet_detail_content_diet_dinner, "field 'slimDietDetailContentDietDinner'");
    target.slimDietDetailContentDietDinner = Utils.castView(view, R.id.slim_diet_detail_content_diet_dinner, "field 'slimDietDetailContentDietDinner'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.slim_diet_detail_content_diet_add, "field 'slimDietDetailContentDietAdd'");
    target.slimDietDetailContentDietAdd = Utils.castView(view, R.id.slim_diet_detail_content_diet_add, "field 'slimDietDetailContentDietAdd'", RadioButton.class);
    // This button is bound for its click only and has no field, so unbind has nothing to clear for
    // it.
    view = Utils.findRequiredView(source, R.id.diet_food_list_button, "method 'onClick'");
    // Because the listener goes on the uncast view, any view type at this id is accepted.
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
  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target before the fields means a second call fails at the null check instead
    // of repeating the work.
    this.target = null;
    // The fields are cleared in the same order they were bound. Anything that reads them after
    // this point gets null.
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
