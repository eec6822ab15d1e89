/*
 * Connects the view fields of a LessonInfoDialog to the views in its window and disconnects them
 * again. The two-argument constructor looks up every field by resource id. unbind sets all of them
 * back to null and may be called only once per binding.
 */
package com.callelia.fitness.business.training.dialog;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class LessonInfoDialog_ViewBinding implements Unbinder {
  private LessonInfoDialog target;

  public LessonInfoDialog_ViewBinding(LessonInfoDialog target) {
    // Searches the dialog's decor view, so the content view must already be set, as the
    // LessonInfoDialog constructor does before it binds.
    this(target, target.getWindow().getDecorView());
  }

  public LessonInfoDialog_ViewBinding(LessonInfoDialog target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from the source view
    // or the view has another type. A layout that drops or retypes one of these ids therefore
    // fails when the binding is built.
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.textDesc = Utils.findRequiredViewAsType(source, R.id.text_desc, "field 'textDesc'", TextView.class);
    target.textPartsTitle = Utils.findRequiredViewAsType(source, R.id.text_parts_title, "field 'textPartsTitle'", TextView.class);
    target.textParts = Utils.findRequiredViewAsType(source, R.id.text_parts, "field 'textParts'", TextView.class);
    target.textDataTitle = Utils.findRequiredViewAsType(source, R.id.text_data_title, "field 'textDataTitle'", TextView.class);
    target.textSectionNum = Utils.findRequiredViewAsType(source, R.id.text_section_num, "field 'textSectionNum'", TextView.class);
    target.textTotalTime = Utils.findRequiredViewAsType(source, R.id.text_total_time, "field 'textTotalTime'", TextView.class);
    target.textTotalKcal = Utils.findRequiredViewAsType(source, R.id.text_total_kcal, "field 'textTotalKcal'", TextView.class);
    target.textAnnouncements = Utils.findRequiredViewAsType(source, R.id.text_announcements, "field 'textAnnouncements'", TextView.class);
    target.btnClose = Utils.findRequiredViewAsType(source, R.id.btn_close, "field 'btnClose'", ImageButton.class);
  }

  @Override
  public void unbind() {
    LessonInfoDialog target = this.target;
    // A second unbind throws instead of passing silently. The target reference is cleared before
    // the fields, so the binding keeps no hold on the dialog afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTitle = null;
    target.textDesc = null;
    target.textPartsTitle = null;
    target.textParts = null;
    target.textDataTitle = null;
    target.textSectionNum = null;
    target.textTotalTime = null;
    target.textTotalKcal = null;
    target.textAnnouncements = null;
    target.btnClose = null;
  }
}
