/*
 * Fills each view field of MessageFansViewHolder by finding its id in the source view and casting
 * it to the field's declared type. The quoted field name appears in the error raised when a view
 * is missing or of another type. unbind clears the stored target first and then nulls every bound
 * field. A second call therefore finds no target and throws IllegalStateException.
 */
package com.callelia.fitness.business.messagecenter.viewhodler;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;
import com.callelia.fitness.view.ProfileImageView;

public class MessageFansViewHolder_ViewBinding implements Unbinder {
  private MessageFansViewHolder target;

  /**
   * All eight lookups are required, so constructing this binding fails if the layout lacks any of
   * these ids.
   */
  public MessageFansViewHolder_ViewBinding(MessageFansViewHolder target, View source) {
    this.target = target;

    target.userTarentoImg = Utils.findRequiredViewAsType(source, R.id.tarentoType_img, "field 'userTarentoImg'", ProfileImageView.class);
    target.redImageView = Utils.findRequiredViewAsType(source, R.id.message_red_iv, "field 'redImageView'", ImageView.class);
    target.nameText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'nameText'", TextView.class);
    target.contentText = Utils.findRequiredViewAsType(source, R.id.content_text, "field 'contentText'", TextView.class);
    target.timeText = Utils.findRequiredViewAsType(source, R.id.time_text, "field 'timeText'", TextView.class);
    target.confirm_text = Utils.findRequiredViewAsType(source, R.id.confirm_text, "field 'confirm_text'", TextView.class);
    target.follow_text = Utils.findRequiredViewAsType(source, R.id.follow_text, "field 'follow_text'", TextView.class);
    target.follow_layout = Utils.findRequiredViewAsType(source, R.id.follow_layout, "field 'follow_layout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MessageFansViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userTarentoImg = null;
    target.redImageView = null;
    target.nameText = null;
    target.contentText = null;
    target.timeText = null;
    target.confirm_text = null;
    target.follow_text = null;
    target.follow_layout = null;
  }
}
