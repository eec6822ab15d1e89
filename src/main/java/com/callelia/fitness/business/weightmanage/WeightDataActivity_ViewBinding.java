/*
 * Wires the weight-data screen's views into a WeightDataActivity. The constructor looks up each
 * required id in the given root view, casts it to the field's type and stores it on the target. It
 * also sets click listeners that forward to target.onClick. unbind nulls each stored field and
 * drops the target, so it works once and a second call throws. Between the two calls the activity
 * can use the fields; after unbind they are null.
 */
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
  /**
   * Set by the constructor and cleared by unbind; null marks the bindings as already cleared.
   */
  protected T target;

  public WeightDataActivity_ViewBinding(final T target, View source) {
    this.target = target;
    // Reused for each lookup; only the fields and listeners keep what it held.
    View view;
    // findRequiredView throws if the id is missing from the layout, so the layout must keep all of
    // these ids.
    view = Utils.findRequiredView(source, R.id.title_page_name, "field 'mTitlePageTv'");
    // castView fails with this description if the layout has a different view type under the id.
    target.mTitlePageTv = Utils.castView(view, R.id.title_page_name, "field 'mTitlePageTv'", TextView.class);
    // This id gets both a field and a click handler.
    view = Utils.findRequiredView(source, R.id.title_right_text, "field 'mTitleRightTv' and method 'onClick'");
    target.mTitleRightTv = Utils.castView(view, R.id.title_right_text, "field 'mTitleRightTv'", TextView.class);
    // ButterKnife's debouncing listener drops repeat clicks that arrive before the current one has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners call the same onClick, so the activity tells them apart by the
        // view's id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = Utils.castView(view, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.weight_graph_layout, "field 'lineChartGraphLayout'");
    // The layout must use LineChartHorizontalScrollView under weight_graph_layout and
    // WeightGraphView under weight_graph, or castView fails.
    target.lineChartGraphLayout = Utils.castView(view, R.id.weight_graph_layout, "field 'lineChartGraphLayout'", LineChartHorizontalScrollView.class);
    view = Utils.findRequiredView(source, R.id.weight_graph, "field 'weightGraph'");
    target.weightGraph = Utils.castView(view, R.id.weight_graph, "field 'weightGraph'", WeightGraphView.class);
    view = Utils.findRequiredView(source, R.id.last_month_linechart_tv, "field 'mLastMonthLcTv'");
    target.mLastMonthLcTv = Utils.castView(view, R.id.last_month_linechart_tv, "field 'mLastMonthLcTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pre_month_linechart_tv, "field 'mPreMonthLcTv'");
    target.mPreMonthLcTv = Utils.castView(view, R.id.pre_month_linechart_tv, "field 'mPreMonthLcTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.year_tips_view, "field 'mYearTipsView'");
    target.mYearTipsView = Utils.castView(view, R.id.year_tips_view, "field 'mYearTipsView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.current_weight_layout, "field 'mCurrentWeightLayout'");
    target.mCurrentWeightLayout = Utils.castView(view, R.id.current_weight_layout, "field 'mCurrentWeightLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.current_weight_textview, "field 'mCurrentWeightTextView'");
    target.mCurrentWeightTextView = Utils.castView(view, R.id.current_weight_textview, "field 'mCurrentWeightTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.current_weight_line_view, "field 'mCurrentWeightLineView'");
    // Cast to LinearLayout, so the view under this id in the layout must be one.
    target.mCurrentWeightLineView = Utils.castView(view, R.id.current_weight_line_view, "field 'mCurrentWeightLineView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.init_weight_textview, "field 'mInitWeightTextView'");
    target.mInitWeightTextView = Utils.castView(view, R.id.init_weight_textview, "field 'mInitWeightTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.target_weight_textview, "field 'mTargetWeightTextView'");
    target.mTargetWeightTextView = Utils.castView(view, R.id.target_weight_textview, "field 'mTargetWeightTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.weight_color_progress_view, "field 'mWeightProgressView'");
    // The field is declared as View, so no cast is needed.
    target.mWeightProgressView = view;
    view = Utils.findRequiredView(source, R.id.tabs_layout, "field 'tabsLayout'");
    target.tabsLayout = Utils.castView(view, R.id.tabs_layout, "field 'tabsLayout'", SegmentTabLayout.class);
    // Bound for clicks only; no field keeps this view.
    view = Utils.findRequiredView(source, R.id.title_left, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Like title_left, this button is bound for clicks only.
    view = Utils.findRequiredView(source, R.id.weight_reset_btn, "method 'onClick'");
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
    // A second unbind fails at once instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views; the local copy keeps the target reachable for the
    // lines below.
    this.target = null;
    // Each field set in the constructor is nulled here; a field added there needs a line here too.
    // The click listeners stay on the views; only the activity's references are cleared.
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
