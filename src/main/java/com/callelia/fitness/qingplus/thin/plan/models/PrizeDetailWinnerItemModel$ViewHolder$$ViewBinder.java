/*
 * Looks up img_avatar and text_username in the source and assigns them to the holder's fields.
 * Each view is required, so a missing one fails with a message naming its field, and unbind sets
 * both fields back to null.
 */
package com.callelia.fitness.qingplus.thin.plan.models;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.callelia.fitness.R;

public class PrizeDetailWinnerItemModel$ViewHolder$$ViewBinder<T extends PrizeDetailWinnerItemModel.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_avatar, "field 'imgAvatar'");
    target.imgAvatar = finder.castView(view, R.id.img_avatar, "field 'imgAvatar'");
    view = finder.findRequiredView(source, R.id.text_username, "field 'textUsername'");
    target.textUsername = finder.castView(view, R.id.text_username, "field 'textUsername'");
  }

  @Override
  public void unbind(T target) {
    target.imgAvatar = null;
    target.textUsername = null;
  }
}
