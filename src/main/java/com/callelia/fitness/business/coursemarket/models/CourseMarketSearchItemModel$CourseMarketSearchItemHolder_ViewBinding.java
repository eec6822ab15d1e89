/*
 * Connects a search result row holder to its views. The constructor finds four child views in the
 * inflated source by id, checks their types and stores them in the holder; unbind later clears
 * them. Each lookup is required, so a missing view, or one of the wrong class, fails at
 * construction with a message naming the field.
 */
package com.callelia.fitness.business.coursemarket.models;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

/**
 * 课程广场 搜索列表项
 */
public class CourseMarketSearchItemModel$CourseMarketSearchItemHolder_ViewBinding implements Unbinder {
  private CourseMarketSearchItemModel.CourseMarketSearchItemHolder target;

  public CourseMarketSearchItemModel$CourseMarketSearchItemHolder_ViewBinding(
      CourseMarketSearchItemModel.CourseMarketSearchItemHolder target, View source) {
    this.target = target;

    target.course_market_search_item_layout = Utils.findRequiredViewAsType(source, R.id.course_market_search_item_layout, "field 'course_market_search_item_layout'", LinearLayout.class);
    target.course_market_search_item_image = Utils.findRequiredViewAsType(source, R.id.course_market_search_item_image, "field 'course_market_search_item_image'", ImageView.class);
    target.course_market_search_item_title = Utils.findRequiredViewAsType(source, R.id.course_market_search_item_title, "field 'course_market_search_item_title'", TextView.class);
    target.course_market_search_item_desc = Utils.findRequiredViewAsType(source, R.id.course_market_search_item_desc, "field 'course_market_search_item_desc'", TextView.class);
  }

  @Override
  public void unbind() {
    CourseMarketSearchItemModel.CourseMarketSearchItemHolder target = this.target;
    // The target is cleared before the fields, so a second unbind call fails here instead of
    // touching a released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.course_market_search_item_layout = null;
    target.course_market_search_item_image = null;
    target.course_market_search_item_title = null;
    target.course_market_search_item_desc = null;
  }
}
