/*
 * Binds five required views of the not-open challenge item layout into a
 * YKChallengeItemNotOpenModel.ModelHolder: the root RelativeLayout, the background ImageView and
 * three TextViews. unbind() clears all of them. The constructor must run before the model's
 * bind(), which dereferences each of these fields.
 */
package com.callelia.fitness.qingplus.vipserve.yuekang.model;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class YKChallengeItemNotOpenModel$ModelHolder_ViewBinding implements Unbinder {
  private YKChallengeItemNotOpenModel.ModelHolder target;

  public YKChallengeItemNotOpenModel$ModelHolder_ViewBinding(
      YKChallengeItemNotOpenModel.ModelHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has a different type, so a
    // layout that lacks any of the five views fails here rather than later in bind().
    target.yk_challenge_item_notopen_layout = Utils.findRequiredViewAsType(source, R.id.yk_challenge_item_notopen_layout, "field 'yk_challenge_item_notopen_layout'", RelativeLayout.class);
    target.yk_challenge_item_notopen_bg_iv = Utils.findRequiredViewAsType(source, R.id.yk_challenge_item_notopen_bg_iv, "field 'yk_challenge_item_notopen_bg_iv'", ImageView.class);
    target.yk_challenge_item_notopen_title_tv = Utils.findRequiredViewAsType(source, R.id.yk_challenge_item_notopen_title_tv, "field 'yk_challenge_item_notopen_title_tv'", TextView.class);
    target.yk_challenge_item_notopen_desc_tv = Utils.findRequiredViewAsType(source, R.id.yk_challenge_item_notopen_desc_tv, "field 'yk_challenge_item_notopen_desc_tv'", TextView.class);
    target.yk_challenge_item_notopen_num_tv = Utils.findRequiredViewAsType(source, R.id.yk_challenge_item_notopen_num_tv, "field 'yk_challenge_item_notopen_num_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    YKChallengeItemNotOpenModel.ModelHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is set to null before the fields are cleared, so a repeated call throws at the check
    // above.
    this.target = null;

    target.yk_challenge_item_notopen_layout = null;
    target.yk_challenge_item_notopen_bg_iv = null;
    target.yk_challenge_item_notopen_title_tv = null;
    target.yk_challenge_item_notopen_desc_tv = null;
    target.yk_challenge_item_notopen_num_tv = null;
  }
}
