package com.callelia.fitness.ui.m7exercise.bonus.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.callelia.fitness.R;

/**
 * Binds user_image and name_text to the holder's fields. A missing id or a view of the wrong type
 * fails at bind time.
 */
public class M7MyChallengerUserListFragment$ItemViewHolder$$ViewBinder<T extends M7MyChallengerUserListFragment.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.user_image, "field 'userImage'");
    target.userImage = finder.castView(view, R.id.user_image, "field 'userImage'");
    view = finder.findRequiredView(source, R.id.name_text, "field 'nameText'");
    target.nameText = finder.castView(view, R.id.name_text, "field 'nameText'");
  }

  /**
   * Drops both view references, so the holder must not touch them after unbind.
   */
  @Override
  public void unbind(T target) {
    target.userImage = null;
    target.nameText = null;
  }
}
