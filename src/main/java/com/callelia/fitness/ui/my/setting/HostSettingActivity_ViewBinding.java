/*
 * Binds three radio groups of a host settings screen to a HostSettingActivity and routes clicks on
 * a save view and a title view to its onClick(View). Only the radio groups become fields, so
 * unbind clears just those three.
 */
package com.callelia.fitness.ui.my.setting;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.callelia.fitness.R;

public class HostSettingActivity_ViewBinding<T extends HostSettingActivity> implements Unbinder {
  protected T target;

  public HostSettingActivity_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    // Each group is checked to be a RadioGroup; a missing id or other widget type throws
    // IllegalStateException naming the field.
    view = Utils.findRequiredView(source, R.id.host_radio_group, "field 'hostRadioGroup'");
    target.hostRadioGroup = Utils.castView(view, R.id.host_radio_group, "field 'hostRadioGroup'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.qmall_radio_group, "field 'qmalRadioGroup'");
    target.qmalRadioGroup = Utils.castView(view, R.id.qmall_radio_group, "field 'qmalRadioGroup'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.qmall_H5_radio_group, "field 'qmalH5RadioGroup'");
    target.qmalH5RadioGroup = Utils.castView(view, R.id.qmall_H5_radio_group, "field 'qmalH5RadioGroup'", RadioGroup.class);
    // save_text and title_left get listeners only; onClick sees them solely as its argument and
    // must tell them apart by that view.
    view = Utils.findRequiredView(source, R.id.save_text, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_left, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind() {
    T target = this.target;
    // Calling unbind again throws, since target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.hostRadioGroup = null;
    target.qmalRadioGroup = null;
    target.qmalH5RadioGroup = null;
  }
}
