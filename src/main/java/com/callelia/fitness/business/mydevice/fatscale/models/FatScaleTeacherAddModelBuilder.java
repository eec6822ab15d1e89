/*
 * Declares the chained setters for the teacher-add row model: identity, layout, bind and unbind
 * callbacks, span size, and a click listener given either as a plain View listener or as a
 * model-aware one.
 */
package com.callelia.fitness.business.mydevice.fatscale.models;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;

/**
 * Builder for {@link FatScaleTeacherAddModel_} models.
 */
public interface FatScaleTeacherAddModelBuilder {
  FatScaleTeacherAddModelBuilder id(long id);

  FatScaleTeacherAddModelBuilder id(long id1, long id2);

  FatScaleTeacherAddModelBuilder id(CharSequence key);

  FatScaleTeacherAddModelBuilder id(CharSequence key, long id1);

  FatScaleTeacherAddModelBuilder id(CharSequence key1, CharSequence... keys2);

  FatScaleTeacherAddModelBuilder id(Number... ids);

  FatScaleTeacherAddModelBuilder layout(int layoutRes);

  FatScaleTeacherAddModelBuilder onBind(
      OnModelBoundListener<FatScaleTeacherAddModel_, FatScaleTeacherAddModel.ModelPlaceHolder> listener);

  FatScaleTeacherAddModelBuilder onUnbind(OnModelUnboundListener<FatScaleTeacherAddModel_, FatScaleTeacherAddModel.ModelPlaceHolder> listener);

  /**
   * The model-aware form also receives the model and its bound holder; both overloads write the
   * same single listener, so whichever is called last wins.
   */
  FatScaleTeacherAddModelBuilder onClickListener(
      OnModelClickListener<FatScaleTeacherAddModel_, FatScaleTeacherAddModel.ModelPlaceHolder> listener);

  FatScaleTeacherAddModelBuilder onClickListener(View.OnClickListener onClickListener);

  /**
   * Lets the row span a custom number of grid columns instead of the default.
   */
  FatScaleTeacherAddModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
