/*
 * Connects the image and day text views of a free video holder to their layout ids. On unbind it
 * drops both references and rejects a second unbind.
 */
package com.callelia.fitness.business.plan.models;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class SportPlanFreeVideoModel$ViewHolder_ViewBinding implements Unbinder {
  private SportPlanFreeVideoModel.ViewHolder target;

  public SportPlanFreeVideoModel$ViewHolder_ViewBinding(SportPlanFreeVideoModel.ViewHolder target, View source) {
    this.target = target;

    target.imgView = Utils.findRequiredViewAsType(source, R.id.img_view, "field 'imgView'", ImageView.class);
    // The sport video binding uses the same id, text_day, but each binding looks it up only inside
    // its own source view.
    target.textDay = Utils.findRequiredViewAsType(source, R.id.text_day, "field 'textDay'", TextView.class);
  }

  @Override
  public void unbind() {
    SportPlanFreeVideoModel.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgView = null;
    target.textDay = null;
  }
}
