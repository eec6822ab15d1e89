package com.callelia.fitness.business.weightmanage;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.flyco.tablayout.SegmentTabLayout;
import com.callelia.fitness.R;
import com.callelia.fitness.business.weightmanage.linechart.LineChartHorizontalScrollView;
import com.callelia.fitness.business.weightmanage.linechart.WeightGraphView;

/**
 * Binds each annotated field of WeightDataActivity by view id and routes the three clickable ids
 * to its onClick.
 */
public class WeightDataActivity$$ViewBinder<T extends WeightDataActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing from the layout, so the layout must keep all of
    // these ids.
    view = (View) finder.findRequiredView(source, R.id.title_page_name, "field 'mTitlePageTv'");
    target.mTitlePageTv = (TextView) finder.castView(view, R.id.title_page_name, "field 'mTitlePageTv'");
    // This id gets both a field and a click handler.
    view = (View) finder.findRequiredView(source, R.id.title_right_text, "field 'mTitleRightTv' and method 'onClick'");
    target.mTitleRightTv = (TextView) finder.castView(view, R.id.title_right_text, "field 'mTitleRightTv'");
    // ButterKnife's debouncing listener drops repeat clicks that arrive before the current one has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = (ScrollView) finder.castView(view, R.id.scrollView, "field 'scrollView'");
    view = (View) finder.findRequiredView(source, R.id.weight_graph_layout, "field 'lineChartGraphLayout'");
    target.lineChartGraphLayout = (LineChartHorizontalScrollView) finder.castView(view, R.id.weight_graph_layout, "field 'lineChartGraphLayout'");
    view = (View) finder.findRequiredView(source, R.id.weight_graph, "field 'weightGraph'");
    target.weightGraph = (WeightGraphView) finder.castView(view, R.id.weight_graph, "field 'weightGraph'");
    view = (View) finder.findRequiredView(source, R.id.last_month_linechart_tv, "field 'mLastMonthLcTv'");
    target.mLastMonthLcTv = (TextView) finder.castView(view, R.id.last_month_linechart_tv, "field 'mLastMonthLcTv'");
    view = (View) finder.findRequiredView(source, R.id.pre_month_linechart_tv, "field 'mPreMonthLcTv'");
    target.mPreMonthLcTv = (TextView) finder.castView(view, R.id.pre_month_linechart_tv, "field 'mPreMonthLcTv'");
    view = (View) finder.findRequiredView(source, R.id.year_tips_view, "field 'mYearTipsView'");
    target.mYearTipsView = (TextView) finder.castView(view, R.id.year_tips_view, "field 'mYearTipsView'");
    view = (View) finder.findRequiredView(source, R.id.current_weight_layout, "field 'mCurrentWeightLayout'");
    target.mCurrentWeightLayout = (LinearLayout) finder.castView(view, R.id.current_weight_layout, "field 'mCurrentWeightLayout'");
    view = (View) finder.findRequiredView(source, R.id.current_weight_textview, "field 'mCurrentWeightTextView'");
    target.mCurrentWeightTextView = (TextView) finder.castView(view, R.id.current_weight_textview, "field 'mCurrentWeightTextView'");
    view = (View) finder.findRequiredView(source, R.id.current_weight_line_view, "field 'mCurrentWeightLineView'");
    target.mCurrentWeightLineView = (LinearLayout) finder.castView(view, R.id.current_weight_line_view, "field 'mCurrentWeightLineView'");
    view = (View) finder.findRequiredView(source, R.id.init_weight_textview, "field 'mInitWeightTextView'");
    target.mInitWeightTextView = (TextView) finder.castView(view, R.id.init_weight_textview, "field 'mInitWeightTextView'");
    view = (View) finder.findRequiredView(source, R.id.target_weight_textview, "field 'mTargetWeightTextView'");
    target.mTargetWeightTextView = (TextView) finder.castView(view, R.id.target_weight_textview, "field 'mTargetWeightTextView'");
    view = (View) finder.findRequiredView(source, R.id.weight_color_progress_view, "field 'mWeightProgressView'");
    // The field is declared as View, so no cast is needed.
    target.mWeightProgressView = view;
    view = (View) finder.findRequiredView(source, R.id.tabs_layout, "field 'tabsLayout'");
    target.tabsLayout = (SegmentTabLayout) finder.castView(view, R.id.tabs_layout, "field 'tabsLayout'");
    // Bound for clicks only; no field keeps this view.
    view = (View) finder.findRequiredView(source, R.id.title_left, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.weight_reset_btn, "method 'onClick'");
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
