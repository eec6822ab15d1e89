package com.callelia.fitness.ui.find.bodysence;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.callelia.fitness.R;
import com.callelia.fitness.view.TextureVideoView;

/**
 * Fills the activity's view fields by id, so those fields must stay non-private and in this
 * package.
 */
public class BodySenceSportFaceInActivity$$ViewBinder<T extends BodySenceSportFaceInActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given field description when the layout lacks the id. Each
    // id therefore has to exist in the layout.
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
  }

  @Override
  public void unbind(T target) {
    // Clears every bound view. Code that runs later must check for null or isDestroy before
    // touching them.
    target.titleLeft = null;
    target.titleText = null;
    target.mTextureVideoView = null;
    target.countdownText = null;
    target.viewImg = null;
    target.progressbar = null;
    target.progressText = null;
    target.videoviewLayout = null;
    target.endBtn = null;
  }
}
