/*
 * Chainable setup surface for the article row, implemented by SimpleUsefulArticleModel_ as the
 * listener types show. Every method returns the builder, so calls can be strung together.
 */
package com.callelia.fitness.business.recommend.models;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.business.recommend.dto.SimpleUsefulArticleDto;

public interface SimpleUsefulArticleModelBuilder {
  SimpleUsefulArticleModelBuilder id(long id);

  SimpleUsefulArticleModelBuilder id(long id1, long id2);

  SimpleUsefulArticleModelBuilder id(CharSequence id);

  SimpleUsefulArticleModelBuilder id(CharSequence id1, long id2);

  SimpleUsefulArticleModelBuilder id(CharSequence id1, CharSequence... id2);

  SimpleUsefulArticleModelBuilder id(Number... ids);

  SimpleUsefulArticleModelBuilder layout(int layoutRes);

  SimpleUsefulArticleModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * Needed before bind, which reads it without a guard.
   */
  SimpleUsefulArticleModelBuilder simpleUsefulArticleDto(
      SimpleUsefulArticleDto simpleUsefulArticleDto);

  SimpleUsefulArticleModelBuilder modelFrom(int modelFrom);

  /**
   * The listener types name SimpleUsefulArticleModel_, so callbacks receive that concrete model.
   */
  SimpleUsefulArticleModelBuilder onBind(
      OnModelBoundListener<SimpleUsefulArticleModel_, SimpleUsefulArticleModel.ViewHolder> listener);

  SimpleUsefulArticleModelBuilder onUnbind(
      OnModelUnboundListener<SimpleUsefulArticleModel_, SimpleUsefulArticleModel.ViewHolder> listener);
}
