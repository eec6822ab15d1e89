/*
 * Wires the diet record main screen's tab layout, view pager and banner container into the
 * activity's fields, and routes clicks on the banner close button to the activity's onClick. The
 * constructor looks up each view in the given root and fails if any is absent. unbind reverses the
 * wiring and may run only once per binding, because a second call finds the target already cleared
 * and throws.
 */
package com.callelia.fitness.business.dietmanage.dietrecord;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.callelia.fitness.R;

public class DietRecordMainActivity_ViewBinding implements Unbinder {
    private DietRecordMainActivity target;

    private View view2131297754;

    /**
     * Uses the window's decor view as the lookup root, so it must run after the activity's content
     * view is set.
     */
    public DietRecordMainActivity_ViewBinding(DietRecordMainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DietRecordMainActivity_ViewBinding(final DietRecordMainActivity target, View source) {
        this.target = target;

        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", CommonTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
        target.dietRecordBannerRl = Utils.findRequiredViewAsType(source, R.id.rl_diet_record_banner, "field 'dietRecordBannerRl'", RelativeLayout.class);
        view2131297754 =
                Utils.findRequiredView(source,
                        R.id.imgbtn_close_banner,
                        "method 'onClick'");
        // The debouncing listener drops rapid repeat taps before forwarding them to onClick.
        view2131297754.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        DietRecordMainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
        target.viewPager = null;
        target.dietRecordBannerRl = null;

        view2131297754.setOnClickListener(null);
        view2131297754 = null;
    }
}
