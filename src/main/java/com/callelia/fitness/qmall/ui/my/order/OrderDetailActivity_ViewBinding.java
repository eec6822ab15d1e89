/*
 * Binds the order detail activity's views. Twenty-seven fields are looked up by id and cast to
 * TextView, ImageView, LinearLayout or RelativeLayout. Four views forward debounced clicks to the
 * activity's single onClick: the right title text, the express text, title_left and payment_text.
 * Two of those four are also stored as fields, and the other two are found only to attach a
 * listener. unbind nulls the same twenty-seven fields and may run once; a second call throws.
 */
package com.callelia.fitness.qmall.ui.my.order;

import android.view.View;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.callelia.fitness.R;

public class OrderDetailActivity_ViewBinding<T extends OrderDetailActivity> implements Unbinder {
  /**
   * Held so unbind can reach the fields. Once unbind sets it to null, it marks the binding as
   * cleared.
   */
  protected T target;

  /**
   * Every id below must exist in the layout and be castable to its field's type, or binding fails.
   * The description strings name the field or method reported in that failure.
   */
  public OrderDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;
    // A single local is reused for every lookup, so each listener must be attached before the next
    // findRequiredView overwrites it.
    View view;
    view = Utils.findRequiredView(source, R.id.title_page_name, "field 'titlePageName'");
    // castView takes its return type from the Class argument, so no explicit cast is needed. A
    // different widget type at this id throws IllegalStateException naming titlePageName.
    target.titlePageName = Utils.castView(view, R.id.title_page_name, "field 'titlePageName'", TextView.class);
    // title_right_text is both assigned to a field and wired to onClick. DebouncingOnClickListener
    // suppresses rapid repeat clicks, so a double tap opens one customer service dialog.
    view = Utils.findRequiredView(source, R.id.title_right_text, "field 'titleRightText' and method 'onClick'");
    target.titleRightText = Utils.castView(view, R.id.title_right_text, "field 'titleRightText'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // The listener passes the clicked view itself, so onClick must branch on its id. The three
        // listeners below send their own views to this same method.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_no_text, "field 'orderNoText'");
    target.orderNoText = Utils.castView(view, R.id.order_no_text, "field 'orderNoText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.createtime_text, "field 'createtimeText'");
    target.createtimeText = Utils.castView(view, R.id.createtime_text, "field 'createtimeText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.order_status_text, "field 'orderStatusText'");
    target.orderStatusText = Utils.castView(view, R.id.order_status_text, "field 'orderStatusText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.order_status_imageview, "field 'orderStatusImageView'");
    // This is the only ImageView field. Every other view in this run of lookups is a TextView
    // until the containers below.
    target.orderStatusImageView = Utils.castView(view, R.id.order_status_imageview, "field 'orderStatusImageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.username_text, "field 'usernameText'");
    target.usernameText = Utils.castView(view, R.id.username_text, "field 'usernameText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.phone_text, "field 'phoneText'");
    target.phoneText = Utils.castView(view, R.id.phone_text, "field 'phoneText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.qq_text, "field 'qqText'");
    target.qqText = Utils.castView(view, R.id.qq_text, "field 'qqText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.address_text, "field 'addressText'");
    target.addressText = Utils.castView(view, R.id.address_text, "field 'addressText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.delivery_money_text, "field 'deliverMoneyText'");
    // deliverMoneyText and amoutPriceSalesText below are tied to their ids only by these calls.
    // Renaming a field means changing both the assignment and its description string, which is
    // what an error would report.
    target.deliverMoneyText = Utils.castView(view, R.id.delivery_money_text, "field 'deliverMoneyText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.delivery_money_hint_text, "field 'deliverMoneyHintText'");
    target.deliverMoneyHintText = Utils.castView(view, R.id.delivery_money_hint_text, "field 'deliverMoneyHintText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.amount_price_sales_text, "field 'amoutPriceSalesText'");
    target.amoutPriceSalesText = Utils.castView(view, R.id.amount_price_sales_text, "field 'amoutPriceSalesText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.amount_price_text, "field 'amountPriceText'");
    target.amountPriceText = Utils.castView(view, R.id.amount_price_text, "field 'amountPriceText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.order_item_layout, "field 'orderItemContainer'");
    // orderItemContainer is bound as a LinearLayout, while goPayLayout, deliveryLayout and
    // consultationInfoLayout are RelativeLayouts. Changing a container's class in the layout needs
    // the matching Class argument here, or castView throws.
    target.orderItemContainer = Utils.castView(view, R.id.order_item_layout, "field 'orderItemContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bottom_go_pay_layout, "field 'goPayLayout'");
    target.goPayLayout = Utils.castView(view, R.id.bottom_go_pay_layout, "field 'goPayLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.order_pay_type_text, "field 'orderPayTypeText'");
    target.orderPayTypeText = Utils.castView(view, R.id.order_pay_type_text, "field 'orderPayTypeText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.paytime_text, "field 'payTimeText'");
    target.payTimeText = Utils.castView(view, R.id.paytime_text, "field 'payTimeText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.identity_text, "field 'identityText'");
    target.identityText = Utils.castView(view, R.id.identity_text, "field 'identityText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.close_time_text, "field 'closeTimeText'");
    target.closeTimeText = Utils.castView(view, R.id.close_time_text, "field 'closeTimeText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.delivery_layout, "field 'deliveryLayout'");
    target.deliveryLayout = Utils.castView(view, R.id.delivery_layout, "field 'deliveryLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.delivery_text, "field 'deliveryText'");
    target.deliveryText = Utils.castView(view, R.id.delivery_text, "field 'deliveryText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.receiving_text, "field 'receivingText'");
    target.receivingText = Utils.castView(view, R.id.receiving_text, "field 'receivingText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.consultationInfo_layout, "field 'consultationInfoLayout'");
    target.consultationInfoLayout = Utils.castView(view, R.id.consultationInfo_layout, "field 'consultationInfoLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.consultation_text, "field 'consultationText'");
    target.consultationText = Utils.castView(view, R.id.consultation_text, "field 'consultationText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.timeInfo_text, "field 'timeInfoText'");
    target.timeInfoText = Utils.castView(view, R.id.timeInfo_text, "field 'timeInfoText'", TextView.class);
    // express_text is likewise both a field and a click target. onClick still checks the express
    // list before opening logistics.
    view = Utils.findRequiredView(source, R.id.express_text, "field 'expressText' and method 'onClick'");
    target.expressText = Utils.castView(view, R.id.express_text, "field 'expressText'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // This listener calls the same onClick as the title text, with express_text as the
        // argument.
        target.onClick(p0);
      }
    });
    // title_left and payment_text get only a listener, with no field. Their ids must still exist
    // in the layout.
    view = Utils.findRequiredView(source, R.id.title_left, "method 'onClick'");
    // A listener is set but no field keeps this view. After unbind it therefore still forwards
    // clicks to the target that the constructor captured.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each payment tap sends one repayment request. Debouncing keeps a quick double tap from
    // sending two.
    view = Utils.findRequiredView(source, R.id.payment_text, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // Like the other three listeners, this one runs only when the shared debouncing flag is
        // enabled. A tap on any other bound view just before it can swallow this one.
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the bound fields but leaves listeners in place. The countdown checks orderStatusText
   * for null before posting its next tick, so once it is cleared the countdown stops rescheduling
   * itself.
   */
  @Override public void unbind() {
    T target = this.target;
    // The field is read into a local and then nulled, so a second call reaches this check with
    // null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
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
    // The four listeners are not removed here. They captured the constructor's target parameter
    // and stay attached to their views after every field is cleared.
    target.expressText = null;
  }
}
