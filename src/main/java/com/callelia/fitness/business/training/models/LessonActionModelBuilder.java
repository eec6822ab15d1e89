/*
 * Declares the chainable setters for a lesson action row: each returns the builder so calls can be
 * strung together, and LessonActionModel_ implements every one with LessonActionModel_ as the
 * return type. The listener setters are typed to LessonActionModel_ and
 * LessonActionModel.ViewHolder, so callbacks receive the concrete model and its holder.
 */
package com.callelia.fitness.business.training.models;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.business.training.vo.TrainingActionVO;

public interface LessonActionModelBuilder {
  LessonActionModelBuilder id(long id);

  LessonActionModelBuilder id(long id1, long id2);

  LessonActionModelBuilder id(CharSequence key);

  LessonActionModelBuilder id(CharSequence key1, long id1);

  LessonActionModelBuilder id(CharSequence key1, CharSequence... key2);

  LessonActionModelBuilder id(Number... arg0);

  LessonActionModelBuilder item(TrainingActionVO arg0);

  LessonActionModelBuilder clickListener(View.OnClickListener arg0);

  /**
   * Takes a model-aware click listener; the implementation wraps it as a View.OnClickListener in
   * the same field, so it replaces whatever the other overload set.
   */
  LessonActionModelBuilder clickListener(OnModelClickListener<LessonActionModel_, LessonActionModel.ViewHolder> arg0);

  LessonActionModelBuilder layout(int arg0);

  LessonActionModelBuilder onBind(OnModelBoundListener<LessonActionModel_, LessonActionModel.ViewHolder> arg0);

  LessonActionModelBuilder onUnbind(OnModelUnboundListener<LessonActionModel_, LessonActionModel.ViewHolder> arg0);

  LessonActionModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback arg0);
}
