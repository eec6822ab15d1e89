/*
 * Looks up PlanPrizeDetailActivity's list, title back button, title bar layout and title
 * background view by id and stores them in its fields. The one-argument constructor searches the
 * activity's window decor view. unbind nulls all four fields and forgets the target, so it may run
 * only once.
 */
package com.callelia.fitness.business.plan;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class PlanPrizeDetailActivity_ViewBinding implements Unbinder {
  private PlanPrizeDetailActivity target;

  public PlanPrizeDetailActivity_ViewBinding(PlanPrizeDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PlanPrizeDetailActivity_ViewBinding(PlanPrizeDetailActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.titleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'titleBack'", ImageView.class);
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
    // The background is bound as a plain View, so only its presence is checked, not its type.
    target.viewTitleBg = Utils.findRequiredView(source, R.id.view_title_bg, "field 'viewTitleBg'");
  }

  @Override
  public void unbind() {
    PlanPrizeDetailActivity target = this.target;
    // Throws on a second call because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.titleBack = null;
    target.layoutTitle = null;
    target.viewTitleBg = null;
  }
}
