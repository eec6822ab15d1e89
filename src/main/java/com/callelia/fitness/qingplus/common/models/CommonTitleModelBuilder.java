/*
 * Declares the chainable setup calls for a title row: title and action text, the action's
 * visibility value, two click handlers in plain and model-aware forms, ids, layout, span size and
 * bind hooks. Every call returns the builder, so a row can be set up in one chained expression.
 */
package com.callelia.fitness.qingplus.common.models;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public interface CommonTitleModelBuilder {
  CommonTitleModelBuilder onClickListener(View.OnClickListener onClickListener);

  /**
   * The model-aware form also receives the model and its holder; the plain form above receives
   * only the clicked view.
   */
  CommonTitleModelBuilder onClickListener(OnModelClickListener<CommonTitleModel_, CommonTitleModel.ViewHolder> onClickListener);

  CommonTitleModelBuilder onTitleClickListener(View.OnClickListener onTitleClickListener);

  CommonTitleModelBuilder onTitleClickListener(OnModelClickListener<CommonTitleModel_, CommonTitleModel.ViewHolder> onTitleClickListener);

  CommonTitleModelBuilder title(String title);

  CommonTitleModelBuilder operationText(String operationText);

  /**
   * Takes an int visibility value such as View.GONE, not a boolean.
   */
  CommonTitleModelBuilder operationVisible(int operationVisible);

  CommonTitleModelBuilder id(long id);

  CommonTitleModelBuilder id(long id1, long id2);

  CommonTitleModelBuilder id(CharSequence key);

  CommonTitleModelBuilder id(CharSequence key, long id);

  CommonTitleModelBuilder id(CharSequence key, CharSequence... otherKeys);

  CommonTitleModelBuilder id(Number... ids);

  CommonTitleModelBuilder layout(int res);

  CommonTitleModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback);

  CommonTitleModelBuilder onBind(OnModelBoundListener<CommonTitleModel_, CommonTitleModel.ViewHolder> listener);

  CommonTitleModelBuilder onUnbind(OnModelUnboundListener<CommonTitleModel_, CommonTitleModel.ViewHolder> listener);
}
