/*
 * Lists the chainable setters a ServeTitleModel_ offers; each returns the builder, so a title row
 * can be described in one chain.
 */
package com.callelia.fitness.qingplus.vipserve.models;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;

/**
 * A builder interface for {@link com.callelia.fitness.qingplus.vipserve.models.ServeTitleModel_}.
 */
public interface ServeTitleModelBuilder {

  /**
   * @param layoutRes Layout resource id
   */
  ServeTitleModelBuilder layout(int layoutRes);

  /**
   * The callbacks run after bind and after unbind; passing null removes them.
   */
  ServeTitleModelBuilder onBind(OnModelBoundListener<ServeTitleModel_, ServeTitleModel.CommonLeftTitleHolder> listener);

  ServeTitleModelBuilder onUnbind(OnModelUnboundListener<ServeTitleModel_, ServeTitleModel.CommonLeftTitleHolder> listener);

  ServeTitleModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);

  /**
   * Epoxy needs an id to tell rows apart; the key overloads are reduced by Epoxy to a single long
   * value.
   */
  ServeTitleModelBuilder id(long id);

  ServeTitleModelBuilder id(long key1, long key2);

  ServeTitleModelBuilder id(CharSequence key);

  ServeTitleModelBuilder id(CharSequence key1, CharSequence... key2);

  ServeTitleModelBuilder id(CharSequence key, long id);

  ServeTitleModelBuilder id(Number... arg1);

  /**
   * This variant also receives the model and holder. ServeTitleModel_ wraps it in a plain view
   * listener, and null clears the handler.
   */
  ServeTitleModelBuilder onClickListener(
      OnModelClickListener<ServeTitleModel_, ServeTitleModel.CommonLeftTitleHolder> onClickListener);

  ServeTitleModelBuilder onClickListener(View.OnClickListener onClickListener);

  /**
   * Same as onClickListener, but it applies only to the title text, not the whole row.
   */
  ServeTitleModelBuilder onTitleClickListener(
      OnModelClickListener<ServeTitleModel_, ServeTitleModel.CommonLeftTitleHolder> onTitleClickListener);

  ServeTitleModelBuilder onTitleClickListener(View.OnClickListener onTitleClickListener);

  ServeTitleModelBuilder title(String title);

  ServeTitleModelBuilder subTitle(String subTitle);

  /**
   * Expects an Android View visibility constant such as View.VISIBLE or View.GONE.
   */
  ServeTitleModelBuilder subTitleVisible(int subTitleVisible);

  ServeTitleModelBuilder operationVisible(int operationVisible);
}
