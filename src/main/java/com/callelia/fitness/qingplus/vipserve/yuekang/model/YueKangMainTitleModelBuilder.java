/*
 * Declares the chainable setters that YueKangMainTitleModel_ implements, for the count, the
 * percent, the question listener, the context, the bind and unbind callbacks, the id, the layout
 * and the span size. Each returns the builder.
 */
package com.callelia.fitness.qingplus.vipserve.yuekang.model;

import android.content.Context;
import android.view.View;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

/**
 * A proxy interface to implement builder methods on a YueKangMainTitleModel
 */
public interface YueKangMainTitleModelBuilder {
  /**
   * The listener receives the model, its holder and the position after each bind.
   */
  YueKangMainTitleModelBuilder onBind(OnModelBoundListener<YueKangMainTitleModel_, YueKangMainTitleModel.ModelHolder> listener);

  YueKangMainTitleModelBuilder onUnbind(OnModelUnboundListener<YueKangMainTitleModel_, YueKangMainTitleModel.ModelHolder> listener);

  YueKangMainTitleModelBuilder context(Context context);

  YueKangMainTitleModelBuilder count(int count);

  /**
   * Give the value already in percent: bind rounds it and appends "%" without scaling it.
   */
  YueKangMainTitleModelBuilder percent(double percent);

  YueKangMainTitleModelBuilder onQuestionListener(View.OnClickListener onQuestionListener);

  /**
   * The id overloads pass their numbers or strings to the base model, which derives one id from
   * them.
   */
  YueKangMainTitleModelBuilder id(long id);

  YueKangMainTitleModelBuilder id(Number... ids);

  YueKangMainTitleModelBuilder id(long id1, long id2);

  YueKangMainTitleModelBuilder id(CharSequence key);

  YueKangMainTitleModelBuilder id(CharSequence key1, CharSequence... otherKeys);

  YueKangMainTitleModelBuilder id(CharSequence key, long id);

  /**
   * A replacement layout must keep all three view ids that the holder looks up.
   */
  YueKangMainTitleModelBuilder layout(int layoutRes);

  YueKangMainTitleModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);
}
