/*
 * Declares the chainable setters for the expand/collapse row model. Each one returns the builder,
 * so a caller can set callbacks, notifyListener, id, layout and span size in a single chain before
 * adding the model.
 */
package com.callelia.fitness.business.training.models;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.alveren.stcore.epoxy.AdapterNotifyListener;

public interface ActionListOpenModelBuilder {

  ActionListOpenModelBuilder onBind(
      OnModelBoundListener<ActionListOpenModel_, ActionListOpenModel.ViewHolder> listener);

  ActionListOpenModelBuilder onUnbind(
      OnModelUnboundListener<ActionListOpenModel_, ActionListOpenModel.ViewHolder> listener);

  /**
   * Supplies the listener that the row's click handler calls after each toggle.
   */
  ActionListOpenModelBuilder notifyListener(AdapterNotifyListener notifyListener);

  ActionListOpenModelBuilder id(long id);

  /**
   * The id overloads key the row by a number, several numbers, a pair of longs, text, or text with
   * a suffix. Epoxy uses the id to match rows between builds.
   */
  ActionListOpenModelBuilder id(Number... arg0);

  ActionListOpenModelBuilder id(long id, long id2);

  ActionListOpenModelBuilder id(CharSequence arg0);

  ActionListOpenModelBuilder id(CharSequence arg0, CharSequence... arg1);

  ActionListOpenModelBuilder id(CharSequence arg0, long arg1);

  /**
   * Overrides the layout resource that the model would otherwise take from getDefaultLayout.
   */
  ActionListOpenModelBuilder layout(int arg0);

  ActionListOpenModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback arg0);
}
