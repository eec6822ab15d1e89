/*
 * Connects a weight-trend activity to its layout. The constructor looks up each required view by
 * id, casts it and stores it in the activity's fields, and puts click listeners on two of the
 * views. The binding keeps the activity and the two clickable views so that unbind can later clear
 * the fields and detach the listeners. Unbind is meant to be called once, after the constructor.
 */
package com.callelia.fitness.qingplus.mine.bodyfile;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.callelia.fitness.R;
import com.callelia.fitness.business.weightmanage.linechart.LineChartHorizontalScrollView;
import com.callelia.fitness.business.weightmanage.linechart.WeightGraphView;

public class WeightTrendActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. Unbind sets it to null, and that is how a second
   * unbind call is detected.
   */
  private WeightTrendActivity target;

  /**
   * The weight graph view, kept only so unbind can remove its click listener.
   */
  private View view2131300014;

  /**
   * The record button, kept for the same reason. It is bound for clicks only and has no field on
   * the activity.
   */
  private View view2131300022;

  public WeightTrendActivity_ViewBinding(WeightTrendActivity target) {
    // Uses the window's decor view as the search root, so the views are found anywhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public WeightTrendActivity_ViewBinding(final WeightTrendActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws IllegalStateException if the id is missing from the layout.
    // The AsType and castView variants also throw when the view is of another class, so a layout
    // change that drops or retypes a view fails here at bind time rather than later.
    target.lineChartGraphLayout = Utils.findRequiredViewAsType(source, R.id.weight_graph_layout, "field 'lineChartGraphLayout'", LineChartHorizontalScrollView.class);
    // Looked up untyped first because the same view is both stored in a field and given a
    // listener. The description string names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.weight_graph, "field 'weightGraph' and method 'onClick'");
    target.weightGraph = Utils.castView(view, R.id.weight_graph, "field 'weightGraph'", WeightGraphView.class);
    view2131300014 = view;
    // The debouncing listener ignores a repeat click that arrives before the main thread
    // re-enables clicks, so a double tap doesn't call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both listeners call the same onClick, so the activity has to tell the graph and the
        // record button apart by the id of v.
        target.onClick(v);
      }
    });
    target.mLastMonthLcTv = Utils.findRequiredViewAsType(source, R.id.last_month_linechart_tv, "field 'mLastMonthLcTv'", TextView.class);
    target.mPreMonthLcTv = Utils.findRequiredViewAsType(source, R.id.pre_month_linechart_tv, "field 'mPreMonthLcTv'", TextView.class);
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
    // Bound for its click only, since the activity has no field for this view.
    view = Utils.findRequiredView(source, R.id.weight_trend_record_button, "method 'onClick'");
    view2131300022 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    WeightTrendActivity target = this.target;
    // A second call fails here instead of nulling fields on an already released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that any later unbind call hits the check above.
    this.target = null;

    target.lineChartGraphLayout = null;
    target.weightGraph = null;
    target.mLastMonthLcTv = null;
    target.mPreMonthLcTv = null;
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

    // Listeners are detached as well as fields nulled, because the anonymous listeners hold the
    // target and would otherwise keep the activity reachable through these views.
    view2131300014.setOnClickListener(null);
    view2131300014 = null;
    view2131300022.setOnClickListener(null);
    view2131300022 = null;
  }
}
