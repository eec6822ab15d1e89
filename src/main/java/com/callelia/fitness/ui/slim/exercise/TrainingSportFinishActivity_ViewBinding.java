/*
 * Attaches the finish screen's seven views to fields of the activity and later clears them. The
 * constructor finds each view by id and casts it to the field's type, and unbind nulls the same
 * seven fields. The target reference is the shared state: it is set on construction and cleared by
 * the first unbind, which makes any second unbind throw.
 */
package com.callelia.fitness.ui.slim.exercise;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

/**
 * Binds the finish screen views by id. A missing id or a view of the wrong type fails the bind
 * instead of leaving a field null.
 */
public class TrainingSportFinishActivity_ViewBinding<T extends TrainingSportFinishActivity> implements Unbinder {
  protected T target;

    public TrainingSportFinishActivity_ViewBinding(final T target, View source) {
    this.target = target;
        // The single view variable is reused for each pair of calls. Each castView is given the id
        // just looked up, so the id in both calls of a pair must match.
        View view = Utils.findRequiredView(source, R.id.finish_time_text, "field 'finishTimeText'");
        target.finishTimeText = Utils.castView(view, R.id.finish_time_text, "field 'finishTimeText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.kcal_text, "field 'kcalText'");
        target.kcalText = Utils.castView(view, R.id.kcal_text, "field 'kcalText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.kcal_like_text, "field 'kcalLikeText'");
        target.kcalLikeText = Utils.castView(view, R.id.kcal_like_text, "field 'kcalLikeText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.consume_time_text, "field 'consumeTimeText'");
        target.consumeTimeText = Utils.castView(view, R.id.consume_time_text, "field 'consumeTimeText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.sport_num_text, "field 'sportNumText'");
        target.sportNumText = Utils.castView(view, R.id.sport_num_text, "field 'sportNumText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.add_feed_btn, "field 'addFeedBtn'");
        // addFeedBtn is bound only as a Button field. No click listener is attached here.
        target.addFeedBtn = Utils.castView(view, R.id.add_feed_btn, "field 'addFeedBtn'", Button.class);
        view = Utils.findRequiredView(source, R.id.close_img, "field 'closeImg'");
        target.closeImg = Utils.castView(view, R.id.close_img, "field 'closeImg'", ImageView.class);
    }

    public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the null check above throws on any later call.
    this.target = null;
        target.finishTimeText = null;
        target.kcalText = null;
        target.kcalLikeText = null;
        target.consumeTimeText = null;
        target.sportNumText = null;
        target.addFeedBtn = null;
        target.closeImg = null;
    }
}
