package com.callelia.fitness.ui.slim.exercise;

import android.view.View;

import butterknife.ButterKnife;

import com.callelia.fitness.R;

// Generated code from Butter Knife. Do not modify!
public class VideoPlayActivity$$ViewBinder<T extends VideoPlayActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field is looked up and cast from the inflated layout in declaration order.
   * findRequiredView throws if an id is missing from activity_video_play, so every bound id must
   * stay in that layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.videoview, "field 'videoView'");
    // castView throws a ClassCastException-based error if the layout's view type does not match
    // the field type, for example if videoview stops being a TextureVideoView.
    target.videoView = finder.castView(view, R.id.videoview, "field 'videoView'");
    view = finder.findRequiredView(source, R.id.title_back, "field 'titleBack'");
    target.titleBack = finder.castView(view, R.id.title_back, "field 'titleBack'");
    view = finder.findRequiredView(source, R.id.left_btn, "field 'leftBtn'");
    target.leftBtn = finder.castView(view, R.id.left_btn, "field 'leftBtn'");
    view = finder.findRequiredView(source, R.id.right_btn, "field 'rightBtn'");
    target.rightBtn = finder.castView(view, R.id.right_btn, "field 'rightBtn'");
    view = finder.findRequiredView(source, R.id.play_btn, "field 'playBtn'");
    target.playBtn = finder.castView(view, R.id.play_btn, "field 'playBtn'");
    view = finder.findRequiredView(source, R.id.explain_btn, "field 'explainBtn'");
    target.explainBtn = finder.castView(view, R.id.explain_btn, "field 'explainBtn'");
    view = finder.findRequiredView(source, R.id.volume_btn, "field 'volumeBtn'");
    target.volumeBtn = finder.castView(view, R.id.volume_btn, "field 'volumeBtn'");
    view = finder.findRequiredView(source, R.id.count_text, "field 'countText'");
    target.countText = finder.castView(view, R.id.count_text, "field 'countText'");
    view = finder.findRequiredView(source, R.id.time_text, "field 'timeText'");
    target.timeText = finder.castView(view, R.id.time_text, "field 'timeText'");
    view = finder.findRequiredView(source, R.id.countdown_text, "field 'countDownText'");
    target.countDownText = finder.castView(view, R.id.countdown_text, "field 'countDownText'");
    view = finder.findRequiredView(source, R.id.current_sport_name_text, "field 'currentSportNameText'");
    target.currentSportNameText = finder.castView(view, R.id.current_sport_name_text, "field 'currentSportNameText'");
    view = finder.findRequiredView(source, R.id.next_sport_name_text, "field 'nextSportNameText'");
    target.nextSportNameText = finder.castView(view, R.id.next_sport_name_text, "field 'nextSportNameText'");
    view = finder.findRequiredView(source, R.id.sportname_text, "field 'sportnameText'");
    target.sportnameText = finder.castView(view, R.id.sportname_text, "field 'sportnameText'");
    // popwindowLayout is also the overlay that the in and out animations from VideoPlayPresenter
    // are created on.
    view = finder.findRequiredView(source, R.id.popwindow_layout, "field 'popwindowLayout'");
    target.popwindowLayout = finder.castView(view, R.id.popwindow_layout, "field 'popwindowLayout'");
    view = finder.findRequiredView(source, R.id.overall_progressbar, "field 'overallProgressbar'");
    target.overallProgressbar = finder.castView(view, R.id.overall_progressbar, "field 'overallProgressbar'");
    view = finder.findRequiredView(source, R.id.overall_layout, "field 'overallLayout'");
    target.overallLayout = finder.castView(view, R.id.overall_layout, "field 'overallLayout'");
    view = finder.findRequiredView(source, R.id.overall_progress_text, "field 'overallProgressText'");
    target.overallProgressText = finder.castView(view, R.id.overall_progress_text, "field 'overallProgressText'");
  }

  /**
   * All bound fields are cleared so the activity holds no views after unbinding. Any code touching
   * these fields afterwards sees null.
   */
  @Override public void unbind(T target) {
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
