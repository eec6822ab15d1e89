package com.callelia.fitness.ui.slim.exercise;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.callelia.fitness.R;
import com.callelia.fitness.ui.slim.view.SportVideoGallery;

/**
 * Binds the content holder's fields from its item view. Every view is required, so a layout
 * missing any of these ids, or holding a different widget type, fails binding.
 */
public class TrainingSportDetailActivity$ContentHolder$$ViewBinder<T extends TrainingSportDetailActivity.ContentHolder> implements ButterKnife.ViewBinder<T> {
    @Override // butterknife.ButterKnife.ViewBinder
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Lookups only, with no listeners. Clicks for these views must be wired elsewhere.
        target.caloriesTextView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.training_content_calories_text, "field 'caloriesTextView'"), R.id.training_content_calories_text, "field 'caloriesTextView'");
        target.countTextView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.training_content_count_text, "field 'countTextView'"), R.id.training_content_count_text, "field 'countTextView'");
        target.minutesTextView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.training_content_minutes_text, "field 'minutesTextView'"), R.id.training_content_minutes_text, "field 'minutesTextView'");
        target.videoPositionText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.video_position_text, "field 'videoPositionText'"), R.id.video_position_text, "field 'videoPositionText'");
        // The cast is to the custom gallery type. Any other view type under this id fails binding.
        target.sportVideoGallery = (SportVideoGallery) finder.castView((View) finder.findRequiredView(source, R.id.sport_gallery, "field 'sportVideoGallery'"), R.id.sport_gallery, "field 'sportVideoGallery'");
        target.dayProgressText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.day_progress_text, "field 'dayProgressText'"), R.id.day_progress_text, "field 'dayProgressText'");
        target.daySelectButton = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.training_select_btn, "field 'daySelectButton'"), R.id.training_select_btn, "field 'daySelectButton'");
        target.doneUserList = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.done_user_list, "field 'doneUserList'"), R.id.done_user_list, "field 'doneUserList'");
        target.userImageLayout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.user_image_layout_new, "field 'userImageLayout'"), R.id.user_image_layout_new, "field 'userImageLayout'");
        target.apparatusLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.apparatus_layout, "field 'apparatusLayout'"), R.id.apparatus_layout, "field 'apparatusLayout'");
        target.newImageLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.image_layout, "field 'newImageLayout'"), R.id.image_layout, "field 'newImageLayout'");
        target.apparatusDevicesLayout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.sport_detail_devices_layout, "field 'apparatusDevicesLayout'"), R.id.sport_detail_devices_layout, "field 'apparatusDevicesLayout'");
    }

    @Override // butterknife.ButterKnife.ViewBinder
    public void unbind(T target) {
        target.caloriesTextView = null;
        target.countTextView = null;
        target.minutesTextView = null;
        target.videoPositionText = null;
        target.sportVideoGallery = null;
        target.dayProgressText = null;
        target.daySelectButton = null;
        target.doneUserList = null;
        target.userImageLayout = null;
        target.apparatusLayout = null;
        target.newImageLayout = null;
        target.apparatusDevicesLayout = null;
    }
}
