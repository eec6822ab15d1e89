/*
 * Declares the chainable setters for the author-info row. PlanAuthorInfoModel_ implements every
 * method and returns itself, so calls chain as in model.id(...).authorInfoDto(dto). The methods
 * cover the DTO, the Epoxy id, layout, span size and bind/unbind callbacks.
 */
package com.callelia.fitness.business.plan.models;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.business.plan.dto.PlanAuthorInfoDto;

/**
 * Builder to help with the construction of {@link PlanAuthorInfoModel_}, which is an {@link EpoxyModel}.
 */
public interface PlanAuthorInfoModelBuilder {

  PlanAuthorInfoModelBuilder authorInfoDto(PlanAuthorInfoDto authorInfoDto);

  /**
   * The id overloads all set one Epoxy model id from different key shapes. The id should stay
   * stable and unique within one controller so that diffing can match rows across rebuilds.
   */
  PlanAuthorInfoModelBuilder id(long id);

  PlanAuthorInfoModelBuilder id(long id1, long id2);

  PlanAuthorInfoModelBuilder id(CharSequence key);

  PlanAuthorInfoModelBuilder id(CharSequence key1, long key2);

  PlanAuthorInfoModelBuilder id(CharSequence key1, CharSequence... otherKeys);

  PlanAuthorInfoModelBuilder id(Number... ids);

  PlanAuthorInfoModelBuilder layout(int layoutRes);

  PlanAuthorInfoModelBuilder onBind(OnModelBoundListener<PlanAuthorInfoModel_, PlanAuthorInfoModel.ViewHolder> listener);

  PlanAuthorInfoModelBuilder onUnbind(OnModelUnboundListener<PlanAuthorInfoModel_, PlanAuthorInfoModel.ViewHolder> listener);

  PlanAuthorInfoModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
