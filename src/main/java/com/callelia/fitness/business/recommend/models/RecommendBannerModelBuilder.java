/*
 * Chainable setup surface for the banner row, implemented by RecommendBannerModel_. Every method
 * returns the builder, so calls can be strung together before the model is added to a controller.
 */
package com.callelia.fitness.business.recommend.models;

import android.content.Context;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.business.community.dto.RecommendBannerDto;

import java.util.List;

/**
 * desc: 推荐模块banner
 */
public interface RecommendBannerModelBuilder {
  RecommendBannerModelBuilder id(long id);

  RecommendBannerModelBuilder id(long id1, long id2);

  RecommendBannerModelBuilder id(CharSequence id);

  RecommendBannerModelBuilder id(CharSequence id1, long id2);

  RecommendBannerModelBuilder id(CharSequence id1, CharSequence... id2);

  RecommendBannerModelBuilder id(Number... ids);

  RecommendBannerModelBuilder layout(int layoutRes);

  RecommendBannerModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * Entries for the banner; a list that Utils.isListEmpty reports as empty makes bind hide the
   * row.
   */
  RecommendBannerModelBuilder mRecommendBannerDtos(List<RecommendBannerDto> mRecommendBannerDtos);

  RecommendBannerModelBuilder context(Context context);

  /**
   * Pixels; 0 leaves the layout's size alone, and any other value also sets the width to the
   * screen width.
   */
  RecommendBannerModelBuilder height(int height);

  RecommendBannerModelBuilder onBind(
      OnModelBoundListener<RecommendBannerModel_, RecommendBannerModel.ViewHolder> listener);

  RecommendBannerModelBuilder onUnbind(
      OnModelUnboundListener<RecommendBannerModel_, RecommendBannerModel.ViewHolder> listener);
}
