/*
 * Binds the user-side chat message row's avatar and text to its holder and releases them on
 * unbind. It uses the same chat_sender_icon and chat_sender_content ids as the system message
 * holder, but here the icon must be a ProfileImageView.
 */
package com.callelia.fitness.qingplus.thin.models;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;
import com.callelia.fitness.view.ProfileImageView;

public class PlanChooseUserMsgModel$MessageHolder_ViewBinding<T extends PlanChooseUserMsgModel.MessageHolder> implements Unbinder {
  protected T target;

  public PlanChooseUserMsgModel$MessageHolder_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    view = Utils.findRequiredView(source, R.id.chat_sender_icon, "field 'senderIcon'");
    // If the inflated layout holds a plain ImageView under chat_sender_icon, castView throws
    // IllegalStateException here.
    target.senderIcon = Utils.castView(view, R.id.chat_sender_icon, "field 'senderIcon'", ProfileImageView.class);
    view = Utils.findRequiredView(source, R.id.chat_sender_content, "field 'messageContent'");
    target.messageContent = Utils.castView(view, R.id.chat_sender_content, "field 'messageContent'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.senderIcon = null;
    target.messageContent = null;
  }
}
