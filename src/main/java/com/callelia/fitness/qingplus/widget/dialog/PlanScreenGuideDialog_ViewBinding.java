/*
 * Binds the root, plan and course layouts of PlanScreenGuideDialog to their fields by id. Each
 * layout gets a debounced click listener that forwards to the dialog's onClick, which acts only on
 * the root's id. unbind nulls the fields and detaches the three listeners, and it can run only
 * once. Required lookups fail at bind time if an id is missing or has the wrong view type.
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

public class PlanScreenGuideDialog_ViewBinding implements Unbinder {
  private PlanScreenGuideDialog target;

  /**
   * These three references let unbind remove the listeners it attached.
   */
  private View rootLayoutView;

  private View planLayoutView;

  private View courseLayoutView;

  @UiThread
  public PlanScreenGuideDialog_ViewBinding(PlanScreenGuideDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.guide_root_layout, "field 'guide_root_layout' and method 'onClick'");
    target.guide_root_layout = Utils.castView(view, R.id.guide_root_layout, "field 'guide_root_layout'", RelativeLayout.class);
    rootLayoutView = view;
    // The debounced listener drops rapid repeat taps before forwarding the clicked view to
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The plan and course layouts also forward to onClick, which ignores their ids.
    view = Utils.findRequiredView(source, R.id.guide_plan_layout, "field 'guide_plan_layout' and method 'onClick'");
    target.guide_plan_layout = Utils.castView(view, R.id.guide_plan_layout, "field 'guide_plan_layout'", LinearLayout.class);
    planLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.guide_course_layout, "field 'guide_course_layout' and method 'onClick'");
    target.guide_course_layout = Utils.castView(view, R.id.guide_course_layout, "field 'guide_course_layout'", LinearLayout.class);
    courseLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PlanScreenGuideDialog target = this.target;
    // Calling unbind twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.guide_root_layout = null;
    target.guide_plan_layout = null;
    target.guide_course_layout = null;

    rootLayoutView.setOnClickListener(null);
    rootLayoutView = null;
    planLayoutView.setOnClickListener(null);
    planLayoutView = null;
    courseLayoutView.setOnClickListener(null);
    courseLayoutView = null;
  }
}
