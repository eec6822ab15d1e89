/*
 * Binds the GPS run screen's views onto the activity. These cover the title bar, distance, pace
 * and calorie texts, control buttons, the map panel with its signal indicators, and the finish
 * panels. Nine buttons also route their taps to the activity's single onClick. Each view is found
 * by id under source and cast to its field's type, and clickable views get a debouncing listener
 * right after their field is set. unbind nulls the forty-two view fields and the stored target,
 * and can run only once.
 */
package com.callelia.fitness.qingplus.thin.step.gps;

import android.view.View;

import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.amap.api.maps.MapView;
import com.callelia.fitness.view.GpsMapBlinkView;
import com.callelia.fitness.view.LongPressToFinishButton;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.callelia.fitness.R;

public class GpsMainActivity_ViewBinding<T extends GpsMainActivity> implements Unbinder {
  protected T target;

  /**
   * target is final because the anonymous click listeners below capture it. Each listener passes
   * the tapped view to target.onClick, so onClick must tell the nine buttons apart by that view.
   */
  public GpsMainActivity_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    view = Utils.findRequiredView(source, R.id.gps_normal_layout, "field 'gpsNormalLayout'");
    target.gpsNormalLayout = Utils.castView(view, R.id.gps_normal_layout, "field 'gpsNormalLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.finish_title_textView, "field 'finishTitleTextView'");
    target.finishTitleTextView = Utils.castView(view, R.id.finish_title_textView, "field 'finishTitleTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_textView, "field 'normalTitleTextView'");
    target.normalTitleTextView = Utils.castView(view, R.id.title_textView, "field 'normalTitleTextView'", TextView.class);
    // The description names both the field and onClick because this one view serves both. It
    // appears only in the error text if title_right_share is missing.
    view = Utils.findRequiredView(source, R.id.title_right_share, "field 'shareBtn' and method 'onClick'");
    target.shareBtn = Utils.castView(view, R.id.title_right_share, "field 'shareBtn'", ImageButton.class);
    // ButterKnife's DebouncingOnClickListener ignores taps that arrive before clicks are
    // re-enabled on the next main-thread pass, so a quick double tap reaches onClick once. That
    // gate is shared by every such listener, so two different buttons tapped in the same instant
    // also yield a single call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view, here the shareBtn view itself.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
    target.titleLayout = Utils.castView(view, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
    // startRunningBtn, pauseBtn and resumeBtn each get their own listener, but all of them end in
    // the same onClick.
    view = Utils.findRequiredView(source, R.id.gps_running_button, "field 'startRunningBtn' and method 'onClick'");
    target.startRunningBtn = Utils.castView(view, R.id.gps_running_button, "field 'startRunningBtn'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // stopBtn is a LongPressToFinishButton and gets no click listener in this binding; only its
    // reference is stored.
    view = Utils.findRequiredView(source, R.id.gps_end_button, "field 'stopBtn'");
    target.stopBtn = Utils.castView(view, R.id.gps_end_button, "field 'stopBtn'", LongPressToFinishButton.class);
    view = Utils.findRequiredView(source, R.id.gps_pause_button, "field 'pauseBtn' and method 'onClick'");
    target.pauseBtn = Utils.castView(view, R.id.gps_pause_button, "field 'pauseBtn'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gps_resume_button, "field 'resumeBtn' and method 'onClick'");
    target.resumeBtn = Utils.castView(view, R.id.gps_resume_button, "field 'resumeBtn'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // distanceTextView, paceTextView and calsTextView are separate views from
    // finishDistanceTextView, finishSpeedTextView and finishCalTextView bound further down.
    // Writing to one set leaves the other unchanged.
    view = Utils.findRequiredView(source, R.id.distance, "field 'distanceTextView'");
    target.distanceTextView = Utils.castView(view, R.id.distance, "field 'distanceTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pace_textview, "field 'paceTextView'");
    target.paceTextView = Utils.castView(view, R.id.pace_textview, "field 'paceTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.gps_control_layout, "field 'gpsControlLayout'");
    target.gpsControlLayout = Utils.castView(view, R.id.gps_control_layout, "field 'gpsControlLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.cals_textview, "field 'calsTextView'");
    target.calsTextView = Utils.castView(view, R.id.cals_textview, "field 'calsTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.countdown_text, "field 'countDownText'");
    target.countDownText = Utils.castView(view, R.id.countdown_text, "field 'countDownText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.gps_end_layout, "field 'gpsEndLayout'");
    target.gpsEndLayout = Utils.castView(view, R.id.gps_end_layout, "field 'gpsEndLayout'", RelativeLayout.class);
    // gpsShowMapBtn must be the app's GpsMapBlinkView. Its cast is checked like the rest, and it
    // is the fifth view forwarding taps to onClick.
    view = Utils.findRequiredView(source, R.id.gps_show_map_button, "field 'gpsShowMapBtn' and method 'onClick'");
    target.gpsShowMapBtn = Utils.castView(view, R.id.gps_show_map_button, "field 'gpsShowMapBtn'", GpsMapBlinkView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.history_btn, "field 'historyBtn'");
    target.historyBtn = Utils.castView(view, R.id.history_btn, "field 'historyBtn'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tips_textview, "field 'tipsTextView'");
    target.tipsTextView = Utils.castView(view, R.id.tips_textview, "field 'tipsTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.gps_map_layout, "field 'gpsMapLayout'");
    target.gpsMapLayout = Utils.castView(view, R.id.gps_map_layout, "field 'gpsMapLayout'", RelativeLayout.class);
    // resetLocBtn and resetLocBtn2 use two different ids, reset_loc_btn and reset_loc_btn2. Each
    // is bound to its own field and both route to onClick, so onClick must check for both to react
    // to either.
    view = Utils.findRequiredView(source, R.id.reset_loc_btn, "field 'resetLocBtn' and method 'onClick'");
    target.resetLocBtn = Utils.castView(view, R.id.reset_loc_btn, "field 'resetLocBtn'", ImageButton.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // narrowBtn is the seventh view wired to onClick. narrowDisTextView and narrowChronometer
    // below are bound without listeners.
    view = Utils.findRequiredView(source, R.id.narrow_btn, "field 'narrowBtn' and method 'onClick'");
    target.narrowBtn = Utils.castView(view, R.id.narrow_btn, "field 'narrowBtn'", ImageButton.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.narrow_distance_textview, "field 'narrowDisTextView'");
    target.narrowDisTextView = Utils.castView(view, R.id.narrow_distance_textview, "field 'narrowDisTextView'", TextView.class);
    // Two Chronometer views are bound: narrowChronometer under narrow_trace_timer here, and
    // chronometer under trace_timer at the end. Each instance keeps its own base time and running
    // state, so starting one does not start the other.
    view = Utils.findRequiredView(source, R.id.narrow_trace_timer, "field 'narrowChronometer'");
    target.narrowChronometer = Utils.castView(view, R.id.narrow_trace_timer, "field 'narrowChronometer'", Chronometer.class);
    view = Utils.findRequiredView(source, R.id.gps_map_data_layout, "field 'gpsMapDataLayout'");
    target.gpsMapDataLayout = Utils.castView(view, R.id.gps_map_data_layout, "field 'gpsMapDataLayout'", RelativeLayout.class);
    // The view under the id bmapView must be the AMap SDK's com.amap.api.maps.MapView. Any other
    // map widget under this id fails the cast.
    view = Utils.findRequiredView(source, R.id.bmapView, "field 'mMapView'");
    target.mMapView = Utils.castView(view, R.id.bmapView, "field 'mMapView'", MapView.class);
    view = Utils.findRequiredView(source, R.id.gps_signal_imageView, "field 'gpsSignalImageView'");
    target.gpsSignalImageView = Utils.castView(view, R.id.gps_signal_imageView, "field 'gpsSignalImageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.gps_signal_textView, "field 'gpsSignalTextView'");
    target.gpsSignalTextView = Utils.castView(view, R.id.gps_signal_textView, "field 'gpsSignalTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.gps_signal_left_textView, "field 'gpsSignalLeftTextView'");
    target.gpsSignalLeftTextView = Utils.castView(view, R.id.gps_signal_left_textView, "field 'gpsSignalLeftTextView'", TextView.class);
    // The field is spelled gpsSigalLayout in the activity, and the description string matches it
    // so error messages name the real field.
    view = Utils.findRequiredView(source, R.id.gps_signal_layout, "field 'gpsSigalLayout'");
    target.gpsSigalLayout = Utils.castView(view, R.id.gps_signal_layout, "field 'gpsSigalLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.gps_finish_layout, "field 'gpsFinishLayout'");
    target.gpsFinishLayout = Utils.castView(view, R.id.gps_finish_layout, "field 'gpsFinishLayout'", RelativeLayout.class);
    // gps_finish_layout and gps_finish_layout2 are two distinct RelativeLayouts held in separate
    // fields.
    view = Utils.findRequiredView(source, R.id.gps_finish_layout2, "field 'gpsFinishLayout2'");
    target.gpsFinishLayout2 = Utils.castView(view, R.id.gps_finish_layout2, "field 'gpsFinishLayout2'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.finish_distance_textview, "field 'finishDistanceTextView'");
    target.finishDistanceTextView = Utils.castView(view, R.id.finish_distance_textview, "field 'finishDistanceTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.finish_user_name_textview, "field 'finishUserNameTextView'");
    target.finishUserNameTextView = Utils.castView(view, R.id.finish_user_name_textview, "field 'finishUserNameTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.finish_user_id_textview, "field 'finishUserIdTextView'");
    target.finishUserIdTextView = Utils.castView(view, R.id.finish_user_id_textview, "field 'finishUserIdTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.finish_user_imageview, "field 'finishUserImageView'");
    target.finishUserImageView = Utils.castView(view, R.id.finish_user_imageview, "field 'finishUserImageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.finish_speed_textview, "field 'finishSpeedTextView'");
    target.finishSpeedTextView = Utils.castView(view, R.id.finish_speed_textview, "field 'finishSpeedTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.finish_totaltime_textview, "field 'finishTotalTimeTextView'");
    target.finishTotalTimeTextView = Utils.castView(view, R.id.finish_totaltime_textview, "field 'finishTotalTimeTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.finish_cal_textview, "field 'finishCalTextView'");
    target.finishCalTextView = Utils.castView(view, R.id.finish_cal_textview, "field 'finishCalTextView'", TextView.class);
    // paceBtn uses the id loc_pace_btn, not pace_textview, and is the eighth view routed to
    // onClick.
    view = Utils.findRequiredView(source, R.id.loc_pace_btn, "field 'paceBtn' and method 'onClick'");
    target.paceBtn = Utils.castView(view, R.id.loc_pace_btn, "field 'paceBtn'", ImageButton.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reset_loc_btn2, "field 'resetLocBtn2' and method 'onClick'");
    target.resetLocBtn2 = Utils.castView(view, R.id.reset_loc_btn2, "field 'resetLocBtn2'", ImageButton.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gps_finish_share_layout, "field 'gpsFinishShareLayout'");
    target.gpsFinishShareLayout = Utils.castView(view, R.id.gps_finish_share_layout, "field 'gpsFinishShareLayout'", RelativeLayout.class);
    // chronometer is the last lookup. If any earlier id is missing or mistyped, the constructor
    // throws before reaching it, and this field and every later one stay unassigned by this
    // binding.
    view = Utils.findRequiredView(source, R.id.trace_timer, "field 'chronometer'");
    target.chronometer = Utils.castView(view, R.id.trace_timer, "field 'chronometer'", Chronometer.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Nulling this.target on the next line turns any second unbind into an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    // Fields are cleared in the same order they were bound; the assignments are independent, so
    // their order carries no dependency.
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
    // Clearing mMapView only drops the activity's reference; this method calls nothing on the
    // MapView itself.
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
