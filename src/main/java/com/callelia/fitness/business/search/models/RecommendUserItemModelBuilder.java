/*
 * Declares the chainable setters used to configure a RecommendUserItemModel before it is added to
 * a list: item and from, the model id, the layout, bind and unbind listeners, and a span size
 * override. Each returns the builder.
 */
package com.callelia.fitness.business.search.models;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.business.community.dto.TarentoVO;

public interface RecommendUserItemModelBuilder {
  RecommendUserItemModelBuilder from(int from);
  
  /**
   * The id overloads give several ways to form the model's Epoxy id: from numbers, strings, or
   * both combined.
   */
  RecommendUserItemModelBuilder id(long id);
  
  RecommendUserItemModelBuilder id(long id1, long id2);
  
  RecommendUserItemModelBuilder id(CharSequence key);
  
  RecommendUserItemModelBuilder id(CharSequence key, long id);
  
  RecommendUserItemModelBuilder id(CharSequence key, CharSequence... otherKeys);
  
  RecommendUserItemModelBuilder id(Number... ids);
  
  RecommendUserItemModelBuilder item(TarentoVO item);
  
  RecommendUserItemModelBuilder layout(int layoutRes);
  
  RecommendUserItemModelBuilder onBind(OnModelBoundListener<RecommendUserItemModel_, RecommendUserItemModel.ViewHolder> listener);
  
  RecommendUserItemModelBuilder onUnbind(OnModelUnboundListener<RecommendUserItemModel_, RecommendUserItemModel.ViewHolder> listener);
  
  RecommendUserItemModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
