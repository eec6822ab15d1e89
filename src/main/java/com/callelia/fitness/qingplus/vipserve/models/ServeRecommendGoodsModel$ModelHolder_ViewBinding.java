/*
 * Looks up the two views of ServeRecommendGoodsModel.ModelHolder in a source view by ID and stores
 * them in the holder's fields, and unbind clears those fields again. findRequiredViewAsType throws
 * when a view is missing or has another type, so the layout must contain both IDs.
 */
package com.callelia.fitness.qingplus.vipserve.models;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;
import com.callelia.fitness.view.ScrollGridView;

public class ServeRecommendGoodsModel$ModelHolder_ViewBinding implements Unbinder {
  private ServeRecommendGoodsModel.ModelHolder target;

  public ServeRecommendGoodsModel$ModelHolder_ViewBinding(ServeRecommendGoodsModel.ModelHolder target,
      View source) {
    this.target = target;

    target.serve_recommend_goods_more_tv = Utils.findRequiredViewAsType(source, R.id.serve_recommend_goods_more_tv, "field 'serve_recommend_goods_more_tv'", TextView.class);
    target.serve_recommend_goods_grid = Utils.findRequiredViewAsType(source, R.id.serve_recommend_goods_grid, "field 'serve_recommend_goods_grid'", ScrollGridView.class);
  }

  @Override
  public void unbind() {
    ServeRecommendGoodsModel.ModelHolder target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.serve_recommend_goods_more_tv = null;
    target.serve_recommend_goods_grid = null;
  }
}
