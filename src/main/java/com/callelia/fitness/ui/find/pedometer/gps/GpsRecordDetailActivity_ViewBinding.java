/*
 * Wires the views of the GPS record detail screen to fields of its activity and sends clicks from
 * four image buttons to the activity's onClick. The constructor looks up each id under source,
 * checks the view's class with castView, and stores the view on the target. It also attaches a
 * debouncing listener wherever a click handler is declared. The first missing or mistyped view
 * throws, so fields bound after it stay unset. unbind clears the binder's own target first and
 * then nulls the fields it set, so it can run only once.
 */
package com.callelia.fitness.ui.find.pedometer.gps;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.amap.api.maps2d.MapView;
import com.callelia.fitness.R;

/**
 * T lets the same binder serve any subclass of GpsRecordDetailActivity; the fields are written
 * directly, so they must be reachable from this package.
 */
public class GpsRecordDetailActivity_ViewBinding<T extends GpsRecordDetailActivity> implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks a binder that has already been
   * unbound.
   */
  protected T target;

  public GpsRecordDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;
    // One local is reused for every lookup, so each setOnClickListener call must come right after
    // the findRequiredView of its own view, or the listener lands on the wrong view.
    View view;
    // findRequiredView throws if the layout lacks the id and names the field in the message, so
    // every bound id must exist in the layout.
    view = (View) Utils.findRequiredView(source, R.id.finish_title_textView, "field 'finishTitleTextView'");
    target.finishTitleTextView = (TextView) Utils.castView(view, R.id.finish_title_textView, "field 'finishTitleTextView'", TextView.class);
    view = (View) Utils.findRequiredView(source, R.id.finish_distance_textview, "field 'finishDistanceTextView'");
    target.finishDistanceTextView = (TextView) Utils.castView(view, R.id.finish_distance_textview, "field 'finishDistanceTextView'", TextView.class);
    view = (View) Utils.findRequiredView(source, R.id.finish_user_name_textview, "field 'finishUserNameTextView'");
    target.finishUserNameTextView = (TextView) Utils.castView(view, R.id.finish_user_name_textview, "field 'finishUserNameTextView'", TextView.class);
    view = (View) Utils.findRequiredView(source, R.id.finish_user_id_textview, "field 'finishUserIdTextView'");
    target.finishUserIdTextView = (TextView) Utils.castView(view, R.id.finish_user_id_textview, "field 'finishUserIdTextView'", TextView.class);
    view = (View) Utils.findRequiredView(source, R.id.finish_user_imageview, "field 'finishUserImageView'");
    target.finishUserImageView = (ImageView) Utils.castView(view, R.id.finish_user_imageview, "field 'finishUserImageView'", ImageView.class);
    view = (View) Utils.findRequiredView(source, R.id.finish_speed_textview, "field 'finishSpeedTextView'");
    target.finishSpeedTextView = (TextView) Utils.castView(view, R.id.finish_speed_textview, "field 'finishSpeedTextView'", TextView.class);
    view = (View) Utils.findRequiredView(source, R.id.finish_totaltime_textview, "field 'finishTotalTimeTextView'");
    target.finishTotalTimeTextView = (TextView) Utils.castView(view, R.id.finish_totaltime_textview, "field 'finishTotalTimeTextView'", TextView.class);
    view = (View) Utils.findRequiredView(source, R.id.finish_cal_textview, "field 'finishCalTextView'");
    target.finishCalTextView = (TextView) Utils.castView(view, R.id.finish_cal_textview, "field 'finishCalTextView'", TextView.class);
    // The message names both the field and the onClick method, because this single lookup serves
    // both bindings.
    view = (View) Utils.findRequiredView(source, R.id.title_right_share, "field 'shareBtn' and method 'onClick'");
    // The cast message names only the field, since a wrong view class can break only the field
    // assignment.
    target.shareBtn = (ImageButton) Utils.castView(view, R.id.title_right_share, "field 'shareBtn'", ImageButton.class);
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a quick double tap does not share or open the pace screen twice. All four buttons go
    // through the same onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This target is the final constructor parameter captured by the listener, not
        // this.target, so clicks still reach the activity after unbind has nulled the binder's
        // reference.
        target.onClick(p0);
      }
    });
    view = (View) Utils.findRequiredView(source, R.id.title_left, "field 'backBtn' and method 'onClick'");
    target.backBtn = (ImageButton) Utils.castView(view, R.id.title_left, "field 'backBtn'", ImageButton.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) Utils.findRequiredView(source, R.id.loc_pace_btn, "field 'paceBtn' and method 'onClick'");
    target.paceBtn = (ImageButton) Utils.castView(view, R.id.loc_pace_btn, "field 'paceBtn'", ImageButton.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) Utils.findRequiredView(source, R.id.reset_loc_btn, "field 'resetLocBtn' and method 'onClick'");
    target.resetLocBtn = (ImageButton) Utils.castView(view, R.id.reset_loc_btn, "field 'resetLocBtn'", ImageButton.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) Utils.findRequiredView(source, R.id.gps_finish_layout, "field 'gpsFinishShareLayout'");
    target.gpsFinishShareLayout = (RelativeLayout) Utils.castView(view, R.id.gps_finish_layout, "field 'gpsFinishShareLayout'", RelativeLayout.class);
    // The view under bmapView must be the amap 2D MapView class or a subclass; any other map view
    // class makes castView throw.
    view = (View) Utils.findRequiredView(source, R.id.bmapView, "field 'mMapView'");
    target.mMapView = (MapView) Utils.castView(view, R.id.bmapView, "field 'mMapView'", MapView.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local before the field is cleared, so the nulling below still has
    // an object to write to.
    T target = this.target;
    // A second call to unbind ends here, because the first call already set this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    // Only the fields are cleared, and the click listeners stay on the views. Code that reads
    // these fields after unbind gets null.
    target.finishTitleTextView = null;
    target.finishDistanceTextView = null;
    target.finishUserNameTextView = null;
    target.finishUserIdTextView = null;
    target.finishUserImageView = null;
    target.finishSpeedTextView = null;
    target.finishTotalTimeTextView = null;
    target.finishCalTextView = null;
    target.shareBtn = null;
    target.backBtn = null;
    target.paceBtn = null;
    target.resetLocBtn = null;
    target.gpsFinishShareLayout = null;
    target.mMapView = null;
  }
}
