package com.callelia.fitness.ui.find.pedometer.gps;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.amap.api.maps2d.MapView;
import com.callelia.fitness.R;

public class GpsRecordDetailActivity$$ViewBinder<T extends GpsRecordDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the layout lacks the id and names the field in the message, so
    // every bound id must exist in the layout.
    view = (View) finder.findRequiredView(source, R.id.finish_title_textView, "field 'finishTitleTextView'");
    target.finishTitleTextView = (TextView) finder.castView(view, R.id.finish_title_textView, "field 'finishTitleTextView'");
    view = (View) finder.findRequiredView(source, R.id.finish_distance_textview, "field 'finishDistanceTextView'");
    target.finishDistanceTextView = (TextView) finder.castView(view, R.id.finish_distance_textview, "field 'finishDistanceTextView'");
    view = (View) finder.findRequiredView(source, R.id.finish_user_name_textview, "field 'finishUserNameTextView'");
    target.finishUserNameTextView = (TextView) finder.castView(view, R.id.finish_user_name_textview, "field 'finishUserNameTextView'");
    view = (View) finder.findRequiredView(source, R.id.finish_user_id_textview, "field 'finishUserIdTextView'");
    target.finishUserIdTextView = (TextView) finder.castView(view, R.id.finish_user_id_textview, "field 'finishUserIdTextView'");
    view = (View) finder.findRequiredView(source, R.id.finish_user_imageview, "field 'finishUserImageView'");
    target.finishUserImageView = (ImageView) finder.castView(view, R.id.finish_user_imageview, "field 'finishUserImageView'");
    view = (View) finder.findRequiredView(source, R.id.finish_speed_textview, "field 'finishSpeedTextView'");
    target.finishSpeedTextView = (TextView) finder.castView(view, R.id.finish_speed_textview, "field 'finishSpeedTextView'");
    view = (View) finder.findRequiredView(source, R.id.finish_totaltime_textview, "field 'finishTotalTimeTextView'");
    target.finishTotalTimeTextView = (TextView) finder.castView(view, R.id.finish_totaltime_textview, "field 'finishTotalTimeTextView'");
    view = (View) finder.findRequiredView(source, R.id.finish_cal_textview, "field 'finishCalTextView'");
    target.finishCalTextView = (TextView) finder.castView(view, R.id.finish_cal_textview, "field 'finishCalTextView'");
    view = (View) finder.findRequiredView(source, R.id.title_right_share, "field 'shareBtn' and method 'onClick'");
    target.shareBtn = (ImageButton) finder.castView(view, R.id.title_right_share, "field 'shareBtn'");
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a quick double tap does not share or open the pace screen twice. All four buttons go
    // through the same onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.title_left, "field 'backBtn' and method 'onClick'");
    target.backBtn = (ImageButton) finder.castView(view, R.id.title_left, "field 'backBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.loc_pace_btn, "field 'paceBtn' and method 'onClick'");
    target.paceBtn = (ImageButton) finder.castView(view, R.id.loc_pace_btn, "field 'paceBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.reset_loc_btn, "field 'resetLocBtn' and method 'onClick'");
    target.resetLocBtn = (ImageButton) finder.castView(view, R.id.reset_loc_btn, "field 'resetLocBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.gps_finish_layout, "field 'gpsFinishShareLayout'");
    target.gpsFinishShareLayout = (RelativeLayout) finder.castView(view, R.id.gps_finish_layout, "field 'gpsFinishShareLayout'");
    view = (View) finder.findRequiredView(source, R.id.bmapView, "field 'mMapView'");
    target.mMapView = (MapView) finder.castView(view, R.id.bmapView, "field 'mMapView'");
  }

  @Override
  public void unbind(T target) {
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
