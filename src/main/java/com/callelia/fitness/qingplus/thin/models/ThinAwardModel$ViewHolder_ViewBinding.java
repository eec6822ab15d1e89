/*
 * Binds an award row's avatar image and four texts (user info, award title, amount and unit) to
 * its holder, and clears them in unbind. The constructor resolves every field before returning.
 * Construction either assigns all five or throws partway.
 */
package com.callelia.fitness.qingplus.thin.models;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class ThinAwardModel$ViewHolder_ViewBinding<T extends ThinAwardModel.ViewHolder> implements Unbinder {
  protected T target;

  public ThinAwardModel$ViewHolder_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    view = Utils.findRequiredView(source, R.id.img_avatar, "field 'imgAvatar'");
    target.imgAvatar = Utils.castView(view, R.id.img_avatar, "field 'imgAvatar'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.text_user_info, "field 'textUserInfo'");
    target.textUserInfo = Utils.castView(view, R.id.text_user_info, "field 'textUserInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_award_title, "field 'textAwardTitle'");
    target.textAwardTitle = Utils.castView(view, R.id.text_award_title, "field 'textAwardTitle'", TextView.class);
    // text_award_amount and text_award_unit feed different fields. Swapping their ids in the
    // layout would swap what the holder writes, with no error, since both are TextViews.
    view = Utils.findRequiredView(source, R.id.text_award_amount, "field 'textAwardAmount'");
    target.textAwardAmount = Utils.castView(view, R.id.text_award_amount, "field 'textAwardAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_award_unit, "field 'textAwardUnit'");
    target.textAwardUnit = Utils.castView(view, R.id.text_award_unit, "field 'textAwardUnit'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // This is a single-use guard: after the first unbind this.target is null, and any further call
    // throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.imgAvatar = null;
    target.textUserInfo = null;
    target.textAwardTitle = null;
    target.textAwardAmount = null;
    target.textAwardUnit = null;
  }
}
