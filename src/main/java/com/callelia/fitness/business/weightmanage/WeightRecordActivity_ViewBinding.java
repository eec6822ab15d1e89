/*
 * Links WeightRecordActivity's views to its fields and sends taps on its three layout rows and its
 * button to target.onClick. The convenience constructor searches the window's decor view, so the
 * activity's content must already be set when it runs. unbind() reverses the work once: it nulls
 * the fields and removes the listeners.
 */
package com.callelia.fitness.business.weightmanage;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class WeightRecordActivity_ViewBinding implements Unbinder {

  /**
   * Set to null by unbind(), which is how a second unbind() call is detected.
   */
  private WeightRecordActivity target;

  /**
   * view2131297041, view2131296926, view2131297760 and view2131299475 keep the four clickable
   * views so unbind() can detach their listeners after the target's fields are cleared.
   */
  private View view2131297041;

  private View view2131296926;

  private View view2131297760;

  private View view2131299475;

  public WeightRecordActivity_ViewBinding(WeightRecordActivity target) {
    // The decor view holds the whole window, so every id below is searched in the activity's full
    // content tree.
    this(target, target.getWindow().getDecorView());
  }

  public WeightRecordActivity_ViewBinding(final WeightRecordActivity target, View source) {
    this.target = target;

    View view;
    // Utils.findRequiredView fails if the id is absent, and the description string names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.current_weight_layout, "field 'mCurrentWeightLayout' and method 'onClick'");
    target.mCurrentWeightLayout = Utils.castView(view, R.id.current_weight_layout, "field 'mCurrentWeightLayout'", RelativeLayout.class);
    view2131297041 = view;
    // All four clickable views share one debounced handler, target.onClick, which receives the
    // tapped view and must tell them apart by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The text views are only looked up and cast; they get no listener.
    target.mCurrentWeightTextView = Utils.findRequiredViewAsType(source, R.id.current_weight_textview, "field 'mCurrentWeightTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.connect_ble_record_btn, "field 'mConnectBleRecordBtn' and method 'onClick'");
    target.mConnectBleRecordBtn = Utils.castView(view, R.id.connect_ble_record_btn, "field 'mConnectBleRecordBtn'", Button.class);
    view2131296926 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.init_weight_layout, "field 'mInitWeightLayout' and method 'onClick'");
    target.mInitWeightLayout = Utils.castView(view, R.id.init_weight_layout, "field 'mInitWeightLayout'", RelativeLayout.class);
    view2131297760 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mInitWeightTextView = Utils.findRequiredViewAsType(source, R.id.init_weight_textview, "field 'mInitWeightTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.target_weight_layout, "field 'mTargetWeightLayout' and method 'onClick'");
    target.mTargetWeightLayout = Utils.castView(view, R.id.target_weight_layout, "field 'mTargetWeightLayout'", RelativeLayout.class);
    view2131299475 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mTargetWeightTextView = Utils.findRequiredViewAsType(source, R.id.target_weight_textview, "field 'mTargetWeightTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    WeightRecordActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCurrentWeightLayout = null;
    target.mCurrentWeightTextView = null;
    target.mConnectBleRecordBtn = null;
    target.mInitWeightLayout = null;
    target.mInitWeightTextView = null;
    target.mTargetWeightLayout = null;
    target.mTargetWeightTextView = null;

    // Detaching the listeners drops the anonymous classes that still reference the target, so the
    // views no longer hold on to the activity.
    view2131297041.setOnClickListener(null);
    view2131297041 = null;
    view2131296926.setOnClickListener(null);
    view2131296926 = null;
    view2131297760.setOnClickListener(null);
    view2131297760 = null;
    view2131299475.setOnClickListener(null);
    view2131299475 = null;
  }
}
