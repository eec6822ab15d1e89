package com.callelia.fitness.ui.community;

import android.view.View;

import butterknife.ButterKnife;

import com.callelia.fitness.R;

// Generated code from Butter Knife. Do not modify!
public class FeedQuickReplyActivity$$ViewBinder<T extends com.callelia.fitness.ui.community.FeedQuickReplyActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every field is a required view. If an id is missing from the inflated layout, binding fails
   * instead of leaving the field null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.comment_send_btn, "field 'commentSendBtn'");
    target.commentSendBtn = finder.castView(view, R.id.comment_send_btn, "field 'commentSendBtn'");
    view = finder.findRequiredView(source, R.id.comment_edit, "field 'commentEdit'");
    target.commentEdit = finder.castView(view, R.id.comment_edit, "field 'commentEdit'");
    view = finder.findRequiredView(source, R.id.root_layout, "field 'rootLayout'");
    target.rootLayout = finder.castView(view, R.id.root_layout, "field 'rootLayout'");
    view = finder.findRequiredView(source, R.id.comment_send_layout, "field 'commentSendLayout'");
    target.commentSendLayout = finder.castView(view, R.id.comment_send_layout, "field 'commentSendLayout'");
  }

  /**
   * Clears every bound field so the activity no longer holds its views.
   */
  @Override public void unbind(T target) {
    target.commentSendBtn = null;
    target.commentEdit = null;
    target.rootLayout = null;
    target.commentSendLayout = null;
  }
}
