package com.callelia.fitness.qmall.ui.my.welfare.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.callelia.fitness.R;

/**
 * Binds the header views by id. findRequiredView makes every id mandatory, so a layout missing one
 * fails at bind time instead of leaving a null field.
 */
public class MyCouponFragment$HeaderHolder$$ViewBinder<T extends MyCouponFragment.HeaderHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.code_edit, "field 'codeEdit'");
    target.codeEdit = (EditText) finder.castView(view, R.id.code_edit, "field 'codeEdit'");
    view = finder.findRequiredView(source, R.id.exchange_btn, "field 'exchangeBtn'");
    target.exchangeBtn = (Button) finder.castView(view, R.id.exchange_btn, "field 'exchangeBtn'");
    view = finder.findRequiredView(source, R.id.desc_text, "field 'descHintText'");
    target.descHintText = (TextView) finder.castView(view, R.id.desc_text, "field 'descHintText'");
    view = finder.findRequiredView(source, R.id.coupons_hint_layout, "field 'myCouponsHintLayout'");
    target.myCouponsHintLayout = (RelativeLayout) finder.castView(view, R.id.coupons_hint_layout, "field 'myCouponsHintLayout'");
    view = finder.findRequiredView(source, R.id.past_coupon_bottom, "field 'couponBottom'");
    target.couponBottom = (TextView) finder.castView(view, R.id.past_coupon_bottom, "field 'couponBottom'");
    view = finder.findRequiredView(source, R.id.past_coupon_right, "field 'couponRight'");
    target.couponRight = (TextView) finder.castView(view, R.id.past_coupon_right, "field 'couponRight'");
  }

  /**
   * Clears every bound view so the holder keeps no references to the layout after unbinding.
   */
  @Override
  public void unbind(T target) {
    target.codeEdit = null;
    target.exchangeBtn = null;
    target.descHintText = null;
    target.myCouponsHintLayout = null;
    target.couponBottom = null;
    target.couponRight = null;
  }
}
