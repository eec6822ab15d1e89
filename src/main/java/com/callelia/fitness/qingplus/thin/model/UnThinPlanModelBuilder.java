/*
 * Declares the configuration calls of the generated UnThinPlanModel_: bind and unbind callbacks, a
 * click listener, the context, an id, a layout and a span-size override.
 */
package com.callelia.fitness.qingplus.thin.model;

import android.content.Context;
import android.view.View;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;

/**
 * Chainable setters of UnThinPlanModel_; each returns the builder.
 */
public interface UnThinPlanModelBuilder {
  UnThinPlanModelBuilder onBind(OnModelBoundListener<UnThinPlanModel_, UnThinPlanModel.UnThinPlanHolder> listener);

  UnThinPlanModelBuilder onUnbind(OnModelUnboundListener<UnThinPlanModel_, UnThinPlanModel.UnThinPlanHolder> listener);

  /**
   * Model-aware variant: its listener receives the model and holder along with the click. The
   * overload below takes a plain View listener.
   */
  UnThinPlanModelBuilder onClickListener(OnModelClickListener<UnThinPlanModel_, UnThinPlanModel.UnThinPlanHolder> listener);

  UnThinPlanModelBuilder onClickListener(View.OnClickListener listener);

  UnThinPlanModelBuilder context(Context context);

  /**
   * Each id overload derives one identity from numbers or strings, and Epoxy uses it to match this
   * model across rebuilds.
   */
  UnThinPlanModelBuilder id(long id);

  UnThinPlanModelBuilder id(Number... ids);

  UnThinPlanModelBuilder id(long key1, long key2);

  UnThinPlanModelBuilder id(CharSequence key);

  UnThinPlanModelBuilder id(CharSequence key1, CharSequence... keys);

  UnThinPlanModelBuilder id(CharSequence key1, long key2);

  UnThinPlanModelBuilder layout(int layoutRes);

  UnThinPlanModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
