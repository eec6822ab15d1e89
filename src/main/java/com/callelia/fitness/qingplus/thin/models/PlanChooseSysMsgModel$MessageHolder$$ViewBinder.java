package com.callelia.fitness.qingplus.thin.models;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.callelia.fitness.R;

/**
 * Fills the three holder fields by view id. findRequiredView fails if an id is absent from the
 * inflated layout, and castView fails if the view is not of the field's type.
 */
public class PlanChooseSysMsgModel$MessageHolder$$ViewBinder<T extends PlanChooseSysMsgModel.MessageHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.chat_sender_icon, "field 'senderIcon'");
    target.senderIcon = finder.<ImageView>castView(view, R.id.chat_sender_icon, "field 'senderIcon'");
    view = finder.findRequiredView(source, R.id.chat_sender_content, "field 'messageContent'");
    target.messageContent = finder.<TextView>castView(view, R.id.chat_sender_content, "field 'messageContent'");
    view = finder.findRequiredView(source, R.id.siri_chat_sender_content_layout, "field 'll_content_container'");
    target.ll_content_container = finder.<LinearLayout>castView(view, R.id.siri_chat_sender_content_layout, "field 'll_content_container'");
  }

  /**
   * Drops all three view references so the holder stops pointing at the views.
   */
  @Override
  public void unbind(T target) {
    target.senderIcon = null;
    target.messageContent = null;
    target.ll_content_container = null;
  }
}
