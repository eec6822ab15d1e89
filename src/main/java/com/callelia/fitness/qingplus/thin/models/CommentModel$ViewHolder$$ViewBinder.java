package com.callelia.fitness.qingplus.thin.models;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.callelia.fitness.R;
import com.callelia.fitness.view.ProfileImageView;

/**
 * Assigns the holder's annotated fields. A missing id or a wrong view type fails here at bind
 * time, not later in bindData.
 */
public class CommentModel$ViewHolder$$ViewBinder<T extends CommentModel.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.comment_toppic_img, "field 'commentToppicImg'");
    // The cast must match the field's declared type. If a view's class changes in the layout, the
    // field type must change with it.
    target.commentToppicImg = (ProfileImageView) finder.castView(view, R.id.comment_toppic_img, "field 'commentToppicImg'");
    view = finder.findRequiredView(source, R.id.comment_username_text, "field 'commentUsernameText'");
    target.commentUsernameText = (TextView) finder.castView(view, R.id.comment_username_text, "field 'commentUsernameText'");
    view = finder.findRequiredView(source, R.id.comment_time_text, "field 'commentTimeText'");
    target.commentTimeText = (TextView) finder.castView(view, R.id.comment_time_text, "field 'commentTimeText'");
    view = finder.findRequiredView(source, R.id.comment_content_text, "field 'commentContentText'");
    target.commentContentText = (TextView) finder.castView(view, R.id.comment_content_text, "field 'commentContentText'");
    view = finder.findRequiredView(source, R.id.praise_text, "field 'praiseText'");
    target.praiseText = (TextView) finder.castView(view, R.id.praise_text, "field 'praiseText'");
    view = finder.findRequiredView(source, R.id.praise_img, "field 'praiseImg'");
    target.praiseImg = (ImageView) finder.castView(view, R.id.praise_img, "field 'praiseImg'");
    view = finder.findRequiredView(source, R.id.praise_layout, "field 'praiseLayout'");
    target.praiseLayout = (LinearLayout) finder.castView(view, R.id.praise_layout, "field 'praiseLayout'");
  }

  @Override
  public void unbind(T target) {
    // Clears every view reference so a holder kept after unbinding holds no views.
    target.commentToppicImg = null;
    target.commentUsernameText = null;
    target.commentTimeText = null;
    target.commentContentText = null;
    target.praiseText = null;
    target.praiseImg = null;
    target.praiseLayout = null;
  }
}
