/*
 * Connects a ThinCourseModel.SportPlanProgressHolder to the views of an inflated layout and later
 * disconnects it. The constructor looks up each required view by id in source, checks its type and
 * writes it into the holder's field, failing at once if a view is missing. unbind clears those
 * fields and may be called only once.
 */
package com.callelia.fitness.qingplus.thin.model;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class ThinCourseModel$SportPlanProgressHolder_ViewBinding implements Unbinder {
    private ThinCourseModel.SportPlanProgressHolder target;

    public ThinCourseModel$SportPlanProgressHolder_ViewBinding(ThinCourseModel.SportPlanProgressHolder target,
            View source) {
        this.target = target;

        // The quoted field name appears only in the error message raised when the id is absent or
        // belongs to another view type.
        target.thin_course_title_text = Utils.findRequiredViewAsType(source, R.id.thin_course_title_text, "field 'thin_course_title_text'", TextView.class);
        target.thin_course_subtitle_text = Utils.findRequiredViewAsType(source, R.id.thin_course_subtitle_text, "field 'thin_course_subtitle_text'", TextView.class);
        target.thin_course_operation_text = Utils.findRequiredViewAsType(source, R.id.thin_course_operation_text, "field 'thin_course_operation_text'", TextView.class);
        target.thin_course_list_layout = Utils.findRequiredViewAsType(source, R.id.thin_course_list_layout, "field 'thin_course_list_layout'", LinearLayout.class);
        target.thin_course_add_layout = Utils.findRequiredViewAsType(source, R.id.thin_course_add_layout, "field 'thin_course_add_layout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        ThinCourseModel.SportPlanProgressHolder target = this.target;
        // A second unbind is rejected rather than ignored, because the first call has already set
        // target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.thin_course_title_text = null;
        target.thin_course_subtitle_text = null;
        target.thin_course_operation_text = null;
        target.thin_course_list_layout = null;
        target.thin_course_add_layout = null;
    }
}
