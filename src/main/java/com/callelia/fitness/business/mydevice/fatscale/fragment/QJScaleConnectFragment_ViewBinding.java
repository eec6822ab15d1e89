/*
 * Connects a QJScaleConnectFragment to the views under source. The constructor resolves each
 * required id into the matching fragment field and routes clicks on the retry, see and again
 * buttons to the fragment's onClick through debounced listeners. unbind clears those fields and
 * listeners once. Any absent or mistyped view fails binding with an exception that names the field
 * or method.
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

public class QJScaleConnectFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment; it is null only after unbind, which uses it as the already-cleared
   * marker.
   */
  private QJScaleConnectFragment target;

  /**
   * These references exist so unbind can detach the listeners; againBtnView is the only place the
   * again button is held.
   */
  private View retryBtnView;

  private View seeBtnView;

  private View againBtnView;

  public QJScaleConnectFragment_ViewBinding(final QJScaleConnectFragment target, View source) {
    this.target = target;

    View view;
    // Throws when the id is missing or the view does not match the requested class; the quoted
    // description appears in the error message.
    target.fatscale_connect_weight_tv = Utils.findRequiredViewAsType(source, R.id.fatscale_connect_weight_tv, "field 'fatscale_connect_weight_tv'", TextView.class);
    target.fatscale_current_bodytype_btn = Utils.findRequiredViewAsType(source, R.id.fatscale_current_bodytype_btn, "field 'fatscale_current_bodytype_btn'", Button.class);
    target.fatscale_connect_ing_layout = Utils.findRequiredViewAsType(source, R.id.fatscale_connect_ing_layout, "field 'fatscale_connect_ing_layout'", LinearLayout.class);
    target.fatscale_connect_waveLineView = Utils.findRequiredViewAsType(source, R.id.fatscale_connect_waveLineView, "field 'fatscale_connect_waveLineView'", WaveLineView.class);
    target.fatscale_connect_info_tv = Utils.findRequiredViewAsType(source, R.id.fatscale_connect_info_tv, "field 'fatscale_connect_info_tv'", TextView.class);
    // Resolving the view once and casting it lets the retry field and its listener refer to the
    // same object.
    view = Utils.findRequiredView(source, R.id.fatscale_connect_retry_btn, "field 'fatscale_connect_retry_btn' and method 'onClick'");
    target.fatscale_connect_retry_btn = Utils.castView(view, R.id.fatscale_connect_retry_btn, "field 'fatscale_connect_retry_btn'", TextView.class);
    retryBtnView = view;
    // Rapid repeated taps are collapsed by DebouncingOnClickListener; onClick receives the clicked
    // view and must distinguish the three buttons itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.fatscale_connect_success_layout = Utils.findRequiredViewAsType(source, R.id.fatscale_connect_success_layout, "field 'fatscale_connect_success_layout'", LinearLayout.class);
    target.fatscale_connect_result_layout = Utils.findRequiredViewAsType(source, R.id.fatscale_connect_result_layout, "field 'fatscale_connect_result_layout'", LinearLayout.class);
    target.fatscale_connect_result_info_layout = Utils.findRequiredViewAsType(source, R.id.fatscale_connect_result_info_layout, "field 'fatscale_connect_result_info_layout'", LinearLayout.class);
    target.fatscale_connect_bmi_data_layout = Utils.findRequiredViewAsType(source, R.id.fatscale_connect_bmi_data_layout, "field 'fatscale_connect_bmi_data_layout'", FatScaleSingleDataLayout.class);
    target.fatscale_connect_fat_data_layout = Utils.findRequiredViewAsType(source, R.id.fatscale_connect_fat_data_layout, "field 'fatscale_connect_fat_data_layout'", FatScaleSingleDataLayout.class);
    target.fatscale_connect_muscle_data_layout = Utils.findRequiredViewAsType(source, R.id.fatscale_connect_muscle_data_layout, "field 'fatscale_connect_muscle_data_layout'", FatScaleSingleDataLayout.class);
    view = Utils.findRequiredView(source, R.id.fatscale_connect_see_btn, "field 'fatscale_connect_see_btn' and method 'onClick'");
    target.fatscale_connect_see_btn = Utils.castView(view, R.id.fatscale_connect_see_btn, "field 'fatscale_connect_see_btn'", TextView.class);
    seeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The again button gets a listener but no fragment field.
    view = Utils.findRequiredView(source, R.id.fatscale_connect_again_btn, "method 'onClick'");
    againBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    QJScaleConnectFragment target = this.target;
    // Calling unbind twice throws on the second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target up front is what makes a repeated unbind trip the check.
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

    // The listeners capture target, so they are detached to stop the views from keeping the
    // fragment reachable.
    retryBtnView.setOnClickListener(null);
    retryBtnView = null;
    seeBtnView.setOnClickListener(null);
    seeBtnView = null;
    againBtnView.setOnClickListener(null);
    againBtnView = null;
  }
}
