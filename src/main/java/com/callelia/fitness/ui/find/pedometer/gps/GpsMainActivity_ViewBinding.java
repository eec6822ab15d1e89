/*
 * Connects GpsMainActivity's views to its fields and routes its clickable views to the activity's
 * single onClick method. The constructor walks the layout under source in a fixed sequence. For
 * each id it fetches the required view and casts it to the field's declared type. For thirteen of
 * them it also attaches a debouncing listener that forwards the clicked view to target.onClick, so
 * that method has to tell the controls apart by the view it receives. unbind reverses the field
 * assignments: it may run once, and it drops the binding's own reference before nulling each of
 * the forty-seven fields.
 */
package com.callelia.fitness.ui.find.pedometer.gps;

import android.view.View;

import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.amap.api.maps2d.MapView;
import com.callelia.fitness.view.GpsMapBlinkView;
import com.callelia.fitness.view.LongPressToFinishButton;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

/**
 * The type parameter lets a subclass of GpsMainActivity be bound with the same code, since every
 * field access goes through T.
 */
public class GpsMainActivity_ViewBinding<T extends GpsMainActivity> implements Unbinder {
  /**
   * Held only so unbind can reach the fields; it is null once unbind has run, which is how a
   * repeated unbind is detected.
   */
  protected T target;

