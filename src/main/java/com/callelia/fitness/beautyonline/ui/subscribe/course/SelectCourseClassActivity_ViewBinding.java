/*
 * Binds SelectCourseClassActivity's course, coach, date and time-grid views into its fields.
 * Construction throws if any id is missing or its view has the wrong widget type. Three views get
 * debounced listeners that all call the activity's one onClick: the back text, the coach row and
 * the confirm button. onClick must therefore branch on the clicked view. unbind nulls every field
 * and can run only once per binding.
 */
package com.callelia.fitness.beautyonline.ui.subscribe.course;

import android.view.View;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.callelia.fitness.view.EmptyLayout;
import com.callelia.fitness.view.ScrollGridView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.callelia.fitness.R;

/**
 * target holds the activity between construction and unbind; the generic bound lets subclasses of
 * the activity reuse this binding.
 */
public class SelectCourseClassActivity_ViewBinding<T extends SelectCourseClassActivity> implements Unbinder {
  protected T target;

  /**
   * source must already contain the inflated layout, so the binding has to be built after the
   * content view is set.
   */
  public SelectCourseClassActivity_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    // findRequiredView fails when the id is missing. The string names the field and method in that
    // error.
    view = Utils.findRequiredView(source, R.id.back_tv, "field 'mBackTextView' and method 'onClick'");
    target.mBackTextView = Utils.castView(view, R.id.back_tv, "field 'mBackTextView'", TextView.class);
    // The debouncing listener drops repeat clicks until the next frame, so a double tap calls
    // onClick only once. This matters for the submit button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These three ids match the @OnClick list and all go to the same onClick switch.
    view = Utils.findRequiredView(source, R.id.couse_coach_layout, "field 'mCoachLayout' and method 'onClick'");
    target.mCoachLayout = Utils.castView(view, R.id.couse_coach_layout, "field 'mCoachLayout'", RelativeLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The course labels, coach details, time grid and date views from here on are fields only,
    // apart from the confirm button. Clicks on them are not routed through this binding.
    view = Utils.findRequiredView(source, R.id.course_name_tv, "field 'mCourseNameTv'");
    target.mCourseNameTv = Utils.castView(view, R.id.course_name_tv, "field 'mCourseNameTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.course_status_tv, "field 'mCourseStatusTv'");
    target.mCourseStatusTv = Utils.castView(view, R.id.course_status_tv, "field 'mCourseStatusTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.couse_coach_name_tv, "field 'mCourseCoachNameTv'");
    target.mCourseCoachNameTv = Utils.castView(view, R.id.couse_coach_name_tv, "field 'mCourseCoachNameTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.couse_coach_remark_tv, "field 'mCourseCoachRemarkTv'");
    target.mCourseCoachRemarkTv = Utils.castView(view, R.id.couse_coach_remark_tv, "field 'mCourseCoachRemarkTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.couse_coach_detail_img, "field 'mCourseCoachIconIv'");
    target.mCourseCoachIconIv = Utils.castView(view, R.id.couse_coach_detail_img, "field 'mCourseCoachIconIv'", ImageView.class);
    // castView requires a ScrollGridView here, so a plain GridView at this id would fail at bind
    // time.
    view = Utils.findRequiredView(source, R.id.course_time_gridView, "field 'mClassGridView'");
    target.mClassGridView = Utils.castView(view, R.id.course_time_gridView, "field 'mClassGridView'", ScrollGridView.class);
    // subscribe_date_all_layout must be a LinearLayout and subscribe_date_top_layout a
    // RelativeLayout, or castView throws.
    view = Utils.findRequiredView(source, R.id.subscribe_date_all_layout, "field 'subscribeDateLayout'");
    target.subscribeDateLayout = Utils.castView(view, R.id.subscribe_date_all_layout, "field 'subscribeDateLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.subscribe_date_top_layout, "field 'subscribeDateTopLayout'");
    target.subscribeDateTopLayout = Utils.castView(view, R.id.subscribe_date_top_layout, "field 'subscribeDateTopLayout'", RelativeLayout.class);
    // The listener calls onClick with the button itself as p0, which is how the shared handler
    // tells it apart from back and the coach row.
    view = Utils.findRequiredView(source, R.id.course_sure_button, "field 'courseSureBtn' and method 'onClick'");
    target.courseSureBtn = Utils.castView(view, R.id.course_sure_button, "field 'courseSureBtn'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.subscribe_more_date_iv, "field 'moreDateIv'");
    target.moreDateIv = Utils.castView(view, R.id.subscribe_more_date_iv, "field 'moreDateIv'", ImageView.class);
    // error_layout is cast to the project's EmptyLayout, so that custom view must stand at this
    // id.
    view = Utils.findRequiredView(source, R.id.error_layout, "field 'mEmptyLayout'");
    target.mEmptyLayout = Utils.castView(view, R.id.error_layout, "field 'mEmptyLayout'", EmptyLayout.class);
  }

  @Override
  public void unbind() {
    // Reading target into a local before clearing the field lets the rest of the method still
    // reach the activity.
    T target = this.target;
    // A repeated unbind finds target already null and throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    // Thirteen fields are nulled, one for each view the constructor bound; a field added there
    // needs its own line here.
    target.mBackTextView = null;
    target.mCoachLayout = null;
    target.mCourseNameTv = null;
    target.mCourseStatusTv = null;
    target.mCourseCoachNameTv = null;
    target.mCourseCoachRemarkTv = null;
    target.mCourseCoachIconIv = null;
    target.mClassGridView = null;
    target.subscribeDateLayout = null;
    target.subscribeDateTopLayout = null;
    target.courseSureBtn = null;
    target.moreDateIv = null;
    target.mEmptyLayout = null;
  }
}
