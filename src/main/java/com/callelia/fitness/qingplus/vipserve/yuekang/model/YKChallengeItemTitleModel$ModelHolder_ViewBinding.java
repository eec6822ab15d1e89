/*
 * Connects a YKChallengeItemTitleModel.ModelHolder to its view. The constructor looks up the
 * button and title text views by id in the source view, casts them to TextView and stores them in
 * the holder, failing if either one is missing. unbind nulls them again. Only one unbind is
 * allowed: a second call throws because the target has already been cleared.
 */
package com.callelia.fitness.qingplus.vipserve.yuekang.model;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class YKChallengeItemTitleModel$ModelHolder_ViewBinding implements Unbinder {
  private YKChallengeItemTitleModel.ModelHolder target;

  public YKChallengeItemTitleModel$ModelHolder_ViewBinding(YKChallengeItemTitleModel.ModelHolder target,
      View source) {
    this.target = target;

    target.yk_challenge_item_title_btn = Utils.findRequiredViewAsType(source, R.id.yk_challenge_item_title_btn, "field 'yk_challenge_item_title_btn'", TextView.class);
    target.yk_challenge_item_title_tv = Utils.findRequiredViewAsType(source, R.id.yk_challenge_item_title_tv, "field 'yk_challenge_item_title_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    YKChallengeItemTitleModel.ModelHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.yk_challenge_item_title_btn = null;
    target.yk_challenge_item_title_tv = null;
  }
}
