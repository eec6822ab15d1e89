/*
 * Binds the pedometer screen. It looks up eleven views in the fragment's root view, stores them on
 * the fragment's fields, and attaches a debouncing click listener to seven of them, each calling
 * the fragment's single onClick. unbind later nulls all eleven fields and detaches the target, so
 * the fragment must not reach these fields once the view is gone. The constructor runs once per
 * inflated view and unbind at most once per binding.
 */
package com.callelia.fitness.qingplus.thin.step.pedometer;

import android.view.View;

import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

/**
 * Wires the fragment's view fields and routes clicks on the seven clickable views to onClick.
 */
public class PedometerFragment_ViewBinding<T extends com.callelia.fitness.qingplus.thin.step.pedometer.PedometerFragment> implements Unbinder {
  protected T target;


  /**
   * source is the fragment's inflated root; target receives the views and is final because each
   * anonymous listener below calls target.onClick.
   */
  public PedometerFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, so every bound id must exist in
    // fragment_pedometer.
    view = Utils.findRequiredView(source, R.id.pedometer_step_textView, "field 'mStepValueView'");

    target.mStepValueView = Utils.castView(view, R.id.pedometer_step_textView, "field 'mStepValueView'", TextView.class);

    // mHistoryBtn is a RelativeLayout, not a Button; any view can take a click listener, so the
    // whole history area is tappable.
    view = Utils.findRequiredView(source, R.id.history_btn, "field 'mHistoryBtn' and method 'onClick'");

    target.mHistoryBtn = Utils.castView(view, R.id.history_btn, "field 'mHistoryBtn'", RelativeLayout.class);

    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        // Passes the clicked view through unchanged, so onClick must branch on its id to tell the
        // seven clickable views apart.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.header_layout, "field 'headerLayout'");

    target.headerLayout = Utils.castView(view, R.id.header_layout, "field 'headerLayout'", RelativeLayout.class);

    view = Utils.findRequiredView(source, R.id.pedometer_distance_textView, "field 'mDistanceValueView'");

    target.mDistanceValueView = Utils.castView(view, R.id.pedometer_distance_textView, "field 'mDistanceValueView'", TextView.class);

    view = Utils.findRequiredView(source, R.id.pedometer_calorie_textView, "field 'mCaloriesValueView'");

    target.mCaloriesValueView = Utils.castView(view, R.id.pedometer_calorie_textView, "field 'mCaloriesValueView'", TextView.class);

    // The pause button follows the same find, cast and listen sequence; the listener below goes
    // onto view, which at this point refers to the pause button.
    view = Utils.findRequiredView(source, R.id.pedometer_pause_btn, "field 'mPauseBtn' and method 'onClick'");

    target.mPauseBtn = Utils.castView(view, R.id.pedometer_pause_btn, "field 'mPauseBtn'", ImageButton.class);

    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pedometer_share_button, "field 'mShareBtn' and method 'onClick'");

    target.mShareBtn = Utils.castView(view, R.id.pedometer_share_button, "field 'mShareBtn'", ImageButton.class);

    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pedometer_setup_button, "field 'mSettingBtn' and method 'onClick'");

    target.mSettingBtn = Utils.castView(view, R.id.pedometer_setup_button, "field 'mSettingBtn'", ImageButton.class);

    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    // The three views from here on use three different widget types, Button, ImageView and
    // TextView, yet all take clicks through the same listener pattern.
    view = Utils.findRequiredView(source, R.id.misfit_unbind_button, "field 'misfitUnbindButton' and method 'onClick'");

    target.misfitUnbindButton = Utils.castView(view, R.id.misfit_unbind_button, "field 'misfitUnbindButton'", Button.class);

    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.misfit_check_button, "field 'misfitCheckButton' and method 'onClick'");

    // misfitCheckButton is declared as an ImageView, so the layout must use an ImageView or a
    // subclass for misfit_check_button or castView throws.
    target.misfitCheckButton = Utils.castView(view, R.id.misfit_check_button, "field 'misfitCheckButton'", ImageView.class);

    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.misfit_bind_layout, "field 'misfitBindLayout' and method 'onClick'");

    target.misfitBindLayout = Utils.castView(view, R.id.misfit_bind_layout, "field 'misfitBindLayout'", TextView.class);

    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target to a local before this.target is cleared, so the nulling below still reaches
    // the fragment.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting this.target to null first makes a second unbind throw at the check above.
    this.target = null;

    // All fields are nulled on unbind, which is why the handler and onResume null-check views
    // before using them.
    target.mStepValueView = null;

    target.mHistoryBtn = null;

    target.headerLayout = null;

    target.mDistanceValueView = null;

    target.mCaloriesValueView = null;

    target.mPauseBtn = null;

    target.mShareBtn = null;

    target.mSettingBtn = null;

    target.misfitUnbindButton = null;

    target.misfitCheckButton = null;

    target.misfitBindLayout = null;

  }

}
