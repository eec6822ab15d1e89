/*
 * Attaches the views of a YunkangScaleConnectFragment's layout to its fields and routes taps on
 * the retry, see and again buttons to its onClick. The constructor resolves each view in source by
 * id, casting it to the declared type and failing if it is missing. The three clickable views get
 * debouncing listeners and are stored here. unbind later nulls the fragment's fields and strips
 * those listeners. It must be called at most once per binding.
 */
package com.callelia.fitness.business.mydevice.fatscale.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callelia.fitness.R;
import com.callelia.fitness.business.mydevice.fatscale.view.FatScaleSingleDataLayout;

import jaygoo.widget.wlv.WaveLineView;

public class YunkangScaleConnectFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null to detect a repeated call.
   */
  private YunkangScaleConnectFragment target;

  /**
   * Stored so unbind can detach the click listener from this view.
   */
  private View view2131297356;

  private View view2131297357;

  private View view2131297344;

  public YunkangScaleConnectFragment_ViewBinding(final YunkangScaleConnectFragment target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from source or the view cannot be cast to TextView, naming the
    // field in the message.
    target.fatscale_connect_weight_tv = Utils.findRequiredViewAsType(source, R.id.fatscale_connect_weight_tv, "field 'fatscale_connect_weight_tv'", TextView.class);
    target.fatscale_current_bodytype_btn = Utils.findRequiredViewAsType(source, R.id.fatscale_current_bodytype_btn, "field 'fatscale_current_bodytype_btn'", Button.class);
    target.fatscale_connect_ing_layout = Utils.findRequiredViewAsType(source, R.id.fatscale_connect_ing_layout, "field 'fatscale_connect_ing_layout'", LinearLayout.class);
    target.fatscale_connect_waveLineView = Utils.findRequiredViewAsType(source, R.id.fatscale_connect_waveLineView, "field 'fatscale_connect_waveLineView'", WaveLineView.class);
    target.fatscale_connect_info_tv = Utils.findRequiredViewAsType(source, R.id.fatscale_connect_info_tv, "field 'fatscale_connect_info_tv'", TextView.class);
    // The retry button is found once and reused both as the field value and as the view that
    // receives the listener.
    view = Utils.findRequiredView(source, R.id.fatscale_connect_retry_btn, "field 'fatscale_connect_retry_btn' and method 'onClick'");
    target.fatscale_connect_retry_btn = Utils.castView(view, R.id.fatscale_connect_retry_btn, "field 'fatscale_connect_retry_btn'", TextView.class);
    view2131297356 = view;
    // Debouncing stops rapid repeated taps from reaching onClick more than once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onClick receives the tapped view and must branch on its id, since the retry, see and
        // again buttons all call it.
        target.onClick(p0);
      }
    });
    target.fatscale_connect_success_layout = Utils.findRequiredViewAsType(source, R.id.fatscale_connect_success_layout, "field 'fatscale_connect_success_layout'", LinearLayout.class);
    target.fatscale_connect_result_layout = Utils.findRequiredViewAsType(source, R.id.fatscale_connect_result_layout, "field 'fatscale_connect_result_layout'", LinearLayout.class);
    target.fatscale_connect_result_info_layout = Utils.findRequiredViewAsType(source, R.id.fatscale_connect_result_info_layout, "field 'fatscale_connect_result_info_layout'", LinearLayout.class);
    target.fatscale_connect_bmi_data_layout = Utils.findRequiredViewAsType(source, R.id.fatscale_connect_bmi_data_layout, "field 'fatscale_connect_bmi_data_layout'", FatScaleSingleDataLayout.class);
    target.fatscale_connect_fat_data_layout = Utils.findRequiredViewAsType(source, R.id.fatscale_connect_fat_data_layout, "field 'fatscale_connect_fat_data_layout'", FatScaleSingleDataLayout.class);
    target.fatscale_connect_muscle_data_layout = Utils.findRequiredViewAsType(source, R.id.fatscale_connect_muscle_data_layout, "field 'fatscale_connect_muscle_data_layout'", FatScaleSingleDataLayout.class);
    // The see button goes through the same find, cast, store and listen steps as the retry button.
    view = Utils.findRequiredView(source, R.id.fatscale_connect_see_btn, "field 'fatscale_connect_see_btn' and method 'onClick'");
    target.fatscale_connect_see_btn = Utils.castView(view, R.id.fatscale_connect_see_btn, "field 'fatscale_connect_see_btn'", TextView.class);
    view2131297357 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The again button is bound only for clicks; the fragment has no field for it.
    view = Utils.findRequiredView(source, R.id.fatscale_connect_again_btn, "method 'onClick'");
    view2131297344 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    YunkangScaleConnectFragment target = this.target;
    // Calling unbind twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a later unbind call stops at the guard.
    this.target = null;

    target.fatscale_connect_weight_tv = null;
    target.fatscale_current_bodytype_btn = null;
    target.fatscale_connect_ing_layout = null;
    target.fatscale_connect_waveLineView = null;
    target.fatscale_connect_info_tv = null;
    target.fatscale_connect_retry_btn = null;
    target.fatscale_connect_success_layout = null;
    target.fatscale_connect_result_layout = null;
    target.fatscale_connect_result_info_layout = null;
    target.fatscale_connect_bmi_data_layout = null;
    target.fatscale_connect_fat_data_layout = null;
    target.fatscale_connect_muscle_data_layout = null;
    target.fatscale_connect_see_btn = null;

    // Removing the listeners drops their captured reference to the fragment, so the views no
    // longer keep it reachable.
    view2131297356.setOnClickListener(null);
    view2131297356 = null;
    view2131297357.setOnClickListener(null);
    view2131297357 = null;
    view2131297344.setOnClickListener(null);
    view2131297344 = null;
  }
}
