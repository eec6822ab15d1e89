package com.callelia.fitness.ui.community.messagecenter.viewhodler;

import android.view.View;

import butterknife.ButterKnife;

import com.callelia.fitness.R;

public class MessagePraiseViewHolder$$ViewBinder<T extends MessagePraiseViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the layout lacks the id; the description names the field in that
    // error.
    view = finder.findRequiredView(source, R.id.tarentoType_img, "field 'userTarentoImg'");
    target.userTarentoImg = finder.castView(view, R.id.tarentoType_img, "field 'userTarentoImg'");
    view = finder.findRequiredView(source, R.id.message_red_iv, "field 'redImageView'");
    target.redImageView = finder.castView(view, R.id.message_red_iv, "field 'redImageView'");
    view = finder.findRequiredView(source, R.id.title_text, "field 'nameText'");
    target.nameText = finder.castView(view, R.id.title_text, "field 'nameText'");
    view = finder.findRequiredView(source, R.id.time_text, "field 'timeText'");
    target.timeText = finder.castView(view, R.id.time_text, "field 'timeText'");
    view = finder.findRequiredView(source, R.id.content_text, "field 'contentText'");
    target.contentText = finder.castView(view, R.id.content_text, "field 'contentText'");
    view = finder.findRequiredView(source, R.id.comment_content_text, "field 'commentContentText'");
    target.commentContentText = finder.castView(view, R.id.comment_content_text, "field 'commentContentText'");
    view = finder.findRequiredView(source, R.id.img_imageview, "field 'thumbnailImageView'");
    target.thumbnailImageView = finder.castView(view, R.id.img_imageview, "field 'thumbnailImageView'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the holder's references to the views once unbound.
    target.userTarentoImg = null;
    target.redImageView = null;
    target.nameText = null;
    target.timeText = null;
    target.contentText = null;
    target.commentContentText = null;
    target.thumbnailImageView = null;
  }
}
