/*
 * Binds one goods item of the top-goods list by storing its goods image, goods name text and sbean
 * text views in the holder. Unbind clears the three fields and throws if called twice.
 */
package com.callelia.fitness.ui.my.goldcenter.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class TopGoodsAdapter$ViewHolder_ViewBinding<T extends TopGoodsAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public TopGoodsAdapter$ViewHolder_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    // Each required lookup throws IllegalStateException naming the field when the id is missing or
    // the view has another type.
    view = Utils.findRequiredView(source, R.id.goods_img, "field 'goodsImg'");
    target.goodsImg = Utils.castView(view, R.id.goods_img, "field 'goodsImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.goods_name_text, "field 'goodsNameText'");
    target.goodsNameText = Utils.castView(view, R.id.goods_name_text, "field 'goodsNameText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sbean_text, "field 'sbeanText'");
    target.sbeanText = Utils.castView(view, R.id.sbean_text, "field 'sbeanText'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is read and nulled before the fields so that a repeated unbind fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.goodsImg = null;
    target.goodsNameText = null;
    target.sbeanText = null;
  }
}
