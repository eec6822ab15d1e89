package com.callelia.fitness.business.plan.models;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.business.plan.dto.WinnerUserDto;

import java.util.List;

/**
 * A builder interface for creating {@code com.callelia.fitness.business.plan.models.PrizeDetailWinnerModel}.
 */
public interface PrizeDetailWinnerModelBuilder {

  /**
   * Sets the list of winners for the section. Like every setter here, it returns this builder so
   * calls can be chained, and the id overloads give the model its Epoxy identity.
   */
  PrizeDetailWinnerModelBuilder data(List<WinnerUserDto> data);

  /**
   * Set EpoxyModel's id
   * @see EpoxyModel#id(long id)
   */
  PrizeDetailWinnerModelBuilder id(long id);

  /**
   * Set EpoxyModel's id
   * @see EpoxyModel#id(long id1, long id2)
   */
  PrizeDetailWinnerModelBuilder id(long id1, long id2);

  /**
   * Set EpoxyModel's id
   * @see EpoxyModel#id(CharSequence key)
   */
  PrizeDetailWinnerModelBuilder id(CharSequence key);

  /**
   * Set EpoxyModel's id
   * @see EpoxyModel#id(CharSequence key1, long key2)
   */
  PrizeDetailWinnerModelBuilder id(CharSequence key1, long key2);

  /**
   * Set EpoxyModel's id
   * @see EpoxyModel#id(CharSequence key1, CharSequence... otherKeys)
   */
  PrizeDetailWinnerModelBuilder id(CharSequence key1, CharSequence... otherKeys);

  /**
   * Set EpoxyModel's id
   * @see EpoxyModel#id(Number... otherIds)
   */
  PrizeDetailWinnerModelBuilder id(Number... otherIds);

  /**
   * Replaces the model's default layout resource for this instance.
   */
  PrizeDetailWinnerModelBuilder layout(int layoutRes);

  /**
   * @param listener Block that is called when the view is bound
   */
  PrizeDetailWinnerModelBuilder onBind(
      OnModelBoundListener<PrizeDetailWinnerModel_, PrizeDetailWinnerModel.ViewHolder> listener);

  /**
   * @param listener Block that is called when the view is unbound
   */
  PrizeDetailWinnerModelBuilder onUnbind(
      OnModelUnboundListener<PrizeDetailWinnerModel_, PrizeDetailWinnerModel.ViewHolder> listener);

  /**
   * @param spanSizeOverride A callback used to override how many spans the view fills.
   */
  PrizeDetailWinnerModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * Sets the section title; it goes with data to make up the model's content.
   */
  PrizeDetailWinnerModelBuilder title(String title);
}
