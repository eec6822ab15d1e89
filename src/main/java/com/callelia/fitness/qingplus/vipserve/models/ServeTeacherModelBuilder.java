/*
 * Chainable builder interface for ServeTeacherModel_. It covers the context, two forms of click
 * listener, the Epoxy id overloads, layout, span size and bind or unbind listeners. Every method
 * returns the builder so the calls can be chained.
 */
package com.callelia.fitness.qingplus.vipserve.models;

import android.content.Context;
import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public interface ServeTeacherModelBuilder {
  ServeTeacherModelBuilder context(Context context);

  /**
   * This form takes a listener that receives the model and holder. The implementation wraps it
   * into a plain View.OnClickListener, or clears it when given null.
   */
  ServeTeacherModelBuilder onClickListener(
      OnModelClickListener<ServeTeacherModel_, ServeTeacherModel.ModelHolder> listener);

  ServeTeacherModelBuilder onClickListener(View.OnClickListener onClickListener);

  /**
   * The id overloads set the stable id that Epoxy uses to match this model across rebuilds.
   */
  ServeTeacherModelBuilder id(long id);

  ServeTeacherModelBuilder id(long id1, long id2);

  ServeTeacherModelBuilder id(CharSequence key);

  ServeTeacherModelBuilder id(CharSequence key1, CharSequence... otherKeys);

  ServeTeacherModelBuilder id(CharSequence key1, long key2);

  ServeTeacherModelBuilder id(Number... ids);

  ServeTeacherModelBuilder layout(int layoutRes);

  ServeTeacherModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  ServeTeacherModelBuilder onBind(
      OnModelBoundListener<ServeTeacherModel_, ServeTeacherModel.ModelHolder> listener);

  ServeTeacherModelBuilder onUnbind(
      OnModelUnboundListener<ServeTeacherModel_, ServeTeacherModel.ModelHolder> listener);
}
