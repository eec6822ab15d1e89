/*
 * Binds PedometerFragment to its inflated layout. The constructor finds each view by id, assigns
 * it to the fragment's package-visible fields, and attaches a debouncing click listener that
 * forwards to the fragment's onClick. unbind undoes both, and a second call throws.
 */
package com.callelia.fitness.business.outdoor.pedometer;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class PedometerFragment_ViewBinding implements Unbinder {
  private PedometerFragment target;

  /**
   * Views that have click listeners are kept in these fields so unbind can detach the listeners.
   */
  private View view2131297651;

  private View view2131298718;

  private View view2131298719;

  private View view2131298338;

  private View view2131298334;

  private View view2131298333;

  /**
   * findRequiredView and findRequiredViewAsType throw when an id is missing from source. The
   * quoted text names the field or method in that error.
   */
  public PedometerFragment_ViewBinding(final PedometerFragment target, View source) {
    this.target = target;

    View view;
    target.mStepValueView = Utils.findRequiredViewAsType(source, R.id.pedometer_step_textView, "field 'mStepValueView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.history_btn, "field 'mHistoryBtn' and method 'onClick'");
    target.mHistoryBtn = Utils.castView(view, R.id.history_btn, "field 'mHistoryBtn'", RelativeLayout.class);
    view2131297651 = view;
    // Debouncing listeners suppress a rapid repeat click, and each passes the clicked view, so
    // onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.headerLayout = Utils.findRequiredViewAsType(source, R.id.header_layout, "field 'headerLayout'", RelativeLayout.class);
    target.mDistanceValueView = Utils.findRequiredViewAsType(source, R.id.pedometer_distance_textView, "field 'mDistanceValueView'", TextView.class);
    target.mCaloriesValueView = Utils.findRequiredViewAsType(source, R.id.pedometer_calorie_textView, "field 'mCaloriesValueView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pedometer_share_button, "field 'mShareBtn' and method 'onClick'");
    target.mShareBtn = Utils.castView(view, R.id.pedometer_share_button, "field 'mShareBtn'", ImageButton.class);
    view2131298719 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pedometer_setup_button, "field 'mSettingBtn' and method 'onClick'");
    target.mSettingBtn = Utils.castView(view, R.id.pedometer_setup_button, "field 'mSettingBtn'", ImageButton.class);
    view2131298718 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views are bound only for their click, so no fragment field receives them.
    view = Utils.findRequiredView(source, R.id.misfit_bind_layout, "method 'onClick'");
    view2131298333 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.misfit_check_button, "method 'onClick'");
    view2131298334 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.misfit_unbind_button, "method 'onClick'");
    view2131298338 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clearing target first makes a second call fail with IllegalStateException instead of
   * re-clearing.
   */
  @Override
  public void unbind() {
    PedometerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the fragment's view fields so the fragment no longer references the destroyed views.
    target.mStepValueView = null;
    target.mHistoryBtn = null;
    target.headerLayout = null;
    target.mDistanceValueView = null;
    target.mCaloriesValueView = null;
    target.mShareBtn = null;
    target.mSettingBtn = null;

    // Removing the listeners drops their captured reference to the fragment.
    view2131297651.setOnClickListener(null);
    view2131297651 = null;
    view2131298719.setOnClickListener(null);
    view2131298719 = null;
    view2131298718.setOnClickListener(null);
    view2131298718 = null;
    view2131298333.setOnClickListener(null);
    view2131298333 = null;
    view2131298334.setOnClickListener(null);
    view2131298334 = null;
    view2131298338.setOnClickListener(null);
    view2131298338 = null;
  }
}
