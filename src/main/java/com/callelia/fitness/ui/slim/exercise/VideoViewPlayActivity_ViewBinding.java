/*
 * Binds eighteen views of the video playback screen to fields of the activity: a frame layout, a
 * platform VideoView, title and control buttons, sport name and count texts, a popup layout, and
 * an overall progress bar with its text. The constructor looks each id up and casts it, and unbind
 * nulls the same eighteen fields. The target reference is the only state. It is set in the
 * constructor and cleared by the first unbind, which makes a second unbind throw.
 */
package com.callelia.fitness.ui.slim.exercise;

import android.view.View;

import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class VideoViewPlayActivity_ViewBinding<T extends VideoViewPlayActivity> implements Unbinder {
  /**
   * Non-null from construction until the first unbind.
   */
  protected T target;

  public VideoViewPlayActivity_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    // The "field ..." text names the target field in the failure message when a view is missing or
    // has the wrong type.
    view = Utils.findRequiredView(source, R.id.videoview_layout, "field 'videoviewLayout'");
    // videoviewLayout is bound before the video view, so if videoview is missing, this field is
    // already set when the exception is thrown.
    target.videoviewLayout = Utils.castView(view, R.id.videoview_layout, "field 'videoviewLayout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.videoview, "field 'videoView'");
    // Unlike the TextureVideoView used by the other video screens in this package, this field is
    // the platform android.widget.VideoView. The layout's view under videoview must be a VideoView
    // or a subclass.
    target.videoView = Utils.castView(view, R.id.videoview, "field 'videoView'", VideoView.class);
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack'");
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
    // sportname_text and current_sport_name_text are separate ids bound to separate TextView
    // fields, so both must be present in the layout.
    target.sportnameText = Utils.castView(view, R.id.sportname_text, "field 'sportnameText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.popwindow_layout, "field 'popwindowLayout'");
    target.popwindowLayout = Utils.castView(view, R.id.popwindow_layout, "field 'popwindowLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.overall_progressbar, "field 'overallProgressbar'");
    // ProgressBar here is the platform class. The view under overall_progressbar passes the cast
    // only if it is a ProgressBar or a subclass.
    target.overallProgressbar = Utils.castView(view, R.id.overall_progressbar, "field 'overallProgressbar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.overall_layout, "field 'overallLayout'");
    target.overallLayout = Utils.castView(view, R.id.overall_layout, "field 'overallLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.overall_progress_text, "field 'overallProgressText'");
    target.overallProgressText = Utils.castView(view, R.id.overall_progress_text, "field 'overallProgressText'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // After one unbind, target is null, so calling unbind again throws here before touching any
    // field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    // Clears the eighteen fields set by the constructor, in the same order. After this, any code
    // reading them sees null.
    target.videoviewLayout = null;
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
