/*
 * Binds the views of CompleteUserInfoActivity's layout to its fields and wires seven layouts to
 * its single onClick. The constructor looks up each id under the given root view, and
 * ButterKnife's Utils throw if a view is missing or has the wrong type. The constructor also keeps
 * the clickable views so that unbind can later remove their listeners. unbind clears the fields
 * and listeners once and rejects a second call.
 */
package com.callelia.fitness.qingplus.mine.personal;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class CompleteUserInfoActivity_ViewBinding implements Unbinder {
  private CompleteUserInfoActivity target;

  /**
   * These clickable views are kept only so that unbind can detach their listeners.
   */
  private View manLayoutView;
  private View womanLayoutView;
  private View birthdayLayoutView;
  private View heightLayoutView;
  private View currentWeightLayoutView;
  private View targetWeightLayoutView;
  private View completeButtonView;

  /**
   * Uses the window's decor view as the root, so the activity's layout must already be set.
   */
  public CompleteUserInfoActivity_ViewBinding(CompleteUserInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CompleteUserInfoActivity_ViewBinding(final CompleteUserInfoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.perfect_info_man_layout, "field 'mManLayout' and method 'onClick'");
    target.mManLayout = Utils.castView(view, R.id.perfect_info_man_layout, "field 'mManLayout'", RelativeLayout.class);
    manLayoutView = view;
    // Each listener drops rapid repeated taps and forwards the clicked view to the activity's
    // onClick, which dispatches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Image and text views are found and cast in one step and get no listener.
    target.mManRadioButton = Utils.findRequiredViewAsType(source, R.id.perfect_info_man_radioButton, "field 'mManRadioButton'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.perfect_info_woman_layout, "field 'mWomanLayout' and method 'onClick'");
    target.mWomanLayout = Utils.castView(view, R.id.perfect_info_woman_layout, "field 'mWomanLayout'", RelativeLayout.class);
    womanLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mWomanRadioButton = Utils.findRequiredViewAsType(source, R.id.perfect_info_woman_radioButton, "field 'mWomanRadioButton'", ImageView.class);
    target.mBirthdayText = Utils.findRequiredViewAsType(source, R.id.perfect_info_birthday_text, "field 'mBirthdayText'", TextView.class);
    target.mHeightText = Utils.findRequiredViewAsType(source, R.id.perfect_info_height_text, "field 'mHeightText'", TextView.class);
    target.mCurrentWeightText = Utils.findRequiredViewAsType(source, R.id.perfect_info_current_weight_text, "field 'mCurrentWeightText'", TextView.class);
    target.mTargetWeightText = Utils.findRequiredViewAsType(source, R.id.perfect_info_target_weight_text, "field 'mTargetWeightText'", TextView.class);
    // The birthday, height, weight and complete-button views have no field. The activity reacts to
    // them only through onClick.
    view = Utils.findRequiredView(source, R.id.perfect_info_birthday_layout, "method 'onClick'");
    birthdayLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.perfect_info_height_layout, "method 'onClick'");
    heightLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.perfect_info_current_weight_layout, "method 'onClick'");
    currentWeightLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.perfect_info_target_weight_layout, "method 'onClick'");
    targetWeightLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.perfect_info_complete_button, "method 'onClick'");
    completeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CompleteUserInfoActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's view fields so they no longer refer to this layout.
    target.mManLayout = null;
    target.mManRadioButton = null;
    target.mWomanLayout = null;
    target.mWomanRadioButton = null;
    target.mBirthdayText = null;
    target.mHeightText = null;
    target.mCurrentWeightText = null;
    target.mTargetWeightText = null;

    // Removing the listeners drops the views' references to the activity, which each anonymous
    // listener captured.
    manLayoutView.setOnClickListener(null);
    manLayoutView = null;
    womanLayoutView.setOnClickListener(null);
    womanLayoutView = null;
    birthdayLayoutView.setOnClickListener(null);
    birthdayLayoutView = null;
    heightLayoutView.setOnClickListener(null);
    heightLayoutView = null;
    currentWeightLayoutView.setOnClickListener(null);
    currentWeightLayoutView = null;
    targetWeightLayoutView.setOnClickListener(null);
    targetWeightLayoutView = null;
    completeButtonView.setOnClickListener(null);
    completeButtonView = null;
  }
}
