/*
 * Declares the chainable setters for building a PrizeDetailTagModel, each returning the builder.
 * title sets the displayed text, and the id overloads set the identity Epoxy uses to match models.
 * layout replaces the default layout, and spanSizeOverride sets the grid span. onBind and onUnbind
 * take callbacks that receive the concrete model and its holder.
 */
package com.callelia.fitness.business.plan.models;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public interface PrizeDetailTagModelBuilder {

  public PrizeDetailTagModelBuilder title(String title);

  public PrizeDetailTagModelBuilder id(long id);

  public PrizeDetailTagModelBuilder id(long id1, long id2);

  public PrizeDetailTagModelBuilder id(CharSequence key);

  public PrizeDetailTagModelBuilder id(CharSequence key, long id1);

  public PrizeDetailTagModelBuilder id(CharSequence key1, CharSequence... otherKeys);

  public PrizeDetailTagModelBuilder id(Number... ids);

  public PrizeDetailTagModelBuilder layout(int arg);

  public PrizeDetailTagModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  public PrizeDetailTagModelBuilder onBind(
      OnModelBoundListener<PrizeDetailTagModel_, PrizeDetailTagModel.ViewHolder> listener);

  public PrizeDetailTagModelBuilder onUnbind(
      OnModelUnboundListener<PrizeDetailTagModel_, PrizeDetailTagModel.ViewHolder> listener);
}
