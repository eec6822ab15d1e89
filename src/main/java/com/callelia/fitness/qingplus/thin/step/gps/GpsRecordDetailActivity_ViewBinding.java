/*
 * Binds GpsRecordDetailActivity to fourteen views by id: eight text and image views, four image
 * buttons, a RelativeLayout and an AMap MapView. The constructor finds each id under source, casts
 * the view to the field's declared type and stores it. The four buttons also get listeners that
 * pass the tapped view to target.onClick. unbind nulls all fourteen fields, so the activity must
 * not read them afterwards.
 */
package com.callelia.fitness.qingplus.thin.step.gps;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.amap.api.maps.MapView;
import com.callelia.fitness.R;

/**
 * Connects the activity's fields to views in its layout by id. Taps on the back, share, pace and
 * reset buttons are routed to the activity's onClick.
 */
public class GpsRecordDetailActivity_ViewBinding<T extends GpsRecordDetailActivity> implements Unbinder {
  protected T target;

    /**
     * Lookups run in the order written. If one throws, the fields and listeners set before it stay
     * in place and the later ones stay unset.
     */
    public GpsRecordDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;
        View view;
        // findRequiredView throws when an id is absent from the layout. Every id bound here must
        // therefore exist in the activity's layout.
        view = Utils.findRequiredView(source, R.id.finish_title_textView, "field 'finishTitleTextView'");
        // castView checks this element against TextView. An element of another type makes binding
        // fail at this line, and the message names the field.
        target.finishTitleTextView = Utils.castView(view, R.id.finish_title_textView, "field 'finishTitleTextView'", TextView.class);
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
        // The label names both the field and the onClick binding because the same view feeds both,
        // so a missing id reports both.
        view = Utils.findRequiredView(source, R.id.title_right_share, "field 'shareBtn' and method 'onClick'");
        target.shareBtn = Utils.castView(view, R.id.title_right_share, "field 'shareBtn'", ImageButton.class);
        // DebouncingOnClickListener drops repeated taps that arrive before the previous one is
        // handled. A double tap thus does not start sharing or the pace page twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                // All four listeners call the same onClick with the tapped view, so onClick has to
                // tell the buttons apart by that view, for example by its id.
                target.onClick(p0);
            }
        });
        // In this layout title_left must be an ImageButton, since castView checks it against that
        // type.
        view = Utils.findRequiredView(source, R.id.title_left, "field 'backBtn' and method 'onClick'");
        target.backBtn = Utils.castView(view, R.id.title_left, "field 'backBtn'", ImageButton.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onClick(p0);
            }
        });
        // Each listener attaches to the view found just before it, so a lookup and its listener
        // block must stay next to each other.
        view = Utils.findRequiredView(source, R.id.loc_pace_btn, "field 'paceBtn' and method 'onClick'");
        target.paceBtn = Utils.castView(view, R.id.loc_pace_btn, "field 'paceBtn'", ImageButton.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.reset_loc_btn, "field 'resetLocBtn' and method 'onClick'");
        target.resetLocBtn = Utils.castView(view, R.id.reset_loc_btn, "field 'resetLocBtn'", ImageButton.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onClick(p0);
            }
        });
        // The share layout and the map view are bound here. Both are later read when building the
        // share image.
        view = Utils.findRequiredView(source, R.id.gps_finish_layout, "field 'gpsFinishShareLayout'");
        // The field gpsFinishShareLayout takes the view with id gps_finish_layout. Field name and
        // id differ, so searching for one name will not find the other.
        target.gpsFinishShareLayout = Utils.castView(view, R.id.gps_finish_layout, "field 'gpsFinishShareLayout'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.bmapView, "field 'mMapView'");
        // The binder only stores the map view reference and calls none of its methods.
        target.mMapView = Utils.castView(view, R.id.bmapView, "field 'mMapView'", MapView.class);
    }

    @Override
    public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a second unbind throws IllegalStateException instead of nulling
    // the fields again.
    this.target = null;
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
        // The four click listeners are not removed here, so they stay on their views and keep
        // their reference to target.
        target.mMapView = null;
    }
}
