/*
 * Binds the three views of one dish row in the diet suggestion list to the row holder's fields.
 * Each view is looked up by id in the row view, and the lookup fails if the view is absent or of
 * another class. unbind later sets the fields back to null.
 */
package com.callelia.fitness.business.dietmanage.dietplan.models;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class DietPlanSuggestModel$DietPlanSuggestHolder$ItemViewHolder_ViewBinding implements Unbinder {
  private DietPlanSuggestModel.DietPlanSuggestHolder.ItemViewHolder target;

  @UiThread
  public DietPlanSuggestModel$DietPlanSuggestHolder$ItemViewHolder_ViewBinding(
      DietPlanSuggestModel.DietPlanSuggestHolder.ItemViewHolder target, View source) {
    this.target = target;

    // The quoted text names the field in the error that findRequiredViewAsType raises when the
    // view is missing or of the wrong class.
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name_textview, "field 'mNameTv'", TextView.class);
    target.mCalsTv = Utils.findRequiredViewAsType(source, R.id.cals_textview, "field 'mCalsTv'", TextView.class);
    target.mItemLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'mItemLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DietPlanSuggestModel.DietPlanSuggestHolder.ItemViewHolder target = this.target;
    // target is set to null below, so a second unbind call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNameTv = null;
    target.mCalsTv = null;
    target.mItemLayout = null;
  }
}
