/*
 * Declares the chainable setters for a group entry model. Each setter returns the builder, so
 * calls can be strung together before the model is added to a controller. The id overloads give
 * the model a stable identity for diffing. data and the two listener forms set the card content
 * and the close action.
 */
package com.callelia.fitness.business.plan.models;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.business.plan.dto.GroupEntryDto;

/**
 * A builder interface to ease constructing models.
 */
public interface GroupEntryModelBuilder {
  GroupEntryModelBuilder id(CharSequence key);

  GroupEntryModelBuilder id(CharSequence key, long id);

  GroupEntryModelBuilder id(CharSequence key, CharSequence... otherKeys);

  GroupEntryModelBuilder id(long id);

  GroupEntryModelBuilder id(long id1, long id2);

  GroupEntryModelBuilder id(Number... ids);

  GroupEntryModelBuilder layout(int layoutRes);

  GroupEntryModelBuilder onBind(
      OnModelBoundListener<GroupEntryModel_, GroupEntryModel.ViewHolder> listener);

  GroupEntryModelBuilder onUnbind(
      OnModelUnboundListener<GroupEntryModel_, GroupEntryModel.ViewHolder> listener);

  GroupEntryModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  GroupEntryModelBuilder data(GroupEntryDto data);

  /**
   * This form receives the model and holder as well as the clicked view. GroupEntryModel_ wraps it
   * into a plain click listener and stores it in the same field as the other form.
   */
  GroupEntryModelBuilder listener(
      OnModelClickListener<GroupEntryModel_, GroupEntryModel.ViewHolder> listener);

  GroupEntryModelBuilder listener(View.OnClickListener listener);
}
