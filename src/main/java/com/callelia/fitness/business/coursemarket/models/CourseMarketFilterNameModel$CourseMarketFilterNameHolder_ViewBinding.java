/*
 * Binds the filter-name holder's TextView with ButterKnife. The constructor looks the view up by
 * id in the source view and stores it on the target holder, and unbind clears that field and the
 * stored target.
 */
package com.callelia.fitness.business.coursemarket.models;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class CourseMarketFilterNameModel$CourseMarketFilterNameHolder_ViewBinding implements Unbinder {
  private CourseMarketFilterNameModel.CourseMarketFilterNameHolder target;

  public CourseMarketFilterNameModel$CourseMarketFilterNameHolder_ViewBinding(CourseMarketFilterNameModel.CourseMarketFilterNameHolder target,
      View source) {
    this.target = target;

    // ButterKnife throws if the id is missing from source or the view is not a TextView.
    target.model_course_market_filter_name_text = Utils.findRequiredViewAsType(source, R.id.model_course_market_filter_name_text, "field 'model_course_market_filter_name_text'", TextView.class);
  }

  @Override
  public void unbind() {
    CourseMarketFilterNameModel.CourseMarketFilterNameHolder target = this.target;
    // Because target is set to null below, a second unbind call fails here instead of clearing the
    // field twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.model_course_market_filter_name_text = null;
  }
}
