package com.callelia.fitness.qmall.ui.my.order.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.callelia.fitness.R;

public class MyOrderCampViewHolder$$ViewBinder<T extends MyOrderCampViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the layout lacks this id, and the message names the field; every
    // field bound here must exist in the item layout.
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
    view = finder.findRequiredView(source, R.id.share_text, "field 'shareText' and method 'onClick'");
    target.shareText = finder.castView(view, R.id.share_text, "field 'shareText'");
    // DebouncingOnClickListener ignores further clicks until the next frame, so a fast double tap
    // opens only one activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.express_text, "field 'expressText' and method 'onClick'");
    target.expressText = finder.castView(view, R.id.express_text, "field 'expressText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.comment_text, "field 'commentText' and method 'onClick'");
    target.commentText = finder.castView(view, R.id.comment_text, "field 'commentText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the click listeners set in bind stay on the views.
    target.orderNoText = null;
    target.orderStatusText = null;
    target.viewImg = null;
    target.goodsNameText = null;
    target.goodsPriceText = null;
    target.goodsNumText = null;
    target.createtimeText = null;
    target.payInfoText = null;
    target.shareText = null;
    target.expressText = null;
    target.commentText = null;
  }
}
