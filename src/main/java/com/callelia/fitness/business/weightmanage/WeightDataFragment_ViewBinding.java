/*
 * Binds the views of a WeightDataFragment layout to the fragment's fields, routes clicks on two of
 * them to the fragment's onClick, and undoes all of this in unbind. The constructor looks up each
 * view in source by resource id and casts it to the field's type, so a missing view or a wrong
 * type fails while binding rather than later. The two clickable views are kept in this object's
 * own fields so that unbind can remove their listeners. Construct once, then call unbind at most
 * once; a second call throws.
 */
package com.callelia.fitness.business.weightmanage;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.callelia.fitness.R;
import com.callelia.fitness.business.weightmanage.linechart.LineChartHorizontalScrollView;
import com.callelia.fitness.business.weightmanage.linechart.WeightGraphView;
import com.callelia.fitness.view.VerticalScrollView;

public class WeightDataFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; null means the bindings are already cleared.
   */
  private WeightDataFragment target;

  /**
   * Kept only so unbind can detach the click listener from this view.
   */
  private View weightGraphView;

  private View weightRecordBtnView;

  public WeightDataFragment_ViewBinding(final WeightDataFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if the id is not found in source; the
    // quoted text names the field in that error message.
    target.lineChartGraphLayout = Utils.findRequiredViewAsType(source, R.id.weight_graph_layout, "field 'lineChartGraphLayout'", LineChartHorizontalScrollView.class);
    target.verticalScrollView = Utils.findRequiredViewAsType(source, R.id.weight_scroll_view, "field 'verticalScrollView'", VerticalScrollView.class);
    View view;
    // Looked up and cast in two steps because the same View is needed both for the field and for
    // attaching the listener below.
    view = Utils.findRequiredView(source, R.id.weight_graph, "field 'weightGraph' and method 'onClick'");
    target.weightGraph = Utils.castView(view, R.id.weight_graph, "field 'weightGraph'", WeightGraphView.class);
    weightGraphView = view;
    // The debouncing listener ignores further clicks until it re-enables itself, so a quick double
    // tap reaches target.onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLastMonthLcTv = Utils.findRequiredViewAsType(source, R.id.last_month_linechart_tv, "field 'mLastMonthLcTv'", TextView.class);
    target.mPreMonthLcTv = Utils.findRequiredViewAsType(source, R.id.pre_month_linechart_tv, "field 'mPreMonthLcTv'", TextView.class);
    target.mCurrentWeightLayout = Utils.findRequiredViewAsType(source, R.id.current_weight_layout, "field 'mCurrentWeightLayout'", LinearLayout.class);
    target.mCurrentWeightTextView = Utils.findRequiredViewAsType(source, R.id.current_weight_textview, "field 'mCurrentWeightTextView'", TextView.class);
    target.mCurrentWeightLineView = Utils.findRequiredViewAsType(source, R.id.current_weight_line_view, "field 'mCurrentWeightLineView'", LinearLayout.class);
    target.mInitWeightTextView = Utils.findRequiredViewAsType(source, R.id.init_weight_textview, "field 'mInitWeightTextView'", TextView.class);
    target.mTargetWeightTextView = Utils.findRequiredViewAsType(source, R.id.target_weight_textview, "field 'mTargetWeightTextView'", TextView.class);
    // Looked up without a type cast, so any view with this id is accepted for this field.
    target.mWeightProgressView = Utils.findRequiredView(source, R.id.weight_color_progress_view, "field 'mWeightProgressView'");
    view = Utils.findRequiredView(source, R.id.weight_record_btn, "field 'weight_record_btn' and method 'onClick'");
    target.weight_record_btn = Utils.castView(view, R.id.weight_record_btn, "field 'weight_record_btn'", Button.class);
    weightRecordBtnView = view;
    // Both clickable views call the same target.onClick, so the fragment has to tell them apart by
    // the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tabsLayout = Utils.findRequiredViewAsType(source, R.id.tabs_layout, "field 'tabsLayout'", SegmentTabLayout.class);
    target.mTrendLayout = Utils.findRequiredViewAsType(source, R.id.trend_layout, "field 'mTrendLayout'", LinearLayout.class);
    target.mMaxWeightTexView = Utils.findRequiredViewAsType(source, R.id.max_weight_textview, "field 'mMaxWeightTexView'", TextView.class);
    target.mMinWeightTexView = Utils.findRequiredViewAsType(source, R.id.min_weight_textview, "field 'mMinWeightTexView'", TextView.class);
    target.mMaxWeightDateTexView = Utils.findRequiredViewAsType(source, R.id.max_weight_date_textview, "field 'mMaxWeightDateTexView'", TextView.class);
    target.mMinWeightDateTexView = Utils.findRequiredViewAsType(source, R.id.min_weight_date_textview, "field 'mMinWeightDateTexView'", TextView.class);
    target.mTipsTexView = Utils.findRequiredViewAsType(source, R.id.tips_textview, "field 'mTipsTexView'", TextView.class);
    target.mWeightBottomLayout = Utils.findRequiredViewAsType(source, R.id.weight_bottom_layout, "field 'mWeightBottomLayout'", LinearLayout.class);
    target.mBottomWeightTitleTextView = Utils.findRequiredViewAsType(source, R.id.bottom_weight_title_textview, "field 'mBottomWeightTitleTextView'", TextView.class);
    target.mBottomWeightNameTextView = Utils.findRequiredViewAsType(source, R.id.bottom_weight_name_textview, "field 'mBottomWeightNameTextView'", TextView.class);
    target.mBottomWeightTimeTextView = Utils.findRequiredViewAsType(source, R.id.bottom_weight_time_textview, "field 'mBottomWeightTimeTextView'", TextView.class);
    target.mBottomWeightTextView = Utils.findRequiredViewAsType(source, R.id.bottom_weight_textview, "field 'mBottomWeightTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copies target and then nulls the field first, so a second unbind hits the null check and
    // throws instead of clearing twice.
    WeightDataFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lineChartGraphLayout = null;
    target.verticalScrollView = null;
    target.weightGraph = null;
    target.mLastMonthLcTv = null;
    target.mPreMonthLcTv = null;
    target.mCurrentWeightLayout = null;
    target.mCurrentWeightTextView = null;
    target.mCurrentWeightLineView = null;
    target.mInitWeightTextView = null;
    target.mTargetWeightTextView = null;
    target.mWeightProgressView = null;
    target.weight_record_btn = null;
    target.tabsLayout = null;
    target.mTrendLayout = null;
    target.mMaxWeightTexView = null;
    target.mMinWeightTexView = null;
    target.mMaxWeightDateTexView = null;
    target.mMinWeightDateTexView = null;
    target.mTipsTexView = null;
    target.mWeightBottomLayout = null;
    target.mBottomWeightTitleTextView = null;
    target.mBottomWeightNameTextView = null;
    target.mBottomWeightTimeTextView = null;
    target.mBottomWeightTextView = null;

    // The anonymous listeners capture target, so removing them drops the views' last path back to
    // the fragment.
    weightGraphView.setOnClickListener(null);
    weightGraphView = null;
    weightRecordBtnView.setOnClickListener(null);
    weightRecordBtnView = null;
  }
}
