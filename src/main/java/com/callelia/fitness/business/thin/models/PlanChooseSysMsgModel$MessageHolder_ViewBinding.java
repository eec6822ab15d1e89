/*
 * Connects a PlanChooseSysMsgModel.MessageHolder to its views. The constructor finds the sender
 * icon, message text and content container in the given root view and stores them in the holder,
 * and unbind clears those fields again.
 */
package com.callelia.fitness.business.thin.models;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class PlanChooseSysMsgModel$MessageHolder_ViewBinding implements Unbinder {
  private PlanChooseSysMsgModel.MessageHolder target;

  public PlanChooseSysMsgModel$MessageHolder_ViewBinding(PlanChooseSysMsgModel.MessageHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field when the id is missing from source or
    // the view has another type.
    target.senderIcon = Utils.findRequiredViewAsType(source, R.id.chat_sender_icon, "field 'senderIcon'", ImageView.class);
    target.messageContent = Utils.findRequiredViewAsType(source, R.id.chat_sender_content, "field 'messageContent'", TextView.class);
    target.ll_content_container = Utils.findRequiredViewAsType(source, R.id.siri_chat_sender_content_layout, "field 'll_content_container'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PlanChooseSysMsgModel.MessageHolder target = this.target;
    // A second unbind call throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.senderIcon = null;
    target.messageContent = null;
    target.ll_content_container = null;
  }
}
