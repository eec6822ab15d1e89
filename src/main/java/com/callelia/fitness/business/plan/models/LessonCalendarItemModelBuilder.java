/*
 * Declares the chainable setters for a lesson calendar day model. Each setter returns the builder
 * for further calls. The id overloads set the identity used for diffing, and dayClickListener,
 * displayDay and flag fill the model's fields of the same names.
 */
package com.callelia.fitness.business.plan.models;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

/**
 * A builder interface to ease constructing models.
 */
public interface LessonCalendarItemModelBuilder {
  LessonCalendarItemModelBuilder id(CharSequence key);

  LessonCalendarItemModelBuilder id(CharSequence key, long id);

  LessonCalendarItemModelBuilder id(CharSequence key, CharSequence... otherKeys);

  LessonCalendarItemModelBuilder id(long id);

  LessonCalendarItemModelBuilder id(long id1, long id2);

  LessonCalendarItemModelBuilder id(Number... ids);

  LessonCalendarItemModelBuilder layout(int layoutRes);

  LessonCalendarItemModelBuilder onBind(
      OnModelBoundListener<LessonCalendarItemModel_, LessonCalendarItemModel.Holder> listener);

  LessonCalendarItemModelBuilder onUnbind(
      OnModelUnboundListener<LessonCalendarItemModel_, LessonCalendarItemModel.Holder> listener);

  LessonCalendarItemModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * Without this, the model's bind returns before touching any view, so the cell keeps whatever it
   * showed before.
   */
  LessonCalendarItemModelBuilder dayClickListener(
      LessonCalendarItemModel.DayClickListener dayClickListener);

  /**
   * Compared with the listener's current and selected days. Taken modulo 7, it also decides the
   * Monday and Sunday shapes of past days.
   */
  LessonCalendarItemModelBuilder displayDay(int displayDay);

  LessonCalendarItemModelBuilder flag(String flag);
}
