/*
 * Binds DietDataFragment's view fields to views found by id under the source view, and routes
 * clicks on the graph view to the fragment's onClick. The constructor performs every lookup at
 * once, and each required lookup fails if its view is missing or of the wrong type. unbind clears
 * each field and the click listener, and may run only once.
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

public class DietDataFragment_ViewBinding implements Unbinder {
    private DietDataFragment target;

    /**
     * Keeps the graph view so unbind can remove its click listener.
     */
    private View view2131755692;

    public DietDataFragment_ViewBinding(DietDataFragment target, View source) {
        this.target = target;

        target.verticalScrollView = Utils.findRequiredViewAsType(source, R.id.diet_scroll_view, "field 'verticalScrollView'", VerticalScrollView.class);
        target.lineChartGraphLayout = Utils.findRequiredViewAsType(source, R.id.weight_graph_layout, "field 'lineChartGraphLayout'", KcalLineChartHorizontalScrollView.class);
        // The graph view is looked up once and serves both as the weightGraph field and as the
        // click source.
        view2131755692 = Utils.findRequiredView(source, R.id.weight_graph, "field 'weightGraph' and method 'onClick'");
        target.weightGraph = Utils.castView(view2131755692, R.id.weight_graph, "field 'weightGraph'", KcalGraphView.class);
        ((View) view2131755692).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mLastMonthLcTv = Utils.findRequiredViewAsType(source, R.id.last_month_linechart_tv, "field 'mLastMonthLcTv'", TextView.class);
        target.mPreMonthLcTv = Utils.findRequiredViewAsType(source, R.id.pre_month_linechart_tv, "field 'mPreMonthLcTv'", TextView.class);
        target.mDietDayTextView = Utils.findRequiredViewAsType(source, R.id.diet_day_textview, "field 'mDietDayTextView'", TextView.class);
        target.mDietCalsTextView = Utils.findRequiredViewAsType(source, R.id.day_cals_textview, "field 'mDietCalsTextView'", TextView.class);
        target.tabsLayout = Utils.findRequiredViewAsType(source, R.id.tabs_layout, "field 'tabsLayout'", SegmentTabLayout.class);
        target.mDateTitleTextView = Utils.findRequiredViewAsType(source, R.id.date_title_textview, "field 'mDateTitleTextView'", TextView.class);
        target.dataDetailView = Utils.findRequiredViewAsType(source, R.id.sportDataDetailView, "field 'dataDetailView'", DataCenterDetailDataView.class);
        target.mTipsTextView = Utils.findRequiredViewAsType(source, R.id.tips_textview, "field 'mTipsTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        DietDataFragment target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.verticalScrollView = null;
        target.lineChartGraphLayout = null;
        target.weightGraph = null;
        target.mLastMonthLcTv = null;
        target.mPreMonthLcTv = null;
        target.mDietDayTextView = null;
        target.mDietCalsTextView = null;
        target.tabsLayout = null;
        target.mDateTitleTextView = null;
        target.dataDetailView = null;
        target.mTipsTextView = null;

        ((View) view2131755692).setOnClickListener(null);
        view2131755692 = null;

    }
}
