/*
 * Wires GpsMainActivity to its layout. The constructor looks up every view the activity reads,
 * stores each in the matching field, and attaches a debounced click listener to each of nine ids;
 * all nine forward to the activity's onClick. unbind reverses both steps by nulling the fields and
 * removing the listeners, and it may run only once. Any id missing from the layout, or a view of
 * the wrong class, makes the constructor throw, so the layout, the activity's fields and this
 * class must change together.
 */
package com.callelia.fitness.business.outdoor.gps;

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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

/** Binds the views GpsMainActivity reads and sends the clicks of its @OnClick ids to onClick. */
public class GpsMainActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses it to tell a first call from a repeat.
   */
  private GpsMainActivity target;

  /**
   * Holds the nine views that get click listeners, in the same order as the ids array, so unbind
   * can remove those listeners. Its length must equal the number of ids.
   */
  private final View[] clickViews = new View[9];

  public GpsMainActivity_ViewBinding(GpsMainActivity target) {
    // Uses the window's decor view as the root, so every id is searched in the activity's whole
    // view tree. The activity's content must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public GpsMainActivity_ViewBinding(final GpsMainActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field when its id is absent or its view
    // is not of the given class. The quoted field name is used only in that error text.
    target.shareBtn = Utils.findRequiredViewAsType(source, R.id.title_right_share, "field 'shareBtn'", ImageButton.class);
    target.normalTitleTextView = Utils.findRequiredViewAsType(source, R.id.normal_title_textView, "field 'normalTitleTextView'", TextView.class);
    target.narrowBtn = Utils.findRequiredViewAsType(source, R.id.narrow_btn, "field 'narrowBtn'", ImageButton.class);
    target.resetLocBtn = Utils.findRequiredViewAsType(source, R.id.reset_loc_btn, "field 'resetLocBtn'", ImageButton.class);
    target.resetLocBtn2 = Utils.findRequiredViewAsType(source, R.id.reset_loc_btn2, "field 'resetLocBtn2'", ImageButton.class);
    target.historyBtn = Utils.findRequiredViewAsType(source, R.id.history_btn, "field 'historyBtn'", RelativeLayout.class);
    target.paceBtn = Utils.findRequiredViewAsType(source, R.id.loc_pace_btn, "field 'paceBtn'", ImageButton.class);
    target.paceTextView = Utils.findRequiredViewAsType(source, R.id.gps_show_pace_textView, "field 'paceTextView'", TextView.class);
    target.chronometer = Utils.findRequiredViewAsType(source, R.id.gps_show_timer_chronometer, "field 'chronometer'", Chronometer.class);
    target.distanceTextView = Utils.findRequiredViewAsType(source, R.id.gps_show_distance_textView, "field 'distanceTextView'", TextView.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.gps_start_layout, "field 'titleLayout'", RelativeLayout.class);
    target.gpsControlLayout = Utils.findRequiredViewAsType(source, R.id.gps_control_layout, "field 'gpsControlLayout'", RelativeLayout.class);
    target.pauseBtn = Utils.findRequiredViewAsType(source, R.id.gps_show_pause_button, "field 'pauseBtn'", Button.class);
    target.resumeBtn = Utils.findRequiredViewAsType(source, R.id.gps_show_resume_button, "field 'resumeBtn'", Button.class);
    // stopBtn is bound as LongPressToFinishButton, so the layout must use that class at this id.
    // This id is not among the click ids below.
    target.stopBtn = Utils.findRequiredViewAsType(source, R.id.gps_show_stop_button, "field 'stopBtn'", LongPressToFinishButton.class);
    target.tipsTextView = Utils.findRequiredViewAsType(source, R.id.gps_end_textView, "field 'tipsTextView'", TextView.class);
    target.startRunningBtn = Utils.findRequiredViewAsType(source, R.id.gps_running_button, "field 'startRunningBtn'", Button.class);
    target.gpsSigalLayout = Utils.findRequiredViewAsType(source, R.id.gps_siganl_layout, "field 'gpsSigalLayout'", LinearLayout.class);
    target.gpsSignalTextView = Utils.findRequiredViewAsType(source, R.id.gps_siganl_textView, "field 'gpsSignalTextView'", TextView.class);
    target.countDownText = Utils.findRequiredViewAsType(source, R.id.gps_start_count_down_textView, "field 'countDownText'", TextView.class);
    target.calsTextView = Utils.findRequiredViewAsType(source, R.id.gps_show_cals_textView, "field 'calsTextView'", TextView.class);
    target.gpsEndLayout = Utils.findRequiredViewAsType(source, R.id.gps_end_layout, "field 'gpsEndLayout'", RelativeLayout.class);
    target.gpsMapLayout = Utils.findRequiredViewAsType(source, R.id.gps_show_map_layout, "field 'gpsMapLayout'", RelativeLayout.class);
    target.gpsMapDataLayout = Utils.findRequiredViewAsType(source, R.id.gps_map_data_layout, "field 'gpsMapDataLayout'", RelativeLayout.class);
    target.gpsShowMapBtn = Utils.findRequiredViewAsType(source, R.id.gps_show_map_button, "field 'gpsShowMapBtn'", GpsMapBlinkView.class);
    target.gpsNormalLayout = Utils.findRequiredViewAsType(source, R.id.gps_normal_layout, "field 'gpsNormalLayout'", RelativeLayout.class);
    target.narrowDisTextView = Utils.findRequiredViewAsType(source, R.id.narrow_distance_textView, "field 'narrowDisTextView'", TextView.class);
    target.narrowChronometer = Utils.findRequiredViewAsType(source, R.id.narrow_timer_chronometer, "field 'narrowChronometer'", Chronometer.class);
    target.gpsFinishLayout = Utils.findRequiredViewAsType(source, R.id.gps_finish_layout, "field 'gpsFinishLayout'", RelativeLayout.class);
    target.gpsFinishShareLayout = Utils.findRequiredViewAsType(source, R.id.gps_finish_share_layout, "field 'gpsFinishShareLayout'", RelativeLayout.class);
    target.finishTitleTextView = Utils.findRequiredViewAsType(source, R.id.finish_title_textView, "field 'finishTitleTextView'", TextView.class);
    target.finishUserImageView = Utils.findRequiredViewAsType(source, R.id.finish_user_imageView, "field 'finishUserImageView'", ImageView.class);
    target.finishUserNameTextView = Utils.findRequiredViewAsType(source, R.id.finish_user_name_textView, "field 'finishUserNameTextView'", TextView.class);
    target.finishUserIdTextView = Utils.findRequiredViewAsType(source, R.id.finish_user_id_textView, "field 'finishUserIdTextView'", TextView.class);
    target.finishTotalTimeTextView = Utils.findRequiredViewAsType(source, R.id.finish_total_time_textView, "field 'finishTotalTimeTextView'", TextView.class);
    target.finishCalTextView = Utils.findRequiredViewAsType(source, R.id.finish_cals_textView, "field 'finishCalTextView'", TextView.class);
    target.finishDistanceTextView = Utils.findRequiredViewAsType(source, R.id.finish_distance_textView, "field 'finishDistanceTextView'", TextView.class);
    target.finishSpeedTextView = Utils.findRequiredViewAsType(source, R.id.finish_pace_textView, "field 'finishSpeedTextView'", TextView.class);
    // The map view is only found and stored here; nothing in this class calls its lifecycle
    // methods.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", MapView.class);
    target.gpsSignalLeftTextView = Utils.findRequiredViewAsType(source, R.id.gps_signal_left_textView, "field 'gpsSignalLeftTextView'", TextView.class);
    target.gpsSignalImageView = Utils.findRequiredViewAsType(source, R.id.gps_signal_imageView, "field 'gpsSignalImageView'", ImageView.class);
    // The order of the ids fixes which slot of clickViews each view takes. A view can be both a
    // field above and a click target here, as with the share and map buttons.
    int[] ids = {R.id.title_right_share, R.id.narrow_btn, R.id.reset_loc_btn, R.id.reset_loc_btn2, R.id.gps_show_map_button, R.id.gps_running_button, R.id.loc_pace_btn, R.id.gps_pause_button, R.id.gps_resume_button};
    for (int i = 0; i < ids.length; i++) {
      // The message names the onClick method, so a missing id reports which handler lost its view.
      clickViews[i] = Utils.findRequiredView(source, ids[i], "method 'onClick'");
      // A DebouncingOnClickListener drops a click that arrives before the main thread's next pass
      // after an accepted one. A quick double tap on, say, the start button therefore reaches
      // onClick only once.
      clickViews[i].setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // All nine ids reach the same onClick with the clicked view, so onClick must use the
          // view's id to tell them apart.
          target.onClick(p0);
        }
      });
    }
  }

  @Override
  public void unbind() {
    GpsMainActivity target = this.target;
    // A second unbind throws instead of doing nothing, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind fail at the check above.
    this.target = null;

    // Nulling the fields drops the activity's references to its views; using any of them after
    // unbind throws a NullPointerException.
    target.shareBtn = null;
    target.normalTitleTextView = null;
    target.narrowBtn = null;
    target.resetLocBtn = null;
    target.resetLocBtn2 = null;
    target.historyBtn = null;
    target.paceBtn = null;
    target.paceTextView = null;
    target.chronometer = null;
    target.distanceTextView = null;
    target.titleLayout = null;
    target.gpsControlLayout = null;
    target.pauseBtn = null;
    target.resumeBtn = null;
    target.stopBtn = null;
    target.tipsTextView = null;
    target.startRunningBtn = null;
    target.gpsSigalLayout = null;
    target.gpsSignalTextView = null;
    target.countDownText = null;
    target.calsTextView = null;
    target.gpsEndLayout = null;
    target.gpsMapLayout = null;
    target.gpsMapDataLayout = null;
    target.gpsShowMapBtn = null;
    target.gpsNormalLayout = null;
    target.narrowDisTextView = null;
    target.narrowChronometer = null;
    target.gpsFinishLayout = null;
    target.gpsFinishShareLayout = null;
    target.finishTitleTextView = null;
    target.finishUserImageView = null;
    target.finishUserNameTextView = null;
    target.finishUserIdTextView = null;
    target.finishTotalTimeTextView = null;
    target.finishCalTextView = null;
    target.finishDistanceTextView = null;
    target.finishSpeedTextView = null;
    target.mMapView = null;
    target.gpsSignalLeftTextView = null;
    target.gpsSignalImageView = null;

    // The constructor filled every slot, so none is null here. Removing the listeners and clearing
    // the slots stops these views from forwarding clicks to the activity.
    for (int i = 0; i < clickViews.length; i++) {
      clickViews[i].setOnClickListener(null);
      clickViews[i] = null;
    }
  }
}
