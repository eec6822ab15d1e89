/*
 * Wires the plan card holder's view fields to the views found by resource id under the inflated
 * source view, and clears them again on unbind. Each required lookup fails with an exception if
 * its id is absent or the view has another type. unbind drops the holder reference first, so a
 * second call throws, then nulls every field so the holder stops pointing at detached views.
 */
package com.callelia.fitness.business.thin.models;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class ThinPlanModel$ViewHolder_ViewBinding implements Unbinder {
  private ThinPlanModel.ViewHolder target;

  public ThinPlanModel$ViewHolder_ViewBinding(ThinPlanModel.ViewHolder target, View source) {
    this.target = target;

    target.imgPlanBg = Utils.findRequiredViewAsType(source, R.id.img_plan_bg, "field 'imgPlanBg'", ImageView.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
    target.textDesc = Utils.findRequiredViewAsType(source, R.id.text_desc, "field 'textDesc'", TextView.class);
    target.textProgress = Utils.findRequiredViewAsType(source, R.id.text_progress, "field 'textProgress'", TextView.class);
    target.textStatus = Utils.findRequiredViewAsType(source, R.id.text_status, "field 'textStatus'", TextView.class);
    // The cover is taken as a plain View, so no type check applies to it.
    target.viewDisableCover = Utils.findRequiredView(source, R.id.view_disabled_cover, "field 'viewDisableCover'");
  }

  @Override
  public void unbind() {
    ThinPlanModel.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgPlanBg = null;
    target.textName = null;
    target.textDesc = null;
    target.textProgress = null;
    target.textStatus = null;
    target.viewDisableCover = null;
  }
}
