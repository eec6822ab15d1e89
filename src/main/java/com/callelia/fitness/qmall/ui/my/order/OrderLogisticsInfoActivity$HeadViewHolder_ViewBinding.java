/*
 * Binds the header view holder used on the logistics info screen. It finds five TextViews for
 * state, company name, serial number, phone number and hint, plus one ImageView for the company
 * logo, all required by id under the given source view. No listeners are attached, so unbind has
 * only to null the six fields, and it throws if called a second time.
 */
package com.callelia.fitness.qmall.ui.my.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class OrderLogisticsInfoActivity$HeadViewHolder_ViewBinding<T extends com.callelia.fitness.qmall.ui.my.order.OrderLogisticsInfoActivity.HeadViewHolder> implements Unbinder {
  /**
   * Held so unbind can reach the holder's fields. A null value marks the binding as cleared.
   */
  protected T target;

  public OrderLogisticsInfoActivity$HeadViewHolder_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    // findRequiredView searches source and its descendants. An id missing from the header layout
    // therefore fails when the holder is bound, not when a field is first used.
    view = Utils.findRequiredView(source, R.id.logistics_state, "field 'stateText'");
    target.stateText = Utils.castView(view, R.id.logistics_state, "field 'stateText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.logistics_company_name, "field 'companyNameText'");
    target.companyNameText = Utils.castView(view, R.id.logistics_company_name, "field 'companyNameText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.logistics_company_serial_no, "field 'serialNoText'");
    target.serialNoText = Utils.castView(view, R.id.logistics_company_serial_no, "field 'serialNoText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.logistics_company_tel_no, "field 'telNoText'");
    target.telNoText = Utils.castView(view, R.id.logistics_company_tel_no, "field 'telNoText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.logistics_hint_text, "field 'hintText'");
    target.hintText = Utils.castView(view, R.id.logistics_hint_text, "field 'hintText'", TextView.class);
    // The logo is bound last. The order has no effect, because each lookup is independent.
    view = Utils.findRequiredView(source, R.id.logistics_company_logo, "field 'logoImageView'");
    target.logoImageView = Utils.castView(view, R.id.logistics_company_logo, "field 'logoImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields so a repeated unbind fails the check above instead of clearing them
    // again.
    this.target = null;
    target.stateText = null;
    target.companyNameText = null;
    target.serialNoText = null;
    target.telNoText = null;
    target.hintText = null;
    target.logoImageView = null;
  }
}
