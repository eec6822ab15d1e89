/*
 * Fills the five view fields of a recommended goods row holder from its layout: picture, name,
 * remark, price and the sold-out layout. Each is looked up by id and cast to its view class, and
 * unbind nulls them all again.
 */
package com.callelia.fitness.business.thin.models;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class RecommendGoodsModel$ViewHolder_ViewBinding<T extends RecommendGoodsModel.ViewHolder> implements Unbinder {
  protected T target;

  public RecommendGoodsModel$ViewHolder_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    // Each lookup fails with the quoted field text if the id is missing or the view has another
    // class, so the holder never gets a null view here.
    view = Utils.findRequiredView(source, R.id.img_view, "field 'imgView'");
    target.imgView = Utils.castView(view, R.id.img_view, "field 'imgView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.text_name, "field 'textName'");
    target.textName = Utils.castView(view, R.id.text_name, "field 'textName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_remark, "field 'textRemark'");
    target.textRemark = Utils.castView(view, R.id.text_remark, "field 'textRemark'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_price, "field 'textPrice'");
    target.textPrice = Utils.castView(view, R.id.text_price, "field 'textPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sold_out_layout, "field 'soldOutLayout'");
    target.soldOutLayout = Utils.castView(view, R.id.sold_out_layout, "field 'soldOutLayout'", RelativeLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // Clearing target before the fields makes unbind a one-time call; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.imgView = null;
    target.textName = null;
    target.textRemark = null;
    target.textPrice = null;
    target.soldOutLayout = null;
  }
}
