package com.callelia.fitness.business.plan.models;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.business.plan.dto.WinnerUserDto;

/**
 * A builder interface for creating {@code com.callelia.fitness.business.plan.models.PrizeDetailWinnerItemModel}.
 */
public interface PrizeDetailWinnerItemModelBuilder {

  /**
   * Set EpoxyModel's id
   * @see EpoxyModel#id(long id)
   */
  PrizeDetailWinnerItemModelBuilder id(long id);

  /**
   * Set EpoxyModel's id
   * @see EpoxyModel#id(long id1, long id2)
   */
  PrizeDetailWinnerItemModelBuilder id(long id1, long id2);

  /**
   * Set EpoxyModel's id
   * @see EpoxyModel#id(CharSequence key)
   */
  PrizeDetailWinnerItemModelBuilder id(CharSequence key);

  /**
   * Set EpoxyModel's id
   * @see EpoxyModel#id(CharSequence key1, long key2)
   */
  PrizeDetailWinnerItemModelBuilder id(CharSequence key1, long key2);

  /**
   * Set EpoxyModel's id
   * @see EpoxyModel#id(CharSequence key1, CharSequence... otherKeys)
   */
  PrizeDetailWinnerItemModelBuilder id(CharSequence key1, CharSequence... otherKeys);

  /**
   * Set EpoxyModel's id
   * @see EpoxyModel#id(Number... otherIds)
   */
  PrizeDetailWinnerItemModelBuilder id(Number... otherIds);

  /**
   * Setting the item counts as a change to the model, so it must happen before the model is added
   * to a controller. The generated model compares items with WinnerUserDto.equals, and Epoxy uses
   * model equality to decide whether a row is bound again.
   */
  PrizeDetailWinnerItemModelBuilder item(WinnerUserDto item);

  /**
   * Replaces the default R.layout.model_prize_detail_winner_item. A replacement layout must still
   * contain img_avatar and text_username, or view binding throws.
   */
  PrizeDetailWinnerItemModelBuilder layout(int layoutRes);

  /**
   * @param listener Block that is called when the view is bound
   */
  PrizeDetailWinnerItemModelBuilder onBind(
      OnModelBoundListener<PrizeDetailWinnerItemModel_, PrizeDetailWinnerItemModel.ViewHolder> listener);

  /**
   * @param listener Block that is called when the view is unbound
   */
  PrizeDetailWinnerItemModelBuilder onUnbind(
      OnModelUnboundListener<PrizeDetailWinnerItemModel_, PrizeDetailWinnerItemModel.ViewHolder> listener);

  /**
   * @param spanSizeOverride A callback used to override how many spans the view fills.
   */
  PrizeDetailWinnerItemModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
