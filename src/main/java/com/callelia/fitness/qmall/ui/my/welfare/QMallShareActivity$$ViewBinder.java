package com.callelia.fitness.qmall.ui.my.welfare;

import android.view.View;

import com.callelia.fitness.R;

/**
 * Butter Knife binder for QMallShareActivity's title views. A missing id or a mismatched view type
 * fails at bind time, and unbind nulls both references.
 */
public class QMallShareActivity$$ViewBinder<T extends com.callelia.fitness.qmall.ui.my.welfare.QMallShareActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.title_left, "field 'titleLeft'");
        target.titleLeft = finder.castView(view, R.id.title_left, "field 'titleLeft'");
        view = finder.findRequiredView(source, R.id.title_page_name, "field 'titlePageName'");
        target.titlePageName = finder.castView(view, R.id.title_page_name, "field 'titlePageName'");
    }

    @Override public void unbind(T target) {
        target.titleLeft = null;
        target.titlePageName = null;
    }
}
