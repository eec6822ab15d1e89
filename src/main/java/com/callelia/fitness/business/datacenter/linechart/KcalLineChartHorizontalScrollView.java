package com.callelia.fitness.business.datacenter.linechart;

import android.content.Context;
import android.util.AttributeSet;

import com.callelia.fitness.business.weightmanage.linechart.LineChartHorizontalScrollView;

/**
 * The scrolling frame around the data centre's kcal curve; it scrolls and reports stops as the weight
 * curve's frame does.
 */
public class KcalLineChartHorizontalScrollView extends LineChartHorizontalScrollView {

    public KcalLineChartHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
