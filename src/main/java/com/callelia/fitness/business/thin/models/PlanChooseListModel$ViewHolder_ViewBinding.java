/*
 * Puts the carousel from the row's layout into the holder and clears it on unbind.
 * findRequiredViewAsType throws if the carousel id is absent or the view is not a Carousel, and a
 * second unbind throws.
 */
package com.callelia.fitness.business.thin.models;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.epoxy.Carousel;
import com.callelia.fitness.R;

public class PlanChooseListModel$ViewHolder_ViewBinding implements Unbinder {
  private PlanChooseListModel.ViewHolder target;

  public PlanChooseListModel$ViewHolder_ViewBinding(PlanChooseListModel.ViewHolder target, View source) {
    this.target = target;

    target.carousel = Utils.findRequiredViewAsType(source, R.id.carousel, "field 'carousel'", Carousel.class);
  }

  @Override
  public void unbind() {
    PlanChooseListModel.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.carousel = null;
  }
}
