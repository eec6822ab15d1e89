/*
 * Sets up the profile-completion screen in one pass. Ten activity fields receive their views, and
 * eight views forward taps to the activity's single onClick, which must tell them apart by view
 * id. Each field is written as soon as its view is found, so a failure part-way leaves the earlier
 * fields set. unbind clears the fields and the target reference, and a second unbind throws.
 */
package com.callelia.fitness.qingplus.mine.personal;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.callelia.fitness.R;

/**
 * Binds PerfectInfoActivity's fields to views in its layout and sends their clicks to onClick.
 * Every lookup uses findRequiredView, so the layout must contain each id. The description string
 * names the field or method when a view is absent.
 */
public class PerfectInfoActivity_ViewBinding<T extends com.callelia.fitness.qingplus.mine.personal.PerfectInfoActivity> implements Unbinder {
  /**
   * Held until unbind. Null afterwards marks the binding as cleared.
   */
  protected T target;

  /**
   * source is the root searched for each id, and target is the activity whose fields are written.
   */
  public PerfectInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    view = Utils.findRequiredView(source, R.id.perfect_info_man_layout, "field 'mManLayout' and method 'onClick'");
    // castView throws if the view is not a RelativeLayout, and the field description goes into the
    // message.
    target.mManLayout = (RelativeLayout) Utils.castView(view, R.id.perfect_info_man_layout, "field 'mManLayout'", RelativeLayout.class);
    // The debouncing listener ignores further clicks that arrive in quick succession, so a fast
    // double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the view the listener is attached to, so onClick sees the layout's id rather than
        // the id of a child.
        target.onClick(p0);
      }
    });
    // The radio and check images are bound as fields only and get no click listener. Taps on them
    // are handled by the enclosing layout's listener.
    view = Utils.findRequiredView(source, R.id.perfect_info_man_radioButton, "field 'mManRadioButton'");
    target.mManRadioButton = (ImageView) Utils.castView(view, R.id.perfect_info_man_radioButton, "field 'mManRadioButton'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.perfect_info_man_check, "field 'mManCheck'");
    target.mManCheck = (ImageView) Utils.castView(view, R.id.perfect_info_man_check, "field 'mManCheck'", ImageView.class);
    // The woman layout follows the same pattern as the man layout: it is stored as a field and
    // also routed to onClick.
    view = Utils.findRequiredView(source, R.id.perfect_info_woman_layout, "field 'mWomanLayout' and method 'onClick'");
    target.mWomanLayout = (RelativeLayout) Utils.castView(view, R.id.perfect_info_woman_layout, "field 'mWomanLayout'", RelativeLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.perfect_info_woman_radioButton, "field 'mWomanRadioButton'");
    target.mWomanRadioButton = (ImageView) Utils.castView(view, R.id.perfect_info_woman_radioButton, "field 'mWomanRadioButton'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.perfect_info_woman_check, "field 'mWomanCheck'");
    target.mWomanCheck = (ImageView) Utils.castView(view, R.id.perfect_info_woman_check, "field 'mWomanCheck'", ImageView.class);
    // The four value texts are display-only fields. Their enclosing rows, bound further down,
    // receive the taps.
    view = Utils.findRequiredView(source, R.id.perfect_info_birthday_text, "field 'mBirthdayText'");
    target.mBirthdayText = (TextView) Utils.castView(view, R.id.perfect_info_birthday_text, "field 'mBirthdayText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.perfect_info_height_text, "field 'mHeightText'");
    target.mHeightText = (TextView) Utils.castView(view, R.id.perfect_info_height_text, "field 'mHeightText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.perfect_info_current_weight_text, "field 'mCurrentWeightText'");
    target.mCurrentWeightText = (TextView) Utils.castView(view, R.id.perfect_info_current_weight_text, "field 'mCurrentWeightText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.perfect_info_target_weight_text, "field 'mTargetWeightText'");
    target.mTargetWeightText = (TextView) Utils.castView(view, R.id.perfect_info_target_weight_text, "field 'mTargetWeightText'", TextView.class);
    // Views bound only for clicks are not kept in any field.
    view = Utils.findRequiredView(source, R.id.perfect_info_back_button, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each row gets its own listener instance, though every one of them does the same thing:
    // forward to onClick.
    view = Utils.findRequiredView(source, R.id.perfect_info_birthday_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.perfect_info_height_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.perfect_info_current_weight_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.perfect_info_target_weight_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The complete button is bound last. If any earlier lookup throws, none of the later listeners
    // are attached.
    view = Utils.findRequiredView(source, R.id.perfect_info_complete_button, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners stay attached to the views.
   */
  @Override
  public void unbind() {
    // Copying the target into a local lets the field be nulled before the clearing, so a repeated
    // call sees null and throws.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    // Every field assigned in the constructor is cleared here, ten in all.
    target.mManLayout = null;
    target.mManRadioButton = null;
    target.mManCheck = null;
    target.mWomanLayout = null;
    target.mWomanRadioButton = null;
    target.mWomanCheck = null;
    target.mBirthdayText = null;
    target.mHeightText = null;
    target.mCurrentWeightText = null;
    target.mTargetWeightText = null;
  }
}
