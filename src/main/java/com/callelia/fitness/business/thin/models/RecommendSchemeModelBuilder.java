/*
 * Declares the setters a caller chains to configure a list model built around one SchemeRecomDto:
 * bind and unbind listeners, the item, an enAbled flag, an id, a layout and a span-size callback.
 * Each setter returns the builder, so several calls fit in one expression.
 */
package com.callelia.fitness.business.thin.models;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.business.thin.dto.siriplanchoose.SchemeRecomDto;

/**
 * Chainable setters of RecommendSchemeModel_; each returns the builder.
 */
public interface RecommendSchemeModelBuilder {
  /**
   * The listener types take RecommendSchemeModel_ and its ItemHolder, so callbacks get the
   * concrete model, not the builder.
   */
  RecommendSchemeModelBuilder onBind(OnModelBoundListener<RecommendSchemeModel_, RecommendSchemeModel.ItemHolder> listener);

  RecommendSchemeModelBuilder onUnbind(OnModelUnboundListener<RecommendSchemeModel_, RecommendSchemeModel.ItemHolder> listener);

  RecommendSchemeModelBuilder item(SchemeRecomDto item);

  RecommendSchemeModelBuilder enAbled(boolean enAbled);

  RecommendSchemeModelBuilder id(long id);

  /**
   * Overloads that take several numbers or keys are combined by EpoxyModel into one id for the
   * model.
   */
  RecommendSchemeModelBuilder id(Number... numbers);

  RecommendSchemeModelBuilder id(long id1, long id2);

  RecommendSchemeModelBuilder id(CharSequence key);

  RecommendSchemeModelBuilder id(CharSequence key1, CharSequence... keys);

  RecommendSchemeModelBuilder id(CharSequence key, long id);

  RecommendSchemeModelBuilder layout(int layoutRes);

  RecommendSchemeModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
