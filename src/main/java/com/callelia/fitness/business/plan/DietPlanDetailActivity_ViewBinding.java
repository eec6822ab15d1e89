/*
 * Binds DietPlanDetailActivity's view fields to views found by id under a source view, and clears
 * them again in unbind. The one-argument constructor uses the activity's window decor view as the
 * source. Each lookup is a required one that carries a field description for its error, and the
 * typed lookups also cast to the field's widget class.
 */
package com.callelia.fitness.business.plan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class DietPlanDetailActivity_ViewBinding implements Unbinder {
  private DietPlanDetailActivity target;

  @UiThread
  public DietPlanDetailActivity_ViewBinding(DietPlanDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DietPlanDetailActivity_ViewBinding(DietPlanDetailActivity target, View source) {
    this.target = target;

    target.viewTitleBg = Utils.findRequiredView(source, R.id.view_title_bg, "field 'viewTitleBg'");
    target.titleLeft = Utils.findRequiredViewAsType(source, R.id.title_left, "field 'titleLeft'", TextView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", ImageView.class);
    target.titleMore = Utils.findRequiredViewAsType(source, R.id.title_more, "field 'titleMore'", ImageView.class);
    target.btnSubscribePlan = Utils.findRequiredViewAsType(source, R.id.btn_subscrib_plan, "field 'btnSubscribePlan'", Button.class);
    target.textNameAndJoinNum = Utils.findRequiredViewAsType(source, R.id.text_name_and_joinnum, "field 'textNameAndJoinNum'", TextView.class);
    target.layoutSubscribe = Utils.findRequiredViewAsType(source, R.id.layout_subscrib, "field 'layoutSubscribe'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DietPlanDetailActivity target = this.target;
    // A second unbind finds target already null and throws, so the bindings can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field means the activity no longer holds the bound views after unbind.
    target.viewTitleBg = null;
    target.titleLeft = null;
    target.titleText = null;
    target.titleRight = null;
    target.titleMore = null;
    target.btnSubscribePlan = null;
    target.textNameAndJoinNum = null;
    target.layoutSubscribe = null;
    target.recyclerView = null;
  }
}
