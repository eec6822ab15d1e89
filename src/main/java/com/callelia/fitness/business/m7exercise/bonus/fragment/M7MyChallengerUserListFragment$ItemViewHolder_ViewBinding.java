/*
 * Binds the avatar image and the name text of one challenger row to the item holder's fields. Each
 * view is looked up by id in the row view and must exist with the given class. unbind nulls both
 * fields and clears the target.
 */
package com.callelia.fitness.business.m7exercise.bonus.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class M7MyChallengerUserListFragment$ItemViewHolder_ViewBinding implements Unbinder {
  private M7MyChallengerUserListFragment.ItemViewHolder target;

  public M7MyChallengerUserListFragment$ItemViewHolder_ViewBinding(M7MyChallengerUserListFragment.ItemViewHolder target,
      View source) {
    this.target = target;

    target.userImage = Utils.findRequiredViewAsType(source, R.id.user_image, "field 'userImage'", ImageView.class);
    target.nameText = Utils.findRequiredViewAsType(source, R.id.name_text, "field 'nameText'", TextView.class);
  }

  @Override
  public void unbind() {
    M7MyChallengerUserListFragment.ItemViewHolder target = this.target;
    // Unbinding twice throws, since the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userImage = null;
    target.nameText = null;
  }
}
