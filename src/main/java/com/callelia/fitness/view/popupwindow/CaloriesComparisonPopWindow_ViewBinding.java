/*
 * Connects the calorie comparison popup to the views of its layout. The constructor finds each
 * view by id in source and stores it in a field of the popup, and unbind clears those fields so
 * the popup no longer holds the views. Unbind may run only once for each binding.
 */
package com.callelia.fitness.view.popupwindow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.callelia.fitness.R;

public class CaloriesComparisonPopWindow_ViewBinding implements Unbinder {
  private CaloriesComparisonPopWindow target;

  @UiThread
  public CaloriesComparisonPopWindow_ViewBinding(final CaloriesComparisonPopWindow target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view there is not of the given
    // class; the quoted field name goes into that message.
    target.leftImageview = Utils.findRequiredViewAsType(source, R.id.curve_imageview_left, "field 'leftImageview'", ImageView.class);
    target.rightImageview = Utils.findRequiredViewAsType(source, R.id.curve_imageview_right, "field 'rightImageview'", ImageView.class);
    target.bgImageViewLeft = Utils.findRequiredViewAsType(source, R.id.bg_imageview_left, "field 'bgImageViewLeft'", ImageView.class);
    target.bgImageViewRight = Utils.findRequiredViewAsType(source, R.id.bg_imageview_right, "field 'bgImageViewRight'", ImageView.class);
    target.caloriesEatText = Utils.findRequiredViewAsType(source, R.id.calories_eat_text, "field 'caloriesEatText'", TextView.class);
    target.caloriesSportText = Utils.findRequiredViewAsType(source, R.id.calories_sport_text, "field 'caloriesSportText'", TextView.class);
    target.timeText = Utils.findRequiredViewAsType(source, R.id.time_text, "field 'timeText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CaloriesComparisonPopWindow target = this.target;
    // A second unbind throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftImageview = null;
    target.rightImageview = null;
    target.bgImageViewLeft = null;
    target.bgImageViewRight = null;
    target.caloriesEatText = null;
    target.caloriesSportText = null;
    target.timeText = null;
  }
}
