/*
 * Binds the image, name and description views of a plan scheme holder from the layout by id and
 * nulls them on unbind, which throws if called a second time.
 */
package com.callelia.fitness.business.plan.models;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class PlanSchemeModel$ViewHolder_ViewBinding implements Unbinder {
  private PlanSchemeModel.ViewHolder target;

  public PlanSchemeModel$ViewHolder_ViewBinding(PlanSchemeModel.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws at construction if its id is missing or the view has another type, so a
    // layout mismatch shows up as soon as the holder is bound to its view.
    target.imgView = Utils.findRequiredViewAsType(source, R.id.img_view, "field 'imgView'", ImageView.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
    target.textDesc = Utils.findRequiredViewAsType(source, R.id.text_desc, "field 'textDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    PlanSchemeModel.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgView = null;
    target.textName = null;
    target.textDesc = null;
  }
}
