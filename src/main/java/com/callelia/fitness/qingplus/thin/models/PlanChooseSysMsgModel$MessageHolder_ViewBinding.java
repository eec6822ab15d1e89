/*
 * Binds a system chat message row's sender icon, message text and surrounding content layout to
 * its holder, and clears them on unbind.
 */
package com.callelia.fitness.qingplus.thin.models;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class PlanChooseSysMsgModel$MessageHolder_ViewBinding<T extends PlanChooseSysMsgModel.MessageHolder> implements Unbinder {
  protected T target;

  public PlanChooseSysMsgModel$MessageHolder_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    view = Utils.findRequiredView(source, R.id.chat_sender_icon, "field 'senderIcon'");
    target.senderIcon = Utils.castView(view, R.id.chat_sender_icon, "field 'senderIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.chat_sender_content, "field 'messageContent'");
    target.messageContent = Utils.castView(view, R.id.chat_sender_content, "field 'messageContent'", TextView.class);
    // The view found under siri_chat_sender_content_layout is stored in ll_content_container. The
    // quoted field string only feeds the error message, so editing it does not change the lookup.
    view = Utils.findRequiredView(source, R.id.siri_chat_sender_content_layout, "field 'll_content_container'");
    target.ll_content_container = Utils.castView(view, R.id.siri_chat_sender_content_layout, "field 'll_content_container'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws if the bindings were already cleared, since this.target is nulled on the first
    // unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.senderIcon = null;
    target.messageContent = null;
    target.ll_content_container = null;
  }
}
