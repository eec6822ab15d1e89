/*
 * A fluent builder contract for the selected-course model: every setter returns the builder so
 * calls can be chained. It covers bind and unbind listeners, two kinds of click listener, the four
 * text fields, several ways to form an id, the layout and the span size.
 */
package com.callelia.fitness.qingplus.thin.model;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public interface ThinCourseSelectedModelBuilder {

  ThinCourseSelectedModelBuilder onBind(
      OnModelBoundListener<ThinCourseSelectedModel_, ThinCourseSelectedModel.ThinCourseSelectedHolder> listener);

  ThinCourseSelectedModelBuilder onUnbind(
      OnModelUnboundListener<ThinCourseSelectedModel_, ThinCourseSelectedModel.ThinCourseSelectedHolder> listener);

  /**
   * This overload takes a model-aware click listener. The implementation wraps it into a plain
   * View.OnClickListener before storing it.
   */
  ThinCourseSelectedModelBuilder onClickListener(
      OnModelClickListener<ThinCourseSelectedModel_, ThinCourseSelectedModel.ThinCourseSelectedHolder> listener);

  ThinCourseSelectedModelBuilder onClickListener(View.OnClickListener onClickListener);

  ThinCourseSelectedModelBuilder name(String name);

  ThinCourseSelectedModelBuilder progress(String progress);

  ThinCourseSelectedModelBuilder type(String type);

  ThinCourseSelectedModelBuilder joinnum(String joinnum);

  /**
   * The id overloads give several ways to form the model's stable id: one or two longs, one or
   * more strings, a string with a long, or Numbers.
   */
  ThinCourseSelectedModelBuilder id(long id);

  ThinCourseSelectedModelBuilder id(long id1, long id2);

  ThinCourseSelectedModelBuilder id(CharSequence key);

  ThinCourseSelectedModelBuilder id(CharSequence key1, CharSequence... keys);

  ThinCourseSelectedModelBuilder id(CharSequence key, long id);

  ThinCourseSelectedModelBuilder id(Number... ids);

  /**
   * This replaces the default layout resource that the model would otherwise use.
   */
  ThinCourseSelectedModelBuilder layout(int layoutRes);

  ThinCourseSelectedModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);
}
