/*
 * Declares the chaining setters for the tip model: id and layout overloads, bind and unbind
 * callbacks, span size, and the model's two attributes. Every method returns the builder, so calls
 * chain. The listener types are tied to PartnerApplyTipModel_ and the tip holder.
 */
package com.callelia.fitness.business.partner.model;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public interface PartnerApplyTipModelBuilder {
  PartnerApplyTipModelBuilder id(long id);

  PartnerApplyTipModelBuilder id(long id1, long id2);

  PartnerApplyTipModelBuilder id(CharSequence key);

  PartnerApplyTipModelBuilder id(CharSequence key1, CharSequence... key2);

  PartnerApplyTipModelBuilder id(CharSequence key, long id);

  PartnerApplyTipModelBuilder id(Number... ids);

  PartnerApplyTipModelBuilder layout(int layoutRes);

  PartnerApplyTipModelBuilder onBind(
      OnModelBoundListener<PartnerApplyTipModel_, PartnerApplyTipModel.PartnerApplyTipHolder> listener);

  PartnerApplyTipModelBuilder onUnbind(
      OnModelUnboundListener<PartnerApplyTipModel_, PartnerApplyTipModel.PartnerApplyTipHolder> listener);

  PartnerApplyTipModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback);

  /**
   * Takes a model-aware OnModelClickListener that receives the model and holder; the overload
   * below takes a plain View.OnClickListener instead.
   */
  PartnerApplyTipModelBuilder onClearApplyClickListener(
      OnModelClickListener<PartnerApplyTipModel_, PartnerApplyTipModel.PartnerApplyTipHolder> onClearApplyClickListener);

  PartnerApplyTipModelBuilder onClearApplyClickListener(
      View.OnClickListener onClearApplyClickListener);

  /**
   * The count shown in the header; when bound, 0 hides the clear button.
   */
  PartnerApplyTipModelBuilder applyNum(int applyNum);
}
