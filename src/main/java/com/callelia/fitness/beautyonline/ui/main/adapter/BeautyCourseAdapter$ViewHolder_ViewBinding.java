/*
 * Fills a list row holder's five fields from the row's root view: background image, remark, count,
 * root layout and name. It sets no listeners. unbind() clears the fields and rejects a second
 * call.
 */
package com.callelia.fitness.beautyonline.ui.main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class BeautyCourseAdapter$ViewHolder_ViewBinding<T extends BeautyCourseAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public BeautyCourseAdapter$ViewHolder_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    view = Utils.findRequiredView(source, R.id.beauty_course_bg_image, "field 'bgImageView'");
    // A plain cast is used here instead of castView, so a type mismatch surfaces as
    // ClassCastException without the field description; a missing id still throws
    // IllegalStateException from findRequiredView.
    target.bgImageView = (ImageView) view;
    view = Utils.findRequiredView(source, R.id.beauty_course_remark_textview, "field 'remarkTextView'");
    target.remarkTextView = (TextView) view;
    view = Utils.findRequiredView(source, R.id.beauty_course_count_textview, "field 'countTextView'");
    target.countTextView = (TextView) view;
    view = Utils.findRequiredView(source, R.id.beauty_course_root_layout, "field 'rootLayout'");
    target.rootLayout = (RelativeLayout) view;
    view = Utils.findRequiredView(source, R.id.beauty_course_name_textview, "field 'nameTextView'");
    target.nameTextView = (TextView) view;
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is taken and this.target nulled before the fields are cleared, so any later
    // unbind() hits the check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.bgImageView = null;
    target.remarkTextView = null;
    target.countTextView = null;
    target.rootLayout = null;
    target.nameTextView = null;
  }
}
