package com.callelia.fitness.qingplus.thin.step.gps;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.amap.api.maps.MapView;
import com.callelia.fitness.R;

/**
 * Connects the activity's fields to views in its layout by id. Taps on the back, share, pace and
 * reset buttons are routed to the activity's onClick.
 */
public class GpsRecordDetailActivity$$ViewBinder<T extends GpsRecordDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when an id is absent from the layout. Every id bound here must
        // therefore exist in the activity's layout.
        view = finder.findRequiredView(source, R.id.finish_title_textView, "field 'finishTitleTextView'");
        target.finishTitleTextView = finder.castView(view, R.id.finish_title_textView, "field 'finishTitleTextView'");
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
        view = finder.findRequiredView(source, R.id.title_right_share, "field 'shareBtn' and method 'onClick'");
        target.shareBtn = finder.castView(view, R.id.title_right_share, "field 'shareBtn'");
        // DebouncingOnClickListener drops repeated taps that arrive before the previous one is
        // handled. A double tap thus does not start sharing or the pace page twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.title_left, "field 'backBtn' and method 'onClick'");
        target.backBtn = finder.castView(view, R.id.title_left, "field 'backBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.loc_pace_btn, "field 'paceBtn' and method 'onClick'");
        target.paceBtn = finder.castView(view, R.id.loc_pace_btn, "field 'paceBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.reset_loc_btn, "field 'resetLocBtn' and method 'onClick'");
        target.resetLocBtn = finder.castView(view, R.id.reset_loc_btn, "field 'resetLocBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onClick(p0);
            }
        });
        // The share layout and the map view are bound here. Both are later read when building the
        // share image.
        view = finder.findRequiredView(source, R.id.gps_finish_layout, "field 'gpsFinishShareLayout'");
        target.gpsFinishShareLayout = finder.castView(view, R.id.gps_finish_layout, "field 'gpsFinishShareLayout'");
        view = finder.findRequiredView(source, R.id.bmapView, "field 'mMapView'");
        target.mMapView = finder.castView(view, R.id.bmapView, "field 'mMapView'");
    }

    @Override
    public void unbind(T target) {
        // Clears every bound view, so the activity keeps no view references after unbinding.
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
