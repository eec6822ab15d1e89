/*
 * Connects a PlanChooseUserMsgModel.MessageHolder to its layout: the constructor looks up the
 * sender icon and message text views in the given root view and stores them on the holder, and
 * unbind clears those references again.
 */
package com.callelia.fitness.business.thin.models;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;
import com.callelia.fitness.view.ProfileImageView;

public class PlanChooseUserMsgModel$MessageHolder_ViewBinding implements Unbinder {
  private PlanChooseUserMsgModel.MessageHolder target;

  public PlanChooseUserMsgModel$MessageHolder_ViewBinding(PlanChooseUserMsgModel.MessageHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class; the quoted field name appears in that error.
    target.senderIcon = Utils.findRequiredViewAsType(source, R.id.chat_sender_icon, "field 'senderIcon'", ProfileImageView.class);
    target.messageContent = Utils.findRequiredViewAsType(source, R.id.chat_sender_content, "field 'messageContent'", TextView.class);
  }

  @Override
  public void unbind() {
    PlanChooseUserMsgModel.MessageHolder target = this.target;
    // A second unbind fails here because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.senderIcon = null;
    target.messageContent = null;
  }
}
