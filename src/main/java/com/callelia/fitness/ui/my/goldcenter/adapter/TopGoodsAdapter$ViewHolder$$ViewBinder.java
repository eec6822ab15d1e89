package com.callelia.fitness.ui.my.goldcenter.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.callelia.fitness.R;

/**
 * Binds the three view fields of TopGoodsAdapter.ViewHolder to views of the row layout by id.
 */
public class TopGoodsAdapter$ViewHolder$$ViewBinder<T extends TopGoodsAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when an id is missing, so the row layout must contain all three ids.
    view = finder.findRequiredView(source, R.id.goods_img, "field 'goodsImg'");
    target.goodsImg = finder.castView(view, R.id.goods_img, "field 'goodsImg'");
    view = finder.findRequiredView(source, R.id.goods_name_text, "field 'goodsNameText'");
    target.goodsNameText = finder.castView(view, R.id.goods_name_text, "field 'goodsNameText'");
    view = finder.findRequiredView(source, R.id.sbean_text, "field 'sbeanText'");
    target.sbeanText = finder.castView(view, R.id.sbean_text, "field 'sbeanText'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields stops the holder from keeping the row's views.
    target.goodsImg = null;
    target.goodsNameText = null;
    target.sbeanText = null;
  }
}
