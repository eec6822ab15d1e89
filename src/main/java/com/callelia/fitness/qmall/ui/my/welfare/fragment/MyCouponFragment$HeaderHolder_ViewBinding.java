/*
 * Binds the header of the coupon list to MyCouponFragment.HeaderHolder: the code_edit EditText,
 * the exchange Button, a hint text, a hint RelativeLayout and two past-coupon TextViews. The
 * constructor stores each view, and unbind nulls all six, once only.
 */
package com.callelia.fitness.qmall.ui.my.welfare.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

/**
 * Binds the header views by id. findRequiredView makes every id mandatory, so a layout missing one
 * fails at bind time instead of leaving a null field.
 */
public class MyCouponFragment$HeaderHolder_ViewBinding<T extends MyCouponFragment.HeaderHolder> implements Unbinder {
  protected T target;

  public MyCouponFragment$HeaderHolder_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    view = Utils.findRequiredView(source, R.id.code_edit, "field 'codeEdit'");
    // castView returns the view typed by its Class argument and throws IllegalStateException,
    // naming the field, if the view is not an EditText, so the outer cast then always succeeds.
    target.codeEdit = (EditText) Utils.castView(view, R.id.code_edit, "field 'codeEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.exchange_btn, "field 'exchangeBtn'");
    target.exchangeBtn = (Button) Utils.castView(view, R.id.exchange_btn, "field 'exchangeBtn'", Button.class);
    view = Utils.findRequiredView(source, R.id.desc_text, "field 'descHintText'");
    // desc_text is stored as descHintText, so the field name differs from the id.
    target.descHintText = (TextView) Utils.castView(view, R.id.desc_text, "field 'descHintText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.coupons_hint_layout, "field 'myCouponsHintLayout'");
    target.myCouponsHintLayout = (RelativeLayout) Utils.castView(view, R.id.coupons_hint_layout, "field 'myCouponsHintLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.past_coupon_bottom, "field 'couponBottom'");
    // past_coupon_bottom and past_coupon_right map to couponBottom and couponRight.
    target.couponBottom = (TextView) Utils.castView(view, R.id.past_coupon_bottom, "field 'couponBottom'", TextView.class);
    view = Utils.findRequiredView(source, R.id.past_coupon_right, "field 'couponRight'");
    target.couponRight = (TextView) Utils.castView(view, R.id.past_coupon_right, "field 'couponRight'", TextView.class);
  }

  /**
   * Clears every bound view so the holder keeps no references to the layout after unbinding.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // this.target is nulled before the fields, so calling unbind twice throws above.
    this.target = null;
    target.codeEdit = null;
    target.exchangeBtn = null;
    target.descHintText = null;
    target.myCouponsHintLayout = null;
    target.couponBottom = null;
    target.couponRight = null;
  }
}
