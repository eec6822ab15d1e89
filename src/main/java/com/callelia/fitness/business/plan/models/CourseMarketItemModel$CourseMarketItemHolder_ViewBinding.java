/*
 * Connects a course market item holder's view fields to the views inside an inflated item layout,
 * and clears them again, following ButterKnife's Unbinder contract. The constructor looks up each
 * of the seven ids in the source view and assigns the result to the matching holder field. Unbind
 * nulls those fields and may run only once.
 */
package com.callelia.fitness.business.plan.models;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class CourseMarketItemModel$CourseMarketItemHolder_ViewBinding implements Unbinder {
  private CourseMarketItemModel.CourseMarketItemHolder target;

  public CourseMarketItemModel$CourseMarketItemHolder_ViewBinding(
      CourseMarketItemModel.CourseMarketItemHolder target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType fails with an error that includes the quoted field
    // description if the id is missing from the layout or the view has a different type.
    target.course_market_item_layout = Utils.findRequiredViewAsType(source, R.id.course_market_item_layout, "field 'course_market_item_layout'", CardView.class);
    target.course_market_item_image = Utils.findRequiredViewAsType(source, R.id.course_market_item_image, "field 'course_market_item_image'", ImageView.class);
    target.course_market_item_title = Utils.findRequiredViewAsType(source, R.id.course_market_item_title, "field 'course_market_item_title'", TextView.class);
    target.course_market_item_new = Utils.findRequiredViewAsType(source, R.id.course_market_item_new, "field 'course_market_item_new'", ImageView.class);
    target.course_market_item_desc = Utils.findRequiredViewAsType(source, R.id.course_market_item_desc, "field 'course_market_item_desc'", TextView.class);
    target.course_market_item_progress = Utils.findRequiredViewAsType(source, R.id.course_market_item_progress, "field 'course_market_item_progress'", TextView.class);
    target.course_market_item_status = Utils.findRequiredViewAsType(source, R.id.course_market_item_status, "field 'course_market_item_status'", TextView.class);
  }

  @Override
  public void unbind() {
    CourseMarketItemModel.CourseMarketItemHolder target = this.target;
    // A second unbind call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding no longer holds the holder.
    this.target = null;

    target.course_market_item_layout = null;
    target.course_market_item_image = null;
    target.course_market_item_title = null;
    target.course_market_item_new = null;
    target.course_market_item_desc = null;
    target.course_market_item_progress = null;
    target.course_market_item_status = null;
  }
}
