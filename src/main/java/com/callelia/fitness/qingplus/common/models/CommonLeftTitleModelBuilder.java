/*
 * Declares the chainable setup calls for a left-title row: texts, visibility values, click
 * handlers, ids, layout, span size and bind hooks. Every call returns the builder, so a row can be
 * configured in one expression.
 */
package com.callelia.fitness.qingplus.common.models;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public interface CommonLeftTitleModelBuilder {
  CommonLeftTitleModelBuilder onClickListener(View.OnClickListener onClickListener);

  /**
   * This form takes a listener that also receives the model and its holder; the plain
   * View.OnClickListener form above receives only the clicked view.
   */
  CommonLeftTitleModelBuilder onClickListener(OnModelClickListener<CommonLeftTitleModel_, CommonLeftTitleModel.CommonLeftTitleHolder> onClickListener);

  CommonLeftTitleModelBuilder onTitleClickListener(View.OnClickListener onTitleClickListener);

  CommonLeftTitleModelBuilder onTitleClickListener(OnModelClickListener<CommonLeftTitleModel_, CommonLeftTitleModel.CommonLeftTitleHolder> onTitleClickListener);

  CommonLeftTitleModelBuilder title(String title);

  CommonLeftTitleModelBuilder subTitle(String subTitle);

  CommonLeftTitleModelBuilder operationText(String operationText);

  /**
   * Takes an int visibility value such as View.GONE, not a boolean.
   */
  CommonLeftTitleModelBuilder subTitleVisible(int subTitleVisible);

  CommonLeftTitleModelBuilder operationVisible(int operationVisible);

  /**
   * The id overloads build one stable id from a number, two numbers, text keys or a key with a
   * number.
   */
  CommonLeftTitleModelBuilder id(long id);

  CommonLeftTitleModelBuilder id(long id1, long id2);

  CommonLeftTitleModelBuilder id(CharSequence key);

  CommonLeftTitleModelBuilder id(CharSequence key, long id);

  CommonLeftTitleModelBuilder id(CharSequence key, CharSequence... otherKeys);

  CommonLeftTitleModelBuilder id(Number... ids);

  CommonLeftTitleModelBuilder layout(int res);

  CommonLeftTitleModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback);

  CommonLeftTitleModelBuilder onBind(OnModelBoundListener<CommonLeftTitleModel_, CommonLeftTitleModel.CommonLeftTitleHolder> listener);

  CommonLeftTitleModelBuilder onUnbind(OnModelUnboundListener<CommonLeftTitleModel_, CommonLeftTitleModel.CommonLeftTitleHolder> listener);
}
