/*
 * Binds the course info screen's views into the activity: the name, title, calorie and add texts,
 * the back view and a nutrient layout. unbind clears all six fields.
 */
package com.callelia.fitness.qingplus.thin.diet;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class CourseInfoActivity_ViewBinding<T extends CourseInfoActivity> implements Unbinder {
  protected T target;

  public CourseInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    // The id spellings differ in case (act_courseInfo versus act_courseinfo). Each must match the
    // layout exactly, or findRequiredView throws IllegalStateException.
    view = Utils.findRequiredView(source, R.id.act_courseInfo_name_tv, "field 'mFoofNameTv'");
    target.mFoofNameTv = Utils.castView(view, R.id.act_courseInfo_name_tv, "field 'mFoofNameTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.act_courseinfo_title_tv, "field 'mTitleTv'");
    target.mTitleTv = Utils.castView(view, R.id.act_courseinfo_title_tv, "field 'mTitleTv'", TextView.class);
    // title_left is stored only as a TextView field, and no click listener is set on it here.
    view = Utils.findRequiredView(source, R.id.title_left, "field 'mBackBtn'");
    target.mBackBtn = Utils.castView(view, R.id.title_left, "field 'mBackBtn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.act_courseInfo_cal_tv, "field 'mCourseCalTv'");
    target.mCourseCalTv = Utils.castView(view, R.id.act_courseInfo_cal_tv, "field 'mCourseCalTv'", TextView.class);
    // nutrientLayout must be a LinearLayout or a subclass of it; castView rejects any other
    // container.
    view = Utils.findRequiredView(source, R.id.act_courseInfo_food_layout, "field 'nutrientLayout'");
    target.nutrientLayout = Utils.castView(view, R.id.act_courseInfo_food_layout, "field 'nutrientLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.text_add, "field 'textAdd'");
    target.textAdd = Utils.castView(view, R.id.text_add, "field 'textAdd'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, because the first one set this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.mFoofNameTv = null;
    target.mTitleTv = null;
    target.mBackBtn = null;
    target.mCourseCalTv = null;
    target.nutrientLayout = null;
    target.textAdd = null;
  }
}
