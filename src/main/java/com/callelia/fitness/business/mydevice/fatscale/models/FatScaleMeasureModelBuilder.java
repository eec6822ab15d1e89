/*
 * Fluent setter interface for the fat-scale measurement list model. Every method returns the
 * builder, so calls chain across Epoxy identity (the id overloads), layout, span size, bind and
 * unbind callbacks, and the three data inputs: an Activity, a MetricalDataDto and a UserModel.
 * FatScaleMeasureModel_ implements it and returns itself from each call.
 */
package com.callelia.fitness.business.mydevice.fatscale.models;

import android.app.Activity;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.business.mydevice.fatscale.dto.MetricalDataDto;
import com.callelia.fitness.db.UserModel;

public interface FatScaleMeasureModelBuilder {
  FatScaleMeasureModelBuilder id(long id);

  FatScaleMeasureModelBuilder id(long id1, long id2);

  FatScaleMeasureModelBuilder id(CharSequence key);

  FatScaleMeasureModelBuilder id(CharSequence key, long id);

  /**
   * The vararg overloads build one id from several keys or numbers instead of a single value.
   */
  FatScaleMeasureModelBuilder id(CharSequence key1, CharSequence... key2);

  FatScaleMeasureModelBuilder id(Number... ids);

  FatScaleMeasureModelBuilder layout(int layoutRes);

  FatScaleMeasureModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback);

  FatScaleMeasureModelBuilder onBind(OnModelBoundListener<FatScaleMeasureModel_, FatScaleMeasureModel.FatScaleMeasureHolder> listener);

  FatScaleMeasureModelBuilder onUnbind(OnModelUnboundListener<FatScaleMeasureModel_, FatScaleMeasureModel.FatScaleMeasureHolder> listener);

  FatScaleMeasureModelBuilder context(Activity context);

  FatScaleMeasureModelBuilder metricalDataDto(MetricalDataDto metricalDataDto);

  FatScaleMeasureModelBuilder user(UserModel user);
}
