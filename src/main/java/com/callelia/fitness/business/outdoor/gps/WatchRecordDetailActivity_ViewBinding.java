/*
 * Connects each @BindView field of WatchRecordDetailActivity to its view and later clears them,
 * through ButterKnife's Unbinder. The one-argument constructor searches the activity's decor view,
 * and the two-argument constructor searches any given root view. unbind nulls every bound field
 * and can succeed only once per instance.
 */
package com.callelia.fitness.business.outdoor.gps;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class WatchRecordDetailActivity_ViewBinding implements Unbinder {
  private WatchRecordDetailActivity target;

  public WatchRecordDetailActivity_ViewBinding(WatchRecordDetailActivity target) {
    // Looking views up from the decor view covers the whole window content set by the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public WatchRecordDetailActivity_ViewBinding(WatchRecordDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if an id is absent or the view has a different type, so the
    // layout must contain every listed id with a matching class.
    target.gps_watch_screen_layout = Utils.findRequiredViewAsType(source, R.id.gps_watch_screen_layout, "field 'gps_watch_screen_layout'", LinearLayout.class);
    target.gps_watch_code_layout = Utils.findRequiredViewAsType(source, R.id.gps_watch_code_layout, "field 'gps_watch_code_layout'", RelativeLayout.class);
    target.gps_watch_record_layout = Utils.findRequiredViewAsType(source, R.id.gps_watch_record_layout, "field 'gps_watch_record_layout'", RelativeLayout.class);
    target.recordMapImage = Utils.findRequiredViewAsType(source, R.id.gps_watch_record_map_image, "field 'recordMapImage'", ImageView.class);
    target.recordDistanceTextView = Utils.findRequiredViewAsType(source, R.id.gps_watch_record_distance_textview, "field 'recordDistanceTextView'", TextView.class);
    target.recordUserNameTextView = Utils.findRequiredViewAsType(source, R.id.gps_watch_record_user_name_textview, "field 'recordUserNameTextView'", TextView.class);
    target.recordUserIdTextView = Utils.findRequiredViewAsType(source, R.id.gps_watch_record_user_id_textview, "field 'recordUserIdTextView'", TextView.class);
    target.recordUserImageView = Utils.findRequiredViewAsType(source, R.id.gps_watch_record_user_imageview, "field 'recordUserImageView'", ImageView.class);
    target.recordSpeedTextView = Utils.findRequiredViewAsType(source, R.id.gps_watch_record_speed_textview, "field 'recordSpeedTextView'", TextView.class);
    target.recordTotalTimeTextView = Utils.findRequiredViewAsType(source, R.id.gps_watch_record_totaltime_textview, "field 'recordTotalTimeTextView'", TextView.class);
    target.recordCalTextView = Utils.findRequiredViewAsType(source, R.id.gps_watch_record_cal_textview, "field 'recordCalTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    WatchRecordDetailActivity target = this.target;
    // Calling unbind a second time throws here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields drops this binder's reference to the activity as well as
    // the activity's references to its views.
    this.target = null;

    target.gps_watch_screen_layout = null;
    target.gps_watch_code_layout = null;
    target.gps_watch_record_layout = null;
    target.recordMapImage = null;
    target.recordDistanceTextView = null;
    target.recordUserNameTextView = null;
    target.recordUserIdTextView = null;
    target.recordUserImageView = null;
    target.recordSpeedTextView = null;
    target.recordTotalTimeTextView = null;
    target.recordCalTextView = null;
  }
}
