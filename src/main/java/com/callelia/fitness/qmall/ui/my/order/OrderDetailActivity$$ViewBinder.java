package com.callelia.fitness.qmall.ui.my.order;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.callelia.fitness.R;

public class OrderDetailActivity$$ViewBinder<T extends OrderDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every id below must exist in the layout and be castable to its field's type, or binding fails.
   * The description strings name the field or method reported in that failure.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_page_name, "field 'titlePageName'");
    target.titlePageName = finder.castView(view, R.id.title_page_name, "field 'titlePageName'");
    // title_right_text is both assigned to a field and wired to onClick. DebouncingOnClickListener
    // suppresses rapid repeat clicks, so a double tap opens one customer service dialog.
    view = finder.findRequiredView(source, R.id.title_right_text, "field 'titleRightText' and method 'onClick'");
    target.titleRightText = finder.castView(view, R.id.title_right_text, "field 'titleRightText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.order_no_text, "field 'orderNoText'");
    target.orderNoText = finder.castView(view, R.id.order_no_text, "field 'orderNoText'");
    view = finder.findRequiredView(source, R.id.createtime_text, "field 'createtimeText'");
    target.createtimeText = finder.castView(view, R.id.createtime_text, "field 'createtimeText'");
    view = finder.findRequiredView(source, R.id.order_status_text, "field 'orderStatusText'");
    target.orderStatusText = finder.castView(view, R.id.order_status_text, "field 'orderStatusText'");
    view = finder.findRequiredView(source, R.id.order_status_imageview, "field 'orderStatusImageView'");
    target.orderStatusImageView = finder.castView(view, R.id.order_status_imageview, "field 'orderStatusImageView'");
    view = finder.findRequiredView(source, R.id.username_text, "field 'usernameText'");
    target.usernameText = finder.castView(view, R.id.username_text, "field 'usernameText'");
    view = finder.findRequiredView(source, R.id.phone_text, "field 'phoneText'");
    target.phoneText = finder.castView(view, R.id.phone_text, "field 'phoneText'");
    view = finder.findRequiredView(source, R.id.qq_text, "field 'qqText'");
    target.qqText = finder.castView(view, R.id.qq_text, "field 'qqText'");
    view = finder.findRequiredView(source, R.id.address_text, "field 'addressText'");
    target.addressText = finder.castView(view, R.id.address_text, "field 'addressText'");
    view = finder.findRequiredView(source, R.id.delivery_money_text, "field 'deliverMoneyText'");
    target.deliverMoneyText = finder.castView(view, R.id.delivery_money_text, "field 'deliverMoneyText'");
    view = finder.findRequiredView(source, R.id.delivery_money_hint_text, "field 'deliverMoneyHintText'");
    target.deliverMoneyHintText = finder.castView(view, R.id.delivery_money_hint_text, "field 'deliverMoneyHintText'");
    view = finder.findRequiredView(source, R.id.amount_price_sales_text, "field 'amoutPriceSalesText'");
    target.amoutPriceSalesText = finder.castView(view, R.id.amount_price_sales_text, "field 'amoutPriceSalesText'");
    view = finder.findRequiredView(source, R.id.amount_price_text, "field 'amountPriceText'");
    target.amountPriceText = finder.castView(view, R.id.amount_price_text, "field 'amountPriceText'");
    view = finder.findRequiredView(source, R.id.order_item_layout, "field 'orderItemContainer'");
    target.orderItemContainer = finder.castView(view, R.id.order_item_layout, "field 'orderItemContainer'");
    view = finder.findRequiredView(source, R.id.bottom_go_pay_layout, "field 'goPayLayout'");
    target.goPayLayout = finder.castView(view, R.id.bottom_go_pay_layout, "field 'goPayLayout'");
    view = finder.findRequiredView(source, R.id.order_pay_type_text, "field 'orderPayTypeText'");
    target.orderPayTypeText = finder.castView(view, R.id.order_pay_type_text, "field 'orderPayTypeText'");
    view = finder.findRequiredView(source, R.id.paytime_text, "field 'payTimeText'");
    target.payTimeText = finder.castView(view, R.id.paytime_text, "field 'payTimeText'");
    view = finder.findRequiredView(source, R.id.identity_text, "field 'identityText'");
    target.identityText = finder.castView(view, R.id.identity_text, "field 'identityText'");
    view = finder.findRequiredView(source, R.id.close_time_text, "field 'closeTimeText'");
    target.closeTimeText = finder.castView(view, R.id.close_time_text, "field 'closeTimeText'");
    view = finder.findRequiredView(source, R.id.delivery_layout, "field 'deliveryLayout'");
    target.deliveryLayout = finder.castView(view, R.id.delivery_layout, "field 'deliveryLayout'");
    view = finder.findRequiredView(source, R.id.delivery_text, "field 'deliveryText'");
    target.deliveryText = finder.castView(view, R.id.delivery_text, "field 'deliveryText'");
    view = finder.findRequiredView(source, R.id.receiving_text, "field 'receivingText'");
    target.receivingText = finder.castView(view, R.id.receiving_text, "field 'receivingText'");
    view = finder.findRequiredView(source, R.id.consultationInfo_layout, "field 'consultationInfoLayout'");
    target.consultationInfoLayout = finder.castView(view, R.id.consultationInfo_layout, "field 'consultationInfoLayout'");
    view = finder.findRequiredView(source, R.id.consultation_text, "field 'consultationText'");
    target.consultationText = finder.castView(view, R.id.consultation_text, "field 'consultationText'");
    view = finder.findRequiredView(source, R.id.timeInfo_text, "field 'timeInfoText'");
    target.timeInfoText = finder.castView(view, R.id.timeInfo_text, "field 'timeInfoText'");
    // express_text is likewise both a field and a click target. onClick still checks the express
    // list before opening logistics.
    view = finder.findRequiredView(source, R.id.express_text, "field 'expressText' and method 'onClick'");
    target.expressText = finder.castView(view, R.id.express_text, "field 'expressText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // title_left and payment_text get only a listener, with no field. Their ids must still exist
    // in the layout.
    view = finder.findRequiredView(source, R.id.title_left, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each payment tap sends one repayment request. Debouncing keeps a quick double tap from
    // sending two.
    view = finder.findRequiredView(source, R.id.payment_text, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the bound fields but leaves listeners in place. The countdown checks orderStatusText
   * for null before posting its next tick, so once it is cleared the countdown stops rescheduling
   * itself.
   */
  @Override public void unbind(T target) {
    target.titlePageName = null;
    target.titleRightText = null;
    target.orderNoText = null;
    target.createtimeText = null;
    target.orderStatusText = null;
    target.orderStatusImageView = null;
    target.usernameText = null;
    target.phoneText = null;
    target.qqText = null;
    target.addressText = null;
    target.deliverMoneyText = null;
    target.deliverMoneyHintText = null;
    target.amoutPriceSalesText = null;
    target.amountPriceText = null;
    target.orderItemContainer = null;
    target.goPayLayout = null;
    target.orderPayTypeText = null;
    target.payTimeText = null;
    target.identityText = null;
    target.closeTimeText = null;
    target.deliveryLayout = null;
    target.deliveryText = null;
    target.receivingText = null;
    target.consultationInfoLayout = null;
    target.consultationText = null;
    target.timeInfoText = null;
    target.expressText = null;
  }
}
