package com.callelia.fitness.qingplus.thin.weight;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.callelia.fitness.R;

/**
 * Binds each field and click handler of WeightDataActivity to its view by id. Every view here is
 * required, so a layout missing any of these ids fails at bind time rather than leaving a null
 * field.
 */
public class WeightDataActivity$$ViewBinder<T extends WeightDataActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_page_name, "field 'mTitlePageTv'");
    target.mTitlePageTv = finder.castView(view, R.id.title_page_name, "field 'mTitlePageTv'");
    view = finder.findRequiredView(source, R.id.weight_graph_layout, "field 'lineChartGraphLayout'");
    target.lineChartGraphLayout = finder.castView(view, R.id.weight_graph_layout, "field 'lineChartGraphLayout'");
    // The graph view is both a bound field and a click target. Its clicks reach onClick, which
    // selects the point nearest the graph's recorded touch x.
    view = finder.findRequiredView(source, R.id.weight_graph, "field 'weightGraph' and method 'onClick'");
    target.weightGraph = finder.castView(view, R.id.weight_graph, "field 'weightGraph'");
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so a double tap cannot open two editors.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.last_month_linechart_tv, "field 'mLastMonthLcTv'");
    target.mLastMonthLcTv = finder.castView(view, R.id.last_month_linechart_tv, "field 'mLastMonthLcTv'");
    view = finder.findRequiredView(source, R.id.pre_month_linechart_tv, "field 'mPreMonthLcTv'");
    target.mPreMonthLcTv = finder.castView(view, R.id.pre_month_linechart_tv, "field 'mPreMonthLcTv'");
    view = finder.findRequiredView(source, R.id.dashed_line_layout, "field 'mDashedLineLayout'");
    target.mDashedLineLayout = finder.castView(view, R.id.dashed_line_layout, "field 'mDashedLineLayout'");
    view = finder.findRequiredView(source, R.id.target_weight_textview, "field 'mTargetWeightTextView'");
    target.mTargetWeightTextView = finder.castView(view, R.id.target_weight_textview, "field 'mTargetWeightTextView'");
    view = finder.findRequiredView(source, R.id.select_weight_bmi_textview, "field 'mChooseBmiTextView'");
    target.mChooseBmiTextView = finder.castView(view, R.id.select_weight_bmi_textview, "field 'mChooseBmiTextView'");
    view = finder.findRequiredView(source, R.id.select_weight_bmi_state_textview, "field 'mChooseBmiStateTextView'");
    target.mChooseBmiStateTextView = finder.castView(view, R.id.select_weight_bmi_state_textview, "field 'mChooseBmiStateTextView'");
    view = finder.findRequiredView(source, R.id.select_weight_textview, "field 'mChooseWeightTextView'");
    target.mChooseWeightTextView = finder.castView(view, R.id.select_weight_textview, "field 'mChooseWeightTextView'");
    view = finder.findRequiredView(source, R.id.select_weight_time_textview, "field 'mChooseTimeTextView'");
    target.mChooseTimeTextView = finder.castView(view, R.id.select_weight_time_textview, "field 'mChooseTimeTextView'");
    view = finder.findRequiredView(source, R.id.select_weight_date_textview, "field 'mChooseDateTextView'");
    target.mChooseDateTextView = finder.castView(view, R.id.select_weight_date_textview, "field 'mChooseDateTextView'");
    view = finder.findRequiredView(source, R.id.title_left, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_target_weight_button, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_today_weight_button, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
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
