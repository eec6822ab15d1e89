/*
 * Declares the chainable calls that configure a weight card: id, layout, span and listener
 * options, plus context and weight. Those two match the fields that BodyFileWeightModel.bind
 * reads.
 */
package com.callelia.fitness.qingplus.mine.bodyfile.models;

import android.app.Activity;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

/**
 * A builder interface to generate a {@link BodyFileWeightModel_} object
 */
public interface BodyFileWeightModelBuilder {

  BodyFileWeightModelBuilder id(long id);

  BodyFileWeightModelBuilder id(long id1, long id2);

  BodyFileWeightModelBuilder id(CharSequence key);

  BodyFileWeightModelBuilder id(CharSequence key1, CharSequence... key2);

  BodyFileWeightModelBuilder id(Number... arg0);

  BodyFileWeightModelBuilder id(CharSequence key, long id);

  BodyFileWeightModelBuilder layout(int arg0);

  BodyFileWeightModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback arg0);

  BodyFileWeightModelBuilder onBind(OnModelBoundListener<BodyFileWeightModel_, BodyFileWeightModel.BodyFileWeightHolder> callback);

  BodyFileWeightModelBuilder onUnbind(OnModelUnboundListener<BodyFileWeightModel_, BodyFileWeightModel.BodyFileWeightHolder> callback);

  BodyFileWeightModelBuilder context(Activity context);

  /**
   * Leaving this unset keeps the model's weight at 0.0, which is then what bind shows.
   */
  BodyFileWeightModelBuilder weight(double weight);
}
