package com.callelia.fitness.qingplus.thin.diet;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.callelia.fitness.R;

/**
 * Binds each annotated field to its view by id. Ids are case-sensitive and must match the layout
 * exactly.
 */
public class CourseInfoActivity$$ViewBinder<T extends CourseInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required view: if the id is missing from the layout, binding fails and the quoted text
    // names the field.
    view = finder.findRequiredView(source, R.id.act_courseInfo_name_tv, "field 'mFoofNameTv'");
    target.mFoofNameTv = finder.castView(view, R.id.act_courseInfo_name_tv, "field 'mFoofNameTv'");
    view = finder.findRequiredView(source, R.id.act_courseinfo_title_tv, "field 'mTitleTv'");
    target.mTitleTv = finder.castView(view, R.id.act_courseinfo_title_tv, "field 'mTitleTv'");
    view = finder.findRequiredView(source, R.id.title_left, "field 'mBackBtn'");
    target.mBackBtn = finder.castView(view, R.id.title_left, "field 'mBackBtn'");
    view = finder.findRequiredView(source, R.id.act_courseInfo_cal_tv, "field 'mCourseCalTv'");
    target.mCourseCalTv = finder.castView(view, R.id.act_courseInfo_cal_tv, "field 'mCourseCalTv'");
    view = finder.findRequiredView(source, R.id.act_courseInfo_food_layout, "field 'nutrientLayout'");
    target.nutrientLayout = finder.castView(view, R.id.act_courseInfo_food_layout, "field 'nutrientLayout'");
    view = finder.findRequiredView(source, R.id.text_add, "field 'textAdd'");
    target.textAdd = finder.castView(view, R.id.text_add, "field 'textAdd'");
  }

  /**
   * Clears every bound field so the activity holds no views after unbinding.
   */
  @Override
  public void unbind(T target) {
    target.mFoofNameTv = null;
    target.mTitleTv = null;
    target.mBackBtn = null;
    target.mCourseCalTv = null;
    target.nutrientLayout = null;
    target.textAdd = null;
  }
}
