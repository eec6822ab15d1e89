package com.callelia.fitness.ui.community.exchange.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.callelia.fitness.R;
import com.callelia.fitness.view.ProfileImageView;

/**
 * Wires the holder's fields to views in its row layout; each id must exist there and hold a view
 * of the field's type.
 */
public class FeedPariseUserHolder$$ViewBinder<T extends FeedPariseUserHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, naming the quoted field, when the id is missing from the layout;
    // castView fails when the view has the wrong type.
    view = finder.findRequiredView(source, R.id.user_toppic_img, "field 'userToppicImg'");
    target.userToppicImg = finder.castView(view, R.id.user_toppic_img, "field 'userToppicImg'");
    view = finder.findRequiredView(source, R.id.user_name_text, "field 'userNameText'");
    target.userNameText = finder.castView(view, R.id.user_name_text, "field 'userNameText'");
    view = finder.findRequiredView(source, R.id.declaration_text, "field 'declarationText'");
    target.declarationText = finder.castView(view, R.id.declaration_text, "field 'declarationText'");
    view = finder.findRequiredView(source, R.id.sex_imageview, "field 'sexImageView'");
    target.sexImageView = finder.castView(view, R.id.sex_imageview, "field 'sexImageView'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields drops the holder's references to the row's views once it is unbound.
    target.userToppicImg = null;
    target.userNameText = null;
    target.declarationText = null;
    target.sexImageView = null;
  }
}
