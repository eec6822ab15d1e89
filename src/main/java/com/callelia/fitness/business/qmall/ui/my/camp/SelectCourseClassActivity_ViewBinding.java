/*
 * Wires SelectCourseClassActivity's fields to its inflated views in the Butter Knife style. The
 * constructor finds each required view in the source view (the window's decor view by default),
 * casts it to the field's type and assigns it. The back button, coach layout and confirm button
 * get debounced listeners that all call the activity's onClick. unbind must run at most once: it
 * nulls every field and detaches those three listeners.
 */
package com.callelia.fitness.business.qmall.ui.my.camp;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callelia.fitness.R;
import com.callelia.fitness.view.EmptyLayout;
import com.callelia.fitness.view.ScrollGridView;

public class SelectCourseClassActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private SelectCourseClassActivity target;

  /**
   * Holds the back view, so unbind can remove its listener.
   */
  private View view2131296495;

  /**
   * Holds the coach layout for listener removal in unbind.
   */
  private View view2131296998;

  /**
   * Holds the confirm button for listener removal in unbind.
   */
  private View view2131296994;

  public SelectCourseClassActivity_ViewBinding(SelectCourseClassActivity target) {
    // Binding against the decor view requires the activity's content view to already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  public SelectCourseClassActivity_ViewBinding(final SelectCourseClassActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted field description if the id is absent from the
    // layout.
    view = Utils.findRequiredView(source, R.id.back_tv, "field 'mBackTextView' and method 'onClick'");
    target.mBackTextView = Utils.castView(view, R.id.back_tv, "field 'mBackTextView'", TextView.class);
    view2131296495 = view;
    // DebouncingOnClickListener drops rapid repeat taps before calling onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.couse_coach_layout, "field 'mCoachLayout' and method 'onClick'");
    target.mCoachLayout = Utils.castView(view, R.id.couse_coach_layout, "field 'mCoachLayout'", RelativeLayout.class);
    view2131296998 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining display-only views get no listeners and need only a type-checked lookup.
    target.mCourseNameTv = Utils.findRequiredViewAsType(source, R.id.course_name_tv, "field 'mCourseNameTv'", TextView.class);
    target.mCourseStatusTv = Utils.findRequiredViewAsType(source, R.id.course_status_tv, "field 'mCourseStatusTv'", TextView.class);
    target.mCourseCoachNameTv = Utils.findRequiredViewAsType(source, R.id.couse_coach_name_tv, "field 'mCourseCoachNameTv'", TextView.class);
    target.mCourseCoachRemarkTv = Utils.findRequiredViewAsType(source, R.id.couse_coach_remark_tv, "field 'mCourseCoachRemarkTv'", TextView.class);
    target.mCourseCoachIconIv = Utils.findRequiredViewAsType(source, R.id.couse_coach_detail_img, "field 'mCourseCoachIconIv'", ImageView.class);
    target.mClassGridView = Utils.findRequiredViewAsType(source, R.id.course_time_gridView, "field 'mClassGridView'", ScrollGridView.class);
    target.subscribeDateLayout = Utils.findRequiredViewAsType(source, R.id.subscribe_date_all_layout, "field 'subscribeDateLayout'", LinearLayout.class);
    target.subscribeDateTopLayout = Utils.findRequiredViewAsType(source, R.id.subscribe_date_top_layout, "field 'subscribeDateTopLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.course_sure_button, "field 'courseSureBtn' and method 'onClick'");
    target.courseSureBtn = Utils.castView(view, R.id.course_sure_button, "field 'courseSureBtn'", Button.class);
    view2131296994 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.moreDateIv = Utils.findRequiredViewAsType(source, R.id.subscribe_more_date_iv, "field 'moreDateIv'", ImageView.class);
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'mEmptyLayout'", EmptyLayout.class);
  }

  @Override
  public void unbind() {
    SelectCourseClassActivity target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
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

    // Listeners are detached so the views no longer route clicks to the activity.
    view2131296495.setOnClickListener(null);
    view2131296495 = null;
    view2131296998.setOnClickListener(null);
    view2131296998 = null;
    view2131296994.setOnClickListener(null);
    view2131296994 = null;
  }
}
