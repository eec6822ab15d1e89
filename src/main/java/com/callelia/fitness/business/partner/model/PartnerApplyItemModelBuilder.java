/*
 * Declares the fluent setters through which callers configure a PartnerApplyItemModel row:
 * identity, layout, span size, each attribute of the model, and bind and unbind callbacks. Each
 * method returns the builder, so calls chain. The click setters come in pairs: one takes a plain
 * View.OnClickListener, and the other takes an OnModelClickListener typed on
 * PartnerApplyItemModel_ and its holder.
 */
package com.callelia.fitness.business.partner.model;

import android.content.Context;
import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.business.partner.vo.InvitationVO;

/**
 * Builder for generating EpoxyModel classes from {@link PartnerApplyItemModel}
 */
public interface PartnerApplyItemModelBuilder {
  /**
   * The id overloads accept longs, char sequences or numbers; each row in a list needs a distinct
   * id so Epoxy can diff it.
   */
  PartnerApplyItemModelBuilder id(long id);

  PartnerApplyItemModelBuilder id(long id1, long id2);

  PartnerApplyItemModelBuilder id(CharSequence id);

  PartnerApplyItemModelBuilder id(CharSequence id, long id2);

  PartnerApplyItemModelBuilder id(CharSequence id, CharSequence... otherIds);

  PartnerApplyItemModelBuilder id(Number... ids);

  /**
   * Overrides the layout resource used to inflate the row.
   */
  PartnerApplyItemModelBuilder layout(int layoutRes);

  PartnerApplyItemModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  PartnerApplyItemModelBuilder item(InvitationVO item);

  PartnerApplyItemModelBuilder context(Context context);

  PartnerApplyItemModelBuilder showAcceptButton(boolean showAcceptButton);

  PartnerApplyItemModelBuilder showIgnoreButton(boolean showIgnoreButton);

  PartnerApplyItemModelBuilder showSendButton(boolean showSendButton);

  PartnerApplyItemModelBuilder disableSendButton(boolean disableSendButton);

  /**
   * The model-aware variant: its callback is typed on PartnerApplyItemModel_ and its holder,
   * instead of getting only the clicked view.
   */
  PartnerApplyItemModelBuilder onAcceptApplyClickListener(
      OnModelClickListener<PartnerApplyItemModel_, PartnerApplyItemModel.PartnerApplyTipHolder> listener);

  PartnerApplyItemModelBuilder onAcceptApplyClickListener(
      View.OnClickListener onAcceptApplyClickListener);

  PartnerApplyItemModelBuilder onIgnoreApplyClickListener(
      OnModelClickListener<PartnerApplyItemModel_, PartnerApplyItemModel.PartnerApplyTipHolder> listener);

  PartnerApplyItemModelBuilder onIgnoreApplyClickListener(
      View.OnClickListener onIgnoreApplyClickListener);

  PartnerApplyItemModelBuilder onSendApplyClickListener(
      OnModelClickListener<PartnerApplyItemModel_, PartnerApplyItemModel.PartnerApplyTipHolder> listener);

  PartnerApplyItemModelBuilder onSendApplyClickListener(
      View.OnClickListener onSendApplyClickListener);

  PartnerApplyItemModelBuilder onAvatarClickListener(
      OnModelClickListener<PartnerApplyItemModel_, PartnerApplyItemModel.PartnerApplyTipHolder> listener);

  PartnerApplyItemModelBuilder onAvatarClickListener(
      View.OnClickListener onAvatarClickListener);

  /**
   * onBind and onUnbind register callbacks typed on the same model and holder pair, called when
   * the row is bound to or unbound from a view.
   */
  PartnerApplyItemModelBuilder onBind(
      OnModelBoundListener<PartnerApplyItemModel_, PartnerApplyItemModel.PartnerApplyTipHolder> listener);

  PartnerApplyItemModelBuilder onUnbind(
      OnModelUnboundListener<PartnerApplyItemModel_, PartnerApplyItemModel.PartnerApplyTipHolder> listener);
}
