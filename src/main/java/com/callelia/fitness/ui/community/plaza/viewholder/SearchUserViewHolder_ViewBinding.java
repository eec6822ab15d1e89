/*
 * Binds a SearchUserViewHolder to its row view by finding four child views by id and storing them
 * in the holder's fields; unbind nulls the same four fields and refuses a second call. No
 * listeners are attached, so this binding leaves nothing on the views after unbind.
 */
package com.callelia.fitness.ui.community.plaza.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;
import com.callelia.fitness.view.ProfileImageView;

public class SearchUserViewHolder_ViewBinding<T extends SearchUserViewHolder> implements Unbinder {
  protected T target;

  public SearchUserViewHolder_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    // Throws IllegalStateException if the row layout lacks R.id.user_icon_img or that view is not
    // a ProfileImageView, before any later field is set.
    view = Utils.findRequiredView(source, R.id.user_icon_img, "field 'userIconImg'");
    target.userIconImg = Utils.castView(view, R.id.user_icon_img, "field 'userIconImg'", ProfileImageView.class);
    view = Utils.findRequiredView(source, R.id.name_and_sex_text, "field 'nameAndSexText'");
    target.nameAndSexText = Utils.castView(view, R.id.name_and_sex_text, "field 'nameAndSexText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.city_text, "field 'cityText'");
    target.cityText = Utils.castView(view, R.id.city_text, "field 'cityText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.declaration_text, "field 'declarationText'");
    target.declarationText = Utils.castView(view, R.id.declaration_text, "field 'declarationText'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, because the first call cleared it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.userIconImg = null;
    target.nameAndSexText = null;
    target.cityText = null;
    target.declarationText = null;
  }
}
