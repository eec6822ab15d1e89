/*
 * Chainable builder contract for the seven-minute item model, implemented by SevenMinuteItemModel_
 * with its own type as the return type; each method sets one property and returns the builder so
 * calls can chain.
 */
package com.callelia.fitness.qingplus.vipserve.yuekang.model;

import android.content.Context;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public interface SevenMinuteItemModelBuilder {
  SevenMinuteItemModelBuilder id(long id);

  SevenMinuteItemModelBuilder id(long id1, long id2);

  SevenMinuteItemModelBuilder id(CharSequence key);

  SevenMinuteItemModelBuilder id(CharSequence key, long id);

  SevenMinuteItemModelBuilder id(CharSequence key, CharSequence... otherKeys);

  /**
   * The id overloads let callers key a model by numbers, strings or combinations of both; Epoxy
   * uses the resulting id to match models across rebuilds.
   */
  SevenMinuteItemModelBuilder id(Number... ids);

  SevenMinuteItemModelBuilder layout(int layoutRes);

  SevenMinuteItemModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  SevenMinuteItemModelBuilder context(Context context);

  SevenMinuteItemModelBuilder onBind(
      OnModelBoundListener<SevenMinuteItemModel_, SevenMinuteItemModel.ModelHolder> onModelBoundListener
  );

  SevenMinuteItemModelBuilder onUnbind(
      OnModelUnboundListener<SevenMinuteItemModel_, SevenMinuteItemModel.ModelHolder> onModelUnboundListener
  );
}
