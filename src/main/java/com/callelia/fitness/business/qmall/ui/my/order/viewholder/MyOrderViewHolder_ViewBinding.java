/*
 * Binds the views of one order row to the fields of a MyOrderViewHolder and sends taps on its
 * action buttons back to that holder. The constructor finds each view by resource id in the given
 * source view, casts it to the declared widget type and stores it on the target. It then attaches
 * debounced click listeners to seven buttons, and every one of them calls the same target.onClick.
 * unbind undoes all of this by clearing the holder's fields and removing every listener, and it
 * may run only once per binding.
 */
package com.callelia.fitness.business.qmall.ui.my.order.viewholder;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

/**
 * Keeps the holder and the clickable views so that unbind can undo exactly what the constructor
 * set up.
 */
public class MyOrderViewHolder_ViewBinding implements Unbinder {
  /**
   * Set for the life of the binding and nulled by unbind. A null value here marks the bindings as
   * already cleared.
   */
  private MyOrderViewHolder target;

  /**
   * Kept apart from the holder's fields because unbind nulls those first and still needs these
   * views to remove the listeners. The cancel button has no holder field at all, so its field here
   * is the only reference to it.
   */
  private View shareTextView;
  private View expressTextView;
  private View commentTextView;
  private View paymentTextView;
  private View confirmOrderTextView;
  private View groupTextView;
  private View cancelOrderTextView;

  /**
   * Every lookup is required. If an id is missing from source, or the view is not of the expected
   * class, Butterknife throws and names the quoted field or method in its message, so the layout
   * must contain all of these ids.
   */
  public MyOrderViewHolder_ViewBinding(final MyOrderViewHolder target, View source) {
    this.target = target;

    // Reused for each clickable view, so the same instance is both cast into the holder field and
    // given a listener.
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
    shareTextView = view;
    // DebouncingOnClickListener filters out rapid repeated taps before it calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven buttons forward the tapped view to this one method, so onClick has to tell the
        // buttons apart from that argument.
        target.onClick(p0);
      }
    });
    target.singleImageLayout = Utils.findRequiredViewAsType(source, R.id.product_single_image_layout, "field 'singleImageLayout'", RelativeLayout.class);
    target.multiImageLayout = Utils.findRequiredViewAsType(source, R.id.product_multi_image_layout, "field 'multiImageLayout'", HorizontalScrollView.class);
    target.imageContainer = Utils.findRequiredViewAsType(source, R.id.product_image_container, "field 'imageContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.express_text, "field 'expressText' and method 'onClick'");
    target.expressText = Utils.castView(view, R.id.express_text, "field 'expressText'", TextView.class);
    expressTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.comment_text, "field 'commentText' and method 'onClick'");
    target.commentText = Utils.castView(view, R.id.comment_text, "field 'commentText'", TextView.class);
    commentTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.payLayout = Utils.findRequiredViewAsType(source, R.id.pay_layout, "field 'payLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.payment_text, "field 'paymentText' and method 'onClick'");
    target.paymentText = Utils.castView(view, R.id.payment_text, "field 'paymentText'", TextView.class);
    paymentTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_order_text, "field 'confirmOrderText' and method 'onClick'");
    target.confirmOrderText = Utils.castView(view, R.id.confirm_order_text, "field 'confirmOrderText'", TextView.class);
    confirmOrderTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.group_text, "field 'groupText' and method 'onClick'");
    target.groupText = Utils.castView(view, R.id.group_text, "field 'groupText'", TextView.class);
    groupTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.groupSignText = Utils.findRequiredViewAsType(source, R.id.group_sign_text, "field 'groupSignText'", TextView.class);
    // Only a listener is attached here; the holder keeps no field for this view.
    view = Utils.findRequiredView(source, R.id.cancle_order_text, "method 'onClick'");
    cancelOrderTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyOrderViewHolder target = this.target;
    // A second unbind finds target already null and throws IllegalStateException instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops every reference the holder has to the row's views, including the layouts and the image
    // container.
    target.orderNoText = null;
    target.orderStatusText = null;
    target.viewImg = null;
    target.goodsNameText = null;
    target.goodsPriceText = null;
    target.goodsNumText = null;
    target.createTimeText = null;
    target.payInfoText = null;
    target.shareText = null;
    target.singleImageLayout = null;
    target.multiImageLayout = null;
    target.imageContainer = null;
    target.expressText = null;
    target.commentText = null;
    target.payLayout = null;
    target.paymentText = null;
    target.confirmOrderText = null;
    target.groupText = null;
    target.groupSignText = null;

    // Removing each listener detaches the anonymous listeners, which capture target, from the
    // views. Each kept view reference is then nulled.
    shareTextView.setOnClickListener(null);
    shareTextView = null;
    expressTextView.setOnClickListener(null);
    expressTextView = null;
    commentTextView.setOnClickListener(null);
    commentTextView = null;
    paymentTextView.setOnClickListener(null);
    paymentTextView = null;
    confirmOrderTextView.setOnClickListener(null);
    confirmOrderTextView = null;
    groupTextView.setOnClickListener(null);
    groupTextView = null;
    cancelOrderTextView.setOnClickListener(null);
    cancelOrderTextView = null;
  }
}
