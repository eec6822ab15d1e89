/*
 * Generated ButterKnife binding that wires nine views of a video exercise screen: the two
 * title-bar texts, a TextureVideoView, a countdown text, an image, a progress bar and its text,
 * the video container and an end button. The constructor binds them all in one pass. unbind clears
 * target first and then every field, so each binding object can be unbound only once.
 */
package com.callelia.fitness.ui.find.bodysence;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;
import com.callelia.fitness.view.TextureVideoView;

/**
 * Fills the activity's view fields by id, so those fields must stay non-private and in this
 * package.
 */
public class BodySenceSportFaceInActivity_ViewBinding<T extends BodySenceSportFaceInActivity> implements Unbinder {
  protected T target;

  /**
   * source is the root searched for every id, and target is the activity whose fields receive the
   * views.
   */
  public BodySenceSportFaceInActivity_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    // findRequiredView fails with the given field description when the layout lacks the id. Each
    // id therefore has to exist in the layout.
    view = Utils.findRequiredView(source, R.id.title_left, "field 'titleLeft'");
    target.titleLeft = Utils.castView(view, R.id.title_left, "field 'titleLeft'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_text, "field 'titleText'");
    target.titleText = Utils.castView(view, R.id.title_text, "field 'titleText'", TextView.class);
    // The videoview id must hold the project's TextureVideoView, because castView checks the
    // class. A stock VideoView under that id would throw.
    view = Utils.findRequiredView(source, R.id.videoview, "field 'mTextureVideoView'");
    target.mTextureVideoView = Utils.castView(view, R.id.videoview, "field 'mTextureVideoView'", TextureVideoView.class);
    view = Utils.findRequiredView(source, R.id.countdown_text, "field 'countdownText'");
    target.countdownText = Utils.castView(view, R.id.countdown_text, "field 'countdownText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.view_img, "field 'viewImg'");
    target.viewImg = Utils.castView(view, R.id.view_img, "field 'viewImg'", ImageView.class);
    // The bar and its text are separate views, and each needs its own id in the layout.
    view = Utils.findRequiredView(source, R.id.progressbar, "field 'progressbar'");
    target.progressbar = Utils.castView(view, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.progress_text, "field 'progressText'");
    target.progressText = Utils.castView(view, R.id.progress_text, "field 'progressText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.videoview_layout, "field 'videoviewLayout'");
    target.videoviewLayout = Utils.castView(view, R.id.videoview_layout, "field 'videoviewLayout'", RelativeLayout.class);
    // endBtn is cast to Button, so a plain TextView with this id would fail the cast.
    view = Utils.findRequiredView(source, R.id.end_btn, "field 'endBtn'");
    target.endBtn = Utils.castView(view, R.id.end_btn, "field 'endBtn'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means the binding was already unbound, and the IllegalStateException reports
    // the double call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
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
