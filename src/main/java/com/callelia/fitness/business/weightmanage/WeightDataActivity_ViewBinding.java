package com.callelia.fitness.business.weightmanage;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.flyco.tablayout.SegmentTabLayout;
import com.callelia.fitness.R;
import com.callelia.fitness.business.weightmanage.linechart.LineChartHorizontalScrollView;
import com.callelia.fitness.business.weightmanage.linechart.WeightGraphView;

/**
 * Binds each annotated field of WeightDataActivity by view id and routes the three clickable ids
 * to its onClick.
 */
public class WeightDataActivity_ViewBinding<T extends WeightDataActivity> implements Unbinder {
  protected T target;

  public WeightDataActivity_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    // findRequiredView throws if the id is missing from the layout, so the layout must keep all of
    // these ids.
    view = (View) Utils.findRequiredView(source, R.id.title_page_name, "field 'mTitlePageTv'");
    target.mTitlePageTv = (TextView) Utils.castView(view, R.id.title_page_name, "field 'mTitlePageTv'", TextView.class);
    // This id gets both a field and a click handler.
    view = (View) Utils.findRequiredView(source, R.id.title_right_text, "field 'mTitleRightTv' and method 'onClick'");
    target.mTitleRightTv = (TextView) Utils.castView(view, R.id.title_right_text, "field 'mTitleRightTv'", TextView.class);
    // ButterKnife's debouncing listener drops repeat clicks that arrive before the current one has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) Utils.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = (ScrollView) Utils.castView(view, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    view = (View) Utils.findRequiredView(source, R.id.weight_graph_layout, "field 'lineChartGraphLayout'");
    target.lineChartGraphLayout = (LineChartHorizontalScrollView) Utils.castView(view, R.id.weight_graph_layout, "field 'lineChartGraphLayout'", LineChartHorizontalScrollView.class);
    view = (View) Utils.findRequiredView(source, R.id.weight_graph, "field 'weightGraph'");
    target.weightGraph = (WeightGraphView) Utils.castView(view, R.id.weight_graph, "field 'weightGraph'", WeightGraphView.class);
    view = (View) Utils.findRequiredView(source, R.id.last_month_linechart_tv, "field 'mLastMonthLcTv'");
    target.mLastMonthLcTv = (TextView) Utils.castView(view, R.id.last_month_linechart_tv, "field 'mLastMonthLcTv'", TextView.class);
    view = (View) Utils.findRequiredView(source, R.id.pre_month_linechart_tv, "field 'mPreMonthLcTv'");
    target.mPreMonthLcTv = (TextView) Utils.castView(view, R.id.pre_month_linechart_tv, "field 'mPreMonthLcTv'", TextView.class);
    view = (View) Utils.findRequiredView(source, R.id.year_tips_view, "field 'mYearTipsView'");
    target.mYearTipsView = (TextView) Utils.castView(view, R.id.year_tips_view, "field 'mYearTipsView'", TextView.class);
    view = (View) Utils.findRequiredView(source, R.id.current_weight_layout, "field 'mCurrentWeightLayout'");
    target.mCurrentWeightLayout = (LinearLayout) Utils.castView(view, R.id.current_weight_layout, "field 'mCurrentWeightLayout'", LinearLayout.class);
    view = (View) Utils.findRequiredView(source, R.id.current_weight_textview, "field 'mCurrentWeightTextView'");
    target.mCurrentWeightTextView = (TextView) Utils.castView(view, R.id.current_weight_textview, "field 'mCurrentWeightTextView'", TextView.class);
    view = (View) Utils.findRequiredView(source, R.id.current_weight_line_view, "field 'mCurrentWeightLineView'");
    target.mCurrentWeightLineView = (LinearLayout) Utils.castView(view, R.id.current_weight_line_view, "field 'mCurrentWeightLineView'", LinearLayout.class);
    view = (View) Utils.findRequiredView(source, R.id.init_weight_textview, "field 'mInitWeightTextView'");
    target.mInitWeightTextView = (TextView) Utils.castView(view, R.id.init_weight_textview, "field 'mInitWeightTextView'", TextView.class);
    view = (View) Utils.findRequiredView(source, R.id.target_weight_textview, "field 'mTargetWeightTextView'");
    target.mTargetWeightTextView = (TextView) Utils.castView(view, R.id.target_weight_textview, "field 'mTargetWeightTextView'", TextView.class);
    view = (View) Utils.findRequiredView(source, R.id.weight_color_progress_view, "field 'mWeightProgressView'");
    // The field is declared as View, so no cast is needed.
    target.mWeightProgressView = view;
    view = (View) Utils.findRequiredView(source, R.id.tabs_layout, "field 'tabsLayout'");
    target.tabsLayout = (SegmentTabLayout) Utils.castView(view, R.id.tabs_layout, "field 'tabsLayout'", SegmentTabLayout.class);
    // Bound for clicks only; no field keeps this view.
    view = (View) Utils.findRequiredView(source, R.id.title_left, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) Utils.findRequiredView(source, R.id.weight_reset_btn, "method 'onClick'");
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.mTitlePageTv = null;
    target.mTitleRightTv = null;
    target.scrollView = null;
    target.lineChartGraphLayout = null;
    target.weightGraph = null;
    target.mLastMonthLcTv = null;
    target.mPreMonthLcTv = null;
    target.mYearTipsView = null;
    target.mCurrentWeightLayout = null;
    target.mCurrentWeightTextView = null;
    target.mCurrentWeightLineView = null;
    target.mInitWeightTextView = null;
    target.mTargetWeightTextView = null;
    target.mWeightProgressView = null;
    target.tabsLayout = null;
  }
}
