package com.callelia.fitness.ui.find.pedometer.gps;

import android.view.View;

import butterknife.ButterKnife;

import com.callelia.fitness.R;

/**
 * Binds every annotated view field of GpsMainActivity and routes the click-enabled views to the
 * activity's single onClick handler. It writes the fields directly, so they must not be private
 * and this class must stay in the activity's package.
 */
public class GpsMainActivity$$ViewBinder<T extends GpsMainActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Looks up each view in source and stores it on target. Any id missing from the inflated layout
   * makes findRequiredView throw, so a layout edit that drops one of these ids crashes binding.
   * The quoted description names the field in that error.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The same local view is reused for every binding, so a listener must be set before view is
    // reassigned to the next lookup.
    view = finder.findRequiredView(source, R.id.gps_normal_layout, "field 'gpsNormalLayout'");
    // castView fails with the description in its message when the view is not the field's declared
    // type. Changing a widget type in the layout means changing the field type too.
    target.gpsNormalLayout = finder.castView(view, R.id.gps_normal_layout, "field 'gpsNormalLayout'");
    view = finder.findRequiredView(source, R.id.finish_title_textView, "field 'finishTitleTextView'");
    target.finishTitleTextView = finder.castView(view, R.id.finish_title_textView, "field 'finishTitleTextView'");
    // The field name does not follow the id here, so search by id when renaming either one.
    view = finder.findRequiredView(source, R.id.title_textView, "field 'normalTitleTextView'");
    target.normalTitleTextView = finder.castView(view, R.id.title_textView, "field 'normalTitleTextView'");
    // The description mentions 'onClick' because this view also gets a click listener below.
    view = finder.findRequiredView(source, R.id.title_left, "field 'backBtn' and method 'onClick'");
    target.backBtn = finder.castView(view, R.id.title_left, "field 'backBtn'");
    // ButterKnife's debouncing listener shares one enabled flag across all instances and
    // re-enables it on the next frame. A second tap on any bound button in the same frame is
    // dropped, not just a repeat on this one.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          // Every bound button calls the same target.onClick with the clicked view. The activity
          // must tell the buttons apart from that view, so each listed id needs a branch there.
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.title_right_share, "field 'shareBtn' and method 'onClick'");
    target.shareBtn = finder.castView(view, R.id.title_right_share, "field 'shareBtn'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.title_right_ped, "field 'pedBtn' and method 'onClick'");
    target.pedBtn = finder.castView(view, R.id.title_right_ped, "field 'pedBtn'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
    target.titleLayout = finder.castView(view, R.id.title_layout, "field 'titleLayout'");
    view = finder.findRequiredView(source, R.id.gps_data_layout, "field 'dataLayout'");
    target.dataLayout = finder.castView(view, R.id.gps_data_layout, "field 'dataLayout'");
    view = finder.findRequiredView(source, R.id.gps_running_button, "field 'startRunningBtn' and method 'onClick'");
    target.startRunningBtn = finder.castView(view, R.id.gps_running_button, "field 'startRunningBtn'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // Only the field is bound for the end button; no click listener is set on it here.
    view = finder.findRequiredView(source, R.id.gps_end_button, "field 'stopBtn'");
    target.stopBtn = finder.castView(view, R.id.gps_end_button, "field 'stopBtn'");
    view = finder.findRequiredView(source, R.id.gps_pause_button, "field 'pauseBtn' and method 'onClick'");
    target.pauseBtn = finder.castView(view, R.id.gps_pause_button, "field 'pauseBtn'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.gps_resume_button, "field 'resumeBtn' and method 'onClick'");
    target.resumeBtn = finder.castView(view, R.id.gps_resume_button, "field 'resumeBtn'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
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
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.gps_pause_bg, "field 'gpsPauseBgText'");
    target.gpsPauseBgText = finder.castView(view, R.id.gps_pause_bg, "field 'gpsPauseBgText'");
    view = finder.findRequiredView(source, R.id.history_btn, "field 'gpsHisBtn' and method 'onClick'");
    target.gpsHisBtn = finder.castView(view, R.id.history_btn, "field 'gpsHisBtn'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.gps_data_bottom_layout, "field 'gpsDataBottomLayout'");
    target.gpsDataBottomLayout = finder.castView(view, R.id.gps_data_bottom_layout, "field 'gpsDataBottomLayout'");
    view = finder.findRequiredView(source, R.id.layer_ped_layout, "field 'layerPedLayout' and method 'onClick'");
    target.layerPedLayout = finder.castView(view, R.id.layer_ped_layout, "field 'layerPedLayout'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.gps_map_layout, "field 'gpsMapLayout'");
    target.gpsMapLayout = finder.castView(view, R.id.gps_map_layout, "field 'gpsMapLayout'");
    view = finder.findRequiredView(source, R.id.reset_loc_btn, "field 'resetLocBtn' and method 'onClick'");
    target.resetLocBtn = finder.castView(view, R.id.reset_loc_btn, "field 'resetLocBtn'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.narrow_btn, "field 'narrowBtn' and method 'onClick'");
    target.narrowBtn = finder.castView(view, R.id.narrow_btn, "field 'narrowBtn'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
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
    // The field is spelled gpsSigalLayout, and the name must match the activity's field exactly or
    // this assignment will not compile.
    view = finder.findRequiredView(source, R.id.gps_signal_layout, "field 'gpsSigalLayout'");
    target.gpsSigalLayout = finder.castView(view, R.id.gps_signal_layout, "field 'gpsSigalLayout'");
    view = finder.findRequiredView(source, R.id.gps_finish_layout, "field 'gpsFinishLayout'");
    target.gpsFinishLayout = finder.castView(view, R.id.gps_finish_layout, "field 'gpsFinishLayout'");
    // This is a separate view from gps_finish_layout above, and both are required.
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
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.reset_loc_btn2, "field 'resetLocBtn2' and method 'onClick'");
    target.resetLocBtn2 = finder.castView(view, R.id.reset_loc_btn2, "field 'resetLocBtn2'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.gps_finish_share_layout, "field 'gpsFinishShareLayout'");
    target.gpsFinishShareLayout = finder.castView(view, R.id.gps_finish_share_layout, "field 'gpsFinishShareLayout'");
    // This is the main timer, distinct from narrowChronometer bound from narrow_trace_timer.
    view = finder.findRequiredView(source, R.id.trace_timer, "field 'chronometer'");
    target.chronometer = finder.castView(view, R.id.trace_timer, "field 'chronometer'");
  }

  /**
   * Clears the same fields that bind set. Any field added to bind needs a matching line here. The
   * click listeners stay on the views and still reference target; only the fields are nulled.
   */
  @Override
  public void unbind(T target) {
    target.gpsNormalLayout = null;
    target.finishTitleTextView = null;
    target.normalTitleTextView = null;
    target.backBtn = null;
    target.shareBtn = null;
    target.pedBtn = null;
    target.titleLayout = null;
    target.dataLayout = null;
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
    target.gpsPauseBgText = null;
    target.gpsHisBtn = null;
    target.gpsDataBottomLayout = null;
    target.layerPedLayout = null;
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
