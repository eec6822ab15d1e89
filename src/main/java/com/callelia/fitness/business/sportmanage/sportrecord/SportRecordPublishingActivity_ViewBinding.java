/*
 * Binds the activity's view fields to views found by id, and clears them again. The one-argument
 * constructor searches the window's decor view; the two-argument one searches any given root.
 * findRequiredViewAsType throws if an id is missing or of the wrong type, naming the field in its
 * message.
 */
package com.callelia.fitness.business.sportmanage.sportrecord;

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

public class SportRecordPublishingActivity_ViewBinding implements Unbinder {
  private SportRecordPublishingActivity target;

  @UiThread
  public SportRecordPublishingActivity_ViewBinding(SportRecordPublishingActivity target) {
    // Uses the whole window as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SportRecordPublishingActivity_ViewBinding(SportRecordPublishingActivity target,
      View source) {
    this.target = target;

    target.animationView = Utils.findRequiredViewAsType(source, R.id.animation_view, "field 'animationView'", LottieAnimationView.class);
    target.tv_alarm = Utils.findRequiredViewAsType(source, R.id.tv_alarm_not_add_sport, "field 'tv_alarm'", TextView.class);
    target.contentEditor = Utils.findRequiredViewAsType(source, R.id.content_edit, "field 'contentEditor'", EditText.class);
    target.photoRecyclerView = Utils.findRequiredViewAsType(source, R.id.photo_recycler_view, "field 'photoRecyclerView'", RecyclerView.class);
    target.llAddedSports = Utils.findRequiredViewAsType(source, R.id.added_sport_items, "field 'llAddedSports'", LinearLayout.class);
    target.tvBottom = Utils.findRequiredViewAsType(source, R.id.bottom_tv, "field 'tvBottom'", TextView.class);
  }

  @Override
  public void unbind() {
    SportRecordPublishingActivity target = this.target;
    // unbind may run only once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so the bindings no longer hold the
    // activity.
    this.target = null;

    target.animationView = null;
    target.tv_alarm = null;
    target.contentEditor = null;
    target.photoRecyclerView = null;
    target.llAddedSports = null;
    target.tvBottom = null;
  }
}
