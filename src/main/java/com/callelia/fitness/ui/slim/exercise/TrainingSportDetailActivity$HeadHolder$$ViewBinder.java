package com.callelia.fitness.ui.slim.exercise;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.callelia.fitness.R;

/**
 * Binds the HeadHolder fields by view id. findRequiredView fails the bind if an id is missing from
 * the layout, and castView fails it if the view has the wrong type, so no field is left silently
 * null.
 */
public class TrainingSportDetailActivity$HeadHolder$$ViewBinder<T extends TrainingSportDetailActivity.HeadHolder> implements ButterKnife.ViewBinder<T> {
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view = (View) finder.findRequiredView(source, R.id.tranning_sport_name, "field 'sportNameText'");
        target.sportNameText = (TextView) finder.castView(view, R.id.tranning_sport_name, "field 'sportNameText'");
        view = (View) finder.findRequiredView(source, R.id.tranning_sport_days, "field 'sportDaysText'");
        target.sportDaysText = (TextView) finder.castView(view, R.id.tranning_sport_days, "field 'sportDaysText'");
        view = (View) finder.findRequiredView(source, R.id.sport_detail_ratingbar, "field 'sportStrengthBar'");
        target.sportStrengthBar = (RatingBar) finder.castView(view, R.id.sport_detail_ratingbar, "field 'sportStrengthBar'");
        view = (View) finder.findRequiredView(source, R.id.sport_detail_body, "field 'sportBodyText'");
        target.sportBodyText = (TextView) finder.castView(view, R.id.sport_detail_body, "field 'sportBodyText'");
        view = (View) finder.findRequiredView(source, R.id.tranning_sport_devices, "field 'sportDevicesText'");
        target.sportDevicesText = (TextView) finder.castView(view, R.id.tranning_sport_devices, "field 'sportDevicesText'");
        view = (View) finder.findRequiredView(source, R.id.sport_detail_joined, "field 'joinedText'");
        target.joinedText = (TextView) finder.castView(view, R.id.sport_detail_joined, "field 'joinedText'");
        view = (View) finder.findRequiredView(source, R.id.tag_text, "field 'sportTagText'");
        target.sportTagText = (TextView) finder.castView(view, R.id.tag_text, "field 'sportTagText'");
        ((View) finder.findRequiredView(source, R.id.slim_training_desc_img, "method 'showDesc'")).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.showDesc(p0);
            }
        });
    }

    /**
     * Only the fields are cleared here. The click listener set on slim_training_desc_img stays
     * attached to that view. Any new bound field must be nulled here too.
     */
    public void unbind(T target) {
        target.sportNameText = null;
        target.sportDaysText = null;
        target.sportStrengthBar = null;
        target.sportBodyText = null;
        target.sportDevicesText = null;
        target.joinedText = null;
        target.sportTagText = null;
    }
}
