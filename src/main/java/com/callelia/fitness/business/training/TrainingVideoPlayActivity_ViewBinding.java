/*
 * Binds the views of the training video-play layout into fields of a TrainingVideoPlayActivity and
 * clears them again. The constructor finds each view by id under one root and assigns it, and
 * unbind nulls the same fields. Only the activity reference is kept, and unbind clears it, so the
 * order is: construct once, then unbind at most once.
 */
package com.callelia.fitness.business.training;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;
import com.callelia.fitness.business.training.view.QJVideoView;

public class TrainingVideoPlayActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are already gone.
   */
  private TrainingVideoPlayActivity target;

  /**
   * Searches from the window's decor view, so this must run after the activity's content view is
   * set.
   */
  public TrainingVideoPlayActivity_ViewBinding(TrainingVideoPlayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id or a view of another class throws and names the field
   * from the description string. A layout change that drops or retypes any of these views breaks
   * binding at that field.
   */
  public TrainingVideoPlayActivity_ViewBinding(TrainingVideoPlayActivity target, View source) {
    this.target = target;

    target.videoviewLayout = Utils.findRequiredViewAsType(source, R.id.videoview_layout, "field 'videoviewLayout'", FrameLayout.class);
    // The layout must declare the custom QJVideoView for this id, not a plain video view, to pass
    // the type check.
    target.videoView = Utils.findRequiredViewAsType(source, R.id.videoview, "field 'videoView'", QJVideoView.class);
    target.titleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'titleBack'", ImageButton.class);
    target.leftBtn = Utils.findRequiredViewAsType(source, R.id.left_btn, "field 'leftBtn'", ImageView.class);
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'rightBtn'", ImageView.class);
    target.playBtn = Utils.findRequiredViewAsType(source, R.id.play_btn, "field 'playBtn'", ImageView.class);
    target.explainBtn = Utils.findRequiredViewAsType(source, R.id.explain_btn, "field 'explainBtn'", ImageView.class);
    target.volumeBtn = Utils.findRequiredViewAsType(source, R.id.volume_btn, "field 'volumeBtn'", ImageView.class);
    target.countText = Utils.findRequiredViewAsType(source, R.id.count_text, "field 'countText'", TextView.class);
    target.timeText = Utils.findRequiredViewAsType(source, R.id.time_text, "field 'timeText'", TextView.class);
    target.countDownText = Utils.findRequiredViewAsType(source, R.id.countdown_text, "field 'countDownText'", TextView.class);
    target.currentSportNameText = Utils.findRequiredViewAsType(source, R.id.current_sport_name_text, "field 'currentSportNameText'", TextView.class);
    target.nextSportNameText = Utils.findRequiredViewAsType(source, R.id.next_sport_name_text, "field 'nextSportNameText'", TextView.class);
    target.sportnameText = Utils.findRequiredViewAsType(source, R.id.sportname_text, "field 'sportnameText'", TextView.class);
    // The popup area is a RelativeLayout in the layout, and the field type must stay in step with
    // it.
    target.popwindowLayout = Utils.findRequiredViewAsType(source, R.id.popwindow_layout, "field 'popwindowLayout'", RelativeLayout.class);
    target.overallProgressbar = Utils.findRequiredViewAsType(source, R.id.overall_progressbar, "field 'overallProgressbar'", ProgressBar.class);
    target.overallLayout = Utils.findRequiredViewAsType(source, R.id.overall_layout, "field 'overallLayout'", LinearLayout.class);
    target.overallProgressText = Utils.findRequiredViewAsType(source, R.id.overall_progress_text, "field 'overallProgressText'", TextView.class);
    target.imgTvGuide = Utils.findRequiredViewAsType(source, R.id.img_tv_guide, "field 'imgTvGuide'", ImageView.class);
  }

  /**
   * One-shot: a second call throws, because the first call clears the target.
   */
  @Override
  public void unbind() {
    TrainingVideoPlayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are nulled, so a repeated call fails fast rather
    // than running twice.
    this.target = null;

    // Nulling each field lets the activity drop its view references; code that runs after unbind
    // must not read these fields.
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
    target.imgTvGuide = null;
  }
}
