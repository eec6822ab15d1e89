/*
 * Lists the chainable setters that YueChiMenuModel_ implements. Callers configure a menu card
 * through this interface, and each call returns the builder for the next.
 */
package com.callelia.fitness.qingplus.vipserve.yuechi.model;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.qingplus.vipserve.yuechi.dto.YueChiDietMenuDTO;

/**
 * An interface to help build a model for either an adapter or a controller.
 */
public interface YueChiMenuModelBuilder {
  /**
   * The id overloads give the model a stable identity. The Epoxy base model decides how the parts
   * combine into one id.
   */
  YueChiMenuModelBuilder id(long p0);

  YueChiMenuModelBuilder id(long p0, long p1);

  YueChiMenuModelBuilder id(CharSequence p0);

  YueChiMenuModelBuilder id(CharSequence p0, long p1);

  YueChiMenuModelBuilder id(CharSequence p0, CharSequence... p1);

  YueChiMenuModelBuilder id(Number... p0);

  YueChiMenuModelBuilder layout(@LayoutRes int p0);

  YueChiMenuModelBuilder onBind(OnModelBoundListener<YueChiMenuModel_, YueChiMenuModel.ModelHolder> p0);

  YueChiMenuModelBuilder onUnbind(OnModelUnboundListener<YueChiMenuModel_, YueChiMenuModel.ModelHolder> p0);

  YueChiMenuModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback p0);

  YueChiMenuModelBuilder context(Context p0);

  YueChiMenuModelBuilder dietMenuDTO(YueChiDietMenuDTO p0);

  /**
   * Two clickListener forms exist: a plain view listener, or a model-aware one that the generated
   * class wraps so the handler also receives the model and its holder.
   */
  YueChiMenuModelBuilder clickListener(View.OnClickListener p0);

  YueChiMenuModelBuilder clickListener(OnModelClickListener<YueChiMenuModel_, YueChiMenuModel.ModelHolder> p0);
}
