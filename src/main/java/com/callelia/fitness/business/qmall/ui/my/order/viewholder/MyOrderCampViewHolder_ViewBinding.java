/*
 * Connects MyOrderCampViewHolder's view fields and its onClick method to the views inside one row.
 * The constructor looks up each required view by id, casts it and stores it on the target. For the
 * seven action views it also sets a debouncing click listener that forwards to target.onClick.
 * Those click views are kept in their own fields so that unbind can remove the listeners later.
 * unbind is meant to be called once; a second call throws.
 */
package com.callelia.fitness.business.qmall.ui.my.order.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class MyOrderCampViewHolder_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already removed.
   */
  private MyOrderCampViewHolder target;

  /**
   * Views that carry click listeners, kept only so that unbind can detach them.
   */
  private View shareClickView;
  private View expressClickView;
  private View commentClickView;
  private View paymentClickView;
  private View confirmOrderClickView;
  private View menuClickView;
  private View cancelOrderClickView;

  /**
   * findRequiredView throws if an id is missing from source, so the row layout must contain every
   * id listed here. The description string goes into that error message.
   */
  public MyOrderCampViewHolder_ViewBinding(final MyOrderCampViewHolder target, View source) {
    this.target = target;

    View view;
    target.orderNoText = Utils.findRequiredViewAsType(source, R.id.order_no_text, "field 'orderNoText'", TextView.class);
    target.orderStatusText = Utils.findRequiredViewAsType(source, R.id.order_status_text, "field 'orderStatusText'", TextView.class);
    target.viewImg = Utils.findRequiredViewAsType(source, R.id.view_img, "field 'viewImg'", ImageView.class);
    target.goodsNameText = Utils.findRequiredViewAsType(source, R.id.goods_name_text, "field 'goodsNameText'", TextView.class);
    target.goodsPriceText = Utils.findRequiredViewAsType(source, R.id.goods_price_text, "field 'goodsPriceText'", TextView.class);
    target.goodsNumText = Utils.findRequiredViewAsType(source, R.id.goods_num_text, "field 'goodsNumText'", TextView.class);
    target.createTimeText = Utils.findRequiredViewAsType(source, R.id.createtime_text, "field 'createTimeText'", TextView.class);
    target.payInfoText = Utils.findRequiredViewAsType(source, R.id.pay_info_text, "field 'payInfoText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.share_text, "field 'shareText' and method 'onClick'");
    target.shareText = Utils.castView(view, R.id.share_text, "field 'shareText'", TextView.class);
    shareClickView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables them, so a
    // rapid double tap normally reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.express_text, "field 'expressText' and method 'onClick'");
    target.expressText = Utils.castView(view, R.id.express_text, "field 'expressText'", TextView.class);
    expressClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.comment_text, "field 'commentText' and method 'onClick'");
    target.commentText = Utils.castView(view, R.id.comment_text, "field 'commentText'", TextView.class);
    commentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // payLayout is bound only as a field; its child payment_text takes the clicks, not the layout
    // itself.
    target.payLayout = Utils.findRequiredViewAsType(source, R.id.pay_layout, "field 'payLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.payment_text, "field 'paymentText' and method 'onClick'");
    target.paymentText = Utils.castView(view, R.id.payment_text, "field 'paymentText'", TextView.class);
    paymentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_order_text, "field 'confirmOrderText' and method 'onClick'");
    target.confirmOrderText = Utils.castView(view, R.id.confirm_order_text, "field 'confirmOrderText'", TextView.class);
    confirmOrderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_text, "field 'menuText' and method 'onClick'");
    target.menuText = Utils.castView(view, R.id.menu_text, "field 'menuText'", TextView.class);
    menuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // cancle_order_text has no field on the target; it is looked up only to attach its click
    // listener.
    view = Utils.findRequiredView(source, R.id.cancle_order_text, "method 'onClick'");
    cancelOrderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyOrderCampViewHolder target = this.target;
    // A second unbind throws IllegalStateException because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The target's view fields are set to null so that the holder no longer refers to this row's
    // views.
    target.orderNoText = null;
    target.orderStatusText = null;
    target.viewImg = null;
    target.goodsNameText = null;
    target.goodsPriceText = null;
    target.goodsNumText = null;
    target.createTimeText = null;
    target.payInfoText = null;
    target.shareText = null;
    target.expressText = null;
    target.commentText = null;
    target.payLayout = null;
    target.paymentText = null;
    target.confirmOrderText = null;
    target.menuText = null;

    // Each listener is removed before its view reference is dropped, ending the link from the
    // views back to the target.
    shareClickView.setOnClickListener(null);
    shareClickView = null;
    expressClickView.setOnClickListener(null);
    expressClickView = null;
    commentClickView.setOnClickListener(null);
    commentClickView = null;
    paymentClickView.setOnClickListener(null);
    paymentClickView = null;
    confirmOrderClickView.setOnClickListener(null);
    confirmOrderClickView = null;
    menuClickView.setOnClickListener(null);
    menuClickView = null;
    cancelOrderClickView.setOnClickListener(null);
    cancelOrderClickView = null;
  }
}
