/*
 * Binds the activity's views by ID into its fields and sends clicks on the four buttons to the
 * activity's onClick through debounced listeners. The one-argument constructor searches from the
 * window's decor view. Every lookup is required, so a missing ID or a view of the wrong type
 * throws while the binding is being built. unbind clears the fields and detaches the listeners,
 * and it can succeed only once, because a second call throws IllegalStateException.
 */
package com.callelia.fitness.business.outdoor.gps;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.callelia.fitness.R;

public class GpsRecordDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which also uses it to detect a second unbind.
   */
  private GpsRecordDetailActivity target;

  /**
   * The raw button views are kept here so that unbind can detach their click listeners after the
   * activity's fields are nulled.
   */
  private View shareBtn;
  private View backBtn;
  private View paceBtn;
  private View resetLocBtn;

  public GpsRecordDetailActivity_ViewBinding(GpsRecordDetailActivity target) {
    // The decor view is the root of the whole window, so views anywhere in the activity's layout
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  public GpsRecordDetailActivity_ViewBinding(final GpsRecordDetailActivity target, View source) {
    this.target = target;

    View view;
    target.finishTitleTextView = Utils.findRequiredViewAsType(source, R.id.finish_title_textView, "field 'finishTitleTextView'", TextView.class);
    target.finishDistanceTextView = Utils.findRequiredViewAsType(source, R.id.finish_distance_textview, "field 'finishDistanceTextView'", TextView.class);
    target.finishUserNameTextView = Utils.findRequiredViewAsType(source, R.id.finish_user_name_textview, "field 'finishUserNameTextView'", TextView.class);
    target.finishUserIdTextView = Utils.findRequiredViewAsType(source, R.id.finish_user_id_textview, "field 'finishUserIdTextView'", TextView.class);
    target.finishUserImageView = Utils.findRequiredViewAsType(source, R.id.finish_user_imageview, "field 'finishUserImageView'", ImageView.class);
    target.finishSpeedTextView = Utils.findRequiredViewAsType(source, R.id.finish_speed_textview, "field 'finishSpeedTextView'", TextView.class);
    target.finishTotalTimeTextView = Utils.findRequiredViewAsType(source, R.id.finish_totaltime_textview, "field 'finishTotalTimeTextView'", TextView.class);
    target.finishCalTextView = Utils.findRequiredViewAsType(source, R.id.finish_cal_textview, "field 'finishCalTextView'", TextView.class);
    // The view is first looked up as a plain View and then cast; the cast fails if the layout uses
    // a different widget type under this ID.
    view = Utils.findRequiredView(source, R.id.title_right_share, "field 'shareBtn' and method 'onClick'");
    target.shareBtn = Utils.castView(view, R.id.title_right_share, "field 'shareBtn'", ImageButton.class);
    shareBtn = view;
    // The debouncing listener ignores a click that arrives while an earlier click is still being
    // handled, so a double tap cannot start sharing twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_left, "field 'backBtn' and method 'onClick'");
    target.backBtn = Utils.castView(view, R.id.title_left, "field 'backBtn'", ImageButton.class);
    backBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.loc_pace_btn, "field 'paceBtn' and method 'onClick'");
    target.paceBtn = Utils.castView(view, R.id.loc_pace_btn, "field 'paceBtn'", ImageButton.class);
    paceBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reset_loc_btn, "field 'resetLocBtn' and method 'onClick'");
    target.resetLocBtn = Utils.castView(view, R.id.reset_loc_btn, "field 'resetLocBtn'", ImageButton.class);
    resetLocBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.gpsFinishShareLayout = Utils.findRequiredViewAsType(source, R.id.gps_finish_layout, "field 'gpsFinishShareLayout'", RelativeLayout.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'mMapView'", MapView.class);
  }

  @Override
  public void unbind() {
    GpsRecordDetailActivity target = this.target;
    // Prevents a second unbind from running on fields that have already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Listeners are removed through the copies held in this binding, because the activity's own
    // button fields were set to null just above.
    shareBtn.setOnClickListener(null);
    shareBtn = null;
    backBtn.setOnClickListener(null);
    backBtn = null;
    paceBtn.setOnClickListener(null);
    paceBtn = null;
    resetLocBtn.setOnClickListener(null);
    resetLocBtn = null;
  }
}
