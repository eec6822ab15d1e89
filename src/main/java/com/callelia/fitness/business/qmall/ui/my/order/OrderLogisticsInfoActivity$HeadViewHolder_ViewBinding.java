/*
 * Binds the header row's views for the logistics list. The constructor looks up six views by id
 * under the row's root and stores them on the holder's fields, and unbind clears them again.
 * HeadViewHolder.bindData writes to these fields, so they must be bound before it is called.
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

public class OrderLogisticsInfoActivity$HeadViewHolder_ViewBinding implements Unbinder {
  private OrderLogisticsInfoActivity.HeadViewHolder target;

  @UiThread
  public OrderLogisticsInfoActivity$HeadViewHolder_ViewBinding(
      OrderLogisticsInfoActivity.HeadViewHolder target, View source) {
    this.target = target;

    // Each lookup passes the field's name as its description, so a missing id or a view of the
    // wrong class fails with a readable error rather than leaving a null field for later.
    target.stateText = Utils.findRequiredViewAsType(source, R.id.logistics_state, "field 'stateText'", TextView.class);
    target.companyNameText = Utils.findRequiredViewAsType(source, R.id.logistics_company_name, "field 'companyNameText'", TextView.class);
    target.serialNoText = Utils.findRequiredViewAsType(source, R.id.logistics_company_serial_no, "field 'serialNoText'", TextView.class);
    target.telNoText = Utils.findRequiredViewAsType(source, R.id.logistics_company_tel_no, "field 'telNoText'", TextView.class);
    target.hintText = Utils.findRequiredViewAsType(source, R.id.logistics_hint_text, "field 'hintText'", TextView.class);
    target.logoImageView = Utils.findRequiredViewAsType(source, R.id.logistics_company_logo, "field 'logoImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderLogisticsInfoActivity.HeadViewHolder target = this.target;
    // A second call to unbind ends here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stateText = null;
    target.companyNameText = null;
    target.serialNoText = null;
    target.telNoText = null;
    target.hintText = null;
    target.logoImageView = null;
  }
}
