/*
 * Binds a SlimPlanActivity.ContentViewHolder to its item view: seven fields covering weight texts,
 * a SimPlanBmiBar, a day label and a layout, plus four clickable views that all call the holder's
 * onClick(View). The lowest and standard weight texts are both fields and click sources, while
 * their two question views are listened to only. unbind nulls the seven fields and throws on a
 * second call.
 */
package com.callelia.fitness.ui.my.slimplan;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.callelia.fitness.R;
import com.callelia.fitness.ui.my.slimplan.views.SimPlanBmiBar;

public class SlimPlanActivity$ContentViewHolder_ViewBinding<T extends SlimPlanActivity.ContentViewHolder> implements Unbinder {
  protected T target;

  /**
   * Lookups search only beneath source, so every view holder's item layout must contain all eleven
   * ids or construction throws IllegalStateException.
   */
  public SlimPlanActivity$ContentViewHolder_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    // castView requires a TextView here; the description string is what the exception message
    // quotes.
    view = Utils.findRequiredView(source, R.id.view_weight_bar_current_weight_value_text, "field 'currentWeightText'");
    target.currentWeightText = Utils.castView(view, R.id.view_weight_bar_current_weight_value_text, "field 'currentWeightText'", TextView.class);
    // The description covers both the field and the method, since this one view is stored and also
    // gets a listener.
    view = Utils.findRequiredView(source, R.id.lowest_weight_textView, "field 'limitWeightText' and method 'onClick'");
    target.limitWeightText = Utils.castView(view, R.id.lowest_weight_textView, "field 'limitWeightText'", TextView.class);
    // butterknife's DebouncingOnClickListener drops repeat taps until it re-enables itself on the
    // next main-thread turn, so each tap yields one onClick.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(android.view.View p0) {
          target.onClick(p0);
        }
      });
    // Same pattern as the lowest weight text: stored as standardWeightText and forwarded to
    // onClick.
    view = Utils.findRequiredView(source, R.id.standard_weight_textView, "field 'standardWeightText' and method 'onClick'");
    target.standardWeightText = Utils.castView(view, R.id.standard_weight_textView, "field 'standardWeightText'", TextView.class);
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(android.view.View p0) {
          target.onClick(p0);
        }
      });
    view = Utils.findRequiredView(source, R.id.view_weight_bar_current_weight_status_text, "field 'barWeightStatusText'");
    target.barWeightStatusText = Utils.castView(view, R.id.view_weight_bar_current_weight_status_text, "field 'barWeightStatusText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.slim_plan_bmi_bar, "field 'simPlanBmiBar'");
    // The cast is to the SimPlanBmiBar class, so the layout must hold that widget or a subclass at
    // this id.
    target.simPlanBmiBar = Utils.castView(view, R.id.slim_plan_bmi_bar, "field 'simPlanBmiBar'", SimPlanBmiBar.class);
    view = Utils.findRequiredView(source, R.id.activity_my_slim_plan_plan_end_days_textView, "field 'dayText'");
    target.dayText = Utils.castView(view, R.id.activity_my_slim_plan_plan_end_days_textView, "field 'dayText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.slim_plan_schema_layout, "field 'slimPlanSchemaLayout'");
    target.slimPlanSchemaLayout = Utils.castView(view, R.id.slim_plan_schema_layout, "field 'slimPlanSchemaLayout'", LinearLayout.class);
    // The question views are not stored; onClick receives them and must separate them from the
    // weight texts by the view passed in.
    view = Utils.findRequiredView(source, R.id.lowest_weight_textView_question, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(android.view.View p0) {
          target.onClick(p0);
        }
      });
    // Second question view, handled by the same onClick as the other three clickables.
    view = Utils.findRequiredView(source, R.id.standard_weight_textView_question, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(android.view.View p0) {
          target.onClick(p0);
        }
      });
  }

  @Override public void unbind() {
    T target = this.target;
    // The null check makes unbind one-shot; a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    // Nulling the seven fields lets the holder drop its views; the four listeners stay on the
    // views themselves.
    target.currentWeightText = null;
    target.limitWeightText = null;
    target.standardWeightText = null;
    target.barWeightStatusText = null;
    target.simPlanBmiBar = null;
    target.dayText = null;
    target.slimPlanSchemaLayout = null;
  }
}
