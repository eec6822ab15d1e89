package com.callelia.fitness.beautyonline.ui.main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.callelia.fitness.R;

/**
 * Fills the holder's six fields from the row view. Each lookup is independent, so their order does
 * not matter.
 */
public class BeautyPackageAdapter$ViewHolder$$ViewBinder<T extends com.callelia.fitness.beautyonline.ui.main.adapter.BeautyPackageAdapter.ViewHolder>
    implements ButterKnife.ViewBinder<T>
{

  public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source)
  {
    // findRequiredView throws if the id is absent from the inflated layout, and castView throws if
    // the view is not of the field's type. The quoted text only names the field in that error.
    View view = (View)finder.findRequiredView(source, R.id.beauty_course_root_layout, "field 'rootLayout'");
    target.rootLayout = ((RelativeLayout)finder.castView(view, R.id.beauty_course_root_layout, "field 'rootLayout'"));
    view = (View)finder.findRequiredView(source, R.id.beauty_course_bg_image, "field 'bgImageView'");
    target.bgImageView = ((ImageView)finder.castView(view, R.id.beauty_course_bg_image, "field 'bgImageView'"));
    view = (View)finder.findRequiredView(source, R.id.beauty_course_name_textview, "field 'nameTextView'");
    target.nameTextView = ((TextView)finder.castView(view, R.id.beauty_course_name_textview, "field 'nameTextView'"));
    view = (View)finder.findRequiredView(source, R.id.beauty_course_remark_textview, "field 'remarkTextView'");
    target.remarkTextView = ((TextView)finder.castView(view, R.id.beauty_course_remark_textview, "field 'remarkTextView'"));
    view = (View)finder.findRequiredView(source, R.id.beauty_course_count_textview, "field 'countTextView'");
    target.countTextView = ((TextView)finder.castView(view, R.id.beauty_course_count_textview, "field 'countTextView'"));
    view = (View)finder.findRequiredView(source, R.id.beauty_course_sold_out_image, "field 'soldOutImageView'");
    target.soldOutImageView = ((ImageView)finder.castView(view, R.id.beauty_course_sold_out_image, "field 'soldOutImageView'"));
  }

  /**
   * Only the references are cleared. The views themselves are left untouched.
   */
  public void unbind(T target)
  {
    target.rootLayout = null;
    target.bgImageView = null;
    target.nameTextView = null;
    target.remarkTextView = null;
    target.countTextView = null;
    target.soldOutImageView = null;
  }
}
