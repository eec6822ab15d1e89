package com.callelia.fitness.qingplus.thin.step.gps;

import android.view.View;

import butterknife.ButterKnife;

import com.callelia.fitness.R;

public class GpsPaceDetailsActivity$$ViewBinder<T extends GpsPaceDetailsActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each findRequiredView fails at bind time if the layout lacks that id.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.title_left, "field 'titleLeft'");
        target.titleLeft = finder.castView(view, R.id.title_left, "field 'titleLeft'");
        view = finder.findRequiredView(source, R.id.average_text, "field 'averageText'");
        target.averageText = finder.castView(view, R.id.average_text, "field 'averageText'");
        view = finder.findRequiredView(source, R.id.content_layout, "field 'contentLayout'");
        target.contentLayout = finder.castView(view, R.id.content_layout, "field 'contentLayout'");
        view = finder.findRequiredView(source, R.id.root_layout, "field 'rootLayout'");
        target.rootLayout = finder.castView(view, R.id.root_layout, "field 'rootLayout'");
    }

    /**
     * Clears the view references so the target no longer holds the views after unbinding.
     */
    @Override public void unbind(T target) {
        target.titleLeft = null;
        target.averageText = null;
        target.contentLayout = null;
        target.rootLayout = null;
    }
}
