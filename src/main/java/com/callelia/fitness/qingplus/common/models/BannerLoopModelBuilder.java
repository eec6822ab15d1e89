/*
 * Declares the chainable setters of the generated BannerLoopModel_; each returns the builder, so
 * calls can be strung together before the model is added.
 */
package com.callelia.fitness.qingplus.common.models;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.youth.banner.listener.OnBannerListener;
import java.util.List;

/**
 * A proxy interface to implement builder methods on a BannerLoopModel
 */
public interface BannerLoopModelBuilder {
  /**
   * onBind and onUnbind take listeners typed on BannerLoopModel_ and its holder, called when a
   * view is bound to or unbound from this model.
   */
  BannerLoopModelBuilder onBind(OnModelBoundListener<BannerLoopModel_, BannerLoopModel.BannerLoopHolder> listener);

  BannerLoopModelBuilder onUnbind(OnModelUnboundListener<BannerLoopModel_, BannerLoopModel.BannerLoopHolder> listener);

  BannerLoopModelBuilder onBannerListener(OnBannerListener onBannerListener);

  BannerLoopModelBuilder imageUrls(List<String> imageUrls);

  /**
   * The id overloads offer other keys than one long, such as strings or several numbers.
   */
  BannerLoopModelBuilder id(long id);

  BannerLoopModelBuilder id(Number... ids);

  BannerLoopModelBuilder id(long id1, long id2);

  BannerLoopModelBuilder id(CharSequence key);

  BannerLoopModelBuilder id(CharSequence key1, CharSequence... otherKeys);

  BannerLoopModelBuilder id(CharSequence key, long id);

  BannerLoopModelBuilder layout(int layoutRes);

  BannerLoopModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);
}
