/*
 * Fills the seven view fields of MessagePraiseViewHolder by looking up each id in the source view
 * and casting it to the declared type. A missing or mismatched view fails with the quoted field
 * name. unbind drops the target reference before nulling the fields, so a second unbind throws
 * IllegalStateException instead of running again.
 */
package com.callelia.fitness.business.messagecenter.viewhodler;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;
import com.callelia.fitness.view.ProfileImageView;

public class MessagePraiseViewHolder_ViewBinding implements Unbinder {
  private MessagePraiseViewHolder target;

  /**
   * Every lookup is required, so a layout without one of these ids fails when the binding is
   * built.
   */
  public MessagePraiseViewHolder_ViewBinding(MessagePraiseViewHolder target, View source) {
    this.target = target;

    target.userTarentoImg = Utils.findRequiredViewAsType(source, R.id.tarentoType_img, "field 'userTarentoImg'", ProfileImageView.class);
    target.redImageView = Utils.findRequiredViewAsType(source, R.id.message_red_iv, "field 'redImageView'", ImageView.class);
    target.nameText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'nameText'", TextView.class);
    target.timeText = Utils.findRequiredViewAsType(source, R.id.time_text, "field 'timeText'", TextView.class);
    target.contentText = Utils.findRequiredViewAsType(source, R.id.content_text, "field 'contentText'", TextView.class);
    target.commentContentText = Utils.findRequiredViewAsType(source, R.id.comment_content_text, "field 'commentContentText'", TextView.class);
    target.thumbnailImageView = Utils.findRequiredViewAsType(source, R.id.img_imageview, "field 'thumbnailImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    MessagePraiseViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userTarentoImg = null;
    target.redImageView = null;
    target.nameText = null;
    target.timeText = null;
    target.contentText = null;
    target.commentContentText = null;
    target.thumbnailImageView = null;
  }
}
