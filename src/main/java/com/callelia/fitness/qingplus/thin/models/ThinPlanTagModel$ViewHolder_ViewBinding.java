/*
 * Binds a plan tag row's title, count, add icon and recharge text to its holder and clears them on
 * unbind.
 */
package com.callelia.fitness.qingplus.thin.models;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

/**
 * The holder type in the bound is written fully qualified; it names this same package's
 * ThinPlanTagModel.
 */
public class ThinPlanTagModel$ViewHolder_ViewBinding<T extends com.callelia.fitness.qingplus.thin.models.ThinPlanTagModel.ViewHolder> implements Unbinder {
  protected T target;

  public ThinPlanTagModel$ViewHolder_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    view = Utils.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = Utils.castView(view, R.id.text_title, "field 'textTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_count, "field 'textCount'");
    target.textCount = Utils.castView(view, R.id.text_count, "field 'textCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_add, "field 'imgAdd'");
    // imgAdd must be an ImageView or a subclass under img_add, or castView throws
    // IllegalStateException.
    target.imgAdd = Utils.castView(view, R.id.img_add, "field 'imgAdd'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.text_recharge, "field 'textRecharge'");
    target.textRecharge = Utils.castView(view, R.id.text_recharge, "field 'textRecharge'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Single-use: this null check plus the clear below make any second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.textTitle = null;
    target.textCount = null;
    target.imgAdd = null;
    target.textRecharge = null;
  }
}
