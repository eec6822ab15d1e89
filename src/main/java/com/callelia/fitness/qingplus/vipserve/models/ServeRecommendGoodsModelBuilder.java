/*
 * Declares the fluent setters that configure a ServeRecommendGoodsModel_, each returning the
 * builder so calls can be chained. The id overloads, layout and span size mirror Epoxy's model
 * options, while context and goods set the data that bind passes to the grid adapter.
 */
package com.callelia.fitness.qingplus.vipserve.models;

import android.content.Context;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.qingplus.home.mall.shoppingcart.vo.QMallRecommendVO;

import java.util.List;

public interface ServeRecommendGoodsModelBuilder {

  ServeRecommendGoodsModelBuilder id(long id);

  ServeRecommendGoodsModelBuilder id(long id1, long id2);

  ServeRecommendGoodsModelBuilder id(CharSequence id);

  ServeRecommendGoodsModelBuilder id(CharSequence id1, long id2);

  ServeRecommendGoodsModelBuilder id(CharSequence key1, CharSequence... keys);

  ServeRecommendGoodsModelBuilder id(Number... id);

  ServeRecommendGoodsModelBuilder layout(int layoutRes);

  ServeRecommendGoodsModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * Setting context or goods changes equals and hashCode in ServeRecommendGoodsModel_, so Epoxy's
   * diff treats the model as changed.
   */
  ServeRecommendGoodsModelBuilder context(Context context);

  ServeRecommendGoodsModelBuilder goods(List<QMallRecommendVO> goods);

  ServeRecommendGoodsModelBuilder onBind(
      OnModelBoundListener<ServeRecommendGoodsModel_, ServeRecommendGoodsModel.ModelHolder> listener
  );

  ServeRecommendGoodsModelBuilder onUnbind(
      OnModelUnboundListener<ServeRecommendGoodsModel_, ServeRecommendGoodsModel.ModelHolder> listener
  );
}
