/*
 * Finds the recipe model's grid and teacher layout in the item view and stores them in the
 * ModelHolder fields, including the grid that ServeDietRecipeModel.bind reads. The constructor
 * throws if either view is missing or has another type. unbind nulls the target before clearing
 * both fields, so a second call hits the IllegalStateException.
 */
package com.callelia.fitness.qingplus.vipserve.models;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;
import com.callelia.fitness.view.ScrollGridView;

public class ServeDietRecipeModel$ModelHolder_ViewBinding implements Unbinder {
  private ServeDietRecipeModel.ModelHolder target;

  public ServeDietRecipeModel$ModelHolder_ViewBinding(ServeDietRecipeModel.ModelHolder target, View source) {
    this.target = target;

    target.serve_diet_recipe_gridview = Utils.findRequiredViewAsType(source, R.id.serve_diet_recipe_gridview, "field 'serve_diet_recipe_gridview'", ScrollGridView.class);
    target.serve_diet_recipe_teacher_layout = Utils.findRequiredViewAsType(source, R.id.serve_diet_recipe_teacher_layout, "field 'serve_diet_recipe_teacher_layout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ServeDietRecipeModel.ModelHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.serve_diet_recipe_gridview = null;
    target.serve_diet_recipe_teacher_layout = null;
  }
}
