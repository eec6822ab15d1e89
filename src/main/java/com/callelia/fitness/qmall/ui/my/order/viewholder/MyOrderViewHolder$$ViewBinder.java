package com.callelia.fitness.qmall.ui.my.order.viewholder;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.callelia.fitness.R;

public class MyOrderViewHolder$$ViewBinder<T extends MyOrderViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.order_no_text, "field 'orderNoText'");
    target.orderNoText = finder.castView(view, R.id.order_no_text, "field 'orderNoText'");
    view = finder.findRequiredView(source, R.id.order_status_text, "field 'orderStatusText'");
    target.orderStatusText = finder.castView(view, R.id.order_status_text, "field 'orderStatusText'");
    view = finder.findRequiredView(source, R.id.view_img, "field 'viewImg'");
    target.viewImg = finder.castView(view, R.id.view_img, "field 'viewImg'");
    view = finder.findRequiredView(source, R.id.goods_name_text, "field 'goodsNameText'");
    target.goodsNameText = finder.castView(view, R.id.goods_name_text, "field 'goodsNameText'");
    view = finder.findRequiredView(source, R.id.goods_price_text, "field 'goodsPriceText'");
    target.goodsPriceText = finder.castView(view, R.id.goods_price_text, "field 'goodsPriceText'");
    view = finder.findRequiredView(source, R.id.goods_num_text, "field 'goodsNumText'");
    target.goodsNumText = finder.castView(view, R.id.goods_num_text, "field 'goodsNumText'");
    view = finder.findRequiredView(source, R.id.createtime_text, "field 'createtimeText'");
    target.createtimeText = finder.castView(view, R.id.createtime_text, "field 'createtimeText'");
    view = finder.findRequiredView(source, R.id.pay_info_text, "field 'payInfoText'");
    target.payInfoText = finder.castView(view, R.id.pay_info_text, "field 'payInfoText'");
    view = finder.findRequiredView(source, R.id.payment_text, "field 'paymentText' and method 'onClick'");
    target.paymentText = finder.castView(view, R.id.payment_text, "field 'paymentText'");
    // payment_text and express_text both route to target.onClick, which switches on the view id.
    // DebouncingOnClickListener drops clicks that follow too quickly, so a double tap does not
    // request payment twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.product_single_image_layout, "field 'singleImageLayout'");
    target.singleImageLayout = finder.castView(view, R.id.product_single_image_layout, "field 'singleImageLayout'");
    view = finder.findRequiredView(source, R.id.product_multi_image_layout, "field 'multiImageLayout'");
    target.multiImageLayout = finder.castView(view, R.id.product_multi_image_layout, "field 'multiImageLayout'");
    view = finder.findRequiredView(source, R.id.product_image_container, "field 'imageContainer'");
    target.imageContainer = finder.castView(view, R.id.product_image_container, "field 'imageContainer'");
    view = finder.findRequiredView(source, R.id.express_text, "field 'expressText' and method 'onClick'");
    target.expressText = finder.castView(view, R.id.express_text, "field 'expressText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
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
