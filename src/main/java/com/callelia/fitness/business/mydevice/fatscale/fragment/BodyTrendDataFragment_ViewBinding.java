/*
 * Connects a BodyTrendDataFragment to its inflated layout with ButterKnife. The constructor looks
 * up each view by resource id, writes it into the fragment's fields, and sends the graph view's
 * clicks to the fragment's onClick. unbind reverses this by clearing the fields and the listener,
 * and it may run only once per binding. The fragment's view fields hold values only between
 * construction and unbind.
 */
package com.callelia.fitness.business.mydevice.fatscale.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callelia.fitness.R;
import com.callelia.fitness.business.weightmanage.linechart.LineChartHorizontalScrollView;
import com.callelia.fitness.business.weightmanage.linechart.WeightGraphView;

public class BodyTrendDataFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null value is how a second unbind is detected.
   */
  private BodyTrendDataFragment target;

  /**
   * Kept only so unbind can detach the click listener, because the anonymous listener holds the
   * fragment and would keep it reachable from the view.
   */
  private View bodyTrendDataGraphView;

  public BodyTrendDataFragment_ViewBinding(final BodyTrendDataFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the quoted field if the id is missing from
    // source or the view has another type, so a layout change fails here and not later as a null.
    target.lineChartGraphLayout = Utils.findRequiredViewAsType(source, R.id.body_trend_data_graph_layout, "field 'lineChartGraphLayout'", LineChartHorizontalScrollView.class);
    target.body_trend_data_empty_layout = Utils.findRequiredViewAsType(source, R.id.body_trend_data_empty_layout, "field 'body_trend_data_empty_layout'", LinearLayout.class);
    // The graph view serves as both a field and a click target, so it is found once, cast
    // separately and reused for the listener.
    view = Utils.findRequiredView(source, R.id.body_trend_data_graph, "field 'weightGraph' and method 'onClick'");
    target.weightGraph = Utils.castView(view, R.id.body_trend_data_graph, "field 'weightGraph'", WeightGraphView.class);
    bodyTrendDataGraphView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLastMonthLcTv = Utils.findRequiredViewAsType(source, R.id.last_month_linechart_tv, "field 'mLastMonthLcTv'", TextView.class);
    target.mPreMonthLcTv = Utils.findRequiredViewAsType(source, R.id.pre_month_linechart_tv, "field 'mPreMonthLcTv'", TextView.class);
    target.body_trend_data_value_tv = Utils.findRequiredViewAsType(source, R.id.body_trend_data_value_tv, "field 'body_trend_data_value_tv'", TextView.class);
    target.body_trend_data_day_value_tv = Utils.findRequiredViewAsType(source, R.id.body_trend_data_day_value_tv, "field 'body_trend_data_day_value_tv'", TextView.class);
    target.body_trend_data_change_value_tv = Utils.findRequiredViewAsType(source, R.id.body_trend_data_change_value_tv, "field 'body_trend_data_change_value_tv'", TextView.class);
    target.body_trend_data_change_name_tv = Utils.findRequiredViewAsType(source, R.id.body_trend_data_change_name_tv, "field 'body_trend_data_change_name_tv'", TextView.class);
    target.body_trend_data_max_value_tv = Utils.findRequiredViewAsType(source, R.id.body_trend_data_max_value_tv, "field 'body_trend_data_max_value_tv'", TextView.class);
    target.body_trend_data_max_name_tv = Utils.findRequiredViewAsType(source, R.id.body_trend_data_max_name_tv, "field 'body_trend_data_max_name_tv'", TextView.class);
    target.body_trend_data_min_value_tv = Utils.findRequiredViewAsType(source, R.id.body_trend_data_min_value_tv, "field 'body_trend_data_min_value_tv'", TextView.class);
    target.body_trend_data_min_name_tv = Utils.findRequiredViewAsType(source, R.id.body_trend_data_min_name_tv, "field 'body_trend_data_min_name_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    BodyTrendDataFragment target = this.target;
    // Calling unbind a second time throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lineChartGraphLayout = null;
    target.body_trend_data_empty_layout = null;
    target.weightGraph = null;
    target.mLastMonthLcTv = null;
    target.mPreMonthLcTv = null;
    target.body_trend_data_value_tv = null;
    target.body_trend_data_day_value_tv = null;
    target.body_trend_data_change_value_tv = null;
    target.body_trend_data_change_name_tv = null;
    target.body_trend_data_max_value_tv = null;
    target.body_trend_data_max_name_tv = null;
    target.body_trend_data_min_value_tv = null;
    target.body_trend_data_min_name_tv = null;

    bodyTrendDataGraphView.setOnClickListener(null);
    bodyTrendDataGraphView = null;
  }
}
