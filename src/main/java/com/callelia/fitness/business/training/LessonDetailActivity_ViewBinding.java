/*
 * Butter Knife view binding for LessonDetailActivity. The constructor looks up eighteen views by
 * id and assigns them into the activity's fields, and unbind sets every one of those fields back
 * to null. Binding from the activity alone uses the window's decor view as the search root, while
 * the two-argument constructor accepts any root view.
 */
package com.callelia.fitness.business.training;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;
import com.callelia.fitness.view.ScrollViewPager;

public class LessonDetailActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity is cleared to null by unbind, and that null is how a second unbind is
   * detected.
   */
  private LessonDetailActivity target;

  /**
   * The decor view makes the lookup cover the whole window content. The activity's content view
   * must already be set, or the required views will not be found and construction throws.
   */
  public LessonDetailActivity_ViewBinding(LessonDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LessonDetailActivity_ViewBinding(LessonDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is not an
    // instance of the given class. The quoted field name appears in that error message.
    target.galleryLesson = Utils.findRequiredViewAsType(source, R.id.gallery_lesson, "field 'galleryLesson'", RecyclerView.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ScrollViewPager.class);
    target.btnStart = Utils.findRequiredViewAsType(source, R.id.btn_start, "field 'btnStart'", TextView.class);
    target.imgLessonDetail = Utils.findRequiredViewAsType(source, R.id.img_lesson_detail, "field 'imgLessonDetail'", ImageView.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
    target.textViewIntroduction = Utils.findRequiredViewAsType(source, R.id.text_view_introduction, "field 'textViewIntroduction'", TextView.class);
    target.textDesc = Utils.findRequiredViewAsType(source, R.id.text_desc, "field 'textDesc'", TextView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.titleLeft = Utils.findRequiredViewAsType(source, R.id.title_left, "field 'titleLeft'", ImageButton.class);
    target.titleRight = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleRight'", ImageButton.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
    target.layoutAppbar = Utils.findRequiredViewAsType(source, R.id.layout_appbar, "field 'layoutAppbar'", AppBarLayout.class);
    target.collapseToolbar = Utils.findRequiredViewAsType(source, R.id.collapse_toolbar, "field 'collapseToolbar'", CollapsingToolbarLayout.class);
    target.textDownloadProgress = Utils.findRequiredViewAsType(source, R.id.text_download_progress, "field 'textDownloadProgress'", TextView.class);
    target.progressbarDownload = Utils.findRequiredViewAsType(source, R.id.progressbar_download, "field 'progressbarDownload'", ProgressBar.class);
    target.layoutDownload = Utils.findRequiredViewAsType(source, R.id.layout_download, "field 'layoutDownload'", LinearLayout.class);
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layoutBottom'", FrameLayout.class);
    // viewLine is bound as a plain View, so no type check is applied to it.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
  }

  @Override
  public void unbind() {
    LessonDetailActivity target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its activity reference before clearing the fields. This lets the activity
    // be collected and makes any later call fail the check above.
    this.target = null;

    target.galleryLesson = null;
    target.viewpager = null;
    target.btnStart = null;
    target.imgLessonDetail = null;
    target.textName = null;
    target.textViewIntroduction = null;
    target.textDesc = null;
    target.textTitle = null;
    target.titleLeft = null;
    target.titleRight = null;
    target.titleLayout = null;
    target.layoutAppbar = null;
    target.collapseToolbar = null;
    target.textDownloadProgress = null;
    target.progressbarDownload = null;
    target.layoutDownload = null;
    target.layoutBottom = null;
    target.viewLine = null;
  }
}
