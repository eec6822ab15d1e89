/*
 * The fluent setter interface for ThinScaleDataModel_, the Epoxy model subclass named in its
 * listener types. Each call returns the builder for chaining. The two content setters fill the
 * model's attributes, and the remaining methods set the model's id, layout and span behaviour.
 */
package com.callelia.fitness.qingplus.thin.model;

import android.app.Activity;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.qingplus.vipserve.dto.HealthBodyDataDto;

/**
 * A proxy interface to implement builder methods on a ThinScaleDataModel
 */
public interface ThinScaleDataModelBuilder {
  ThinScaleDataModelBuilder onBind(OnModelBoundListener<ThinScaleDataModel_, ThinScaleDataModel.ThinScaleDataHolder> listener);

  ThinScaleDataModelBuilder onUnbind(OnModelUnboundListener<ThinScaleDataModel_, ThinScaleDataModel.ThinScaleDataHolder> listener);

  /**
   * The Activity passed here is the one that starts the results screen when the row is tapped.
   */
  ThinScaleDataModelBuilder context(Activity context);

  /**
   * This record is converted again on every bind, so setting a new record updates what the next
   * bind shows.
   */
  ThinScaleDataModelBuilder bodyfatRecordLogDto(HealthBodyDataDto bodyfatRecordLogDto);

  /**
   * Epoxy tells rows apart by this id when diffing, so keep it stable for the same record.
   */
  ThinScaleDataModelBuilder id(long id);

  ThinScaleDataModelBuilder id(Number... ids);

  ThinScaleDataModelBuilder id(long id1, long id2);

  ThinScaleDataModelBuilder id(CharSequence key);

  ThinScaleDataModelBuilder id(CharSequence key1, CharSequence... otherKeys);

  ThinScaleDataModelBuilder id(CharSequence key, long id);

  ThinScaleDataModelBuilder layout(int layoutRes);

  ThinScaleDataModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);
}
