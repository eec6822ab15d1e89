/*
 * Declares the chainable setters that YueKangBeingTitleModel_ implements, for the title, the
 * history flag, the context, the bind and unbind callbacks, the id, the layout and the span size.
 * Each returns the builder.
 */
package com.callelia.fitness.qingplus.vipserve.yuekang.model;

import android.content.Context;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

/**
 * A proxy interface to implement builder methods on a YueKangBeingTitleModel
 */
public interface YueKangBeingTitleModelBuilder {
  /**
   * The listener gets the concrete model, its holder and the position after each bind.
   */
  YueKangBeingTitleModelBuilder onBind(OnModelBoundListener<YueKangBeingTitleModel_, YueKangBeingTitleModel.ModelHolder> listener);

  YueKangBeingTitleModelBuilder onUnbind(OnModelUnboundListener<YueKangBeingTitleModel_, YueKangBeingTitleModel.ModelHolder> listener);

  YueKangBeingTitleModelBuilder context(Context context);

  YueKangBeingTitleModelBuilder title(String title);

  /**
   * Left unset, the flag stays false and the history view is hidden.
   */
  YueKangBeingTitleModelBuilder showHistory(boolean showHistory);

  /**
   * The id overloads pass their numbers or strings to the base model, which derives one id from
   * them.
   */
  YueKangBeingTitleModelBuilder id(long id);

  YueKangBeingTitleModelBuilder id(Number... ids);

  YueKangBeingTitleModelBuilder id(long id1, long id2);

  YueKangBeingTitleModelBuilder id(CharSequence key);

  YueKangBeingTitleModelBuilder id(CharSequence key1, CharSequence... otherKeys);

  YueKangBeingTitleModelBuilder id(CharSequence key, long id);

  /**
   * A replacement layout must still contain both view ids that the holder looks up.
   */
  YueKangBeingTitleModelBuilder layout(int layoutRes);

  YueKangBeingTitleModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);
}
