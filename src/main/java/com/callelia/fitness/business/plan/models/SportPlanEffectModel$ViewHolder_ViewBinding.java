/*
 * Binds the title text and the image view of a sport plan effect holder by id and nulls both on
 * unbind; only the first unbind succeeds.
 */
package com.callelia.fitness.business.plan.models;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class SportPlanEffectModel$ViewHolder_ViewBinding implements Unbinder {
  private SportPlanEffectModel.ViewHolder target;

  public SportPlanEffectModel$ViewHolder_ViewBinding(SportPlanEffectModel.ViewHolder target, View source) {
    this.target = target;

    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    // Fails at construction with an exception naming imgView if img_view is missing or is not an
    // ImageView.
    target.imgView = Utils.findRequiredViewAsType(source, R.id.img_view, "field 'imgView'", ImageView.class);
  }

  @Override
  public void unbind() {
    SportPlanEffectModel.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTitle = null;
    target.imgView = null;
  }
}
