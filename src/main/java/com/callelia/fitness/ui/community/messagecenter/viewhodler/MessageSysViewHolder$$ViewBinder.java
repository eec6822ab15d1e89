package com.callelia.fitness.ui.community.messagecenter.viewhodler;

import android.view.View;

import butterknife.ButterKnife;

import com.callelia.fitness.R;

/**
 * Copies the four views from the row layout into the holder's fields. findRequiredView fails if
 * any of these ids is missing from the layout.
 */
public class MessageSysViewHolder$$ViewBinder<T extends MessageSysViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_text, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.title_text, "field 'titleText'");
    view = finder.findRequiredView(source, R.id.time_text, "field 'timeText'");
    target.timeText = finder.castView(view, R.id.time_text, "field 'timeText'");
    view = finder.findRequiredView(source, R.id.cover_pic, "field 'coverPic'");
    target.coverPic = finder.castView(view, R.id.cover_pic, "field 'coverPic'");
    view = finder.findRequiredView(source, R.id.read_all_text, "field 'readAllText'");
    target.readAllText = finder.castView(view, R.id.read_all_text, "field 'readAllText'");
  }

  @Override
  public void unbind(T target) {
    target.titleText = null;
    target.timeText = null;
    target.coverPic = null;
    target.readAllText = null;
  }
}
