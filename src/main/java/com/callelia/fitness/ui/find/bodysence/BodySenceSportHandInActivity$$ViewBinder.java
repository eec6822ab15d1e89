package com.callelia.fitness.ui.find.bodysence;

import android.view.View;

import butterknife.ButterKnife;

import com.callelia.fitness.R;

public class BodySenceSportHandInActivity$$ViewBinder<T extends BodySenceSportHandInActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails the bind with the quoted field name if the id is missing from the
    // layout. A missing view never leaves the field null.
    view = finder.findRequiredView(source, R.id.title_left, "field 'titleLeft'");
    target.titleLeft = finder.castView(view, R.id.title_left, "field 'titleLeft'");
    view = finder.findRequiredView(source, R.id.title_text, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.title_text, "field 'titleText'");
    view = finder.findRequiredView(source, R.id.videoview, "field 'mTextureVideoView'");
    target.mTextureVideoView = finder.castView(view, R.id.videoview, "field 'mTextureVideoView'");
    view = finder.findRequiredView(source, R.id.countdown_text, "field 'countdownText'");
    target.countdownText = finder.castView(view, R.id.countdown_text, "field 'countdownText'");
    view = finder.findRequiredView(source, R.id.view_img, "field 'viewImg'");
    target.viewImg = finder.castView(view, R.id.view_img, "field 'viewImg'");
    view = finder.findRequiredView(source, R.id.progressbar, "field 'progressbar'");
    target.progressbar = finder.castView(view, R.id.progressbar, "field 'progressbar'");
    view = finder.findRequiredView(source, R.id.progress_text, "field 'progressText'");
    target.progressText = finder.castView(view, R.id.progress_text, "field 'progressText'");
    view = finder.findRequiredView(source, R.id.videoview_layout, "field 'videoviewLayout'");
    target.videoviewLayout = finder.castView(view, R.id.videoview_layout, "field 'videoviewLayout'");
    view = finder.findRequiredView(source, R.id.end_btn, "field 'endBtn'");
    target.endBtn = finder.castView(view, R.id.end_btn, "field 'endBtn'");
    view = finder.findRequiredView(source, R.id.number1_text, "field 'number1Text'");
    target.number1Text = finder.castView(view, R.id.number1_text, "field 'number1Text'");
    view = finder.findRequiredView(source, R.id.number2_text, "field 'number2Text'");
    target.number2Text = finder.castView(view, R.id.number2_text, "field 'number2Text'");
    view = finder.findRequiredView(source, R.id.number3_text, "field 'number3Text'");
    target.number3Text = finder.castView(view, R.id.number3_text, "field 'number3Text'");
  }

  @Override
  public void unbind(T target) {
    target.titleLeft = null;
    target.titleText = null;
    target.mTextureVideoView = null;
    target.countdownText = null;
    target.viewImg = null;
    target.progressbar = null;
    target.progressText = null;
    target.videoviewLayout = null;
    target.endBtn = null;
    target.number1Text = null;
    target.number2Text = null;
    target.number3Text = null;
  }
}
