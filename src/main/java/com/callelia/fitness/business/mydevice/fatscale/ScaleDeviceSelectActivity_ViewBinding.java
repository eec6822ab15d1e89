/*
 * Finds the four device buttons in the select screen's view tree and routes their clicks to the
 * activity's onClick. It keeps each button so unbind can detach its listener. Each lookup requires
 * the view to exist and throws otherwise.
 */
package com.callelia.fitness.business.mydevice.fatscale;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class ScaleDeviceSelectActivity_ViewBinding implements Unbinder {
  private ScaleDeviceSelectActivity target;

  /**
   * Held only so unbind can remove the listeners and drop the references.
   */
  private View qingjiaView;
  private View yunkangbaoView;
  private View b2aView;
  private View b7View;

  public ScaleDeviceSelectActivity_ViewBinding(ScaleDeviceSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ScaleDeviceSelectActivity_ViewBinding(final ScaleDeviceSelectActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.scale_device_qingjia, "method 'onClick'");
    qingjiaView = view;
    // The debouncing listener ignores further clicks until it re-enables itself, so a rapid double
    // tap passes only one call to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.scale_device_yunkangbao, "method 'onClick'");
    yunkangbaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.scale_device_b2a, "method 'onClick'");
    b2aView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.scale_device_b7, "method 'onClick'");
    b7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Target is cleared first, so a second unbind throws instead of touching the nulled button
    // references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    qingjiaView.setOnClickListener(null);
    qingjiaView = null;
    yunkangbaoView.setOnClickListener(null);
    yunkangbaoView = null;
    b2aView.setOnClickListener(null);
    b2aView = null;
    b7View.setOnClickListener(null);
    b7View = null;
  }
}
