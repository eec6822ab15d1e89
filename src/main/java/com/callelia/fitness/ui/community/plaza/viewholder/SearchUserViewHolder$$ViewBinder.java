package com.callelia.fitness.ui.community.plaza.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.callelia.fitness.R;
import com.callelia.fitness.view.ProfileImageView;

/**
 * Binds the four row fields by view id. Each lookup is required, so a layout missing an id fails
 * at bind time rather than leaving a field null.
 */
public class SearchUserViewHolder$$ViewBinder<T extends SearchUserViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.user_icon_img, "field 'userIconImg'");
    target.userIconImg = (ProfileImageView) finder.castView(view, R.id.user_icon_img, "field 'userIconImg'");
    view = finder.findRequiredView(source, R.id.name_and_sex_text, "field 'nameAndSexText'");
    target.nameAndSexText = (TextView) finder.castView(view, R.id.name_and_sex_text, "field 'nameAndSexText'");
    view = finder.findRequiredView(source, R.id.city_text, "field 'cityText'");
    target.cityText = (TextView) finder.castView(view, R.id.city_text, "field 'cityText'");
    view = finder.findRequiredView(source, R.id.declaration_text, "field 'declarationText'");
    target.declarationText = (TextView) finder.castView(view, R.id.declaration_text, "field 'declarationText'");
  }

  /**
   * Clears all four references so the holder stops pointing at the row views after unbinding.
   */
  @Override public void unbind(T target) {
    target.userIconImg = null;
    target.nameAndSexText = null;
    target.cityText = null;
    target.declarationText = null;
  }
}
