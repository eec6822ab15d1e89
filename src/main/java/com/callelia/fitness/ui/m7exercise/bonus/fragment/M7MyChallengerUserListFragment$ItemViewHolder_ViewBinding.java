/*
 * Binds a challenger user row by storing its user image and name text views in the holder, and
 * unbind clears both fields; unbind may run only once.
 */
package com.callelia.fitness.ui.m7exercise.bonus.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class M7MyChallengerUserListFragment$ItemViewHolder_ViewBinding<T extends M7MyChallengerUserListFragment.ItemViewHolder> implements Unbinder {
  protected T target;

  public M7MyChallengerUserListFragment$ItemViewHolder_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    // Throws IllegalStateException naming the field if user_image is absent or is not an
    // ImageView.
    view = Utils.findRequiredView(source, R.id.user_image, "field 'userImage'");
    target.userImage = Utils.castView(view, R.id.user_image, "field 'userImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.name_text, "field 'nameText'");
    target.nameText = Utils.castView(view, R.id.name_text, "field 'nameText'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.userImage = null;
    target.nameText = null;
  }
}
