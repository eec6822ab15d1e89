/*
 * Fills the fields of a TrainingSportDetailActivity.HeadHolder from its header view, and hooks the
 * slim_training_desc_img view to the holder's showDesc method. Seven views are found by id and
 * cast to TextView or RatingBar. The eighth is looked up only to attach a listener and is kept in
 * no field. unbind clears the seven fields and can run only once.
 */
package com.callelia.fitness.ui.slim.exercise;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.callelia.fitness.R;

public class TrainingSportDetailActivity$HeadHolder_ViewBinding<T extends TrainingSportDetailActivity.HeadHolder> implements Unbinder {
  protected T target;

    public TrainingSportDetailActivity$HeadHolder_ViewBinding(final T target, View source) {
    this.target = target;
        // Each lookup throws IllegalStateException if the id is absent under source, and the
        // quoted text names the field in that message.
        View view = Utils.findRequiredView(source, R.id.tranning_sport_name, "field 'sportNameText'");
        target.sportNameText = Utils.castView(view, R.id.tranning_sport_name, "field 'sportNameText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tranning_sport_days, "field 'sportDaysText'");
        target.sportDaysText = Utils.castView(view, R.id.tranning_sport_days, "field 'sportDaysText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.sport_detail_ratingbar, "field 'sportStrengthBar'");
        // sport_detail_ratingbar must be a RatingBar or a subclass, or castView throws.
        target.sportStrengthBar = Utils.castView(view, R.id.sport_detail_ratingbar, "field 'sportStrengthBar'", RatingBar.class);
        view = Utils.findRequiredView(source, R.id.sport_detail_body, "field 'sportBodyText'");
        target.sportBodyText = Utils.castView(view, R.id.sport_detail_body, "field 'sportBodyText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tranning_sport_devices, "field 'sportDevicesText'");
        target.sportDevicesText = Utils.castView(view, R.id.tranning_sport_devices, "field 'sportDevicesText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.sport_detail_joined, "field 'joinedText'");
        target.joinedText = Utils.castView(view, R.id.sport_detail_joined, "field 'joinedText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tag_text, "field 'sportTagText'");
        target.sportTagText = Utils.castView(view, R.id.tag_text, "field 'sportTagText'", TextView.class);
        // No field holds this view, so unbind has nothing to null for it.
        Utils.findRequiredView(source, R.id.slim_training_desc_img, "method 'showDesc'").setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                // DebouncingOnClickListener drops a repeat click that arrives before the pending
                // one is released, so a double tap reaches showDesc once. target is final so that
                // this anonymous class can capture it.
                target.showDesc(p0);
            }
        });
    }

    public void unbind() {
    T target = this.target;
    // Throws on a second call, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
        target.sportNameText = null;
        target.sportDaysText = null;
        target.sportStrengthBar = null;
        target.sportBodyText = null;
        target.sportDevicesText = null;
        target.joinedText = null;
        target.sportTagText = null;
    }
}
