/*
 * Declares the chainable setters used to build a VideoExplainItemModel_; each one returns the
 * builder so calls can be strung together.
 */
package com.callelia.fitness.business.plan.models;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.business.plan.dto.SportExplainItemDto;

/**
 * A builder interface for generated {@link VideoExplainItemModel}
 */
public interface VideoExplainItemModelBuilder {

  VideoExplainItemModelBuilder item(SportExplainItemDto item);

  /**
   * Takes a plain view listener, which is stored as it is.
   */
  VideoExplainItemModelBuilder clickListener(
      View.OnClickListener clickListener);

  /**
   * Takes an Epoxy listener that also receives the model and holder. VideoExplainItemModel_ wraps
   * it into a View.OnClickListener, so each overload replaces what the other one set.
   */
  VideoExplainItemModelBuilder clickListener(
      OnModelClickListener<VideoExplainItemModel_, VideoExplainItemModel.ViewHolder> clickListener);

  /**
   * The id overloads set the model's Epoxy identity, which diffing uses to match models between
   * builds.
   */
  VideoExplainItemModelBuilder id(long id);

  VideoExplainItemModelBuilder id(long id1, long id2);

  VideoExplainItemModelBuilder id(CharSequence key);

  VideoExplainItemModelBuilder id(CharSequence key1, CharSequence... extraKeys);

  VideoExplainItemModelBuilder id(CharSequence key, long id);

  VideoExplainItemModelBuilder id(Number... ids);

  VideoExplainItemModelBuilder layout(int layoutRes);

  /**
   * These listeners run after bind and after unbind, respectively.
   */
  VideoExplainItemModelBuilder onBind(
      OnModelBoundListener<VideoExplainItemModel_, VideoExplainItemModel.ViewHolder> onModelBoundListener);

  VideoExplainItemModelBuilder onUnbind(
      OnModelUnboundListener<VideoExplainItemModel_, VideoExplainItemModel.ViewHolder> onModelUnboundListener);

  VideoExplainItemModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
