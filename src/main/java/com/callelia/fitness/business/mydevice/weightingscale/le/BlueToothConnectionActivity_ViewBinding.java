/*
 * Connects BlueToothConnectionActivity to its layout. The constructor finds each required view by
 * id, assigns it to the activity's field, and attaches click listeners to the buy-scale link and
 * the relink button, both of which call the activity's onClick. unbind then clears the fields and
 * listeners again.
 */
package com.callelia.fitness.business.mydevice.weightingscale.le;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callelia.fitness.R;
import com.callelia.fitness.view.ConnectingView;

public class BlueToothConnectionActivity_ViewBinding implements Unbinder {
  private BlueToothConnectionActivity target;

  /**
   * Kept so that unbind can detach the click listeners this constructor attached.
   */
  private View view2131297547;

  private View view2131299000;

  public BlueToothConnectionActivity_ViewBinding(BlueToothConnectionActivity target) {
    // Binding from an activity searches its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public BlueToothConnectionActivity_ViewBinding(final BlueToothConnectionActivity target,
      View source) {
    this.target = target;

    View view;
    target.bandHintText = Utils.findRequiredViewAsType(source, R.id.bluetooth_contect_state, "field 'bandHintText'", TextView.class);
    target.mConnectingView = Utils.findRequiredViewAsType(source, R.id.connecting_view, "field 'mConnectingView'", ConnectingView.class);
    target.mContectingErrorLayout = Utils.findRequiredViewAsType(source, R.id.contect_error_layout, "field 'mContectingErrorLayout'", RelativeLayout.class);
    target.mContectingLayout = Utils.findRequiredViewAsType(source, R.id.contecting_layout, "field 'mContectingLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.go_buy_scale_text, "field 'goBuyScaleText' and method 'onClick'");
    target.goBuyScaleText = Utils.castView(view, R.id.go_buy_scale_text, "field 'goBuyScaleText'", TextView.class);
    view2131297547 = view;
    // DebouncingOnClickListener ignores taps that arrive in quick succession, so a double tap does
    // not start two scans or two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.relink, "method 'onClick'");
    view2131299000 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    BlueToothConnectionActivity target = this.target;
    // A second unbind throws, because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bandHintText = null;
    target.mConnectingView = null;
    target.mContectingErrorLayout = null;
    target.mContectingLayout = null;
    target.goBuyScaleText = null;

    view2131297547.setOnClickListener(null);
    view2131297547 = null;
    view2131299000.setOnClickListener(null);
    view2131299000 = null;
  }
}