  /**
   * Binding stops at the first lookup or cast that fails. Fields assigned before that point are
   * already set on target and later ones stay untouched, so the layout under source has to contain
   * all these ids with matching view types.
   */
  public GpsMainActivity_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    // The description string goes into the exception message, so a missing gps_normal_layout is
    // reported as field 'gpsNormalLayout'.
    view = Utils.findRequiredView(source, R.id.gps_normal_layout, "field 'gpsNormalLayout'");
    target.gpsNormalLayout = Utils.castView(view, R.id.gps_normal_layout, "field 'gpsNormalLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.finish_title_textView, "field 'finishTitleTextView'");
    target.finishTitleTextView = Utils.castView(view, R.id.finish_title_textView, "field 'finishTitleTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_textView, "field 'normalTitleTextView'");
    target.normalTitleTextView = Utils.castView(view, R.id.title_textView, "field 'normalTitleTextView'", TextView.class);
    // The back button both fills a field and gets a listener, and the description mentions both so
    // that a failure names the field and the handler.
    view = Utils.findRequiredView(source, R.id.title_left, "field 'backBtn' and method 'onClick'");
    target.backBtn = Utils.castView(view, R.id.title_left, "field 'backBtn'", ImageButton.class);
    // DebouncingOnClickListener drops a click that arrives while an earlier click from any
    // debouncing listener is still pending. The re-enable step is posted to the view, so rapid
    // taps across several of these controls reach onClick only once per cycle.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          // The clicked view is passed through unchanged, so onClick can switch on its id to tell
          // the back button from the other handled views.
          target.onClick(p0);
        }
      });
    // Share and the pedometer title view follow the same pattern and feed the same onClick.
    view = Utils.findRequiredView(source, R.id.title_right_share, "field 'shareBtn' and method 'onClick'");
    target.shareBtn = Utils.castView(view, R.id.title_right_share, "field 'shareBtn'", ImageButton.class);
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = Utils.findRequiredView(source, R.id.title_right_ped, "field 'pedBtn' and method 'onClick'");
    // pedBtn is a TextView rather than a button; any view type can carry the click listener.
    target.pedBtn = Utils.castView(view, R.id.title_right_ped, "field 'pedBtn'", TextView.class);
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = Utils.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
    target.titleLayout = Utils.castView(view, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.gps_data_layout, "field 'dataLayout'");
    target.dataLayout = Utils.castView(view, R.id.gps_data_layout, "field 'dataLayout'", RelativeLayout.class);
    // Starting a run goes through onClick like every other handled control here; this binding
    // wires no separate handler for it.
    view = Utils.findRequiredView(source, R.id.gps_running_button, "field 'startRunningBtn' and method 'onClick'");
    target.startRunningBtn = Utils.castView(view, R.id.gps_running_button, "field 'startRunningBtn'", Button.class);
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // The stop control gets a field but no listener here, so presses on it never reach onClick
    // through this binding.
    view = Utils.findRequiredView(source, R.id.gps_end_button, "field 'stopBtn'");
    target.stopBtn = Utils.castView(view, R.id.gps_end_button, "field 'stopBtn'", LongPressToFinishButton.class);
    // Pause and resume are RelativeLayout containers. Setting a click listener also makes a view
    // clickable, so they take taps without being buttons.
    view = Utils.findRequiredView(source, R.id.gps_pause_button, "field 'pauseBtn' and method 'onClick'");
    target.pauseBtn = Utils.castView(view, R.id.gps_pause_button, "field 'pauseBtn'", RelativeLayout.class);
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = Utils.findRequiredView(source, R.id.gps_resume_button, "field 'resumeBtn' and method 'onClick'");
    target.resumeBtn = Utils.castView(view, R.id.gps_resume_button, "field 'resumeBtn'", RelativeLayout.class);
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // The statistic and layout views bound from here to the map button are stored only and receive
    // no listener.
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
    // castView accepts only a GpsMapBlinkView or a subclass under gps_show_map_button and throws
    // for any other view class.
    view = Utils.findRequiredView(source, R.id.gps_show_map_button, "field 'gpsShowMapBtn' and method 'onClick'");
    target.gpsShowMapBtn = Utils.castView(view, R.id.gps_show_map_button, "field 'gpsShowMapBtn'", GpsMapBlinkView.class);
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = Utils.findRequiredView(source, R.id.gps_pause_bg, "field 'gpsPauseBgText'");
    target.gpsPauseBgText = Utils.castView(view, R.id.gps_pause_bg, "field 'gpsPauseBgText'", TextView.class);
    // history_btn fills gpsHisBtn, a Button, and adds one more source of clicks for onClick.
    view = Utils.findRequiredView(source, R.id.history_btn, "field 'gpsHisBtn' and method 'onClick'");
    target.gpsHisBtn = Utils.castView(view, R.id.history_btn, "field 'gpsHisBtn'", Button.class);
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = Utils.findRequiredView(source, R.id.gps_data_bottom_layout, "field 'gpsDataBottomLayout'");
    target.gpsDataBottomLayout = Utils.castView(view, R.id.gps_data_bottom_layout, "field 'gpsDataBottomLayout'", LinearLayout.class);
    // layerPedLayout is a container whose taps are routed to onClick as well.
    view = Utils.findRequiredView(source, R.id.layer_ped_layout, "field 'layerPedLayout' and method 'onClick'");
    target.layerPedLayout = Utils.castView(view, R.id.layer_ped_layout, "field 'layerPedLayout'", RelativeLayout.class);
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = Utils.findRequiredView(source, R.id.gps_map_layout, "field 'gpsMapLayout'");
    target.gpsMapLayout = Utils.castView(view, R.id.gps_map_layout, "field 'gpsMapLayout'", RelativeLayout.class);
    // resetLocBtn and narrowBtn, and later paceBtn and resetLocBtn2, all share the one onClick,
    // which has to tell them apart by the id of the view it gets.
    view = Utils.findRequiredView(source, R.id.reset_loc_btn, "field 'resetLocBtn' and method 'onClick'");
    target.resetLocBtn = Utils.castView(view, R.id.reset_loc_btn, "field 'resetLocBtn'", ImageButton.class);
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = Utils.findRequiredView(source, R.id.narrow_btn, "field 'narrowBtn' and method 'onClick'");
    target.narrowBtn = Utils.castView(view, R.id.narrow_btn, "field 'narrowBtn'", ImageButton.class);
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = Utils.findRequiredView(source, R.id.narrow_distance_textview, "field 'narrowDisTextView'");
    target.narrowDisTextView = Utils.castView(view, R.id.narrow_distance_textview, "field 'narrowDisTextView'", TextView.class);
    // narrowChronometer and chronometer are two separate Chronometer views; the binding only
    // stores them, so starting and stopping either one is up to the activity.
    view = Utils.findRequiredView(source, R.id.narrow_trace_timer, "field 'narrowChronometer'");
    target.narrowChronometer = Utils.castView(view, R.id.narrow_trace_timer, "field 'narrowChronometer'", Chronometer.class);
    view = Utils.findRequiredView(source, R.id.gps_map_data_layout, "field 'gpsMapDataLayout'");
    target.gpsMapDataLayout = Utils.castView(view, R.id.gps_map_data_layout, "field 'gpsMapDataLayout'", RelativeLayout.class);
    // The bmapView id is cast to the AMap 2D MapView. The binding only stores it, so the activity
    // remains responsible for forwarding the map's lifecycle calls.
    view = Utils.findRequiredView(source, R.id.bmapView, "field 'mMapView'");
    target.mMapView = Utils.castView(view, R.id.bmapView, "field 'mMapView'", MapView.class);
    view = Utils.findRequiredView(source, R.id.gps_signal_imageView, "field 'gpsSignalImageView'");
    target.gpsSignalImageView = Utils.castView(view, R.id.gps_signal_imageView, "field 'gpsSignalImageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.gps_signal_textView, "field 'gpsSignalTextView'");
    target.gpsSignalTextView = Utils.castView(view, R.id.gps_signal_textView, "field 'gpsSignalTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.gps_signal_left_textView, "field 'gpsSignalLeftTextView'");
    target.gpsSignalLeftTextView = Utils.castView(view, R.id.gps_signal_left_textView, "field 'gpsSignalLeftTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.gps_signal_layout, "field 'gpsSigalLayout'");
    target.gpsSigalLayout = Utils.castView(view, R.id.gps_signal_layout, "field 'gpsSigalLayout'", LinearLayout.class);
    // The finish layouts and the finish_* text and image views get fields but no listeners.
    view = Utils.findRequiredView(source, R.id.gps_finish_layout, "field 'gpsFinishLayout'");
    target.gpsFinishLayout = Utils.castView(view, R.id.gps_finish_layout, "field 'gpsFinishLayout'", RelativeLayout.class);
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
    // paceBtn is found under loc_pace_btn, so the field name and the id differ; the exception
    // message names the field.
    view = Utils.findRequiredView(source, R.id.loc_pace_btn, "field 'paceBtn' and method 'onClick'");
    target.paceBtn = Utils.castView(view, R.id.loc_pace_btn, "field 'paceBtn'", ImageButton.class);
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // resetLocBtn2 is a separate view from resetLocBtn with its own listener. Both forward to the
    // same onClick, so handling them alike there means checking both ids.
    view = Utils.findRequiredView(source, R.id.reset_loc_btn2, "field 'resetLocBtn2' and method 'onClick'");
    target.resetLocBtn2 = Utils.castView(view, R.id.reset_loc_btn2, "field 'resetLocBtn2'", ImageButton.class);
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = Utils.findRequiredView(source, R.id.gps_finish_share_layout, "field 'gpsFinishShareLayout'");
    target.gpsFinishShareLayout = Utils.castView(view, R.id.gps_finish_share_layout, "field 'gpsFinishShareLayout'", RelativeLayout.class);
    // The main chronometer is bound last; if this lookup fails, every earlier field is already set
    // on target.
    view = Utils.findRequiredView(source, R.id.trace_timer, "field 'chronometer'");
    target.chronometer = Utils.castView(view, R.id.trace_timer, "field 'chronometer'", Chronometer.class);
  }

  /**
   * Nulls each field that the constructor assigned; a second call throws instead of repeating the
   * work.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call fails with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields means any later call is rejected at the check
    // above.
    this.target = null;
    // Only fields are cleared; the click listeners set in the constructor stay on their views.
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
