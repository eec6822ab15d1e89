/*
 * Declares the chainable setters for the title row model: the two lifecycle callbacks, the
 * displayed count, and the id, layout and span-size options that every row model shares.
 */
package com.callelia.fitness.business.training.models;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public interface ActionTitleModelBuilder {

  ActionTitleModelBuilder onBind(
      OnModelBoundListener<ActionTitleModel_, ActionTitleModel.ViewHolder> listener);

  ActionTitleModelBuilder onUnbind(
      OnModelUnboundListener<ActionTitleModel_, ActionTitleModel.ViewHolder> listener);

  /**
   * The only value this row shows; bind formats it into the header text.
   */
  ActionTitleModelBuilder actionCount(int actionCount);

  /**
   * The id overloads accept a long, several numbers, two longs, text, or text with a suffix. Rows
   * with the same id are matched across builds.
   */
  ActionTitleModelBuilder id(long id);

  ActionTitleModelBuilder id(Number... arg0);

  ActionTitleModelBuilder id(long id, long id2);

  ActionTitleModelBuilder id(CharSequence arg0);

  ActionTitleModelBuilder id(CharSequence arg0, CharSequence... arg1);

  ActionTitleModelBuilder id(CharSequence arg0, long arg1);

  ActionTitleModelBuilder layout(int arg0);

  /**
   * Lets the row take a different span count when placed in a grid layout.
   */
  ActionTitleModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback arg0);
}
