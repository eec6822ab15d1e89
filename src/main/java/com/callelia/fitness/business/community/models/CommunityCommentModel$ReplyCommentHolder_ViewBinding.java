/*
 * Wires the views of a comment row into the CommunityCommentModel.ReplyCommentHolder fields and
 * later releases them, implementing ButterKnife's Unbinder. The constructor looks up each view by
 * id under the given root view and stores it in the matching holder field. unbind() clears those
 * references so the holder no longer keeps the view tree reachable. The two calls are paired, and
 * unbind() may run at most once per binding.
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

public class CommunityCommentModel$ReplyCommentHolder_ViewBinding implements Unbinder {
  /**
   * Held until unbind() and null afterwards, which is how a second unbind() call is detected.
   */
  private CommunityCommentModel.ReplyCommentHolder target;

  public CommunityCommentModel$ReplyCommentHolder_ViewBinding(
      CommunityCommentModel.ReplyCommentHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view cannot be cast to the
    // requested class, so the layout must contain all nine ids.
    target.comment_item_root_layout = Utils.findRequiredViewAsType(source, R.id.comment_item_root_layout, "field 'comment_item_root_layout'", RelativeLayout.class);
    target.comment_toppic_img = Utils.findRequiredViewAsType(source, R.id.comment_toppic_img, "field 'comment_toppic_img'", ProfileImageView.class);
    // The field name differs from the layout id here: this field is filled from
    // R.id.comment_username_text.
    target.reply_comment_username_text = Utils.findRequiredViewAsType(source, R.id.comment_username_text, "field 'reply_comment_username_text'", TextView.class);
    target.comment_time_text = Utils.findRequiredViewAsType(source, R.id.comment_time_text, "field 'comment_time_text'", TextView.class);
    target.comment_content_text = Utils.findRequiredViewAsType(source, R.id.comment_content_text, "field 'comment_content_text'", TextView.class);
    target.praise_layout = Utils.findRequiredViewAsType(source, R.id.praise_layout, "field 'praise_layout'", RelativeLayout.class);
    target.praise_img = Utils.findRequiredViewAsType(source, R.id.praise_img, "field 'praise_img'", ImageView.class);
    target.praise_text = Utils.findRequiredViewAsType(source, R.id.praise_text, "field 'praise_text'", TextView.class);
    target.commentCommentLayout = Utils.findRequiredViewAsType(source, R.id.comment_comment_layout, "field 'commentCommentLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CommunityCommentModel.ReplyCommentHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.comment_item_root_layout = null;
    target.comment_toppic_img = null;
    target.reply_comment_username_text = null;
    target.comment_time_text = null;
    target.comment_content_text = null;
    target.praise_layout = null;
    target.praise_img = null;
    target.praise_text = null;
    target.commentCommentLayout = null;
  }
}
