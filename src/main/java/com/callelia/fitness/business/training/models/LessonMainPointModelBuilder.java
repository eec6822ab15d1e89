/*
 * Declares the chainable setters for the main-point card, each returning the builder;
 * LessonMainPointModel_ implements them and returns itself. item and userModel feed the card's
 * bind, and the listener setters are typed to the concrete model and its holder.
 */
package com.callelia.fitness.business.training.models;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.business.training.vo.LessonMainPointVO;
import com.callelia.fitness.db.UserModel;

public interface LessonMainPointModelBuilder {
  LessonMainPointModelBuilder id(long id);

  LessonMainPointModelBuilder id(long id1, long id2);

  LessonMainPointModelBuilder id(CharSequence key);

  LessonMainPointModelBuilder id(CharSequence key1, long id1);

  LessonMainPointModelBuilder id(CharSequence key1, CharSequence... key2);

  LessonMainPointModelBuilder id(Number... arg0);

  LessonMainPointModelBuilder item(LessonMainPointVO arg0);

  /**
   * Supplies the gender and BMI that the calorie line reads.
   */
  LessonMainPointModelBuilder userModel(UserModel arg0);

  LessonMainPointModelBuilder layout(int arg0);

  LessonMainPointModelBuilder onBind(OnModelBoundListener<LessonMainPointModel_, LessonMainPointModel.ViewHolder> arg0);

  LessonMainPointModelBuilder onUnbind(OnModelUnboundListener<LessonMainPointModel_, LessonMainPointModel.ViewHolder> arg0);

  LessonMainPointModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback arg0);
}
