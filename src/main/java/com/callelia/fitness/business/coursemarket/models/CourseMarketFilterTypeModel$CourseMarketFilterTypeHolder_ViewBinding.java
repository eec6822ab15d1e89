/*
 * Fills a CourseMarketFilterTypeHolder with the course_market_filter_type_text view found in the
 * row, using Butter Knife's required lookup, which throws if the view is missing or not a
 * TextView; unbind nulls the field again.
 */
package com.callelia.fitness.business.coursemarket.models;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class CourseMarketFilterTypeModel$CourseMarketFilterTypeHolder_ViewBinding implements Unbinder {
  private CourseMarketFilterTypeModel.CourseMarketFilterTypeHolder target;

  public CourseMarketFilterTypeModel$CourseMarketFilterTypeHolder_ViewBinding(CourseMarketFilterTypeModel.CourseMarketFilterTypeHolder target, View source) {
    this.target = target;

    target.course_market_filter_type_text = Utils.findRequiredViewAsType(source, R.id.course_market_filter_type_text, "field 'course_market_filter_type_text'", TextView.class);
  }

  @Override
  public void unbind() {
    CourseMarketFilterTypeModel.CourseMarketFilterTypeHolder target = this.target;
    // Because target is cleared on the first call, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.course_market_filter_type_text = null;
  }
}
