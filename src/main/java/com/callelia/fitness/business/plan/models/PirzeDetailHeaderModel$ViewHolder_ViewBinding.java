/*
 * Attaches six views of a PirzeDetailHeaderModel holder, among them the amount, avatar and
 * show-more-winner text, by layout id on construction. On unbind it nulls them, so the holder no
 * longer references the view tree.
 */
package com.callelia.fitness.business.plan.models;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class PirzeDetailHeaderModel$ViewHolder_ViewBinding implements Unbinder {
  private PirzeDetailHeaderModel.ViewHolder target;

  public PirzeDetailHeaderModel$ViewHolder_ViewBinding(PirzeDetailHeaderModel.ViewHolder target, View source) {
    this.target = target;

    target.textAmount = Utils.findRequiredViewAsType(source, R.id.text_amount, "field 'textAmount'", TextView.class);
    // The author info binding requires a ProfileImageView at img_avatar, but in this holder's
    // layout the view there only needs to be an ImageView.
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", ImageView.class);
    target.textUserTitle = Utils.findRequiredViewAsType(source, R.id.text_user_title, "field 'textUserTitle'", TextView.class);
    target.textExplain = Utils.findRequiredViewAsType(source, R.id.text_explain, "field 'textExplain'", TextView.class);
    target.textPrizeQuotaHint = Utils.findRequiredViewAsType(source, R.id.text_prize_quota_hint, "field 'textPrizeQuotaHint'", TextView.class);
    target.textShowMoreWinner = Utils.findRequiredViewAsType(source, R.id.text_show_more_winner, "field 'textShowMoreWinner'", TextView.class);
  }

  @Override
  public void unbind() {
    PirzeDetailHeaderModel.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later unbind fails fast at the check above
    // instead of clearing the views twice.
    this.target = null;

    target.textAmount = null;
    target.imgAvatar = null;
    target.textUserTitle = null;
    target.textExplain = null;
    target.textPrizeQuotaHint = null;
    target.textShowMoreWinner = null;
  }
}
