/*
 * Wires the six views of a horizontally shown prize-challenge card into its view holder and later
 * drops those references. Each field is filled in the same two steps, find by id then checked
 * cast, in the order written here. unbind reverses the work by nulling every field and the stored
 * target.
 */
package com.callelia.fitness.qingplus.thin.models;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class AllPrizeChallengeHorizontalDisplayModel$ViewHolder_ViewBinding<T extends AllPrizeChallengeHorizontalDisplayModel.ViewHolder> implements Unbinder {
  protected T target;

  public AllPrizeChallengeHorizontalDisplayModel$ViewHolder_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    view = Utils.findRequiredView(source, R.id.img_plan_bg, "field 'imgPlanBg'");
    // castView checks the found view against ImageView.class and throws an IllegalStateException
    // quoting the field if the layout uses another widget type under img_plan_bg.
    target.imgPlanBg = Utils.castView(view, R.id.img_plan_bg, "field 'imgPlanBg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.text_plan_name, "field 'textPlanName'");
    target.textPlanName = Utils.castView(view, R.id.text_plan_name, "field 'textPlanName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_plan_desc, "field 'textPlanDesc'");
    target.textPlanDesc = Utils.castView(view, R.id.text_plan_desc, "field 'textPlanDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.join_number, "field 'joinNumber'");
    target.joinNumber = Utils.castView(view, R.id.join_number, "field 'joinNumber'", TextView.class);
    // ibUpgrade and ivLock are both bound as ImageView, so their layout entries must be ImageView
    // or a subclass of it.
    view = Utils.findRequiredView(source, R.id.ib_upgrade, "field 'ibUpgrade'");
    target.ibUpgrade = Utils.castView(view, R.id.ib_upgrade, "field 'ibUpgrade'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_lock, "field 'ivLock'");
    target.ivLock = Utils.castView(view, R.id.iv_lock, "field 'ivLock'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws when called twice, because the next line clears this.target on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.imgPlanBg = null;
    target.textPlanName = null;
    target.textPlanDesc = null;
    target.joinNumber = null;
    target.ibUpgrade = null;
    target.ivLock = null;
  }
}
