/*
 * Declares the chainable setters a controller calls to configure a hot course model: the bound and
 * unbound callbacks, the plan, the modelFrom value, the ids, the layout and the span size. Each
 * setter returns the builder so calls can be chained.
 */
package com.callelia.fitness.business.recommend.models;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.R;
import com.callelia.fitness.business.plan.dto.PlanDto;
import com.callelia.fitness.util.CustomEventUtil;

/**
 * A proxy interface to implement builder methods on a HotCourseModel
 */
public interface HotCourseModelBuilder {
  HotCourseModelBuilder onBind(OnModelBoundListener<HotCourseModel_, View> listener);

  HotCourseModelBuilder onUnbind(OnModelUnboundListener<HotCourseModel_, View> listener);

  HotCourseModelBuilder item(PlanDto item);

  HotCourseModelBuilder modelFrom(int modelFrom);

  /**
   * The id overloads let a model be keyed by a number, several numbers, text, or text plus a
   * number.
   */
  HotCourseModelBuilder id(long id);

  HotCourseModelBuilder id(Number... ids);

  HotCourseModelBuilder id(long id1, long id2);

  HotCourseModelBuilder id(CharSequence key);

  HotCourseModelBuilder id(CharSequence key1, CharSequence... otherKeys);

  HotCourseModelBuilder id(CharSequence key, long id);

  HotCourseModelBuilder layout(int layoutRes);

  HotCourseModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);
}
