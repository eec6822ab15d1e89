package com.callelia.fitness.ui.community.messagecenter.viewhodler;

import android.view.View;

import butterknife.ButterKnife;

import com.callelia.fitness.R;

public class MessageFansViewHolder$$ViewBinder<T extends MessageFansViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // Each findRequiredView throws if the row layout lacks the id, and castView casts to the
    // field's declared type.
    View view;
    view = finder.findRequiredView(source, R.id.tarentoType_img, "field 'userTarentoImg'");
    target.userTarentoImg = finder.castView(view, R.id.tarentoType_img, "field 'userTarentoImg'");
    view = finder.findRequiredView(source, R.id.message_red_iv, "field 'redImageView'");
    target.redImageView = finder.castView(view, R.id.message_red_iv, "field 'redImageView'");
    view = finder.findRequiredView(source, R.id.title_text, "field 'nameText'");
    target.nameText = finder.castView(view, R.id.title_text, "field 'nameText'");
    view = finder.findRequiredView(source, R.id.content_text, "field 'contentText'");
    target.contentText = finder.castView(view, R.id.content_text, "field 'contentText'");
    view = finder.findRequiredView(source, R.id.time_text, "field 'timeText'");
    target.timeText = finder.castView(view, R.id.time_text, "field 'timeText'");
    view = finder.findRequiredView(source, R.id.confirm_text, "field 'confirm_text'");
    target.confirm_text = finder.castView(view, R.id.confirm_text, "field 'confirm_text'");
    view = finder.findRequiredView(source, R.id.follow_text, "field 'follow_text'");
    target.follow_text = finder.castView(view, R.id.follow_text, "field 'follow_text'");
    view = finder.findRequiredView(source, R.id.follow_layout, "field 'follow_layout'");
    target.follow_layout = finder.castView(view, R.id.follow_layout, "field 'follow_layout'");
  }

  @Override
  public void unbind(T target) {
    // Clears every bound field so the holder stops referencing the row's views.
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
