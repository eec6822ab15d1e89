/*
 * Chainable setter contract for WaimaiOpenGpsModel_. Every method returns the builder, so id,
 * layout, listener and callback settings can be applied in one expression before the model is
 * added to a controller.
 */
package com.callelia.fitness.business.dietmanage.dietplan.models;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;

/**
 * A builder interface for {@link WaimaiOpenGpsModel_}.
 */
public interface WaimaiOpenGpsModelBuilder {

  WaimaiOpenGpsModelBuilder id(CharSequence key);

  WaimaiOpenGpsModelBuilder id(long id);

  WaimaiOpenGpsModelBuilder id(long id1, long id2);

  WaimaiOpenGpsModelBuilder id(CharSequence key, long id);

  WaimaiOpenGpsModelBuilder id(CharSequence key1, CharSequence... key2s);

  WaimaiOpenGpsModelBuilder id(Number... keys);

  /**
   * WaimaiOpenGpsModel_ turns this model-aware click form into a plain View.OnClickListener, so
   * both overloads set the same field.
   */
  WaimaiOpenGpsModelBuilder listener(OnModelClickListener<WaimaiOpenGpsModel_, WaimaiOpenGpsModel.ViewHolder> listener);

  WaimaiOpenGpsModelBuilder listener(View.OnClickListener listener);

  WaimaiOpenGpsModelBuilder layout(int layoutRes);

  WaimaiOpenGpsModelBuilder onBind(OnModelBoundListener<WaimaiOpenGpsModel_, WaimaiOpenGpsModel.ViewHolder> onModelBoundListener);

  WaimaiOpenGpsModelBuilder onUnbind(OnModelUnboundListener<WaimaiOpenGpsModel_, WaimaiOpenGpsModel.ViewHolder> onModelUnboundListener);

  WaimaiOpenGpsModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
