/*
 * Finds HeaderHolder's six view fields by id inside the header view and assigns them; unbind sets
 * them back to null and throws if called twice.
 */
package com.callelia.fitness.business.qmall.ui.my.welfare.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class MyCouponFragment$HeaderHolder_ViewBinding implements Unbinder {
  private MyCouponFragment.HeaderHolder target;

  public MyCouponFragment$HeaderHolder_ViewBinding(MyCouponFragment.HeaderHolder target,
      View source) {
    this.target = target;

    // HeaderHolder's constructor adds listeners to these fields right after super(itemView), so
    // they must be bound by then.
    target.codeEdit = Utils.findRequiredViewAsType(source, R.id.code_edit, "field 'codeEdit'", EditText.class);
    target.exchangeBtn = Utils.findRequiredViewAsType(source, R.id.exchange_btn, "field 'exchangeBtn'", Button.class);
    // Field names differ from ids here: desc_text fills descHintText, and the past_coupon ids fill
    // couponBottom and couponRight.
    target.descHintText = Utils.findRequiredViewAsType(source, R.id.desc_text, "field 'descHintText'", TextView.class);
    target.myCouponsHintLayout = Utils.findRequiredViewAsType(source, R.id.coupons_hint_layout, "field 'myCouponsHintLayout'", RelativeLayout.class);
    target.couponBottom = Utils.findRequiredViewAsType(source, R.id.past_coupon_bottom, "field 'couponBottom'", TextView.class);
    target.couponRight = Utils.findRequiredViewAsType(source, R.id.past_coupon_right, "field 'couponRight'", TextView.class);
  }

  @Override
  public void unbind() {
    MyCouponFragment.HeaderHolder target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.codeEdit = null;
    target.exchangeBtn = null;
    target.descHintText = null;
    target.myCouponsHintLayout = null;
    target.couponBottom = null;
    target.couponRight = null;
  }
}
