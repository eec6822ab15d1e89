/*
 * Binds the footer holder of an order-detail list to nine views: coach image, name and remark,
 * coupon, goods price, discount, real payment and pay-way text views, plus a load-more text whose
 * click goes to onClick. All nine are looked up under the footer's root in that order, and
 * unbind() nulls all nine once.
 */
package com.callelia.fitness.beautyonline.ui.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.callelia.fitness.R;
import com.callelia.fitness.beautyonline.common.views.RemoveBlankTextView;

public class BeautyOnlineOrdersDetailActivity$FooterHolder_ViewBinding<T extends BeautyOnlineOrdersDetailActivity.FooterHolder> implements Unbinder {
  protected T target;

  public BeautyOnlineOrdersDetailActivity$FooterHolder_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    // Every lookup is required, so the footer layout must hold all nine ids. The first missing one
    // stops the constructor, leaving the fields bound so far already set.
    view = Utils.findRequiredView(source, R.id.coach_icon_img, "field 'coach_icon_img'");
    target.coach_icon_img = Utils.castView(view, R.id.coach_icon_img, "field 'coach_icon_img'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.coach_name_text, "field 'coach_name_text'");
    target.coach_name_text = Utils.castView(view, R.id.coach_name_text, "field 'coach_name_text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.coach_remark_text, "field 'coach_remark_text'");
    // The remark field is typed RemoveBlankTextView, so castView needs that class or a subclass at
    // coach_remark_text; a plain TextView there throws IllegalStateException.
    target.coach_remark_text = Utils.castView(view, R.id.coach_remark_text, "field 'coach_remark_text'", RemoveBlankTextView.class);
    view = Utils.findRequiredView(source, R.id.coupon_text, "field 'coupon_text'");
    target.coupon_text = Utils.castView(view, R.id.coupon_text, "field 'coupon_text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.goods_price_text, "field 'goods_price_text'");
    target.goods_price_text = Utils.castView(view, R.id.goods_price_text, "field 'goods_price_text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.discount_amount_text, "field 'discount_amount_text'");
    target.discount_amount_text = Utils.castView(view, R.id.discount_amount_text, "field 'discount_amount_text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.real_payment_text, "field 'real_payment_text'");
    target.real_payment_text = Utils.castView(view, R.id.real_payment_text, "field 'real_payment_text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.payway_text, "field 'payway_text'");
    target.payway_text = Utils.castView(view, R.id.payway_text, "field 'payway_text'", TextView.class);
    // load_more_text is the only footer view with a listener; its click passes the view itself to
    // onClick.
    view = Utils.findRequiredView(source, R.id.load_more_text, "field 'load_more_text' and method 'onClick'");
    target.load_more_text = Utils.castView(view, R.id.load_more_text, "field 'load_more_text'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind() {
    T target = this.target;
    // A second call throws here because the first call nulled this.target on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.coach_icon_img = null;
    target.coach_name_text = null;
    target.coach_remark_text = null;
    target.coupon_text = null;
    target.goods_price_text = null;
    target.discount_amount_text = null;
    target.real_payment_text = null;
    target.payway_text = null;
    target.load_more_text = null;
  }
}
