package com.callelia.fitness.ui.slim.exercise;

import android.view.View;

import butterknife.ButterKnife;

import com.callelia.fitness.R;

public class VideoExplainProtraitActivity$$ViewBinder<T extends com.callelia.fitness.ui.slim.exercise.VideoExplainProtraitActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the layout. The description string names
    // the field in that error.
    view = finder.findRequiredView(source, R.id.root_layout, "field 'rootLayout'");
    // castView throws if the view is not of the field's type.
    target.rootLayout = finder.castView(view, R.id.root_layout, "field 'rootLayout'");
    view = finder.findRequiredView(source, R.id.videoview, "field 'videoview'");
    target.videoview = finder.castView(view, R.id.videoview, "field 'videoview'");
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
    view = finder.findRequiredView(source, R.id.title_left, "field 'titleLeft'");
    target.titleLeft = finder.castView(view, R.id.title_left, "field 'titleLeft'");
    view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack'");
    target.titleBack = finder.castView(view, R.id.title_back, "field 'titleBack'");
    view = finder.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
    target.titleLayout = finder.castView(view, R.id.title_layout, "field 'titleLayout'");
    view = finder.findRequiredView(source, R.id.content_scrollview, "field 'content_scrollview'");
    target.content_scrollview = finder.castView(view, R.id.content_scrollview, "field 'content_scrollview'");
    view = finder.findRequiredView(source, R.id.horizontal_screen_img, "field 'horizontalScreenImg'");
    target.horizontalScreenImg = finder.castView(view, R.id.horizontal_screen_img, "field 'horizontalScreenImg'");
    view = finder.findRequiredView(source, R.id.description_text, "field 'descriptionText'");
    target.descriptionText = finder.castView(view, R.id.description_text, "field 'descriptionText'");
  }

  @Override
  public void unbind(T target) {
    // After unbinding, every view field is null. Code that runs later, such as onDestroy, must
    // check before using a view.
    target.rootLayout = null;
    target.videoview = null;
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
    target.titleLeft = null;
    target.titleBack = null;
    target.titleLayout = null;
    target.content_scrollview = null;
    target.horizontalScreenImg = null;
    target.descriptionText = null;
  }
}
