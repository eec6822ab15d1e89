package com.callelia.fitness.ui.slim.exercise;

import android.view.View;

import butterknife.ButterKnife;

import com.callelia.fitness.R;

public class VideoExplainActivity$$ViewBinder<T extends com.callelia.fitness.ui.slim.exercise.VideoExplainActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.videoview, "field 'videoview'");
    // castView checks the found view against the field's declared type, so a mismatched view type
    // in the layout fails here rather than later.
    target.videoview = finder.castView(view, R.id.videoview, "field 'videoview'");
    view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack'");
    target.titleBack = finder.castView(view, R.id.title_back, "field 'titleBack'");
    view = finder.findRequiredView(source, R.id.name_text, "field 'nameText'");
    target.nameText = finder.castView(view, R.id.name_text, "field 'nameText'");
    view = finder.findRequiredView(source, R.id.play_btn, "field 'playBtn'");
    target.playBtn = finder.castView(view, R.id.play_btn, "field 'playBtn'");
    view = finder.findRequiredView(source, R.id.repeat_btn, "field 'repeatBtn'");
    target.repeatBtn = finder.castView(view, R.id.repeat_btn, "field 'repeatBtn'");
    view = finder.findRequiredView(source, R.id.currentposition_text, "field 'currentpositionText'");
    target.currentpositionText = finder.castView(view, R.id.currentposition_text, "field 'currentpositionText'");
    view = finder.findRequiredView(source, R.id.duration_text, "field 'durationText'");
    target.durationText = finder.castView(view, R.id.duration_text, "field 'durationText'");
    view = finder.findRequiredView(source, R.id.seekbar, "field 'seekbar'");
    target.seekbar = finder.castView(view, R.id.seekbar, "field 'seekbar'");
    view = finder.findRequiredView(source, R.id.popwindow_layout, "field 'popwindowLayout'");
    target.popwindowLayout = finder.castView(view, R.id.popwindow_layout, "field 'popwindowLayout'");
    view = finder.findRequiredView(source, R.id.view_img, "field 'viewImg'");
    target.viewImg = finder.castView(view, R.id.view_img, "field 'viewImg'");
    view = finder.findRequiredView(source, R.id.progress_text, "field 'progressText'");
    target.progressText = finder.castView(view, R.id.progress_text, "field 'progressText'");
    view = finder.findRequiredView(source, R.id.loading_layout, "field 'loadingLayout'");
    target.loadingLayout = finder.castView(view, R.id.loading_layout, "field 'loadingLayout'");
  }

  /**
   * Nulls every view field. Code that can still run afterwards, such as isPlaying() and
   * onDestroy(), checks its views for null because of this.
   */
  @Override
  public void unbind(T target) {
    target.videoview = null;
    target.titleBack = null;
    target.nameText = null;
    target.playBtn = null;
    target.repeatBtn = null;
    target.currentpositionText = null;
    target.durationText = null;
    target.seekbar = null;
    target.popwindowLayout = null;
    target.viewImg = null;
    target.progressText = null;
    target.loadingLayout = null;
  }
}
