/*
 * Binds the root and three panel layouts of ServiceScreenGuideDialog both as fields and as click
 * sources for its onClick. Each view is found once, cast into its field, kept for unbinding and
 * given a debounced listener. unbind clears the dialog's fields, detaches every listener and may
 * run only once.
 */
package com.callelia.fitness.qingplus.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class ServiceScreenGuideDialog_ViewBinding implements Unbinder {
    private ServiceScreenGuideDialog target;

    private View view2131297616;
    private View view2131297613;
    private View view2131297618;
    private View view2131297617;

    @UiThread
    public ServiceScreenGuideDialog_ViewBinding(final ServiceScreenGuideDialog target, View source) {
        this.target = target;

        View view;
        // One lookup serves both the field and the click binding. The description names both, so a
        // missing id reports which member needed it.
        view = Utils.findRequiredView(source, R.id.guide_root_layout, "field 'guide_root_layout' and method 'onClick'");
        // castView fails when the view is not the declared type, here RelativeLayout, so the
        // layout and the field type must agree.
        target.guide_root_layout = Utils.castView(view, R.id.guide_root_layout, "field 'guide_root_layout'", RelativeLayout.class);
        view2131297616 = view;
        // Every view forwards to the same onClick, and a quick second tap is dropped before it can
        // advance clickTimes twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.guide_healthmonitor_layout, "field 'guide_healthmonitor_layout' and method 'onClick'");
        target.guide_healthmonitor_layout = Utils.castView(view, R.id.guide_healthmonitor_layout, "field 'guide_healthmonitor_layout'", LinearLayout.class);
        view2131297613 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.guide_teacher_layout, "field 'guide_teacher_layout' and method 'onClick'");
        target.guide_teacher_layout = Utils.castView(view, R.id.guide_teacher_layout, "field 'guide_teacher_layout'", LinearLayout.class);
        view2131297618 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.guide_sport_layout, "field 'guide_sport_layout' and method 'onClick'");
        target.guide_sport_layout = Utils.castView(view, R.id.guide_sport_layout, "field 'guide_sport_layout'", LinearLayout.class);
        view2131297617 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // The target goes into a local before the stored reference is cleared, which lets the
        // dialog's fields still be reset. A repeat unbind throws.
        ServiceScreenGuideDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls the dialog's view fields, so later code in the dialog must not touch them after
        // unbind.
        target.guide_root_layout = null;
        target.guide_healthmonitor_layout = null;
        target.guide_teacher_layout = null;
        target.guide_sport_layout = null;

        // Listeners are removed before the kept views are dropped, so no view keeps calling into
        // the unbound dialog.
        view2131297616.setOnClickListener(null);
        view2131297616 = null;
        view2131297613.setOnClickListener(null);
        view2131297613 = null;
        view2131297618.setOnClickListener(null);
        view2131297618 = null;
        view2131297617.setOnClickListener(null);
        view2131297617 = null;
    }
}
