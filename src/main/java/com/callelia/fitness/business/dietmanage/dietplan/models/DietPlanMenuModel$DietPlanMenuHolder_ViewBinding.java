/*
 * Fills the menu card holder's recycler view, two count texts, add-menu area and toast strip from
 * the card view, and clears them on unbind. The holder's bindData, showToast and click handling
 * all need these fields set first.
 */
package com.callelia.fitness.business.dietmanage.dietplan.models;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class DietPlanMenuModel$DietPlanMenuHolder_ViewBinding implements Unbinder {
  private DietPlanMenuModel.DietPlanMenuHolder target;

  public DietPlanMenuModel$DietPlanMenuHolder_ViewBinding(DietPlanMenuModel.DietPlanMenuHolder target,
      View source) {
    this.target = target;

    // The quoted field names appear only in the exception ButterKnife throws when an id is missing
    // or the view has another type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.totalMenuTv = Utils.findRequiredViewAsType(source, R.id.totla_menu_textview, "field 'totalMenuTv'", TextView.class);
    target.menuCountTv = Utils.findRequiredViewAsType(source, R.id.menu_count_textview, "field 'menuCountTv'", TextView.class);
    target.addMenuLayout = Utils.findRequiredViewAsType(source, R.id.add_menu_layout, "field 'addMenuLayout'", RelativeLayout.class);
    target.toastLayout = Utils.findRequiredViewAsType(source, R.id.toast_layout, "field 'toastLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DietPlanMenuModel.DietPlanMenuHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeated unbind throw instead of clearing twice.
    this.target = null;

    target.mRecyclerView = null;
    target.totalMenuTv = null;
    target.menuCountTv = null;
    target.addMenuLayout = null;
    target.toastLayout = null;
  }
}
