/*
 * Looks up thirteen views of the course-class selection screen in the given source view and stores
 * them in the target's fields. Three of them, the back text, the coach layout and the confirm
 * button, are wired to the target's single onClick. The constructor runs each lookup in order and
 * stops at the first id that is absent or of another type, throwing an IllegalStateException whose
 * message carries the quoted field description. unbind later nulls the same thirteen fields and
 * drops the target, after which the binding cannot be used again.
 */
package com.callelia.fitness.qmall.ui.my.camp;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.callelia.fitness.R;
import com.callelia.fitness.view.EmptyLayout;
import com.callelia.fitness.view.ScrollGridView;

/**
 * Bound to T, which is the activity class or a subclass of it; target is held from construction
 * until unbind.
 */
public class SelectCourseClassActivity_ViewBinding<T extends SelectCourseClassActivity> implements Unbinder {
  protected T target;

  public SelectCourseClassActivity_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    // The description names both a field and a method because this one view is stored and also
    // made clickable. The text appears only in the failure message.
    view = Utils.findRequiredView(source, R.id.back_tv, "field 'mBackTextView' and method 'onClick'");
    target.mBackTextView = (TextView) Utils.castView(view, R.id.back_tv, "field 'mBackTextView'", TextView.class);
    // DebouncingOnClickListener drops further clicks until the main thread has run once after the
    // last accepted one, so a fast double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three clickable views call the same onClick and pass the clicked view, so that
        // argument is the only way the activity can tell back, coach and confirm apart.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.couse_coach_layout, "field 'mCoachLayout' and method 'onClick'");
    target.mCoachLayout = (RelativeLayout) Utils.castView(view, R.id.couse_coach_layout, "field 'mCoachLayout'", RelativeLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.course_name_tv, "field 'mCourseNameTv'");
    target.mCourseNameTv = (TextView) Utils.castView(view, R.id.course_name_tv, "field 'mCourseNameTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.course_status_tv, "field 'mCourseStatusTv'");
    target.mCourseStatusTv = (TextView) Utils.castView(view, R.id.course_status_tv, "field 'mCourseStatusTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.couse_coach_name_tv, "field 'mCourseCoachNameTv'");
    target.mCourseCoachNameTv = (TextView) Utils.castView(view, R.id.couse_coach_name_tv, "field 'mCourseCoachNameTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.couse_coach_remark_tv, "field 'mCourseCoachRemarkTv'");
    target.mCourseCoachRemarkTv = (TextView) Utils.castView(view, R.id.couse_coach_remark_tv, "field 'mCourseCoachRemarkTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.couse_coach_detail_img, "field 'mCourseCoachIconIv'");
    target.mCourseCoachIconIv = (ImageView) Utils.castView(view, R.id.couse_coach_detail_img, "field 'mCourseCoachIconIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.course_time_gridView, "field 'mClassGridView'");
    // castView checks that the found view is an instance of ScrollGridView, so a layout with any
    // other class at this id fails here.
    target.mClassGridView = (ScrollGridView) Utils.castView(view, R.id.course_time_gridView, "field 'mClassGridView'", ScrollGridView.class);
    view = Utils.findRequiredView(source, R.id.subscribe_date_all_layout, "field 'subscribeDateLayout'");
    target.subscribeDateLayout = (LinearLayout) Utils.castView(view, R.id.subscribe_date_all_layout, "field 'subscribeDateLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.subscribe_date_top_layout, "field 'subscribeDateTopLayout'");
    target.subscribeDateTopLayout = (RelativeLayout) Utils.castView(view, R.id.subscribe_date_top_layout, "field 'subscribeDateTopLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.course_sure_button, "field 'courseSureBtn' and method 'onClick'");
    target.courseSureBtn = (Button) Utils.castView(view, R.id.course_sure_button, "field 'courseSureBtn'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.subscribe_more_date_iv, "field 'moreDateIv'");
    target.moreDateIv = (ImageView) Utils.castView(view, R.id.subscribe_more_date_iv, "field 'moreDateIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.error_layout, "field 'mEmptyLayout'");
    target.mEmptyLayout = (EmptyLayout) Utils.castView(view, R.id.error_layout, "field 'mEmptyLayout'", EmptyLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Reading target into a local and nulling the field before clearing the views means a second
    // unbind throws instead of touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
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
