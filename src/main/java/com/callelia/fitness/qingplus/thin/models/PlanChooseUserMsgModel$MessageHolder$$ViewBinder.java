package com.callelia.fitness.qingplus.thin.models;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.callelia.fitness.R;
import com.callelia.fitness.view.ProfileImageView;

/**
 * Fills the avatar and text fields by id; a missing id, or a view not of the field's type, fails
 * during binding.
 */
public class PlanChooseUserMsgModel$MessageHolder$$ViewBinder<T extends PlanChooseUserMsgModel.MessageHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.chat_sender_icon, "field 'senderIcon'");
    target.senderIcon = finder.<ProfileImageView>castView(view, R.id.chat_sender_icon, "field 'senderIcon'");
    view = finder.findRequiredView(source, R.id.chat_sender_content, "field 'messageContent'");
    target.messageContent = finder.<TextView>castView(view, R.id.chat_sender_content, "field 'messageContent'");
  }

  /**
   * Drops both view references.
   */
  @Override
  public void unbind(T target) {
    target.senderIcon = null;
    target.messageContent = null;
  }
}
