/*
 * Chained setup calls for a ToFindPartnerModel_ row; each call returns the builder so it can be
 * written in one chain. The id overloads take numbers, text or a mix of both as the row's
 * identity. Each click target accepts either a plain View listener or a model listener that also
 * receives the row and its holder.
 */
package com.callelia.fitness.business.partner.model;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;

/**
 * Builder interface implemented by the generated model.
 */
public interface ToFindPartnerModelBuilder {
  ToFindPartnerModelBuilder id(long id);
  ToFindPartnerModelBuilder id(long key1, long key2);
  ToFindPartnerModelBuilder id(CharSequence key1);
  ToFindPartnerModelBuilder id(CharSequence key1, long key2);
  ToFindPartnerModelBuilder id(CharSequence key1, CharSequence... key2);
  ToFindPartnerModelBuilder id(Number... key);
  ToFindPartnerModelBuilder layout(int layoutRes);
  /**
   * Sets callbacks that run after the row is bound to its holder and after it is unbound from it.
   */
  ToFindPartnerModelBuilder onBind(
      OnModelBoundListener<ToFindPartnerModel_, ToFindPartnerModel.ToFindPartnerHolder> listener);
  ToFindPartnerModelBuilder onUnbind(
      OnModelUnboundListener<ToFindPartnerModel_, ToFindPartnerModel.ToFindPartnerHolder> listener);
  /**
   * In the shown implementation, passing null to either overload clears that target's handler.
   */
  ToFindPartnerModelBuilder onWeixinFindClickListener(
      View.OnClickListener onWeixinFindClickListener);
  ToFindPartnerModelBuilder onWeixinFindClickListener(
      OnModelClickListener<ToFindPartnerModel_, ToFindPartnerModel.ToFindPartnerHolder> onWeixinFindClickListener);
  ToFindPartnerModelBuilder onAppFindClickListener(View.OnClickListener onAppFindClickListener);
  ToFindPartnerModelBuilder onAppFindClickListener(
      OnModelClickListener<ToFindPartnerModel_, ToFindPartnerModel.ToFindPartnerHolder> onAppFindClickListener);
  /**
   * Lets the row choose how many grid spans it takes.
   */
  ToFindPartnerModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback);
}
