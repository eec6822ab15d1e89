/*
 * Finds the food and recipe entry layouts in the item view and stores them in the ModelHolder
 * fields that ServeDietSearchModel.bind adds click listeners to. The constructor throws if a view
 * is missing or is not a RelativeLayout. unbind nulls the target before clearing the fields, so a
 * second call throws IllegalStateException.
 */
package com.callelia.fitness.qingplus.vipserve.models;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class ServeDietSearchModel$ModelHolder_ViewBinding implements Unbinder {
  private ServeDietSearchModel.ModelHolder target;

  public ServeDietSearchModel$ModelHolder_ViewBinding(ServeDietSearchModel.ModelHolder target, View source) {
    this.target = target;

    target.serve_diet_search_food_layout = Utils.findRequiredViewAsType(source, R.id.serve_diet_search_food_layout, "field 'serve_diet_search_food_layout'", RelativeLayout.class);
    target.serve_diet_search_recipe_layout = Utils.findRequiredViewAsType(source, R.id.serve_diet_search_recipe_layout, "field 'serve_diet_search_recipe_layout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ServeDietSearchModel.ModelHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.serve_diet_search_food_layout = null;
    target.serve_diet_search_recipe_layout = null;
  }
}
