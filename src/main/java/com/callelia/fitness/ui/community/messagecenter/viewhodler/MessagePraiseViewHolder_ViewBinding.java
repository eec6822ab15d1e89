/*
 * Binds a praise-message row's avatar, red image view, name, time, content, comment content and
 * thumbnail to a MessagePraiseViewHolder, with no click listeners. The constructor resolves seven
 * ids from the row view. unbind clears the seven fields once and throws on a second call.
 */
package com.callelia.fitness.ui.community.messagecenter.viewhodler;

import android.view.View;

import android.widget.ImageView;
import android.widget.TextView;
import com.callelia.fitness.view.ProfileImageView;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class MessagePraiseViewHolder_ViewBinding<T extends MessagePraiseViewHolder> implements Unbinder {
  protected T target;

  public MessagePraiseViewHolder_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    // findRequiredView throws if the layout lacks the id; the description names the field in that
    // error.
    view = Utils.findRequiredView(source, R.id.tarentoType_img, "field 'userTarentoImg'");
    // castView checks the found view against ProfileImageView and throws on a mismatch, naming
    // userTarentoImg.
    target.userTarentoImg = Utils.castView(view, R.id.tarentoType_img, "field 'userTarentoImg'", ProfileImageView.class);
    view = Utils.findRequiredView(source, R.id.message_red_iv, "field 'redImageView'");
    target.redImageView = Utils.castView(view, R.id.message_red_iv, "field 'redImageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.title_text, "field 'nameText'");
    target.nameText = Utils.castView(view, R.id.title_text, "field 'nameText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.time_text, "field 'timeText'");
    target.timeText = Utils.castView(view, R.id.time_text, "field 'timeText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.content_text, "field 'contentText'");
    target.contentText = Utils.castView(view, R.id.content_text, "field 'contentText'", TextView.class);
    // comment_content_text is the only id here that the comment-message row binding does not also
    // look up.
    view = Utils.findRequiredView(source, R.id.comment_content_text, "field 'commentContentText'");
    target.commentContentText = Utils.castView(view, R.id.comment_content_text, "field 'commentContentText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_imageview, "field 'thumbnailImageView'");
    target.thumbnailImageView = Utils.castView(view, R.id.img_imageview, "field 'thumbnailImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Because this.target is nulled before the fields, a repeated unbind throws at the check above
    // instead of running again.
    this.target = null;
    // Nulling the fields drops the holder's references to the views once unbound.
    target.userTarentoImg = null;
    target.redImageView = null;
    target.nameText = null;
    target.timeText = null;
    target.contentText = null;
    target.commentContentText = null;
    // Each of the seven fields set in the constructor is nulled, so adding a binding means adding
    // its null here too.
    target.thumbnailImageView = null;
  }
}
