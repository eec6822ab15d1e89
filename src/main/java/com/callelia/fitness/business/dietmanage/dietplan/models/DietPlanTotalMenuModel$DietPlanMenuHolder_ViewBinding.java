/*
 * Finds the six views of a diet menu row inside the given root view, stores them in the holder's
 * fields, and clears them again in unbind. The constructor fails through findRequiredViewAsType
 * when an id is missing or points to a view of another type, and the message names the field.
 */
package com.callelia.fitness.business.dietmanage.dietplan.models;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class DietPlanTotalMenuModel$DietPlanMenuHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. It is set to null by unbind, which marks the bindings as cleared.
   */
  private DietPlanTotalMenuModel.DietPlanMenuHolder target;

  public DietPlanTotalMenuModel$DietPlanMenuHolder_ViewBinding(
      DietPlanTotalMenuModel.DietPlanMenuHolder target, View source) {
    this.target = target;

    target.mImage = Utils.findRequiredViewAsType(source, R.id.menu_image, "field 'mImage'", ImageView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.menu_name_textview, "field 'mNameTv'", TextView.class);
    target.textMenu = Utils.findRequiredViewAsType(source, R.id.text_menu, "field 'textMenu'", TextView.class);
    target.mCalsTv = Utils.findRequiredViewAsType(source, R.id.menu_cals_textview, "field 'mCalsTv'", TextView.class);
    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.choose_checkbox, "field 'mCheckBox'", CheckBox.class);
    target.mItemLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'mItemLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    DietPlanTotalMenuModel.DietPlanMenuHolder target = this.target;
    // A second unbind throws here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImage = null;
    target.mNameTv = null;
    target.textMenu = null;
    target.mCalsTv = null;
    target.mCheckBox = null;
    target.mItemLayout = null;
  }
}
