/*
 * Connects the views of a YunkangScaleConnectFragment-typed target's sibling,
 * XSScaleConnectFragment, to its fields and sends taps on three buttons to its onClick. The
 * constructor finds each required view in source by resource id and casts it to the field's type.
 * For the retry, see and again buttons it installs a debouncing listener that forwards to
 * target.onClick. unbind undoes this by nulling every field and detaching the three listeners. The
 * binding keeps the target and the three clickable views for that purpose, and unbind may run only
 * once.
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

public class XSScaleConnectFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null here means the bindings are already cleared, which unbind checks.
   */
  private XSScaleConnectFragment target;

  /**
   * Each clickable view is kept so unbind can remove its listener even after the target's fields
   * are nulled.
   */
  private View view2131297356;

  private View view2131297357;

  private View view2131297344;

  public XSScaleConnectFragment_ViewBinding(final XSScaleConnectFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view is not a TextView;
    // the quoted description is used in that error message.
    target.fatscale_connect_weight_tv = Utils.findRequiredViewAsType(source, R.id.fatscale_connect_weight_tv, "field 'fatscale_connect_weight_tv'", TextView.class);
    target.fatscale_current_bodytype_btn = Utils.findRequiredViewAsType(source, R.id.fatscale_current_bodytype_btn, "field 'fatscale_current_bodytype_btn'", Button.class);
    target.fatscale_connect_ing_layout = Utils.findRequiredViewAsType(source, R.id.fatscale_connect_ing_layout, "field 'fatscale_connect_ing_layout'", LinearLayout.class);
    target.fatscale_connect_waveLineView = Utils.findRequiredViewAsType(source, R.id.fatscale_connect_waveLineView, "field 'fatscale_connect_waveLineView'", WaveLineView.class);
    target.fatscale_connect_info_tv = Utils.findRequiredViewAsType(source, R.id.fatscale_connect_info_tv, "field 'fatscale_connect_info_tv'", TextView.class);
    // The retry button is both a field and a click source, so it is looked up once and the same
    // view is cast for the field and stored for unbinding.
    view = Utils.findRequiredView(source, R.id.fatscale_connect_retry_btn, "field 'fatscale_connect_retry_btn' and method 'onClick'");
    target.fatscale_connect_retry_btn = Utils.castView(view, R.id.fatscale_connect_retry_btn, "field 'fatscale_connect_retry_btn'", TextView.class);
    view2131297356 = view;
    // The debouncing listener keeps near-simultaneous taps from calling onClick more than once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three buttons share one onClick, so the fragment must tell them apart by the id of
        // the view passed in.
        target.onClick(p0);
      }
    });
    target.fatscale_connect_success_layout = Utils.findRequiredViewAsType(source, R.id.fatscale_connect_success_layout, "field 'fatscale_connect_success_layout'", LinearLayout.class);
    target.fatscale_connect_result_layout = Utils.findRequiredViewAsType(source, R.id.fatscale_connect_result_layout, "field 'fatscale_connect_result_layout'", LinearLayout.class);
    target.fatscale_connect_result_info_layout = Utils.findRequiredViewAsType(source, R.id.fatscale_connect_result_info_layout, "field 'fatscale_connect_result_info_layout'", LinearLayout.class);
    target.fatscale_connect_bmi_data_layout = Utils.findRequiredViewAsType(source, R.id.fatscale_connect_bmi_data_layout, "field 'fatscale_connect_bmi_data_layout'", FatScaleSingleDataLayout.class);
    target.fatscale_connect_fat_data_layout = Utils.findRequiredViewAsType(source, R.id.fatscale_connect_fat_data_layout, "field 'fatscale_connect_fat_data_layout'", FatScaleSingleDataLayout.class);
    target.fatscale_connect_muscle_data_layout = Utils.findRequiredViewAsType(source, R.id.fatscale_connect_muscle_data_layout, "field 'fatscale_connect_muscle_data_layout'", FatScaleSingleDataLayout.class);
    // The see button follows the same find, cast, store, listen sequence as the retry button.
    view = Utils.findRequiredView(source, R.id.fatscale_connect_see_btn, "field 'fatscale_connect_see_btn' and method 'onClick'");
    target.fatscale_connect_see_btn = Utils.castView(view, R.id.fatscale_connect_see_btn, "field 'fatscale_connect_see_btn'", TextView.class);
    view2131297357 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The again button has no field on the fragment; it is found only to attach a click handler.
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
    XSScaleConnectFragment target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means any later call hits the guard above.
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

    // The anonymous listeners capture target, so removing them keeps the views from holding the
    // fragment after unbind.
    view2131297356.setOnClickListener(null);
    view2131297356 = null;
    view2131297357.setOnClickListener(null);
    view2131297357 = null;
    view2131297344.setOnClickListener(null);
    view2131297344 = null;
  }
}
