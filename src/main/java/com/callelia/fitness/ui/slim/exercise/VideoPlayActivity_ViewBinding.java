/*
 * Attaches seventeen views of a VideoPlayActivity to the activity's fields: the video surface,
 * playback controls, counters and progress indicators. unbind clears the same seventeen fields.
 * The constructor does one find and one cast per view and sets no click listeners. Every view has
 * to be present and of the right type, or binding stops at the first failure.
 */
package com.callelia.fitness.ui.slim.exercise;

import android.view.View;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.callelia.fitness.view.TextureVideoView;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

// Generated code from Butter Knife. Do not modify!
public class VideoPlayActivity_ViewBinding<T extends VideoPlayActivity> implements Unbinder {
  /**
   * The bound activity. It is null after unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Every id must resolve under source. The first missing one throws IllegalStateException, and
   * the fields after it are left unset.
   */
  public VideoPlayActivity_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    view = Utils.findRequiredView(source, R.id.videoview, "field 'videoView'");
    // videoview must be the custom TextureVideoView or a subclass, or castView throws.
    target.videoView = Utils.castView(view, R.id.videoview, "field 'videoView'", TextureVideoView.class);
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack'");
    // title_back must be an ImageButton. The other control buttons below only need to be an
    // ImageView or a subclass of it.
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", ImageButton.class);
    view = Utils.findRequiredView(source, R.id.left_btn, "field 'leftBtn'");
    target.leftBtn = Utils.castView(view, R.id.left_btn, "field 'leftBtn'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.right_btn, "field 'rightBtn'");
    target.rightBtn = Utils.castView(view, R.id.right_btn, "field 'rightBtn'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.play_btn, "field 'playBtn'");
    target.playBtn = Utils.castView(view, R.id.play_btn, "field 'playBtn'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.explain_btn, "field 'explainBtn'");
    target.explainBtn = Utils.castView(view, R.id.explain_btn, "field 'explainBtn'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.volume_btn, "field 'volumeBtn'");
    target.volumeBtn = Utils.castView(view, R.id.volume_btn, "field 'volumeBtn'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.count_text, "field 'countText'");
    // countText, timeText and countDownText are three separate TextViews, and each id needs its
    // own view in the layout.
    target.countText = Utils.castView(view, R.id.count_text, "field 'countText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.time_text, "field 'timeText'");
    target.timeText = Utils.castView(view, R.id.time_text, "field 'timeText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.countdown_text, "field 'countDownText'");
    target.countDownText = Utils.castView(view, R.id.countdown_text, "field 'countDownText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.current_sport_name_text, "field 'currentSportNameText'");
    target.currentSportNameText = Utils.castView(view, R.id.current_sport_name_text, "field 'currentSportNameText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.next_sport_name_text, "field 'nextSportNameText'");
    target.nextSportNameText = Utils.castView(view, R.id.next_sport_name_text, "field 'nextSportNameText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sportname_text, "field 'sportnameText'");
    // sportname_text is a third name label, separate from current_sport_name_text and
    // next_sport_name_text.
    target.sportnameText = Utils.castView(view, R.id.sportname_text, "field 'sportnameText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.popwindow_layout, "field 'popwindowLayout'");
    // popwindow_layout must be a RelativeLayout or a subclass.
    target.popwindowLayout = Utils.castView(view, R.id.popwindow_layout, "field 'popwindowLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.overall_progressbar, "field 'overallProgressbar'");
    // overall_progressbar must be a ProgressBar or a subclass.
    target.overallProgressbar = Utils.castView(view, R.id.overall_progressbar, "field 'overallProgressbar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.overall_layout, "field 'overallLayout'");
    target.overallLayout = Utils.castView(view, R.id.overall_layout, "field 'overallLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.overall_progress_text, "field 'overallProgressText'");
    target.overallProgressText = Utils.castView(view, R.id.overall_progress_text, "field 'overallProgressText'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    // Fields are cleared in the same order they were bound.
    target.videoView = null;
    target.titleBack = null;
    target.leftBtn = null;
    target.rightBtn = null;
    target.playBtn = null;
    target.explainBtn = null;
    target.volumeBtn = null;
    target.countText = null;
    target.timeText = null;
    target.countDownText = null;
    target.currentSportNameText = null;
    target.nextSportNameText = null;
    target.sportnameText = null;
    target.popwindowLayout = null;
    target.overallProgressbar = null;
    target.overallLayout = null;
    target.overallProgressText = null;
  }
}
