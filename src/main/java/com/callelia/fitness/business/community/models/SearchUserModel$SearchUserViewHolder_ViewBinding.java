/*
 * Looks up the four views of a search-user row inside the given source view and stores them in a
 * SearchUserViewHolder's fields, then nulls those fields again when unbind is called.
 */
package com.callelia.fitness.business.community.models;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;
import com.callelia.fitness.view.ProfileImageView;

public class SearchUserModel$SearchUserViewHolder_ViewBinding implements Unbinder {
  private SearchUserModel.SearchUserViewHolder target;

  public SearchUserModel$SearchUserViewHolder_ViewBinding(
      SearchUserModel.SearchUserViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class; the quoted
    // text names the field in that error.
    target.userIconImg = Utils.findRequiredViewAsType(source, R.id.user_icon_img, "field 'userIconImg'", ProfileImageView.class);
    target.nameAndSexText = Utils.findRequiredViewAsType(source, R.id.name_and_sex_text, "field 'nameAndSexText'", TextView.class);
    target.cityText = Utils.findRequiredViewAsType(source, R.id.city_text, "field 'cityText'", TextView.class);
    target.declarationText = Utils.findRequiredViewAsType(source, R.id.declaration_text, "field 'declarationText'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchUserModel.SearchUserViewHolder target = this.target;
    // target is cleared on the first unbind, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userIconImg = null;
    target.nameAndSexText = null;
    target.cityText = null;
    target.declarationText = null;
  }
}
