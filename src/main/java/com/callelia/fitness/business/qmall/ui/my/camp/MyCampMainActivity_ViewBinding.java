/*
 * Butter Knife binding for the camp screen. It assigns the pinned tab container and the
 * pull-to-zoom scroll view from the source view, and routes clicks on the mini-program button to
 * the activity's onClick through a debouncing listener. unbind releases all of them so the binding
 * holds no reference to the activity.
 */
package com.callelia.fitness.business.qmall.ui.my.camp;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callelia.fitness.R;
import com.callelia.fitness.view.pulltozoom.PullToZoomScrollViewEx;

public class MyCampMainActivity_ViewBinding implements Unbinder {
    private MyCampMainActivity target;
    private View view2131298907;

    @SuppressWarnings("UnusedDeclaration")
    public MyCampMainActivity_ViewBinding(MyCampMainActivity target) {
        // With no explicit root, the window's decor view is searched, so the layout must already
        // be set.
        this(target, target.getWindow().getDecorView());
    }

    public MyCampMainActivity_ViewBinding(final MyCampMainActivity target, View source) {
        this.target = target;

        target.tabInHeadLayout = Utils.findRequiredViewAsType(source, R.id.qmall_my_camp_main_head_tab_layout, "field 'tabInHeadLayout'", LinearLayout.class);
        target.mPullToZoomScrollViewEx = Utils.findRequiredViewAsType(source, R.id.qm_my_camp_main_registered_scrollview, "field 'mPullToZoomScrollViewEx'", PullToZoomScrollViewEx.class);
        view2131298907 = Utils.findRequiredView(source, R.id.qmall_my_camp_main_xiaochengxu_button, "method 'onClick'");
        // The debouncing listener ignores a click that arrives while an earlier click is still
        // being handled.
        view2131298907.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MyCampMainActivity target = this.target;
        // Calling unbind a second time throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabInHeadLayout = null;
        target.mPullToZoomScrollViewEx = null;
        // Removing the listener drops the anonymous class's reference to the activity.
        view2131298907.setOnClickListener(null);
        view2131298907 = null;
    }
}
