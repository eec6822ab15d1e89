/*
 * Connects a content holder to the views inside its item view. The constructor looks up twelve
 * views by id and stores each in a field of the holder, and unbind later sets the same twelve
 * fields back to null. The binding keeps its own reference to the holder in target, which the
 * constructor sets and unbind clears. So the binding must be constructed first and unbound at most
 * once.
 */
package com.callelia.fitness.ui.slim.exercise;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;
import com.callelia.fitness.ui.slim.view.SportVideoGallery;

/**
 * Binds the content holder's fields from its item view. Every view is required, so a layout
 * missing any of these ids, or holding a different widget type, fails binding.
 */
public class TrainingSportDetailActivity$ContentHolder_ViewBinding<T extends TrainingSportDetailActivity.ContentHolder> implements Unbinder {
  /**
   * Non-null only between construction and the first unbind. Unbind relies on its being null to
   * detect a second call.
   */
  protected T target;

    public TrainingSportDetailActivity$ContentHolder_ViewBinding(final T target, View source) {
    // Stored before any lookup. If a later lookup throws, the fields already filled on the holder
    // stay set and this binding still refers to the holder.
    this.target = target;
        // Lookups only, with no listeners. Clicks for these views must be wired elsewhere.
        target.caloriesTextView = Utils.findRequiredViewAsType(source, R.id.training_content_calories_text, "field 'caloriesTextView'", TextView.class);
        target.countTextView = Utils.findRequiredViewAsType(source, R.id.training_content_count_text, "field 'countTextView'", TextView.class);
        target.minutesTextView = Utils.findRequiredViewAsType(source, R.id.training_content_minutes_text, "field 'minutesTextView'", TextView.class);
        target.videoPositionText = Utils.findRequiredViewAsType(source, R.id.video_position_text, "field 'videoPositionText'", TextView.class);
        // The cast is to the custom gallery type. Any other view type under this id fails binding.
        target.sportVideoGallery = Utils.findRequiredViewAsType(source, R.id.sport_gallery, "field 'sportVideoGallery'", SportVideoGallery.class);
        target.dayProgressText = Utils.findRequiredViewAsType(source, R.id.day_progress_text, "field 'dayProgressText'", TextView.class);
        target.daySelectButton = Utils.findRequiredViewAsType(source, R.id.training_select_btn, "field 'daySelectButton'", ImageView.class);
        target.doneUserList = Utils.findRequiredViewAsType(source, R.id.done_user_list, "field 'doneUserList'", RecyclerView.class);
        target.userImageLayout = Utils.findRequiredViewAsType(source, R.id.user_image_layout_new, "field 'userImageLayout'", RelativeLayout.class);
        target.apparatusLayout = Utils.findRequiredViewAsType(source, R.id.apparatus_layout, "field 'apparatusLayout'", LinearLayout.class);
        target.newImageLayout = Utils.findRequiredViewAsType(source, R.id.image_layout, "field 'newImageLayout'", LinearLayout.class);
        target.apparatusDevicesLayout = Utils.findRequiredViewAsType(source, R.id.sport_detail_devices_layout, "field 'apparatusDevicesLayout'", RelativeLayout.class);
    }

    @Override // butterknife.ButterKnife.ViewBinder
    public void unbind() {
    T target = this.target;
    // The first unbind sets target to null just below, so a second call reads null here and throws
    // instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
        // Each field set in the constructor is cleared here, twelve in both places. A field added
        // to the constructor but not here would keep its view after unbinding.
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
