/*
 * Fills a CourseMarketFiltersHolder with the heading TextView and the LinearLayout that holds the
 * filter buttons, both found in the row with Butter Knife's required lookup. A missing view or one
 * of another type throws at construction. unbind nulls both fields and may be called only once.
 */
package com.callelia.fitness.business.coursemarket.models;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class CourseMarketFiltersModel$CourseMarketFiltersHolder_ViewBinding implements Unbinder {
  private CourseMarketFiltersModel.CourseMarketFiltersHolder target;

  public CourseMarketFiltersModel$CourseMarketFiltersHolder_ViewBinding(CourseMarketFiltersModel.CourseMarketFiltersHolder target, View source) {
    this.target = target;

    target.course_market_filter_type_text = Utils.findRequiredViewAsType(source, R.id.course_market_filter_type_text, "field 'course_market_filter_type_text'", TextView.class);
    target.course_market_filter_radiogroup = Utils.findRequiredViewAsType(source, R.id.course_market_filter_radiogroup, "field 'course_market_filter_radiogroup'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CourseMarketFiltersModel.CourseMarketFiltersHolder target = this.target;
    // target is nulled on the first call, so calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.course_market_filter_type_text = null;
    target.course_market_filter_radiogroup = null;
  }
}
