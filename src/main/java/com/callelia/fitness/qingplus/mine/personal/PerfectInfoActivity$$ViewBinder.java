package com.callelia.fitness.qingplus.mine.personal;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.callelia.fitness.R;

/**
 * Binds PerfectInfoActivity's fields to views in its layout and sends their clicks to onClick.
 * Every lookup uses findRequiredView, so the layout must contain each id. The description string
 * names the field or method when a view is absent.
 */
public class PerfectInfoActivity$$ViewBinder<T extends com.callelia.fitness.qingplus.mine.personal.PerfectInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.perfect_info_man_layout, "field 'mManLayout' and method 'onClick'");
    target.mManLayout = (RelativeLayout) finder.castView(view, R.id.perfect_info_man_layout, "field 'mManLayout'");
    // The debouncing listener ignores further clicks that arrive in quick succession, so a fast
    // double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The radio and check images are bound as fields only and get no click listener. Taps on them
    // are handled by the enclosing layout's listener.
    view = finder.findRequiredView(source, R.id.perfect_info_man_radioButton, "field 'mManRadioButton'");
    target.mManRadioButton = (ImageView) finder.castView(view, R.id.perfect_info_man_radioButton, "field 'mManRadioButton'");
    view = finder.findRequiredView(source, R.id.perfect_info_man_check, "field 'mManCheck'");
    target.mManCheck = (ImageView) finder.castView(view, R.id.perfect_info_man_check, "field 'mManCheck'");
    view = finder.findRequiredView(source, R.id.perfect_info_woman_layout, "field 'mWomanLayout' and method 'onClick'");
    target.mWomanLayout = (RelativeLayout) finder.castView(view, R.id.perfect_info_woman_layout, "field 'mWomanLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.perfect_info_woman_radioButton, "field 'mWomanRadioButton'");
    target.mWomanRadioButton = (ImageView) finder.castView(view, R.id.perfect_info_woman_radioButton, "field 'mWomanRadioButton'");
    view = finder.findRequiredView(source, R.id.perfect_info_woman_check, "field 'mWomanCheck'");
    target.mWomanCheck = (ImageView) finder.castView(view, R.id.perfect_info_woman_check, "field 'mWomanCheck'");
    view = finder.findRequiredView(source, R.id.perfect_info_birthday_text, "field 'mBirthdayText'");
    target.mBirthdayText = (TextView) finder.castView(view, R.id.perfect_info_birthday_text, "field 'mBirthdayText'");
    view = finder.findRequiredView(source, R.id.perfect_info_height_text, "field 'mHeightText'");
    target.mHeightText = (TextView) finder.castView(view, R.id.perfect_info_height_text, "field 'mHeightText'");
    view = finder.findRequiredView(source, R.id.perfect_info_current_weight_text, "field 'mCurrentWeightText'");
    target.mCurrentWeightText = (TextView) finder.castView(view, R.id.perfect_info_current_weight_text, "field 'mCurrentWeightText'");
    view = finder.findRequiredView(source, R.id.perfect_info_target_weight_text, "field 'mTargetWeightText'");
    target.mTargetWeightText = (TextView) finder.castView(view, R.id.perfect_info_target_weight_text, "field 'mTargetWeightText'");
    // Views bound only for clicks are not kept in any field.
    view = finder.findRequiredView(source, R.id.perfect_info_back_button, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.perfect_info_birthday_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.perfect_info_height_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.perfect_info_current_weight_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.perfect_info_target_weight_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.perfect_info_complete_button, "method 'onClick'");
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
  public void unbind(T target) {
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
