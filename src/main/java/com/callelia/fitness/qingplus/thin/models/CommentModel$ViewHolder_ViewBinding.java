/*
 * Connects a comment row's seven views to its view holder: the avatar, name, time and body text,
 * plus the praise count, icon and container. unbind releases them again. Every lookup searches
 * under the source view passed in, so source must be the row's own root. If source were a parent
 * holding several rows, the first match would be bound.
 */
package com.callelia.fitness.qingplus.thin.models;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;
import com.callelia.fitness.view.ProfileImageView;

public class CommentModel$ViewHolder_ViewBinding<T extends CommentModel.ViewHolder> implements Unbinder {
  protected T target;

  public CommentModel$ViewHolder_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    view = Utils.findRequiredView(source, R.id.comment_toppic_img, "field 'commentToppicImg'");
    // commentToppicImg is bound to the app's own ProfileImageView type, so the layout must declare
    // that class or a subclass under comment_toppic_img, not a plain ImageView.
    target.commentToppicImg = (ProfileImageView) Utils.castView(view, R.id.comment_toppic_img, "field 'commentToppicImg'", ProfileImageView.class);
    view = Utils.findRequiredView(source, R.id.comment_username_text, "field 'commentUsernameText'");
    target.commentUsernameText = (TextView) Utils.castView(view, R.id.comment_username_text, "field 'commentUsernameText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.comment_time_text, "field 'commentTimeText'");
    target.commentTimeText = (TextView) Utils.castView(view, R.id.comment_time_text, "field 'commentTimeText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.comment_content_text, "field 'commentContentText'");
    target.commentContentText = (TextView) Utils.castView(view, R.id.comment_content_text, "field 'commentContentText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.praise_text, "field 'praiseText'");
    target.praiseText = (TextView) Utils.castView(view, R.id.praise_text, "field 'praiseText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.praise_img, "field 'praiseImg'");
    target.praiseImg = (ImageView) Utils.castView(view, R.id.praise_img, "field 'praiseImg'", ImageView.class);
    // praiseLayout is kept as a LinearLayout next to praiseText and praiseImg, so the holder can
    // reach both the whole praise area and its two parts.
    view = Utils.findRequiredView(source, R.id.praise_layout, "field 'praiseLayout'");
    target.praiseLayout = (LinearLayout) Utils.castView(view, R.id.praise_layout, "field 'praiseLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copying this.target into a local lets the method clear the shared field first and still
    // reach the holder to null its seven view fields.
    T target = this.target;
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
