/*
 * Connects CalendarSelectorPopupWindow to the views of its inflated layout. The constructor looks
 * up seven ids inside source and assigns the results to the popup's fields, and unbind sets all
 * seven back to null. The popup may use these fields only after the constructor returns and before
 * unbind runs. One binding can be unbound only once, since the second call throws
 * IllegalStateException.
 */
package com.callelia.fitness.ui.slim.view;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;
import com.callelia.fitness.view.WrapContentHitghViewPager;

/**
 * Binds the popup's seven view fields from its inflated layout.
 */
public class CalendarSelectorPopupWindow_ViewBinding<T extends CalendarSelectorPopupWindow> implements Unbinder {
  /**
   * Non-null from construction until unbind. The null check in unbind relies on this.
   */
  protected T target;

    public CalendarSelectorPopupWindow_ViewBinding(final T target, View source) {
    this.target = target;
        View view;
        // A missing id makes findRequiredView throw, naming the field in the message. castView
        // fails the same way when the view has the wrong type.
        view = Utils.findRequiredView(source, R.id.back_today_btn, "field 'todayButton'");
        target.todayButton = Utils.castView(view, R.id.back_today_btn, "field 'todayButton'", Button.class);
        view = Utils.findRequiredView(source, R.id.date_text_view, "field 'dateTextView'");
        target.dateTextView = Utils.castView(view, R.id.date_text_view, "field 'dateTextView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.calendar_day, "field 'mViewPager'");
        // mViewPager has the type WrapContentHitghViewPager, so a view of any other class at
        // calendar_day makes castView throw.
        target.mViewPager = Utils.castView(view, R.id.calendar_day, "field 'mViewPager'", WrapContentHitghViewPager.class);
        view = Utils.findRequiredView(source, R.id.day_page_text, "field 'pageTextView'");
        target.pageTextView = Utils.castView(view, R.id.day_page_text, "field 'pageTextView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.bottom_layout, "field 'clickDismissLayout'");
        // No cast is needed here, because this field is declared as a plain View.
        target.clickDismissLayout = view;
        view = Utils.findRequiredView(source, R.id.content_layout, "field 'contentLayout'");
        target.contentLayout = Utils.castView(view, R.id.content_layout, "field 'contentLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.week_gird_view, "field 'weekGridView'");
        target.weekGridView = Utils.castView(view, R.id.week_gird_view, "field 'weekGridView'", GridView.class);
    }

    @Override
    public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Because target is cleared before the fields, a repeated unbind call throws at the check
    // above instead of running the clearing again.
    this.target = null;
        target.todayButton = null;
        target.dateTextView = null;
        target.mViewPager = null;
        target.pageTextView = null;
        target.clickDismissLayout = null;
        target.contentLayout = null;
        target.weekGridView = null;
    }
}
