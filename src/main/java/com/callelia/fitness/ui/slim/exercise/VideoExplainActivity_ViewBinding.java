/*
 * Binds the twelve views of the video explanation screen to fields of the activity. The
 * constructor looks each id up in order and casts it to the field's type, and unbind nulls the
 * same twelve fields. The binding's target reference is set once and cleared by the first unbind,
 * so unbind can run only once.
 */
package com.callelia.fitness.ui.slim.exercise;

import android.view.View;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import com.callelia.fitness.view.TextureVideoView;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class VideoExplainActivity_ViewBinding<T extends com.callelia.fitness.ui.slim.exercise.VideoExplainActivity> implements Unbinder {
  protected T target;

  /**
   * Lookups run top to bottom. The first missing or mistyped view throws, leaving the fields above
   * it already set on the activity.
   */
  public VideoExplainActivity_ViewBinding(final T target, View source) {
    this.target = target;
    // One local is reused for every lookup, so each castView must pass the id of the view fetched
    // just before it.
    View view;
    view = Utils.findRequiredView(source, R.id.videoview, "field 'videoview'");
    // castView checks the found view against the field's declared type, so a mismatched view type
    // in the layout fails here rather than later.
    target.videoview = Utils.castView(view, R.id.videoview, "field 'videoview'", TextureVideoView.class);
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageButton.class);
    view = Utils.findRequiredView(source, R.id.name_text, "field 'nameText'");
    target.nameText = Utils.castView(view, R.id.name_text, "field 'nameText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.play_btn, "field 'playBtn'");
    target.playBtn = Utils.castView(view, R.id.play_btn, "field 'playBtn'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.repeat_btn, "field 'repeatBtn'");
    target.repeatBtn = Utils.castView(view, R.id.repeat_btn, "field 'repeatBtn'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.currentposition_text, "field 'currentpositionText'");
    target.currentpositionText = Utils.castView(view, R.id.currentposition_text, "field 'currentpositionText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.duration_text, "field 'durationText'");
    target.durationText = Utils.castView(view, R.id.duration_text, "field 'durationText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.seekbar, "field 'seekbar'");
    // SeekBar is the platform widget class, so a custom seek bar in the layout passes the cast
    // only if it extends SeekBar.
    target.seekbar = Utils.castView(view, R.id.seekbar, "field 'seekbar'", SeekBar.class);
    view = Utils.findRequiredView(source, R.id.popwindow_layout, "field 'popwindowLayout'");
    target.popwindowLayout = Utils.castView(view, R.id.popwindow_layout, "field 'popwindowLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.view_img, "field 'viewImg'");
    target.viewImg = Utils.castView(view, R.id.view_img, "field 'viewImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.progress_text, "field 'progressText'");
    target.progressText = Utils.castView(view, R.id.progress_text, "field 'progressText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.loading_layout, "field 'loadingLayout'");
    // loadingLayout is the last lookup, so it is set only when every earlier view was found.
    target.loadingLayout = Utils.castView(view, R.id.loading_layout, "field 'loadingLayout'", RelativeLayout.class);
  }

  /**
   * Nulls every view field. Code that can still run afterwards, such as isPlaying() and
   * onDestroy(), checks its views for null because of this.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, which is what makes a second call throw at the check
    // above.
    this.target = null;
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
