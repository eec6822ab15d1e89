/*
 * Binds the four views of a user row (profile image, name, declaration text and sex icon) from the
 * row root onto the holder, and unbind clears them.
 */
package com.callelia.fitness.ui.community.exchange.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;
import com.callelia.fitness.view.ProfileImageView;

public class FeedPariseUserHolder_ViewBinding<T extends FeedPariseUserHolder> implements Unbinder {
  protected T target;

  public FeedPariseUserHolder_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    // Every lookup is required: a root missing the id, or a view of another type, makes the
    // constructor throw an IllegalStateException whose message names the field, so a broken row
    // layout fails as soon as the holder is bound.
    view = Utils.findRequiredView(source, R.id.user_toppic_img, "field 'userToppicImg'");
    target.userToppicImg = Utils.castView(view, R.id.user_toppic_img, "field 'userToppicImg'", ProfileImageView.class);
    view = Utils.findRequiredView(source, R.id.user_name_text, "field 'userNameText'");
    target.userNameText = Utils.castView(view, R.id.user_name_text, "field 'userNameText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.declaration_text, "field 'declarationText'");
    target.declarationText = Utils.castView(view, R.id.declaration_text, "field 'declarationText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sex_imageview, "field 'sexImageView'");
    target.sexImageView = Utils.castView(view, R.id.sex_imageview, "field 'sexImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.userToppicImg = null;
    target.userNameText = null;
    target.declarationText = null;
    target.sexImageView = null;
  }
}
