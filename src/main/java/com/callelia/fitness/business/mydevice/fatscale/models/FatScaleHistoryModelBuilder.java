/*
 * Declares the chainable setters for a history row model, each returning the builder so calls can
 * be strung together. It covers the row content (context, record, selection flags and typeface),
 * click and long-click listeners, id overloads, and bind, unbind and span callbacks.
 * FatScaleHistoryModel_ is the model type named in the listener signatures.
 */
package com.callelia.fitness.business.mydevice.fatscale.models;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelLongClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.business.mydevice.fatscale.dto.FatScaleBodyDataDto;

/**
 * A Epoxy model builder for creating FatScaleHistoryModel_.
 */
public interface FatScaleHistoryModelBuilder {

  FatScaleHistoryModelBuilder layout(int layoutRes);
  FatScaleHistoryModelBuilder context(Activity context);
  /**
   * The record supplies the time and the three numeric values shown in the row.
   */
  FatScaleHistoryModelBuilder bodyDataDto(FatScaleBodyDataDto bodyDataDto);
  /**
   * Together these choose between the check image and the arrow image at bind. isCheck only shows
   * when isSelect is true.
   */
  FatScaleHistoryModelBuilder isSelect(boolean isSelect);
  FatScaleHistoryModelBuilder isCheck(boolean isCheck);
  FatScaleHistoryModelBuilder typeface(Typeface typeface);
  /**
   * Each listener has two overloads: a plain View listener, or an Epoxy model listener typed with
   * FatScaleHistoryModel_ and its holder.
   */
  FatScaleHistoryModelBuilder onItemClickListener(View.OnClickListener onItemClickListener);
  FatScaleHistoryModelBuilder onItemClickListener(
      OnModelClickListener<FatScaleHistoryModel_, FatScaleHistoryModel.FatScaleHistoryHolder> onItemClickListener);

  FatScaleHistoryModelBuilder onItemLongClickListener(View.OnLongClickListener onItemLongClickListener);
  FatScaleHistoryModelBuilder onItemLongClickListener(
      OnModelLongClickListener<FatScaleHistoryModel_, FatScaleHistoryModel.FatScaleHistoryHolder> onItemLongClickListener);
  /**
   * The id overloads are alternatives that derive the model's id from one or two longs, a list of
   * numbers, or text keys.
   */
  FatScaleHistoryModelBuilder id(long id);

  FatScaleHistoryModelBuilder id(Number... ids);

  FatScaleHistoryModelBuilder id(long id1, long id2);

  FatScaleHistoryModelBuilder id(CharSequence key);

  FatScaleHistoryModelBuilder id(CharSequence key, CharSequence... otherKeys);

  FatScaleHistoryModelBuilder id(CharSequence key, long id);

  /**
   * onBind and onUnbind take callbacks that receive the concrete model together with its holder.
   */
  FatScaleHistoryModelBuilder onBind(OnModelBoundListener<FatScaleHistoryModel_, FatScaleHistoryModel.FatScaleHistoryHolder> listener);

  FatScaleHistoryModelBuilder onUnbind(OnModelUnboundListener<FatScaleHistoryModel_, FatScaleHistoryModel.FatScaleHistoryHolder> listener);

  FatScaleHistoryModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback);
}
