/*
 * Binds a day-picker popup window to its content view: the constructor looks up eight views,
 * casting seven of them to the exact types the window's fields declare, and unbind sets all eight
 * fields back to null. No clicks are wired here, so the window must attach its own listeners after
 * binding. The binding holds the window in target until unbind, and unbind may run only once.
 */
package com.callelia.fitness.ui.slim.view;

import android.view.View;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.callelia.fitness.view.WrapContentHitghViewPager;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class DaySelectorPopupWindow_ViewBinding<T extends com.callelia.fitness.ui.slim.view.DaySelectorPopupWindow> implements Unbinder {
  protected T target;

  public DaySelectorPopupWindow_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    view = Utils.findRequiredView(source, R.id.back_today_btn, "field 'todayButton'");
    target.todayButton = Utils.castView(view, R.id.back_today_btn, "field 'todayButton'", Button.class);
    view = Utils.findRequiredView(source, R.id.calendar_day, "field 'mViewPager'");
    // mViewPager must be a WrapContentHitghViewPager or a subclass; any other view at calendar_day
    // makes castView throw.
    target.mViewPager = Utils.castView(view, R.id.calendar_day, "field 'mViewPager'", WrapContentHitghViewPager.class);
    view = Utils.findRequiredView(source, R.id.day_page_text, "field 'pageTextView'");
    target.pageTextView = Utils.castView(view, R.id.day_page_text, "field 'pageTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.calendar_day_selected_textview, "field 'selectTextView'");
    target.selectTextView = Utils.castView(view, R.id.calendar_day_selected_textview, "field 'selectTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_img, "field 'backImage'");
    target.backImage = Utils.castView(view, R.id.back_img, "field 'backImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.content_layout, "field 'contentLayout'");
    target.contentLayout = Utils.castView(view, R.id.content_layout, "field 'contentLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.top_layout, "field 'clickDismissLayout'");
    // top_layout is kept as a plain View with no cast, so any view type is accepted there.
    target.clickDismissLayout = view;
    view = Utils.findRequiredView(source, R.id.remark_detail_title, "field 'titleTextView'");
    target.titleTextView = Utils.castView(view, R.id.remark_detail_title, "field 'titleTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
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
