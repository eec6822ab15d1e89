/*
 * Declares the chainable setters for building a PlanSuperMarketHeaderModel;
 * PlanSuperMarketHeaderModel_ implements them, and each call returns the builder so settings can
 * be chained. The first five set the header's two category lists, the two captions and the choose
 * listener. The id overloads set the identity Epoxy uses to match models between updates. layout
 * replaces the default layout, and spanSizeOverride sets the grid span. onBind and onUnbind
 * register callbacks that run after binding and after unbinding.
 */
package com.callelia.fitness.business.plan.models;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.business.plan.dto.PlanCatDto;

import java.util.List;

public interface PlanSuperMarketHeaderModelBuilder {

  public PlanSuperMarketHeaderModelBuilder durationCats(List<PlanCatDto> durationCats);

  public PlanSuperMarketHeaderModelBuilder keyPointCats(List<PlanCatDto> keyPointCats);

  public PlanSuperMarketHeaderModelBuilder keyPointCatName(String keyPointCatName);

  public PlanSuperMarketHeaderModelBuilder durationCatName(String durationCatName);

  public PlanSuperMarketHeaderModelBuilder chooseListener(PlanSuperMarketHeaderModel.OnPlanCatChooseListener chooseListener);

  public PlanSuperMarketHeaderModelBuilder id(long id);

  public PlanSuperMarketHeaderModelBuilder id(long id1, long id2);

  public PlanSuperMarketHeaderModelBuilder id(CharSequence key);

  public PlanSuperMarketHeaderModelBuilder id(CharSequence key, long id1);

  public PlanSuperMarketHeaderModelBuilder id(CharSequence key1, CharSequence... otherKeys);

  public PlanSuperMarketHeaderModelBuilder id(Number... ids);

  public PlanSuperMarketHeaderModelBuilder layout(int arg);

  public PlanSuperMarketHeaderModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  public PlanSuperMarketHeaderModelBuilder onBind(
      OnModelBoundListener<PlanSuperMarketHeaderModel_, PlanSuperMarketHeaderModel.ViewHolder> listener);

  public PlanSuperMarketHeaderModelBuilder onUnbind(
      OnModelUnboundListener<PlanSuperMarketHeaderModel_, PlanSuperMarketHeaderModel.ViewHolder> listener);
}
