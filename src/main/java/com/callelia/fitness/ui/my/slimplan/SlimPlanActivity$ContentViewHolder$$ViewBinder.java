package com.callelia.fitness.ui.my.slimplan;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.callelia.fitness.R;
import com.callelia.fitness.ui.my.slimplan.views.SimPlanBmiBar;

/**
 * Binds ContentViewHolder's seven view fields and sends clicks on the two weight texts and their
 * two question icons to its onClick.
 */
public class SlimPlanActivity$ContentViewHolder$$ViewBinder<T extends SlimPlanActivity.ContentViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_weight_bar_current_weight_value_text, "field 'currentWeightText'");
    target.currentWeightText = (TextView) finder.castView(view, R.id.view_weight_bar_current_weight_value_text, "field 'currentWeightText'");
    // This text view serves as both a field and a click target.
    view = finder.findRequiredView(source, R.id.lowest_weight_textView, "field 'limitWeightText' and method 'onClick'");
    target.limitWeightText = (TextView) finder.castView(view, R.id.lowest_weight_textView, "field 'limitWeightText'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(android.view.View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.standard_weight_textView, "field 'standardWeightText' and method 'onClick'");
    target.standardWeightText = (TextView) finder.castView(view, R.id.standard_weight_textView, "field 'standardWeightText'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(android.view.View p0) {
          target.onClick(p0);
        }
      });
    // From here on, views are only found and cast; no listeners are attached.
    view = finder.findRequiredView(source, R.id.view_weight_bar_current_weight_status_text, "field 'barWeightStatusText'");
    target.barWeightStatusText = (TextView) finder.castView(view, R.id.view_weight_bar_current_weight_status_text, "field 'barWeightStatusText'");
    view = finder.findRequiredView(source, R.id.slim_plan_bmi_bar, "field 'simPlanBmiBar'");
    target.simPlanBmiBar = (SimPlanBmiBar) finder.castView(view, R.id.slim_plan_bmi_bar, "field 'simPlanBmiBar'");
    view = finder.findRequiredView(source, R.id.activity_my_slim_plan_plan_end_days_textView, "field 'dayText'");
    target.dayText = (TextView) finder.castView(view, R.id.activity_my_slim_plan_plan_end_days_textView, "field 'dayText'");
    view = finder.findRequiredView(source, R.id.slim_plan_schema_layout, "field 'slimPlanSchemaLayout'");
    target.slimPlanSchemaLayout = (LinearLayout) finder.castView(view, R.id.slim_plan_schema_layout, "field 'slimPlanSchemaLayout'");
    // The question icons get click handlers but no fields, so unbind has nothing to clear for
    // them.
    view = finder.findRequiredView(source, R.id.lowest_weight_textView_question, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(android.view.View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.standard_weight_textView_question, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(android.view.View p0) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the seven fields are nulled; listeners set in bind remain on the views.
   */
  @Override public void unbind(T target) {
    target.currentWeightText = null;
    target.limitWeightText = null;
    target.standardWeightText = null;
    target.barWeightStatusText = null;
    target.simPlanBmiBar = null;
    target.dayText = null;
    target.slimPlanSchemaLayout = null;
  }
}
