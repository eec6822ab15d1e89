/*
 * Binds twelve views of a SportPlanDetailActivity to its fields when constructed, and clears them
 * again on unbind, following ButterKnife's Unbinder contract. The one-argument constructor
 * searches the activity window's decor view, and the two-argument form searches any root view it
 * is given. Each lookup throws if the id is missing or the view has the wrong type, and the quoted
 * field name appears in that error. unbind may succeed only once, because the target reference
 * doubles as the flag that bindings are still live.
 */
package com.callelia.fitness.business.plan;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class SportPlanDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; null afterwards means the bindings were already
   * cleared.
   */
  private SportPlanDetailActivity target;

  @UiThread
  public SportPlanDetailActivity_ViewBinding(SportPlanDetailActivity target) {
    // Delegates with the whole window as the search root, so every id below must exist somewhere
    // in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SportPlanDetailActivity_ViewBinding(SportPlanDetailActivity target, View source) {
    this.target = target;

    // findRequiredView returns a plain View, so it is used for fields that need no narrower type;
    // findRequiredViewAsType also checks the class and casts.
    target.viewTitleBg = Utils.findRequiredView(source, R.id.view_title_bg, "field 'viewTitleBg'");
    target.titleLeft = Utils.findRequiredViewAsType(source, R.id.title_left, "field 'titleLeft'", TextView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", ImageView.class);
    target.titleMore = Utils.findRequiredViewAsType(source, R.id.title_more, "field 'titleMore'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.viewHeaderShadow = Utils.findRequiredView(source, R.id.view_header_shadow, "field 'viewHeaderShadow'");
    target.btnJumpToProperty = Utils.findRequiredViewAsType(source, R.id.btn_jump_to_property, "field 'btnJumpToProperty'", Button.class);
    target.viewHasEvent = Utils.findRequiredView(source, R.id.view_has_event, "field 'viewHasEvent'");
    target.btnUpgradeChallenge = Utils.findRequiredViewAsType(source, R.id.btn_upgrade_challenge, "field 'btnUpgradeChallenge'", ImageView.class);
    target.textStart = Utils.findRequiredViewAsType(source, R.id.text_start, "field 'textStart'", TextView.class);
    target.layoutStart = Utils.findRequiredViewAsType(source, R.id.layout_start, "field 'layoutStart'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is nulled first, so the clearing below still
    // works while any repeated call sees null and throws.
    SportPlanDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTitleBg = null;
    target.titleLeft = null;
    target.titleText = null;
    target.titleRight = null;
    target.titleMore = null;
    target.recyclerView = null;
    target.viewHeaderShadow = null;
    target.btnJumpToProperty = null;
    target.viewHasEvent = null;
    target.btnUpgradeChallenge = null;
    target.textStart = null;
    target.layoutStart = null;
  }
}
