/*
 * The fluent setter interface for ThinHotActivitiySportModel_, the Epoxy model subclass named in
 * its listener types. Each method returns the builder, so calls chain. The content setters match
 * the model's attributes, and the rest control the model's id, layout and span. Give each model a
 * stable id before adding it, so Epoxy can tell rows apart when diffing.
 */
package com.callelia.fitness.qingplus.thin.model;

import android.content.Context;
import android.view.View;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;

/**
 * Chainable setters of ThinHotActivitiySportModel_; each returns the builder.
 */
public interface ThinHotActivitiySportModelBuilder {
  ThinHotActivitiySportModelBuilder onBind(OnModelBoundListener<ThinHotActivitiySportModel_, ThinHotActivitiySportModel.ThinHotActivitiySportHolder> listener);

  ThinHotActivitiySportModelBuilder onUnbind(OnModelUnboundListener<ThinHotActivitiySportModel_, ThinHotActivitiySportModel.ThinHotActivitiySportHolder> listener);

  ThinHotActivitiySportModelBuilder context(Context context);

  /**
   * This overload takes a listener that receives the model and its holder; the next one takes a
   * plain view listener.
   */
  ThinHotActivitiySportModelBuilder onClickListener(OnModelClickListener<ThinHotActivitiySportModel_, ThinHotActivitiySportModel.ThinHotActivitiySportHolder> listener);

  ThinHotActivitiySportModelBuilder onClickListener(View.OnClickListener onClickListener);

  ThinHotActivitiySportModelBuilder name(String name);

  ThinHotActivitiySportModelBuilder time(String time);

  ThinHotActivitiySportModelBuilder picUrl(String picUrl);

  /**
   * The id overloads build a single model id from numbers, strings or both, for rows without a
   * natural long key.
   */
  ThinHotActivitiySportModelBuilder id(long id);

  ThinHotActivitiySportModelBuilder id(Number... ids);

  ThinHotActivitiySportModelBuilder id(long id1, long id2);

  ThinHotActivitiySportModelBuilder id(CharSequence key);

  ThinHotActivitiySportModelBuilder id(CharSequence key1, CharSequence... key2);

  ThinHotActivitiySportModelBuilder id(CharSequence key, long id);

  /**
   * Overrides the layout that getDefaultLayout returns; the new layout must still contain the
   * three ids the holder binds.
   */
  ThinHotActivitiySportModelBuilder layout(int layoutRes);

  /**
   * Lets the model report its own span count when shown in a grid layout.
   */
  ThinHotActivitiySportModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
