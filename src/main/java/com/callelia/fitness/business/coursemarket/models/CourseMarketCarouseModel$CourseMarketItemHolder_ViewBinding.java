/*
 * Connects the seven views of a course market item layout to the fields of
 * CourseMarketCarouseModel.CourseMarketItemHolder. The constructor finds each view by id inside
 * source and assigns it to the holder. unbind clears this binding's reference, then every holder
 * field. One binding instance can be unbound only once.
 */
package com.callelia.fitness.business.coursemarket.models;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class CourseMarketCarouseModel$CourseMarketItemHolder_ViewBinding implements Unbinder {
  private CourseMarketCarouseModel.CourseMarketItemHolder target;

  @UiThread
  public CourseMarketCarouseModel$CourseMarketItemHolder_ViewBinding(
      CourseMarketCarouseModel.CourseMarketItemHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is missing or the view has
    // the wrong type; the quoted field name goes into that error message.
    target.course_market_item_layout = Utils.findRequiredViewAsType(source, R.id.course_market_item_layout, "field 'course_market_item_layout'", CardView.class);
    target.course_market_item_image = Utils.findRequiredViewAsType(source, R.id.course_market_item_image, "field 'course_market_item_image'", ImageView.class);
    target.course_market_item_title = Utils.findRequiredViewAsType(source, R.id.course_market_item_title, "field 'course_market_item_title'", TextView.class);
    target.course_market_item_new = Utils.findRequiredViewAsType(source, R.id.course_market_item_new, "field 'course_market_item_new'", ImageView.class);
    target.course_market_item_desc = Utils.findRequiredViewAsType(source, R.id.course_market_item_desc, "field 'course_market_item_desc'", TextView.class);
    target.course_market_item_progress = Utils.findRequiredViewAsType(source, R.id.course_market_item_progress, "field 'course_market_item_progress'", TextView.class);
    target.course_market_item_status = Utils.findRequiredViewAsType(source, R.id.course_market_item_status, "field 'course_market_item_status'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseMarketCarouseModel.CourseMarketItemHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding must be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so any later unbind call takes the
    // exception path above.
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
