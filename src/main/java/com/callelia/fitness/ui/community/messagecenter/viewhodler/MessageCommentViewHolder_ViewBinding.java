/*
 * Binds a comment-message row's avatar, red image view, name, time, content and thumbnail views to
 * a MessageCommentViewHolder, with no click listeners. The constructor fills all six fields from
 * the row view. unbind clears them once and throws if called again.
 */
package com.callelia.fitness.ui.community.messagecenter.viewhodler;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;
import com.callelia.fitness.view.ProfileImageView;

public class MessageCommentViewHolder_ViewBinding<T extends MessageCommentViewHolder> implements Unbinder {
  protected T target;

  public MessageCommentViewHolder_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    // findRequiredView throws if the id is missing, and castView throws if the view is not of the
    // field's type. Both errors name the field, so a bad layout fails at bind time.
    view = Utils.findRequiredView(source, R.id.tarentoType_img, "field 'userTarentoImg'");
    target.userTarentoImg = (ProfileImageView) Utils.castView(view, R.id.tarentoType_img, "field 'userTarentoImg'", ProfileImageView.class);
    view = Utils.findRequiredView(source, R.id.message_red_iv, "field 'redImageView'");
    target.redImageView = (ImageView) Utils.castView(view, R.id.message_red_iv, "field 'redImageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.title_text, "field 'nameText'");
    // nameText comes from the id title_text, so the row layout names this view differently from
    // the field.
    target.nameText = (TextView) Utils.castView(view, R.id.title_text, "field 'nameText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.time_text, "field 'timeText'");
    target.timeText = (TextView) Utils.castView(view, R.id.time_text, "field 'timeText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.content_text, "field 'contentText'");
    target.contentText = (TextView) Utils.castView(view, R.id.content_text, "field 'contentText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_imageview, "field 'thumbnailImageView'");
    // thumbnailImageView is bound from img_imageview and must be an ImageView or subclass.
    target.thumbnailImageView = (ImageView) Utils.castView(view, R.id.img_imageview, "field 'thumbnailImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling this.target before clearing the fields is what makes a second unbind throw at the
    // check above.
    this.target = null;
    // Clearing the fields drops the holder's references to the row views. They stay null until
    // bind runs again.
    target.userTarentoImg = null;
    target.redImageView = null;
    target.nameText = null;
    target.timeText = null;
    target.contentText = null;
    target.thumbnailImageView = null;
  }
}
