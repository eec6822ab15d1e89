/*
 * Declares the chainable setters for VipServiceEmptyModel_: identity overloads, layout and span
 * size, the desc and buttonText strings, a click listener in two forms, and bind and unbind
 * callbacks.
 */
package com.callelia.fitness.qingplus.mine.personal.models;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public interface VipServiceEmptyModelBuilder {
  /**
   * Each id overload sets the identity Epoxy uses to match rows between updates; all return the
   * builder for chaining.
   */
  VipServiceEmptyModelBuilder id(long id);

  VipServiceEmptyModelBuilder id(long id1, long id2);

  VipServiceEmptyModelBuilder id(CharSequence id);

  VipServiceEmptyModelBuilder id(CharSequence id1, long id2);

  VipServiceEmptyModelBuilder id(CharSequence id1, CharSequence... idString2);

  VipServiceEmptyModelBuilder id(Number... ids);

  VipServiceEmptyModelBuilder layout(int layoutRes);

  VipServiceEmptyModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  VipServiceEmptyModelBuilder desc(String desc);

  VipServiceEmptyModelBuilder buttonText(String buttonText);

  /**
   * Takes a plain View.OnClickListener that bind sets on the button.
   */
  VipServiceEmptyModelBuilder onClickListener(View.OnClickListener onClickListener);

  /**
   * This overload takes an Epoxy OnModelClickListener, whose callback also receives the model and
   * its holder, typed as named here.
   */
  VipServiceEmptyModelBuilder onClickListener(
      OnModelClickListener<VipServiceEmptyModel_, VipServiceEmptyModel.VipServiceEmptyHolder> onClickListener);

  VipServiceEmptyModelBuilder onBind(
      OnModelBoundListener<VipServiceEmptyModel_, VipServiceEmptyModel.VipServiceEmptyHolder> onModelBoundListener);

  VipServiceEmptyModelBuilder onUnbind(
      OnModelUnboundListener<VipServiceEmptyModel_, VipServiceEmptyModel.VipServiceEmptyHolder> onModelUnboundListener);
}
