/*
 * Looks up four views by id in the row's view and assigns them to the holder's fields. unbind
 * clears those fields and may run only once.
 */
package com.callelia.fitness.business.community.models;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;
import com.callelia.fitness.view.ProfileImageView;

/**
 * Generated file. Do not modify! 
 */
public class FeedPariseUserModel$FeedPariseUserHolder_ViewBinding implements Unbinder {
  private FeedPariseUserModel.FeedPariseUserHolder target;

  public FeedPariseUserModel$FeedPariseUserHolder_ViewBinding(FeedPariseUserModel.FeedPariseUserHolder target,
      View source) {
    this.target = target;

    // Each lookup throws with a message naming the field if the id is missing or the view has
    // another type, so the layout must contain all four views.
    target.userToppicImg = Utils.findRequiredViewAsType(source, R.id.user_toppic_img, "field 'userToppicImg'", ProfileImageView.class);
    target.userNameText = Utils.findRequiredViewAsType(source, R.id.user_name_text, "field 'userNameText'", TextView.class);
    target.declarationText = Utils.findRequiredViewAsType(source, R.id.declaration_text, "field 'declarationText'", TextView.class);
    target.sexImageView = Utils.findRequiredViewAsType(source, R.id.sex_imageview, "field 'sexImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    FeedPariseUserModel.FeedPariseUserHolder target = this.target;
    // Clearing target first makes a second call throw instead of passing without effect.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userToppicImg = null;
    target.userNameText = null;
    target.declarationText = null;
    target.sexImageView = null;
  }
}
