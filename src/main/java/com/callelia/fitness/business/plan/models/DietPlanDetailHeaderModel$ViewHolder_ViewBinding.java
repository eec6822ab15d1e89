/*
 * Connects the four views of a diet plan header holder to their layout ids when constructed and
 * clears them again on unbind. A binding instance can be unbound once; a second call throws.
 */
package com.callelia.fitness.business.plan.models;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class DietPlanDetailHeaderModel$ViewHolder_ViewBinding implements Unbinder {
  private DietPlanDetailHeaderModel.ViewHolder target;

  public DietPlanDetailHeaderModel$ViewHolder_ViewBinding(DietPlanDetailHeaderModel.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view has another type,
    // so the layout must contain all four ids with matching view classes.
    target.imgPic = Utils.findRequiredViewAsType(source, R.id.img_pic, "field 'imgPic'", ImageView.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
    target.textDesc = Utils.findRequiredViewAsType(source, R.id.text_desc, "field 'textDesc'", TextView.class);
    target.textPlanNumber = Utils.findRequiredViewAsType(source, R.id.text_plan_number, "field 'textPlanNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    DietPlanDetailHeaderModel.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgPic = null;
    target.textName = null;
    target.textDesc = null;
    target.textPlanNumber = null;
  }
}
