/*
 * Binds the publishing screen's six view fields (a Lottie animation, an alert text, the content
 * editor, the photo list, the added-foods container and a bottom text) to views found by id under
 * a root view, using ButterKnife. The constructor fills the fields and `unbind` clears them again.
 */
package com.callelia.fitness.business.dietmanage.dietrecord;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.callelia.fitness.R;

public class DietRecordPublishingActivity_ViewBinding implements Unbinder {
    private DietRecordPublishingActivity target;

    @UiThread
    public DietRecordPublishingActivity_ViewBinding(DietRecordPublishingActivity target) {
        // Uses the window's decor view as the search root, so every id must be present somewhere
        // in the activity's inflated layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DietRecordPublishingActivity_ViewBinding(DietRecordPublishingActivity target, View source) {
        this.target = target;

        // Each lookup fails at bind time if the id is missing or the view has a different type, so
        // a layout change that drops one of these ids breaks screen creation.
        target.animationView = Utils.findRequiredViewAsType(source, R.id.animation_view, "field 'animationView'", LottieAnimationView.class);
        target.tv_alarm = Utils.findRequiredViewAsType(source, R.id.tv_alarm_not_add_food, "field 'tv_alarm'", TextView.class);
        target.contentEditor = Utils.findRequiredViewAsType(source, R.id.content_edit, "field 'contentEditor'", EditText.class);
        target.photoRecyclerView = Utils.findRequiredViewAsType(source, R.id.photo_recycler_view, "field 'photoRecyclerView'", RecyclerView.class);
        target.llAddedFoods = Utils.findRequiredViewAsType(source, R.id.added_food_items, "field 'llAddedFoods'", LinearLayout.class);
        target.tvBottom = Utils.findRequiredViewAsType(source, R.id.bottom_tv, "field 'tvBottom'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DietRecordPublishingActivity target = this.target;
        // Each binding can be released once; a second `unbind` call throws instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.animationView = null;
        target.tv_alarm = null;
        target.contentEditor = null;
        target.photoRecyclerView = null;
        target.llAddedFoods = null;
        target.tvBottom = null;
    }
}
