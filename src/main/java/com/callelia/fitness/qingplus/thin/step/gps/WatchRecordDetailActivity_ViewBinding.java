/*
 * Wires the watch record detail screen into a WatchRecordDetailActivity: twelve display views plus
 * the share and back title buttons. The constructor finds each view by id in the source view,
 * casts it to the declared widget type and stores it in the matching activity field. The two
 * buttons also get click listeners that forward to the activity's single onClick. unbind releases
 * the target and nulls all fourteen fields, and may be called only once.
 */
package com.callelia.fitness.qingplus.thin.step.gps;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.callelia.fitness.R;

public class WatchRecordDetailActivity_ViewBinding<T extends WatchRecordDetailActivity> implements Unbinder {
  /**
   * The bound activity; it is set in the constructor and set to null by unbind, so its null state
   * marks a finished binding.
   */
  protected T target;

  public WatchRecordDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    // If the source lacks this id, findRequiredView throws IllegalStateException quoting the field
    // description, so every view listed here must exist in the layout.
    view = Utils.findRequiredView(source, R.id.gps_watch_screen_layout, "field 'gps_watch_screen_layout'");
    target.gps_watch_screen_layout = Utils.castView(view, R.id.gps_watch_screen_layout, "field 'gps_watch_screen_layout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.gps_watch_code_layout, "field 'gps_watch_code_layout'");
    // The code and record containers are cast to RelativeLayout while the screen container is a
    // LinearLayout; castView throws if the layout uses another widget type for any of them.
    target.gps_watch_code_layout = Utils.castView(view, R.id.gps_watch_code_layout, "field 'gps_watch_code_layout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.gps_watch_record_layout, "field 'gps_watch_record_layout'");
    target.gps_watch_record_layout = Utils.castView(view, R.id.gps_watch_record_layout, "field 'gps_watch_record_layout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.gps_watch_record_map_image, "field 'recordMapImage'");
    target.recordMapImage = Utils.castView(view, R.id.gps_watch_record_map_image, "field 'recordMapImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.gps_watch_record_title_textView, "field 'recordTitleTextView'");
    target.recordTitleTextView = Utils.castView(view, R.id.gps_watch_record_title_textView, "field 'recordTitleTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.gps_watch_record_distance_textview, "field 'recordDistanceTextView'");
    target.recordDistanceTextView = Utils.castView(view, R.id.gps_watch_record_distance_textview, "field 'recordDistanceTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.gps_watch_record_user_name_textview, "field 'recordUserNameTextView'");
    target.recordUserNameTextView = Utils.castView(view, R.id.gps_watch_record_user_name_textview, "field 'recordUserNameTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.gps_watch_record_user_id_textview, "field 'recordUserIdTextView'");
    target.recordUserIdTextView = Utils.castView(view, R.id.gps_watch_record_user_id_textview, "field 'recordUserIdTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.gps_watch_record_user_imageview, "field 'recordUserImageView'");
    target.recordUserImageView = Utils.castView(view, R.id.gps_watch_record_user_imageview, "field 'recordUserImageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.gps_watch_record_speed_textview, "field 'recordSpeedTextView'");
    target.recordSpeedTextView = Utils.castView(view, R.id.gps_watch_record_speed_textview, "field 'recordSpeedTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.gps_watch_record_totaltime_textview, "field 'recordTotalTimeTextView'");
    target.recordTotalTimeTextView = Utils.castView(view, R.id.gps_watch_record_totaltime_textview, "field 'recordTotalTimeTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.gps_watch_record_cal_textview, "field 'recordCalTextView'");
    target.recordCalTextView = Utils.castView(view, R.id.gps_watch_record_cal_textview, "field 'recordCalTextView'", TextView.class);
    // The view is found once and then serves both as the shareBtn field and as the click source,
    // so the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.title_right_share, "field 'shareBtn' and method 'onClick'");
    target.shareBtn = Utils.castView(view, R.id.title_right_share, "field 'shareBtn'", ImageButton.class);
    // DebouncingOnClickListener ignores a click that arrives before the main thread has re-enabled
    // clicks after the previous one, so a fast double tap on share reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // This calls the constructor's final target argument captured by the listener, not the
        // this.target field, so it does not depend on whether unbind has run.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_left, "field 'backBtn' and method 'onClick'");
    target.backBtn = Utils.castView(view, R.id.title_left, "field 'backBtn'", ImageButton.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // Back and share both call the same onClick, so the activity must tell them apart by the
        // id of the view passed in.
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, rather than nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.gps_watch_screen_layout = null;
    target.gps_watch_code_layout = null;
    target.gps_watch_record_layout = null;
    target.recordMapImage = null;
    target.recordTitleTextView = null;
    target.recordDistanceTextView = null;
    target.recordUserNameTextView = null;
    target.recordUserIdTextView = null;
    target.recordUserImageView = null;
    target.recordSpeedTextView = null;
    target.recordTotalTimeTextView = null;
    target.recordCalTextView = null;
    // Only the fields are cleared; the listeners set on the two buttons stay attached to the
    // views.
    target.shareBtn = null;
    target.backBtn = null;
  }
}
