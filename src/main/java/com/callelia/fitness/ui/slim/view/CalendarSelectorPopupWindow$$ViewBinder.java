package com.callelia.fitness.ui.slim.view;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.callelia.fitness.R;
import com.callelia.fitness.view.WrapContentHitghViewPager;

/**
 * Binds the popup's seven view fields from its inflated layout.
 */
public class CalendarSelectorPopupWindow$$ViewBinder<T extends CalendarSelectorPopupWindow> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // A missing id makes findRequiredView throw, naming the field in the message. castView
        // fails the same way when the view has the wrong type.
        view = (View) finder.findRequiredView(source, R.id.back_today_btn, "field 'todayButton'");
        target.todayButton = (Button) finder.castView(view, R.id.back_today_btn, "field 'todayButton'");
        view = (View) finder.findRequiredView(source, R.id.date_text_view, "field 'dateTextView'");
        target.dateTextView = (TextView) finder.castView(view, R.id.date_text_view, "field 'dateTextView'");
        view = (View) finder.findRequiredView(source, R.id.calendar_day, "field 'mViewPager'");
        target.mViewPager = (WrapContentHitghViewPager) finder.castView(view, R.id.calendar_day, "field 'mViewPager'");
        view = (View) finder.findRequiredView(source, R.id.day_page_text, "field 'pageTextView'");
        target.pageTextView = (TextView) finder.castView(view, R.id.day_page_text, "field 'pageTextView'");
        view = (View) finder.findRequiredView(source, R.id.bottom_layout, "field 'clickDismissLayout'");
        // No cast is needed here, because this field is declared as a plain View.
        target.clickDismissLayout = view;
        view = (View) finder.findRequiredView(source, R.id.content_layout, "field 'contentLayout'");
        target.contentLayout = (LinearLayout) finder.castView(view, R.id.content_layout, "field 'contentLayout'");
        view = (View) finder.findRequiredView(source, R.id.week_gird_view, "field 'weekGridView'");
        target.weekGridView = (GridView) finder.castView(view, R.id.week_gird_view, "field 'weekGridView'");
    }

    @Override
    public void unbind(T target) {
        target.todayButton = null;
        target.dateTextView = null;
        target.mViewPager = null;
        target.pageTextView = null;
        target.clickDismissLayout = null;
        target.contentLayout = null;
        target.weekGridView = null;
    }
}
