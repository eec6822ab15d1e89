/*
 * Butter Knife binding for FansAndFollowViewHolder. The constructor finds six views by id in the
 * source view and stores them in the holder's fields, and findRequiredViewAsType throws if any
 * view is missing or has the wrong type. unbind clears those fields again.
 */
package com.callelia.fitness.business.personal.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;
import com.callelia.fitness.view.ProfileImageView;

public class FansAndFollowViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. It serves as the flag that tells whether the bindings
   * are still live.
   */
  private FansAndFollowViewHolder target;

  public FansAndFollowViewHolder_ViewBinding(FansAndFollowViewHolder target, View source) {
    this.target = target;

    target.userIconImg = Utils.findRequiredViewAsType(source, R.id.user_icon_img, "field 'userIconImg'", ProfileImageView.class);
    target.nameAndSexText = Utils.findRequiredViewAsType(source, R.id.name_and_sex_text, "field 'nameAndSexText'", TextView.class);
    target.cityText = Utils.findRequiredViewAsType(source, R.id.city_text, "field 'cityText'", TextView.class);
    target.declarationText = Utils.findRequiredViewAsType(source, R.id.declaration_text, "field 'declarationText'", TextView.class);
    target.followText = Utils.findRequiredViewAsType(source, R.id.follow_text, "field 'followText'", TextView.class);
    target.followLayout = Utils.findRequiredViewAsType(source, R.id.follow_layout, "field 'followLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FansAndFollowViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are, so a second unbind call fails at the check
    // above instead of nulling the fields twice.
    this.target = null;

    target.userIconImg = null;
    target.nameAndSexText = null;
    target.cityText = null;
    target.declarationText = null;
    target.followText = null;
    target.followLayout = null;
  }
}
