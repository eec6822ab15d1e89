/*
 * Connects the nine views of the diet suggestion card to the card holder's fields. The constructor
 * takes the card's root view and binds each field by id, on the UI thread. Each lookup throws if
 * the id is absent or the view is not of the expected class, so the layout must contain all nine.
 * unbind can run once and then sets every field back to null.
 */
package com.callelia.fitness.business.dietmanage.dietplan.models;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.callelia.fitness.R;

public class DietPlanSuggestModel$DietPlanSuggestHolder_ViewBinding implements Unbinder {
  private DietPlanSuggestModel.DietPlanSuggestHolder target;

  @UiThread
  public DietPlanSuggestModel$DietPlanSuggestHolder_ViewBinding(
      DietPlanSuggestModel.DietPlanSuggestHolder target, View source) {
    this.target = target;

    target.changeLayout = Utils.findRequiredViewAsType(source, R.id.change_layout, "field 'changeLayout'", LinearLayout.class);
    target.changeImageView = Utils.findRequiredViewAsType(source, R.id.change_imageview, "field 'changeImageView'", ImageView.class);
    target.changeDietBg = Utils.findRequiredViewAsType(source, R.id.change_diet_bg, "field 'changeDietBg'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSuggestTipsTv = Utils.findRequiredViewAsType(source, R.id.suggest_tips_textview, "field 'mSuggestTipsTv'", TextView.class);
    target.mSuggestTipsLayout = Utils.findRequiredViewAsType(source, R.id.suggest_tips_layout, "field 'mSuggestTipsLayout'", LinearLayout.class);
    target.switchDietDayTv = Utils.findRequiredViewAsType(source, R.id.tv_switch_diet_day, "field 'switchDietDayTv'", TextView.class);
    target.suggestTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_suggest_title, "field 'suggestTitleTv'", TextView.class);
    // CommonTabLayout comes from the FlycoTabLayout library; the holder fills it with the four
    // meal tabs.
    target.tabsLayout = Utils.findRequiredViewAsType(source, R.id.tabs_layout, "field 'tabsLayout'", CommonTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DietPlanSuggestModel.DietPlanSuggestHolder target = this.target;
    // The target reference is dropped before the fields are cleared, so a repeated call throws
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the holder outlive its views without holding on to them.
    target.changeLayout = null;
    target.changeImageView = null;
    target.changeDietBg = null;
    target.mRecyclerView = null;
    target.mSuggestTipsTv = null;
    target.mSuggestTipsLayout = null;
    target.switchDietDayTv = null;
    target.suggestTitleTv = null;
    target.tabsLayout = null;
  }
}
