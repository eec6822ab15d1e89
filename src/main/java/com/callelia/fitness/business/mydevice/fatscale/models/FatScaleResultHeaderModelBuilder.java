/*
 * Declares the chained setters of a measurement header row: the host Activity, the four display
 * strings, bind and unbind listeners, id, layout and span size. Each setter returns the builder,
 * so the row can be set up in one expression.
 */
package com.callelia.fitness.business.mydevice.fatscale.models;

import android.app.Activity;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

/**
 * A proxy interface to implement builder methods on a FatScaleResultHeaderModel
 */
public interface FatScaleResultHeaderModelBuilder {
  /**
   * The listener runs after each bind of this row and receives the row, its holder and its adapter
   * position.
   */
  FatScaleResultHeaderModelBuilder onBind(OnModelBoundListener<FatScaleResultHeaderModel_, FatScaleResultHeaderModel.FatScaleResultHeaderHolder> listener);

  FatScaleResultHeaderModelBuilder onUnbind(OnModelUnboundListener<FatScaleResultHeaderModel_, FatScaleResultHeaderModel.FatScaleResultHeaderHolder> listener);

  FatScaleResultHeaderModelBuilder context(Activity context);

  FatScaleResultHeaderModelBuilder name(String name);

  FatScaleResultHeaderModelBuilder sex(String sex);

  FatScaleResultHeaderModelBuilder avatarUrl(String avatarUrl);

  FatScaleResultHeaderModelBuilder time(String time);

  /**
   * Epoxy matches a row with its earlier version across rebuilds by this id, so it should be
   * unique within one build.
   */
  FatScaleResultHeaderModelBuilder id(long id);

  FatScaleResultHeaderModelBuilder id(Number... ids);

  FatScaleResultHeaderModelBuilder id(long id1, long id2);

  FatScaleResultHeaderModelBuilder id(CharSequence key);

  FatScaleResultHeaderModelBuilder id(CharSequence key1, CharSequence... otherKeys);

  FatScaleResultHeaderModelBuilder id(CharSequence key, long id);

  FatScaleResultHeaderModelBuilder layout(int layoutRes);

  FatScaleResultHeaderModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);
}
