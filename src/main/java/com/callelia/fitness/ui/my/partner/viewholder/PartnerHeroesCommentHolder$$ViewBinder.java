package com.callelia.fitness.ui.my.partner.viewholder;

import android.view.View;

import butterknife.ButterKnife;

import com.callelia.fitness.R;

public class PartnerHeroesCommentHolder$$ViewBinder<T extends PartnerHeroesCommentHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.usericon_img, "field 'usericonImg'");
    target.usericonImg = finder.castView(view, R.id.usericon_img, "field 'usericonImg'");
    view = finder.findRequiredView(source, R.id.username_text, "field 'usernameText'");
    target.usernameText = finder.castView(view, R.id.username_text, "field 'usernameText'");
    view = finder.findRequiredView(source, R.id.time_text, "field 'timeText'");
    target.timeText = finder.castView(view, R.id.time_text, "field 'timeText'");
    view = finder.findRequiredView(source, R.id.content_text, "field 'contentText'");
    target.contentText = finder.castView(view, R.id.content_text, "field 'contentText'");
    view = finder.findRequiredView(source, R.id.bottom_layout, "field 'bottomLayout'");
    target.bottomLayout = finder.castView(view, R.id.bottom_layout, "field 'bottomLayout'");
  }

  /**
   * Clears each bound field; a field added to the holder needs a line here and in bind.
   */
  @Override
  public void unbind(T target) {
    target.usericonImg = null;
    target.usernameText = null;
    target.timeText = null;
    target.contentText = null;
    target.bottomLayout = null;
  }
}
