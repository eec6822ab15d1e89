/*
 * Binds the views of an order row to MyOrderViewHolder. Besides the eight display fields shared
 * with the camp row binder, it binds a single-image RelativeLayout, a HorizontalScrollView for
 * multiple images with its LinearLayout container, and two clickable texts, payment_text and
 * express_text, whose listeners forward to the holder's onClick. unbind nulls all thirteen fields
 * and may run only once; the listeners stay attached.
 */
package com.callelia.fitness.qmall.ui.my.order.viewholder;

import android.view.View;

import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.callelia.fitness.R;

public class MyOrderViewHolder_ViewBinding<T extends MyOrderViewHolder> implements Unbinder {
  protected T target;

  /**
   * The two listeners capture the final parameter, not this.target, so clicks still reach the
   * holder after unbind.
   */
  public MyOrderViewHolder_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    view = Utils.findRequiredView(source, R.id.order_no_text, "field 'orderNoText'");
    target.orderNoText = Utils.castView(view, R.id.order_no_text, "field 'orderNoText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.order_status_text, "field 'orderStatusText'");
    target.orderStatusText = Utils.castView(view, R.id.order_status_text, "field 'orderStatusText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.view_img, "field 'viewImg'");
    target.viewImg = Utils.castView(view, R.id.view_img, "field 'viewImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.goods_name_text, "field 'goodsNameText'");
    target.goodsNameText = Utils.castView(view, R.id.goods_name_text, "field 'goodsNameText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.goods_price_text, "field 'goodsPriceText'");
    target.goodsPriceText = Utils.castView(view, R.id.goods_price_text, "field 'goodsPriceText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.goods_num_text, "field 'goodsNumText'");
    target.goodsNumText = Utils.castView(view, R.id.goods_num_text, "field 'goodsNumText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.createtime_text, "field 'createtimeText'");
    target.createtimeText = Utils.castView(view, R.id.createtime_text, "field 'createtimeText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pay_info_text, "field 'payInfoText'");
    target.payInfoText = Utils.castView(view, R.id.pay_info_text, "field 'payInfoText'", TextView.class);
    // The description names both the field and onClick, so a failure message here covers both
    // bindings.
    view = Utils.findRequiredView(source, R.id.payment_text, "field 'paymentText' and method 'onClick'");
    target.paymentText = Utils.castView(view, R.id.payment_text, "field 'paymentText'", TextView.class);
    // payment_text and express_text both route to target.onClick, which switches on the view id.
    // DebouncingOnClickListener drops clicks that follow too quickly, so a double tap does not
    // request payment twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Both the single- and the multi-image containers are required ids, so the item layout must
    // define both; the binder does not choose between them.
    view = Utils.findRequiredView(source, R.id.product_single_image_layout, "field 'singleImageLayout'");
    target.singleImageLayout = Utils.castView(view, R.id.product_single_image_layout, "field 'singleImageLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.product_multi_image_layout, "field 'multiImageLayout'");
    // castView enforces the declared types, a RelativeLayout for the single-image layout and a
    // HorizontalScrollView here, so changing a container's tag in XML needs the matching field
    // type.
    target.multiImageLayout = Utils.castView(view, R.id.product_multi_image_layout, "field 'multiImageLayout'", HorizontalScrollView.class);
    view = Utils.findRequiredView(source, R.id.product_image_container, "field 'imageContainer'");
    target.imageContainer = Utils.castView(view, R.id.product_image_container, "field 'imageContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.express_text, "field 'expressText' and method 'onClick'");
    target.expressText = Utils.castView(view, R.id.express_text, "field 'expressText'", TextView.class);
    // A separate listener is created for express_text. Both listeners share the library-wide
    // debounce flag, so tapping payment and then express in quick succession runs only the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target before the fields makes a repeated unbind throw at the check above
    // instead of nulling already-null fields.
    this.target = null;
    target.orderNoText = null;
    target.orderStatusText = null;
    target.viewImg = null;
    target.goodsNameText = null;
    target.goodsPriceText = null;
    target.goodsNumText = null;
    target.createtimeText = null;
    target.payInfoText = null;
    target.paymentText = null;
    target.singleImageLayout = null;
    target.multiImageLayout = null;
    target.imageContainer = null;
    target.expressText = null;
  }
}
