package com.callelia.fitness.ui.slim.exercise;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.callelia.fitness.R;

/**
 * Binds the finish screen views by id. A missing id or a view of the wrong type fails the bind
 * instead of leaving a field null.
 */
public class TrainingSportFinishActivity$$ViewBinder<T extends TrainingSportFinishActivity> implements ButterKnife.ViewBinder<T> {
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view = (View) finder.findRequiredView(source, R.id.finish_time_text, "field 'finishTimeText'");
        target.finishTimeText = (TextView) finder.castView(view, R.id.finish_time_text, "field 'finishTimeText'");
        view = (View) finder.findRequiredView(source, R.id.kcal_text, "field 'kcalText'");
        target.kcalText = (TextView) finder.castView(view, R.id.kcal_text, "field 'kcalText'");
        view = (View) finder.findRequiredView(source, R.id.kcal_like_text, "field 'kcalLikeText'");
        target.kcalLikeText = (TextView) finder.castView(view, R.id.kcal_like_text, "field 'kcalLikeText'");
        view = (View) finder.findRequiredView(source, R.id.consume_time_text, "field 'consumeTimeText'");
        target.consumeTimeText = (TextView) finder.castView(view, R.id.consume_time_text, "field 'consumeTimeText'");
        view = (View) finder.findRequiredView(source, R.id.sport_num_text, "field 'sportNumText'");
        target.sportNumText = (TextView) finder.castView(view, R.id.sport_num_text, "field 'sportNumText'");
        view = (View) finder.findRequiredView(source, R.id.add_feed_btn, "field 'addFeedBtn'");
        target.addFeedBtn = (Button) finder.castView(view, R.id.add_feed_btn, "field 'addFeedBtn'");
        view = (View) finder.findRequiredView(source, R.id.close_img, "field 'closeImg'");
        target.closeImg = (ImageView) finder.castView(view, R.id.close_img, "field 'closeImg'");
    }

    public void unbind(T target) {
        target.finishTimeText = null;
        target.kcalText = null;
        target.kcalLikeText = null;
        target.consumeTimeText = null;
        target.sportNumText = null;
        target.addFeedBtn = null;
        target.closeImg = null;
    }
}
