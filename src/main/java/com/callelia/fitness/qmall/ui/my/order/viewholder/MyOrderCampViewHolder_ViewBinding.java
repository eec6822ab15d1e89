/*
 * Binds the views of a camp order row to MyOrderCampViewHolder. Eight display views are found and
 * cast, and the share, express and comment texts are both stored and given click listeners, each
 * of which calls the holder's single onClick. unbind nulls the eleven fields but leaves the
 * listeners in place, and it may run only once.
 */
package com.callelia.fitness.qmall.ui.my.order.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.callelia.fitness.R;

public class MyOrderCampViewHolder_ViewBinding<T extends MyOrderCampViewHolder> implements Unbinder {
  protected T target;

  /**
   * target is final because the three anonymous listeners capture it; they keep calling onClick on
   * that holder even after unbind nulls this.target.
   */
  public MyOrderCampViewHolder_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    // findRequiredView throws if the layout lacks this id, and the message names the field; every
    // field bound here must exist in the item layout.
    view = Utils.findRequiredView(source, R.id.order_no_text, "field 'orderNoText'");
    // The lookups run one after another, so the first missing or mistyped id aborts the
    // constructor and leaves the later fields unset on the holder.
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
    // The description covers both uses of share_text, so a missing id reports the field and the
    // method together.
    view = Utils.findRequiredView(source, R.id.share_text, "field 'shareText' and method 'onClick'");
    target.shareText = Utils.castView(view, R.id.share_text, "field 'shareText'", TextView.class);
    // DebouncingOnClickListener ignores further clicks until the next frame, so a fast double tap
    // opens only one activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through, so onClick has to tell the three texts apart by the
        // view it receives.
        target.onClick(p0);
      }
    });
    // express_text gets its own listener instance, but Butter Knife's debounce flag is shared by
    // all DebouncingOnClickListeners. A click here also blocks a click on share_text or
    // comment_text until the flag is reset on the next main-thread pass.
    view = Utils.findRequiredView(source, R.id.express_text, "field 'expressText' and method 'onClick'");
    target.expressText = Utils.castView(view, R.id.express_text, "field 'expressText'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.comment_text, "field 'commentText' and method 'onClick'");
    target.commentText = Utils.castView(view, R.id.comment_text, "field 'commentText'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // this.target is cleared before the fields, so a second unbind fails at the null check above.
    this.target = null;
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
