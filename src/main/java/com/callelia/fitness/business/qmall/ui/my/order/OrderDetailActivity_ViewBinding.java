/*
 * Connects OrderDetailActivity's fields and click handling to its layout. The constructor finds
 * each required view under source, casts it to the field's type and assigns it to the activity.
 * Six clickable views get a DebouncingOnClickListener that forwards to target.onClick, so that one
 * method must tell the views apart. The same six views are also kept in fields here so that unbind
 * can detach their listeners later. unbind nulls every bound field and detaches every listener,
 * and it can run only once per binding.
 */
package com.callelia.fitness.business.qmall.ui.my.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  private OrderDetailActivity target;

  /**
   * This and the five fields below each hold one clickable view, only so that unbind can remove
   * its listener. The payment and cancel views have no field on the activity, so these are the
   * only references to them.
   */
  private View view2131297324;

  private View view2131296923;

  private View view2131298270;

  private View view2131297610;

  private View view2131298715;

  private View view2131296725;

  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set or
    // the first lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous listeners below capture it.
   */
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not of the named type; the message
    // string names the field so the failure is easy to trace.
    target.orderNoText = Utils.findRequiredViewAsType(source, R.id.order_no_text, "field 'orderNoText'", TextView.class);
    target.createtimeText = Utils.findRequiredViewAsType(source, R.id.createtime_text, "field 'createtimeText'", TextView.class);
    target.orderStatusText = Utils.findRequiredViewAsType(source, R.id.order_status_text, "field 'orderStatusText'", TextView.class);
    target.orderStatusImageView = Utils.findRequiredViewAsType(source, R.id.order_status_imageview, "field 'orderStatusImageView'", ImageView.class);
    target.usernameText = Utils.findRequiredViewAsType(source, R.id.username_text, "field 'usernameText'", TextView.class);
    target.phoneText = Utils.findRequiredViewAsType(source, R.id.phone_text, "field 'phoneText'", TextView.class);
    target.qqText = Utils.findRequiredViewAsType(source, R.id.qq_text, "field 'qqText'", TextView.class);
    target.addressText = Utils.findRequiredViewAsType(source, R.id.address_text, "field 'addressText'", TextView.class);
    target.deliverMoneyText = Utils.findRequiredViewAsType(source, R.id.delivery_money_text, "field 'deliverMoneyText'", TextView.class);
    target.deliverMoneyHintText = Utils.findRequiredViewAsType(source, R.id.delivery_money_hint_text, "field 'deliverMoneyHintText'", TextView.class);
    target.amoutPriceSalesText = Utils.findRequiredViewAsType(source, R.id.amount_price_sales_text, "field 'amoutPriceSalesText'", TextView.class);
    target.amountPriceText = Utils.findRequiredViewAsType(source, R.id.amount_price_text, "field 'amountPriceText'", TextView.class);
    target.orderItemContainer = Utils.findRequiredViewAsType(source, R.id.order_item_layout, "field 'orderItemContainer'", LinearLayout.class);
    target.payLayout = Utils.findRequiredViewAsType(source, R.id.pay_layout, "field 'payLayout'", LinearLayout.class);
    target.orderPayTypeText = Utils.findRequiredViewAsType(source, R.id.order_pay_type_text, "field 'orderPayTypeText'", TextView.class);
    target.payTimeText = Utils.findRequiredViewAsType(source, R.id.paytime_text, "field 'payTimeText'", TextView.class);
    target.identityText = Utils.findRequiredViewAsType(source, R.id.identity_text, "field 'identityText'", TextView.class);
    target.closeTimeText = Utils.findRequiredViewAsType(source, R.id.close_time_text, "field 'closeTimeText'", TextView.class);
    target.deliveryLayout = Utils.findRequiredViewAsType(source, R.id.delivery_layout, "field 'deliveryLayout'", RelativeLayout.class);
    target.deliveryText = Utils.findRequiredViewAsType(source, R.id.delivery_text, "field 'deliveryText'", TextView.class);
    target.receivingText = Utils.findRequiredViewAsType(source, R.id.receiving_text, "field 'receivingText'", TextView.class);
    target.consultationInfoLayout = Utils.findRequiredViewAsType(source, R.id.consultationInfo_layout, "field 'consultationInfoLayout'", RelativeLayout.class);
    target.consultationText = Utils.findRequiredViewAsType(source, R.id.consultation_text, "field 'consultationText'", TextView.class);
    target.timeInfoText = Utils.findRequiredViewAsType(source, R.id.timeInfo_text, "field 'timeInfoText'", TextView.class);
    // Looked up as a plain View and then cast, so one instance serves as the field, the stored
    // reference and the listener owner.
    view = Utils.findRequiredView(source, R.id.express_text, "field 'expressText' and method 'onClick'");
    target.expressText = Utils.castView(view, R.id.express_text, "field 'expressText'", TextView.class);
    view2131297324 = view;
    // The debouncing listener drops rapid repeat clicks before they reach target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Same wiring as the express view; onClick receives this view and must branch on it.
    view = Utils.findRequiredView(source, R.id.confirm_order_text, "field 'confirmOrderText' and method 'onClick'");
    target.confirmOrderText = Utils.castView(view, R.id.confirm_order_text, "field 'confirmOrderText'", TextView.class);
    view2131296923 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Same wiring again, for the menu view.
    view = Utils.findRequiredView(source, R.id.menu_text, "field 'menuText' and method 'onClick'");
    target.menuText = Utils.castView(view, R.id.menu_text, "field 'menuText'", TextView.class);
    view2131298270 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.groupLayout = Utils.findRequiredViewAsType(source, R.id.group_layout, "field 'groupLayout'", LinearLayout.class);
    // groupText is clickable, but its parent groupLayout, bound just above, is not.
    view = Utils.findRequiredView(source, R.id.group_text, "field 'groupText' and method 'onClick'");
    target.groupText = Utils.castView(view, R.id.group_text, "field 'groupText'", TextView.class);
    view2131297610 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The schedule texts and images below are bound for display only and get no listeners.
    target.ungroupScheduleText = Utils.findRequiredViewAsType(source, R.id.ungroup_schedule_text, "field 'ungroupScheduleText'", TextView.class);
    target.ungroupScheduleImageView = Utils.findRequiredViewAsType(source, R.id.ungroup_schedule_imageview, "field 'ungroupScheduleImageView'", ImageView.class);
    target.undeliverScheduleText = Utils.findRequiredViewAsType(source, R.id.undeliver_schedule_text, "field 'undeliverScheduleText'", TextView.class);
    target.undeliverScheduleImageView = Utils.findRequiredViewAsType(source, R.id.undeliver_schedule_imageview, "field 'undeliverScheduleImageView'", ImageView.class);
    target.deliverScheduleText = Utils.findRequiredViewAsType(source, R.id.deliver_schedule_text, "field 'deliverScheduleText'", TextView.class);
    target.deliverScheduleImageView = Utils.findRequiredViewAsType(source, R.id.deliver_schedule_imageview, "field 'deliverScheduleImageView'", ImageView.class);
    target.completeScheduleText = Utils.findRequiredViewAsType(source, R.id.complete_schedule_text, "field 'completeScheduleText'", TextView.class);
    target.completeScheduleImageView = Utils.findRequiredViewAsType(source, R.id.complete_schedule_imageview, "field 'completeScheduleImageView'", ImageView.class);
    // The six line views are bound as plain View with no cast, so any view type in the layout is
    // accepted.
    target.groupScheduleLine11 = Utils.findRequiredView(source, R.id.group_schedule_line11, "field 'groupScheduleLine11'");
    target.groupScheduleLine12 = Utils.findRequiredView(source, R.id.group_schedule_line12, "field 'groupScheduleLine12'");
    target.groupScheduleLine21 = Utils.findRequiredView(source, R.id.group_schedule_line21, "field 'groupScheduleLine21'");
    target.groupScheduleLine22 = Utils.findRequiredView(source, R.id.group_schedule_line22, "field 'groupScheduleLine22'");
    target.groupScheduleLine31 = Utils.findRequiredView(source, R.id.group_schedule_line31, "field 'groupScheduleLine31'");
    target.groupScheduleLine32 = Utils.findRequiredView(source, R.id.group_schedule_line32, "field 'groupScheduleLine32'");
    // Bound only for its click; the activity gets no field, so onClick is its only hook.
    view = Utils.findRequiredView(source, R.id.payment_text, "method 'onClick'");
    view2131298715 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Like the payment view, this one is wired only for onClick and is not exposed as a field.
    view = Utils.findRequiredView(source, R.id.cancle_order_text, "method 'onClick'");
    view2131296725 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    OrderDetailActivity target = this.target;
    // Guards against a second unbind, since the fields below are already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that any later call fails at the check above.
    this.target = null;

    // Nulling the bound fields means code that reads them after unbind gets a NullPointerException
    // instead of a stale view.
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
    target.payLayout = null;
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
    target.confirmOrderText = null;
    target.menuText = null;
    target.groupLayout = null;
    target.groupText = null;
    target.ungroupScheduleText = null;
    target.ungroupScheduleImageView = null;
    target.undeliverScheduleText = null;
    target.undeliverScheduleImageView = null;
    target.deliverScheduleText = null;
    target.deliverScheduleImageView = null;
    target.completeScheduleText = null;
    target.completeScheduleImageView = null;
    target.groupScheduleLine11 = null;
    target.groupScheduleLine12 = null;
    target.groupScheduleLine21 = null;
    target.groupScheduleLine22 = null;
    target.groupScheduleLine31 = null;
    target.groupScheduleLine32 = null;

    // Removing each listener drops the anonymous listener's captured reference to the activity;
    // each stored view is then released.
    view2131297324.setOnClickListener(null);
    view2131297324 = null;
    view2131296923.setOnClickListener(null);
    view2131296923 = null;
    view2131298270.setOnClickListener(null);
    view2131298270 = null;
    view2131297610.setOnClickListener(null);
    view2131297610 = null;
    // The payment and cancel views have no activity field, so this is where their only reference
    // is dropped.
    view2131298715.setOnClickListener(null);
    view2131298715 = null;
    view2131296725.setOnClickListener(null);
    view2131296725 = null;
  }
}
