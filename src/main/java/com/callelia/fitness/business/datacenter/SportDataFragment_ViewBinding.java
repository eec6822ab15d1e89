/*
 * Binds SportDataFragment's fields to views in its layout by resource id, and routes clicks on the
 * weight graph through a debouncing listener to the fragment's onClick. The constructor looks up
 * each required view and fails if a view is missing or has the wrong type; unbind reverses all of
 * it. After unbind runs once, target is null, so a second call throws IllegalStateException
 * instead of clearing fields twice.
 */
package com.callelia.fitness.business.datacenter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.callelia.fitness.R;
import com.callelia.fitness.business.datacenter.linechart.KcalGraphView;
import com.callelia.fitness.business.datacenter.linechart.KcalLineChartHorizontalScrollView;
import com.callelia.fitness.view.VerticalScrollView;

public class SportDataFragment_ViewBinding implements Unbinder {
  private SportDataFragment target;

  /**
   * Kept so that unbind can remove the click listener it attached, even after the fragment's
   * weightGraph field has been nulled.
   */
  private View weightGraphView;

  public SportDataFragment_ViewBinding(final SportDataFragment target, View source) {
    this.target = target;

    View view;
    target.verticalScrollView = Utils.findRequiredViewAsType(source, R.id.sport_scroll_view, "field 'verticalScrollView'", VerticalScrollView.class);
    target.lineChartGraphLayout = Utils.findRequiredViewAsType(source, R.id.weight_graph_layout, "field 'lineChartGraphLayout'", KcalLineChartHorizontalScrollView.class);
    // The graph view is looked up once and used for two things: the typed field assignment and the
    // click binding. The description string names both, and it appears in the error message if the
    // view is missing.
    view = Utils.findRequiredView(source, R.id.weight_graph, "field 'weightGraph' and method 'onClick'");
    target.weightGraph = Utils.castView(view, R.id.weight_graph, "field 'weightGraph'", KcalGraphView.class);
    weightGraphView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before they reach the fragment's
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mLastMonthLcTv = Utils.findRequiredViewAsType(source, R.id.last_month_linechart_tv, "field 'mLastMonthLcTv'", TextView.class);
    target.mPreMonthLcTv = Utils.findRequiredViewAsType(source, R.id.pre_month_linechart_tv, "field 'mPreMonthLcTv'", TextView.class);
    target.mSportDayTextView = Utils.findRequiredViewAsType(source, R.id.sport_day_textview, "field 'mSportDayTextView'", TextView.class);
    target.mSportTimesTextView = Utils.findRequiredViewAsType(source, R.id.sport_times_textview, "field 'mSportTimesTextView'", TextView.class);
    target.mSportCalsTextView = Utils.findRequiredViewAsType(source, R.id.sport_cals_textview, "field 'mSportCalsTextView'", TextView.class);
    target.tabsLayout = Utils.findRequiredViewAsType(source, R.id.tabs_layout, "field 'tabsLayout'", SegmentTabLayout.class);
    target.mDateTitleTextView = Utils.findRequiredViewAsType(source, R.id.date_title_textview, "field 'mDateTitleTextView'", TextView.class);
    target.dataDetailView = Utils.findRequiredViewAsType(source, R.id.sportDataDetailView, "field 'dataDetailView'", DataCenterDetailDataView.class);
    target.mTipsTextView = Utils.findRequiredViewAsType(source, R.id.tips_textview, "field 'mTipsTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    SportDataFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field resets is what makes any later unbind call throw.
    this.target = null;

    target.verticalScrollView = null;
    target.lineChartGraphLayout = null;
    target.weightGraph = null;
    target.mLastMonthLcTv = null;
    target.mPreMonthLcTv = null;
    target.mSportDayTextView = null;
    target.mSportTimesTextView = null;
    target.mSportCalsTextView = null;
    target.tabsLayout = null;
    target.mDateTitleTextView = null;
    target.dataDetailView = null;
    target.mTipsTextView = null;

    // Removing the listener drops its reference to the fragment that target held.
    weightGraphView.setOnClickListener(null);
    weightGraphView = null;
  }
}
