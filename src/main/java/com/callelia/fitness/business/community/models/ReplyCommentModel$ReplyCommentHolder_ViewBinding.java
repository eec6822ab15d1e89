/*
 * Fills a ReplyCommentHolder's view fields from an inflated view and clears them again. The
 * constructor looks up each view by id and casts it to the field's type. unbind may be called only
 * once; it drops the holder and nulls every field it set.
 */
package com.callelia.fitness.business.community.models;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;
import com.callelia.fitness.view.ProfileImageView;

public class ReplyCommentModel$ReplyCommentHolder_ViewBinding implements Unbinder {
  private ReplyCommentModel.ReplyCommentHolder target;

  public ReplyCommentModel$ReplyCommentHolder_ViewBinding(
      ReplyCommentModel.ReplyCommentHolder target, View source) {
    this.target = target;

    // If the id is missing or the view has another type, the lookup throws, and the quoted field
    // description goes into the error message.
    target.reply_comment_root_layout = Utils.findRequiredViewAsType(source, R.id.reply_comment_root_layout, "field 'reply_comment_root_layout'", LinearLayout.class);
    target.reply_comment_useravatar_image = Utils.findRequiredViewAsType(source, R.id.reply_comment_useravatar_image, "field 'reply_comment_useravatar_image'", ProfileImageView.class);
    target.reply_comment_username_text = Utils.findRequiredViewAsType(source, R.id.reply_comment_username_text, "field 'reply_comment_username_text'", TextView.class);
    target.reply_comment_time_text = Utils.findRequiredViewAsType(source, R.id.reply_comment_time_text, "field 'reply_comment_time_text'", TextView.class);
    target.reply_comment_content_text = Utils.findRequiredViewAsType(source, R.id.reply_comment_content_text, "field 'reply_comment_content_text'", TextView.class);
    target.reply_comment_praise_layout = Utils.findRequiredViewAsType(source, R.id.reply_comment_praise_layout, "field 'reply_comment_praise_layout'", RelativeLayout.class);
    target.reply_comment_praise_image = Utils.findRequiredViewAsType(source, R.id.reply_comment_praise_image, "field 'reply_comment_praise_image'", ImageView.class);
    target.reply_comment_praise_text = Utils.findRequiredViewAsType(source, R.id.reply_comment_praise_text, "field 'reply_comment_praise_text'", TextView.class);
  }

  @Override
  public void unbind() {
    ReplyCommentModel.ReplyCommentHolder target = this.target;
    // target is nulled on the first call, so a second unbind is detected here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the views after unbinding.
    target.reply_comment_root_layout = null;
    target.reply_comment_useravatar_image = null;
    target.reply_comment_username_text = null;
    target.reply_comment_time_text = null;
    target.reply_comment_content_text = null;
    target.reply_comment_praise_layout = null;
    target.reply_comment_praise_image = null;
    target.reply_comment_praise_text = null;
  }
}
