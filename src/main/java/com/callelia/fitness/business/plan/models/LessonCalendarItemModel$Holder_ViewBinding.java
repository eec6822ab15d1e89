/*
 * Connects a LessonCalendarItemModel.Holder to the views of its day cell by id, and unbind
 * releases them again. The holder's background helpers and the model's bind use these fields, so
 * they must run between the constructor and unbind.
 */
package com.callelia.fitness.business.plan.models;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class LessonCalendarItemModel$Holder_ViewBinding implements Unbinder {
  private LessonCalendarItemModel.Holder target;

  public LessonCalendarItemModel$Holder_ViewBinding(LessonCalendarItemModel.Holder target,
      View source) {
    this.target = target;

    target.dayItem = Utils.findRequiredViewAsType(source, R.id.day_item, "field 'dayItem'", TextView.class);
    target.dayPoint = Utils.findRequiredViewAsType(source, R.id.day_point, "field 'dayPoint'", ImageView.class);
    // dayItemBg is a plain View, so it is looked up without a type check, but the lookup still
    // throws if the id is missing.
    target.dayItemBg = Utils.findRequiredView(source, R.id.day_item_bg, "field 'dayItemBg'");
    target.rlDayContainer = Utils.findRequiredViewAsType(source, R.id.rl_day_container, "field 'rlDayContainer'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    LessonCalendarItemModel.Holder target = this.target;
    // A second unbind fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dayItem = null;
    target.dayPoint = null;
    target.dayItemBg = null;
    target.rlDayContainer = null;
  }
}
