/*
 * Binds a package row holder's six views from the row's root. The ids are the same beauty_course_*
 * ids that BeautyCourseAdapter's holder reads, plus a sold-out image. No listeners are set, and
 * unbind() clears all six fields once.
 */
package com.callelia.fitness.beautyonline.ui.main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class BeautyPackageAdapter$ViewHolder_ViewBinding<T extends com.callelia.fitness.beautyonline.ui.main.adapter.BeautyPackageAdapter.ViewHolder> implements Unbinder {
  protected T target;


  public BeautyPackageAdapter$ViewHolder_ViewBinding(final T target, View source) {
    this.target = target;
    // Each lookup requires the id to exist under source. A row layout without
    // beauty_course_sold_out_image makes the constructor throw IllegalStateException at the last
    // step, after the earlier five fields were already set.
    View view = Utils.findRequiredView(source, R.id.beauty_course_root_layout, "field 'rootLayout'");
    target.rootLayout = Utils.castView(view, R.id.beauty_course_root_layout, "field 'rootLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.beauty_course_bg_image, "field 'bgImageView'");
    target.bgImageView = Utils.castView(view, R.id.beauty_course_bg_image, "field 'bgImageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.beauty_course_name_textview, "field 'nameTextView'");
    target.nameTextView = Utils.castView(view, R.id.beauty_course_name_textview, "field 'nameTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.beauty_course_remark_textview, "field 'remarkTextView'");
    target.remarkTextView = Utils.castView(view, R.id.beauty_course_remark_textview, "field 'remarkTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.beauty_course_count_textview, "field 'countTextView'");
    target.countTextView = Utils.castView(view, R.id.beauty_course_count_textview, "field 'countTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.beauty_course_sold_out_image, "field 'soldOutImageView'");
    target.soldOutImageView = Utils.castView(view, R.id.beauty_course_sold_out_image, "field 'soldOutImageView'", ImageView.class);
  }

  /**
   * Call this at most once per binding; the null check turns a repeated call into
   * IllegalStateException rather than a silent no-op.
   */
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.rootLayout = null;
    target.bgImageView = null;
    target.nameTextView = null;
    target.remarkTextView = null;
    target.countTextView = null;
    target.soldOutImageView = null;
  }
}
