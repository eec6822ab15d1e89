/*
 * Fills the five view fields of one menu row holder from a row view and clears them again on
 * unbind. DietPlanMenuModel.DietPlanMenuHolder.ItemViewHolder reaches this class through
 * ButterKnife.bind in its constructor.
 */
package com.callelia.fitness.business.dietmanage.dietplan.models;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class DietPlanMenuModel$DietPlanMenuHolder$ItemViewHolder_ViewBinding implements Unbinder {
  private DietPlanMenuModel.DietPlanMenuHolder.ItemViewHolder target;

  public DietPlanMenuModel$DietPlanMenuHolder$ItemViewHolder_ViewBinding(
      DietPlanMenuModel.DietPlanMenuHolder.ItemViewHolder target, View source) {
    // Each field is looked up by id in the row view and cast to its class. A missing or mismatched
    // view makes ButterKnife throw, naming the quoted field.
    this.target = target;

    target.imIemLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'imIemLayout'", RelativeLayout.class);
    target.mImage = Utils.findRequiredViewAsType(source, R.id.menu_image, "field 'mImage'", ImageView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.menu_name_textview, "field 'mNameTv'", TextView.class);
    target.textMenu = Utils.findRequiredViewAsType(source, R.id.text_menu, "field 'textMenu'", TextView.class);
    target.mCalsTv = Utils.findRequiredViewAsType(source, R.id.menu_cals_textview, "field 'mCalsTv'", TextView.class);
  }

  @Override
  public void unbind() {
    DietPlanMenuModel.DietPlanMenuHolder.ItemViewHolder target = this.target;
    // Calling unbind twice throws here because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imIemLayout = null;
    target.mImage = null;
    target.mNameTv = null;
    target.textMenu = null;
    target.mCalsTv = null;
  }
}
