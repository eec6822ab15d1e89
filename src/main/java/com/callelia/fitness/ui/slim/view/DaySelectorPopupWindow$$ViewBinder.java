package com.callelia.fitness.ui.slim.view;

import android.view.View;

import butterknife.ButterKnife;

import com.callelia.fitness.R;

/**
 * Fills each bound field of the popup from its inflated layout. findRequiredView fails when an id
 * is absent from the layout, and castView checks the view's type. clickDismissLayout is declared
 * as a plain View, so it is assigned without a cast.
 */
public class DaySelectorPopupWindow$$ViewBinder<T extends com.callelia.fitness.ui.slim.view.DaySelectorPopupWindow> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back_today_btn, "field 'todayButton'");
    target.todayButton = finder.castView(view, R.id.back_today_btn, "field 'todayButton'");
    view = finder.findRequiredView(source, R.id.calendar_day, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.calendar_day, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.day_page_text, "field 'pageTextView'");
    target.pageTextView = finder.castView(view, R.id.day_page_text, "field 'pageTextView'");
    view = finder.findRequiredView(source, R.id.calendar_day_selected_textview, "field 'selectTextView'");
    target.selectTextView = finder.castView(view, R.id.calendar_day_selected_textview, "field 'selectTextView'");
    view = finder.findRequiredView(source, R.id.back_img, "field 'backImage'");
    target.backImage = finder.castView(view, R.id.back_img, "field 'backImage'");
    view = finder.findRequiredView(source, R.id.content_layout, "field 'contentLayout'");
    target.contentLayout = finder.castView(view, R.id.content_layout, "field 'contentLayout'");
    view = finder.findRequiredView(source, R.id.top_layout, "field 'clickDismissLayout'");
    target.clickDismissLayout = view;
    view = finder.findRequiredView(source, R.id.remark_detail_title, "field 'titleTextView'");
    target.titleTextView = finder.castView(view, R.id.remark_detail_title, "field 'titleTextView'");
  }

  /**
   * Nulls every bound field. The popup calls this from close() after the window is dismissed, so
   * none of these fields may be used after that.
   */
  @Override
  public void unbind(T target) {
    target.todayButton = null;
    target.mViewPager = null;
    target.pageTextView = null;
    target.selectTextView = null;
    target.backImage = null;
    target.contentLayout = null;
    target.clickDismissLayout = null;
    target.titleTextView = null;
  }
}
