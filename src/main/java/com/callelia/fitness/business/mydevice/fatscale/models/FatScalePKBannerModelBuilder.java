/*
 * Chainable setter interface for the banner model, covering id overloads, layout, span size, bind
 * and unbind listeners, and the Activity used by the banner's click handler.
 * FatScalePKBannerModel_ implements each method by returning itself.
 */
package com.callelia.fitness.business.mydevice.fatscale.models;

import android.app.Activity;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public interface FatScalePKBannerModelBuilder {
  FatScalePKBannerModelBuilder id(long id);

  FatScalePKBannerModelBuilder id(long id1, long id2);

  FatScalePKBannerModelBuilder id(CharSequence key);

  FatScalePKBannerModelBuilder id(CharSequence key, long id);

  FatScalePKBannerModelBuilder id(CharSequence key1, CharSequence... key2);

  FatScalePKBannerModelBuilder id(Number... ids);

  FatScalePKBannerModelBuilder layout(int layoutRes);

  FatScalePKBannerModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback);

  FatScalePKBannerModelBuilder onBind(OnModelBoundListener<FatScalePKBannerModel_, FatScalePKBannerModel.FatScalePKBannerHolder> listener);

  FatScalePKBannerModelBuilder onUnbind(OnModelUnboundListener<FatScalePKBannerModel_, FatScalePKBannerModel.FatScalePKBannerHolder> listener);

  /**
   * This is the only data input; no banner content is set through this interface.
   */
  FatScalePKBannerModelBuilder context(Activity context);
}
