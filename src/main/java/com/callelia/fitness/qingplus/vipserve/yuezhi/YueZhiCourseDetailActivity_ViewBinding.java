/*
 * Looks up the four views of the course detail screen by id, assigns them to the activity's
 * fields, and clears them again in unbind. The one-argument constructor searches the window's
 * decor view. findRequiredViewAsType fails if a view is missing or has another type, and names the
 * field in its message.
 */
package com.callelia.fitness.qingplus.vipserve.yuezhi;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;
import com.callelia.fitness.qingplus.widget.video.CommunityCoverVideo;

public class YueZhiCourseDetailActivity_ViewBinding implements Unbinder {
  private YueZhiCourseDetailActivity target;

  public YueZhiCourseDetailActivity_ViewBinding(YueZhiCourseDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public YueZhiCourseDetailActivity_ViewBinding(YueZhiCourseDetailActivity target, View source) {
    this.target = target;

    target.yuezhi_course_detail_video = Utils.findRequiredViewAsType(source, R.id.yuezhi_course_detail_video, "field 'yuezhi_course_detail_video'", CommunityCoverVideo.class);
    target.yuezhi_course_detail_title = Utils.findRequiredViewAsType(source, R.id.yuezhi_course_detail_title, "field 'yuezhi_course_detail_title'", TextView.class);
    target.yuezhi_course_detail_content = Utils.findRequiredViewAsType(source, R.id.yuezhi_course_detail_content, "field 'yuezhi_course_detail_content'", TextView.class);
    target.yuezhi_course_detail_exam = Utils.findRequiredViewAsType(source, R.id.yuezhi_course_detail_exam, "field 'yuezhi_course_detail_exam'", Button.class);
  }

  @Override
  public void unbind() {
    YueZhiCourseDetailActivity target = this.target;
    // unbind may run only once. A second call throws because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.yuezhi_course_detail_video = null;
    target.yuezhi_course_detail_title = null;
    target.yuezhi_course_detail_content = null;
    target.yuezhi_course_detail_exam = null;

    // Dropping the reference lets the activity be collected and marks this binding as cleared.
    this.target = null;
  }
}
