/*
 * Binds a diet-menu grid cell's ViewHolder to its layout. The constructor finds the image and name
 * views in the inflated cell, stores them in the holder's fields, and sends debounced image clicks
 * to the holder's onClick. It keeps its own reference to the image view so that unbind can remove
 * that listener later. unbind may run only once, and a second call throws.
 */
package com.callelia.fitness.qingplus.vipserve.models;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class ServeDietRecipeModel$DietMenuAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ServeDietRecipeModel.DietMenuAdapter.ViewHolder target;

  private View serveDietRecipeBgIvView;

  public ServeDietRecipeModel$DietMenuAdapter$ViewHolder_ViewBinding(
      final ServeDietRecipeModel.DietMenuAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source, and the description string names
    // both the field and the click method in that error.
    view = Utils.findRequiredView(source, R.id.serve_diet_recipe_bg_iv, "field 'serve_diet_recipe_bg_iv' and method 'onClick'");
    target.serve_diet_recipe_bg_iv = Utils.castView(view, R.id.serve_diet_recipe_bg_iv, "field 'serve_diet_recipe_bg_iv'", ImageView.class);
    serveDietRecipeBgIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.serve_diet_recipe_name_tv = Utils.findRequiredViewAsType(source, R.id.serve_diet_recipe_name_tv, "field 'serve_diet_recipe_name_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    ServeDietRecipeModel.DietMenuAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.serve_diet_recipe_bg_iv = null;
    target.serve_diet_recipe_name_tv = null;

    // Removing the listener drops the anonymous class's reference to the old target, which the
    // view would otherwise keep reachable.
    serveDietRecipeBgIvView.setOnClickListener(null);
    serveDietRecipeBgIvView = null;
  }
}
