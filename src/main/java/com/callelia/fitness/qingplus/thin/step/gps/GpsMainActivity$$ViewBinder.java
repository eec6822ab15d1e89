package com.callelia.fitness.qingplus.thin.step.gps;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.callelia.fitness.R;

/**
 * Binds every view field and click handler that GpsMainActivity reads. Each entry pairs a layout
 * id with one field, so renaming a field or id means changing both sides here.
 */
public class GpsMainActivity$$ViewBinder<T extends GpsMainActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup below is required: if any id is missing from the inflated layout, bind throws and
   * stops, and no later field is assigned. Fields bound before the failure stay set.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // This one local is reused for every lookup. Each setOnClickListener call acts on whatever
    // view was found just before it, so a listener block must stay directly after its own lookup.
    View view;
    // The quoted description only feeds the error message: it names the field to report when the
    // id is not found.
    view = finder.findRequiredView(source, R.id.gps_normal_layout, "field 'gpsNormalLayout'");
    // castView converts the found view to the field's declared type. A layout element of another
    // type makes this fail here rather than later in the activity.
    target.gpsNormalLayout = finder.castView(view, R.id.gps_normal_layout, "field 'gpsNormalLayout'");
    view = finder.findRequiredView(source, R.id.finish_title_textView, "field 'finishTitleTextView'");
    target.finishTitleTextView = finder.castView(view, R.id.finish_title_textView, "field 'finishTitleTextView'");
    view = finder.findRequiredView(source, R.id.title_textView, "field 'normalTitleTextView'");
    target.normalTitleTextView = finder.castView(view, R.id.title_textView, "field 'normalTitleTextView'");
    // The description names both the field and the onClick method, so a missing view reports that
    // both bindings depend on it.
    view = finder.findRequiredView(source, R.id.title_right_share, "field 'shareBtn' and method 'onClick'");
    target.shareBtn = finder.castView(view, R.id.title_right_share, "field 'shareBtn'");
    // The debouncing listener drops a click that comes while an earlier debounced click is still
    // pending. This holds across all these buttons, so a fast tap on pause just after start is
    // ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view sends its clicks to the same target.onClick. That method has to
        // tell the sources apart by the view it receives, such as its id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
    target.titleLayout = finder.castView(view, R.id.title_layout, "field 'titleLayout'");
    view = finder.findRequiredView(source, R.id.gps_running_button, "field 'startRunningBtn' and method 'onClick'");
    target.startRunningBtn = finder.castView(view, R.id.gps_running_button, "field 'startRunningBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // stopBtn is only assigned here and gets no click listener from this binder. The same is true
    // of historyBtn.
    view = finder.findRequiredView(source, R.id.gps_end_button, "field 'stopBtn'");
    target.stopBtn = finder.castView(view, R.id.gps_end_button, "field 'stopBtn'");
    view = finder.findRequiredView(source, R.id.gps_pause_button, "field 'pauseBtn' and method 'onClick'");
    target.pauseBtn = finder.castView(view, R.id.gps_pause_button, "field 'pauseBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.gps_resume_button, "field 'resumeBtn' and method 'onClick'");
    target.resumeBtn = finder.castView(view, R.id.gps_resume_button, "field 'resumeBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.distance, "field 'distanceTextView'");
    target.distanceTextView = finder.castView(view, R.id.distance, "field 'distanceTextView'");
    view = finder.findRequiredView(source, R.id.pace_textview, "field 'paceTextView'");
    target.paceTextView = finder.castView(view, R.id.pace_textview, "field 'paceTextView'");
    view = finder.findRequiredView(source, R.id.gps_control_layout, "field 'gpsControlLayout'");
    target.gpsControlLayout = finder.castView(view, R.id.gps_control_layout, "field 'gpsControlLayout'");
    view = finder.findRequiredView(source, R.id.cals_textview, "field 'calsTextView'");
    target.calsTextView = finder.castView(view, R.id.cals_textview, "field 'calsTextView'");
    view = finder.findRequiredView(source, R.id.countdown_text, "field 'countDownText'");
    target.countDownText = finder.castView(view, R.id.countdown_text, "field 'countDownText'");
    view = finder.findRequiredView(source, R.id.gps_end_layout, "field 'gpsEndLayout'");
    target.gpsEndLayout = finder.castView(view, R.id.gps_end_layout, "field 'gpsEndLayout'");
    view = finder.findRequiredView(source, R.id.gps_show_map_button, "field 'gpsShowMapBtn' and method 'onClick'");
    target.gpsShowMapBtn = finder.castView(view, R.id.gps_show_map_button, "field 'gpsShowMapBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.history_btn, "field 'historyBtn'");
    target.historyBtn = finder.castView(view, R.id.history_btn, "field 'historyBtn'");
    view = finder.findRequiredView(source, R.id.tips_textview, "field 'tipsTextView'");
    target.tipsTextView = finder.castView(view, R.id.tips_textview, "field 'tipsTextView'");
    view = finder.findRequiredView(source, R.id.gps_map_layout, "field 'gpsMapLayout'");
    target.gpsMapLayout = finder.castView(view, R.id.gps_map_layout, "field 'gpsMapLayout'");
    view = finder.findRequiredView(source, R.id.reset_loc_btn, "field 'resetLocBtn' and method 'onClick'");
    target.resetLocBtn = finder.castView(view, R.id.reset_loc_btn, "field 'resetLocBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.narrow_btn, "field 'narrowBtn' and method 'onClick'");
    target.narrowBtn = finder.castView(view, R.id.narrow_btn, "field 'narrowBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.narrow_distance_textview, "field 'narrowDisTextView'");
    target.narrowDisTextView = finder.castView(view, R.id.narrow_distance_textview, "field 'narrowDisTextView'");
    view = finder.findRequiredView(source, R.id.narrow_trace_timer, "field 'narrowChronometer'");
    target.narrowChronometer = finder.castView(view, R.id.narrow_trace_timer, "field 'narrowChronometer'");
    view = finder.findRequiredView(source, R.id.gps_map_data_layout, "field 'gpsMapDataLayout'");
    target.gpsMapDataLayout = finder.castView(view, R.id.gps_map_data_layout, "field 'gpsMapDataLayout'");
    view = finder.findRequiredView(source, R.id.bmapView, "field 'mMapView'");
    target.mMapView = finder.castView(view, R.id.bmapView, "field 'mMapView'");
    view = finder.findRequiredView(source, R.id.gps_signal_imageView, "field 'gpsSignalImageView'");
    target.gpsSignalImageView = finder.castView(view, R.id.gps_signal_imageView, "field 'gpsSignalImageView'");
    view = finder.findRequiredView(source, R.id.gps_signal_textView, "field 'gpsSignalTextView'");
    target.gpsSignalTextView = finder.castView(view, R.id.gps_signal_textView, "field 'gpsSignalTextView'");
    view = finder.findRequiredView(source, R.id.gps_signal_left_textView, "field 'gpsSignalLeftTextView'");
    target.gpsSignalLeftTextView = finder.castView(view, R.id.gps_signal_left_textView, "field 'gpsSignalLeftTextView'");
    view = finder.findRequiredView(source, R.id.gps_signal_layout, "field 'gpsSigalLayout'");
    target.gpsSigalLayout = finder.castView(view, R.id.gps_signal_layout, "field 'gpsSigalLayout'");
    view = finder.findRequiredView(source, R.id.gps_finish_layout, "field 'gpsFinishLayout'");
    target.gpsFinishLayout = finder.castView(view, R.id.gps_finish_layout, "field 'gpsFinishLayout'");
    view = finder.findRequiredView(source, R.id.gps_finish_layout2, "field 'gpsFinishLayout2'");
    target.gpsFinishLayout2 = finder.castView(view, R.id.gps_finish_layout2, "field 'gpsFinishLayout2'");
    view = finder.findRequiredView(source, R.id.finish_distance_textview, "field 'finishDistanceTextView'");
    target.finishDistanceTextView = finder.castView(view, R.id.finish_distance_textview, "field 'finishDistanceTextView'");
    view = finder.findRequiredView(source, R.id.finish_user_name_textview, "field 'finishUserNameTextView'");
    target.finishUserNameTextView = finder.castView(view, R.id.finish_user_name_textview, "field 'finishUserNameTextView'");
    view = finder.findRequiredView(source, R.id.finish_user_id_textview, "field 'finishUserIdTextView'");
    target.finishUserIdTextView = finder.castView(view, R.id.finish_user_id_textview, "field 'finishUserIdTextView'");
    view = finder.findRequiredView(source, R.id.finish_user_imageview, "field 'finishUserImageView'");
    target.finishUserImageView = finder.castView(view, R.id.finish_user_imageview, "field 'finishUserImageView'");
    view = finder.findRequiredView(source, R.id.finish_speed_textview, "field 'finishSpeedTextView'");
    target.finishSpeedTextView = finder.castView(view, R.id.finish_speed_textview, "field 'finishSpeedTextView'");
    view = finder.findRequiredView(source, R.id.finish_totaltime_textview, "field 'finishTotalTimeTextView'");
    target.finishTotalTimeTextView = finder.castView(view, R.id.finish_totaltime_textview, "field 'finishTotalTimeTextView'");
    view = finder.findRequiredView(source, R.id.finish_cal_textview, "field 'finishCalTextView'");
    target.finishCalTextView = finder.castView(view, R.id.finish_cal_textview, "field 'finishCalTextView'");
    view = finder.findRequiredView(source, R.id.loc_pace_btn, "field 'paceBtn' and method 'onClick'");
    target.paceBtn = finder.castView(view, R.id.loc_pace_btn, "field 'paceBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.reset_loc_btn2, "field 'resetLocBtn2' and method 'onClick'");
    target.resetLocBtn2 = finder.castView(view, R.id.reset_loc_btn2, "field 'resetLocBtn2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.gps_finish_share_layout, "field 'gpsFinishShareLayout'");
    target.gpsFinishShareLayout = finder.castView(view, R.id.gps_finish_share_layout, "field 'gpsFinishShareLayout'");
    view = finder.findRequiredView(source, R.id.trace_timer, "field 'chronometer'");
    target.chronometer = finder.castView(view, R.id.trace_timer, "field 'chronometer'");
  }

  /**
   * unbind only resets the fields. The listeners set in bind stay on their views and still hold
   * target.
   */
  @Override
  public void unbind(T target) {
    // Any field added to bind must also be cleared here. Once this runs, every one of these fields
    // is null, so activity code that touches them afterwards fails with a NullPointerException.
    target.gpsNormalLayout = null;
    target.finishTitleTextView = null;
    target.normalTitleTextView = null;
    target.shareBtn = null;
    target.titleLayout = null;
    target.startRunningBtn = null;
    target.stopBtn = null;
    target.pauseBtn = null;
    target.resumeBtn = null;
    target.distanceTextView = null;
    target.paceTextView = null;
    target.gpsControlLayout = null;
    target.calsTextView = null;
    target.countDownText = null;
    target.gpsEndLayout = null;
    target.gpsShowMapBtn = null;
    target.historyBtn = null;
    target.tipsTextView = null;
    target.gpsMapLayout = null;
    target.resetLocBtn = null;
    target.narrowBtn = null;
    target.narrowDisTextView = null;
    target.narrowChronometer = null;
    target.gpsMapDataLayout = null;
    target.mMapView = null;
    target.gpsSignalImageView = null;
    target.gpsSignalTextView = null;
    target.gpsSignalLeftTextView = null;
    target.gpsSigalLayout = null;
    target.gpsFinishLayout = null;
    target.gpsFinishLayout2 = null;
    target.finishDistanceTextView = null;
    target.finishUserNameTextView = null;
    target.finishUserIdTextView = null;
    target.finishUserImageView = null;
    target.finishSpeedTextView = null;
    target.finishTotalTimeTextView = null;
    target.finishCalTextView = null;
    target.paceBtn = null;
    target.resetLocBtn2 = null;
    target.gpsFinishShareLayout = null;
    target.chronometer = null;
  }
}
