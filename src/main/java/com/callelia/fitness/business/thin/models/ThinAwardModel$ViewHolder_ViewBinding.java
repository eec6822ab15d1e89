/*
 * ButterKnife binding that fills the five views of a ThinAwardModel holder from its item view and
 * nulls them all on unbind. After unbind the holder's views are null, so bindData must not run
 * until the holder is bound again.
 */
package com.callelia.fitness.business.thin.models;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class ThinAwardModel$ViewHolder_ViewBinding implements Unbinder {
  private ThinAwardModel.ViewHolder target;

  public ThinAwardModel$ViewHolder_ViewBinding(ThinAwardModel.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another type, so all
    // five views must exist for the binding to succeed.
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", ImageView.class);
    target.textUserInfo = Utils.findRequiredViewAsType(source, R.id.text_user_info, "field 'textUserInfo'", TextView.class);
    target.textAwardTitle = Utils.findRequiredViewAsType(source, R.id.text_award_title, "field 'textAwardTitle'", TextView.class);
    target.textAwardAmount = Utils.findRequiredViewAsType(source, R.id.text_award_amount, "field 'textAwardAmount'", TextView.class);
    target.textAwardUnit = Utils.findRequiredViewAsType(source, R.id.text_award_unit, "field 'textAwardUnit'", TextView.class);
  }

  @Override
  public void unbind() {
    ThinAwardModel.ViewHolder target = this.target;
    // A repeated unbind throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgAvatar = null;
    target.textUserInfo = null;
    target.textAwardTitle = null;
    target.textAwardAmount = null;
    target.textAwardUnit = null;
  }
}
