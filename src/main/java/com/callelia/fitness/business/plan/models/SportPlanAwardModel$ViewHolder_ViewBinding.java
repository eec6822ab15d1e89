/*
 * Looks up the award row's five views in an inflated layout, stores them on a
 * SportPlanAwardModel.ViewHolder and clears them again on unbind. The constructor must run before
 * the holder uses its views, and unbind may run only once.
 */
package com.callelia.fitness.business.plan.models;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class SportPlanAwardModel$ViewHolder_ViewBinding implements Unbinder {
  private SportPlanAwardModel.ViewHolder target;

  public SportPlanAwardModel$ViewHolder_ViewBinding(SportPlanAwardModel.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given type; the quoted
    // field name goes into that error message.
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.layoutShare = Utils.findRequiredViewAsType(source, R.id.layout_share, "field 'layoutShare'", FrameLayout.class);
    target.textAmount = Utils.findRequiredViewAsType(source, R.id.text_amount, "field 'textAmount'", TextView.class);
    target.textUnit = Utils.findRequiredViewAsType(source, R.id.text_unit, "field 'textUnit'", TextView.class);
    target.imgEmpty = Utils.findRequiredViewAsType(source, R.id.img_empty, "field 'imgEmpty'", ImageView.class);
  }

  @Override
  public void unbind() {
    SportPlanAwardModel.ViewHolder target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the views.
    target.textTitle = null;
    target.layoutShare = null;
    target.textAmount = null;
    target.textUnit = null;
    target.imgEmpty = null;
  }
}
