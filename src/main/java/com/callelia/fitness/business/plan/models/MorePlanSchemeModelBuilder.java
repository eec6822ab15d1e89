/*
 * Fluent setter contract for MorePlanSchemeModel_, which lets a controller set the ids, layout,
 * span size, bind and unbind callbacks and click handler in one chain. Each method returns the
 * builder so that calls can be strung together.
 */
package com.callelia.fitness.business.plan.models;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;

/**
 * Generated file. Do not modify! 
 */
public interface MorePlanSchemeModelBuilder {

  MorePlanSchemeModelBuilder id(long id);

  MorePlanSchemeModelBuilder id(long id1, long id2);

  MorePlanSchemeModelBuilder id(CharSequence key);

  MorePlanSchemeModelBuilder id(CharSequence key1, CharSequence... keys2);

  MorePlanSchemeModelBuilder id(CharSequence key, long id);

  MorePlanSchemeModelBuilder id(Number... ids);

  MorePlanSchemeModelBuilder layout(int layoutRes);

  MorePlanSchemeModelBuilder onBind(
      OnModelBoundListener<MorePlanSchemeModel_, View> listener);

  MorePlanSchemeModelBuilder onUnbind(
      OnModelUnboundListener<MorePlanSchemeModel_, View> listener);

  /**
   * This form takes a listener that receives the model and the view, and MorePlanSchemeModel_
   * wraps it into a plain View.OnClickListener. The overload below stores such a listener
   * directly.
   */
  MorePlanSchemeModelBuilder clickListener(
      OnModelClickListener<MorePlanSchemeModel_, View> listener);

  MorePlanSchemeModelBuilder clickListener(View.OnClickListener clickListener);

  MorePlanSchemeModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
