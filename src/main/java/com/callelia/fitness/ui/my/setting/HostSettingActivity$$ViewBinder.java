package com.callelia.fitness.ui.my.setting;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.callelia.fitness.R;

public class HostSettingActivity$$ViewBinder<T extends HostSettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the layout. The string names the field in
    // that error.
    view = finder.findRequiredView(source, R.id.host_radio_group, "field 'hostRadioGroup'");
    target.hostRadioGroup = finder.castView(view, R.id.host_radio_group, "field 'hostRadioGroup'");
    view = finder.findRequiredView(source, R.id.qmall_radio_group, "field 'qmalRadioGroup'");
    target.qmalRadioGroup = finder.castView(view, R.id.qmall_radio_group, "field 'qmalRadioGroup'");
    view = finder.findRequiredView(source, R.id.qmall_H5_radio_group, "field 'qmalH5RadioGroup'");
    target.qmalH5RadioGroup = finder.castView(view, R.id.qmall_H5_radio_group, "field 'qmalH5RadioGroup'");
    view = finder.findRequiredView(source, R.id.save_text, "method 'onClick'");
    // DebouncingOnClickListener drops clicks that follow too quickly, so a double tap on save runs
    // saveSetting once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_left, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the bound fields are cleared. The click listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.hostRadioGroup = null;
    target.qmalRadioGroup = null;
    target.qmalH5RadioGroup = null;
  }
}
