/*
 * Binds and releases the seven views of CommentModel.ViewHolder: the avatar, the username, time,
 * content and praise texts, the praise icon and the praise container. The constructor finds each
 * view by id in the source view, checks its type and stores it in the holder; unbind nulls every
 * one of them.
 */
package com.callelia.fitness.business.thin.models;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;
import com.callelia.fitness.view.ProfileImageView;

public class CommentModel$ViewHolder_ViewBinding implements Unbinder {
  private CommentModel.ViewHolder target;

  public CommentModel$ViewHolder_ViewBinding(CommentModel.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the quoted field if the id is absent or the view
    // has another type; the avatar must be a ProfileImageView, not just any ImageView.
    target.commentToppicImg = Utils.findRequiredViewAsType(source, R.id.comment_toppic_img, "field 'commentToppicImg'", ProfileImageView.class);
    target.commentUsernameText = Utils.findRequiredViewAsType(source, R.id.comment_username_text, "field 'commentUsernameText'", TextView.class);
    target.commentTimeText = Utils.findRequiredViewAsType(source, R.id.comment_time_text, "field 'commentTimeText'", TextView.class);
    target.commentContentText = Utils.findRequiredViewAsType(source, R.id.comment_content_text, "field 'commentContentText'", TextView.class);
    target.praiseText = Utils.findRequiredViewAsType(source, R.id.praise_text, "field 'praiseText'", TextView.class);
    target.praiseImg = Utils.findRequiredViewAsType(source, R.id.praise_img, "field 'praiseImg'", ImageView.class);
    target.praiseLayout = Utils.findRequiredViewAsType(source, R.id.praise_layout, "field 'praiseLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CommentModel.ViewHolder target = this.target;
    // target is cleared before the fields are, so a repeated unbind call is stopped by this check
    // and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commentToppicImg = null;
    target.commentUsernameText = null;
    target.commentTimeText = null;
    target.commentContentText = null;
    target.praiseText = null;
    target.praiseImg = null;
    target.praiseLayout = null;
  }
}
