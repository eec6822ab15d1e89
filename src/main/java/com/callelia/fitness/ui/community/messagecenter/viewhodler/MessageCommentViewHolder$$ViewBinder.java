package com.callelia.fitness.ui.community.messagecenter.viewhodler;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.callelia.fitness.R;
import com.callelia.fitness.view.ProfileImageView;

public class MessageCommentViewHolder$$ViewBinder<T extends MessageCommentViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tarentoType_img, "field 'userTarentoImg'");
    target.userTarentoImg = (ProfileImageView) finder.castView(view, R.id.tarentoType_img, "field 'userTarentoImg'");
    view = finder.findRequiredView(source, R.id.message_red_iv, "field 'redImageView'");
    target.redImageView = (ImageView) finder.castView(view, R.id.message_red_iv, "field 'redImageView'");
    view = finder.findRequiredView(source, R.id.title_text, "field 'nameText'");
    target.nameText = (TextView) finder.castView(view, R.id.title_text, "field 'nameText'");
    view = finder.findRequiredView(source, R.id.time_text, "field 'timeText'");
    target.timeText = (TextView) finder.castView(view, R.id.time_text, "field 'timeText'");
    view = finder.findRequiredView(source, R.id.content_text, "field 'contentText'");
    target.contentText = (TextView) finder.castView(view, R.id.content_text, "field 'contentText'");
    view = finder.findRequiredView(source, R.id.img_imageview, "field 'thumbnailImageView'");
    target.thumbnailImageView = (ImageView) finder.castView(view, R.id.img_imageview, "field 'thumbnailImageView'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields drops the holder's references to the row views. They stay null until
    // bind runs again.
    target.userTarentoImg = null;
    target.redImageView = null;
    target.nameText = null;
    target.timeText = null;
    target.contentText = null;
    target.thumbnailImageView = null;
  }
}
