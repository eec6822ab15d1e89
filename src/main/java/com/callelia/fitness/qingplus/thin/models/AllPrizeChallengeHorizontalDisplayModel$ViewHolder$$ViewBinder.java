package com.callelia.fitness.qingplus.thin.models;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.callelia.fitness.R;

/**
 * Assigns each annotated holder field its view from the card layout.
 */
public class AllPrizeChallengeHorizontalDisplayModel$ViewHolder$$ViewBinder<T extends AllPrizeChallengeHorizontalDisplayModel.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is not in the inflated layout. The quoted field name
    // appears in that error.
    view = finder.findRequiredView(source, R.id.img_plan_bg, "field 'imgPlanBg'");
    target.imgPlanBg = finder.castView(view, R.id.img_plan_bg, "field 'imgPlanBg'");
    view = finder.findRequiredView(source, R.id.text_plan_name, "field 'textPlanName'");
    target.textPlanName = finder.castView(view, R.id.text_plan_name, "field 'textPlanName'");
    view = finder.findRequiredView(source, R.id.text_plan_desc, "field 'textPlanDesc'");
    target.textPlanDesc = finder.castView(view, R.id.text_plan_desc, "field 'textPlanDesc'");
    view = finder.findRequiredView(source, R.id.join_number, "field 'joinNumber'");
    target.joinNumber = finder.castView(view, R.id.join_number, "field 'joinNumber'");
    view = finder.findRequiredView(source, R.id.ib_upgrade, "field 'ibUpgrade'");
    target.ibUpgrade = finder.castView(view, R.id.ib_upgrade, "field 'ibUpgrade'");
    view = finder.findRequiredView(source, R.id.iv_lock, "field 'ivLock'");
    target.ivLock = finder.castView(view, R.id.iv_lock, "field 'ivLock'");
  }

  @Override
  public void unbind(T target) {
    // Drops every view reference so the holder no longer holds the view tree.
    target.imgPlanBg = null;
    target.textPlanName = null;
    target.textPlanDesc = null;
    target.joinNumber = null;
    target.ibUpgrade = null;
    target.ivLock = null;
  }
}
