/*
 * Butter Knife binding for WeightDataActivity. The constructor looks up each id under source,
 * casts the view into the activity's field, and attaches click listeners that forward to the
 * activity's onClick. unbind later sets those fields to null. The fields therefore hold views only
 * between construction and unbind, and unbind may run once per binding.
 */
package com.callelia.fitness.qingplus.thin.weight;

import android.view.View;

import android.widget.RelativeLayout;
import android.widget.TextView;
import com.callelia.fitness.qingplus.thin.weight.linechart.LineChartHorizontalScrollView;
import com.callelia.fitness.qingplus.thin.weight.linechart.WeightGraphView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.callelia.fitness.R;

/**
 * Binds each field and click handler of WeightDataActivity to its view by id. Every view here is
 * required, so a layout missing any of these ids fails at bind time rather than leaving a null
 * field.
 */
public class WeightDataActivity_ViewBinding<T extends WeightDataActivity> implements Unbinder {
  /**
   * The activity being bound. unbind sets this to null and uses that null to detect a second call.
   */
  protected T target;

  /**
   * Each description string names the field or method for the error message that Butter Knife
   * raises when an id is missing or the view has the wrong type.
   */
  public WeightDataActivity_ViewBinding(final T target, View source) {
    this.target = target;
    // One local is reused for every lookup, so each findRequiredView must be followed by the
    // castView or listener that uses the same id.
    View view;
    view = Utils.findRequiredView(source, R.id.title_page_name, "field 'mTitlePageTv'");
    // castView checks the view against the given class and throws if it is not a TextView, so a
    // layout change of element type fails here.
    target.mTitlePageTv = Utils.castView(view, R.id.title_page_name, "field 'mTitlePageTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.weight_graph_layout, "field 'lineChartGraphLayout'");
    // The layout's element at this id must be a LineChartHorizontalScrollView or a subclass of it.
    target.lineChartGraphLayout = Utils.castView(view, R.id.weight_graph_layout, "field 'lineChartGraphLayout'", LineChartHorizontalScrollView.class);
    // The graph view is both a bound field and a click target. Its clicks reach onClick, which
    // selects the point nearest the graph's recorded touch x.
    view = Utils.findRequiredView(source, R.id.weight_graph, "field 'weightGraph' and method 'onClick'");
    // The description names both the field and the method because this single lookup serves both.
    target.weightGraph = Utils.castView(view, R.id.weight_graph, "field 'weightGraph'", WeightGraphView.class);
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so a double tap cannot open two editors.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same onClick with the clicked view, so onClick has to tell
        // the sources apart by view id.
        target.onClick(p0);
      }
    });
    // The remaining fields are bound for display only, and no listener is attached to them.
    view = Utils.findRequiredView(source, R.id.last_month_linechart_tv, "field 'mLastMonthLcTv'");
    target.mLastMonthLcTv = Utils.castView(view, R.id.last_month_linechart_tv, "field 'mLastMonthLcTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pre_month_linechart_tv, "field 'mPreMonthLcTv'");
    target.mPreMonthLcTv = Utils.castView(view, R.id.pre_month_linechart_tv, "field 'mPreMonthLcTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dashed_line_layout, "field 'mDashedLineLayout'");
    target.mDashedLineLayout = Utils.castView(view, R.id.dashed_line_layout, "field 'mDashedLineLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.target_weight_textview, "field 'mTargetWeightTextView'");
    target.mTargetWeightTextView = Utils.castView(view, R.id.target_weight_textview, "field 'mTargetWeightTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.select_weight_bmi_textview, "field 'mChooseBmiTextView'");
    target.mChooseBmiTextView = Utils.castView(view, R.id.select_weight_bmi_textview, "field 'mChooseBmiTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.select_weight_bmi_state_textview, "field 'mChooseBmiStateTextView'");
    target.mChooseBmiStateTextView = Utils.castView(view, R.id.select_weight_bmi_state_textview, "field 'mChooseBmiStateTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.select_weight_textview, "field 'mChooseWeightTextView'");
    target.mChooseWeightTextView = Utils.castView(view, R.id.select_weight_textview, "field 'mChooseWeightTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.select_weight_time_textview, "field 'mChooseTimeTextView'");
    target.mChooseTimeTextView = Utils.castView(view, R.id.select_weight_time_textview, "field 'mChooseTimeTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.select_weight_date_textview, "field 'mChooseDateTextView'");
    target.mChooseDateTextView = Utils.castView(view, R.id.select_weight_date_textview, "field 'mChooseDateTextView'", TextView.class);
    // These three ids are bound for clicks only, with no field, which is why unbind has nothing of
    // theirs to clear.
    view = Utils.findRequiredView(source, R.id.title_left, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_target_weight_button, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_today_weight_button, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind on the same binding ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so this binding cannot be used again even if a later
    // step fails.
    this.target = null;
    // Only the fields are reset here; the click listeners set in the constructor remain on their
    // views.
    target.mTitlePageTv = null;
    target.lineChartGraphLayout = null;
    target.weightGraph = null;
    target.mLastMonthLcTv = null;
    target.mPreMonthLcTv = null;
    target.mDashedLineLayout = null;
    target.mTargetWeightTextView = null;
    target.mChooseBmiTextView = null;
    target.mChooseBmiStateTextView = null;
    target.mChooseWeightTextView = null;
    target.mChooseTimeTextView = null;
    target.mChooseDateTextView = null;
  }
}
