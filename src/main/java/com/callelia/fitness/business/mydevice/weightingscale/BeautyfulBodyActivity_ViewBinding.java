/*
 * Butterknife binding for BeautyfulBodyActivity. The constructor finds the seven layout views by
 * id and writes them into the activity's fields. unbind clears those fields and the stored target.
 */
package com.callelia.fitness.business.mydevice.weightingscale;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class BeautyfulBodyActivity_ViewBinding implements Unbinder {
  private BeautyfulBodyActivity target;

  @UiThread
  public BeautyfulBodyActivity_ViewBinding(BeautyfulBodyActivity target) {
    // Searches the window's decor view, so the activity's content view must be set before this
    // constructor runs, or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BeautyfulBodyActivity_ViewBinding(BeautyfulBodyActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, quoting the field description, when the
    // id is missing from the view tree or the view has a different type.
    target.bodyImg = Utils.findRequiredViewAsType(source, R.id.body_img, "field 'bodyImg'", ImageView.class);
    target.actPhysiologyBust = Utils.findRequiredViewAsType(source, R.id.act_physiology_bust, "field 'actPhysiologyBust'", TextView.class);
    target.actPhysiologyWaistline = Utils.findRequiredViewAsType(source, R.id.act_physiology_waistline, "field 'actPhysiologyWaistline'", TextView.class);
    target.actPhysiologyHip = Utils.findRequiredViewAsType(source, R.id.act_physiology_hip, "field 'actPhysiologyHip'", TextView.class);
    target.actPhysiologyArm = Utils.findRequiredViewAsType(source, R.id.act_physiology_arm, "field 'actPhysiologyArm'", TextView.class);
    target.actPhysiologyThigh = Utils.findRequiredViewAsType(source, R.id.act_physiology_thigh, "field 'actPhysiologyThigh'", TextView.class);
    target.actPhysiologyCrus = Utils.findRequiredViewAsType(source, R.id.act_physiology_crus, "field 'actPhysiologyCrus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BeautyfulBodyActivity target = this.target;
    // The target is cleared on the first call, so a second unbind throws instead of failing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bodyImg = null;
    target.actPhysiologyBust = null;
    target.actPhysiologyWaistline = null;
    target.actPhysiologyHip = null;
    target.actPhysiologyArm = null;
    target.actPhysiologyThigh = null;
    target.actPhysiologyCrus = null;
  }
}
