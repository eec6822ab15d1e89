/*
 * Wires a HeadViewHolder's seven view fields to views found by id inside a given item view, and
 * clears them again in unbind. The constructor looks up each view with
 * Utils.findRequiredViewAsType, which fails when the id is missing or the view has another type.
 * unbind may run only once, after which every one of the holder's fields is null again.
 */
package com.callelia.fitness.business.qmall.ui.my.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class OrderLogisticsInfoFragment$HeadViewHolder_ViewBinding implements Unbinder {
  private OrderLogisticsInfoFragment.HeadViewHolder target;

  @UiThread
  public OrderLogisticsInfoFragment$HeadViewHolder_ViewBinding(
      OrderLogisticsInfoFragment.HeadViewHolder target, View source) {
    // Kept so unbind can reach the same holder; a null value here marks the bindings as already
    // cleared.
    this.target = target;

    target.stateText = Utils.findRequiredViewAsType(source, R.id.logistics_state, "field 'stateText'", TextView.class);
    target.companyNameText = Utils.findRequiredViewAsType(source, R.id.logistics_company_name, "field 'companyNameText'", TextView.class);
    target.serialNoText = Utils.findRequiredViewAsType(source, R.id.logistics_company_serial_no, "field 'serialNoText'", TextView.class);
    target.telNoText = Utils.findRequiredViewAsType(source, R.id.logistics_company_tel_no, "field 'telNoText'", TextView.class);
    target.hintText = Utils.findRequiredViewAsType(source, R.id.logistics_hint_text, "field 'hintText'", TextView.class);
    target.logoImageView = Utils.findRequiredViewAsType(source, R.id.logistics_company_logo, "field 'logoImageView'", ImageView.class);
    target.itemsTextView = Utils.findRequiredViewAsType(source, R.id.logistics_item_text, "field 'itemsTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderLogisticsInfoFragment.HeadViewHolder target = this.target;
    // A second unbind call lands here and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stateText = null;
    target.companyNameText = null;
    target.serialNoText = null;
    target.telNoText = null;
    target.hintText = null;
    target.logoImageView = null;
    target.itemsTextView = null;
  }
}
