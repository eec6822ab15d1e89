/*
 * Binds the TeacherGuidanceActivity layout views to the activity's fields and sends clicks on the
 * copy and save buttons to the activity's onClick. The constructor looks up every view under the
 * given root and fails if a required id is missing or has the wrong type. unbind reverses this by
 * nulling the fields and detaching the two listeners. It may run only once.
 */
package com.callelia.fitness.qingplus.vipserve.teacher;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callelia.fitness.R;
import com.callelia.fitness.view.ScrollLineGridView;

public class TeacherGuidanceActivity_ViewBinding implements Unbinder {
  private TeacherGuidanceActivity target;

  /**
   * Holds the copy button so unbind can detach its listener; the next field holds the save button
   * for the same reason.
   */
  private View view2131299478;

  private View view2131299480;

  public TeacherGuidanceActivity_ViewBinding(TeacherGuidanceActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  public TeacherGuidanceActivity_ViewBinding(final TeacherGuidanceActivity target, View source) {
    this.target = target;

    View view;
    target.serve_teacher_root_layout = Utils.findRequiredViewAsType(source, R.id.serve_teacher_root_layout, "field 'serve_teacher_root_layout'", LinearLayout.class);
    target.teacher_wechat_qrcode_iv = Utils.findRequiredViewAsType(source, R.id.teacher_wechat_qrcode_iv, "field 'teacher_wechat_qrcode_iv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.teacher_guide_copy_btn, "field 'teacher_guide_copy_btn' and method 'onClick'");
    target.teacher_guide_copy_btn = Utils.castView(view, R.id.teacher_guide_copy_btn, "field 'teacher_guide_copy_btn'", Button.class);
    view2131299478 = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession before calling
    // the activity's shared onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.teacher_guide_save_btn, "field 'teacher_guide_save_btn' and method 'onClick'");
    target.teacher_guide_save_btn = Utils.castView(view, R.id.teacher_guide_save_btn, "field 'teacher_guide_save_btn'", Button.class);
    view2131299480 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.teacher_guide_question_gridview = Utils.findRequiredViewAsType(source, R.id.teacher_guide_question_gridview, "field 'teacher_guide_question_gridview'", ScrollLineGridView.class);
  }

  @Override
  public void unbind() {
    TeacherGuidanceActivity target = this.target;
    // A second unbind throws; the target is cleared before the fields so the binding stops
    // referring to the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.serve_teacher_root_layout = null;
    target.teacher_wechat_qrcode_iv = null;
    target.teacher_guide_copy_btn = null;
    target.teacher_guide_save_btn = null;
    target.teacher_guide_question_gridview = null;

    view2131299478.setOnClickListener(null);
    view2131299478 = null;
    view2131299480.setOnClickListener(null);
    view2131299480 = null;
  }
}
