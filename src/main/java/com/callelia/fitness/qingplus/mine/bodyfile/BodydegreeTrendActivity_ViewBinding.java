/*
 * Binds BodydegreeTrendActivity's root layout, tab layout and pager fields to views found by id
 * under a root view, and nulls them again in unbind. The one-argument constructor searches the
 * whole window. A missing view or one of the wrong type makes the constructor fail.
 */
package com.callelia.fitness.qingplus.mine.bodyfile;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.callelia.fitness.R;

public class BodydegreeTrendActivity_ViewBinding implements Unbinder {
    private BodydegreeTrendActivity target;

    public BodydegreeTrendActivity_ViewBinding(BodydegreeTrendActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BodydegreeTrendActivity_ViewBinding(BodydegreeTrendActivity target, View source) {
        this.target = target;

        target.bodydegree_trend_root_layout = Utils.findRequiredViewAsType(source, R.id.bodydegree_trend_root_layout, "field 'bodydegree_trend_root_layout'", LinearLayout.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.bodydegree_trend_tablayout, "field 'mTabLayout'", SlidingTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.bodydegree_trend_viewpager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        BodydegreeTrendActivity target = this.target;
        // target doubles as the "still bound" flag, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bodydegree_trend_root_layout = null;
        target.mTabLayout = null;
        target.mViewPager = null;
    }
}
