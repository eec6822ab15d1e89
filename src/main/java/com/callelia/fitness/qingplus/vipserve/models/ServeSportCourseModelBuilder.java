/*
 * Declares the chainable setters for a sport course model, each returning the builder. Alongside
 * Epoxy's id, layout and span size options, context and courseTagDTOS supply what bind needs to
 * launch the course screen and build the tag row.
 */
package com.callelia.fitness.qingplus.vipserve.models;

import android.content.Context;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.qingplus.vipserve.dto.SportCourseTagDTO;

import java.util.List;

public interface ServeSportCourseModelBuilder {

  ServeSportCourseModelBuilder id(long id);

  ServeSportCourseModelBuilder id(long id1, long id2);

  ServeSportCourseModelBuilder id(CharSequence id);

  ServeSportCourseModelBuilder id(CharSequence id1, long id2);

  ServeSportCourseModelBuilder id(CharSequence key1, CharSequence... keys);

  ServeSportCourseModelBuilder id(Number... id);

  ServeSportCourseModelBuilder layout(int layoutRes);

  ServeSportCourseModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  ServeSportCourseModelBuilder context(Context context);

  /**
   * The list must be non-null before the model is bound, because bind iterates it without a check.
   */
  ServeSportCourseModelBuilder courseTagDTOS(List<SportCourseTagDTO> courseTagDTOS);

  ServeSportCourseModelBuilder onBind(
      OnModelBoundListener<ServeSportCourseModel_, ServeSportCourseModel.ModelHolder> listener
  );

  ServeSportCourseModelBuilder onUnbind(
      OnModelUnboundListener<ServeSportCourseModel_, ServeSportCourseModel.ModelHolder> listener
  );
}
