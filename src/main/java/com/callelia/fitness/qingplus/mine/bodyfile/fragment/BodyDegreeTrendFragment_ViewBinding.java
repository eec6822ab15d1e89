/*
 * Copies views from a BodyDegreeTrendFragment layout into that fragment's fields, wires two of
 * them to its onClick, and undoes both in unbind. The constructor looks up each view by resource
 * id under the given source view. A lookup throws if the id is missing or the view has the wrong
 * type, and the message names the field. The two views that get listeners are also kept in this
 * object's own fields, so unbind can still reach them after the fragment's fields are nulled.
 * unbind may run only once after construction, because it clears target first and a second call
 * finds it null.
 */
package com.callelia.fitness.qingplus.mine.bodyfile.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.callelia.fitness.R;
import com.callelia.fitness.business.weightmanage.linechart.LineChartHorizontalScrollView;
import com.callelia.fitness.business.weightmanage.linechart.WeightGraphView;

public class BodyDegreeTrendFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound, set to null by unbind; a null value here is how a repeated unbind
     * is detected.
     */
    private BodyDegreeTrendFragment target;

    /**
     * Holds the weight_graph view so unbind can remove its click listener after target.weightGraph
     * has already been set to null.
     */
    private View view2131300014;
    /**
     * Holds the record button view for the same reason, so unbind can detach its listener.
     */
    private View view2131296537;

    public BodyDegreeTrendFragment_ViewBinding(final BodyDegreeTrendFragment target, View source) {
        this.target = target;

        // Used for the two views that need both a typed field and a listener: each is found
        // untyped, cast for the field, then given the listener on the same instance.
        View view;
        target.lineChartGraphLayout = Utils.findRequiredViewAsType(source, R.id.weight_graph_layout, "field 'lineChartGraphLayout'", LineChartHorizontalScrollView.class);
        // If weight_graph is absent, the description string goes into the thrown error, so it
        // lists both the field and the onClick binding.
        view = Utils.findRequiredView(source, R.id.weight_graph, "field 'weightGraph' and method 'onClick'");
        target.weightGraph = Utils.castView(view, R.id.weight_graph, "field 'weightGraph'", WeightGraphView.class);
        view2131300014 = view;
        // DebouncingOnClickListener filters rapid repeat clicks before calling doClick, so a fast
        // double tap does not run onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Both listeners forward to the same target.onClick with the clicked view, so
                // onClick has to tell the graph and the record button apart from that view.
                target.onClick(p0);

            }
        });
        target.mLastMonthLcTv = Utils.findRequiredViewAsType(source, R.id.last_month_linechart_tv, "field 'mLastMonthLcTv'", TextView.class);
        target.mPreMonthLcTv = Utils.findRequiredViewAsType(source, R.id.pre_month_linechart_tv, "field 'mPreMonthLcTv'", TextView.class);
        target.tabsLayout = Utils.findRequiredViewAsType(source, R.id.tabs_layout, "field 'tabsLayout'", SegmentTabLayout.class);
        target.body_trend_data_empty_layout = Utils.findRequiredViewAsType(source, R.id.body_trend_data_empty_layout, "field 'body_trend_data_empty_layout'", LinearLayout.class);
        target.mTrendLayout = Utils.findRequiredViewAsType(source, R.id.trend_layout, "field 'mTrendLayout'", LinearLayout.class);
        target.mNearTrendTextView = Utils.findRequiredViewAsType(source, R.id.near_trend_tv, "field 'mNearTrendTextView'", TextView.class);
        target.mMaxWeightTexView = Utils.findRequiredViewAsType(source, R.id.max_weight_textview, "field 'mMaxWeightTexView'", TextView.class);
        target.mMinWeightTexView = Utils.findRequiredViewAsType(source, R.id.min_weight_textview, "field 'mMinWeightTexView'", TextView.class);
        target.mMaxWeightDateTexView = Utils.findRequiredViewAsType(source, R.id.max_weight_date_textview, "field 'mMaxWeightDateTexView'", TextView.class);
        target.mMinWeightDateTexView = Utils.findRequiredViewAsType(source, R.id.min_weight_date_textview, "field 'mMinWeightDateTexView'", TextView.class);
        target.mTipsTexView = Utils.findRequiredViewAsType(source, R.id.tips_textview, "field 'mTipsTexView'", TextView.class);
        target.mWeightBottomLayout = Utils.findRequiredViewAsType(source, R.id.weight_bottom_layout, "field 'mWeightBottomLayout'", LinearLayout.class);
        target.mBottomWeightTitleTextView = Utils.findRequiredViewAsType(source, R.id.bottom_weight_title_textview, "field 'mBottomWeightTitleTextView'", TextView.class);
        target.mBottomWeightIconImageView = Utils.findRequiredViewAsType(source, R.id.bottom_weight_icon_iv, "field 'mBottomWeightIconImageView'", ImageView.class);
        target.mBottomWeightNameTextView = Utils.findRequiredViewAsType(source, R.id.bottom_weight_name_textview, "field 'mBottomWeightNameTextView'", TextView.class);
        target.mBottomWeightTimeTextView = Utils.findRequiredViewAsType(source, R.id.bottom_weight_time_textview, "field 'mBottomWeightTimeTextView'", TextView.class);
        target.mBottomWeightTextView = Utils.findRequiredViewAsType(source, R.id.bottom_weight_textview, "field 'mBottomWeightTextView'", TextView.class);
        // The record button is bound as a TextView, so the layout may use any TextView subclass
        // for it.
        view = Utils.findRequiredView(source, R.id.body_degree_trend_record_button, "field 'body_degree_trend_record_button' and method 'onClick'");
        target.body_degree_trend_record_button = Utils.castView(view, R.id.body_degree_trend_record_button, "field 'body_degree_trend_record_button'", TextView.class);
        view2131296537 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);

            }
        });
    }

    @Override
    public void unbind() {
        // A local copy keeps the fragment reachable for the nulling below after this.target has
        // been cleared.
        BodyDegreeTrendFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before any field is touched, so a second unbind throws instead of nulling fields
        // again.
        this.target = null;

        target.lineChartGraphLayout = null;
        target.weightGraph = null;
        target.mLastMonthLcTv = null;
        target.mPreMonthLcTv = null;
        target.tabsLayout = null;
        target.body_trend_data_empty_layout = null;
        target.mTrendLayout = null;
        target.mNearTrendTextView = null;
        target.mMaxWeightTexView = null;
        target.mMinWeightTexView = null;
        target.mMaxWeightDateTexView = null;
        target.mMinWeightDateTexView = null;
        target.mTipsTexView = null;
        target.mWeightBottomLayout = null;
        target.mBottomWeightTitleTextView = null;
        target.mBottomWeightIconImageView = null;
        target.mBottomWeightNameTextView = null;
        target.mBottomWeightTimeTextView = null;
        target.mBottomWeightTextView = null;
        target.body_degree_trend_record_button = null;

        // Listeners are removed through the views kept in this object, because the matching
        // fragment fields are already null at this point.
        view2131300014.setOnClickListener(null);
        view2131300014 = null;
        view2131296537.setOnClickListener(null);
        view2131296537 = null;
    }
}
