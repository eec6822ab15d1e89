package com.callelia.fitness.qingplus.thin.models;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.callelia.fitness.R;

/**
 * Fills the holder's five views by id. findRequiredView throws if an id is missing from the
 * inflated layout, and castView throws if the view is not the declared type.
 */
public class RecommendGoodsModel$ViewHolder$$ViewBinder<T extends RecommendGoodsModel.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_view, "field 'imgView'");
    target.imgView = (ImageView) finder.castView(view, R.id.img_view, "field 'imgView'");
    view = finder.findRequiredView(source, R.id.text_name, "field 'textName'");
    target.textName = (TextView) finder.castView(view, R.id.text_name, "field 'textName'");
    view = finder.findRequiredView(source, R.id.text_remark, "field 'textRemark'");
    target.textRemark = (TextView) finder.castView(view, R.id.text_remark, "field 'textRemark'");
    view = finder.findRequiredView(source, R.id.text_price, "field 'textPrice'");
    target.textPrice = (TextView) finder.castView(view, R.id.text_price, "field 'textPrice'");
    view = finder.findRequiredView(source, R.id.sold_out_layout, "field 'soldOutLayout'");
    target.soldOutLayout = (RelativeLayout) finder.castView(view, R.id.sold_out_layout, "field 'soldOutLayout'");
  }

  /**
   * Nulls every field so the holder keeps no view references after unbinding.
   */
  @Override public void unbind(T target) {
    target.imgView = null;
    target.textName = null;
    target.textRemark = null;
    target.textPrice = null;
    target.soldOutLayout = null;
  }
}
