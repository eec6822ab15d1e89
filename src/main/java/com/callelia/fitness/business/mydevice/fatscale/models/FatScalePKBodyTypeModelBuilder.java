package com.callelia.fitness.business.mydevice.fatscale.models;

import android.app.Activity;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.business.mydevice.fatscale.dto.FatScaleBodyDataDto;

/**
 * A proxy interface to implement builder methods on a FatScalePKBodyTypeModel
 */
public interface FatScalePKBodyTypeModelBuilder {
  FatScalePKBodyTypeModelBuilder onBind(OnModelBoundListener<FatScalePKBodyTypeModel_, FatScalePKBodyTypeModel.FatScalePKBodyTypeHolder> listener);

  FatScalePKBodyTypeModelBuilder onUnbind(OnModelUnboundListener<FatScalePKBodyTypeModel_, FatScalePKBodyTypeModel.FatScalePKBodyTypeHolder> listener);

  FatScalePKBodyTypeModelBuilder context(Activity context);

  FatScalePKBodyTypeModelBuilder first(FatScaleBodyDataDto first);

  FatScalePKBodyTypeModelBuilder second(FatScaleBodyDataDto second);

  FatScalePKBodyTypeModelBuilder id(long id);

  FatScalePKBodyTypeModelBuilder id(Number... ids);

  FatScalePKBodyTypeModelBuilder id(long id1, long id2);

  FatScalePKBodyTypeModelBuilder id(CharSequence key);

  FatScalePKBodyTypeModelBuilder id(CharSequence key1, CharSequence... otherKeys);

  FatScalePKBodyTypeModelBuilder id(CharSequence key, long id);

  FatScalePKBodyTypeModelBuilder layout(int layoutRes);

  FatScalePKBodyTypeModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);
}
